/*
 * Binds SortListPageDelegate's tab indicator and title view to views in the given root, and routes
 * clicks on the back icon to onClickBack. Required lookups throw if a view is missing or of the
 * wrong type. unbind nulls the fields, detaches the click listener and throws if called twice.
 */
package com.torlevik.wks_ec.main.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SortListPageDelegate_ViewBinding<T extends SortListPageDelegate> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back-click listener.
   */
  private View view2131493116;

  @UiThread
  public SortListPageDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mProductTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mProductTitleView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.icon_goods_back, "method 'onClickBack'");
    view2131493116 = view;
    // The debouncing listener ignores rapid repeat taps, so one pop runs per tap burst.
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
    // A second unbind is rejected, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.mProductTitleView = null;

    view2131493116.setOnClickListener(null);
    view2131493116 = null;

    this.target = null;
  }
}
