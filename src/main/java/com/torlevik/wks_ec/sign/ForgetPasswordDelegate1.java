/*
 * First step of password recovery. onClickGetCode needs an account and an 11-character phone
 * number; it asks the server to send an SMS code and, once the server succeeds, starts a 60-second
 * countdown on the code button. onClickNext checks the phone again and posts the phone and the
 * entered code for verification. On success it replaces this screen with ForgetPasswordDelegate2,
 * passing the phone and the account. Failures only show a toast, and the user stays on this
 * screen.
 */
package com.torlevik.wks_ec.sign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.animation.CountDownTimerUtils;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

public class ForgetPasswordDelegate1 extends LatteDelegate {

    @BindView(R2.id.et_sign_in_phone)
    TextInputEditText mEtPhoneNumber = null;

    @BindView(R2.id.et_code)
    TextInputEditText mEtCode = null;

    @BindView(R2.id.tv_get_code_1)
    TextView mBtCode = null;

    @BindView(R2.id.edit_sign_in_account)
    TextInputEditText mEtAccount = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_forget_pwd1;
    }

    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    /**
     * Puts the given password into the arguments under "oldPassWord" before returning the new
     * screen.
     */
    public static ForgetPasswordDelegate1 create(String password) {
        final Bundle args = new Bundle();
        args.putString("oldPassWord", password);
        final ForgetPasswordDelegate1 delegate = new ForgetPasswordDelegate1();
        delegate.setArguments(args);
        return delegate;
    }

    @OnClick(R2.id.btn_sign_in_next)
    void onClickNext() {

        final String userPhoneNumber = mEtPhoneNumber.getText().toString();
        final String userCode = mEtCode.getText().toString();

        // The phone number is checked only for being empty and for having exactly 11 characters.
        if (userPhoneNumber.equals("")) {
            Toast.makeText(_mActivity, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (userPhoneNumber.length() != 11) {
            Toast.makeText(_mActivity, "手机号输入有误", Toast.LENGTH_SHORT).show();
        } else {

            // The account is read here so it can be passed to the next step.
            final String mAccountS = mEtAccount.getText().toString();
            JSONObject obj = new JSONObject();
            obj.put("phone", userPhoneNumber);
            obj.put("vcode", userCode);

            // Success pops this screen before starting step two, so pressing back from step two
            // does not return here.
            HttpUtil.http("updateuser/checkVcode", obj.toString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response);
                    getSupportDelegate().pop();
                    getSupportDelegate().start(ForgetPasswordDelegate2.create(userPhoneNumber, mAccountS));
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LatteLogger.e("cd", "code=" + code + msg);
                    // Every failure shows the same wrong-code toast; the server's code and message
                    // are only logged.
                    Toast.makeText(_mActivity, "验证码错误", Toast.LENGTH_SHORT).show();
                }
            }).post();
        }

    }

    @OnClick(R2.id.tv_get_code_1)
    void onClickGetCode() {
        final String mAccount = mEtAccount.getText().toString();
        // Sending a code needs the account first, and the phone checks follow the same rules as
        // onClickNext.
        if (mAccount.equals("")) {
            Toast.makeText(_mActivity, "请输入用户账号", Toast.LENGTH_SHORT).show();
        } else {
            final String userPhoneNumber = mEtPhoneNumber.getText().toString();
            if (userPhoneNumber.equals("")) {
                Toast.makeText(_mActivity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (userPhoneNumber.length() != 11) {
                Toast.makeText(_mActivity, "手机号输入有误", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject obj = new JSONObject();
                obj.put("phone", userPhoneNumber);
                obj.put("username", mAccount);
                HttpUtil.http("updateuser/sendSms", obj.toString(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // Counts down 60000 ms in 1000 ms ticks on the code button, which is 60
                        // updates. It starts only after the server accepts, so a failed request
                        // leaves the button as it was.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mBtCode, 60000, 1000);
                        mCountDownTimerUtils.start();
                        JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(response);
                        // Shows the message from the response's map object.
                        Toast.makeText(_mActivity, "" + json.getJSONObject("map").getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code=" + code + msg);
                        // A failed send shows the server's message after the fixed prefix.
                        Toast.makeText(_mActivity, "获取失败，" + msg, Toast.LENGTH_SHORT).show();
                    }
                }).post();
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }

}
