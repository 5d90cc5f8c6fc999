/*
 * Connects the back icon in the layout to clickBack on the delegate, and removes that link on
 * unbind.
 */
package com.torlevik.wks_ec.main.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ActiveHtmlTextDelegate_ViewBinding<T extends ActiveHtmlTextDelegate> implements Unbinder {
  protected T target;

  private View view2131493111;

  @UiThread
  public ActiveHtmlTextDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no icon_back, so layout and delegate must change
    // together; the debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'clickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
