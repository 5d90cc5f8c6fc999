/*
 * Wires AboutMeDelegate's views to the delegate. The constructor finds the version text view and
 * the back icon in the source view, stores the text view in the target's field, and routes
 * debounced back-icon taps to onClickBack. unbind undoes both steps and then drops the target.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class AboutMeDelegate_ViewBinding<T extends AboutMeDelegate> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon so that unbind can detach its click listener later.
   */
  private View view2131493111;

  @UiThread
  public AboutMeDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvVerson = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVerson'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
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
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVerson = null;

    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
