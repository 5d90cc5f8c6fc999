/*
 * Looks up a product's warranty from a barcode that the user either scans with the camera or types
 * in, then passes the server's answer on. Both paths store the code in Constant.warrantyBcd and
 * call "warranty/details?" with the logged-in user's id and the code. If the response holds a
 * non-empty "map.mapInfo" object, this screen is popped and the raw response goes to the ON_SCAN
 * callback. If that object is empty, or the request fails, the screen is popped and
 * WarrantyEerrorDelegate is opened. The isInputBarcodeDisplay flag is the shared state that keeps
 * the camera off while the manual-entry panel is open.
 */
package com.torlevik.wks_ec.main.warranty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.scanner.ScanView;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.utils.CommonUtils;

import java.util.WeakHashMap;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Decoded scans reach handleResult because onBindView registers this instance as the scanner's
 * result handler.
 */
public class WarrantyScannerDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler{

    public static final String ONCLICKGOWARRANTY = "com.provider.onClickgoWarranty";

    @BindView(R2.id.zbar_scan_view)
    ScanView mScanView = null;

    @BindView(R2.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl = null;

    @BindView(R2.id.edt_input_barcode)
    EditText inputBarcodeEdt = null;

    @BindView(R2.id.install_scanner_title)
    TextView mTitle = null;
    @BindView(R2.id.ly_hintinfo)
    LinearLayout mLyhintInfo;
    /**
     * True only while the manual-entry panel is shown; showInputBarcode sets it, closeInputBarcode
     * and onDestroy clear it, and onResume reads it.
     */
    private boolean isInputBarcodeDisplay = false;
    /**
     * Mirrors the torch state that flashControl toggles; it starts false, so the first tap turns
     * the flash on.
     */
    private boolean isFlashOn = false;

    private CommonUtils utils = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because it needs the support delegate; it is used later to show and hide the
        // keyboard.
        utils = new CommonUtils(getSupportDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.install_scanner;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The field is normally filled by view binding before this runs; a new ScanView is created
        // only if it is still null.
        if (mScanView == null)
            mScanView = new ScanView(getContext());
        mScanView.setAutoFocus(true);
        // Without this registration, decoded barcodes would never reach handleResult.
        mScanView.setResultHandler(this);
        mTitle.setText(R.string.query_wrranty);
        mLyhintInfo.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the camera off on return to this screen if the user was typing a code, matching
        // the camera stop in showInputBarcode.
        if (mScanView != null && !isInputBarcodeDisplay)
            mScanView.startCamera();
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
        // Hides the soft keyboard so it does not stay open after the screen leaves view.
        utils.hideKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInputBarcodeDisplay = false;
    }

    @OnClick(R2.id.ic_back)
    void clickBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_input_barcode)
    void showInputBarcode(){
        inputBarcodeRl.setVisibility(View.VISIBLE);
        isInputBarcodeDisplay = true;
        // The field must be focusable in touch mode before requestFocus, or the keyboard shown
        // next would have no target.
        inputBarcodeEdt.setFocusable(true);
        inputBarcodeEdt.setFocusableInTouchMode(true);
        inputBarcodeEdt.requestFocus();
        utils.displayKeyBoard();
        // The camera is stopped while the user types, and closeInputBarcode restarts it.
        if (mScanView != null)
            mScanView.stopCamera();
    }

    @OnClick(R2.id.ic_close)
    void closeInputBarcode(){
        inputBarcodeRl.setVisibility(View.GONE);
        isInputBarcodeDisplay = false;
        utils.hideKeyBoard(inputBarcodeEdt);
        if(mScanView != null)
            mScanView.startCamera();
    }

    @OnClick(R2.id.btn_next_step)
    void clickNextStep(){
        // Trimming makes whitespace-only input count as empty; for example "  " becomes "" and
        // leads to the toast below.
        Constant.warrantyBcd=inputBarcodeEdt.getText().toString().trim();
        if (Constant.warrantyBcd != null && !Constant.warrantyBcd.equals("")) {
            // The customer id comes from the "id" field of the stored user-info JSON.
            int userId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
            final WeakHashMap<String, Object> mapHashMap = new WeakHashMap<>();
            mapHashMap.put("custId", userId);
            mapHashMap.put("electronicBarcode", Constant.warrantyBcd);
            HttpUtil.http("warranty/details?", mapHashMap, new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LatteLogger.e("cd", "onSuccess(), response = " + response);
                    // Expects a shape like {"map":{"mapInfo":{...}}}; a mapInfo whose text is
                    // empty, or that is missing, selects the error screen.
                    JSONObject jsonObject = JSON.parseObject(response).getJSONObject("map").getJSONObject("mapInfo");
                    IGlobalCallback<String> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
                    if (jsonObject == null || jsonObject.toString().isEmpty()) {
                        // Popping before start replaces the scanner with the error screen instead
                        // of stacking it underneath.
                        getSupportDelegate().pop();
                        getSupportDelegate().start(WarrantyEerrorDelegate.create(response));
                    } else {
                        getSupportDelegate().pop();
                        callback.executeCallback(response);
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LatteLogger.e("cd", "onError(), code = " + code + ", msg = " + msg);
                    CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
                    getSupportDelegate().pop();
                    getSupportDelegate().start(WarrantyEerrorDelegate.create(msg));
                }
            }, getContext()).get();}else {
            // Shown when nothing was entered; the message asks for the code.
            Toast.makeText(getContext(),"请输入电子二维码",Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R2.id.ic_help)
    void clickHelp(){

    }

    @OnClick(R2.id.tv_flash)
    void flashControl(){
        if (!isFlashOn){
            mScanView.setFlash(true);
            isFlashOn = true;
        }else {
            mScanView.setFlash(false);
            isFlashOn = false;
        }
    }

    @Override
    public void handleResult(final Result result) {
        // The callback is fetched first, and when no ON_SCAN callback is registered the scan is
        // dropped and no request is sent.
        final IGlobalCallback<String> callback = CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
        LatteLogger.e("cd", "result.getContents="+result.getContents());
        if (callback != null) {
            // Stored in the same shared field as the manually entered code.
            Constant.warrantyBcd = result.getContents();
            int userId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
            final WeakHashMap<String, Object> mapHashMap = new WeakHashMap<>();
            mapHashMap.put("custId", userId);
            mapHashMap.put("electronicBarcode", result.getContents());
            HttpUtil.http("warranty/details?", mapHashMap, new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LatteLogger.e("cd", "onSuccess(), response = " + response);
                    JSONObject jsonObject = JSON.parseObject(response).getJSONObject("map").getJSONObject("mapInfo");
                    // Uses the same empty-mapInfo test as clickNextStep to choose between the
                    // error screen and the callback.
                    if (jsonObject == null || jsonObject.toString().isEmpty()) {
                        getSupportDelegate().pop();
                        getSupportDelegate().start(WarrantyEerrorDelegate.create(response));
                    } else {
                        getSupportDelegate().pop();
                        callback.executeCallback(response);
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LatteLogger.e("cd", "onError(), code = " + code + ", msg = " + msg);
                    CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
                    // A failed request also closes the scanner and opens the error screen, this
                    // time passing the error message instead of a response.
                    getSupportDelegate().pop();
                    getSupportDelegate().start(WarrantyEerrorDelegate.create(msg));
                }
            }, getContext()).get();
        }
    }

}
