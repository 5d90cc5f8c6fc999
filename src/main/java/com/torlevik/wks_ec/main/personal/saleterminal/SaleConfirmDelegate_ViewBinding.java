/*
 * Binds SaleConfirmDelegate to its layout. Sixteen view fields are only looked up by id. Three
 * views both fill a field and get a click handler, and two more get only a handler. The five views
 * with handlers are kept in private fields so unbind can detach them. unbind nulls all nineteen
 * view fields, removes the five listeners and clears target, after which another unbind throws.
 * Every handler goes through a debouncing listener that filters rapid repeated taps.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SaleConfirmDelegate_ViewBinding<T extends SaleConfirmDelegate> implements Unbinder {
  protected T target;

  /**
   * Views with ids tv_add_barcode, ll_zds_info, ll_add_barcode, icon_back and
   * tv_sale_order_confirm, kept so unbind can remove their listeners.
   */
  private View view2131493545;

  private View view2131493270;

  private View view2131493211;

  private View view2131493111;

  private View view2131493704;

  @UiThread
  public SaleConfirmDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at binding time, with a message quoting the field
    // description.
    target.mTContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTContactName'", AppCompatTextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", AppCompatTextView.class);
    target.mTvContactAddr = Utils.findRequiredViewAsType(source, R.id.tv_contact_addr, "field 'mTvContactAddr'", AppCompatTextView.class);
    target.mTvContactzd_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_zd_name, "field 'mTvContactzd_name'", AppCompatTextView.class);
    // When one view serves as both field and click target, findRequiredView is followed by
    // castView. The lookup message names both uses, and the cast checks the type on its own.
    view = Utils.findRequiredView(source, R.id.tv_add_barcode, "field 'tv_add_barcode' and method 'onClickaddbarcode'");
    target.tv_add_barcode = Utils.castView(view, R.id.tv_add_barcode, "field 'tv_add_barcode'", AppCompatTextView.class);
    view2131493545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickaddbarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zds_info, "field 'll_zds_info' and method 'onClickslectzds_info'");
    target.ll_zds_info = Utils.castView(view, R.id.ll_zds_info, "field 'll_zds_info'", LinearLayout.class);
    view2131493270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickslectzds_info();
      }
    });
    target.ll_zds_address = Utils.findRequiredViewAsType(source, R.id.ll_zds_address, "field 'll_zds_address'", LinearLayout.class);
    target.ll_nozds_address = Utils.findRequiredViewAsType(source, R.id.ll_nozds_address, "field 'll_nozds_address'", LinearLayout.class);
    // The id ll_add_barcode is stored in the field ll_addd_barcode, and the description quotes
    // that field name.
    view = Utils.findRequiredView(source, R.id.ll_add_barcode, "field 'll_addd_barcode' and method 'onClickadd_barcode'");
    target.ll_addd_barcode = Utils.castView(view, R.id.ll_add_barcode, "field 'll_addd_barcode'", LinearLayout.class);
    view2131493211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickadd_barcode();
      }
    });
    // These ten fields, rv_sale_barCodes through ll_sum, are only looked up. tv_error_detail_close
    // and tv_sum_detail_close get no click handler from this class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sale_barCodes, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_error_detail = Utils.findRequiredViewAsType(source, R.id.tv_error_detail, "field 'tv_error_detail'", AppCompatTextView.class);
    target.rv_errordetail = Utils.findRequiredViewAsType(source, R.id.rv_errordetail, "field 'rv_errordetail'", RecyclerView.class);
    target.ll_errordetail = Utils.findRequiredViewAsType(source, R.id.ll_errordetail, "field 'll_errordetail'", LinearLayout.class);
    target.tv_barcord_sum = Utils.findRequiredViewAsType(source, R.id.tv_barcord_sum, "field 'tv_barcord_sum'", AppCompatTextView.class);
    target.tv_error_detail_close = Utils.findRequiredViewAsType(source, R.id.tv_error_detail_close, "field 'tv_error_detail_close'", AppCompatTextView.class);
    target.tv_sum_detail_close = Utils.findRequiredViewAsType(source, R.id.tv_sum_detail_close, "field 'tv_sum_detail_close'", AppCompatTextView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", AppCompatTextView.class);
    target.rv_total_sum = Utils.findRequiredViewAsType(source, R.id.rv_total_sum, "field 'rv_total_sum'", RecyclerView.class);
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    // The back icon and confirm button have handlers but no delegate field, so only the private
    // view references keep them for unbinding.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_order_confirm, "method 'onClickConfirm'");
    view2131493704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views, so the delegate no longer holds the old view tree
    // after unbinding.
    target.mTContactName = null;
    target.mTvContactPhone = null;
    target.mTvContactAddr = null;
    target.mTvContactzd_name = null;
    target.tv_add_barcode = null;
    target.ll_zds_info = null;
    target.ll_zds_address = null;
    target.ll_nozds_address = null;
    target.ll_addd_barcode = null;
    target.mRecyclerView = null;
    target.tv_error_detail = null;
    target.rv_errordetail = null;
    target.ll_errordetail = null;
    target.tv_barcord_sum = null;
    target.tv_error_detail_close = null;
    target.tv_sum_detail_close = null;
    target.tv_title_text = null;
    target.rv_total_sum = null;
    target.ll_sum = null;

    // Listeners are removed through the kept view references, because the delegate fields were
    // just set to null.
    view2131493545.setOnClickListener(null);
    view2131493545 = null;
    view2131493270.setOnClickListener(null);
    view2131493270 = null;
    view2131493211.setOnClickListener(null);
    view2131493211 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493704.setOnClickListener(null);
    view2131493704 = null;

    this.target = null;
  }
}
