/*
 * Connects OrderConfirmDelegate to its layout for ButterKnife. The constructor looks up each
 * required view in source and assigns it to the delegate's fields. It also installs debounced
 * click listeners that call the delegate's handler methods. unbind reverses all of this and may be
 * called only once per instance.
 */
package com.torlevik.wks_ec.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class OrderConfirmDelegate_ViewBinding<T extends OrderConfirmDelegate> implements Unbinder {
  /**
   * Delegate whose fields were filled; unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * Views that got click listeners in the constructor, kept so that unbind can remove those
   * listeners.
   */
  private View view2131493718;

  private View view2131493111;

  private View view2131492939;

  private View view2131493183;

  @UiThread
  public OrderConfirmDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another class; the
    // quoted text names the field in that error.
    target.mTContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTContactName'", AppCompatTextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", AppCompatTextView.class);
    target.mTvContactAddr = Utils.findRequiredViewAsType(source, R.id.tv_contact_addr, "field 'mTvContactAddr'", AppCompatTextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_order, "field 'mOrderRecyclerView'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_total_price, "field 'mTvTotalPrice'", AppCompatTextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_quantity, "field 'mTvQuantity'", AppCompatTextView.class);
    // The confirm text view is both a bound field and a click target, so it is looked up once,
    // cast, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_order_confirm, "field 'mTvorderConfirm' and method 'onClickOrderConfirm'");
    target.mTvorderConfirm = Utils.castView(view, R.id.tv_shop_order_confirm, "field 'mTvorderConfirm'", AppCompatTextView.class);
    view2131493718 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderConfirm();
      }
    });
    target.mTvPay_total_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'mTvPay_total_price'", AppCompatTextView.class);
    target.mFlDialog = Utils.findRequiredViewAsType(source, R.id.fl_dialog, "field 'mFlDialog'", FrameLayout.class);
    target.mRvSingle = Utils.findRequiredViewAsType(source, R.id.rv_single, "field 'mRvSingle'", RecyclerView.class);
    // The delegate has no fields for these three views; only their click listeners are bound.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClickAddPay'");
    view2131492939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClickCloseDialg'");
    view2131493183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseDialg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTContactName = null;
    target.mTvContactPhone = null;
    target.mTvContactAddr = null;
    target.mOrderRecyclerView = null;
    target.mTvTotalPrice = null;
    target.mTvQuantity = null;
    target.mTvorderConfirm = null;
    target.mTvPay_total_price = null;
    target.mFlDialog = null;
    target.mRvSingle = null;

    // Removing the listeners drops the views' references to the delegate that the anonymous
    // listeners held.
    view2131493718.setOnClickListener(null);
    view2131493718 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131492939.setOnClickListener(null);
    view2131492939 = null;
    view2131493183.setOnClickListener(null);
    view2131493183 = null;

    this.target = null;
  }
}
