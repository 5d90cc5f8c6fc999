/*
 * Binds the WarrantyInfoDelegate screen. The constructor assigns fifteen required views to the
 * target's fields: eleven text views plus a list, an image, a scroll view and a layout. It also
 * attaches debouncing click listeners that send the location row to gotoStoreMapLocation and the
 * back button to clickBack. Those two clickable views are held in private fields for unbind.
 * unbind nulls all fifteen target fields, detaches both listeners and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class WarrantyInfoDelegate_ViewBinding<T extends WarrantyInfoDelegate> implements Unbinder {
  protected T target;

  private View llLocation;

  private View imgBtnBack;

  @UiThread
  public WarrantyInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Several field names differ from their view ids (tv_cardno reads tv_warranty_card_No,
    // tv_warrantydate reads tv_warranty_date_1), so renaming either side requires checking both.
    target.tv_cardno = Utils.findRequiredViewAsType(source, R.id.tv_warranty_card_No, "field 'tv_cardno'", TextView.class);
    target.tv_barcode = Utils.findRequiredViewAsType(source, R.id.tv_device_barcide, "field 'tv_barcode'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tv_model'", TextView.class);
    target.tv_warranty_clause = Utils.findRequiredViewAsType(source, R.id.tv_warranty_clause, "field 'tv_warranty_clause'", TextView.class);
    target.tv_installdate = Utils.findRequiredViewAsType(source, R.id.tv_install_date, "field 'tv_installdate'", TextView.class);
    target.tv_warrantydate = Utils.findRequiredViewAsType(source, R.id.tv_warranty_date_1, "field 'tv_warrantydate'", TextView.class);
    target.tv_OwnerInfo = Utils.findRequiredViewAsType(source, R.id.tv_OwnerInfo, "field 'tv_OwnerInfo'", TextView.class);
    target.tv_CarInfo = Utils.findRequiredViewAsType(source, R.id.tv_CarInfo, "field 'tv_CarInfo'", TextView.class);
    target.tv_StoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_StoreInfo, "field 'tv_StoreInfo'", TextView.class);
    target.tv_StoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_StoreAddress, "field 'tv_StoreAddress'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.lv_maintain = Utils.findRequiredViewAsType(source, R.id.lv_maintain, "field 'lv_maintain'", ListView.class);
    target.iv_warranty = Utils.findRequiredViewAsType(source, R.id.iv_warranty, "field 'iv_warranty'", ImageView.class);
    target.sv_warranty = Utils.findRequiredViewAsType(source, R.id.sv_warranty, "field 'sv_warranty'", ScrollView.class);
    target.ll_warranty = Utils.findRequiredViewAsType(source, R.id.ll_warranty, "field 'll_warranty'", LinearLayout.class);
    View view;
    // The location row is bound only for its click, and no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'gotoStoreMapLocation'");
    llLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStoreMapLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    imgBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view references
    // that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cardno = null;
    target.tv_barcode = null;
    target.tv_model = null;
    target.tv_warranty_clause = null;
    target.tv_installdate = null;
    target.tv_warrantydate = null;
    target.tv_OwnerInfo = null;
    target.tv_CarInfo = null;
    target.tv_StoreInfo = null;
    target.tv_StoreAddress = null;
    target.tv_share = null;
    target.lv_maintain = null;
    target.iv_warranty = null;
    target.sv_warranty = null;
    target.ll_warranty = null;

    // Listeners come off before the references are dropped, so the views no longer hold the target
    // through them.
    llLocation.setOnClickListener(null);
    llLocation = null;
    imgBtnBack.setOnClickListener(null);
    imgBtnBack = null;

    // Cleared last so that the null check above marks this binding as spent.
    this.target = null;
  }
}
