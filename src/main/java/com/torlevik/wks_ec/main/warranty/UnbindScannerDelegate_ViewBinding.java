/*
 * Binds the UnbindScannerDelegate screen. The constructor assigns five required views, including
 * the ScanView, to the target's fields. It also attaches debouncing click listeners for six
 * controls, which call the target's back, help, show-input, close-input, next-step and flash
 * methods. Each clickable view is kept in its own private field so unbind can detach its listener.
 * unbind nulls the target's view fields, removes all six listeners and clears the target last,
 * after which another unbind throws.
 */
package com.torlevik.wks_ec.main.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flj.latte.ui.scanner.ScanView;
import com.torlevik.wks_ec.R;

public class UnbindScannerDelegate_ViewBinding<T extends UnbindScannerDelegate> implements Unbinder {
  protected T target;

  private View icBack;

  private View icHelp;

  private View tvInputBarcode;

  private View icClose;

  private View btnNextStep;

  private View tvFlash;

  /**
   * Must run on the inflated layout, since every lookup is required and fails if its id is absent
   * from source.
   */
  @UiThread
  public UnbindScannerDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.install_scanner_title, "field 'mTitle'", TextView.class);
    target.mLyhintInfo = Utils.findRequiredViewAsType(source, R.id.ly_hintinfo, "field 'mLyhintInfo'", LinearLayout.class);
    View view;
    // The description string names the bound method in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    icBack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_help, "method 'clickHelp'");
    icHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_barcode, "method 'showInputBarcode'");
    tvInputBarcode = view;
    // This listener and the close listener below switch the target between manual entry and camera
    // scanning, and the target tracks that state in its isInputBarcodeDisplay flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'closeInputBarcode'");
    icClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInputBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'clickNextStep'");
    btnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash, "method 'flashControl'");
    tvFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashControl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;
    target.mTitle = null;
    target.mLyhintInfo = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener keeps the target reachable through the view.
    icBack.setOnClickListener(null);
    icBack = null;
    icHelp.setOnClickListener(null);
    icHelp = null;
    tvInputBarcode.setOnClickListener(null);
    tvInputBarcode = null;
    icClose.setOnClickListener(null);
    icClose = null;
    btnNextStep.setOnClickListener(null);
    btnNextStep = null;
    tvFlash.setOnClickListener(null);
    tvFlash = null;

    // Clearing the target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
