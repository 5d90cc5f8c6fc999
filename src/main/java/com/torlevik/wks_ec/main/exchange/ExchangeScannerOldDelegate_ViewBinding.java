/*
 * Attaches ExchangeScannerOldDelegate to its layout. The constructor fills the delegate's
 * ScanView, RelativeLayout and EditText fields and gives six views click listeners that forward to
 * its handlers. It keeps those six views for unbind. unbind clears the fields and the listeners,
 * and it throws if the binding was already cleared.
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

public class ExchangeScannerOldDelegate_ViewBinding<T extends ExchangeScannerOldDelegate> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value marks the binding as
   * spent.
   */
  protected T target;

  /**
   * These six fields exist only so that unbind can reach the clicked views again.
   */
  private View icBackView;

  private View icHelpView;

  private View tvInputBarcodeView;

  private View icCloseView;

  private View btnNextStepView;

  private View tvFlashView;

  @UiThread
  public ExchangeScannerOldDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that message.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    icBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has finished,
    // so a rapid double tap pops the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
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
    // The flash tap is wired last; a failed lookup of any earlier view stops the constructor
    // before this one.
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

    // The delegate no longer points at views from a layout that is going away.
    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;

    // Each listener is detached before its view reference is dropped, since these fields are the
    // only handles to those views.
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

    // Cleared last, so calling unbind again throws at the check above.
    this.target = null;
  }
}
