/*
 * Finds the home screen's banner, refresh layout, two recycler views, toolbar, search box, badge
 * view, collapsing toolbar and app bar in a given view tree, and stores them on the delegate. It
 * also attaches debouncing click listeners that call onClickScanQrCode on the scan icon and
 * onClickMsg on the message icon. Those two views are kept so unbind can detach their listeners.
 */
package com.torlevik.wks_ec.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flj.latte.ui.widget.CircleTextView;
import com.joanzapata.iconify.widget.IconTextView;
import com.torlevik.wks_ec.R;

public class HomeDelegate_ViewBinding<T extends HomeDelegate> implements Unbinder {
  protected T target;

  /**
   * The scan icon, kept here only so unbind can remove its listener.
   */
  private View view2131493119;

  /**
   * The message icon; it has no field on the target, so this is the only reference to it.
   */
  private View view2131493118;

  @UiThread
  public HomeDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, if the id is absent or the
    // view has another type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mSortRecyclerView'", RecyclerView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'mHotRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'mToolbar'", Toolbar.class);
    // The scan icon is both a field and a click source, so it is found once as a plain view, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.icon_index_scan, "field 'mIconScan' and method 'onClickScanQrCode'");
    target.mIconScan = Utils.castView(view, R.id.icon_index_scan, "field 'mIconScan'", IconTextView.class);
    view2131493119 = view;
    // The debouncing listener drops taps that follow too closely on the previous one, so one burst
    // of taps runs onClickScanQrCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanQrCode();
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mSearchView'", AppCompatEditText.class);
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.ctv_home, "field 'mCircleTextView'", CircleTextView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_home, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_home, "field 'mAppBar'", AppBarLayout.class);
    // Only a click handler is bound here; the view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.icon_index_message, "method 'onClickMsg'");
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.mRefreshLayout = null;
    target.mSortRecyclerView = null;
    target.mHotRecyclerView = null;
    target.mToolbar = null;
    target.mIconScan = null;
    target.mSearchView = null;
    target.mCircleTextView = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBar = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the delegate.
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;

    this.target = null;
  }
}
