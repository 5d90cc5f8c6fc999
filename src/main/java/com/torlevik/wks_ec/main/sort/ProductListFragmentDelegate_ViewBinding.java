/*
 * Attaches the product list screen's views to a ProductListFragmentDelegate and detaches them
 * again. The constructor looks up the recycler view, the title, the refresh layout and the toolbar
 * by id, assigns them to the target's fields, and routes clicks on the back icon to onClickBack
 * through a debouncing listener. unbind nulls those fields, removes the click listener and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ProductListFragmentDelegate_ViewBinding<T extends ProductListFragmentDelegate> implements Unbinder {
  protected T target;

  private View iconGoodsBackView;

  @UiThread
  public ProductListFragmentDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the error message
    // names the field.
    target.mSorttRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSorttRecyclerView'", RecyclerView.class);
    target.mProductTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mProductTitleView'", AppCompatTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_index, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_goods_back, "method 'onClickBack'");
    // Kept so that unbind can remove the listener later.
    iconGoodsBackView = view;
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
    target.tb = null;

    iconGoodsBackView.setOnClickListener(null);
    iconGoodsBackView = null;

    this.target = null;
  }
}
