/*
 * Submits a product return and shows its outcome. onBindView posts the "return_json" argument to
 * terminal/addReturnGoods; a reply is parsed and its token kept, an error shows its message, and
 * either way the confirm button is made visible. Closing through the confirm or back button, or
 * being destroyed without them, then decides navigation from the token: 1 pops the return flow
 * down through ReturnBcdInfoDelegate, any other value sets Constant.isClickConfirmBtn again, with
 * closeDelegate also popping just this screen.
 */
package com.torlevik.wks_ec.main.returns;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;

public class ReturnResultDelegate extends LatteDelegate {

    /**
     * Stays -1 until a reply is parsed; an error callback leaves it at -1, so closing then follows
     * the failure path.
     */
    private int token = -1;

    @BindView(R2.id.tv_return_result_info_title)
    TextView returnResultTitleTv = null;

    @BindView(R2.id.tv_return_result_info)
    TextView returnResultTv = null;

    @BindView(R2.id.btn_return_result_confirm)
    Button confirmBtn = null;

    /**
     * Set by closeDelegate so that onDestroy does not repeat the navigation closeDelegate has
     * already done.
     */
    private boolean isClickCloseDelegate = false;

    @Override
    public Object setLayout() {

        return R.layout.delegate_return_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {

        // Requires a "return_json" argument; the request starts as soon as the view is bound.
        displayReturnResult(getArguments().get("return_json").toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!isClickCloseDelegate) {

            // After a successful return the whole return flow is removed (queued: this runs inside
            // the pop that destroys this screen); otherwise the confirm button on the previous
            // screen is enabled again.
            if (token == 1){

                getActivity().getSupportFragmentManager().popBackStack(ReturnBcdInfoDelegate.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {

                Constant.isClickConfirmBtn = true;
            }
        }
    }

    private void displayReturnResult(String json) {

        HttpUtil.http("terminal/addReturnGoods",
                json,
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        Log.d("ttt", "onSuccess(), response = " + response);
                        showSuccessInfo(response);

                        confirmBtn.setVisibility(View.VISIBLE);
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                        showErrorInfo(msg);

                        confirmBtn.setVisibility(View.VISIBLE);
                    }
                },
                getContext()).post();
    }

    private void showSuccessInfo(String response) {

        InstRtnExchgeInfo bindInfo = JSON.parseObject(response.toString(), InstRtnExchgeInfo.class);

        token = bindInfo.getToken();
        // A response without a map (a failure) leaves prodSn null.
        String prodSn = bindInfo.getMap() == null ? null : bindInfo.getMap().getProdSn();

        // Token 0 shows a failure text; 1 shows a success text with the barcode and prodSn and
        // reveals the title; any other value leaves the text as the layout had it.
        switch (token) {
            case 0:
                returnResultTv.setText("退货失败，请稍后再试！");
                break;
            case 1:
                String returnSuccessTip = "1. 电子二维码为" + Constant.returnBcd + "的" + prodSn + "已完成退货并解除绑定客户手机，质保失效；\n2. 请检查该产品及其配件，整理入库。";
                returnResultTv.setText(returnSuccessTip);
                returnResultTitleTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showErrorInfo(String msg){

        // Null, empty or whitespace-only messages give the bare failure text; otherwise the
        // message is appended followed by a full stop.
        if (msg == null || msg.trim().equals("")){
            returnResultTv.setText("退货失败！");
        }else {
            returnResultTv.setText("退货失败！" + msg + "。");
        }
    }

    @OnClick(R2.id.btn_return_result_confirm)
    void clickConfirmBtn() {
        closeDelegate();
    }

    @OnClick(R2.id.img_btn_back)
    void clickBack() {
        closeDelegate();
    }

    private void closeDelegate() {
        isClickCloseDelegate = true;
        // Token 1 removes the whole flow at once; the flag set above keeps onDestroy from queuing
        // the same pop again.
        if (token == 1){

            getActivity().getSupportFragmentManager().popBackStackImmediate(ReturnBcdInfoDelegate.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {

            getSupportDelegate().pop();
            // Lets the previous screen submit again, since the return did not succeed.
            Constant.isClickConfirmBtn = true;
        }
    }
}
