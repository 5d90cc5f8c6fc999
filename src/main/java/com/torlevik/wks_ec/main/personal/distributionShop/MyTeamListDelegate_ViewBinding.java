/*
 * Binds MyTeamListDelegate's list and empty-state stub fields to views in its layout, and routes
 * clicks on the back and add views to onClickBack and onClickAdd. Both clickable views are kept in
 * fields so unbind can remove their listeners. unbind then clears target, so calling it a second
 * time throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class MyTeamListDelegate_ViewBinding<T extends MyTeamListDelegate> implements Unbinder {
  protected T target;

  private View view2131493111;

  private View view2131493544;

  @UiThread
  public MyTeamListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_installer_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // As with the back view, clicks arriving right after another are dropped, so a double tap
    // calls onClickAdd once.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    view2131493544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mStubNoItem = null;

    // Each listener is removed before its reference is dropped, so the views no longer point at
    // the delegate.
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493544.setOnClickListener(null);
    view2131493544 = null;

    this.target = null;
  }
}
