/*
 * Connects ReturnScannerDelegate to its inflated layout. The constructor looks up three required
 * views into the target's fields and wires six clickable views to its handler methods through
 * debouncing click listeners. Each clicked view is kept in a field of its own so that unbind can
 * detach its listener later. unbind clears the fields and listeners and then nulls target, so
 * calling it a second time throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.returns;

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

public class ReturnScannerDelegate_ViewBinding<T extends ReturnScannerDelegate> implements Unbinder {
  /**
   * Holds the delegate until unbind runs; a null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This field and the five like it hold the clickable views only so that unbind can remove their
   * listeners and drop the references.
   */
  private View view2131493104;

  private View view2131493107;

  private View view2131493618;

  private View view2131493106;

  private View view2131492936;

  private View view2131493609;

  @UiThread
  public ReturnScannerDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, and the quoted
    // description names the field or method in the error message.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    view2131493104 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back calls
    // clickBack once rather than popping twice.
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
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'closeInputBarcode'");
    view2131493106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeInputBarcode();
      }
    });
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the view fields below are already null after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the delegate.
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

    // Clearing target last is what makes the guard above fire on any later call.
    this.target = null;
  }
}
