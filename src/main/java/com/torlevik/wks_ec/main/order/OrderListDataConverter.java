/*
 * Turns an order-list JSON response into rows for a recycler list. convert reads the text given
 * through setJsonData, takes the array at map.items and builds one MultipleItemEntity per order,
 * keeping the array's order. Each row carries the order number, pay status label, amount, item
 * count, id, and the order and pay status codes. The order's own line items are re-serialised as a
 * JSON string in TEXT, so the row adapter can parse them itself.
 */
package com.torlevik.wks_ec.main.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public final class OrderListDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String jsonString = getJsonData();
        final JSONObject data = JSON.parseObject(jsonString);
        // A response without "map" or without "items" leaves a null here, and the next access
        // throws. The list screen checks for map before it converts.
        final JSONObject map = data.getJSONObject("map");
        //这里的map是列表信息
        final JSONArray items = map.getJSONArray("items");

        final ArrayList<MultipleItemEntity> entities = new ArrayList<>();

        final int size = items.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data2 = items.getJSONObject(i);
            final String orderSn = data2.getString("orderSn");
            final String payStatusName = data2.getString("payStatusName");
            final String orderAmount = data2.getString("orderAmount");
            // Every item must carry orderItems, num, id, orderStatus and payStatus. A missing
            // array throws here, and a missing number throws when its boxed Integer is unboxed to
            // int.
            final String orderItems = data2.getJSONArray("orderItems").toJSONString();
            final int num = data2.getInteger("num");
            final int id = data2.getInteger("id");

            final int orderStatus =data2.getInteger("orderStatus");
            final int payStatus = data2.getInteger("payStatus");
            // 5 is the order item view type
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.ORDERSN, orderSn)
                    .setField(MultipleFields.PAYSTATUSNAME, payStatusName)
                    .setField(MultipleFields.NUM,num)
                    .setField(MultipleFields.PRICE, orderAmount)
                    .setField(MultipleFields.ID,id)
                    .setField(MultipleFields.TEXT, orderItems)
                    .setField(MultipleFields.ORDERSTATUS,orderStatus)
                    .setField(MultipleFields.PAYSTATUS,payStatus)
                    .build();
            entities.add(entity);

        }
        // An empty items array yields an empty list, which the list screen shows as its empty
        // placeholder.
        return entities;
    }
}
