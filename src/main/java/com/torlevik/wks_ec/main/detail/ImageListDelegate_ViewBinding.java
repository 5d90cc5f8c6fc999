/*
 * Finds the image list's recycler view in a given view tree, stores it on the target delegate, and
 * releases it in unbind.
 */
package com.torlevik.wks_ec.main.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ImageListDelegate_ViewBinding<T extends ImageListDelegate> implements Unbinder {
  protected T target;

  @UiThread
  public ImageListDelegate_ViewBinding(T target, View source) {
    this.target = target;

    // A missing rv_image or a view of another class raises an exception naming mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind is repeated, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
