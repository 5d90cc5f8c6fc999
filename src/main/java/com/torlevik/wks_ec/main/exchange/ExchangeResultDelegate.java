/*
 * Submits an exchange and shows its result. The JSON passed in the "exchange_json" argument is
 * posted to exchange/addExchangeGoods. Token 1 in the reply shows the success title, step-by-step
 * instructions and a warranty link, while token 0 or an error shows a failure text. The token then
 * decides how the screen closes: on success the shared exchange image list is cleared and the
 * stack is unwound through ExchangeOldInfoDelegate; otherwise only this screen closes and
 * Constant.isClickConfirmBtn is set. Closing by the confirm or back button goes through
 * closeDelegate, and onDestroy repeats the same cleanup only when neither was used.
 */
package com.torlevik.wks_ec.main.exchange;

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
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.nui.multiphotopicker.util.IntentConstants;

/**
 * 显示交换结果的界面
 */
public class ExchangeResultDelegate extends LatteDelegate {

    /**
     * Stays -1 until a reply is parsed, and also after an error, in which case the screen closes
     * like a failure.
     */
    private int token = -1;

    @BindView(R.id.tv_exchge_result_info_title)
    TextView exchangeResultTitleTv = null;

    @BindView(R.id.tv_exchge_result_info)
    TextView exchangeResultTv = null;

    @BindView(R.id.btn_exchge_result_confirm)
    Button confirmBtn = null;

    @BindView(R.id.tv_exchge_check_warranty)
    TextView checkWarrantyTv = null;

    /**
     * Set by closeDelegate so that onDestroy does not repeat the cleanup and pop a second time.
     */
    private boolean isClickCloseDelegate = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_exchange_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The arguments must carry "exchange_json"; its text is sent to the server unchanged.
        Bundle mArgs = getArguments();
        displayExchangeResult(mArgs.get("exchange_json").toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reached when the screen goes away by some route other than the confirm or back button.
        // The same two outcomes as in closeDelegate apply.
        if (!isClickCloseDelegate) {
            if (token == 1) { //清空图片列表
                IntentConstants.exchangeImgList.clear();

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // On success the whole exchange flow is unwound, back to and including the
                // old-info screen. This assumes that screen was added to the back stack under its
                // class name. Queued: this runs inside the pop that destroys this screen.
                fragmentManager.popBackStack(ExchangeOldInfoDelegate.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else
                Constant.isClickConfirmBtn = true;
        }
    }

    private void displayExchangeResult(String json) {
        HttpUtil.http("exchange/addExchangeGoods", json, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Log.d("ttt", "onSuccess(), response = " + response);
                showSuccessInfo(response);
                confirmBtn.setVisibility(View.VISIBLE);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                showErrorInfo(msg);
                confirmBtn.setVisibility(View.VISIBLE);
            }
        }, getContext()).post();
    }

    /**
     * Token 1 builds the four-step instruction text from the new and old barcodes in Constant and
     * the reply's prodSn. Token 0 shows a retry message, and any other token leaves the text
     * unchanged. The map is read before the switch, so every reply must carry one.
     */
    private void showSuccessInfo(String json) {
        InstRtnExchgeInfo instExchgeInfo = JSON.parseObject(json.toString(), InstRtnExchgeInfo.class);
        token = instExchgeInfo.getToken();
        String newDeviceName = instExchgeInfo.getMap().getProdSn();
        switch (token) {
            case 1:
                exchangeResultTv.setText("1. 电子二维码为" + Constant.exchgeNewBcd + "的" + newDeviceName
                        + "已安装成功，请重新绑定客户手机；\n" + "2. 请按《交车流程》要求重新完成相关设置；\n" + "3. 退回电子二维码为"
                        + Constant.exchgeOldBcd + "的" + newDeviceName + "并解除绑定客户手机；\n"
                        + "4. 请将退回的产品整理入库，及时发回给渠道服务商。");

                exchangeResultTitleTv.setVisibility(View.VISIBLE); //显示换货成功提示
                checkWarrantyTv.setVisibility(View.VISIBLE);
                break;
            case 0:
                exchangeResultTv.setText("换货失败，请稍后再试！");
                break;
        }
    }

    private void showErrorInfo(String msg) {
        if (msg != null && !msg.trim().equals(""))
            exchangeResultTv.setText("换货失败！" + msg + "。");
        else
            exchangeResultTv.setText("换货失败！");
    }

    @OnClick(R.id.btn_exchge_result_confirm)
    void clickConfirmBtn() {
        closeDelegate();
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        closeDelegate();
    }

    /**
     * On success popBackStackImmediate pops at once, back to and including the old-info screen,
     * which was added under its class name. This screen is removed along with it. Failures pop
     * only this screen.
     */
    private void closeDelegate() {
        isClickCloseDelegate = true;

        //清空图片列表
        if (token == 1) {
            IntentConstants.exchangeImgList.clear();

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.popBackStackImmediate(ExchangeOldInfoDelegate.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            getSupportDelegate().pop();//关闭当前fragment
            Constant.isClickConfirmBtn = true;
        }
    }

    /**
     * Points the warranty lookup at the new barcode and clears the images before opening the
     * warranty screen. isClickCloseDelegate is left false here.
     */
    @OnClick(R.id.tv_exchge_check_warranty)
    void checkExchgeWarrantyInfo() {
        Constant.warrantyBcd = Constant.exchgeNewBcd;

        IntentConstants.exchangeImgList.clear();
        getSupportDelegate().start(WarrantyInfoDelegate.create(""));
    }
}
