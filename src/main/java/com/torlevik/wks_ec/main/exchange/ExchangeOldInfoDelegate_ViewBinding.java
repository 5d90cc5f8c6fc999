/*
 * Wires ExchangeOldInfoDelegate's annotated fields and click handlers to views found under the
 * given root. The constructor looks up each view, stores the text views and buttons on the target,
 * and attaches debouncing listeners that call clickConfirmBtn, clickCancelBtn and clickBack. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind
 * clears the target's fields and this object's references, and may run only once.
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

public class ExchangeOldInfoDelegate_ViewBinding<T extends ExchangeOldInfoDelegate> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the confirm button's listener; the two fields below do the
   * same for cancel and back.
   */
  private View view2131492927;

  private View view2131492926;

  private View view2131493151;

  @UiThread
  public ExchangeOldInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.exchgeOldBcdNameTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_old_bcd_name, "field 'exchgeOldBcdNameTv'", TextView.class);
    target.exchgeOldBcdInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_old_bcd_info, "field 'exchgeOldBcdInfoTv'", TextView.class);
    // If the view is missing, binding stops with an exception that quotes this description.
    view = Utils.findRequiredView(source, R.id.btn_exchge_old_info_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    target.confirmBtn = Utils.castView(view, R.id.btn_exchge_old_info_confirm, "field 'confirmBtn'", Button.class);
    view2131492927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchge_old_info_cancel, "field 'cancelBtn' and method 'clickCancelBtn'");
    target.cancelBtn = Utils.castView(view, R.id.btn_exchge_old_info_cancel, "field 'cancelBtn'", Button.class);
    view2131492926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelBtn();
      }
    });
    // The back image is bound only to a method, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    view2131493151 = view;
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
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchgeOldBcdNameTv = null;
    target.exchgeOldBcdInfoTv = null;
    target.confirmBtn = null;
    target.cancelBtn = null;

    view2131492927.setOnClickListener(null);
    view2131492927 = null;
    view2131492926.setOnClickListener(null);
    view2131492926 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;

    this.target = null;
  }
}
