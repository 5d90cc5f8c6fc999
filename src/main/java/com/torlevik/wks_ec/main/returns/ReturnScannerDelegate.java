/*
 * Runs the returns barcode screen, which has two ways in. A ZBar camera view decodes a code and
 * passes it to whatever callback is registered under CallbackType.ON_SCAN. A manual-entry panel
 * stores the typed code in Constant.returnBcd and then moves on to ReturnBcdInfoDelegate. The
 * isInputBarcodeDisplay flag is shared by the panel handlers and onResume, so the camera stays off
 * while the panel is open. The camera is stopped on every pause and restarted only when the panel
 * is closed.
 */
package com.torlevik.wks_ec.main.returns;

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
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.utils.CommonUtils;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ReturnScannerDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler {

    @BindView(R2.id.zbar_scan_view)
    ScanView mScanView = null;
    @BindView(R2.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl=null;
    @BindView(R2.id.edt_input_barcode)
    EditText inputBarcodeEdt=null;
    /**
     * True only while the manual-entry panel is visible. onResume checks it, so coming back to
     * this screen does not restart the camera underneath an open panel.
     */
    private boolean isInputBarcodeDisplay=false;
    /**
     * Tracks the torch locally and is flipped together with setFlash, so it assumes the flash
     * starts off when the screen opens.
     */
    private boolean isFlashOn=false;
    private CommonUtils utils=null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // utils is created here because onStop and both panel handlers call into it to hide or
        // show the soft keyboard.
        utils=new CommonUtils(getSupportDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.return_scanner;
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Makes sure a ScanView object exists before the autofocus and result-handler calls below,
        // which would otherwise throw on null.
        if (mScanView == null) {
            mScanView = new ScanView(getContext());
        }
        // ScanView init
        mScanView.setAutoFocus(true);
        // Registering this delegate routes each decoded barcode to handleResult.
        mScanView.setResultHandler(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The camera is restarted on resume only when the panel is closed, which matches
        // showInputBarcode stopping it.
        if (mScanView != null && !isInputBarcodeDisplay) {
            mScanView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScanView != null) {
            // The preview is stopped before the camera is released.
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        //隐藏软键盘
        utils.hideKeyBoard();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        isInputBarcodeDisplay=false;
    }

    @OnClick(R2.id.ic_back)
    void clickBack(){
         getSupportDelegate().pop();
    }
    @OnClick(R2.id.ic_help)
    void clickHelp(){
    }
    @OnClick(R2.id.tv_input_barcode)
    void showInputBarcode(){
        // Opens the panel, gives the edit text focus and raises the keyboard, then stops the
        // camera so no scan result arrives while the user is typing.
        inputBarcodeRl.setVisibility(View.VISIBLE);
        isInputBarcodeDisplay=true;
        //edittext获取焦点并弹出虚拟键盘
        inputBarcodeEdt.setFocusable(true);
        inputBarcodeEdt.setFocusableInTouchMode(true);
        inputBarcodeEdt.requestFocus();
        utils.displayKeyBoard();
        if (mScanView != null) {
            mScanView.stopCamera();
        }
    }

    @OnClick(R2.id.ic_close)
    void closeInputBarcode(){
        inputBarcodeRl.setVisibility(View.GONE);
        isInputBarcodeDisplay=false;
        //隐藏软键盘
        utils.hideKeyBoard(inputBarcodeEdt);
        // Closing the panel hands control back to the camera by restarting it.
        if (mScanView != null) {
            mScanView.startCamera();
        }
    }
    @OnClick(R2.id.btn_next_step)
    void clickNextStep(){
         // The text is trimmed before it is checked, so "  AB12 " is stored as "AB12", and input
         // made only of spaces becomes "" and shows the prompt toast instead.
         Constant.returnBcd=inputBarcodeEdt.getText().toString().trim();
         if (Constant.returnBcd!=null&&!Constant.returnBcd.equals("")){
             // This screen is popped before the detail screen starts, so going back from the
             // detail screen skips the scanner.
             getSupportDelegate().pop();
             getSupportDelegate().start(new ReturnBcdInfoDelegate());
         }else {
             Toast.makeText(getContext(),"请输入电子二维码",Toast.LENGTH_SHORT).show();
         }
    }
    @OnClick(R2.id.tv_flash)
    void flashControl(){
        if (!isFlashOn){
            // Toggles the torch and keeps isFlashOn in step, so each tap alternates between on and
            // off.
            mScanView.setFlash(true);
            isFlashOn=true;
        }else {
            mScanView.setFlash(false);
            isFlashOn=false;
        }
    }



    @Override
    public void handleResult(Result result) {
        //处理扫描结果
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.ON_SCAN);
        // With no ON_SCAN callback registered, the scan is ignored and the scanner stays open.
        // Otherwise the screen is popped first and the callback then receives the decoded text.
        if (callback != null) {
            getSupportDelegate().pop();
            callback.executeCallback(result.getContents());
        }
    }
}
