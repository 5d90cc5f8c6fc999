/*
 * Binds ReturnBcdInfoDelegate's two text views, its confirm button and its back icon from the
 * layout. The constructor sets the fields on the target and attaches debouncing listeners that
 * forward taps to clickConfirmBtn and clickBack. The clickable views are kept so unbind can remove
 * those listeners; unbind clears everything and throws if called a second time.
 */
package com.torlevik.wks_ec.main.returns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ReturnBcdInfoDelegate_ViewBinding<T extends ReturnBcdInfoDelegate> implements Unbinder {
  protected T target;

  private View viewConfirm;

  private View viewBack;

  @UiThread
  public ReturnBcdInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.returnBcdNameTv = Utils.findRequiredViewAsType(source, R.id.tv_return_bcd_name, "field 'returnBcdNameTv'", TextView.class);
    target.returnBcdInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_return_bcd_info, "field 'returnBcdInfoTv'", TextView.class);
    // One lookup supplies both the confirmBtn field and the view that gets the clickConfirmBtn
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_return_bcd_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    target.confirmBtn = Utils.castView(view, R.id.btn_return_bcd_confirm, "field 'confirmBtn'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    viewBack = view;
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
    // Throws on a repeated call because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnBcdNameTv = null;
    target.returnBcdInfoTv = null;
    target.confirmBtn = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // unbound delegate.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
