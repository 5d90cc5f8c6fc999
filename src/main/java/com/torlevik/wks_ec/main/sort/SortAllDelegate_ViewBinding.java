/*
 * Attaches the category screen's views to a SortAllDelegate and detaches them again. The
 * constructor assigns the search field, the recycler view and the cart badge by id. It routes
 * clicks on the back and message icons to onClickBack and onClickMsg through debouncing listeners,
 * keeping both icon views. unbind clears the fields, removes both listeners and drops the target,
 * so a second call throws IllegalStateException.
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

public class SortAllDelegate_ViewBinding<T extends SortAllDelegate> implements Unbinder {
  protected T target;

  private View backView;

  private View msgView;

  @UiThread
  public SortAllDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or has another type, and the error
    // message names the field.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'mSearchView'", AppCompatEditText.class);
    target.mSorttRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'mSorttRecyclerView'", RecyclerView.class);
    target.mCircleTextView = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_amount, "field 'mCircleTextView'", CircleTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    // The icon views are kept so that unbind can remove their listeners.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_index_message, "method 'onClickMsg'");
    msgView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mSorttRecyclerView = null;
    target.mCircleTextView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // target.
    backView.setOnClickListener(null);
    backView = null;
    msgView.setOnClickListener(null);
    msgView = null;

    this.target = null;
  }
}
