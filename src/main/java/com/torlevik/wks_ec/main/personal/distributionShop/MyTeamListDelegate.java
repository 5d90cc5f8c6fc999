/*
 * Shows the team members of the signed-in user in a list and lets the user add, edit or delete
 * them through HTTP calls. refresh() posts to user/installerList and turns each returned item into
 * a MultipleItemEntity. It then fills or refills the InstallerListAdapter, wires the adapter's
 * edit and delete callbacks, and calls checkItemCount() to switch between the list and an
 * empty-state stub. add() builds a full-screen dialog that serves as both the create form and the
 * edit form. Its confirm button checks the phone first and then creates or updates the member;
 * each successful create, update or delete calls refresh() again, so the list is rebuilt from the
 * server response rather than patched locally.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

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
import android.widget.LinearLayout;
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
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.personal.settings.InstallerListAdapter;
import com.torlevik.wks_ec.sign.AccountManager;

import java.util.ArrayList;

/**
 * Team list screen whose views are bound by ButterKnife from the layout returned by setLayout().
 */
public class MyTeamListDelegate extends LatteDelegate {

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView = null;
    /**
     * Created on the first successful refresh and reused after that. It stays null until then, so
     * checkItemCount() must only run once refresh() has set it.
     */
    InstallerListAdapter adapter = null;
    @BindView(R2.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    /**
     * Records that the empty-state stub has been inflated. A ViewStub can be inflated only once,
     * so later empty results only change its visibility.
     */
    boolean isInflate = false;

    @Override
    public Object setLayout() {
        // Layout that supplies the recycler_view, stub_no_item, btn_back and icon_plus ids bound
        // in this class.
        return R.layout.delegate_teamerlist;
    }

    @OnClick(R2.id.btn_back)
    void onClickBack(){

        // Leaves this screen by popping it off the delegate stack.
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.icon_plus)
    void onClickAdd(){

        // Four empty strings put add() in create mode, because an empty phone is the test it uses.
        add("","","","");
    }

    /**
     * Builds and shows the member form. An empty phone means create mode. Any other phone means
     * edit mode, where id names the record and userTypeValue ("4" to "7") picks the preselected
     * role. The role choice lives in a one-element array that all the dialog's listeners share.
     */
    private void add(String name,String phone,String id,String userTypeValue){

        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Same object as alertDialog, held in a final local so the listeners below can close it.
        final AlertDialog dialog = alertDialog;
        // The dialog is shown before its window content is set, because an AlertDialog builds its
        // own content when first shown and would replace a layout installed earlier.
        dialog.show();

        Window window = alertDialog.getWindow();
        // None of the form setup below runs if the dialog has no window.
        if (window != null) {
            //设置布局
            window.setContentView(R.layout.add_team_dialogview);
            //设置窗口弹出动画
            window.setWindowAnimations(com.diabin.latte.R.style.anim_panel_up_from_bottom);
            //设置背景颜色
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // The attributes are edited on a copy and only take effect through the setAttributes
            // call at the end.
            WindowManager.LayoutParams params = window.getAttributes();
            //设置窗口宽度为充满全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置窗口高度为充满全屏
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            //设置窗口后方变暗
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            //设置窗口的遮罩透明度(1为不透明，0为透明)
            params.dimAmount = 0.5f;
            //将属性设置给窗体
            window.setAttributes(params);

            // A one-element array lets the anonymous click listeners change the selected role.
            // Values 4, 5, 6 and 7 belong to tv_type1, tv_type2, tv_type3 and tv_type4.
            final int userType[]={4};
            AppCompatTextView tv_type1=(AppCompatTextView) window.findViewById(R.id.tv_type1);
            AppCompatTextView tv_type2=(AppCompatTextView) window.findViewById(R.id.tv_type2);
            AppCompatTextView tv_type3=(AppCompatTextView) window.findViewById(R.id.tv_type3);
            AppCompatTextView tv_type4=(AppCompatTextView) window.findViewById(R.id.tv_type4);
            AppCompatTextView tv_type_des=(AppCompatTextView) window.findViewById(R.id.tv_type_des);
            AppCompatTextView tv_type_name=(AppCompatTextView) window.findViewById(R.id.tv_type_name);

            TextView titleText=(TextView) window.findViewById(R.id.tv_title_text);
            TextView selTypeText=(TextView) window.findViewById(R.id.tv_sel_type);
            TextView dueText=(TextView) window.findViewById(R.id.tv_due);
            LinearLayout roleLayout=(LinearLayout)window.findViewById(R.id.ll_role);
            LinearLayout type1Layout=(LinearLayout)window.findViewById(R.id.ll_type1);

            // In edit mode the title changes and the role buttons, role row and fee text are
            // hidden. An edit therefore cannot change the role, and the update request below sends
            // no userType.
            if(!phone.equals("")) {
                titleText.setText("修改成员信息");
                dueText.setVisibility(View.GONE);
                roleLayout.setVisibility(View.GONE);
                selTypeText.setVisibility(View.GONE);
                tv_type1.setVisibility(View.GONE);
                tv_type2.setVisibility(View.GONE);
                tv_type3.setVisibility(View.GONE);
                tv_type4.setVisibility(View.GONE);
            }

            // The default selection is the first role, value 4, with its highlight and
            // description. The blocks below may move it.
            userType[0]=4;
            tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
            tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
            tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
            tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
            tv_type_name.setText("项目总监权限描述：");
            tv_type_des.setText("处理配件库、管理终端门店、查看活动、查询安装教程及云服务解绑、渠道销售、终端退货、质保查询等渠道服务。");

            // Preselects the role of the record being edited. Any other value, including the empty
            // string used in create mode, keeps the default of 4.
            if(userTypeValue.equals("4")) {
                userType[0] = 4;
                tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type_name.setText("项目总监权限描述：");
                tv_type_des.setText("处理配件库、管理终端门店、查看活动、查询安装教程及云服务解绑、渠道销售、终端退货、质保查询等渠道服务。");
            }else if(userTypeValue.equals("5")) {
                userType[0] = 5;
                tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type_name.setText("业务经理权限描述：");
                tv_type_des.setText("查看终端门店、查看活动、查询安装教程及质保查询。");
            }else if(userTypeValue.equals("6")) {
                userType[0] = 6;
                tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type_name.setText("商务专员权限描述：");
                tv_type_des.setText("处理配件库、查看活动、查询安装教程及渠道销售、终端退货等渠道服务。");

            }else if(userTypeValue.equals("7")) {
                userType[0] = 7;
                tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                tv_type_name.setText("客服专员权限描述：");
                tv_type_des.setText("查看活动、查询安装教程及云服务解绑、质保查询等渠道服务。");
            }

            // The signed-in user's own type narrows the choice further. This block runs after the
            // record-based preselection, so it overrides it. For example, a type-4 user editing a
            // member stored as "6" ends with userType[0] = 5 and tv_type2 highlighted.
            String userInfo= AccountManager.getUserInfoJson();
            if(userInfo!=null) {
                JSONObject jsonObject=JSONObject.parseObject(userInfo);
                int checkUserType=jsonObject.getInteger("userType");
                LatteLogger.e("cd","userType="+checkUserType);
                // A type-4 user cannot assign the first role. Its row is hidden and the second
                // role, value 5, is preselected instead.
                if(checkUserType==4){
                    type1Layout.setVisibility(View.GONE);
                    userType[0] = 5;
                    tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                    tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type_name.setText("业务经理权限描述：");
                    tv_type_des.setText("查看终端门店、查看活动、查询安装教程及质保查询。");

                }
            }

            // Each role button sets userType[0] to its value, highlights itself, greys the other
            // three and shows that role's name and description. These listeners and the preset
            // blocks above must keep the same value-to-button mapping.
            tv_type1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType[0] = 4;
                    tv_type1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                    tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type_name.setText("项目总监权限描述：");
                    tv_type_des.setText("处理配件库、管理终端门店、查看活动、查询安装教程及云服务解绑、渠道销售、终端退货、质保查询等渠道服务。");

                }
            });
            // Aliases for tv_type1 and tv_type2 that the later listeners use. They refer to the
            // same views.
            AppCompatTextView typeView1=tv_type1;
            final AppCompatTextView typeView2=tv_type2;

            tv_type2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType[0] = 5;
                    typeView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                    tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type_name.setText("业务经理权限描述：");
                    tv_type_des.setText("查看终端门店、查看活动、查询安装教程及质保查询。");

                }
            });
            tv_type3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType[0] = 6;
                    typeView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    typeView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                    tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type_name.setText("商务专员权限描述：");
                    tv_type_des.setText("处理配件库、查看活动、查询安装教程及渠道销售、终端退货等渠道服务。");

                }
            });
            tv_type4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userType[0]=7;
                    typeView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    typeView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type3.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_grey));
                    tv_type4.setBackgroundDrawable(getResources().getDrawable(R.drawable.tv_bg_click));
                    tv_type_name.setText("客服专员权限描述：");
                    tv_type_des.setText("查看活动、查询安装教程及云服务解绑、质保查询等渠道服务。");

                }
            });

            final EditText edt_customer_name=(EditText)window.findViewById(R.id.edt_customer_name);
            final EditText edt_customer_phone=(EditText)window.findViewById(R.id.edt_customer_phone);
            // In edit mode these fields show the values passed in. In create mode both start
            // empty.
            edt_customer_name.setText(name);
            edt_customer_phone.setText(phone);

            // The back icon hides the soft keyboard, using the phone field's window token, before
            // it cancels the dialog, so the keyboard does not stay up after the form closes.
            window.findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()){
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(edt_customer_phone.getWindowToken(), 0);
                    }
                    dialog.cancel();
                }
            });

            // Confirm runs two requests in sequence: user/checkPhone first, then the create or
            // update call only if the check succeeds. restClient is overwritten by each request
            // just before it is posted.
            window.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    JSONObject obj = new JSONObject();
                    // Only the phone from the field is sent to the check.
                    obj.put("phone",""+edt_customer_phone.getText().toString());

                    LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());

                    restClient = HttpUtil.http("user/checkPhone", obj.toJSONString(), new ISuccess(){
                        @Override
                        public void onSuccess(String response){
                    JSONObject obj2 = new JSONObject();
                    // The phone captured when add() was called decides between create and update,
                    // not the phone now in the field.
                    if(phone.equals("")) {
                        // Create sends the name, phone and selected role. On success the list is
                        // reloaded, the dialog is closed and a toast is shown.
                        obj2.put("userName", "" + edt_customer_name.getText().toString());
                        obj2.put("phone", edt_customer_phone.getText().toString());
                        obj2.put("userType", userType[0]);

                        LatteLogger.e("cd", "obj.toJSONString()=" + obj2.toJSONString());
                        restClient = HttpUtil.http("user/addInstaller", obj2.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                refresh();
                                dialog.cancel();
                                Toast.makeText(getContext(),"新增用户成功!",Toast.LENGTH_SHORT).show();

                            }
                        }, new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                LatteLogger.e("cd", "code=" + code + msg);
                                Toast.makeText(getContext(), ""+msg, Toast.LENGTH_SHORT).show();
                                // A failed create shows the server message and also closes the
                                // dialog.
                                dialog.cancel();
                            }
                        });
                        restClient.post();
                    }else{
                        // Update sends type "update" with the record id, name and phone. The role
                        // is not included.
                        obj2.put("type", "update");
                        obj2.put("id", id);
                        obj2.put("userName", "" + edt_customer_name.getText().toString());
                        obj2.put("phone", edt_customer_phone.getText().toString());

                        LatteLogger.e("cd", "obj.toJSONString()=" + obj2.toJSONString());
                        restClient = HttpUtil.http("user/changeInstaller", obj2.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // After an update the list reloads from the server, so the edited
                                // row shows the stored values.
                                refresh();
                                dialog.cancel();
                                Toast.makeText(getContext(), "更新用户信息成功!", Toast.LENGTH_SHORT).show();

                            }
                        }, new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                LatteLogger.e("cd", "code=" + code + msg);
                                Toast.makeText(getContext(), "" + msg, Toast.LENGTH_SHORT).show();
                                dialog.cancel();
                            }
                        });
                        restClient.post();
                    }
                        }
                    }, new IError(){
                        @Override
                        public void onError(int code, String msg){
                       // If the phone check fails, only the message is shown and the dialog stays
                       // open. The user can correct the number and confirm again.
                       LatteLogger.e("cd","code="+code+msg);
                            Toast.makeText(getContext(),""+msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                    restClient.post();
                }
            });
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

      // The member list is loaded each time the view is bound.
      refresh();
    }

    @Override
    public void onResume(){
        super.onResume();


    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onSupportVisible(){
        super.onSupportVisible();
    }

    /**
     * Switches between the list and the empty-state view once refresh() has filled the adapter,
     * then hides the soft keyboard. For example, zero items on the first call inflate the stub,
     * wire its tv_add to add() in create mode and set isInflate; a later non-empty load hides the
     * stub and shows the list.
     */
    private void checkItemCount() {
        if (adapter.getItemCount() == 0) {
            if (!isInflate) {
                final View stubView = mStubNoItem.inflate();
                AppCompatTextView tv_add = (AppCompatTextView) stubView.findViewById(R.id.tv_add);
                tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        add("","","","");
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

        // Hides the keyboard through the list's window token, for instance after the form dialog
        // has closed and the list has reloaded.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            //隐藏软键盘
            imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
        }
    }

    /**
     * Reloads every member. The request sends empty username and phone values, and a new
     * LinearLayoutManager is set on each call. On error only a log entry is written, so the list
     * and the empty view keep their previous state.
     */
    private void refresh() {

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        JSONObject obj = new JSONObject();
        obj.put("username",""+"");
        obj.put("phone","");

        LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());
        restClient = HttpUtil.http("user/installerList", obj.toJSONString(), new ISuccess(){
            @Override
            public void onSuccess(String response){
                // The response is expected to carry a map object holding an items array. Each item
                // becomes one row.
                JSONObject jsonmap=JSON.parseObject(response).getJSONObject("map");
                JSONArray datas=jsonmap.getJSONArray("items");

                final ArrayList<MultipleItemEntity> data = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        JSONObject dv = datas.getJSONObject(i);

                        // Fields are stored as ID from id, TEXT from phone, NAME from username,
                        // PAYSTATUSNAME from userCnName, POSITION from userType and IMAGE_URL from
                        // headImg. onEdit and onDel read these same fields back. The "" + prefix
                        // turns a missing value into the text "null" rather than a null field.
                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                .setItemType(1)
                               .setField(MultipleFields.ID, "" + dv.getString("id"))
                                .setField(MultipleFields.TEXT, "" + dv.getString("phone"))
                                .setField(MultipleFields.NAME, "" + dv.getString("username"))
                                .setField(MultipleFields.PAYSTATUSNAME, "" + dv.getString("userCnName"))
                                .setField(MultipleFields.POSITION, "" + dv.getString("userType"))
                                .setField(MultipleFields.IMAGE_URL, "" + dv.getString("headImg"))
                                .build();

                        data.add(entity);
                    }


                // The first load creates the adapter and attaches the touch listener once. Later
                // loads clear and refill the same adapter, so the listener is not added again.
                if (adapter == null) {
                    adapter = new InstallerListAdapter(data);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MultipleItemEntity entity1 = (MultipleItemEntity) adapter.getData().get(position);
                            String id = entity1.getField(MultipleFields.ID);

                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }

                        @Override
                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    });
                } else {
                    // Clearing and then adding replaces the contents. For example, 3 old rows and
                    // 2 new items leave 2 rows.
                    adapter.getData().clear();
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                }
                // The delegate and the edit/delete listener are set after every load, and each
                // call replaces the previous listener.
                adapter.setmLatteDelegate(MyTeamListDelegate.this);
                adapter.setEditOrDelListener(new InstallerListAdapter.EditOrDelListener(){

                    @Override
                    public void onEdit(int position){
                        // Opens the form in edit mode with the row's values. The name passed is
                        // the PAYSTATUSNAME field, which holds userCnName. A row whose phone text
                        // is empty would open create mode instead.
                        MultipleItemEntity entity1 = (MultipleItemEntity) adapter.getData().get(position);
                        String id = entity1.getField(MultipleFields.ID);
                        String name = entity1.getField(MultipleFields.PAYSTATUSNAME);
                        final String phone = entity1.getField(MultipleFields.TEXT);
                        // POSITION holds userType as text, which matches the "4" to "7" checks in
                        // add().
                        String userTypeValue=entity1.getField(MultipleFields.POSITION);
                        add(name,phone,id,userTypeValue);

                    }
                    @Override
                    public void onDel(int position){
                        // Deleting asks for confirmation in a dialog that cannot be dismissed by
                        // back or outside touch. On confirm it posts user/changeInstaller with
                        // type "delete", the id, the username and the phone, and reloads the list
                        // on success. A failure only shows the server message.
                        final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                        new AlertDialog.Builder(getActivity())
                                .setTitle("确定删除成员？")
                                .setMessage("")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        String id = entity.getField(MultipleFields.ID);
                                        JSONObject obj = new JSONObject();
                                        obj.put("type","delete");
                                        obj.put("id",id);
                                        obj.put("userName",""+entity.getField(MultipleFields.NAME));
                                        obj.put("phone",""+entity.getField(MultipleFields.TEXT));

                                        LatteLogger.e("cd","obj.toJSONString()="+obj.toJSONString());

                                        restClient = HttpUtil.http("user/changeInstaller", obj.toJSONString(), new ISuccess(){
                                            @Override
                                            public void onSuccess(String response){
                                                refresh();
                                            }
                                        }, new IError(){
                                            @Override
                                            public void onError(int code, String msg){
                                                LatteLogger.e("cd","code="+code+msg);
                                                Toast.makeText(getContext(),""+msg, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        restClient.post();

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Cancel only closes the confirmation and sends nothing.
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                });
                // Runs after the adapter has been created or refilled above, which
                // checkItemCount() relies on.
                checkItemCount();

            }
        }, new IError(){
            @Override
            public void onError(int code, String msg){
           LatteLogger.e("cd","code="+code+msg);
            }
        });
        restClient.post();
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
