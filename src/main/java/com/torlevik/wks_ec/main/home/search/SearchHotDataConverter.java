/*
 * Converts the hot-keyword response into search-type entities, in array order. The response is a
 * JSON object whose list array holds objects, and each object's keywords string becomes the
 * entity's TEXT.
 */
package com.torlevik.wks_ec.main.home.search;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class SearchHotDataConverter extends DataConverter {



    @Override
    public ArrayList<MultipleItemEntity> convert() {


        // getJsonData() returns the response text that the caller set through setJsonData before
        // calling convert.
        final JSONObject jsonObject = JSON.parseObject(getJsonData());
        final JSONArray jsonArray = jsonObject.getJSONArray("list");
        final int size = jsonArray.size();

        for (int i = 0; i < size; i++) {
            final JSONObject data = jsonArray.getJSONObject(i);


            final String productN = data.getString("keywords");



            final MultipleItemEntity entity =
                    MultipleItemEntity.builder()
                            .setItemType(SearchItemType.ITEM_SEARCH)
                            .setField(MultipleFields.TEXT, productN)
                            .build();

            // Entities are appended to the inherited ENTITIES list, and that same list is
            // returned.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }



}
