/*
 * Connects WarrantyScannerDelegate's bound fields and click methods to the views of its inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id. It assigns
 * five of them to the delegate's fields and gives six others a debouncing click listener that
 * forwards to the matching method. The clickable views are kept in fields so that unbind can
 * remove their listeners. unbind must come after the constructor and works once; a second call
 * throws.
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

public class WarrantyScannerDelegate_ViewBinding<T extends WarrantyScannerDelegate> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These fields keep each click source so unbind can clear its listener; there is one per click
   * method.
   */
  private View view2131493104;

  private View view2131493107;

  private View view2131493618;

  private View view2131493106;

  private View view2131492936;

  private View view2131493609;

  @UiThread
  public WarrantyScannerDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.install_scanner_title, "field 'mTitle'", TextView.class);
    target.mLyhintInfo= Utils.findRequiredViewAsType(source, R.id.ly_hintinfo, "field 'mLyhintInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    view2131493104 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call the
    // method twice.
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the delegate drop its view references after unbinding.
    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;
    target.mTitle = null;
    target.mLyhintInfo=null;
    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the target, alive.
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
