/*
 * Connects ExchangeScannerNewDelegate to its inflated layout. The constructor looks up three views
 * into the delegate's fields and attaches click listeners that call six of its handler methods. It
 * keeps each clicked view so that unbind can detach it later. unbind undoes all of this and may
 * run only once; a second call throws because target is already null.
 */
package com.torlevik.wks_ec.main.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flj.latte.ui.scanner.ScanView;
import com.torlevik.wks_ec.R;

public class ExchangeScannerNewDelegate_ViewBinding<T extends ExchangeScannerNewDelegate> implements Unbinder {
  /**
   * The delegate being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clicked view is held only so that unbind can remove its listener.
   */
  private View icBackView;

  private View icHelpView;

  private View tvInputBarcodeView;

  private View icCloseView;

  private View btnNextStepView;

  private View tvFlashView;

  @UiThread
  public ExchangeScannerNewDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // A view that is missing from the layout or has the wrong type makes the lookup throw, and the
    // quoted text names the field in that error.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    icBackView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled,
    // so a quick double tap on back calls clickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Every listener calls through the final constructor parameter target, not through the field.
    view = Utils.findRequiredView(source, R.id.ic_help, "method 'clickHelp'");
    icHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_barcode, "method 'showInputBarcode'");
    tvInputBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'closeInputBarcode'");
    icCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInputBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'clickNextStep'");
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash, "method 'flashControl'");
    tvFlashView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the delegate's fields drops its references to views of a layout that is being torn
    // down.
    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;

    // Each listener is removed before its view reference is dropped, because these fields are the
    // only handles to those views here.
    icBackView.setOnClickListener(null);
    icBackView = null;
    icHelpView.setOnClickListener(null);
    icHelpView = null;
    tvInputBarcodeView.setOnClickListener(null);
    tvInputBarcodeView = null;
    icCloseView.setOnClickListener(null);
    icCloseView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvFlashView.setOnClickListener(null);
    tvFlashView = null;

    // Cleared last, so a second unbind fails at the null check above.
    this.target = null;
  }
}
