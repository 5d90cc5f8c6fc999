/*
 * Runs the sale scanning screen. The ZBar camera view sends decoded barcodes to handleResult, and
 * a manual entry panel sends typed codes through clickNextStep. Both append only codes not already
 * in the static SaleConfirmDelegate.barCodesList, which this screen shares with the confirm
 * screen. Each accepted code updates the count and last-code labels and plays a sound asset, while
 * a repeat gets a toast. The camera runs only while the manual panel is hidden, tracked by
 * isInputBarcodeDisplay, and the lifecycle callbacks start and stop it as the screen shows or
 * pauses.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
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
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;

import java.io.IOException;
import java.util.Iterator;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Implements the ZBar result handler itself, so every decode calls handleResult on this instance.
 */
public class SaleScannerDelegate extends LatteDelegate implements ZBarScannerView.ResultHandler {
    /**
     * Holds the most recent sound player so playMedia can stop and reset it before starting the
     * next sound.
     */
    MediaPlayer mediaPlayer;
    /**
     * Fetched in onCreate; the keyboard calls in onStop, showInputBarcode and closeInputBarcode
     * depend on it being set first.
     */
    private InputMethodManager inputMethodManager;
    @BindView(R2.id.zbar_scan_view)
    ScanView mScanView = null;
    @BindView(R2.id.rl_input_barcode)
    RelativeLayout inputBarcodeRl = null;
    @BindView(R2.id.edt_input_barcode)
    EditText inputBarcodeEdt = null;
    @BindView(R2.id.install_scanner_title)
    TextView mTitle = null;
    @BindView(R2.id.tv_sum)
    TextView tv_sum = null;
    @BindView(R2.id.tv_last)
    TextView tv_last = null;
    @BindView(R2.id.ly_hintinfo)
    LinearLayout mLyhintInfo ;
    /**
     * True while the manual entry panel is shown; onSupportVisible reads it so the camera is not
     * started behind the panel.
     */
    private boolean isInputBarcodeDisplay = false;
    /**
     * Local copy of the torch state, since flashControl toggles by this flag rather than by asking
     * the view.
     */
    private boolean isFlashOn = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public Object setLayout() {
        return R.layout.sale_scanner;

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Falls back to a new, unattached ScanView if binding left the field null, so the calls
        // below never run on null.
        if (mScanView == null) mScanView = new ScanView(this.getContext());
        mScanView.setAutoFocus(true);  // 自动聚焦
        // Registers this delegate so each decoded barcode is delivered to handleResult.
        mScanView.setResultHandler(this); // 设置成功扫描的监听类
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebuilds the labels from the shared list each time the screen becomes visible, because
        // the confirm screen may have changed it; for a list of A and B the count shows 2 and the
        // last code shows B.
        if(SaleConfirmDelegate.barCodesList.isEmpty()){
            tv_sum.setText("0");
            tv_last.setText("");
        }else{
            tv_sum.setText(SaleConfirmDelegate.barCodesList.size()+"");
            tv_last.setText(SaleConfirmDelegate.barCodesList.get(SaleConfirmDelegate.barCodesList.size()-1));
        }
        // Skips the camera while the manual panel is open, matching the stop in showInputBarcode.
        if (mScanView != null && isInputBarcodeDisplay == false)
            mScanView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mScanView != null) {
            // Stops the preview and then the camera, so the camera is released while the screen is
            // not in front.
            mScanView.stopCameraPreview();
            mScanView.stopCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any keyboard left open by the manual entry panel.
        inputMethodManager.hideSoftInputFromWindow(inputBarcodeEdt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInputBarcodeDisplay = false;

    }

    /**
     * 返回
     */
    @OnClick(R2.id.ic_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

    /**
     * 帮助
     */
    @OnClick(R2.id.ic_help)
    void clickHelp() {

    }


    /**
     * 输入条码
     */
    @OnClick(R2.id.tv_input_barcode)
    void showInputBarcode() {
        inputBarcodeRl.setVisibility(View.VISIBLE);
        isInputBarcodeDisplay = true;
        inputBarcodeEdt.setFocusable(true);
        inputBarcodeEdt.setFocusableInTouchMode(true);
        inputBarcodeEdt.requestFocus();
        // Toggles the soft keyboard, which opens it here because the panel has just been shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Stops scanning while the user types, so a camera decode cannot add a code during manual
        // entry.
        if (mScanView != null) mScanView.stopCamera();
    }

    /**
     * 关闭输入条码
     */
    @OnClick(R2.id.ic_close)
    void closeInputBarcode() {
        inputBarcodeRl.setVisibility(View.GONE);
        isInputBarcodeDisplay = false;
        inputMethodManager.hideSoftInputFromWindow(inputBarcodeEdt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Restarts the camera; handleResult relies on this call to resume scanning after each
        // result.
        if (mScanView != null) mScanView.startCamera();

    }

    /**
     * 跳转到下一步
     */
    @OnClick(R2.id.btn_next_step)
    void clickNextStep() {
        // The trimmed text is stored in the global constant before any check, so the constant
        // holds the last entry even when that entry is then rejected as empty or as a repeat.
        com.torlevik.wks_ec.ApiConfig.Constant.warrantyBcd = inputBarcodeEdt.getText().toString().trim();
        if (com.torlevik.wks_ec.ApiConfig.Constant.warrantyBcd == null || com.torlevik.wks_ec.ApiConfig.Constant.warrantyBcd.trim().equals("")) {
            Toast.makeText(this.getContext(), "请输入电子二维码", Toast.LENGTH_SHORT).show();
            return;
        }


        // Linear, case-sensitive scan for an exact match against every code already collected.
        Iterator<String> i = SaleConfirmDelegate.barCodesList.iterator();
        if(i!=null){
            while(i.hasNext()) {
                String o = i.next();
                LatteLogger.e("cd","result." +"SaleConfirmDelegate.barCodesList" +o);
                if (o.equals(inputBarcodeEdt.getText().toString().trim())) {
                    Toast.makeText(getActivity(),
                            inputBarcodeEdt.getText().toString().trim()+"条码已经扫描过了",
                            Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

            }
        }

        // The count is written before the add, so it uses size()+1; the integer sum happens before
        // the string concatenation, so a list of 2 shows 3.
        tv_sum.setText(SaleConfirmDelegate.barCodesList.size()+1+"");
        tv_last.setText(inputBarcodeEdt.getText().toString().trim());
        SaleConfirmDelegate.barCodesList.add(inputBarcodeEdt.getText().toString().trim());
        // Hides the panel and keyboard and starts the camera again.
        closeInputBarcode();

    }

    /**
     * 手电筒控制
     */
    @OnClick(R2.id.tv_flash)
    void flashControl() {
        // Flips the torch and the flag together, so the next click does the opposite.
        if (isFlashOn == false) {
            mScanView.setFlash(true);
            isFlashOn = true;
        } else {
            mScanView.setFlash(false);
            isFlashOn = false;
        }
    }



    @Override
    public void handleResult(Result result) {
        LatteLogger.e("cd","result.getContents=SaleConfirmDelegate.barCodesList.size()" +result.getContents()+SaleConfirmDelegate.barCodesList.size());
        // Same repeat check as clickNextStep, here on the decoded contents.
        Iterator<String> i = SaleConfirmDelegate.barCodesList.iterator();
        if(i!=null){
            while(i.hasNext()) {
                String o = i.next();
                LatteLogger.e("cd","result." +"SaleConfirmDelegate.barCodesList" +o);
                if (o.equals(result.getContents())) {
                    // A repeat plays the error sound and returns without touching the list or the
                    // labels.
                    playMedia("scan_err.wav");
                    Toast.makeText(getActivity(),
                            result.getContents()+"条码已经扫描过了",
                            Toast.LENGTH_SHORT)
                            .show();
                    try {
                        // Pauses for one second before scanning resumes.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mScanView != null) {
                        // Stopping the camera and then calling closeInputBarcode, which starts it
                        // again, readies the scanner for the next code; autofocus and the handler
                        // are set again alongside.
                        mScanView.stopCamera();
                        closeInputBarcode();
                        mScanView.setAutoFocus(true);
                        mScanView.setResultHandler(this);
                    }

                    return;
                }

            }
        }
        // Accepting a new code mirrors clickNextStep: the count from size()+1, then the last code,
        // then the append.
        tv_sum.setText(SaleConfirmDelegate.barCodesList.size()+1+"");
        tv_last.setText(result.getContents());
        SaleConfirmDelegate.barCodesList.add(result.getContents());
        playMedia("scan_suc.wav");

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (mScanView != null) {
            mScanView.stopCamera();
            closeInputBarcode();
            mScanView.setAutoFocus(true);
            mScanView.setResultHandler(this);
        }
    }

    private void playMedia(String src) {

        // Stops and resets the previous player so two sounds do not overlap.
        if (mediaPlayer !=null) {
            //停掉之前的音频
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        try {

            // Sounds are read from the app assets; the offset and length are passed because the
            // descriptor points into the packaged file.
            AssetFileDescriptor fd = getActivity().getAssets().openFd(src);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
            // Prepares synchronously, so start runs only after the data is loaded.
            mediaPlayer.prepare();

            mediaPlayer.start();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
