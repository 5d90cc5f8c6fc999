/*
 * Connects InstallCstmInfoDelegate's seventeen view fields to views found under source, and wires
 * two click targets, back and confirm, to clickBack and clickConfirm. Each lookup fails with an
 * exception naming the field if the id is missing or the view has the wrong type, so the layout
 * must contain all of them. Clicks pass through a DebouncingOnClickListener that filters rapid
 * repeated taps. unbind reverses everything: it nulls the fields, detaches both listeners and
 * clears target, and a second call throws.
 */
package com.torlevik.wks_ec.main.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class InstallCstmInfoDelegate_ViewBinding<T extends InstallCstmInfoDelegate> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View view2131493151;

  private View view2131492919;

  @UiThread
  public InstallCstmInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every field below is looked up by id and checked against its declared widget class before
    // assignment.
    target.mInstallBarcodeTv = Utils.findRequiredViewAsType(source, R.id.tv_install_barcode, "field 'mInstallBarcodeTv'", TextView.class);
    target.mCustomerNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_customer_name, "field 'mCustomerNameEdt'", EditText.class);
    target.mCustomerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_customer_phone, "field 'mCustomerPhoneEdt'", EditText.class);
    target.mLicensePlateNo = Utils.findRequiredViewAsType(source, R.id.tv_license_plate_number, "field 'mLicensePlateNo'", TextView.class);
    target.mCarBrand = Utils.findRequiredViewAsType(source, R.id.edt_car_brand, "field 'mCarBrand'", EditText.class);
    target.mCarSeries = Utils.findRequiredViewAsType(source, R.id.edt_car_series, "field 'mCarSeries'", EditText.class);
    target.mCarModels = Utils.findRequiredViewAsType(source, R.id.edt_car_models, "field 'mCarModels'", EditText.class);
    target.mCarBone = Utils.findRequiredViewAsType(source, R.id.edt_car_bone, "field 'mCarBone'", EditText.class);
    target.mCarMoto = Utils.findRequiredViewAsType(source, R.id.edt_car_moto, "field 'mCarMoto'", EditText.class);
    target.installImgGv = Utils.findRequiredViewAsType(source, R.id.gv_install_img, "field 'installImgGv'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scv_install_cstm_info, "field 'scrollView'", ScrollView.class);
    target.picNo2Tv = Utils.findRequiredViewAsType(source, R.id.gv_inst_serial_num2, "field 'picNo2Tv'", TextView.class);
    target.picNo3Tv = Utils.findRequiredViewAsType(source, R.id.gv_inst_serial_num3, "field 'picNo3Tv'", TextView.class);
    // The checked views and their layouts are only bound here; this class attaches no listeners to
    // them.
    target.ck_famale = Utils.findRequiredViewAsType(source, R.id.ck_famale, "field 'ck_famale'", CheckedTextView.class);
    target.ck_male = Utils.findRequiredViewAsType(source, R.id.ck_male, "field 'ck_male'", CheckedTextView.class);
    target.ll_male = Utils.findRequiredViewAsType(source, R.id.ll_male, "field 'll_male'", LinearLayout.class);
    target.ll_fmale = Utils.findRequiredViewAsType(source, R.id.ll_fmale, "field 'll_fmale'", LinearLayout.class);
    // The back and confirm views are bound for their click methods only and get no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    view2131493151 = view;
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
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seventeen fields set in the constructor are cleared, so the target keeps no references
    // to the views.
    target.mInstallBarcodeTv = null;
    target.mCustomerNameEdt = null;
    target.mCustomerPhoneEdt = null;
    target.mLicensePlateNo = null;
    target.mCarBrand = null;
    target.mCarSeries = null;
    target.mCarModels = null;
    target.mCarBone = null;
    target.mCarMoto = null;
    target.installImgGv = null;
    target.scrollView = null;
    target.picNo2Tv = null;
    target.picNo3Tv = null;
    target.ck_famale = null;
    target.ck_male = null;
    target.ll_male = null;
    target.ll_fmale = null;

    // Detaching both listeners stops later clicks from calling the cleared target.
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131492919.setOnClickListener(null);
    view2131492919 = null;

    // Clearing target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
