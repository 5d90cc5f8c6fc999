/*
 * Confirmation page shown after a return, remembering the sale number it was created with. Back
 * and finish only pop the page. The two remaining buttons pop it and then open either a
 * SaleConfirmDelegate created with "3" or the return slip detail for the stored number.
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

public class SaleReturnSuccessDelegate extends LatteDelegate {
    /**
     * Set in onBindView, so it is available before any button can be clicked.
     */
    String saleNo = "";
    private final static String ARG_TEXT = "ARG_TEXT";

    public static SaleReturnSuccessDelegate create(String saleNo) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT,saleNo);
        final SaleReturnSuccessDelegate delegate = new SaleReturnSuccessDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_salereturn_success;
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
        // The page is popped before the next one starts, so it is not left beneath the new page.
        getSupportDelegate().start(SaleConfirmDelegate.create("3"));
    }

    @OnClick(R2.id.tv_godetail)
    void onClickgodetail() {
        getSupportDelegate().pop();
        // Opens the detail page for the same number given to create.
        getSupportDelegate().start(SaleReturnDetailDelegate.create(saleNo));
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        saleNo = getArguments().getString(ARG_TEXT);
    }
}
