/*
 * Reuses ProductListAdapter unchanged, so hot products on the home page bind with the same card
 * layout and logic.
 */
package com.torlevik.wks_ec.main.home;

import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.torlevik.wks_ec.main.sort.content.ProductListAdapter;

import java.util.List;

/**
 * 首页热销商品：与商品列表相同的商品卡片（类型 5）
 */
public class HotRecyclerAdapter extends ProductListAdapter {

    public HotRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
    }
}
