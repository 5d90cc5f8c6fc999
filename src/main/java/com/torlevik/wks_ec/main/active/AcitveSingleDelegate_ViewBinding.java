/*
 * Connects AcitveSingleDelegate's annotated fields and back-icon click to the views in the source
 * view, and disconnects them on unbind. The constructor resolves the stub and the list by id and
 * type, then routes icon_back clicks to onClickBack. unbind nulls the fields, removes the listener
 * and clears the target, so calling it a second time throws.
 */
package com.torlevik.wks_ec.main.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class AcitveSingleDelegate_ViewBinding<T extends AcitveSingleDelegate> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-icon view so unbind can remove its click listener.
   */
  private View view2131493111;

  @UiThread
  public AcitveSingleDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is missing from the layout or has
    // another view type.
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acitve_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStubNoItem = null;
    target.mRecyclerView = null;

    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
