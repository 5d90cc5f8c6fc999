/*
 * Success screen shown after a sale change; it keeps the sale number passed to create. Each of its
 * four click handlers pops this screen first. Two of them then open another screen: a fresh
 * confirm screen, or the detail screen for the same sale number.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;

public class SaleChangeSuccessDelegate extends LatteDelegate {
    String saleNo ="";
    @Override
    public Object setLayout() {
        return R.layout.delegate_salechange_success;
    }
    private static final String ARG_TEXT = "ARG_TEXT";

    public static SaleChangeSuccessDelegate create(String saleNo) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, saleNo);
        final SaleChangeSuccessDelegate delegate = new SaleChangeSuccessDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @OnClick(R.id.icon_back)
    void onClickBack()
    {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.tv_finish)
    void onClickFinish()
    {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.tv_gosale)
    void onClickgosale()
    {
        getSupportDelegate().pop();
        // Pops first, then starts the confirm screen with the string "2", using the SINGLETASK
        // launch mode.
        getSupportDelegate().start(SaleConfirmDelegate.create("2"),SINGLETASK);
    }
    @OnClick(R.id.tv_godetail)
    void onClickgodetail()
    {
        getSupportDelegate().pop();
        // saleNo is read in onBindView; a click before that would pass the empty default.
        getSupportDelegate().start(SaleChangeDetailDelegate.create(saleNo));
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        saleNo = getArguments().getString(ARG_TEXT);
    }
}
