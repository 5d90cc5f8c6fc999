/*
 * Butter Knife binding for NewsListPageDelegate. The constructor looks up the indicator view and
 * sends debounced clicks on the back icon to onClickBack, and unbind clears both references.
 */
package com.torlevik.wks_ec.main.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsListPageDelegate_ViewBinding<T extends NewsListPageDelegate> implements Unbinder {
  protected T target;

  private View iconBackView;

  @UiThread
  public NewsListPageDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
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
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;

    this.target = null;
  }
}
