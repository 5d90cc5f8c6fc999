/*
 * Runs the splash screen, counting down from 3 once per second on a skip label and then deciding
 * where the app goes. initTimer schedules a BaseTimerTask built around this listener, and onTimer
 * then moves each tick onto the UI thread. An already signed-in account ends the splash at once as
 * SIGNED. Otherwise, when the count runs out or the label is tapped, checkIsShowScrollAndLogin
 * replays the saved password against user/login. It reports SIGNED or NOT_SIGNED to the hosting
 * activity through ILauncherListener. A non-null mTimer is the shared guard, so the timer is
 * cancelled and the check started only once.
 */
package com.torlevik.wks_ec.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flj.latte.app.IUserChecker;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.RestClient;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.IFailure;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.launcher.ILauncherListener;
import com.flj.latte.ui.launcher.OnLauncherFinishTag;
import com.flj.latte.util.log.LatteLogger;
import com.flj.latte.util.timer.BaseTimerTask;
import com.flj.latte.util.timer.ITimerListener;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.NetStatusToast;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.sign.AccountManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Timer;

public class LauncherDelegate extends LatteDelegate implements ITimerListener {

    @BindView(R2.id.tv_launcher_timer)
    AppCompatTextView mTvTimer = null;
    @BindView(R2.id.iv_launcher_icon)
    AppCompatImageView mLauncherImageView;
    private Timer mTimer = null;
    /**
     * Seconds still to show; each tick displays it and then decrements it.
     */
    private int mCount = 3;//进入app广告然后播放时间
    /**
     * Set only when the host activity implements the interface; every finish report is skipped
     * while it is null.
     */
    private ILauncherListener mILauncherListener = null;
    ArrayList<String> bannerImages = new ArrayList<String>();

    @OnClick(R2.id.tv_launcher_timer)
    void onClickTimerView() {
        // Cancelling and nulling the timer here also stops a pending tick from starting the same
        // check a second time.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            //判断 去哪个页面
            checkIsShowScrollAndLogin();
        }
    }

    @OnClick(R2.id.iv_launcher_icon)
    void onClickluncherView() {
    }


    private void initTimer() {
        mTimer = new Timer();
        final BaseTimerTask task = new BaseTimerTask(this);
        // No initial delay and a 1000 ms period, so the first tick shows the full count straight
        // away.
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ILauncherListener still shows the countdown, but nothing
        // is ever reported to it.
        if (activity instanceof ILauncherListener) {
            this.mILauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The countdown starts only after the views are bound, because onTimer writes into
        // mTvTimer.
        initTimer();
    }

    /**
     * 用保存的密码自动登录，根据结果通知启动监听
     */
    private void checkIsShowScrollAndLogin() {

        //获取登录状态并且自动登录
        AccountManager.checkAccount(new IUserChecker() {
            @Override
            public void onSignIn() {
                // A saved account without a password cannot be replayed, so it is treated as
                // signed out and its token is cleared.
                final String password = AccountManager.getPassword();
                if (password == null || password.equals("")) {
                    if (mILauncherListener != null) {
                        AccountManager.saveToken("", "");
                        mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                    }
                } else {
                    // The stored password string is sent as the raw request body to user/login.
                    RestClient.builder()
                            .url("user/login")
                            .raw(password)
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    LatteLogger.e("cd","response received");
                                    JSONObject jo = JSONObject.parseObject(response);
                                    int code = jo.getInteger("code");
                                    final String msg = jo.getString("msg");
                                    // Only code 200 counts as a login; the whole response body is
                                    // then saved as the token together with the password used.
                                    if (code == 200) {
                                        AccountManager.saveToken(response, password);
                                        if (mILauncherListener != null) {
                                            mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED);
                                        }
                                    } else {
                                        if (mILauncherListener != null) {
                                            // Any other code clears the saved token so later
                                            // checks start signed out.
                                            AccountManager.saveToken("", "");
                                            mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                                        }
                                    }

                                }
                            }).failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            // The failure path leaves the saved token as it is, unlike the
                            // rejection and error paths.
                            if (!NetUtils.isNetConnect(NetUtils.getNetWorkState(getContext()))) {
                                NetStatusToast.netDisconnectToast(getContext());
                                // The disconnect toast is shown first; one second later a second
                                // toast appears and NOT_SIGNED is reported, so both messages are
                                // seen before navigation.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast toast = Toast.makeText(getContext(), "网络不佳，请稍后再试！", Toast.LENGTH_SHORT);
                                        toast.show();
                                        if (mILauncherListener != null) {
                                            mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                                        }
                                    }
                                }, 1000);
                            } else {
                                if (mILauncherListener != null) {
                                    mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                                }
                            }
                        }
                    }).error(new IError() {

                        @Override
                        public void onError(int code, String msg) {
                            // A server error is handled like a rejected login: the token is
                            // cleared and NOT_SIGNED is reported.
                            LatteLogger.e("cd","code="+code+msg);
                            if (mILauncherListener != null) {
                                AccountManager.saveToken("", "");
                                mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                            }
                        }
                    }).build().post();
                }

            }
            @Override
            public void onNotSignIn() {
                if (mILauncherListener != null) {
                    mILauncherListener.onLauncherFinish(OnLauncherFinishTag.NOT_SIGNED);
                }
            }
        });

    }


    @Override
    public void onTimer() {
        // Timer ticks arrive off the main thread, and views and navigation must be touched on the
        // UI thread.
        getProxyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A session that is already signed in skips the rest of the countdown and the
                // password replay.
                if (AccountManager.isSignIn()) {
                    AccountManager.setChangeSignState(false);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    if (mILauncherListener != null) {
                        mILauncherListener.onLauncherFinish(OnLauncherFinishTag.SIGNED);
                    }
                } else {
                    AccountManager.setChangeSignState(false);
                    // The count only advances while the label view is bound, so a missing view
                    // pauses the countdown.
                    if (mTvTimer != null) {
                        mTvTimer.setText(MessageFormat.format("跳过\n{0}s", mCount));
                        mCount--;
                        // Trace: ticks at 0, 1, 2 and 3 seconds show 3, 2, 1 and 0, and mCount
                        // becomes -1 after the fourth tick, so the login check starts about three
                        // seconds after launch.
                        if (mCount < 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                                //判断 去哪个页面
                                checkIsShowScrollAndLogin();
                            }
                        }
                    }
                }
            }
        });
    }
}
