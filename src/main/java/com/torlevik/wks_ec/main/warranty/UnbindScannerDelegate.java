/*
 * Scanner screen that captures a barcode for unbinding, either from the camera or typed by hand.
 * The isInputBarcodeDisplay flag ties the two modes together. Showing the manual entry panel stops
 * the camera and sets the flag, closing the panel clears it and restarts the camera, and onResume
 * starts the camera only while the flag is false. A camera result goes to the callback registered
 * under CallbackType.ON_SCAN. A typed code is stored in Constant.unbindBcd and leads to
 * UnbindInfoDelegate.
 */
package com.torlevik.wks_ec.main.warranty;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.scanner.ScanView;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Implements the ZBar result handler so that handleResult receives each decoded scan.
 */
public class UnbindScannerDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler {

    @BindView(R.id.zbar_scan_view)
    ScanView mScanView = null;

    @BindView(R.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl = null;

    @BindView(R.id.edt_input_barcode)
    EditText inputBarcodeEdt = null;

    @BindView(R.id.install_scanner_title)
    TextView mTitle = null;

    @BindView(R.id.ly_hintinfo)
    LinearLayout mLyhintInfo;

    /**
     * True while the manual entry panel is shown; onResume reads it to keep the camera off during
     * typing.
     */
    private boolean isInputBarcodeDisplay = false;
    private boolean isFlashOn = false;
    private InputMethodManager inputMethodManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The input manager is fetched once here because onStop, showInputBarcode and
        // closeInputBarcode all use it to show or hide the keyboard.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public Object setLayout() {
        return R.layout.install_scanner;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The field is normally filled by view binding; a detached ScanView is created only if it
        // is still null, so the setup calls below never dereference null.
        if (mScanView == null) {
            mScanView = new ScanView(getContext());
        }
        mScanView.setAutoFocus(true);// auto focus
        // Registering this object is what routes decoded results to handleResult.
        mScanView.setResultHandler(this);

        mTitle.setText(R.string.unbind_barcode);

        mLyhintInfo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mScanView != null && !isInputBarcodeDisplay) {
            mScanView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the preview and the camera are stopped while the screen is in the background, and
        // onResume starts the camera again.
        if (mScanView != null) {
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard in case the manual entry panel left it open.
        inputMethodManager.hideSoftInputFromWindow(inputBarcodeEdt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

    @OnClick(R.id.ic_help)
    void clickHelp() {

    }

    @OnClick(R.id.tv_input_barcode)
    void showInputBarcode() {
        inputBarcodeRl.setVisibility(View.VISIBLE);
        isInputBarcodeDisplay = true;
        inputBarcodeEdt.setFocusable(true);
        inputBarcodeEdt.setFocusableInTouchMode(true);
        inputBarcodeEdt.requestFocus();
        // toggleSoftInput opens the keyboard if it is hidden, and the camera is then stopped so it
        // does not run behind the entry panel.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (mScanView != null) {
            mScanView.stopCamera();
        }
    }

    @OnClick(R.id.ic_close)
    void closeInputBarcode() {
        inputBarcodeRl.setVisibility(View.GONE);
        isInputBarcodeDisplay = false;
        inputMethodManager.hideSoftInputFromWindow(inputBarcodeEdt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (mScanView != null) {
            mScanView.startCamera();
        }
    }

    @OnClick(R.id.btn_next_step)
    void clickNextStep() {
        // The trimmed text is written to the shared Constant.unbindBcd before it is validated, so
        // an empty entry also overwrites any earlier value there.
        Constant.unbindBcd = inputBarcodeEdt.getText().toString().trim();
        if (Constant.unbindBcd == null || Constant.unbindBcd.equals("")) {
            Toast.makeText(getContext(), "请输入电子二维码", Toast.LENGTH_SHORT).show();
        } else {
            // Pops this screen before starting UnbindInfoDelegate, so the info screen takes its
            // place instead of stacking on top of it.
            getSupportDelegate().pop();
            getSupportDelegate().start(new UnbindInfoDelegate());
        }
    }

    @OnClick(R.id.tv_flash)
    void flashControl() {
        // isFlashOn mirrors the last state sent to the scan view, and each click flips it: for
        // example, off leads to setFlash(true), which leads to on.
        if (!isFlashOn) {
            mScanView.setFlash(true);
            isFlashOn = true;
        } else {
            mScanView.setFlash(false);
            isFlashOn = false;
        }
    }

    /**
     * 扫描完成后将结果交给已注册的扫描回调
     */
    @Override
    public void handleResult(Result rawResult) {
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_SCAN);
        LatteLogger.e("cd", "callback="+callback);
        LatteLogger.e("cd", "result.getContents="+rawResult.getContents());
        // With no callback registered, the result is only logged and the screen stays open;
        // otherwise the screen is popped first and the callback then receives the decoded text.
        if (callback != null) {
            getSupportDelegate().pop();
            callback.executeCallback(rawResult.getContents());
        }
    }
}
