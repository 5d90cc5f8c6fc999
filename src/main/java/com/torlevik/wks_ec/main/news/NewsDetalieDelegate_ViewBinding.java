/*
 * Connects NewsDetalieDelegate to its layout. The constructor fills three text view fields and
 * routes clicks on icon_back to onClickBack, keeping that view so that unbind can remove its
 * listener. unbind may run only once: it clears the fields and detaches the listener, and any
 * later call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class NewsDetalieDelegate_ViewBinding<T extends NewsDetalieDelegate> implements Unbinder {
  protected T target;

  private View view2131493111;

  @UiThread
  public NewsDetalieDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view is of another class; the
    // quoted string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_creatTime, "field 'mTvCreatTime'", AppCompatTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'mTvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    // The debouncing listener turns quick repeated taps into a single onClickBack call.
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

    target.mTvTitle = null;
    target.mTvCreatTime = null;
    target.mTvContent = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // keeps a reference to target.
    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
