/*
 * Connects ReturnCstmInfoDelegate to its layout: the constructor looks up each annotated view in
 * source by id, checks its type and stores it on the target, then sets click listeners that call
 * clickBack and clickConfirm. The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind may succeed only once; it nulls every bound field and the target, and a
 * second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.returns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.voxholderquery.MyEditText;
import com.torlevik.wks_ec.R;

public class ReturnCstmInfoDelegate_ViewBinding<T extends ReturnCstmInfoDelegate> implements Unbinder {
  protected T target;

  private View view2131493151;

  private View view2131492919;

  @UiThread
  public ReturnCstmInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that exception's message.
    target.mReturnBarcodeTv = Utils.findRequiredViewAsType(source, R.id.tv_return_barcode, "field 'mReturnBarcodeTv'", TextView.class);
    target.mCustomerNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'mCustomerNameEdt'", EditText.class);
    target.mCustomerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_customer_phone, "field 'mCustomerPhoneEdt'", EditText.class);
    target.mLicensePlateNo = Utils.findRequiredViewAsType(source, R.id.tv_return_license_plate_number, "field 'mLicensePlateNo'", TextView.class);
    target.mCarBrand = Utils.findRequiredViewAsType(source, R.id.edt_car_brand, "field 'mCarBrand'", EditText.class);
    target.mCarSeries = Utils.findRequiredViewAsType(source, R.id.edt_car_series, "field 'mCarSeries'", EditText.class);
    target.mCarModels = Utils.findRequiredViewAsType(source, R.id.edt_car_models, "field 'mCarModels'", EditText.class);
    target.mCarBone = Utils.findRequiredViewAsType(source, R.id.edt_car_bone, "field 'mCarBone'", EditText.class);
    target.mCarMoto = Utils.findRequiredViewAsType(source, R.id.edt_car_moto, "field 'mCarMoto'", EditText.class);
    target.ck_famale = Utils.findRequiredViewAsType(source, R.id.ck_famale, "field 'ck_famale'", CheckedTextView.class);
    target.ck_male = Utils.findRequiredViewAsType(source, R.id.ck_male, "field 'ck_male'", CheckedTextView.class);
    target.myEditTextReason = Utils.findRequiredViewAsType(source, R.id.edt_unbindReason, "field 'myEditTextReason'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    view2131493151 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the reset posted by the first, so a fast double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    view2131492919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, since the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReturnBarcodeTv = null;
    target.mCustomerNameEdt = null;
    target.mCustomerPhoneEdt = null;
    target.mLicensePlateNo = null;
    target.mCarBrand = null;
    target.mCarSeries = null;
    target.mCarModels = null;
    target.mCarBone = null;
    target.mCarMoto = null;
    target.ck_famale = null;
    target.ck_male = null;
    target.myEditTextReason = null;

    // Listeners are removed so these views no longer hold the target through the anonymous
    // listener classes.
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131492919.setOnClickListener(null);
    view2131492919 = null;

    this.target = null;
  }
}
