/*
 * Attaches ExchgeCstmInfoDelegate to its layout. The constructor fills fifteen of the delegate's
 * fields: four TextViews, seven EditTexts, a GridView, a ScrollView and the two CheckedTextViews
 * ck_famale and ck_male. It gives two buttons click listeners that call clickBack and
 * clickConfirm. unbind clears all fifteen fields and both listeners, and it throws if the binding
 * has already been cleared.
 */
package com.torlevik.wks_ec.main.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ExchgeCstmInfoDelegate_ViewBinding<T extends ExchgeCstmInfoDelegate> implements Unbinder {
  /**
   * The delegate being bound; it is nulled by unbind and checked there to reject a second call.
   */
  protected T target;

  /**
   * Both button views are kept only so that unbind can remove their listeners.
   */
  private View imgBtnBackView;

  private View btnExchgeConfirmView;

  @UiThread
  public ExchgeCstmInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view throws and leaves the
    // later fields unset.
    target.mExchgeNewBcdTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_cstm_info_new_bcd, "field 'mExchgeNewBcdTv'", TextView.class);
    target.mCustomerNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_exchge_customer_name, "field 'mCustomerNameEdt'", EditText.class);
    target.mCustomerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_exchge_customer_phone, "field 'mCustomerPhoneEdt'", EditText.class);
    // mLicensePlateNo is checked as a TextView, unlike the EditTexts around it, so the delegate's
    // field type must accept a TextView.
    target.mLicensePlateNo = Utils.findRequiredViewAsType(source, R.id.tv_exchge_license_plate_number, "field 'mLicensePlateNo'", TextView.class);
    target.mCarBrand = Utils.findRequiredViewAsType(source, R.id.edt_exchge_car_brand, "field 'mCarBrand'", EditText.class);
    target.mCarSeries = Utils.findRequiredViewAsType(source, R.id.edt_exchge_car_series, "field 'mCarSeries'", EditText.class);
    target.mCarModels = Utils.findRequiredViewAsType(source, R.id.edt_exchge_car_models, "field 'mCarModels'", EditText.class);
    target.mCarBone = Utils.findRequiredViewAsType(source, R.id.edt_exchge_car_bone, "field 'mCarBone'", EditText.class);
    target.mCarMoto = Utils.findRequiredViewAsType(source, R.id.edt_exchge_car_moto, "field 'mCarMoto'", EditText.class);
    target.exchgeImgGv = Utils.findRequiredViewAsType(source, R.id.gv_exchange_img, "field 'exchgeImgGv'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scv_exchge_cstm_info, "field 'scrollView'", ScrollView.class);
    target.picNo2Tv = Utils.findRequiredViewAsType(source, R.id.gv_exchge_serial_num2, "field 'picNo2Tv'", TextView.class);
    target.picNo3Tv = Utils.findRequiredViewAsType(source, R.id.gv_exchge_serial_num3, "field 'picNo3Tv'", TextView.class);
    target.ck_famale = Utils.findRequiredViewAsType(source, R.id.ck_famale, "field 'ck_famale'", CheckedTextView.class);
    target.ck_male = Utils.findRequiredViewAsType(source, R.id.ck_male, "field 'ck_male'", CheckedTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    imgBtnBackView = view;
    // The debouncing listener drops a click that comes while another is being handled, so a quick
    // double tap on back calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchge_confirm, "method 'clickConfirm'");
    btnExchgeConfirmView = view;
    // Confirm taps go through the same debouncing, so a rapid double tap calls clickConfirm only
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifteen bound fields are nulled, so the delegate no longer references the torn-down
    // layout.
    target.mExchgeNewBcdTv = null;
    target.mCustomerNameEdt = null;
    target.mCustomerPhoneEdt = null;
    target.mLicensePlateNo = null;
    target.mCarBrand = null;
    target.mCarSeries = null;
    target.mCarModels = null;
    target.mCarBone = null;
    target.mCarMoto = null;
    target.exchgeImgGv = null;
    target.scrollView = null;
    target.picNo2Tv = null;
    target.picNo3Tv = null;
    target.ck_famale = null;
    target.ck_male = null;

    // Each listener is cleared before its view reference is dropped.
    imgBtnBackView.setOnClickListener(null);
    imgBtnBackView = null;
    btnExchgeConfirmView.setOnClickListener(null);
    btnExchgeConfirmView = null;

    // Marks the binding as spent, so a further unbind throws.
    this.target = null;
  }
}
