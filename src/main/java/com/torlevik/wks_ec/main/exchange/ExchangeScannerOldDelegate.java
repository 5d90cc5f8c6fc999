/*
 * Runs the screen that reads an old barcode, either by camera scan or by typing it into a panel.
 * The binding class routes the layout's taps into the handlers here. A decoded scan pops the
 * screen and goes to the ON_SCAN callback from CallbackManager, if one is registered. A typed code
 * is trimmed into Constant.exchgeOldBcd and replaces this screen with ExchangeOldInfoDelegate.
 * isInputBarcodeDisplay ties the camera to the panel: the camera runs only while the panel is
 * hidden, whether the change comes from a tap or from the lifecycle.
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

public class ExchangeScannerOldDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler {

    @BindView(R.id.zbar_scan_view)
    ScanView mScanView=null;

    @BindView(R.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl=null;

    @BindView(R.id.edt_input_barcode)
    EditText inputBarcodeEdt=null;

    /**
     * Set by showInputBarcode and cleared by closeInputBarcode and onDestroy; onResume starts the
     * camera only while it is false.
     */
    private boolean isInputBarcodeDisplay=false;
    /**
     * The only record of the torch state, so each flashControl tap flips it and the torch
     * together.
     */
    private boolean isFlashOn=false;
    private CommonUtils utils=null;
    @Override
    public Object setLayout() {
        return R.layout.exchange_scanner_old;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new-barcode screen sets the shared type id to 3; a scan here is an old code again.
        Constant.typeId=2;
        // Needed by onStop and by the panel methods to show and hide the soft keyboard.
        utils=new CommonUtils(getSupportDelegate());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Creates a fallback view if the field is null, so that autofocus and the handler are
        // still set on a non-null object.
        if(mScanView==null) mScanView=new ScanView(getContext());
        mScanView.setAutoFocus(true);
        // Decoded barcodes are delivered to handleResult on this delegate.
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
            // The preview and then the camera are stopped whenever the screen is paused; onResume
            // restarts it unless the panel is open.
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any keyboard still open from the typing panel once the screen is no longer
        // visible.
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

        // The camera stays off while the typing panel is shown; closing the panel starts it again.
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
        // Stored after trimming, even when blank. For example, " B7 " is saved as "B7" and moves
        // on, while "  " is saved as "" and only shows the toast.
        Constant.exchgeOldBcd=inputBarcodeEdt.getText().toString().trim();
        if(Constant.exchgeOldBcd!=null && !Constant.exchgeOldBcd.equals("")){
            // Pops before starting ExchangeOldInfoDelegate, so the info screen replaces the
            // scanner rather than sitting on top of it.
            getSupportDelegate().pop();
            getSupportDelegate().start(new ExchangeOldInfoDelegate());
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
        // With no ON_SCAN callback registered the result is dropped, and the scanner stays on
        // screen.
        final IGlobalCallback<String> callback= CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
        if(callback!=null){
            // The screen is popped first; then the callback receives the decoded contents as a
            // string.
            getSupportDelegate().pop();
            callback.executeCallback(rawResult.getContents());
        }
    }


}
