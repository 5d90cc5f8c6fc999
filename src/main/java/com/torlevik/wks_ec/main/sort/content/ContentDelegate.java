/*
 * Shows one top-level category as a header with its name above a vertical list of its sub-category
 * sections. newInstance packs a category id and the raw JSON response into the fragment arguments,
 * and onCreate reads them back. onBindView prepares the list and then calls initData, which parses
 * the stored JSON and passes its "parents" array through SectionContentDataConverter into a
 * SortContentAdapter. ContentDelegate_ViewBinding fills the two view fields.
 */
package com.torlevik.wks_ec.main.sort.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;

import java.util.ArrayList;

public class ContentDelegate extends LatteDelegate {

    private static final String ARG_CONTENT_ID = "CONTENT_ID";
    private static final String ARG_CONTENT="CONTENT_RESPONSE";
    /**
     * Holds the id read from the arguments; it stays -1 when no arguments were given.
     */
    private int mContentId = -1;
    /**
     * Raw JSON object for the category; initData needs it to hold "catName" and a "parents" array.
     */
    private String response;
    @BindView(R.id.rv_list_content)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.tv_arrow_text)
    AppCompatTextView mtvArrowTextView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mContentId = args.getInt(ARG_CONTENT_ID);
            response = args.getString(ARG_CONTENT);
        }
    }

    public static ContentDelegate newInstance(int contentId,String reponse) {

        final Bundle args = new Bundle();
        args.putInt(ARG_CONTENT_ID, contentId);
        args.putString(ARG_CONTENT,reponse);
        final ContentDelegate delegate = new ContentDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_list_content;
    }

    private void initData() {
        // Example:
        // {"catName":"Tools","parents":[{"catId":3,"catName":"Saws","classPic":"s.png","parents":""}]}
        // sets the header to Tools and yields one section named Saws.
        JSONObject object= JSONObject.parseObject(response);
        String catName=object.getString("catName");
        mtvArrowTextView.setText(catName);
        JSONArray jsonArray=object.getJSONArray("parents");
        LatteLogger.d("cd", "" + jsonArray.toJSONString());
        final ArrayList<MultipleItemEntity> data = new SectionContentDataConverter().setJsonData(jsonArray.toJSONString()).convert();
        final SortContentAdapter adapter = new SortContentAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }



    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(null);
        // initData runs last, so the adapter is attached only after the layout manager has been
        // set.
        initData();
    }
}
