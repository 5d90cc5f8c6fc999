/*
 * Checks a product barcode for return and shows the outcome. onBindView shows the code held in
 * Constant.returnBcd and posts it, with the user's id, to the verifyReturnProd endpoint. A success
 * response is parsed into a status token that picks a message and the confirm button's label, or
 * moves on to the customer-info screen. The token field is shared with the confirm handler, which
 * uses it to choose between scanning again and just closing. Until a success response arrives,
 * token stays -1.
 */
package com.torlevik.wks_ec.main.returns;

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
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;
import com.dordera.app.R;

public class ReturnBcdInfoDelegate extends LatteDelegate {
    private final String INPUT_AGAIN = "重新输入";
    private final String CANCEL = "取 消";

    @BindView(R.id.tv_return_bcd_name)
    TextView returnBcdNameTv = null;
    @BindView(R.id.tv_return_bcd_info)
    TextView returnBcdInfoTv = null;
    @BindView(R.id.btn_return_bcd_confirm)
    Button confirmBtn = null;

    /**
     * -1 means no success response yet, and it is also what remains after an error response; the
     * confirm handler treats it as a retry case.
     */
    private int token = -1;
    /**
     * Filled from the success response and passed to ReturnCstmInfoDelegate under the key
     * "return_uuid".
     */
    private String returnUUID = "";
    
    @Override
    public Object setLayout() {
        return com.torlevik.wks_ec.R.layout.delegate_return_bcd_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        returnBcdNameTv.setText("电子二维码：" + Constant.returnBcd);
        checkReturnBcdInfo();
    }

    /**
     * Expects a stored user JSON with an integer id; the request body carries custId and
     * prodBarcode.
     */
    private void checkReturnBcdInfo() {
        int userId = 0;
        JSONObject userJson = JSONObject.parseObject(AccountManager.getUserInfoJson());
        userId = userJson.getInteger("id");

        JSONObject reqJson = new JSONObject();
        reqJson.put("custId", userId);
        reqJson.put("prodBarcode", Constant.returnBcd);
        HttpUtil.http("terminal/verifyReturnProd", reqJson.toString(),
                new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Log.d("ttt", "onSuccess(), response = " + response);
                // The confirm button is made visible on both outcomes, so it appears only once the
                // server has answered.
                confirmBtn.setVisibility(View.VISIBLE);
                refeshReturnBcdInfo(response);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                confirmBtn.setVisibility(View.VISIBLE);
                showErrorInfo(msg);
            }
        }, getContext()).post();
    }

    private void refeshReturnBcdInfo(String response) {
        // Takes the UUID from the response's map, the message text (used as the retailer name for
        // token 10) and the token.
        InstRtnExchgeInfo instRtnExchgeInfo = JSON.parseObject(response.toString(), InstRtnExchgeInfo.class);
        returnUUID = instRtnExchgeInfo.getMap().getUUID();
        String curRetailerName = instRtnExchgeInfo.getMsg();
        token = instRtnExchgeInfo.getToken();
        Log.d("ttt", "refeshReturnBcdInfo(), returnUUID = " + returnUUID);
        // Tokens 5 and 12 leave the text as it is and open the customer-info screen. Tokens 9 and
        // 10 label the button with CANCEL, and every other listed token labels it with
        // INPUT_AGAIN. An unlisted token changes nothing. For example, token 10 with msg "X" shows
        // that the device was sold by X.
        switch (token) {
            case 0:
                returnBcdInfoTv.setText("服务器异常，请稍后再试！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 1:
                returnBcdInfoTv.setText("该电子二维码不存在，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                returnBcdInfoTv.setText("该设备还未出售，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 5:
            case 12:
                goToReturnCstmInfoDelegate();
                break;
            case 7:
                returnBcdInfoTv.setText("该设备归属电商平台，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 8:
                returnBcdInfoTv.setText("该设备归属异常，请确认电子二维码是否正确或与上级渠道商沟通！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 9:
                returnBcdInfoTv.setText("该设备已过保修期，无法进行退货！");
                confirmBtn.setText(CANCEL);
                break;
            case 10:
                returnBcdInfoTv.setText("该设备由" + curRetailerName + "售出，请前往该门店处理退货问题！");
                confirmBtn.setText(CANCEL);
                break;
            case 11:
                returnBcdInfoTv.setText("该设备由电商渠道售出，您无权退货！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            default:
                break;
        }
    }

    /**
     * A null, blank or whitespace-only message falls back to the bare prompt; otherwise the server
     * text comes first, so msg "abc" shows "abc。请重新输入！".
     */
    private void showErrorInfo(String msg) {
        if (msg == null || msg.trim().equals(""))
            returnBcdInfoTv.setText("请重新输入！");
        else
            returnBcdInfoTv.setText(msg + "。请重新输入！");
        confirmBtn.setText(INPUT_AGAIN);
    }

    // 界面按钮点击事件
    @OnClick(R.id.btn_return_bcd_confirm)
    void clickConfirmBtn() {
        // These tokens are the cases that set INPUT_AGAIN, plus -1 for the error path; they pop
        // this screen and open a new scanner. Tokens 9 and 10 only pop. For 5 and 12 the click
        // does nothing, since those tokens have already moved to the next screen.
        if (token == 0 || 
                token == 1 || 
                token == 2 || 
                token == 3 || 
                token == 4 || 
                token == 6 || 
                token == 7 || 
                token == 8 || 
                token == 11 || 
                token == -1) {
            getSupportDelegate().pop();
            startScanWithCheck(this, new ReturnScannerDelegate());
        } else if (token == 9 || 
                token == 10) {
            getSupportDelegate().pop();
        }
    }

    // 跳转到 ReturnCstmInfoDelegate
    private void goToReturnCstmInfoDelegate() {
        // Hands the UUID over through arguments; refeshReturnBcdInfo sets returnUUID before it
        // calls this method.
        ReturnCstmInfoDelegate delegate = new ReturnCstmInfoDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("return_uuid", returnUUID);
        delegate.setArguments(bundle);
        startScanWithCheck(this, delegate);
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }


}
