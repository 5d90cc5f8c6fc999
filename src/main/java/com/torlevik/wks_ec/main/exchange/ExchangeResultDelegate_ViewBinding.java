/*
 * Wires ExchangeResultDelegate's annotated fields and click handlers to views found under the
 * given root. The constructor stores both result text views, the confirm button and the warranty
 * link on the target. It attaches debouncing listeners that call clickConfirmBtn,
 * checkExchgeWarrantyInfo and clickBack. The clickable views are kept here so that unbind can
 * detach their listeners before it nulls the target's fields and its own references; unbind may
 * run only once.
 */
package com.torlevik.wks_ec.main.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

public class ExchangeResultDelegate_ViewBinding<T extends ExchangeResultDelegate> implements Unbinder {
  protected T target;

  /**
   * Holds the warranty link, so unbind can clear its listener; the fields above and below do the
   * same for confirm and back.
   */
  private View view2131492928;

  private View view2131493598;

  private View view2131493151;

  @UiThread
  public ExchangeResultDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.exchangeResultTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_result_info_title, "field 'exchangeResultTitleTv'", TextView.class);
    target.exchangeResultTv = Utils.findRequiredViewAsType(source, R.id.tv_exchge_result_info, "field 'exchangeResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchge_result_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    target.confirmBtn = Utils.castView(view, R.id.btn_exchge_result_confirm, "field 'confirmBtn'", Button.class);
    view2131492928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    // The warranty text view is both a target field and a click target that calls
    // checkExchgeWarrantyInfo.
    view = Utils.findRequiredView(source, R.id.tv_exchge_check_warranty, "field 'checkWarrantyTv' and method 'checkExchgeWarrantyInfo'");
    target.checkWarrantyTv = Utils.castView(view, R.id.tv_exchge_check_warranty, "field 'checkWarrantyTv'", TextView.class);
    view2131493598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkExchgeWarrantyInfo();
      }
    });
    // The back image is bound to clickBack only, with no field on the target.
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
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.exchangeResultTitleTv = null;
    target.exchangeResultTv = null;
    target.confirmBtn = null;
    target.checkWarrantyTv = null;

    view2131492928.setOnClickListener(null);
    view2131492928 = null;
    view2131493598.setOnClickListener(null);
    view2131493598 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;

    this.target = null;
  }
}
