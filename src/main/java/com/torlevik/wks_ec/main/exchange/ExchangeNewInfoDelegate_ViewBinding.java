/*
 * Wires ExchangeNewInfoDelegate's fields to the views of its layout and routes clicks on the
 * confirm and back buttons to clickConfirmBtn and clickBack. The constructor looks up each view by
 * id, failing if any is missing. unbind nulls the fields, removes both click listeners, and may
 * run only once.
 */
package com.torlevik.wks_ec.main.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ExchangeNewInfoDelegate_ViewBinding<T extends ExchangeNewInfoDelegate> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners after the target's own fields are cleared.
   */
  private View confirmBtnView;
  private View backBtnView;

  @UiThread
  public ExchangeNewInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.exchgeNewBcdNameTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_new_bcd_name, "field 'exchgeNewBcdNameTv'", TextView.class);
    target.exchgeNewBcdInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_new_bcd_info, "field 'exchgeNewBcdInfoTv'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same object both fills confirmBtn and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_exchge_new_info_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    target.confirmBtn = Utils.castView(view, R.id.btn_exchge_new_info_confirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // DebouncingOnClickListener ignores a further click that arrives right after one it has just
    // handled, so a rapid double tap calls clickConfirmBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_exchge_new_info_cancel, "field 'cancelBtn'", Button.class);
    // The back button has no field in the delegate; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    backBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchgeNewBcdNameTv = null;
    target.exchgeNewBcdInfoTv = null;
    target.confirmBtn = null;
    target.cancelBtn = null;

    // Removing the listeners drops the references to the target held by the anonymous listener
    // classes.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
