/*
 * Wires four views in the success screen's layout to their click handlers on
 * SaleChangeSuccessDelegate: the back icon, tv_finish, tv_gosale and tv_godetail. No delegate
 * fields are set. Each view is kept in a private field so that unbind can remove its listener.
 * unbind then clears target, so a repeated call throws.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SaleChangeSuccessDelegate_ViewBinding<T extends SaleChangeSuccessDelegate> implements Unbinder {
  protected T target;

  /**
   * Back icon view. This one and the three below are kept only for unbinding.
   */
  private View view2131493111;

  private View view2131493608;

  private View view2131493614;

  private View view2131493610;

  @UiThread
  public SaleChangeSuccessDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the method description, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClickFinish'");
    view2131493608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gosale, "method 'onClickgosale'");
    view2131493614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgosale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_godetail, "method 'onClickgodetail'");
    view2131493610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickgodetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field directly, because no delegate fields need clearing here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493608.setOnClickListener(null);
    view2131493608 = null;
    view2131493614.setOnClickListener(null);
    view2131493614 = null;
    view2131493610.setOnClickListener(null);
    view2131493610 = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
