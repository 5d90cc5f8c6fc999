/*
 * Shows the about screen. onBindView puts the app's version name from APPUtils into the bound
 * version text view, and tapping the back icon pops this screen off the support-delegate stack so
 * the previous screen shows again.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.util.APPUtils;
import com.torlevik.wks_ec.R;

public class AboutMeDelegate extends LatteDelegate {
    @Override
    public Object setLayout() {
        return R.layout.delegate_about_me;
    }

    @BindView(R.id.tv_version)
    AppCompatTextView mTvVerson;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mTvVerson.setText(APPUtils.getVersionName(getContext()));
    }

    @OnClick(R.id.icon_back)
    void onClickBack(){
        getSupportDelegate().pop();
    }
}
