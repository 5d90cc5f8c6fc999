/*
 * Shows the terminal shops listed for one user id and lets the user assign a chosen set of them to
 * that user. The id passed to create is read back in onBindView into the static arg, which refresh
 * uses to GET the shop list and onClickOK uses as the target of the POST. Rows become
 * MultipleItemEntity items shown by TeminalerListAdapter, whose static selArr collection holds the
 * current selection. onClickOK sends that collection, and both a successful post and onDestroy
 * clear it.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class EditMyTerminalListDelegate extends LatteDelegate{
    /**
     * Bundle key under which create stores the user id and onBindView reads it back.
     */
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Static, so it is shared by every instance of this delegate. It is set in onBindView and read
     * later by refresh's row matching and by the request body in onClickOK.
     */
    static String arg="";

    @BindView(R2.id.rv_installer_list)
    RecyclerView mRecyclerView = null;
    @BindView(R2.id.et_search_view)
    AppCompatEditText et_search_view=null;
    @BindView(R2.id.tv_top_search)
    AppCompatTextView tv_top_search=null;
    @BindView(R2.id.tv_sum)
    AppCompatTextView tv_sum=null;
    @BindView(R2.id.icon_can_select)
    IconTextView icon_can_select=null;
    @BindView(R2.id.tv_edit)
    AppCompatTextView tv_edit=null;
    @BindView(R2.id.ll_bottom)
    LinearLayoutCompat ll_bottom=null;

    /**
     * Stays null until the first successful refresh response creates it, and that same adapter is
     * reused for every later response.
     */
    TeminalerListAdapter adapter = null;

    /**
     * Build the delegate only through this factory: onBindView calls getArguments() without a null
     * check, and a fragment made with the bare constructor has no arguments.
     */
    public static EditMyTerminalListDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final EditMyTerminalListDelegate delegate = new EditMyTerminalListDelegate();
        delegate.setArguments(args);
        return delegate;
    }



    @Override
    public Object setLayout() {
        return R.layout.delegate_edit_sel_myterminallist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // selArr is static on the adapter, so without this the selection made here would still be
        // present the next time the list is opened.
        TeminalerListAdapter.selArr.clear();
    }

    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(manager);
        arg = getArguments().getString(ARG_TEXT);
        icon_can_select.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(),
                R.color.app_main));
        // Concatenating with an empty string turns a missing argument into the text "null", so the
        // URL never receives a Java null.
        refresh("" + arg);
    }

    @OnClick(R2.id.tv_ok)
    void onClickOK(){
        // The dialog is not cancelable, so back presses and outside taps do nothing and only the
        // two buttons close it.
        new AlertDialog.Builder(getActivity())
                .setTitle("确定分配当前选择的终端门店给？")
                .setMessage("")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The body pairs the target user id with the whole selection collection,
                        // which fastjson serializes as a JSON array, e.g.
                        // {"userId":"17","custIds":[...]}.
                        JSONObject obj = new JSONObject();
                        obj.put("userId", arg);
                        obj.put("custIds", TeminalerListAdapter.selArr);

                        LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());

                        restClient = HttpUtil.http("customer/changeShopUserId", obj.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                Toast.makeText(getActivity(),"分配成功",Toast.LENGTH_SHORT).show();
                                // The selection is cleared before popping so the next screen
                                // starts empty. On failure it is kept, so the user can confirm
                                // again with the same choice.
                                TeminalerListAdapter.selArr.clear();
                                getSupportDelegate().pop();
                            }
                        }, new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                Toast.makeText(getActivity(),"分配失败",Toast.LENGTH_SHORT).show();
                                LatteLogger.e("cd","code="+code+msg);
                            }
                        });
                        restClient.post();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    @OnClick(R2.id.icon_can_select)
    void onClickCanSel(){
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
    /**
     * Fetches the shop list for userId with a GET and turns every entry of the response's listMap
     * array into an item of type 1. Each field is built with an empty-string concatenation, so a
     * missing key becomes the text "null" rather than null.
     */
    private void refresh(String userId) {
        restClient = HttpUtil.http("customer/getDistributionShopList?userId="+userId, "", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONArray jsonArray = JSON.parseObject(response).getJSONArray("listMap");
                List<MultipleItemEntity> mDatas = new ArrayList<>();
                for (int i = 0, size = jsonArray.size(); i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // POSITION marks rows that already belong to the user. With arg "17", a row
                    // whose userId is "17" gets true and one with "23" gets false. The two
                    // branches differ only in that flag, and in both a picture path like img\a.jpg
                    // is stored as img/a.jpg.
                    if(jsonObject.getString("userId").equals(arg)){
                        mDatas.add(MultipleItemEntity.builder()
                                .setItemType(1)
                                .setField(MultipleFields.ID,""+jsonObject.getString("userId"))
                                .setField(MultipleFields.TEXT,""+jsonObject.getString("custPhone"))
                                .setField(MultipleFields.NAME,""+jsonObject.getString("realName"))
                                .setField(MultipleFields.PAYSTATUSNAME,""+jsonObject.getString("custName"))
                                .setField(MultipleFields.TITLE,""+jsonObject.getString("userCnName"))
                                .setField(MultipleFields.TAG,""+jsonObject.getString("custId"))
                                .setField(MultipleFields.IMAGE_URL,(""+jsonObject.getString("picture")).replace("\\","/"))
                                .setField(MultipleFields.POSITION,true)
                                .build());
                    }else{
                        mDatas.add(MultipleItemEntity.builder()
                                .setItemType(1)
                                .setField(MultipleFields.ID,""+jsonObject.getString("userId"))
                                .setField(MultipleFields.TEXT,""+jsonObject.getString("custPhone"))
                                .setField(MultipleFields.NAME,""+jsonObject.getString("realName"))
                                .setField(MultipleFields.PAYSTATUSNAME,""+jsonObject.getString("custName"))
                                .setField(MultipleFields.TITLE,""+jsonObject.getString("userCnName"))
                                .setField(MultipleFields.TAG,""+jsonObject.getString("custId"))
                                .setField(MultipleFields.IMAGE_URL,(""+jsonObject.getString("picture")).replace("\\","/"))
                                .setField(MultipleFields.POSITION,false)
                                .build());
                    }
                }
                // The first response builds the adapter in edit mode and wires its sum callback to
                // tv_sum. Later responses keep that adapter and swap its data in place.
                if (adapter == null) {
                    adapter = new TeminalerListAdapter(mDatas);
                    adapter.setEditState(true);
                    adapter.setRefreshHandlerSum(new TeminalerListAdapter.RefreshHandlerSum() {
                        @Override
                        public void getSum(String sum) {
                            // Whatever text the adapter reports through the sum callback is shown
                            // unchanged.
                            tv_sum.setText(sum);
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                            final String id =  (String) entity.getField(MultipleFields.ID);
                            final String title =  (String) entity.getField(MultipleFields.TITLE);
                            final String amount =  (String) entity.getField(MultipleFields.QUANTITY);
                            final String name =  (String) entity.getField(MultipleFields.NAME);
                            final String imgurl = (String) entity.getField(MultipleFields.TEXT);
                            final String status =  (String) entity.getField(MultipleFields.PAYSTATUSNAME);
                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    });
                } else {
                    // Clearing the backing list and then calling addData replaces every row
                    // without a new adapter, and notifyDataSetChanged redraws the whole list.
                    adapter.getData().clear();
                    adapter.addData(mDatas);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd","code="+code+msg);
            }
        });
        // get() sends the request, and the results arrive in the callbacks above.
        restClient.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fires the globally registered TAG_DESTROY callback, if there is one, with the tag
        // "onDestroyView". Nothing happens when no callback is registered.
        final IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.TAG_DESTROY);
        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }
}
