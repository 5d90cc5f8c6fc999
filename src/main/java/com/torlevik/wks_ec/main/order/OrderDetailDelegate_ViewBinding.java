/*
 * Connects `OrderDetailDelegate`'s annotated view fields and click methods to a view tree, and
 * undoes that again. The constructor looks up every required view by id and casts it to the
 * field's type. It also routes the back, pay and cancel views to `onClickBack`, `onClickAddPay`
 * and `onClickCloseDialg` through debouncing listeners. `unbind` nulls the fields, removes the
 * listeners and drops the target, so it may be called only once per binding.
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

public class OrderDetailDelegate_ViewBinding<T extends OrderDetailDelegate> implements Unbinder {
  /**
   * Cleared by `unbind`; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * The back view is kept so that `unbind` can remove its listener.
   */
  private View view2131493111;

  /**
   * The pay button is kept so that `unbind` can remove its listener.
   */
  private View view2131492939;

  /**
   * The panel's cancel view is kept so that `unbind` can remove its listener.
   */
  private View view2131493183;

  @UiThread
  public OrderDetailDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, raises an exception naming the field, so layout and
    // fields must stay in step.
    target.mTvOrderSnName = Utils.findRequiredViewAsType(source, R.id.tv_vertical_item_orderSn_name, "field 'mTvOrderSnName'", AppCompatTextView.class);
    target.mTvPaystatusName = Utils.findRequiredViewAsType(source, R.id.tv_vertical_item_paystatusName, "field 'mTvPaystatusName'", AppCompatTextView.class);
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_order, "field 'mOrderRecyclerView'", RecyclerView.class);
    target.mTContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTContactName'", AppCompatTextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", AppCompatTextView.class);
    target.mTvContactAddr = Utils.findRequiredViewAsType(source, R.id.tv_contact_addr, "field 'mTvContactAddr'", AppCompatTextView.class);
    target.mTvBuyerMessage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_message, "field 'mTvBuyerMessage'", AppCompatTextView.class);
    target.mTvPay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPay_type'", AppCompatTextView.class);
    target.mTvPayOrderAmountPirce = Utils.findRequiredViewAsType(source, R.id.tv_pay_orderAmount_pirce, "field 'mTvPayOrderAmountPirce'", AppCompatTextView.class);
    target.mTvPayOrdertotalPirce = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_price, "field 'mTvPayOrdertotalPirce'", AppCompatTextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", AppCompatTextView.class);
    target.mTvOrderPayOrBuy = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_orbuy, "field 'mTvOrderPayOrBuy'", AppCompatTextView.class);
    target.mFlDialog = Utils.findRequiredViewAsType(source, R.id.fl_dialog, "field 'mFlDialog'", FrameLayout.class);
    target.mRvSingle = Utils.findRequiredViewAsType(source, R.id.rv_single, "field 'mRvSingle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    // The debouncing listener lets one click through and ignores taps that follow right after it,
    // so a double tap calls the method once.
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
    // A second call fails instead of silently clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the delegate from holding the destroyed view tree.
    target.mTvOrderSnName = null;
    target.mTvPaystatusName = null;
    target.mOrderRecyclerView = null;
    target.mTContactName = null;
    target.mTvContactPhone = null;
    target.mTvContactAddr = null;
    target.mTvBuyerMessage = null;
    target.mTvPay_type = null;
    target.mTvPayOrderAmountPirce = null;
    target.mTvPayOrdertotalPirce = null;
    target.mTvPayTime = null;
    target.mTvOrderPayOrBuy = null;
    target.mFlDialog = null;
    target.mRvSingle = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131492939.setOnClickListener(null);
    view2131492939 = null;
    view2131493183.setOnClickListener(null);
    view2131493183 = null;

    // Cleared last; this is the marker the null check above tests.
    this.target = null;
  }
}
