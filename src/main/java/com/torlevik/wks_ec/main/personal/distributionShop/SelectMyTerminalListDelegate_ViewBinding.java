/*
 * Finds the delegate's views by id in the inflated layout, stores them in its fields and routes
 * clicks on the select icon, edit, back and OK views to the delegate's handler methods. The
 * constructor does all binding at once; unbind reverses it by nulling the target's fields and
 * removing each click listener, and can succeed only once per binding.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class SelectMyTerminalListDelegate_ViewBinding<T extends SelectMyTerminalListDelegate> implements Unbinder {
  protected T target;

  /**
   * Click views are kept here, apart from the target's fields, so unbind can remove their
   * listeners, including back and OK, which have no field in the delegate.
   */
  private View iconCanSelectView;

  private View tvEditView;

  private View iconBackView;

  private View tvOkView;

  @UiThread
  public SelectMyTerminalListDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has the wrong
    // type, naming the quoted field or method in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_installer_list, "field 'mRecyclerView'", RecyclerView.class);
    target.et_search_view = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'et_search_view'", AppCompatEditText.class);
    target.tv_top_search = Utils.findRequiredViewAsType(source, R.id.tv_top_search, "field 'tv_top_search'", AppCompatTextView.class);
    // Views that are both a field and a click target are found once, cast into the field,
    // remembered here and then given a listener.
    view = Utils.findRequiredView(source, R.id.icon_can_select, "field 'icon_can_select' and method 'onClickCanSel'");
    target.icon_can_select = Utils.castView(view, R.id.icon_can_select, "field 'icon_can_select'", IconTextView.class);
    iconCanSelectView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCanSel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClickEdit'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", AppCompatTextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayoutCompat.class);
    target.mStubNoItem = Utils.findRequiredViewAsType(source, R.id.stub_no_item, "field 'mStubNoItem'", ViewStubCompat.class);
    // Back and OK only receive click handlers; no field of the delegate is assigned for them.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClickBack'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickOK'");
    tvOkView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.et_search_view = null;
    target.tv_top_search = null;
    target.icon_can_select = null;
    target.tv_edit = null;
    target.ll_bottom = null;
    target.mStubNoItem = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // target.
    iconCanSelectView.setOnClickListener(null);
    iconCanSelectView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
