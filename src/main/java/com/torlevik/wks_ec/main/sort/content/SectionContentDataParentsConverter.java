/*
 * Turns one section's sub-category JSON array into type-5 entities for SortContentParentsAdapter.
 * Each entity gets the id, the name, TAG false and an image URL made by prefixing classPic with
 * ApiConfig.ApiHostImg. Entities are appended to the inherited ENTITIES list, which is returned.
 */
package com.torlevik.wks_ec.main.sort.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;

/**
 * 描    述：converts the "parents" array (sub-categories with catId, catName, classPic)
 */

public class SectionContentDataParentsConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONArray array = JSON.parseArray(getJsonData());
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            // Each element needs catId, because the Integer is unboxed to int.
            final int id = data.getInteger("catId");
            final String name =data.getString("catName");
            final String classPic=data.getString("classPic");
            // Example: classPic "c/9.png" becomes ApiHostImg followed directly by "c/9.png".
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.ID, id)
                    .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg+classPic)
                    .setField(MultipleFields.NAME, name)
                    .setField(MultipleFields.TAG, false)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
