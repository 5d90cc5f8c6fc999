/*
 * Shows a vertical list of images from the URL list given to create. onBindView sets a
 * LinearLayoutManager and then builds one item of type 6 per URL, in list order, carrying the URL
 * in IMAGE_URL. The items go to RecyclerImageAdapter.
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

public class ImageDelegate extends LatteDelegate {

    private static final String ARG_PICTURES = "ARG_PICTURES";
    @BindView(R2.id.rv_image)
    RecyclerView mRecyclerView = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_image;
    }

    private void initImages() {
        // getStringArrayList returns null when the key is absent, and in that case no adapter is
        // set; an empty list still gets an adapter with zero rows.
        final ArrayList<String> urls = getArguments().getStringArrayList(ARG_PICTURES);
        final ArrayList<MultipleItemEntity> data = new ArrayList<>();
        if (urls != null) {
            final int size = urls.size();
            for (int i = 0; i < size; i++) {
                final String url = urls.get(i);
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(6)
                        .setField(MultipleFields.IMAGE_URL,url)
                        .build();
                data.add(entity);
            }
            final RecyclerImageAdapter adapter = new RecyclerImageAdapter(data);
            mRecyclerView.setAdapter(adapter);
        }

    }

    public static ImageDelegate create(ArrayList<String> urls) {
        final Bundle args = new Bundle();
        // The list goes into the argument Bundle, so it is still there when the fragment is
        // recreated from its arguments.
        args.putStringArrayList(ARG_PICTURES, urls);
        final ImageDelegate delegate = new ImageDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The layout manager is attached before initImages sets the adapter so the list can lay
        // out its rows.
        mRecyclerView.setLayoutManager(manager);
        initImages();
    }





}
