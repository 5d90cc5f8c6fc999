/*
 * Binds InstallResultDelegate's six view fields and four click handlers, and releases them in
 * unbind(). The constructor finds each required id under source, casts the ones kept as fields and
 * attaches a debouncing listener that forwards each click to the delegate. unbind() reverses this
 * in the same order and may run only once.
 */
package com.torlevik.wks_ec.main.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevik.wks_ec.R;

/**
 * Holds the four clickable views so their listeners can be removed later. The back image has no
 * field on the delegate, so only backView keeps it.
 */
public class InstallResultDelegate_ViewBinding<T extends InstallResultDelegate> implements Unbinder {
  protected T target;

  private View confirmBtnView;

  private View checkWarrantyView;

  private View checkSumView;

  private View backView;

  /**
   * Throws IllegalStateException at the first lookup whose id is missing under source or whose
   * view has the wrong class, so a mismatched layout fails when the screen is built.
   */
  @UiThread
  public InstallResultDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.installResultTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_install_result_info_title, "field 'installResultTitleTv'", TextView.class);
    target.installResultTv = Utils.findRequiredViewAsType(source, R.id.tv_install_result_info, "field 'installResultTv'", TextView.class);
    target.installBarcode = Utils.findRequiredViewAsType(source, R.id.tv_install_barcode, "field 'installBarcode'", TextView.class);
    // The confirm button is both a field, so the delegate can change its visibility, and a click
    // source for clickConfirmBtn.
    view = Utils.findRequiredView(source, R.id.btn_install_result_confirm, "field 'confirmBtn' and method 'clickConfirmBtn'");
    target.confirmBtn = Utils.castView(view, R.id.btn_install_result_confirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_warranty, "field 'checkWarrantyTv' and method 'checkInstallWarrantyInfo'");
    target.checkWarrantyTv = Utils.castView(view, R.id.tv_check_warranty, "field 'checkWarrantyTv'", TextView.class);
    checkWarrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkInstallWarrantyInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_sum, "field 'checkSumTv' and method 'checkInstallSum'");
    target.checkSumTv = Utils.castView(view, R.id.tv_check_sum, "field 'checkSumTv'", TextView.class);
    checkSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkInstallSum();
      }
    });
    // The back image is the only view bound by method alone; its click reaches closeDelegate()
    // through clickBack().
    view = Utils.findRequiredView(source, R.id.img_btn_back, "method 'clickBack'");
    backView = view;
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
    // target is nulled at the end of this method, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.installResultTitleTv = null;
    target.installResultTv = null;
    target.installBarcode = null;
    target.confirmBtn = null;
    target.checkWarrantyTv = null;
    target.checkSumTv = null;

    // Detaching each listener drops its captured reference to target before this binding forgets
    // the view.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    checkWarrantyView.setOnClickListener(null);
    checkWarrantyView = null;
    checkSumView.setOnClickListener(null);
    checkSumView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
