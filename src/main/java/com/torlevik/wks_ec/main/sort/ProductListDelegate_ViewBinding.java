/*
 * Binds ProductListDelegate's recycler view, title text view and swipe-refresh layout from the
 * inflated source view. It also routes clicks on the back icon to onClickBack through a debouncing
 * listener. unbind reverses this: it nulls the three fields, detaches and drops the back icon's
 * listener, then clears target, so a repeated unbind throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ProductListDelegate_ViewBinding<T extends ProductListDelegate> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon only so that unbind can remove its click listener.
   */
  private View view2131493116;

  @UiThread
  public ProductListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, with the quoted field name
    // in the message.
    target.mSorttRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSorttRecyclerView'", RecyclerView.class);
    target.mProductTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mProductTitleView'", AppCompatTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_index, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_goods_back, "method 'onClickBack'");
    view2131493116 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSorttRecyclerView = null;
    target.mProductTitleView = null;
    target.mRefreshLayout = null;

    // The listener is detached before the reference is dropped, so the icon no longer calls into
    // the delegate.
    view2131493116.setOnClickListener(null);
    view2131493116 = null;

    this.target = null;
  }
}
