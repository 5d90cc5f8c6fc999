/*
 * Lists name and value pairs in a vertical RecyclerView. create stores a JSON array string in the
 * arguments. onBindView sets a LinearLayoutManager, and then initImages parses the string, turns
 * each element's propName and propValue into an item of type 3, and hands the list to
 * RecyclerImageAndTextAdapter.
 */
package com.torlevik.wks_ec.main.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;

import java.util.ArrayList;

public class ImageAndTextDelegate extends LatteDelegate {

    private static final String ARG_DATAARRAY = "ARG_DATAARRAY";
    @BindView(R2.id.rv_image)
    RecyclerView mRecyclerView = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_image;
    }

    private void initImages() {
        final JSONArray array = JSON.parseArray(getArguments().getString(ARG_DATAARRAY));
        final ArrayList<MultipleItemEntity> data = new ArrayList<>();
        // When parseArray yields null no adapter is set and the list shows nothing; an empty array
        // still gets an adapter with zero rows.
        if (array != null) {
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                // Each element must be a JSON object; a missing propName or propValue leaves that
                // field null rather than failing.
                final JSONObject textObject = array.getJSONObject(i);
                final String name = textObject.getString("propName");
                final String text = textObject.getString("propValue");
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(3)
                        .setField(MultipleFields.NAME,name)
                        .setField(MultipleFields.TEXT,text)
                        .build();
                data.add(entity);
            }
            final RecyclerImageAndTextAdapter adapter = new RecyclerImageAndTextAdapter(data);
            mRecyclerView.setAdapter(adapter);
        }

    }

    /**
     * The string passed as urls is stored unchanged and later read as a JSON array of objects; for
     * example [{"propName":"Color","propValue":"Red"}] gives one row.
     */
    public static ImageAndTextDelegate create(String urls) {
        final Bundle args = new Bundle();
        args.putString(ARG_DATAARRAY, urls);
        final ImageAndTextDelegate delegate = new ImageAndTextDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        initImages();
    }





}
