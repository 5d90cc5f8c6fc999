/*
 * Screen that reads a barcode with the camera, or takes a code typed into a hidden input panel
 * instead. A scanned result is passed to the callback registered under CallbackType.ON_SCAN, after
 * this screen is popped. A typed code is stored in Constant.installBcd and InstallBcdInfoDelegate
 * is started. The flag isInputBarcodeDisplay links the two modes: while the panel is shown the
 * camera is stopped, and onResume does not restart it. The view fields are assigned by
 * InstallScannerDelegate_ViewBinding.
 */
package com.torlevik.wks_ec.main.install;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.scanner.ScanView;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.utils.CommonUtils;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class InstallScannerDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler {


    @BindView(R.id.zbar_scan_view)
    ScanView mScanView = null;

    @BindView(R.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl = null;

    @BindView(R.id.edt_input_barcode)
    EditText inputBarcodeEdt = null;

    /**
     * Set while the manual entry panel is visible, so that returning to this screen does not start
     * the camera behind the panel.
     */
    private boolean isInputBarcodeDisplay = false;

    /**
     * Mirrors the last value sent to setFlash, so that each tap on the flash button can toggle it.
     */
    private boolean isFlashOn = false;

    private CommonUtils utils = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows and hides the soft keyboard for onStop, showInputBarcode and closeInputBarcode, so
        // it must exist before any of them runs.
        utils = new CommonUtils(getSupportDelegate());

    }

    @Override
    public Object setLayout() {
        return R.layout.install_scanner;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // A ScanView created here is not attached to the layout; it is only a fallback for when
        // binding left the field empty.
        if (mScanView == null) {
            mScanView = new ScanView(getContext());
        }
        mScanView.setAutoFocus(true);
        // Registers this delegate, so decoded barcodes arrive in handleResult.
        mScanView.setResultHandler(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // If the app returns from the background while the panel is open, the camera stays off
        // until closeInputBarcode starts it.
        if (mScanView != null && !isInputBarcodeDisplay) {
            mScanView.startCamera();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mScanView != null) {
            mScanView.stopCameraPreview();//停止camera的预览
            mScanView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard when the screen stops, for example after showInputBarcode opened
        // it.
        utils.hideKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInputBarcodeDisplay = false;
    }


    @OnClick(R.id.ic_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.tv_input_barcode)
    void showInputBarcode() {

        inputBarcodeRl.setVisibility(View.VISIBLE);
        isInputBarcodeDisplay = true;
        // The edit text is made focusable in touch mode before focus is requested, so that the
        // keyboard shown next types into it.
        inputBarcodeEdt.setFocusable(true);
        inputBarcodeEdt.setFocusableInTouchMode(true);
        inputBarcodeEdt.requestFocus();
        utils.displayKeyBoard();
        if (mScanView != null) {
            // Typing and scanning do not run together; closeInputBarcode restarts the camera.
            mScanView.stopCamera();
        }
    }

    @OnClick(R.id.ic_close)
    void closeInputBarcode() {
        inputBarcodeRl.setVisibility(View.GONE);
        isInputBarcodeDisplay = false;
        utils.hideKeyBoard(inputBarcodeEdt);
        if (mScanView != null) {
            mScanView.startCamera();
        }
    }

    @OnClick(R.id.ic_help)
    void clickHelp() {

    }

    @OnClick(R.id.btn_next_step)
    void clickNextStep() {
        // The trimmed text is written to the static Constant.installBcd before it is checked, so
        // an empty entry still overwrites any earlier value.
        Constant.installBcd = inputBarcodeEdt.getText().toString().trim();
        if (Constant.installBcd != null && !Constant.installBcd.equals("")) {
            // Popping first means the info screen replaces the scanner instead of stacking on it,
            // so going back from the info screen skips the scanner.
            getSupportDelegate().pop();
            getSupportDelegate().start(new InstallBcdInfoDelegate());
        } else {
            // Input of only spaces, such as "  ", trims to "" and shows a short toast instead of
            // navigating.
            Toast.makeText(getContext(), "请输入电子二维码", Toast.LENGTH_SHORT).show();
        }


    }

    @OnClick(R.id.tv_flash)
    void flashControl() {
        if (!isFlashOn) {
            mScanView.setFlash(true);
            isFlashOn = true;
        } else {
            mScanView.setFlash(false);
            isFlashOn = false;
        }

    }

    @Override
    public void handleResult(Result result) {
        final IGlobalCallback<String> callback = CallbackManager.getInstance()
                .getCallback(CallbackType.ON_SCAN);
        // If no ON_SCAN callback is registered, the result is dropped and the screen stays open.
        if (callback != null) {
            // The screen is popped before the callback runs, so the callback acts on the screen
            // below it.
            getSupportDelegate().pop();
            callback.executeCallback(result.getContents());
        }
    }

}
