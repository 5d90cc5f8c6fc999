/*
 * Shows one HTML string in a RecyclerView as a single row. create stores the string under
 * ARG_TEXT. onBindView sets a LinearLayoutManager, and init wraps the string in one item of type 6
 * for RecyclerContentFrameLayoutAdapter, which renders it in a WebView.
 */
package com.torlevik.wks_ec.main.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;

import java.util.ArrayList;

public class ImageListDelegate extends LatteDelegate {

    private static final String ARG_TEXT = "ARG_TEXT";
    @BindView(R2.id.rv_image)
    RecyclerView mRecyclerView = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_image;
    }

    private void init() {
        final String str = getArguments().getString(ARG_TEXT);
        final ArrayList<MultipleItemEntity> data = new ArrayList<>();
        // A null argument leaves the list with no adapter, so at most one row ever appears.
        if (str != null) {
                // the HTML content travels in the IMAGE_URL field
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(6)
                        .setField(MultipleFields.IMAGE_URL,str)
                        .build();
                data.add(entity);
            // This delegate is passed along so the adapter holds a reference to the screen that
            // owns the list.
            final RecyclerContentFrameLayoutAdapter adapter =
                    new RecyclerContentFrameLayoutAdapter(data,this);
            mRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * The url value is stored under ARG_TEXT and reaches the WebView through loadDataWithBaseURL
     * as HTML data.
     */
    public static ImageListDelegate create(String url) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, url);
        final ImageListDelegate delegate = new ImageListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        init();
    }




}
