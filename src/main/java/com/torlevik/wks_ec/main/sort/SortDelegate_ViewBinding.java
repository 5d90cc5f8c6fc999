/*
 * Binds SortDelegate's search field, category list and message counter to views in the given root,
 * and routes clicks on the message icon to onClickMsg. The constructor uses required lookups, so a
 * missing view or one of the wrong type throws at bind time. unbind clears the fields and the
 * click listener, and a second unbind throws.
 */
package com.torlevik.wks_ec.main.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flj.latte.ui.widget.CircleTextView;
import com.torlevik.wks_ec.R;

public class SortDelegate_ViewBinding<T extends SortDelegate> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131493118;

  @UiThread
  public SortDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mSearchView'", AppCompatEditText.class);
    target.mSorttRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSorttRecyclerView'", RecyclerView.class);
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.icon_index_message, "method 'onClickMsg'");
    view2131493118 = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a quick double
    // tap calls onClickMsg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mSorttRecyclerView = null;
    target.mCircleTextView = null;

    // Removing the listener drops the view's reference to the target.
    view2131493118.setOnClickListener(null);
    view2131493118 = null;

    this.target = null;
  }
}
