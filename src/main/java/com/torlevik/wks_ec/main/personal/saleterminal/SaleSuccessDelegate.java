/*
 * Shows the sale completion screen. create stores a sale number under ARG_TEXT, and onBindView
 * reads it back. All four buttons first pop this screen; two of them then open either a fresh
 * confirm screen or the detail screen for that sale number.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;

/**
 * 销售成功
 */
public class SaleSuccessDelegate extends LatteDelegate {
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Empty until onBindView reads the argument; onClickgodetail passes it to the detail screen.
     */
    String saleNo="";

    /**
     * The only way the argument is set; building the delegate any other way leaves getArguments
     * null in onBindView.
     */
    public static SaleSuccessDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final SaleSuccessDelegate delegate = new SaleSuccessDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sale_success;
    }



    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }
    @OnClick(R2.id.tv_finish)
    void onClickFinish() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_gosale)
    void onClickgosale() {
        getSupportDelegate().pop();
        // Opens a new confirm screen, passing "1" to its create.
        getSupportDelegate().start(SaleConfirmDelegate.create("1"));
    }

    @OnClick(R2.id.tv_godetail)
    void onClickgodetail() {
        getSupportDelegate().pop();
        // Opens the detail screen for the sale number read in onBindView.
        getSupportDelegate().start(SaleDetailDelegate.create(saleNo));
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Throws a NullPointerException if the delegate was built without create, since
        // getArguments is then null.
        saleNo=getArguments().getString(ARG_TEXT);
    }


}
