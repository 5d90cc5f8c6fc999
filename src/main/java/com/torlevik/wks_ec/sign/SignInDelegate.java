/*
 * Signs a user in with account and password. onBindView wires the sign-in button and the
 * forgot-password link, and onClickSignIn checks the two fields and hands them to the static
 * signIn, which ForgetPasswordDelegate2 also calls after a reset. signIn posts the hashed password
 * and stores the result through AccountManager. Then, only if the host activity implements
 * ILauncherListener, it reports the SIGNED tag. Errors end in a toast carrying the server's
 * message. The fields are read only on click, so their content at that moment is what gets sent.
 */
package com.torlevik.wks_ec.sign;

import android.app.Activity;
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
import com.flj.latte.ui.launcher.ILauncherListener;
import com.flj.latte.ui.launcher.OnLauncherFinishTag;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

/**
 * 账号密码登录；成功后保存账号并通知宿主 Activity 已登录
 */
public class SignInDelegate extends LatteDelegate {

    private TextInputEditText mEtAccount = null;
    private TextInputEditText mEtPassword = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_sign_in;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mEtAccount = (TextInputEditText) rootView.findViewById(R.id.edit_sign_in_account);
        mEtPassword = (TextInputEditText) rootView.findViewById(R.id.edit_sign_in_password);
        rootView.findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSignIn();
            }
        });
        rootView.findViewById(R.id.tv_link_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes the first recovery step on top of this screen, which stays underneath on
                // the stack.
                getSupportDelegate().start(ForgetPasswordDelegate1.create(""));
            }
        });
    }

    private void onClickSignIn() {
        // Only the account is trimmed; the password is sent exactly as typed, spaces included.
        final String account = mEtAccount.getText().toString().trim();
        final String password = mEtPassword.getText().toString();
        // The account is checked before the password, so with both empty only the account prompt
        // appears.
        if (account.equals("")) {
            Toast.makeText(_mActivity, "请输入用户账号", Toast.LENGTH_SHORT).show();
            return;
        } else if (password.equals("")) {
            Toast.makeText(_mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        signIn(_mActivity, account, password);
    }

    /**
     * user/login（密码为 SHA-256），成功后保存账号，宿主切换到主页面
     */
    static void signIn(final Activity activity, String userName, String password) {
        final JSONObject object = new JSONObject();
        object.put("password", UpdatetPasswordDelegate.shaEncrypt(password));
        object.put("username", userName);
        HttpUtil.http("user/login", object.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Both the raw response and the request body, which carries the hashed password,
                // are handed to AccountManager.saveToken.
                AccountManager.saveToken(response, object.toJSONString());
                // A host that is not an ILauncherListener still gets the account saved, but no
                // navigation happens.
                if (activity instanceof ILauncherListener) {
                    ((ILauncherListener) activity).onLauncherFinish(OnLauncherFinishTag.SIGNED);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
                Toast.makeText(activity, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        }, activity).post();
    }
}
