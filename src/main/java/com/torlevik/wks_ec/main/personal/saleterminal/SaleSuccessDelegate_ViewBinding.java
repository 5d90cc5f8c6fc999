/*
 * Wires the four clickable views of a SaleSuccessDelegate layout to its handlers. The constructor
 * finds each required view, attaches a debouncing click listener that calls the matching method on
 * the target, and keeps the view in a private field. No view fields are assigned on the target,
 * since that class declares no bound views. unbind removes each listener, nulls the stored views
 * and drops the target, and a second call throws IllegalStateException because target is then
 * null.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SaleSuccessDelegate_ViewBinding<T extends SaleSuccessDelegate> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are cleared.
   */
  protected T target;

  /**
   * This field and the three like it each keep one click view so unbind can detach its listener.
   */
  private View view2131493111;

  private View view2131493608;

  private View view2131493614;

  private View view2131493610;

  /**
   * Runs on the UI thread and throws if any of the four views is missing from the layout.
   */
  @UiThread
  public SaleSuccessDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    // The debouncing listener filters rapid repeat taps, so one tap pops the screen only once.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind before it touches the already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Listeners are removed before the fields are nulled, because the views are only reachable
    // through them.
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493608.setOnClickListener(null);
    view2131493608 = null;
    view2131493614.setOnClickListener(null);
    view2131493614 = null;
    view2131493610.setOnClickListener(null);
    view2131493610 = null;

    this.target = null;
  }
}
