/*
 * Second step of password recovery: the user types a new password twice, and on OK the screen
 * checks it and posts it with the phone and account passed in through create. On success it signs
 * straight in with the new password through SignInDelegate.signIn. Build it with create, since
 * onClickOK reads both values back from the arguments bundle. A server failure shows a toast with
 * the server's message and leaves the screen open.
 */
package com.torlevik.wks_ec.sign;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

/**
 * 找回密码第二步：设置新密码，成功后用新密码登录
 */
public class ForgetPasswordDelegate2 extends LatteDelegate {

    private TextInputEditText mEtNewPwd = null;
    private TextInputEditText mEtReNewPwd = null;

    /**
     * The keys "phone" and "username" are the ones onClickOK reads back; renaming one side alone
     * makes getString return null for that value.
     */
    public static ForgetPasswordDelegate2 create(String phone, String account) {
        final Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("username", account);
        final ForgetPasswordDelegate2 delegate = new ForgetPasswordDelegate2();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_forget_pwd2;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mEtNewPwd = (TextInputEditText) rootView.findViewById(R.id.edit_pwd);
        mEtReNewPwd = (TextInputEditText) rootView.findViewById(R.id.edit_re_pwd);
        rootView.findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().pop();
            }
        });
        rootView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOK();
            }
        });
    }

    private void onClickOK() {
        final String phone = getArguments().getString("phone");
        final String username = getArguments().getString("username");
        // The new password is not trimmed, so leading or trailing spaces count toward its length
        // and must also match in the second field.
        final String mNewPwd = mEtNewPwd.getText().toString();
        final String mReNewPwd = mEtReNewPwd.getText().toString();
        // Checks run in order and stop at the first failure: empty, then fewer than 8 characters,
        // then a mismatch. For example "short" (5 characters) stops at the length check even when
        // the second field is empty.
        if (mNewPwd.equals("")) {
            Toast.makeText(_mActivity, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (mNewPwd.length() < 8) {
            Toast.makeText(_mActivity, "密码至少8位数字、字母或符号的组合", Toast.LENGTH_SHORT).show();
            return;
        } else if (!mNewPwd.equals(mReNewPwd)) {
            Toast.makeText(_mActivity, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        final JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("newPwd", mNewPwd);
        object.put("username", username);
        // The new password goes to updatePwd as typed; only the sign-in that follows passes it
        // through shaEncrypt.
        HttpUtil.http("updateuser/updatePwd", object.toString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(_mActivity, "修改密码成功", Toast.LENGTH_SHORT).show();
                SignInDelegate.signIn(_mActivity, username, mNewPwd);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
                Toast.makeText(_mActivity, "修改密码失败" + msg, Toast.LENGTH_SHORT).show();
            }
        }).post();
    }
}
