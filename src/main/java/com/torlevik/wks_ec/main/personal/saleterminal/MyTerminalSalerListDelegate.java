/*
 * Lists terminal stores for the user to pick from, optionally filtered by search text. refresh
 * sends a GET to customer/getTerminalStore and maps each entry of the response's "list" array to a
 * MultipleItemEntity. It then creates SalerListAdapter on the first response or replaces its data
 * on later ones, and shows an empty-state stub when no rows came back. Tapping a row copies its
 * contact and customer fields into public static strings and then routes by the ARG_TEXT argument.
 * Views and clicks are wired through MyTerminalSalerListDelegate_ViewBinding.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.loader.LatteLoader;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyTerminalSalerListDelegate extends LatteDelegate  {
    private static final String ARG_TEXT = "ARG_TEXT";


    @BindView(R.id.rv_installer_list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.et_search_view)
    AppCompatEditText et_search_view = null;
    @BindView(R.id.tv_top_search)
    AppCompatTextView tv_top_search = null;
    /**
     * Replaced in onBindView by the ARG_TEXT argument; any value other than "-1" is handed on to
     * SaleConfirmDelegate.create.
     */
    String arg = "1";//入口区别，-1：来自信息录入，其它：来自销售单
    /**
     * Static, so these values outlive this screen for other code to read; they hold "" until the
     * first row tap and are overwritten by each later tap.
     */
    public static String tv_contact_nameS = "", tv_contact_phoneS = "", tv_contact_addrS = "";
    public static String custCode = "";
    public static String custName = "";
    SalerListAdapter adapter=null;
    @BindView(R.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;

    /**
     * A stub can be inflated only once, so later empty results just toggle the visibility of the
     * view inflated the first time.
     */
    boolean isInflate = false;


    public static MyTerminalSalerListDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final MyTerminalSalerListDelegate delegate = new MyTerminalSalerListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_salerlist;
    }
    /**
     * While true, further search taps are ignored until the posted search has been sent.
     */
    boolean isSearch;
    @OnClick(R.id.tv_top_search)
    void onClickSearch() {


        // An empty field is rejected here; the unfiltered list is loaded only once, from
        // onBindView.
        if (et_search_view.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "搜索字段为空", Toast.LENGTH_SHORT).show();
            return;

        }else{
            if (!isSearch) {
                isSearch = true;
                LatteLoader.showLoading(getContext());

                // The text is read when the runnable runs, 500 ms after the tap, so edits made
                // during the delay are searched. isSearch is cleared once the request is sent, not
                // when its response arrives.
                Latte.getHandler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                                refresh(et_search_view.getText().toString());
                                isSearch=false;
                            }
                        }, 500);

            }

        }
    }
    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();

    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        // Read before the first refresh so that row taps can route on it.
        arg = getArguments().getString(ARG_TEXT);



        // The first load is unfiltered: an empty search leaves the JSON params as "" and the query
        // value empty.
        refresh("");

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();



    }

    private void checkItemCount() {
        // Runs only after a response, when the adapter has already been created.
        if (adapter.getItemCount() == 0) {
            if (!isInflate) {
                final View stubView = mStubNoItem.inflate();
                final AppCompatTextView tvAdd = (AppCompatTextView) stubView.findViewById(R.id.tv_add);
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
                isInflate = true;
            }
            mStubNoItem.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mStubNoItem.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void refresh(String searchFor) {

        String params="";
        // A non-empty search is sent both as the JSON body {"searchFor": text} and, encoded, in
        // the query string; an empty one only adds an empty query value.
        if(!searchFor.isEmpty()||!searchFor.equals("")){


            JSONObject obj = new JSONObject();
            obj.put("searchFor", searchFor);
            params=obj.toJSONString();
            LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString()+params);
        }

        String encodedSearch = searchFor;
        try {
            // URLEncoder turns spaces into "+" and escapes other characters, e.g. "a b&c" becomes
            // "a+b%26c", so the text can't break the query string.
            encodedSearch = URLEncoder.encode(searchFor, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported; keep the raw text otherwise
        }

        // This HttpUtil.http overload takes params as a String and no activity, unlike the one
        // used by the inventory screen.
        restClient=HttpUtil.http("customer/getTerminalStore?searchFor="+encodedSearch,params,new ISuccess(){
            @Override
            public void onSuccess(String response) {
                // The response is expected to be an object holding a "list" array of store
                // entries.
                JSONObject jsonObject = JSON.parseObject(response);

                JSONArray jsonArray = jsonObject.getJSONArray("list");
                final List<MultipleItemEntity> entities = new ArrayList<>();
                final int DataCount = jsonArray.size();
                for (int i = 0; i < DataCount; i++) {

                    final JSONObject itemJson = jsonArray.getJSONObject(i);

                    // Field slots carry unrelated data: PAYSTATUSNAME holds custName, TITLE
                    // custCode, QUANTITY custFullName, POSITION registAddress, MARKETPRICE
                    // operatingAddress and NUM num. The ""+ prefix turns a null value into the
                    // text "null". Backslashes in the licence picture path become "/", e.g.
                    // "a\b.jpg" becomes "a/b.jpg".
                    entities.add(MultipleItemEntity.builder()
                            .setItemType(1)
                            .setField(MultipleFields.ID, ""+itemJson.getString("id"))


                            .setField(MultipleFields.TEXT, ""+itemJson.getString("custPhone"))
                            .setField(MultipleFields.NAME, ""+itemJson.getString("realName"))
                            .setField(MultipleFields.PAYSTATUSNAME, ""+itemJson.getString("custName"))
                            .setField(MultipleFields.TITLE, ""+itemJson.getString("custCode"))
                            .setField(MultipleFields.QUANTITY, ""+itemJson.getString("custFullName"))
                            .setField(MultipleFields.POSITION, ""+itemJson.getString("registAddress"))
                            .setField(MultipleFields.MARKETPRICE, ""+itemJson.getString("operatingAddress"))

                            .setField(MultipleFields.LONGITUDE,""+itemJson.getString("longitude"))
                            .setField(MultipleFields.LATITUDE, ""+itemJson.getString("latitude"))
                            .setField(MultipleFields.NUM, ""+itemJson.getString("num"))
                            .setField(MultipleFields.IMAGE_URL,""+itemJson.getString("businessLicensePic").replace("\\", "/"))
                            .build());

                }


                // The adapter and its touch listener are created only on the first response, so
                // later refreshes don't stack extra listeners.
                if(adapter==null){
                    adapter = new SalerListAdapter(entities);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);

                            final String id = entity.getField(MultipleFields.ID);
                            custCode = entity.getField(MultipleFields.TITLE);
                            custName= entity.getField(MultipleFields.PAYSTATUSNAME);
                            tv_contact_nameS= entity.getField(MultipleFields.NAME);
                            tv_contact_phoneS= entity.getField(MultipleFields.TEXT);
                            tv_contact_addrS= entity.getField(MultipleFields.POSITION);

                            final String name1 = entity.getField(MultipleFields.PAYSTATUSNAME);
                            // Two different values travel separately: custCode1 comes from NUM,
                            // while custCode came from TITLE.
                            final String custCode1= entity.getField(MultipleFields.NUM);

                            final String registAddress1= entity.getField(MultipleFields.MARKETPRICE);
                            final String longitude1= entity.getField(MultipleFields.LONGITUDE);

                            final String latitude1= entity.getField(MultipleFields.LATITUDE);
                            final String imageUrl1= entity.getField(MultipleFields.IMAGE_URL);

                            // "-1" opens the store's detail screen with its fields; any other
                            // value leads to the sale confirmation screen.
                            if(arg.equals("-1")){
                                getSupportDelegate().start(SaleTerminalInfoDelegate.create(imageUrl1, ""+name1,""+ tv_contact_nameS, ""+custCode1,""+tv_contact_phoneS, ""+custCode, ""+entity.getField(MultipleFields.QUANTITY), ""+tv_contact_addrS,""+registAddress1,longitude1, latitude1), 2);

                            }else{
                                // This list is popped before SaleConfirmDelegate starts, so going
                                // back from the confirmation does not return here.
                                getSupportDelegate().pop();
                                getSupportDelegate().start(SaleConfirmDelegate.create(arg), 2);
                            }

                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    });
                }else {
                    // The list is cleared and refilled in place, and then the whole list is
                    // redrawn.
                    adapter.getData().clear();
                    adapter.addData(entities);
                    adapter.notifyDataSetChanged();
                }

                // The empty-state check runs after every response, including the first.
                checkItemCount();
                // Only a search tap shows the loader, but it is stopped after every response,
                // including the unfiltered first load.
                LatteLoader.stopLoading();
            }
        },new IError(){
            @Override
            public void onError(int code, String msg) {
                // On error the loader is stopped, but the rows and empty state from the last
                // response stay as they were.
                LatteLoader.stopLoading();
                LatteLogger.e("cd","code="+code+msg);
            }
        });
        restClient.get();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final IGlobalCallback callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_DESTROY);
        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }
}
