/*
 * Lets a user reset their password by phone verification and then signs them straight back in with
 * the new password. The username comes in through the arguments Bundle from create; the phone,
 * code and password come from the bound text fields. The get-code button posts to
 * updateuser/sendSms. The OK button runs a strict chain: updateuser/checkVcode, then
 * updateuser/updatePwd only on its success, then onClickSignIn only on that success. A successful
 * login saves the token, sends the local "com.provider.onpop" broadcast and pops this screen.
 */
package com.torlevik.wks_ec.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.RestClient;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.animation.CountDownTimerUtils;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UpdatetPasswordDelegate extends LatteDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_update_pwd;
    }

    /**
     * View fields stay null until UpdatetPasswordDelegate_ViewBinding assigns them from the root
     * view, and its unbind resets them to null, so handlers must only run while bound.
     */
    @BindView(R2.id.edit_old_pwd)
    TextInputEditText mEtOldPwd = null;
    @BindView(R2.id.edit_pwd)
    TextInputEditText mEtNewPwd = null;
    @BindView(R2.id.edit_re_pwd)
    TextInputEditText mEtReNewPwd = null;
    @BindView(R2.id.btn_ok)
    AppCompatButton mBtOK=null;
    @BindView(R2.id.edit_phone_number)
    TextInputEditText mEtPhoneNumber=null;
    @BindView(R2.id.bt_get_code)
    TextView mBtCode=null;
    @BindView(R2.id.edit_code)
    TextInputEditText mEtCode=null;

    /**
     * The "username" key set here is read back by onClickGetCode and onClickOK, so the screen
     * should be built through this factory.
     */
    public static UpdatetPasswordDelegate create(String userName){
        // 创建一个Bundle携带数据
        Bundle args = new Bundle();
        args.putString("username", userName);

        final UpdatetPasswordDelegate delegate = new UpdatetPasswordDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @OnClick(R2.id.icon_back)
    void onClickBack(){
        // Any view in the window gives a usable token; the code field is used to hide the keyboard
        // before popping.
        final InputMethodManager imm=(InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(mEtCode.getWindowToken(),0);
        }
        getSupportDelegate().pop();
    }
    @OnClick(R2.id.bt_get_code)
    void onClickGetCode(){
        String username=getArguments().getString("username");
        String phone=mEtPhoneNumber.getText().toString();
        // The phone is checked for empty first, then for an exact length of 11; a 10-character
        // entry gets the second message.
        if (phone.equals("")){
            Toast.makeText(_mActivity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }else if (phone.length() != 11){
            Toast.makeText(_mActivity, "手机号输入有误", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object=new JSONObject();
        object.put("phone",phone);
        object.put("username",username);
        // The request body is the JSON text {"phone": ..., "username": ...}.
        HttpUtil.http("updateuser/sendSms", object.toString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The 60 000 ms countdown with 1 000 ms ticks is driven on the get-code view,
                // giving 60 ticks. It starts before the response body is read.
                CountDownTimerUtils countDownTimerUtils=new CountDownTimerUtils(mBtCode,60*1000,1000);
                countDownTimerUtils.start();
                JSONObject result=JSONObject.parseObject(response);
                // Expects a nested "map" object carrying "msg" in the success body.
                JSONObject map=result.getJSONObject("map");
                String msg=map.getString("msg");
                Toast.makeText(_mActivity, ""+msg, Toast.LENGTH_SHORT).show();


            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd","code="+code+msg);
                Toast.makeText(_mActivity, "获取失败，"+msg, Toast.LENGTH_SHORT).show();

            }
        }).post();
    }
    @OnClick(R2.id.btn_ok)
    void onClickOK(){
        String username=getArguments().getString("username");
        final String userPhoneNumber=mEtPhoneNumber.getText().toString();
        final String code=mEtCode.getText().toString();
        // Checks run in a fixed order: phone empty, phone length, code empty, new password empty,
        // length under 8, mismatch. Only the first failure is shown, and no request is sent.
        if (userPhoneNumber.equals("")){
            Toast.makeText(_mActivity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }else if(userPhoneNumber.length() != 11){
            Toast.makeText(_mActivity, "手机号输入有误", Toast.LENGTH_SHORT).show();
            return;
        }else if (mEtCode.getText().toString().equals("")){
            Toast.makeText(_mActivity, "手机验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final String mNewPwd=mEtNewPwd.getText().toString();
        String mReNewPwd=mEtReNewPwd.getText().toString();
        if (mNewPwd.equals("")){
            Toast.makeText(_mActivity, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (mNewPwd.length()<8){
            Toast.makeText(_mActivity, "密码至少8位数字、字母或符号的组合", Toast.LENGTH_SHORT).show();
            return;
        }else if (!mNewPwd.equals(mReNewPwd)){
            Toast.makeText(_mActivity, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject object=new JSONObject();
        object.put("phone",userPhoneNumber);
        object.put("vcode",code);
        // The password update is nested in this success callback, so it is only sent after the
        // server accepts the phone and code.
        HttpUtil.http("updateuser/checkVcode", object.toString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject object=new JSONObject();
                object.put("phone",userPhoneNumber);
                // The new password is sent here as typed, while onClickSignIn sends its SHA-256
                // hex form.
                object.put("newPwd",mNewPwd);
                object.put("username",username);
                HttpUtil.http("updateuser/updatePwd", object.toString(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Toast.makeText(_mActivity, "修改密码成功", Toast.LENGTH_SHORT).show();
                        // Signs in with the same username and new password so the user need not
                        // log in again.
                        onClickSignIn(username,mNewPwd);
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd","code="+code+msg);
                        Toast.makeText(_mActivity, "修改密码失败"+msg, Toast.LENGTH_SHORT).show();
                    }
                }).post();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd","code="+code+msg);
                Toast.makeText(_mActivity, "手机验证码错误", Toast.LENGTH_SHORT).show();
            }
        }).post();


    }
    /**
     * Hashes the string's bytes with SHA-256 and returns the 32-byte digest as 64 lowercase hex
     * characters. Returns null if the platform lacks SHA-256.
     */
    public static String shaEncrypt(String strSrc) {
        byte[] bt = strSrc.getBytes();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(bt);
            strSrc = bytes2Hex(md.digest()); // to HexString
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return strSrc;
    }
    public static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            // The & 0xFF turns the signed byte into 0..255. Byte -1 becomes "ff" instead of
            // "ffffffff", and byte 10 becomes "a".
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            // Single-digit values get a leading zero, so "a" becomes "0a" and every byte gives
            // exactly two characters.
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }
    void onClickSignIn(final String userName, final String updatePwd){
        JSONObject object=new JSONObject();
        // The login body carries the hashed password; this object is also what is saved with the
        // token on success.
        object.put("password",shaEncrypt(updatePwd));
        object.put("username",userName);
        LatteLogger.d("cd","obj"+userName);
        RestClient.builder()
                .url("user/login")
                .raw(object.toString())
                .loader(getContext())
                .success(new ISuccess() {

                    @Override
                    public void onSuccess(String response) {
                        final JSONObject result= JSONObject.parseObject(response);
                        // Success of the HTTP call is not enough: only a body whose "code" is 200
                        // counts as a login.
                        final int code=result.getInteger("code");
                        final String msg=result.getString("msg");
                        if (code==200){
                            LatteLogger.d("cd","response"+code);
                            // Stores the full response JSON together with the request JSON of
                            // username and hashed password.
                            AccountManager.saveToken(result.toJSONString(),object.toJSONString());
                            final Intent intent=new Intent();
                            intent.setAction("com.provider.onpop");
                            // Receivers registered locally for "com.provider.onpop" are told that
                            // login finished, before this screen is popped.
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            getSupportDelegate().pop();



                        }else {
                            LatteLogger.e("cd","code="+code+msg);
                            Toast.makeText(_mActivity, "登录失败"+msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd","code="+code+msg);
                        // A transport error also calls saveToken, with empty values for both
                        // arguments.
                        AccountManager.saveToken("","");
                        Toast.makeText(_mActivity, "登录失败"+msg, Toast.LENGTH_SHORT).show();

                    }
                })
                .build()
                .post();
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

}
