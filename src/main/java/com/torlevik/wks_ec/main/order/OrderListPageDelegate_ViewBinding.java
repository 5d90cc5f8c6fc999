/*
 * Connects OrderListPageDelegate to its layout. The constructor looks up magic_indicator and
 * icon_back in source, failing if either is absent. It stores the indicator in the delegate's
 * field and forwards debounced clicks on the back icon to onClickBack. unbind clears both and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListPageDelegate_ViewBinding<T extends OrderListPageDelegate> implements Unbinder {
  protected T target;

  private View iconBackView;

  @UiThread
  public OrderListPageDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBackView = view;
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

    target.magicIndicator = null;

    // Removing the listener stops the view from holding the delegate after unbinding.
    iconBackView.setOnClickListener(null);
    iconBackView = null;

    this.target = null;
  }
}
