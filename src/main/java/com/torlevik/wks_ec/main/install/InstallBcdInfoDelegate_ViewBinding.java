/*
 * Connects InstallBcdInfoDelegate's four view fields and three click methods to views found under
 * source, and undoes this in unbind. Each click goes through a DebouncingOnClickListener, which
 * filters rapid repeated taps before calling the target method.
 */
package com.torlevik.wks_ec.main.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class InstallBcdInfoDelegate_ViewBinding<T extends InstallBcdInfoDelegate> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can detach their listeners.
   */
  private View view2131492933;

  private View view2131492932;

  private View view2131493151;

  @UiThread
  public InstallBcdInfoDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.installBcdNameTv = Utils.findRequiredViewAsType(source, R.id.tv_install_bcd_name, "field 'installBcdNameTv'", TextView.class);
    target.installBcdInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_install_bcd_info, "field 'installBcdInfoTv'", TextView.class);
    // findRequiredView throws with this description if the id is absent; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_install_bcd_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    target.confirmBtn = Utils.castView(view, R.id.btn_install_bcd_confirm, "field 'confirmBtn'", Button.class);
    view2131492933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_install_bcd_cancel, "field 'cancelBtn' and method 'clickCancelBtn'");
    target.cancelBtn = Utils.castView(view, R.id.btn_install_bcd_cancel, "field 'cancelBtn'", Button.class);
    view2131492932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelBtn();
      }
    });
    // The back button has no field on the target, only a click method.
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
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.installBcdNameTv = null;
    target.installBcdInfoTv = null;
    target.confirmBtn = null;
    target.cancelBtn = null;

    // Listeners are removed so the views no longer reference the target.
    view2131492933.setOnClickListener(null);
    view2131492933 = null;
    view2131492932.setOnClickListener(null);
    view2131492932 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;

    this.target = null;
  }
}
