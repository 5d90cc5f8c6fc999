/*
 * Acts as a hop to the goods detail page. create stores a goods id in the arguments, and
 * onBindView reads it into mGoodsId. onResume then opens a GoodsDetailDelegate for that id and
 * pops this delegate off the stack. The text view bound from delegate_text is never written here.
 */
package com.torlevik.wks_ec.main.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.flj.latte.delegates.LatteDelegate;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;

public class ResumeDelegate extends LatteDelegate {

    @BindView(R2.id.tv_prodDetails)
    AppCompatTextView mTvProdDetails = null;

    private static final String ARG_GOODS_ID = "ARG_GOODS_ID";
    /**
     * Stays -1 until onBindView reads the argument, and stays -1 if no arguments bundle was set.
     */
    private int mGoodsId = -1;

    @Override
    public Object setLayout() {
        return R.layout.delegate_text;
    }

    public static ResumeDelegate create(int goodsId) {
        final Bundle args = new Bundle();
        args.putInt(ARG_GOODS_ID, goodsId);
        final ResumeDelegate resumeDelegate = new ResumeDelegate();
        resumeDelegate.setArguments(args);
        return resumeDelegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final Bundle args = getArguments();
        if (args != null) {
            mGoodsId = args.getInt(ARG_GOODS_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 打开商品详情页并移除当前页
        final GoodsDetailDelegate delegate = GoodsDetailDelegate.create(mGoodsId);
        // The detail page is started first and this delegate is popped afterwards; whatever
        // mGoodsId holds at this point is passed on, so -1 goes through if onBindView found no
        // arguments.
        getSupportDelegate().start(delegate);
        getSupportDelegate().pop();
    }
}
