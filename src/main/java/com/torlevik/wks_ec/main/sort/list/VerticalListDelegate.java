/*
 * Hosts the category menu: it receives the raw category JSON as a string argument, sets up a
 * vertical RecyclerView when the view is bound, and fills it only on lazy init by converting that
 * JSON and attaching a SortRecyclerAdapter tied to the parent delegate. The parent is cast to
 * SortDelegate, so this fragment must be placed as that screen's child.
 */
package com.torlevik.wks_ec.main.sort.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.sort.SortDelegate;

import java.util.ArrayList;

public class VerticalListDelegate extends LatteDelegate {

    /**
     * Bundle key under which newInstance stores the JSON and onCreate reads it back.
     */
    private static final String ARG_CONTENT = "CONTENT_RESPONSE";
    private String response = null;
    @BindView(R.id.rv_vertical_menu_list)
    RecyclerView mRecyclerView = null;

    /**
     * Keeping the response in the arguments bundle lets the fragment be recreated with the same
     * data.
     */
    public static VerticalListDelegate newInstance(String response) {
        final Bundle args = new Bundle();
        args.putString(ARG_CONTENT, response);
        final VerticalListDelegate delegate = new VerticalListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            response = args.getString(ARG_CONTENT);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_vertical_list;
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Without an item animator, the two rows refreshed on each selection change update in
        // place instead of playing a change animation.
        mRecyclerView.setItemAnimator(null);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Conversion and adapter creation happen on lazy init rather than in onBindView, so the
        // list is filled only once this fragment is first brought up.
        final ArrayList<MultipleItemEntity> data =
                new VerticalListDataConverter()
                        .setJsonData(response)
                        .convert();
        // The cast throws ClassCastException if the parent delegate is not a SortDelegate.
        final SortDelegate delegate = (SortDelegate) getParentDelegate();
        final SortRecyclerAdapter adapter = new SortRecyclerAdapter(data, delegate);
        mRecyclerView.setAdapter(adapter);
    }
}
