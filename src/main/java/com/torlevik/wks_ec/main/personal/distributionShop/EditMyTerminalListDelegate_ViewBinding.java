/*
 * Connects EditMyTerminalListDelegate's bound fields to views in the inflated layout and forwards
 * clicks on three views to its handler methods. The constructor looks each view up by id, failing
 * if one is missing or of the wrong type, and keeps the clickable views so unbind can detach their
 * listeners. unbind nulls the delegate's view fields, removes those listeners and then clears
 * target, so a second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class EditMyTerminalListDelegate_ViewBinding<T extends EditMyTerminalListDelegate> implements Unbinder {
  protected T target;

  /**
   * These view fields are kept only so unbind can remove the listeners set in the constructor.
   */
  private View view2131493113;

  private View view2131493111;

  private View view2131493661;

  @UiThread
  public EditMyTerminalListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_installer_list, "field 'mRecyclerView'", RecyclerView.class);
    target.et_search_view = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'et_search_view'", AppCompatEditText.class);
    target.tv_top_search = Utils.findRequiredViewAsType(source, R.id.tv_top_search, "field 'tv_top_search'", AppCompatTextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler, so the view is found first and cast
    // to IconTextView separately.
    view = Utils.findRequiredView(source, R.id.icon_can_select, "field 'icon_can_select' and method 'onClickCanSel'");
    target.icon_can_select = Utils.castView(view, R.id.icon_can_select, "field 'icon_can_select'", IconTextView.class);
    view2131493113 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCanSel();
      }
    });
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", AppCompatTextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickOK'");
    view2131493661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.et_search_view = null;
    target.tv_top_search = null;
    target.tv_sum = null;
    target.icon_can_select = null;
    target.tv_edit = null;
    target.ll_bottom = null;

    // Each listener is removed before its reference is dropped, so the views no longer point at
    // the delegate.
    view2131493113.setOnClickListener(null);
    view2131493113 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
    view2131493661.setOnClickListener(null);
    view2131493661 = null;

    this.target = null;
  }
}
