/*
 * Looks up the empty-list stub and the recycler view in a given view tree and assigns them to the
 * target delegate's fields; unbind clears them again.
 */
package com.torlevik.wks_ec.main.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class AcitveDelegate_ViewBinding<T extends AcitveDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public AcitveDelegate_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either view is absent or has another type, naming the field in the message.
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_acitve_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStubNoItem = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
