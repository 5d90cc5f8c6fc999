/*
 * Shows the accounts saved on the device as a two-column grid of cards, where the user can switch
 * to an account, delete one, or open sign-in for another. Each time the screen becomes visible,
 * onSupportVisible reads the stored account array through AccountManager and turns each entry into
 * a MultipleItemEntity. It adds one tag entity for opening sign-in, reverses the list and hands it
 * to AccountRecyclerAdapter. A tap on an account saves it back through
 * AccountManager.saveUserInfoJson and relaunches the app. A long press deletes the account from
 * the stored array and from the adapter, and position 0 is treated as the account now signed in.
 */
package com.torlevik.wks_ec.sign;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class AccountListDelegate extends LatteDelegate {

    /**
     * Filled in by AccountListDelegate_ViewBinding when the layout is bound, so it is null before
     * binding.
     */
    @BindView(R.id.rv_acitve_list)
    RecyclerView mRecyclerView = null;

    /**
     * The decoration and listener are kept so that the next onSupportVisible can remove them
     * before it adds fresh ones.
     */
    private RecyclerView.ItemDecoration mSpaceDecoration = null;
    private SimpleClickListener mClickListener = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_accountlist;
    }

    @OnClick(R.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Two columns, filled top to bottom.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        String userInfoJsonArr = AccountManager.getUserInfoJsonArr();


        JSONArray jsonArray = JSON.parseArray(userInfoJsonArr);
        final ArrayList<MultipleItemEntity> data = new ArrayList<>();
        // The tag entry, with TAG true, goes in first, so after the reversal below it sits last in
        // the grid; tapping it opens sign-in and long presses ignore it.
        data.add(MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 3)
                .setField(MultipleFields.TAG, true)
                .build());
        int size = jsonArray.size();

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // userType must be present in every stored entry, since equals is called on it below.
            String userType = jsonObject.getString("userType");
            String finalString = "";
            //1	渠道服务商	2	终端服务商	3	安装员	4	项目总监	5	业务经理	6	商务专员	7	客服专员
            if (userType.equals("1")) {
                // Builds the card title as "username-role"; a userType outside 1–7 leaves
                // finalString empty, so that card shows no title.
                finalString = jsonObject.getString("username") + "-" + "渠道服务商";
            } else if (userType.equals("2")) {
                finalString = jsonObject.getString("username") + "-" + "终端服务商";
            } else if (userType.equals("3")) {
                finalString = jsonObject.getString("username") + "-" + "安装员";
            } else if (userType.equals("4")) {
                finalString = jsonObject.getString("username") + "-" + "项目总监";
            } else if (userType.equals("5")) {
                finalString = jsonObject.getString("username") + "-" + "业务经理";
            } else if (userType.equals("6")) {
                finalString = jsonObject.getString("username") + "-" + "商务专员";
            } else if (userType.equals("7")) {
                finalString = jsonObject.getString("username") + "-" + "客服专员";
            }

            String userCnName = jsonObject.getString("userCnName");
            String headImg = jsonObject.getString("headImg");
            String password = jsonObject.getString("password");

            // Each card carries everything needed to rebuild that account's user JSON when it is
            // tapped; TAG false marks it as a real account.
            data.add(MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 3)
                    .setField(MultipleFields.USERNAME, jsonObject.getString("username"))
                    .setField(MultipleFields.NAME, finalString)
                    .setField(MultipleFields.USERTYPE, userType)
                    .setField(MultipleFields.TEXT, userCnName)
                    .setField(MultipleFields.PASSWORD, password)
                    .setField(MultipleFields.IMAGE_URL, headImg)
                    .setField(MultipleFields.TAG, false)
                    .build());

        }

        // Reversal puts the most recently saved account first: stored [A, B, C], with C saved
        // last, becomes data [tag, A, B, C], then [C, B, A, tag]. C lands at position 0, which the
        // adapter and both click handlers treat as the signed-in account.
        Collections.reverse(data);

        final AccountRecyclerAdapter adapter = new AccountRecyclerAdapter(data);

        // Spacing values in pixels, applied to every card by RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> mSpaceValueMap = new HashMap<>();
        mSpaceValueMap.put(RecyclerViewSpacesItemDecoration.TOP_DECORATION, 20);
        mSpaceValueMap.put(RecyclerViewSpacesItemDecoration.BOTTOM_DECORATION, 50);
        mSpaceValueMap.put(RecyclerViewSpacesItemDecoration.LEFT_DECORATION, 50);
        mSpaceValueMap.put(RecyclerViewSpacesItemDecoration.RIGHT_DECORATION, 50);

        // This method runs on every return to the screen; without this removal each visit would
        // stack another decoration and the gaps would keep growing.
        if (mSpaceDecoration != null) {
            mRecyclerView.removeItemDecoration(mSpaceDecoration);
        }
        mSpaceDecoration = new RecyclerViewSpacesItemDecoration(mSpaceValueMap);
        mRecyclerView.addItemDecoration(mSpaceDecoration);

        mRecyclerView.setAdapter(adapter);

        // This removal works the same way: without it, one tap would fire a handler for every past
        // visit.
        if (mClickListener != null) {
            mRecyclerView.removeOnItemTouchListener(mClickListener);
        }
        mRecyclerView.addOnItemTouchListener(mClickListener = new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter1.getData().get(position);
                final String username = entity.getField(MultipleFields.USERNAME);
                final String password = entity.getField(MultipleFields.PASSWORD);
                final String userType = entity.getField(MultipleFields.USERTYPE);
                final String headImg = entity.getField(MultipleFields.IMAGE_URL);
                final String usercname = entity.getField(MultipleFields.TEXT);
                // The tag card closes this list and opens the sign-in screen in its place.
                if ((Boolean) entity.getField(MultipleFields.TAG)) {
                    getSupportDelegate().pop();
                    getSupportDelegate().start(new SignInDelegate());
                } else {
                    // Position 0 is already the current account, so nothing is saved.
                    if (position == 0) {
                        Toast.makeText(getContext(), "当前账号已在线", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "切换账号成功", Toast.LENGTH_SHORT).show();
                        // Rebuilds the user JSON from the card's fields. saveUserInfoJson moves
                        // this account to the end of the stored array and makes it the current
                        // user, so after the relaunch it comes back at position 0.
                        JSONObject obj = new JSONObject();
                        obj.put("password", password);
                        obj.put("username", username);
                        obj.put("userType", userType);
                        obj.put("headImg", headImg);
                        obj.put("userCnName", usercname);
                        LatteLogger.d("cd", "obj username=" + username);
                        AccountManager.saveUserInfoJson(obj.toJSONString());
                        // Restarts the app from its launch activity so that every screen reloads
                        // with the newly selected account.
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter1, View view, int position) {
                MultipleItemEntity entity = (MultipleItemEntity) adapter1.getData().get(position);
                // The tag card cannot be deleted.
                if ((Boolean) entity.getField(MultipleFields.TAG)) {
                    return;
                }
                // The signed-in account at position 0 is protected from deletion.
                if (position == 0) {
                    Toast.makeText(getContext(), "当前账号已在线,不能删除", Toast.LENGTH_SHORT).show();
                } else {
                    final String username = entity.getField(MultipleFields.USERNAME);
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("确定删除" + username + "账号？");
                    alertDialog.setMessage("");
                    alertDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Rereads the stored array instead of using the adapter's
                                    // list, drops every entry whose username matches, and writes
                                    // the array back.
                                    String userInfoJsonArr = AccountManager.getUserInfoJsonArr();
                                    JSONArray jsonArray = JSON.parseArray(userInfoJsonArr);
                                    Iterator<Object> iterator = jsonArray.iterator();
                                    if (iterator != null) {
                                        while (iterator.hasNext()) {
                                            JSONObject next = (JSONObject) iterator.next();
                                            String username1 = next.getString("username");
                                            if (username.equals(username1)) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                    AccountManager.saveUserInfoJsonArr(jsonArray.toJSONString());
                                    // After the removal, items from position to the end are
                                    // rebound so their positions and the online marker refresh.
                                    adapter.remove(position);
                                    adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                                    Toast.makeText(getContext(), "删除" + username + "用户账号成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                    alertDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    // The dialog cannot be dismissed by back or an outside tap; one of the two
                    // buttons must be chosen.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Gives every item the same fixed offsets taken from the map; a side whose key is absent is
     * left unchanged.
     */
    class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
        public static final String TOP_DECORATION = "top_decoration";
        public static final String BOTTOM_DECORATION = "bottom_decoration";
        public static final String LEFT_DECORATION = "left_decoration";
        public static final String RIGHT_DECORATION = "right_decoration";
        private HashMap<String, Integer> mSpaceValueMap;

        public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValueMap) {
            this.mSpaceValueMap = spaceValueMap;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With the values set above, each card gets 20 px above it and 50 px below, left and
            // right.
            if (mSpaceValueMap.get(TOP_DECORATION) != null) {
                outRect.top = mSpaceValueMap.get(TOP_DECORATION);
            }
            if (mSpaceValueMap.get(LEFT_DECORATION) != null) {
                outRect.left = mSpaceValueMap.get(LEFT_DECORATION);
            }
            if (mSpaceValueMap.get(RIGHT_DECORATION) != null) {
                outRect.right = mSpaceValueMap.get(RIGHT_DECORATION);
            }
            if (mSpaceValueMap.get(BOTTOM_DECORATION) != null) {
                outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Pushes and pops of this screen slide horizontally.
        return new DefaultHorizontalAnimator();
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }
}
