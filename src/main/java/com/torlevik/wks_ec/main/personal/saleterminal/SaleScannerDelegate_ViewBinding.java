/*
 * Connects a SaleScannerDelegate to its inflated layout. The constructor looks up each required
 * view, assigns the seven annotated view fields on the target, and wires six click views to their
 * handler methods through debouncing listeners. Each click view is kept in a private field so
 * unbind can detach its listener later. unbind clears the target's view fields, removes every
 * listener and drops the target, so a second call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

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

public class SaleScannerDelegate_ViewBinding<T extends SaleScannerDelegate> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This field and the five like it each keep one click view so unbind can remove its listener.
   */
  private View view2131493104;

  private View view2131493107;

  private View view2131493618;

  private View view2131493106;

  private View view2131492936;

  private View view2131493609;

  /**
   * Runs on the UI thread; the required-view lookups throw if a view is missing from the layout,
   * naming the field or method in the message.
   */
  @UiThread
  public SaleScannerDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly on the target, which requires them to be non-private in
    // SaleScannerDelegate.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.install_scanner_title, "field 'mTitle'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
    target.mLyhintInfo = Utils.findRequiredViewAsType(source, R.id.ly_hintinfo, "field 'mLyhintInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    view2131493104 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not run a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_help, "method 'clickHelp'");
    view2131493107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_barcode, "method 'showInputBarcode'");
    view2131493618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInputBarcode();
      }
    });
    // The close icon calls closeInputBarcode, which also restarts the camera.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'closeInputBarcode'");
    view2131493106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInputBarcode();
      }
    });
    // The next-step button submits the typed code through clickNextStep.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'clickNextStep'");
    view2131492936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash, "method 'flashControl'");
    view2131493609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashControl();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every field below is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the delegate's references to the layout being torn down.
    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;
    target.mTitle = null;
    target.tv_sum = null;
    target.tv_last = null;
    target.mLyhintInfo = null;

    // Each listener is removed before its field is cleared, because the view is only reachable
    // through that field.
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131493107.setOnClickListener(null);
    view2131493107 = null;
    view2131493618.setOnClickListener(null);
    view2131493618 = null;
    view2131493106.setOnClickListener(null);
    view2131493106 = null;
    view2131492936.setOnClickListener(null);
    view2131492936 = null;
    view2131493609.setOnClickListener(null);
    view2131493609 = null;

    this.target = null;
  }
}
