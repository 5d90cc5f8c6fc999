/*
 * Connects SaleChangeDetailDelegate to its layout. The constructor looks up eleven views by id,
 * stores them in the delegate's fields, and wires the back icon to onClickBack through a
 * debouncing listener. unbind reverses this by nulling those fields and detaching the listener. It
 * may run once; a second call throws because target is cleared.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SaleChangeDetailDelegate_ViewBinding<T extends SaleChangeDetailDelegate> implements Unbinder {
  protected T target;

  /**
   * Back icon view, kept so that unbind can detach its listener.
   */
  private View view2131493111;

  @UiThread
  public SaleChangeDetailDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the given field description, if the layout lacks the id or the
    // view has another type. A layout change therefore fails at binding time instead of later in
    // onSuccess.
    target.tv_order_NO = Utils.findRequiredViewAsType(source, R.id.tv_order_NO, "field 'tv_order_NO'", AppCompatTextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tv_orderTime'", AppCompatTextView.class);
    target.tv_deliveryNumber = Utils.findRequiredViewAsType(source, R.id.tv_deliveryNumber, "field 'tv_deliveryNumber'", AppCompatTextView.class);
    target.tv_orderStauts = Utils.findRequiredViewAsType(source, R.id.tv_orderStauts, "field 'tv_orderStauts'", AppCompatTextView.class);
    target.tv_preparedBy = Utils.findRequiredViewAsType(source, R.id.tv_preparedBy, "field 'tv_preparedBy'", AppCompatTextView.class);
    target.tv_deliveryName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryName, "field 'tv_deliveryName'", AppCompatTextView.class);
    target.tv_linkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tv_linkman'", AppCompatTextView.class);
    target.tv_cellPhone = Utils.findRequiredViewAsType(source, R.id.tv_cellPhone, "field 'tv_cellPhone'", AppCompatTextView.class);
    target.tv_deliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_deliveryCode, "field 'tv_deliveryCode'", AppCompatTextView.class);
    target.tv_deliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAddress, "field 'tv_deliveryAddress'", AppCompatTextView.class);
    target.rv_saleBarCodeinfo = Utils.findRequiredViewAsType(source, R.id.rv_saleBarCodeinfo, "field 'rv_saleBarCodeinfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap on back does not
    // pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy of target for the check and the clearing below.
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_order_NO = null;
    target.tv_orderTime = null;
    target.tv_deliveryNumber = null;
    target.tv_orderStauts = null;
    target.tv_preparedBy = null;
    target.tv_deliveryName = null;
    target.tv_linkman = null;
    target.tv_cellPhone = null;
    target.tv_deliveryCode = null;
    target.tv_deliveryAddress = null;
    target.rv_saleBarCodeinfo = null;

    // Detaching the listener drops its reference to the delegate, so the released view can no
    // longer call into it.
    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
