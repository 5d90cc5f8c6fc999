/*
 * Shows the outcome of an install registration. On bind it posts the JSON passed in the arguments
 * to the server and fills the result texts from the reply; later it routes the user onward or
 * back. The reply's token drives what leaving does. With token 1, leaving clears the install image
 * list and pops back past InstallBcdInfoDelegate. With any other token, leaving pops only this
 * screen and sets Constant.isClickConfirmBtn. Leaving happens either through closeDelegate() from
 * the confirm or back button, or through onDestroy() when the screen goes some other way, and
 * isClickCloseDelegate keeps the two from both acting.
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
import com.torlevik.wks_ec.main.ReturnShareImgDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.nui.multiphotopicker.util.IntentConstants;

public class InstallResultDelegate extends LatteDelegate {

    @BindView(R.id.tv_install_result_info_title)
    TextView installResultTitleTv = null;
    @BindView(R.id.tv_install_result_info)
    TextView installResultTv = null;
    @BindView(R.id.tv_install_barcode)
    TextView installBarcode = null;
    @BindView(R.id.btn_install_result_confirm)
    Button confirmBtn = null;
    @BindView(R.id.tv_check_warranty)
    TextView checkWarrantyTv = null;
    @BindView(R.id.tv_check_sum)
    TextView checkSumTv = null;
    /**
     * Holds the reply's map object as JSON text only when its recordStatus is 0. Otherwise it
     * stays empty and is passed empty to ReturnShareImgDelegate.
     */
    String jsonObjectMapS="";

    /**
     * -1 until a success reply arrives, then whatever token that reply carried. closeDelegate()
     * and onDestroy() compare it with 1.
     */
    private int token = -1;
    /**
     * Set by closeDelegate() so that onDestroy(), run when that pop destroys this screen, neither
     * clears the list nor pops a second time.
     */
    private boolean isClickCloseDelegate = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // When the arguments carry no install_json entry, nothing is sent, so the result texts and
        // the confirm button stay as the layout left them.
        if (getArguments().get("install_json") != null) {
            displayInstallResult(getArguments().get("install_json").toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reached when the screen is destroyed without the confirm or back button. It does the
        // same work as closeDelegate() for the current token.
        if (!isClickCloseDelegate) {
            if (token == 1) {
                IntentConstants.installImgList.clear();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so InstallBcdInfoDelegate itself is removed
                // along with everything above it. Queued: this runs inside the pop that destroys
                // this screen, and a nested immediate pop throws.
                getActivity().getSupportFragmentManager().popBackStack(InstallBcdInfoDelegate.class.getName(), 1);
            } else {
                Constant.isClickConfirmBtn = true;
            }
        }
    }

    private void displayInstallResult(String json) {
        // Both callbacks show the confirm button after filling the texts, so the user can leave
        // whichever way the request ends.
        ISuccess isSuccess = new ISuccess() {

            @Override
            public void onSuccess(String response) {
                Log.d("ttt", "onSuccess(), response = " + response);
                showSuccessInfo(response);
                // 显示按钮
                confirmBtn.setVisibility(View.VISIBLE);
            }
        };

        IError iError = new IError() {
            @Override
            public void onError(int code, String msg) {
                Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                showErrorInfo(msg);
                // 显示按钮
                confirmBtn.setVisibility(View.VISIBLE);
            }
        };

        // The POST body is the argument JSON string, sent unchanged.
        HttpUtil.http("installRecord/addInstallRegister", json, isSuccess, iError, getContext()).post();
    }

    private void showSuccessInfo(String json) {
        // A token outside 0 and 1 matches no case and leaves the text unchanged. A reply without
        // "map" leaves prodSn null.
        InstRtnExchgeInfo infos = JSON.parseObject(json.toString(), InstRtnExchgeInfo.class);
        token = infos.getToken();
        String prodSn = infos.getMap() == null ? null : infos.getMap().getProdSn();
        switch (token) {
            case 0:
                installBarcode.setText("安装失败，请稍后再试！");
                checkSumTv.setVisibility(View.GONE);
                break;
            case 1:
                String barcode = Constant.installBcd + "\n生成电子质保卡成功";
                installBarcode.setText(barcode);
                installResultTv.setText("       1. 指导客户绑定【智者行天下】微信公众号，激活微信互联功能。\n       " +
                        "2. 指导客户下载安装【车智享】，并在【车智享】中与车主确认质保。\n       " +
                        "3. 按《交车流程》要求完成相关设置，指导车主使用【智者行天下】智能安全行车系统。");
                installResultTitleTv.setVisibility(View.VISIBLE);

                // The raw reply is parsed a second time to read recordStatus from map. Only
                // recordStatus "0" stores the map for the share screen and reveals checkSumTv.
                JSONObject jsonObject= JSONObject.parseObject(json).getJSONObject("map");
                if(jsonObject!=null&&jsonObject.getString("recordStatus")!=null&&jsonObject.getString("recordStatus").equals("0")){
                    jsonObjectMapS=jsonObject.toJSONString();
                    AccountManager.saveReturnShareImg(jsonObjectMapS);
                    checkSumTv.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    private void showErrorInfo(String msg) {
        // A null or blank message shows only the failure prefix. Otherwise the message is appended
        // after the prefix and closed with a full stop.
        if (msg == null || msg.trim().equals("")) {
            String barcode = "安装失败！";
            installResultTv.setText(barcode);
        } else {
            String barcode = "安装失败！" + msg + "。";
            installResultTv.setText(barcode);
        }
    }

    @OnClick(R.id.btn_install_result_confirm)
    void clickConfirmBtn() {
        closeDelegate();
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        closeDelegate();
    }

    /**
     * With token 1, flag 1 pops InstallBcdInfoDelegate together with everything above it. This
     * runs from a click rather than inside a pop, so the immediate form can be used here.
     */
    private void closeDelegate() {
        isClickCloseDelegate = true;
        if (token == 1) {
            IntentConstants.installImgList.clear();
            getActivity().getSupportFragmentManager().popBackStackImmediate(InstallBcdInfoDelegate.class.getName(), 1);
        } else {
            getSupportDelegate().pop();
            Constant.isClickConfirmBtn = true;
        }
    }

    @OnClick(R.id.tv_check_warranty)
    void checkInstallWarrantyInfo() {
        // Both check actions copy the install barcode into Constant.warrantyBcd before starting
        // the next screen, which can then read it from Constant. The argument passed here is an
        // empty string.
        Constant.warrantyBcd = Constant.installBcd;
        getSupportDelegate().start(WarrantyInfoDelegate.create(""));
    }

    @OnClick(R.id.tv_check_sum)
    void checkInstallSum() {
        Constant.warrantyBcd = Constant.installBcd;
        // jsonObjectMapS is still empty unless the reply had recordStatus 0, which is the only
        // case in which this delegate makes checkSumTv visible.
        getSupportDelegate().start(ReturnShareImgDelegate.create(jsonObjectMapS,""));

    }
}
