/*
 * Wires StoreAddressMapDelegate's views: the constructor looks up the map view and title text by
 * id, casting each to its type, and routes clicks on the back button to clickBack through a
 * debouncing listener. unbind clears those fields and the listener, and it can run only once per
 * binding.
 */
package com.torlevik.wks_ec.main.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.torlevik.wks_ec.R;

public class StoreAddressMapDelegate_ViewBinding<T extends StoreAddressMapDelegate> implements Unbinder {
  protected T target;

  private View backButtonView;

  @UiThread
  public StoreAddressMapDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.mv_store = Utils.findRequiredViewAsType(source, R.id.mv_store, "field 'mv_store'", MapView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    backButtonView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a rapid double tap does not pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mv_store = null;
    target.tv_title_text = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
