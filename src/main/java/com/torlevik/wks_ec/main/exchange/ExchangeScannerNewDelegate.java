/*
 * Runs the screen that reads a new barcode, either by scanning with the camera or by typing it
 * into a panel. On create it sets the shared Constant.typeId to 3, and the binding class then
 * wires the layout's views and taps to the methods here. A decoded scan pops this screen and goes
 * to whatever ON_SCAN callback CallbackManager holds. Typed entry is stored in
 * Constant.exchgeNewBcd and opens ExchangeNewInfoDelegate. The isInputBarcodeDisplay flag keeps
 * the camera off while the typing panel is shown, across both taps and lifecycle calls.
 */
package com.torlevik.wks_ec.main.exchange;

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

public class ExchangeScannerNewDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler {

    @BindView(R.id.zbar_scan_view)
    ScanView mScanView=null;

    @BindView(R.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl=null;

    @BindView(R.id.edt_input_barcode)
    EditText inputBarcodeEdt=null;

    /**
     * True while the typing panel is visible; onResume reads it so that returning to the screen
     * does not start the camera behind the panel.
     */
    private boolean isInputBarcodeDisplay=false;
    /**
     * Tracks the torch state set by flashControl, which decides between on and off from this field
     * alone.
     */
    private boolean isFlashOn=false;
    private CommonUtils utils=null;

    @Override
    public Object setLayout() {
        return R.layout.exchange_scanner_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.typeId=3;
        // Created here so that onStop and the panel methods can show and hide the keyboard through
        // it.
        utils=new CommonUtils(getSupportDelegate());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The fallback ScanView keeps the two calls below from failing if the field is still null.
        if(mScanView==null) mScanView=new ScanView(getContext());
        mScanView.setAutoFocus(true);
        // Registers this delegate, so decoded barcodes arrive in handleResult.
        mScanView.setResultHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mScanView!=null && !isInputBarcodeDisplay)mScanView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mScanView!=null){
            // Both the preview and the camera are stopped while the screen is hidden; onResume
            // starts the camera again.
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides a keyboard that showInputBarcode may have opened, so it does not stay up after the
        // screen leaves view.
        utils.hideKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInputBarcodeDisplay=false;
    }

    @OnClick(R.id.ic_back)
    void clickBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R.id.ic_help)
    void clickHelp(){

    }

    @OnClick({R.id.tv_input_barcode})
    void showInputBarcode(){
        inputBarcodeRl.setVisibility(View.VISIBLE);
        isInputBarcodeDisplay=true;
        //必须先授予焦点
        inputBarcodeEdt.setFocusable(true);
        inputBarcodeEdt.setFocusableInTouchMode(true);
        inputBarcodeEdt.requestFocus();
        utils.displayKeyBoard();

        // Stopped while the panel covers the scanner; closeInputBarcode starts it again.
        if(mScanView!=null)mScanView.stopCamera();
    }

    @OnClick(R.id.ic_close)
    void closeInputBarcode(){
        inputBarcodeRl.setVisibility(View.GONE);
        isInputBarcodeDisplay=false;
        utils.hideKeyBoard(inputBarcodeEdt);
        if(mScanView!=null)mScanView.startCamera();
    }

    @OnClick(R.id.btn_next_step)
    void clickNextStep(){
        // The trimmed text is stored even when it is empty. For example, "  A1 " becomes "A1" and
        // opens the info screen, while "   " becomes "" and only shows the toast.
        Constant.exchgeNewBcd=inputBarcodeEdt.getText().toString().trim();
        if(Constant.exchgeNewBcd!=null && !Constant.exchgeNewBcd.equals("")){
            // Pops the scanner first, so ExchangeNewInfoDelegate takes its place instead of being
            // stacked above it.
            getSupportDelegate().pop();
            getSupportDelegate().start(new ExchangeNewInfoDelegate());
        }else{
            Toast.makeText(getContext(),"请输入电子二维码",Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.tv_flash})
    void flashControl(){
        if(!isFlashOn){
            mScanView.setFlash(true);
            isFlashOn=true;
        }else {
            mScanView.setFlash(false);
            isFlashOn=false;
        }
    }



    @Override
    public void handleResult(Result rawResult) {
        // Null when no ON_SCAN callback is registered; the scan is then ignored and this screen
        // stays open.
        final IGlobalCallback<String> callback= CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
        if(callback!=null){
            // Pops this screen, then passes the decoded text from rawResult.getContents() to the
            // callback.
            getSupportDelegate().pop();
            callback.executeCallback(rawResult.getContents());
        }
    }


}
