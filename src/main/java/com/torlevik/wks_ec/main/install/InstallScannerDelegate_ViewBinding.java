/*
 * Connects InstallScannerDelegate to its layout. The constructor looks up three views into the
 * delegate's fields, and attaches click listeners to six other views that call the matching
 * package-private handlers. Each clicked view is also kept in a field of its own, so that unbind
 * can detach its listener. unbind clears the fields and listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.torlevik.wks_ec.main.install;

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

public class InstallScannerDelegate_ViewBinding<T extends InstallScannerDelegate> implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The six view fields below are kept only so that unbind can remove their click listeners.
   */
  private View view2131493104;

  private View view2131493107;

  private View view2131493618;

  private View view2131493106;

  private View view2131492936;

  private View view2131493609;

  @UiThread
  public InstallScannerDelegate_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clicked view; the field assignment after each lookup saves it
    // before the next lookup overwrites it.
    View view;
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.zbar_scan_view, "field 'mScanView'", ScanView.class);
    target.inputBarcodeRl = Utils.findRequiredViewAsType(source, R.id.rl_input_barcode, "field 'inputBarcodeRl'", RelativeLayout.class);
    target.inputBarcodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_input_barcode, "field 'inputBarcodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickBack'");
    view2131493104 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // clickBack once.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the delegate's view fields drops its references to the layout views, so mScanView
    // null checks in the delegate then skip the camera.
    target.mScanView = null;
    target.inputBarcodeRl = null;
    target.inputBarcodeEdt = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // keep a reference to target.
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
