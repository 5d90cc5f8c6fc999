/*
 * Stores the refresh layout and the list recycler view found in a given view tree on the news list
 * delegate; unbind sets both back to null.
 */
package com.torlevik.wks_ec.main.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class NewsListDelegate_ViewBinding<T extends NewsListDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public NewsListDelegate_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when refresh_layout is absent or is not a SwipeRefreshLayout; the
    // list view lookup behaves the same way.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vertical_order_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
