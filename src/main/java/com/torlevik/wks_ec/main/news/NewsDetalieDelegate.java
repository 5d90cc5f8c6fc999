/*
 * Detail screen for one notice. create stores the notice id in the arguments bundle, and
 * onBindView reads it back and posts it as {"nid": id} to notice/noticeDetail through HttpUtil. On
 * success, the title, creation time and content views are filled from the response's "model"
 * object. An instance must be built through create, so that the ARG argument exists. On error, the
 * time and content are cleared and the title keeps its layout text.
 */
package com.torlevik.wks_ec.main.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

public class NewsDetalieDelegate extends LatteDelegate {

    @BindView(R.id.tv_title_text)
    AppCompatTextView mTvTitle = null;

    @BindView(R.id.tv_item_creatTime)
    AppCompatTextView mTvCreatTime = null;

    @BindView(R.id.tv_item_content)
    AppCompatTextView mTvContent = null;

    /**
     * Bundle key that create writes and onBindView reads.
     */
    private static final String ARG = "ARG";

    String id = "";

    @Override
    public Object setLayout() {
        return R.layout.delegate_news_detail;
    }


    /**
     * The id goes into the arguments bundle rather than a field, because fragment arguments
     * survive recreation by the system.
     */
    public static NewsDetalieDelegate create(String id) {
        final Bundle args = new Bundle();
        args.putString(ARG, id);
        final NewsDetalieDelegate delegate = new NewsDetalieDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public boolean onBackPressedSupport() {

        return super.onBackPressedSupport();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // The trim below sends an id like " 12 " as "12".
        id = getArguments().getString(ARG);
        JSONObject obj = new JSONObject();
        obj.put("nid", id.toString().trim());
        LatteLogger.d("cd", "obj.toJSONString()=" + obj.toJSONString());
        // Stored in the inherited restClient field; the success and error callbacks are attached
        // before post is called.
        restClient = HttpUtil.http("notice/noticeDetail", obj.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject res = JSON.parseObject(response);
                JSONObject mapObj = res.getJSONObject("model");

                // Prepending "" turns a missing key into the text "null" instead of passing null
                // to setText.
                mTvTitle.setText("" + mapObj.getString("title"));
                mTvCreatTime.setText("" + mapObj.getString("creatTime"));
                mTvContent.setText("" + mapObj.getString("content"));
            }

        }, new IError() {

            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);

                mTvCreatTime.setText("");
                mTvContent.setText("");
            }

        });

        // The request is sent only here, after both callbacks are attached.
        restClient.post();

    }
}
