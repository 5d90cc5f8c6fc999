/*
 * Shows the customer's saved delivery addresses and reloads them from the server each time the
 * screen becomes visible. onSupportVisible issues a GET to "custAddress/list", turns every element
 * of the response's "list" array into a type-5 MultipleItemEntity, and installs a fresh
 * AdressAdapter on the recycler view. Before that, onBindView has given the recycler view a
 * vertical LinearLayoutManager. onBindView also replaces the static mHandler, whose message with
 * what == 1 reruns the same load. The add button opens AddOrEditAdressDelegate on top of this
 * screen, and the back icon pops it.
 */
package com.torlevik.wks_ec.main.adress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class AdressAdminDelegate extends LatteDelegate {
    /**
     * Key under which create stores its string argument in the arguments bundle.
     */
    private static final String ARG_LIST = "ARG_LIST";
    @BindView(R2.id.rv_list_content)
    RecyclerView mRecyclerView = null;
  /**
   * Static, so it can be reached without a reference to the delegate; each onBindView replaces it,
   * so messages go to the most recently bound instance.
   */
  public static   Handler mHandler;
    @Override
    public Object setLayout() {
        return R.layout.delegate_adress;
    }
    @OnClick(R2.id.tv_add)
    void onClickAdd(){
        getSupportDelegate().start(new AddOrEditAdressDelegate());
    }
    @OnClick(R2.id.icon_back)
    void onClickBack(){
        getSupportDelegate().pop();
    }

    /**
     * Factory that attaches the given string as an argument before the delegate is started.
     */
    public static AdressAdminDelegate create(String list) {
        final Bundle args = new Bundle();
        args.putString(ARG_LIST, list);
        final AdressAdminDelegate delegate = new AdressAdminDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
         // The request is kept in restClient and is only sent by the get() call below; the
         // callbacks run later, when the response arrives.
         restClient = HttpUtil.http("custAddress/list", "", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                    final com.alibaba.fastjson.JSONObject dataJson = JSON.parseObject(response);
                    final com.alibaba.fastjson.JSONArray dataArray = dataJson.getJSONArray("list");
                    // Without a "list" array the callback does nothing, so the previously
                    // installed adapter and its rows stay on screen.
                    if (dataArray!=null){
                        final List<MultipleItemEntity> entities = new ArrayList<>();
                        final int size = dataArray.size();
                        for (int i = 0; i < size; i++) {
                            final JSONObject data = dataArray.getJSONObject(i);
                            final String contactName = data.getString("contactName");
                            final String contactPhone = data.getString("contactPhone");
                            final String addressId = data.getString("addressId");//地址id
                            final String custId = data.getString("custId");
                            final String isDefault = data.getString("isDefault");//是否默认
                            // Only the exact string "1" marks the default address; "0" or any
                            // other value gives false, which is stored under POSITION.
                            final boolean isdefault = isDefault.equals("1");
                            // Example of the address text: provinceName "A", cityName "B",
                            // distName "C" and addressDetail "D" give "ABCD", because the parts
                            // are joined with no separator.
                            final MultipleItemEntity entity = MultipleItemEntity
                                    .builder()
                                    .setField(MultipleFields.ITEM_TYPE, 5)
                                    .setField(MultipleFields.TITLE, contactName)
                                    .setField(MultipleFields.TAG,contactPhone)
                                    .setField(MultipleFields.POSITION,isdefault)
                                    .setField(MultipleFields.ID,addressId)
                                    .setField(MultipleFields.PRODUCTID,custId)
                                    .setField(MultipleFields.TEXT,data.getString("provinceName")+data.getString("cityName")+data.getString("distName")+data.getString("addressDetail"))
                                    .build();
                            entities.add(entity);
                        }
                        // A new adapter replaces the old one on every successful load rather than
                        // updating its data.
                        final AdressAdapter adapter= new AdressAdapter(entities);
                        mRecyclerView.setAdapter(adapter);
                    }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and the current list stays unchanged.
                LatteLogger.e("cd","code="+code+msg);
            }
        });
         restClient.get();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Created in onBindView, so it uses the looper of the thread that binds the view. A
        // message with what == 1 refreshes the list by calling onSupportVisible directly, which
        // also reruns its super call; other values are ignored.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                   onSupportVisible();
                }
            }
        };
    }
    @Override
    public boolean onBackPressedSupport() {
        // Only logs the press; the parent class decides whether it is consumed.
        LatteLogger.d("cd","onBackPressedSupport=");
        return super.onBackPressedSupport();
    }
}
