/*
 * Connects MyInstallerListDelegate to its inflated layout. The constructor looks up the required
 * recycler and empty-state stub views and stores them on the target, then wires the back icon and
 * the add text to the target's onClickBack and onClickAdd through debouncing listeners. unbind
 * undoes all of this once, clearing the target's view fields and both listeners; a second call
 * throws.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class MyInstallerListDelegate_ViewBinding<T extends MyInstallerListDelegate> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, because the target has no field for this view.
   */
  private View iconBackView;

  private View tvAddView;

  @UiThread
  public MyInstallerListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_installer_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after the previous one, so a
    // quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    tvAddView = view;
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

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
