/*
 * Lets the user unbind a device from its owner, keyed by the barcode held in Constant.unbindBcd.
 * When the view is bound it fetches the device's master record; success parses the owner's name
 * and phone onto the screen and sets bindflag, while an error hides those rows and shows the
 * server message. The confirm button then either sends an unbind request with the barcode and the
 * displayed phone, showing the outcome in a dialog whose button pops the screen, or, when no
 * master record was loaded, just pops.
 */
package com.torlevik.wks_ec.main.warranty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.WeakHashMap;

public class UnbindInfoDelegate extends LatteDelegate {

    private MaintainRecorderListAdapter adapter;

    @BindView(R.id.tv_name)
    TextView tv_name = null;
    @BindView(R.id.tv_phone)
    TextView tv_phone = null;
    @BindView(R.id.tv_barcode)
    TextView tv_barcode = null;
    @BindView(R.id.tv_msg)
    TextView tv_msg = null;
    @BindView(R.id.ll_uname)
    LinearLayout ll_uname = null;
    @BindView(R.id.ll_uphone)
    LinearLayout ll_uphone = null;
    @BindView(R.id.ll_umsg)
    LinearLayout ll_umsg = null;

    /**
     * Set true on any success response, even if parsing then yields no user, and false on error;
     * clickConfirmBtn uses it to choose between unbinding and leaving.
     */
    private boolean bindflag = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_unbind_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        adapter = new MaintainRecorderListAdapter(getActivity(), null);
        // The request starts once views are bound, so the bound TextViews exist when the callbacks
        // write to them.
        getMasterInfo(Constant.unbindBcd);
    }

    private void getMasterInfo(String barcode) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("barcode", Constant.unbindBcd);
        // j_action picks the server operation: get_device_master here, del_bind in unBindDevice.
        String url = ApiConfig.ApiHostUnbind + "/app/third_request?j_action=get_device_master";
        HttpUtil.http(url, params, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LatteLogger.e("cd", "onSuccess(), response = " + response);
                bindflag = true;
                User info = parseUserInfo(response);
                updateUI(info);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "onError(), code = " + code + ", msg = " + msg);
                bindflag = false;
                showErrorInfo(msg);
            }
        }, getContext()).get();
    }

    /**
     * GONE removes the name and phone rows from the layout entirely, and the message row takes
     * their place.
     */
    private void showErrorInfo(String msg) {
        ll_uname.setVisibility(View.GONE);
        ll_uphone.setVisibility(View.GONE);
        ll_umsg.setVisibility(View.VISIBLE);
        tv_msg.setText(msg);
    }

    private class User{
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Expects {code, data:{user:{userName, phone}}}; a null response, or any exception while
     * reading it, such as a missing code, data or user object, yields null.
     */
    private User parseUserInfo(String response) {
        if (response == null)
            return null;
        JSONObject jobj = JSON.parseObject(response);
        try {
            User user = new User();
            int code = jobj.getInteger("code");
            JSONObject data = jobj.getJSONObject("data");
            JSONObject userinfo = data.getJSONObject("user");
            user.setName(userinfo.getString("userName"));
            user.setPhone(userinfo.getString("phone"));
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A null user leaves the screen unchanged.
     */
    private void updateUI(User user){
        if (user == null)
            return;
        tv_name.setText(user.getName());
        tv_phone.setText(user.getPhone());
        // The barcode shown is the shared constant, not a value read from the response.
        tv_barcode.setText(Constant.unbindBcd);
        ll_umsg.setVisibility(View.GONE);

    }

    @OnClick(R.id.btn_confirm)
    void clickConfirmBtn() {
        if (bindflag){
            // The phone sent is whatever tv_phone currently shows, which is the one loaded from
            // the master record.
            unBindDevice(Constant.unbindBcd, tv_phone.getText().toString());
        }else{
            getSupportDelegate().pop();
        }

    }

    private void unBindDevice(String barcode, String phone){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("barcode", barcode);
        params.put("phone", phone);
        String url = ApiConfig.ApiHostUnbind + "/app/third_request?j_action=del_bind";
        HttpUtil.http(url, params, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LatteLogger.e("cd", "onSuccess(), response = " + response);
                showSuccessInfo(response);

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors are only logged: no dialog appears and the screen stays open.
                LatteLogger.e("cd", "onError(), code = " + code + ", msg = " + msg);

            }
        }, getContext()).get();
    }

    private void showSuccessInfo(String response) {
        // Code 1000 shows a fixed success text and any other code shows the server's msg; the
        // dialog's only button pops this screen.
        JSONObject jobj = JSON.parseObject(response);
        int code = jobj.getInteger("code");
        String msg = code == 1000 ? "解绑成功" : jobj.getString("msg");
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getSupportDelegate().pop();
            }
        }).setMessage(msg).show();
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

}
