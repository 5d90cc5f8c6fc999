/*
 * Parses the inventory answer and returns a new list of type 1 rows, one per element of its list
 * array, so repeated calls never mix results.
 */
package com.torlevik.wks_ec.main.personal.inventory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

/**
 * Turns the inventory answer's list into rows: barcode, model and colour of each device in stock.
 */
public final class InventoryDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // If the list array is missing, this is null and size() throws.
        final JSONArray list = JSON.parseObject(getJsonData()).getJSONArray("list");
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = list.getJSONObject(i);
            // Type 1 matches InventoryListAdapter. TEXT holds prodBarcode, NAME holds prodSn and
            // TITLE holds prodColour, which are the keys that adapter reads back.
            dataList.add(MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 1)
                    .setField(MultipleFields.TEXT, data.getString("prodBarcode"))
                    .setField(MultipleFields.NAME, data.getString("prodSn"))
                    .setField(MultipleFields.TITLE, data.getString("prodColour"))
                    .build());
        }
        return dataList;
    }
}
