/*
 * Binds ReturnResultDelegate's two text views and confirm button, wiring the confirm button to
 * clickConfirmBtn and the back image to clickBack. The confirm view is both a field and a click
 * target, so the one view found is cast to Button and also kept for unbind. unbind clears the
 * fields, detaches both listeners and throws if called a second time.
 */
package com.torlevik.wks_ec.main.returns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ReturnResultDelegate_ViewBinding<T extends ReturnResultDelegate> implements Unbinder {
  protected T target;

  private View view2131492941;

  private View view2131493151;

  @UiThread
  public ReturnResultDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.returnResultTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_return_result_info_title, "field 'returnResultTitleTv'", TextView.class);
    target.returnResultTv = Utils.findRequiredViewAsType(source, R.id.tv_return_result_info, "field 'returnResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_return_result_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    // castView throws if the view found for this id is not a Button.
    target.confirmBtn = Utils.castView(view, R.id.btn_return_result_confirm, "field 'confirmBtn'", Button.class);
    view2131492941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    view2131493151 = view;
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
    // A null target means unbind has already run, since the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnResultTitleTv = null;
    target.returnResultTv = null;
    target.confirmBtn = null;

    // Listeners are removed so these views no longer hold the target through the anonymous
    // listener classes.
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;

    this.target = null;
  }
}
