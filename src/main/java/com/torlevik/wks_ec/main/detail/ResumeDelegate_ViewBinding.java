/*
 * Connects ResumeDelegate's mTvProdDetails field to the tv_prodDetails view found in the given
 * root view; unbind clears that field again.
 */
package com.torlevik.wks_ec.main.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ResumeDelegate_ViewBinding<T extends ResumeDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public ResumeDelegate_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an AppCompatTextView,
    // so the layout must declare it.
    target.mTvProdDetails = Utils.findRequiredViewAsType(source, R.id.tv_prodDetails, "field 'mTvProdDetails'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding can be cleared only once; a second call fails here because target was set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProdDetails = null;

    this.target = null;
  }
}
