/*
 * Parses the hot product answer, appends one type 5 card per element of its list array to the
 * inherited ENTITIES, and returns that list.
 */
package com.torlevik.wks_ec.main.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;

import java.util.ArrayList;

/**
 * 热销商品 "product/hot" 的 list 转成类型 5 的商品卡片；PRODUCTID 为 Integer（首页点击时强转）。
 */
public class HotListDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // Requires a list array; without one, getJSONArray returns null and size() throws.
        final JSONArray array = JSON.parseObject(getJsonData()).getJSONArray("list");
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            // ID holds the category id and PRODUCTID holds the product id. The image URL is the
            // image host followed by the relative thumbnail path.
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.ID, data.getInteger("catId"))
                    .setField(MultipleFields.NAME, data.getString("productName"))
                    .setField(MultipleFields.SALEPRICE, data.getString("salePrice"))
                    .setField(MultipleFields.MARKETPRICE, data.getString("marketPrice"))
                    .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + data.getString("prodThumbPic1"))
                    .setField(MultipleFields.PRODUCTID, data.getInteger("productId"))
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
