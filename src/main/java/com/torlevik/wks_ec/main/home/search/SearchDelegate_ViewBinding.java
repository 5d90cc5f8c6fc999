/*
 * Connects a SearchDelegate to its inflated layout. The constructor finds each annotated view by
 * id, stores it in the delegate's fields, and attaches click listeners that call onCliclSearch and
 * onClickBack. The two view fields keep the clicked views so that unbind can detach their
 * listeners and clear every field it set.
 */
package com.torlevik.wks_ec.main.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class SearchDelegate_ViewBinding<T extends SearchDelegate> implements Unbinder {
  protected T target;

  private View view2131493734;

  private View view2131493111;

  @UiThread
  public SearchDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing from the layout
    // or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mSearchEdit'", AppCompatEditText.class);
    target.ll_stub = Utils.findRequiredViewAsType(source, R.id.ll_stub, "field 'll_stub'", LinearLayout.class);
    target.tvToR = Utils.findRequiredViewAsType(source, R.id.tv_tor, "field 'tvToR'", AppCompatTextView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'mHotRecyclerView'", RecyclerView.class);
    target.mSorttRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSorttRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_search, "method 'onCliclSearch'");
    view2131493734 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSearchEdit = null;
    target.ll_stub = null;
    target.tvToR = null;
    target.mHotRecyclerView = null;
    target.mSorttRecyclerView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the delegate.
    view2131493734.setOnClickListener(null);
    view2131493734 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
