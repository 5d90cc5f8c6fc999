/*
 * Bottom-bar tab whose layout only provides a container for the cart screen.
 */
package com.torlevik.wks_ec.main.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.flj.latte.delegates.bottom.BottomItemDelegate;
import com.torlevik.wks_ec.R;

/**
 * 底部"购物车"标签：把购物车页面 ShopCartDelegate 作为子页面放在标签内
 */
public class ShopCartTabDelegate extends BottomItemDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_cart_tab;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Runs only on first creation. After a restore the child fragment manager brings back the
        // earlier child, and loading another would add a second cart.
        if (savedInstanceState == null) {
            getSupportDelegate().loadRootFragment(R.id.shop_cart_tab_container, new ShopCartDelegate());
        }
    }
}
