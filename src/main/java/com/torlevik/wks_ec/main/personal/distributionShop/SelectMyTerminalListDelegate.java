/*
 * Shows the terminal stores whose userId matches the id passed to create, and lets the user post
 * the ids in TeminalerListAdapter.selArr together with that id to customer/changeShopUserId.
 * create puts the id in the argument bundle, onBindView copies it into the static arg field, and
 * each onSupportVisible calls refresh. refresh fetches the list, fills a new adapter or the
 * existing one, then calls checkItemCount to switch between the list and an empty-state view. The
 * OK button confirms, posts, clears selArr on success and refreshes again. The edit button and the
 * empty-state add link both open EditMyTerminalListDelegate for the same id.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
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
import com.torlevik.wks_ec.http.HttpUtil;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectMyTerminalListDelegate extends LatteDelegate {

    /**
     * Bundle key under which create stores the id and onBindView reads it back.
     */
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Static, so one value is shared by every instance and read directly by TeminalerListAdapter
     * to compare row userIds; whichever instance last ran onBindView sets it, and it is an empty
     * string before that.
     */
    static String arg = "";
    @BindView(R.id.rv_installer_list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.et_search_view)
    AppCompatEditText et_search_view = null;
    @BindView(R.id.tv_top_search)
    AppCompatTextView tv_top_search = null;
    @BindView(R.id.icon_can_select)
    IconTextView icon_can_select = null;
    @BindView(R.id.tv_edit)
    AppCompatTextView tv_edit = null;
    @BindView(R.id.ll_bottom)
    LinearLayoutCompat ll_bottom = null;

    /**
     * Created on the first successful refresh and reused afterwards; checkItemCount reads it, so
     * that method is only called from refresh's success path, after the adapter exists.
     */
    TeminalerListAdapter adapter;
    @BindView(R.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    /**
     * Guards the one-time inflation of mStubNoItem, because a view stub can be inflated only once.
     */
    boolean isInflate = false;


    /**
     * Build the screen through this factory: onBindView reads the argument bundle set here, so an
     * instance made with the bare constructor would have no arguments to read.
     */
    public static SelectMyTerminalListDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final SelectMyTerminalListDelegate delegate = new SelectMyTerminalListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sel_myterminallist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Rows are stacked in a vertical list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        // Every later use of the id (refresh, the edit screen, the POST body and the adapter's
        // userId comparison) reads this static copy, not the bundle.
        arg = getArguments().getString(ARG_TEXT);
    }

    @OnClick(R.id.tv_edit)
    void onClickEdit() {
        // Opens the edit screen for the same user id held in arg.
        getSupportDelegate().start(EditMyTerminalListDelegate.create(arg));
    }

    @OnClick(R.id.icon_can_select)
    void onClickCanSel() {
    }

    @OnClick(R.id.tv_ok)
    void onClickOK() {
        // Nothing is sent until the positive button is pressed; the dialog is not cancelable, so
        // only its two buttons close it.
        new AlertDialog.Builder(getActivity())
                .setTitle("确定分配当前选择的终端门店给？")
                .setMessage("") // 设置内容
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            //响应事件
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The body holds the target user id and the whole static
                                // selection, e.g. {"userId":"12","custIds":["5","9"]} when arg is
                                // 12 and two custIds are in selArr.
                                JSONObject obj = new JSONObject();
                                obj.put("userId", arg);
                                // The ids are whatever selArr holds at tap time; this screen's
                                // adapter runs with edit state off, so binding its own rows takes
                                // the branch that leaves selArr untouched.
                                obj.put("custIds", TeminalerListAdapter.selArr);
                                LatteLogger.e("cd", "obj.toJSONString()=" + obj.toJSONString());
                                // The request is stored in restClient and only sent by the post()
                                // call after both callbacks are attached.
                                restClient = HttpUtil.http("customer/changeShopUserId", obj.toJSONString(), new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Toast.makeText(getActivity(), "分配成功", Toast.LENGTH_SHORT).show();
                                        // Selection is cleared only on success, then the list is
                                        // reloaded for the same id; on failure selArr keeps its
                                        // ids, so another tap sends them again.
                                        TeminalerListAdapter.selArr.clear();
                                        refresh(arg);
                                    }
                                }, new IError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        Toast.makeText(getActivity(), "分配失败", Toast.LENGTH_SHORT).show();
                                        LatteLogger.e("cd", "code=" + code + msg);
                                    }
                                });
                                restClient.post();
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            //响应事件
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false) //设置是否可以通过点击Back键取消
                .show();//在按键响应事件中显示此对话框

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

        // Each time the screen becomes visible the bottom bar is hidden and the list reloaded, so
        // coming back from the edit screen shows the current data.
        ll_bottom.setVisibility(View.GONE);
        // Concatenating with an empty string turns a null arg into the text "null" rather than
        // passing null on.
        refresh("" + arg);
    }

    /**
     * Chooses between the list and the empty-state stub from the adapter's current item count, and
     * hides the edit button while the list is empty.
     */
    private void checkItemCount() {
        if (adapter.getItemCount() == 0) {
            if (!isInflate) {
                // Only on the first empty result is the stub inflated and its add button wired to
                // the edit screen for arg; later empty results just show the view inflated here.
                final View stubView = mStubNoItem.inflate();
                final AppCompatTextView tv_add = (AppCompatTextView) stubView.findViewById(R.id.tv_add);
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSupportDelegate().start(EditMyTerminalListDelegate.create(arg));
                    }
                });
                isInflate = true;
            }

            tv_edit.setVisibility(View.GONE);
            mStubNoItem.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mStubNoItem.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);

        }

    }

    private void refresh(String id) {
        // GET request with the id in the query string and an empty body.
        restClient = HttpUtil.http("customer/getDistributionShopList?userId=" + id, "", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                JSONArray jsonArray = object.getJSONArray("listMap");
                final List<MultipleItemEntity> data = new ArrayList<>();

                // The response is expected to hold its rows in a listMap array.
                final int size = jsonArray.size();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = jsonArray.getJSONObject(i);
                    // Only rows whose userId equals arg are kept, e.g. with arg 12 a row with
                    // userId 7 is skipped. Kept rows get POSITION true; each field is prefixed
                    // with an empty string, so a missing value becomes the text "null", and
                    // backslashes in the picture path become slashes, e.g. a\b.png becomes
                    // a/b.png.
                    if (obj.getString("userId").equals(arg))
                        data.add(MultipleItemEntity.builder()
                                .setItemType(1)
                                .setField(MultipleFields.ID, "" + obj.getString("userId"))
                                .setField(MultipleFields.TEXT, "" + obj.getString("custPhone"))
                                .setField(MultipleFields.NAME, "" + obj.getString("realName"))
                                .setField(MultipleFields.PAYSTATUSNAME, "" + obj.getString("custName"))
                                .setField(MultipleFields.TITLE, "" + obj.getString("userCnName"))
                                .setField(MultipleFields.TAG, "" + obj.getString("custId"))
                                .setField(MultipleFields.IMAGE_URL, ("" + obj.getString("picture")).replace("\\", "/"))
                                .setField(MultipleFields.POSITION, true)
                                .build());
                }
                // The first response creates the adapter with edit state off and attaches the
                // touch listener; later responses replace the data in place, so one adapter and
                // one listener serve the whole screen.
                if (adapter == null) {
                    adapter = new TeminalerListAdapter(data);
                    adapter.setEditState(false);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        }


                        @Override
                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                            final String userId = (String) entity.getField(MultipleFields.ID);
                            final String usercnname = (String) entity.getField(MultipleFields.TITLE);
                            final String quantity = (String) entity.getField(MultipleFields.QUANTITY);
                            final String username = (String) entity.getField(MultipleFields.NAME);
                            final String phone = (String) entity.getField(MultipleFields.TEXT);
                            final String custName = (String) entity.getField(MultipleFields.PAYSTATUSNAME);


                        }
                    });
                } else {
                    // Clears and refills the existing list, then notifies so every row is rebound
                    // from the new data.
                    adapter.getData().clear();
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                }
                // Runs after the data is in place, so the empty-state choice reflects this
                // response.
                checkItemCount();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged; the list and the views keep their previous state.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If a TAG_DESTROY callback is registered with CallbackManager it is run with the string
        // onDestroyView once the view is torn down; otherwise nothing happens.
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_DESTROY);

        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }
}
