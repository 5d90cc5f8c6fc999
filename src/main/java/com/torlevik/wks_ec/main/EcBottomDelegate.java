/*
 * Hosts the main screen's bottom tabs and lets other screens switch them through local broadcasts.
 * setItems defines five tabs whose insertion order fixes indexes 0 to 4. onCreate registers the
 * receiver and onDestroy unregisters it. The receiver reacts to a go-shop action by selecting tab
 * 0 and to a go-find action by opening the query activity, while the shop-cart action is
 * registered but ignored. The selected index is written to the saved state and reapplied in
 * onBindView when the fragment is recreated.
 */
package com.torlevik.wks_ec.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.flj.latte.delegates.bottom.BaseBottomImageDelegate;
import com.flj.latte.delegates.bottom.BottomItemDelegate;
import com.flj.latte.delegates.bottom.BottomTabResBean;
import com.flj.latte.delegates.bottom.ItemResBuilder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.active.AcitveDelegate;
import com.torlevik.wks_ec.main.cart.ShopCartTabDelegate;
import com.torlevik.wks_ec.main.home.HomeDelegate;
import com.torlevik.wks_ec.main.personal.PersonalDelegate;
import com.torlevik.wks_ec.sign.AccountManager;

import java.util.LinkedHashMap;

public class EcBottomDelegate extends BaseBottomImageDelegate {
    /**
     * Bundle key under which the selected tab index is saved and restored.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    LocalBroadcastManager localBroadcastManager;
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each branch checks for a null action first, and any other action falls through with
            // no effect.
            if (intent.getAction() != null && intent.getAction().equals("com.provider.onClickGoShopCart")) {
                // 购物车广播在此不做处理
            } else if (intent.getAction() != null && intent.getAction().equals("com.provider.onClickgoShop")) {
                // Index 0 is the first tab put into setItems.
                onClickTag(0);
            } else if (intent.getAction() != null && intent.getAction().equals("com.provider.onClickgoFind")) {
                onClicFind();
            }
        }
    };


    @Override
    public LinkedHashMap<BottomTabResBean, BottomItemDelegate> setItems(ItemResBuilder builder) {
        // A LinkedHashMap keeps insertion order, so the order of these puts fixes each tab's
        // position and index.
        final LinkedHashMap<BottomTabResBean, BottomItemDelegate> items = new LinkedHashMap<>();
        items.put(new BottomTabResBean(R.mipmap.home_off, R.mipmap.home_on, "主页"), new HomeDelegate());
        items.put(new BottomTabResBean(R.mipmap.install_off, R.mipmap.install_on, "安装查询"), new AcitveDelegate());
        items.put(new BottomTabResBean(R.mipmap.cart_off, R.mipmap.cart_on, "购物车"), new ShopCartTabDelegate());
        items.put(new BottomTabResBean(R.mipmap.active_off, R.mipmap.active_on, "活动"), new AcitveDelegate());
        items.put(new BottomTabResBean(R.mipmap.mine_off, R.mipmap.mine_on, "我的"), new PersonalDelegate());
        return builder.addItems(items).build();
    }

    // 带上登录信息打开查询页面
    void onClicFind() {
        Intent intent = new Intent(getActivity(),
                com.torlevik.voxholderquery.activity.MainActivity.class);
        String token = AccountManager.getToken();
        String password = AccountManager.getPassword();
        // String concatenation turns a missing token or password into the text "null" rather than
        // leaving the extra null.
        intent.putExtra("app_user_token", "" + token);
        intent.putExtra("app_user_password", "" + password);
        // FLAG_ACTIVITY_NEW_TASK starts the query activity in a new task rather than stacking it
        // onto the current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.provider.onClickGoShopCart");
        filter.addAction("com.provider.onClickgoShop");
        filter.addAction("com.provider.onClickgoFind");
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Registration here pairs with the unregister in onDestroy, so broadcasts arrive for the
        // fragment's whole life.
        localBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        super.onBindView(savedInstanceState, rootView);
        // Runs only on recreation: for example, a user on tab 4 rotates the screen, 4 is saved,
        // and onClickTag(4) reselects it here.
        if (savedInstanceState!=null){
            LatteLogger.d("cd","onBindView=mCurrentDelegate=="+mCurrentDelegate);
            mCurrentDelegate = savedInstanceState.getInt(STATE_SAVE_IS_HIDDEN);
            onClickTag(mCurrentDelegate);
        }

    }

    // 保存当前显示的标签页下标
    @Override
    public void onSaveInstanceState(Bundle outState) {
        LatteLogger.d("cd","onSaveInstanceState=mCurrentDelegate=="+mCurrentDelegate);
        outState.putInt(STATE_SAVE_IS_HIDDEN, mCurrentDelegate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering releases the receiver, which holds a reference to this fragment.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public int setClickedColor() {
        // Colour used for the selected tab.
        return Color.RED;
    }

    @Override
    public int setIndexDelegate() {
        // Tab index shown first, matching the tab that the go-shop broadcast selects.
        return 0;
    }

}
