/*
 * Binds the WarrantyEerrorDelegate screen's single control. The constructor finds the required
 * img_btn_back view and attaches a debouncing listener that calls the target's clickBack. unbind
 * removes that listener, drops the view and the target, and throws IllegalStateException if it is
 * called a second time.
 */
package com.torlevik.wks_ec.main.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class WarrantyEerrorDelegate_ViewBinding<T extends WarrantyEerrorDelegate> implements Unbinder {
  protected T target;

  private View imgBtnBack;

  @UiThread
  public WarrantyEerrorDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // The target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    imgBtnBack.setOnClickListener(null);
    imgBtnBack = null;

    this.target = null;
  }
}
