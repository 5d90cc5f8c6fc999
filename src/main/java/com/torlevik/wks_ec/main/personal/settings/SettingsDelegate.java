/*
 * Settings screen that turns taps on its rows into screen changes and handles logging out.
 * Annotated click handlers start or pop delegates. onBindView registers a local broadcast receiver
 * that pops this screen when the matching action arrives, and it gives the exit button a
 * confirmation dialog. Confirming removes the current user from the stored account list, clears
 * the saved token and relaunches the app's launch activity. The receiver registered in onBindView
 * is unregistered in onDestroyView, so the two calls must stay paired.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.sign.AccountListDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.sign.UpdatetPasswordDelegate;

import java.util.Iterator;

public class SettingsDelegate extends LatteDelegate {
    @BindView(R.id.btn_exit)
    AppCompatButton mBtnExit = null;
    @BindView(R.id.rl_my_installerList)
    RelativeLayout rl_my_installerList = null;

    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.rl_about_me)
    void onClickGoAbout() {
        getSupportDelegate().start(new AboutMeDelegate());
    }

    @OnClick(R.id.rl_my_installerList)
    void onClickGoInstallerListDelegate() {
        getSupportDelegate().start(new MyInstallerListDelegate());
    }

    @OnClick(R.id.rl_change_account)
    void onClickGoAccountListDelegate() {
        getSupportDelegate().start(new AccountListDelegate());
    }

    /**
     * Expects a stored user JSON with a username field, because the parsed object is used without
     * a null check. The name reaches the password screen through its create factory.
     */
    @OnClick(R.id.rl_update_pwd)
    void onClickGoUpdatetPasswordDelegate() {
        JSONObject userJson = JSONObject.parseObject(AccountManager.getUserInfoJson());
        String username = userJson.getString("username");
        getSupportDelegate().start(UpdatetPasswordDelegate.create(username));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_settings;
    }

    /**
     * Action string shared with whoever sends the pop broadcast; the receiver reacts only to this
     * exact action.
     */
    public static final String ONCLICKONPOPBROADCAST = "com.provider.onpop";
    LocalBroadcastManager localBroadcastManager;
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked for null before equals because an intent may carry no action.
            if (intent.getAction() != null) {
                if (intent.getAction().equals(ONCLICKONPOPBROADCAST)) {
                    getSupportDelegate().pop();
                }
            }
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver added in onBindView so that it stops popping a delegate whose view
        // is gone.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Registration runs on every view bind, which is why each destroyed view must unregister.
        localBroadcastManager = LocalBroadcastManager
                .getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ONCLICKONPOPBROADCAST);
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        String userInfoJson = AccountManager.getUserInfoJson();
        // userType stays 0 when no user JSON is stored.
        int userType = 0;
        if (userInfoJson != null) {
            userType = JSONObject.parseObject(userInfoJson).getInteger("userType");
        }
        mBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Logout runs only from the positive button; setCancelable(false) means back or
            	// outside taps can't dismiss the dialog, so one of the two buttons must be chosen.
            	new AlertDialog.Builder(getContext())
        		.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						JSONObject userJson = JSONObject.parseObject(AccountManager.getUserInfoJson());
		                String curUsername = userJson.getString("username");
		                /* 移除本地数据 */
						String userInfoJsonArr = AccountManager.getUserInfoJsonArr();
						// The list rewrite is skipped when no account array is stored or it is
						// empty text, but the token is still cleared below.
						if (userInfoJsonArr != null && !userInfoJsonArr.equals("")) {
							LatteLogger.d("cd", "getUserInfoJsonArr="+userInfoJsonArr);
							JSONArray jsonArrUser = JSON.parseArray(userInfoJsonArr);
							Iterator<Object> it = jsonArrUser.iterator();
							if (it != null) {
			                    // Every entry whose username equals the current one is removed,
			                    // not just the first. For example,
			                    // [{"username":"a"},{"username":"b"},{"username":"a"}] with
			                    // current "a" is saved as [{"username":"b"}]. Removal goes through
			                    // the iterator so the loop can keep going; entries with no
			                    // username compare unequal and stay.
			                    while (it.hasNext()) {
			                        JSONObject jsonObjUser = (JSONObject) it.next();
			                        String username = jsonObjUser.getString("username");
			                        if (curUsername.equals(username)) {
			                        	it.remove();
			                        }
			                    }
			                }
							AccountManager.saveUserInfoJsonArr(jsonArrUser.toJSONString());
						}
						// Empties the stored token so the signed-in state is gone before the app
						// restarts.
						AccountManager.saveToken("", "");

						// Relaunches the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP,
						// which clears any activities above it if it is already in the task.
						Intent mStartActivity = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
		                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                getActivity().startActivity(mStartActivity);
					}
				})
        		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
        		.setCancelable(false)
        		.setMessage("退出登录").show();
            }
        });
    }


}
