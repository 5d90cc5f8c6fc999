/*
 * Shows an inventory list. On view binding it sets up a vertical RecyclerView and sends a GET to
 * "inventory/getInventory" with timeSort=desc. A successful response is converted by
 * InventoryDataConverter into items for a new InventoryListAdapter, and errors are only logged.
 * When the view is destroyed it fires whatever TAG_DESTROY callback is registered with
 * CallbackManager.
 */
package com.torlevik.wks_ec.main.personal.inventory;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.WeakHashMap;

public class GetInventoryDelegate extends LatteDelegate {
    private static final String ARG_TEXT = "ARG_TEXT";

    RecyclerView mRecyclerView = null;

    /**
     * Stores the text under ARG_TEXT in the arguments bundle; nothing in this screen reads it
     * back.
     */
    public static GetInventoryDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final GetInventoryDelegate delegate = new GetInventoryDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_getinventory;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mRecyclerView = rootView.findViewById(R.id.rv_inventory_list);
        // A RecyclerView lays out nothing without a layout manager, so this is set before the
        // adapter arrives from the response.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("timeSort","desc");
        // The adapter is created only inside the success callback, so the list stays empty while
        // the request runs and after any error.
        restClient=HttpUtil.http("inventory/getInventory",params,new ISuccess(){
            @Override
            public void onSuccess(String response) {
                mRecyclerView.setAdapter(new InventoryListAdapter(new InventoryDataConverter().setJsonData(response).convert()));
            }
        },new IError(){
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd","code="+code+msg);
            }
        },getActivity());
        // HttpUtil.http only builds the client into the inherited restClient field; get() is the
        // call that actually sends the request.
        restClient.get();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback is looked up on every destroy; if none is registered, nothing else happens.
        final IGlobalCallback callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_DESTROY);
        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }
}
