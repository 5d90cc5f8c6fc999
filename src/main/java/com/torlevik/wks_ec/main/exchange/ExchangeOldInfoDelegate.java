/*
 * Shows the result of checking a scanned old-device barcode before an exchange, then sends the
 * user to the next scan. When the view is bound, the barcode in Constant.exchgeOldBcd is shown and
 * posted with the logged-in customer id to exchange/verifyOldProd. The token in the reply sets the
 * message, the confirm button's label and whether cancel appears. The same token field is -1 until
 * a reply is parsed, and it later steers clickConfirmBtn: re-enter results pop this screen and
 * reopen the old-device scanner, and proceed results open the new-device scanner. The confirm
 * button is only made visible once the request has answered.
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
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;

/**
 * 显示旧机电子二维码信息界面
 */
public class ExchangeOldInfoDelegate extends LatteDelegate {

    private final String INPUT_AGAIN = "重新输入";
    private final String NEXT_STEP = "下一步";
    /**
     * Holds the last token from verifyOldProd. It stays -1 when the request fails or has not
     * answered yet, and clickConfirmBtn treats -1 like a re-enter result.
     */
    private int token = -1;

    @BindView(R.id.tv_exchge_old_bcd_name)
    TextView exchgeOldBcdNameTv = null;
    @BindView(R.id.tv_exchge_old_bcd_info)
    TextView exchgeOldBcdInfoTv = null;

    @BindView(R.id.btn_exchge_old_info_confirm)
    Button confirmBtn = null;
    @BindView(R.id.btn_exchge_old_info_cancel)
    Button cancelBtn = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_exchge_old_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        exchgeOldBcdNameTv.setText("旧机电子二维码：" + Constant.exchgeOldBcd);
        checkExchgeOldBcdInfo();
    }

    /**
     * Builds {custId, oldProdBarcode} from the stored user-info JSON and the shared barcode, then
     * posts it. The user info must hold an integer "id", because the Integer is unboxed into an
     * int.
     */
    private void checkExchgeOldBcdInfo() {
        String userInfo = AccountManager.getUserInfoJson();
        JSONObject userInfoObj = JSONObject.parseObject(userInfo);
        final int custId = userInfoObj.getInteger("id");

        JSONObject rootJson = new JSONObject();
        rootJson.put("custId", custId);
        rootJson.put("oldProdBarcode", Constant.exchgeOldBcd);

        HttpUtil.http("exchange/verifyOldProd", rootJson.toString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Log.d("ttt", "onSuccess(), response = " + response);
                refeshOldBcdInfo(response);

                // Token 9 (out of warranty) keeps confirm hidden, so only cancel can leave. Every
                // other reply shows confirm, including a token that no case below handles.
                if (token != 9)
                    confirmBtn.setVisibility(View.VISIBLE);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                showErrorInfo(msg);
                // After a failure the token is still -1, so pressing confirm restarts the
                // old-device scan.
                confirmBtn.setVisibility(View.VISIBLE);
            }
        }, getContext()).post();
    }

    /**
     * Parses the reply into InstRtnExchgeInfo, stores its map UUID in Constant.exchgeUUID and its
     * token in the field, then sets the texts for that token. Proceed cases (5, 10, 11, 12, 13)
     * label confirm 下一步 and show cancel. Re-enter cases (0, 1, 2, 3, 4, 6, 7, 8) label it 重新输入.
     * Example: token 10 with msg "X" shows 该设备由X售出，确定要进行换货？. A token outside these cases changes
     * no text. Any new token also needs a matching branch in clickConfirmBtn.
     */
    private void refeshOldBcdInfo(String json) {
        InstRtnExchgeInfo instExchgeInfo = JSON.parseObject(json.toString(), InstRtnExchgeInfo.class);
        Constant.exchgeUUID = instExchgeInfo.getMap().getUUID();

        String msg = instExchgeInfo.getMsg();
        token = instExchgeInfo.getToken();

        switch (token) {
            case 5:
            case 12:
                exchgeOldBcdInfoTv.setText("电子二维码输入成功！" + msg + "。");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 11:
                exchgeOldBcdInfoTv.setText("该设备由电商渠道售出，确定要进行换货？");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 10:
                exchgeOldBcdInfoTv.setText("该设备由" + msg + "售出，确定要进行换货？");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 13:
                exchgeOldBcdInfoTv.setText("该设备为库存机，建议置换同型号库存机给客户。");
                confirmBtn.setText(NEXT_STEP);
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 2:
            case 4:
            case 6:
                exchgeOldBcdInfoTv.setText("该设备还未出售，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 9:
                exchgeOldBcdInfoTv.setText("该设备已过保修期，无法进行换货!");
                cancelBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                exchgeOldBcdInfoTv.setText("该电子二维码不存在，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 7:
                exchgeOldBcdInfoTv.setText("该设备归属电商平台，请重新输入！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 8:
                exchgeOldBcdInfoTv.setText("该设备归属异常，请确认电子二维码是否正确或与上级渠道商沟通。");
                confirmBtn.setText(INPUT_AGAIN);
                break;
            case 0:
                exchgeOldBcdInfoTv.setText("服务器异常，请稍后再试！");
                confirmBtn.setText(INPUT_AGAIN);
                break;
        }
    }

    /**
     * A null or blank message falls back to the bare prompt. Relabelling confirm as a retry
     * matches the route that the -1 token takes in clickConfirmBtn.
     */
    private void showErrorInfo(String msg) {
        if (msg != null && !msg.trim().equals(""))
            exchgeOldBcdInfoTv.setText(msg + "。请重新输入！");
        else
            exchgeOldBcdInfoTv.setText("请重新输入！");

        confirmBtn.setText(INPUT_AGAIN);
    }

    @OnClick(R.id.btn_exchge_old_info_confirm)
    void clickConfirmBtn() {
        // This list must hold the same re-enter tokens as refeshOldBcdInfo, plus -1 for a failed
        // request. The screen is popped before the old-device scanner starts, so retries do not
        // stack info screens. Token 9 and unknown tokens match neither branch and do nothing.
        if (token == 8 || token == 7 || token == 0 || token == 1 || token == 2 || token == 3 || token == 4 || token == 6 || token == -1) {
            getSupportDelegate().pop(); //关闭当前fragment
            startScanWithCheck(this, new ExchangeScannerOldDelegate());
        } else if (token == 10 || token == 12 || token == 5 || token == 11 || token == 13) {
            // Proceed tokens leave this screen beneath the new-device scanner;
            // ExchangeResultDelegate later unwinds back to it.
            startScanWithCheck(this, new ExchangeScannerNewDelegate());
        }
    }

    @OnClick(R.id.btn_exchge_old_info_cancel)
    void clickCancelBtn() {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }
}
