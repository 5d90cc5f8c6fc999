/*
 * Connects MyTerminalSalerListDelegate's annotated fields and click methods to views in its
 * layout. The constructor looks up each required view by id, casts it to the field's type, and
 * attaches click listeners that call onClickSearch and onClickBack. unbind reverses this by
 * clearing the fields and listeners. It can run only once per binding, and a second call throws
 * IllegalStateException.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class MyTerminalSalerListDelegate_ViewBinding<T extends MyTerminalSalerListDelegate> implements Unbinder {
  protected T target;

  /**
   * Holds the search view and, below, the back icon, so that unbind can detach their listeners.
   */
  private View view2131493734;

  private View view2131493111;

  @UiThread
  public MyTerminalSalerListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_installer_list, "field 'mRecyclerView'", RecyclerView.class);
    target.et_search_view = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'et_search_view'", AppCompatEditText.class);
    // The search view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_top_search, "field 'tv_top_search' and method 'onClickSearch'");
    target.tv_top_search = Utils.castView(view, R.id.tv_top_search, "field 'tv_top_search'", AppCompatTextView.class);
    view2131493734 = view;
    // A debouncing listener, so rapid repeated taps lead to a single onClickSearch call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    // The back icon has no field, only a click method, so it is kept here just so the listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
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
    // A missing target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.et_search_view = null;
    target.tv_top_search = null;
    target.mStubNoItem = null;

    // The listeners are removed so the views no longer call into the target.
    view2131493734.setOnClickListener(null);
    view2131493734 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
