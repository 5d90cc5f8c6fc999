/*
 * Manages the current user's installer members. Each time the screen becomes visible, refresh
 * posts user/installerList, rebuilds the row entities, and either creates the InstallerListAdapter
 * or refills it; checkItemCount then swaps between the list and an empty placeholder. Adding and
 * editing share one full-screen dialog built by add, where an empty phone argument means a new
 * member. Confirming first posts user/checkPhone, and only on its success posts user/addInstaller
 * or user/changeInstaller. Deleting goes through the adapter's delete callback and a confirmation
 * dialog to user/changeInstaller with type delete. Each successful change calls refresh, so the
 * list is reloaded from the server rather than edited locally.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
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

import java.util.ArrayList;
import java.util.List;

public class MyInstallerListDelegate extends LatteDelegate{
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView = null;

    /**
     * Stays null until the first successful refresh; later refreshes reuse it and replace its
     * data.
     */
    InstallerListAdapter adapter = null;

    @BindView(R.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    /**
     * A ViewStub can be inflated only once, because inflating removes the stub from its parent.
     * This flag makes checkItemCount inflate the placeholder on the first empty result and only
     * toggle visibility afterwards.
     */
    boolean isInflate = false;
    @Override
    public Object setLayout() {
        return R.layout.delegate_installerlist;
    }

    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R.id.btn_add)
    void onClickAdd() {
        // Empty name, phone and id open the dialog in add mode.
        add("","","");
    }
    /**
     * s and phone prefill the two input fields. phone also picks the mode: empty means add via
     * user/addInstaller, and non-empty means an update of member id via user/changeInstaller.
     */
    private void add(String s, final String phone, final String id) {
        final AlertDialog dialog=new AlertDialog.Builder(getContext()).create();
        dialog.setCanceledOnTouchOutside(false);
        // show() runs before setContentView because AlertDialog installs its own content when it
        // is first shown; setting the custom layout afterwards replaces that content.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialogview);
            window.setWindowAnimations(com.diabin.latte.R.style.anim_panel_up_from_bottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Makes the dialog cover the whole screen over a half-dimmed background. Assigning
            // flags replaces the window's existing flags with FLAG_DIM_BEHIND alone.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
            final EditText edt_customer_name = (EditText) window.findViewById(R.id.edt_customer_name);
            final EditText edt_customer_phone = (EditText) window.findViewById(R.id.edt_customer_phone);
            edt_customer_name.setText(s);
            edt_customer_phone.setText(phone);
            TextView tv_title_text = (TextView) window.findViewById(R.id.tv_title_text);
            // A non-empty phone marks edit mode, so the title switches to the edit heading; add
            // mode keeps the layout's own title.
            if(!phone.equals("")){
                tv_title_text.setText("修改成员信息");
            }
            window.findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the soft keyboard before cancelling, so it does not stay up over the
                    // fragment once the dialog is gone.
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {     // isActive若返回true，则表示输入法打开
                        imm.hideSoftInputFromWindow(edt_customer_phone.getWindowToken(), 0);
                    }

                    dialog.cancel();
                }
            });
            window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject obj=new JSONObject();
                    // The typed phone is checked with user/checkPhone before any save; the save
                    // request is built only inside that check's success callback.
                    obj.put("phone",""+edt_customer_phone.getText().toString());
                    LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());
                    restClient = HttpUtil.http("user/checkPhone",
                            obj.toJSONString(),
                            new ISuccess()

                            {
                                @Override
                                public void onSuccess(String response) {
                                    JSONObject obj=new JSONObject();
                                    // Branches on the phone passed into add, not on the typed one.
                                    // Editing an existing member's number therefore still sends an
                                    // update. For example, add(name, "123", "7") followed by
                                    // typing "456" posts changeInstaller with id 7 and phone 456.
                                    if(phone.equals("")){
                                        obj.put("userName",""+edt_customer_name.getText().toString());
                                        obj.put("phone",edt_customer_phone.getText().toString());
                                        // New members are created with userType 3.
                                        obj.put("userType",3);

                                        LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());
                                        restClient = HttpUtil.http("user/addInstaller",
                                                obj.toJSONString(),
                                                new ISuccess()

                                                {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        // Reloads the list from the server, which also
                                                        // reruns checkItemCount, before the dialog closes.
                                                        refresh();
                                                        dialog.cancel();
                                                        if(phone.equals("")){
                                                            Toast.makeText(getContext(),"新增用户成功!",Toast.LENGTH_SHORT).show();
                                                        }else{
                                                            Toast.makeText(getContext(),"更新用户信息成功!",Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }, new IError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        LatteLogger.e("cd", "code=" + code + msg);
                                                        Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
                                                        // A failed save also closes the dialog, which
                                                        // discards what was typed.
                                                        dialog.cancel();
                                                    }
                                                });
                                        restClient.post();
                                    }else{
                                        // The update sends type "update" with the member id plus
                                        // the typed name and phone.
                                        obj.put("type","update");
                                        obj.put("id",id);
                                        obj.put("userName",""+edt_customer_name.getText().toString());
                                        obj.put("phone",edt_customer_phone.getText().toString());

                                        LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());
                                        restClient = HttpUtil.http("user/changeInstaller",
                                                obj.toJSONString(),
                                                new ISuccess()

                                                {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        refresh();
                                                        dialog.cancel();
                                                        Toast.makeText(getContext(),"更新用户信息成功!",Toast.LENGTH_SHORT).show();
                                                    }
                                                }, new IError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        LatteLogger.e("cd", "code=" + code + msg);
                                                        Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
                                                        dialog.cancel();
                                                    }
                                                });
                                        restClient.post();
                                    }
                                }
                            }, new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    LatteLogger.e("cd", "code=" + code + msg);
                                    // A failed phone check only shows the message. The dialog
                                    // stays open, so the input can be corrected and confirmed
                                    // again.
                                    Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
                                }
                            });
                    // Each request is assigned to restClient before post(), so the field ends up
                    // referring to the request started last.
                    restClient.post();
                }
            });
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Only the layout manager is set here; the first successful refresh attaches the adapter
        // later.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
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
        // Reloads each time the screen becomes visible, so returning to it from another screen
        // shows the current members.
        refresh();

    }

    /**
     * Runs after each successful load. It shows the placeholder, with its own add button, when the
     * adapter is empty, and the list otherwise. It then hides the soft keyboard.
     */
    private void checkItemCount() {
        if (adapter.getItemCount() == 0) {
            if (!isInflate) {
                // The first empty result inflates the placeholder and wires its add button to the
                // same add-mode dialog.
                View stubView = mStubNoItem.inflate();
                AppCompatTextView btn_add = (AppCompatTextView) stubView.findViewById(R.id.tv_add);
                btn_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        add("","","");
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
        super.onSupportVisible();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {     // isActive若返回true，则表示输入法打开
            imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
        }
    }

    private void refresh() {
        JSONObject obj = new JSONObject();
        // The request body carries username and phone, both empty: {"username":"","phone":""}.
        obj.put("username", "");
        obj.put("phone", "");
        LatteLogger.e("cd", "obj.toJSONString()=" + obj.toJSONString());
        restClient = HttpUtil.http("user/installerList",
                obj.toJSONString(),
                new ISuccess()

                {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject object = JSON.parseObject(response);
                        // The response must carry a JSON object map holding an array items. Each
                        // element supplies id, phone, username and userCnName.
                        JSONArray jsonArray = object.getJSONObject("map").getJSONArray("items");
                        final List<MultipleItemEntity> data = new ArrayList<MultipleItemEntity>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Every row uses item type 1, the only type InstallerListAdapter lays
                            // out. The "" + prefix turns a missing key into the text "null"; for
                            // example, an item without userCnName gets PAYSTATUSNAME "null".
                            data.add(MultipleItemEntity.builder()
                                    .setItemType(1)
                                    .setField(MultipleFields.ID, "" + obj.getString("id"))
                                    .setField(MultipleFields.TEXT, "" + obj.getString("phone"))
                                    .setField(MultipleFields.NAME, "" + obj.getString("username"))
                                    .setField(MultipleFields.PAYSTATUSNAME, "" + obj.getString("userCnName"))
                                    .build());
                        }

                        // The first success creates and attaches the adapter. Later loads refill
                        // that same adapter in place, so the RecyclerView keeps it.
                        if (adapter == null) {
                            adapter = new InstallerListAdapter(data);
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
                                    MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                                    String id = entity.getField(MultipleFields.ID);

                                    }


                                @Override
                                public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                                }
                            });
                        } else {
                            // Clearing the adapter's own list and adding the new entities replaces
                            // the rows; notifyDataSetChanged then redraws all of them.
                            adapter.getData().clear();
                            adapter.addData(data);
                            adapter.notifyDataSetChanged();
                        }
                        // Set after every load, for both a new and a reused adapter, so edit and
                        // delete taps reach this screen.
                        adapter.setEditOrDelListener(new InstallerListAdapter.EditOrDelListener() {
                            @Override
                            public void onEdit(int pos) {
                                // pos is the tapped row's adapter position. The entity's
                                // PAYSTATUSNAME, phone and ID become add's prefill name, phone and
                                // id, and a non-empty phone opens the dialog in edit mode.
                                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(pos);
                                String id = entity.getField(MultipleFields.ID);
                                String name = entity.getField(MultipleFields.PAYSTATUSNAME);
                                String phone = entity.getField(MultipleFields.TEXT);
                                add(name,phone,id);
                            }

                            @Override
                            public void onDel(int i) {
                             // The entity is read when delete is tapped, so the confirmation acts
                             // on that row even if the list reloads before the user confirms.
                             final   MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(i);
                                // setCancelable(false) means this dialog closes only through its
                                // two buttons.
                                new AlertDialog.Builder(getActivity()).setTitle("确定删除成员？").setMessage("").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String id = entity.getField(MultipleFields.ID);
                                        JSONObject obj=new JSONObject();
                                        // Delete uses the same endpoint as update, with type
                                        // "delete", the member id, and the stored name and phone.
                                        obj.put("type","delete");
                                        obj.put("id",id);
                                        obj.put("userName",""+entity.getField(MultipleFields.NAME));
                                        obj.put("phone",""+entity.getField(MultipleFields.TEXT));
                                        LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());
                                        restClient = HttpUtil.http("user/changeInstaller",
                                                obj.toJSONString(),
                                                new ISuccess()

                                                {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        // Only a successful delete reloads the list. A
                                                        // failure shows the server message and leaves the
                                                        // rows unchanged.
                                                        refresh();

                                                    }
                                                }, new IError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        LatteLogger.e("cd", "code=" + code + msg);
                                                        Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                        restClient.post();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).show();

                            }
                        });
                        checkItemCount();
                    }
                },new IError() {
            @Override
            public void onError(int code, String msg) {
                // A failed list load is only logged, so the current rows and the placeholder state
                // stay as they were.
                LatteLogger.e("cd","code="+code+msg);
            }
        });
        restClient.post();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is destroyed, any callback registered under TAG_DESTROY runs with the
        // argument "onDestroyView". If none is registered, nothing happens.
        final IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.TAG_DESTROY);
        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }
}
