/*
 * Error screen for the warranty flow that shows a fixed layout with a back button that pops it.
 * create builds the screen with a text argument by storing the text in the arguments bundle under
 * ARG_TEXT. onBindView then reads that entry back.
 */
package com.torlevik.wks_ec.main.warranty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;

public class WarrantyEerrorDelegate extends LatteDelegate {
    private static final String ARG_TEXT = "ARG_TEXT";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_warranty_eorr;
    }

    @OnClick(R.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

    /**
     * onBindView calls getArguments() and expects a bundle, so instances should come from create
     * and not from the bare constructor.
     */
    public static WarrantyEerrorDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final WarrantyEerrorDelegate delegate = new WarrantyEerrorDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        getArguments().getString(ARG_TEXT);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
}
