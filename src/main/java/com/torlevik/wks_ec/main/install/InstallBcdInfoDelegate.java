/*
 * Shows the scanned install barcode, asks the server whether the current user may install that
 * device, and turns the reply into a message plus a confirm action. onBindView starts
 * checkInstallBcdInfo, which posts the user id and barcode; on success refeshInstallBcdInfo stores
 * token and installUUID and sets the texts, while on error showErrorInfo sets a retry message.
 * clickConfirmBtn then reads the stored token. It either returns to the scanner or opens
 * InstallCstmInfoDelegate with installUUID. Codes 5 and 6 open that screen straight away without
 * waiting for a click.
 */
package com.torlevik.wks_ec.main.install;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;

/**
 * 安装二维码信息
 */

public class InstallBcdInfoDelegate extends LatteDelegate {

    /**
     * Bound views are assigned by InstallBcdInfoDelegate_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.tv_install_bcd_name)
    TextView installBcdNameTv = null;

    @BindView(R.id.tv_install_bcd_info)
    TextView installBcdInfoTv = null;

    @BindView(R.id.btn_install_bcd_confirm)
    Button confirmBtn = null;

    @BindView(R.id.btn_install_bcd_cancel)
    Button cancelBtn = null;

    /**
     * These are only button labels; clickConfirmBtn chooses its action from token, not from the
     * label text.
     */
    private final String INPUT_AGAIN = "重新输入";
    private final String NEXT_STEP = "下一步";

    /**
     * Last result code from the verify call; -1 means no reply was parsed, for example after a
     * failed request, and clickConfirmBtn treats it like a retry code.
     */
    private int token = -1;
    /**
     * Filled from the reply's map and handed to the next screen under "install_uuid"; it stays
     * empty if no successful reply arrived.
     */
    private String installUUID = "";


    @Override
    public Object setLayout() {
        return R.layout.delegate_install_bcd_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The barcode comes from the shared static Constant.installBcd, so it must be set before
        // this screen is opened.
        installBcdNameTv.setText("电子二维码："+ Constant.installBcd);

        checkInstallBcdInfo();
    }

    private void checkInstallBcdInfo() {
        // The stored user info must be JSON with an "id" field; its value is sent as custId
        // together with the barcode.
        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        JSONObject params = new JSONObject();
        params.put("custId", custId);
        params.put("prodBarcode", Constant.installBcd);

        HttpUtil.http("installRecord/verifyInstallProd", params.toString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("ttt", "onSuccess(), response = "+response);
                        // The confirm button is made visible on both outcomes, so the user always
                        // has a way to continue or retry.
                        confirmBtn.setVisibility(View.VISIBLE);
                        refeshInstallBcdInfo(response);
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("ttt", "onError(), code = "+code+", msg = "+msg);
                        // The error path does not touch token, so on a first load it stays -1 and
                        // confirm leads back to the scanner.
                        confirmBtn.setVisibility(View.VISIBLE);
                        showErrorInfo(msg);
                    }
                },
                getContext()
        ).post();
    }

    private void refeshInstallBcdInfo(String response) {
        InstRtnExchgeInfo ire = JSON.parseObject(response.toString(), InstRtnExchgeInfo.class);

        // Reads the UUID from the reply's map before the switch, so cases 5 and 6 can forward it
        // at once.
        installUUID = ire.getMap().getUUID();

        String providesOrangazation = ire.getMsg();
        token = ire.getToken();

        Log.d("ttt", "refeshInstallBcdInfo(), installUUID = "+ installUUID);

        // Each case sets the message and the confirm label. For example, token 3 shows the owning
        // organisation, labels confirm NEXT_STEP and reveals cancel; a later confirm click opens
        // the customer-info screen. Unlisted codes change nothing, and clickConfirmBtn also
        // ignores them.
        switch (token) {
            case 0:
                installBcdInfoTv.setText("服务器异常，请稍后再试！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 1:
                installBcdInfoTv.setText("该电子二维码不存在，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 2:
                installBcdInfoTv.setText("该设备归属于" + providesOrangazation + "，您无权安装！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 3:
                installBcdInfoTv.setText("该设备归属于"+ providesOrangazation +"，请先与上级渠道商沟通好后才能安装！");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 4:
                installBcdInfoTv.setText("该设备归属于恒远总公司，您无权安装！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 5:
            case 6:
                goToInstallCstmInfoDelegate();
                break;
            case 7:
                installBcdInfoTv.setText("该设备归属于电商渠道，确定进行安装？");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 8:
                installBcdInfoTv.setText("该设备归属异常，请确认电子二维码是否正确或与上级渠道商沟通。");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 9:
                installBcdInfoTv.setText("该设备归属于"+ providesOrangazation +"，您无权安装！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 10:
                installBcdInfoTv.setText("该设备已出售，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 11:
                installBcdInfoTv.setText("该设备为库存机，由终端服务商承诺质保期。");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showErrorInfo(String errorMsg) {
        // A null or blank message falls back to the plain retry text; otherwise the server message
        // gets the retry suffix.
        if (errorMsg!=null && !errorMsg.trim().equals("")) {
            installBcdInfoTv.setText(errorMsg+"。请重新输入！");
        } else {
            installBcdInfoTv.setText("请重新输入！");
        }

        confirmBtn.setText(INPUT_AGAIN);
    }

    @OnClick(R.id.btn_install_bcd_confirm)
    void clickConfirmBtn(){
        // These are the INPUT_AGAIN cases of the switch plus the initial -1. The screen is popped
        // before the scanner starts, so the scanner takes its place.
        if (token == 0 || token == 1 || token == 2 || token == 4 || token == 8 || token == 9 || token == 10 || token == -1) {
            getSupportDelegate().pop();
            startScanWithCheck(this, new InstallScannerDelegate());
        } else if (token == 3 || token == 7 || token == 11) {
            goToInstallCstmInfoDelegate();
        }
    }

    @OnClick(R.id.btn_install_bcd_cancel)
    void clickCancelBtn(){
        getSupportDelegate().pop();
    }

    @OnClick(R.id.img_btn_back)
    void clickBack(){
        getSupportDelegate().pop();
    }

    /**
     * Passes installUUID through the fragment arguments under "install_uuid" for the customer-info
     * screen.
     */
    private void goToInstallCstmInfoDelegate() {
        InstallCstmInfoDelegate installCstmInfoDelegate = new InstallCstmInfoDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("install_uuid", installUUID);
        installCstmInfoDelegate.setArguments(bundle);
        startScanWithCheck(InstallBcdInfoDelegate.this, installCstmInfoDelegate);
    }
}
