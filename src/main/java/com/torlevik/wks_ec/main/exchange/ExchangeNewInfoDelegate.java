/*
 * Checks a scanned barcode for a new device during an exchange and shows the outcome. onBindView
 * displays the barcode from Constant.exchgeNewBcd, then posts it with the user's id and
 * Constant.exchgeUUID to exchange/verifyNewProd. A success reply is parsed into a token that picks
 * a message and the confirm button label, or moves straight on to the customer info step. An error
 * shows the server message instead. The token is shared with clickConfirmBtn, which uses it to
 * choose between scanning again and continuing.
 */
package com.torlevik.wks_ec.main.exchange;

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
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;

public class ExchangeNewInfoDelegate extends LatteDelegate {
    /**
     * Confirm button labels: the first leads back to scanning, the second on to the next step.
     */
    private final String INPUT_AGAIN = "重新输入";
    private final String NEXT_STEP = "下一步";

    /**
     * Stays -1 until a success reply arrives; while it is -1, including after an error, a confirm
     * click opens a new scan.
     */
    private int token = -1;

    @BindView(R2.id.tv_exchge_new_bcd_name)
    TextView exchgeNewBcdNameTv = null;

    @BindView(R2.id.tv_exchge_new_bcd_info)
    TextView exchgeNewBcdInfoTv = null;

    @BindView(R2.id.btn_exchge_new_info_confirm)
    Button confirmBtn = null;

    @BindView(R2.id.btn_exchge_new_info_cancel)
    Button cancelBtn = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_exchge_new_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        exchgeNewBcdNameTv.setText("新机电子二维码：" + Constant.exchgeNewBcd);
        checkExchgeNewBcdInfo();
    }

    private void checkExchgeNewBcdInfo() {
        // 向服务器校验新机电子二维码
        String userInfoStr = AccountManager.getUserInfoJson();
        // The customer id comes from the "id" field of the stored user JSON.
        int custId = JSONObject.parseObject(userInfoStr).getInteger("id");
        JSONObject jobject = new JSONObject();
        jobject.put("custId", custId);
        jobject.put("newProdBarcode", Constant.exchgeNewBcd);
        jobject.put("UUID", Constant.exchgeUUID);
        // The body carries custId, newProdBarcode and UUID; post sends it, and the result arrives
        // through exactly one of the two callbacks below.
        HttpUtil.http("exchange/verifyNewProd",
                jobject.toString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("ttt", "onSuccess(), response = " + response);
                        // The confirm button is shown on both outcomes, because both paths need it
                        // to move on, whether to rescan or to continue.
                        confirmBtn.setVisibility(View.VISIBLE);
                        refeshNewBcdInfo(response);
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                        confirmBtn.setVisibility(View.VISIBLE);
                        showErrorInfo(msg);
                    }
                },
                getContext()
        ).post();
    }


    /**
     * Maps the token in the reply to a message and a button action. Tokens 5 and 13 set the
     * next-step label and show cancel. Tokens 7 and 8 navigate at once. The other listed values
     * ask for a new barcode. A token outside 1 to 13 changes nothing on screen. Example: token 5
     * with msg "X" says the device belongs to X and that the upper channel should be consulted
     * first.
     */
    private void refeshNewBcdInfo(String str) {
        final InstRtnExchgeInfo newProdInfo = JSON.parseObject(str.toString(), InstRtnExchgeInfo.class);
        final String msg = newProdInfo.getMsg();
        // Kept in the field so that a later clickConfirmBtn acts on this same result.
        token = newProdInfo.getToken();
        switch (token) {
            case 1:
                exchgeNewBcdInfoTv.setText("该电子二维码不存在，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 2:
                exchgeNewBcdInfoTv.setText("不是同型号设备，请重新输入电子二维码！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 3:
            case 4:
                // Tokens 3 and 4 share one message, which names the owner taken from msg.
                exchgeNewBcdInfoTv.setText("该设备归属于" + msg + "，您无权换货！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 5:
                exchgeNewBcdInfoTv.setText("该设备归属于" + msg + "，请先与上级渠道商沟通好后才能换货！");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 6:
                exchgeNewBcdInfoTv.setText("该设备归属于示例总公司，您无权换货！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 7:
            case 8:
                // No message is shown for these tokens; the page pops and the customer info step
                // opens.
                goToExchgeCstmInfoDelegate();
                break;
            case 9:
                exchgeNewBcdInfoTv.setText("该设备归属于电商渠道，您无权换货！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 10:
                exchgeNewBcdInfoTv.setText("该设备归属异常，请确认电子二维码是否正确或与上级渠道商沟通。");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 11:
                exchgeNewBcdInfoTv.setText("该设备电子二维码与被换机相同，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 12:
                exchgeNewBcdInfoTv.setText("该设备已出售，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 13:
                exchgeNewBcdInfoTv.setText("该设备为库存机，由终端服务商承诺质保期。");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
        }
    }



    /**
     * A null or blank message yields only the retry prompt; otherwise the server message comes
     * first, followed by the prompt. token is left unchanged, so after an error with no earlier
     * reply it is still -1 and confirm leads to a rescan.
     */
    private void showErrorInfo(String errorMsg) {
        if (errorMsg==null || errorMsg.trim().equals("")) {
            exchgeNewBcdInfoTv.setText("请重新输入！");
        } else {
            exchgeNewBcdInfoTv.setText(errorMsg + "。请重新输入！");
        }

        confirmBtn.setText(INPUT_AGAIN);
    }

    @OnClick(R2.id.btn_exchge_new_info_confirm)
    void clickConfirmBtn() {
        // Each token that sets the input-again label, plus -1, pops this page and opens the
        // scanner again.
        if (token==1 || token==2 || token==3 || token==4 ||
                token==6 || token==9 || token==10 || token==11 || token==12 || token==-1) {
            getSupportDelegate().pop();
            startScanWithCheck(this, new ExchangeScannerNewDelegate());
        } else if (token == 5 || token == 13) {
            goToExchgeCstmInfoDelegate();
        }
    }

    @OnClick(R2.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

    private void goToExchgeCstmInfoDelegate() {
        // This page is popped before the next one starts, so it does not stay beneath it.
        getSupportDelegate().pop();
        startScanWithCheck(this, new ExchgeCstmInfoDelegate());
    }

}
