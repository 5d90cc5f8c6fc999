/*
 * Connects AccountListDelegate to its inflated layout. The constructor finds the recycler view and
 * the back icon in source and routes clicks on the icon to onClickBack; unbind releases those
 * references. Both views are required, so a missing id makes the lookup throw.
 */
package com.torlevik.wks_ec.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class AccountListDelegate_ViewBinding<T extends AccountListDelegate> implements Unbinder {
  protected T target;

  private View iconBack;

  @UiThread
  public AccountListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acitve_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so onClickBack cannot pop twice from one double tap.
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
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    iconBack.setOnClickListener(null);
    iconBack = null;

    this.target = null;
  }
}
