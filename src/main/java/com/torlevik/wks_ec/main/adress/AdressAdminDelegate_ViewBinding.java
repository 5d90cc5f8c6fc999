/*
 * Wires the address screen's views for Butter Knife. The constructor finds the recycler view and
 * stores it in the target, then attaches listeners on the back icon and the add button that
 * forward to onClickBack and onClickAdd. unbind reverses all of this and may run only once per
 * binding.
 */
package com.torlevik.wks_ec.main.adress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class AdressAdminDelegate_ViewBinding<T extends AdressAdminDelegate> implements Unbinder {
  protected T target;

  private View view2131493111;

  private View view2131493544;

  @UiThread
  public AdressAdminDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // start AddOrEditAdressDelegate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    view2131493544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the target.
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493544.setOnClickListener(null);
    view2131493544 = null;

    this.target = null;
  }
}
