/*
 * Turns a JSON array of sub-categories into type-5 section entities for SortContentAdapter. Each
 * entity carries the id, the name and its own "parents" JSON, stored as a string in TEXT.
 * SortContentAdapter later passes that TEXT to SectionContentDataParentsConverter to build the
 * section's inner grid.
 */
package com.torlevik.wks_ec.main.sort.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

/**
 * 描    述：侧边儿
 * A category without sub-categories ("parents" empty) is shown as its own single sub-category.
 */

public class SectionContentDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONArray array = JSON.parseArray(getJsonData());
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            final int id = data.getInteger("catId");
            final String name =data.getString("catName");
            final String classPic=data.getString("classPic");
            // "parents" is read as a string, so it must be present; an array value comes back as
            // its JSON text.
            String parents=data.getString("parents");
            // Example: {"catId":3,"catName":"Saws","classPic":"s.png","parents":""} gets a TEXT
            // holding a one-element array with catId 3, catName Saws and classPic s.png.
            if(parents.equals("")){
                JSONArray array1=new JSONArray();
                JSONObject object =new JSONObject();
                object.put("catId",id);
                object.put("catName",name);
                object.put("classPic",classPic);
                array1.add(object);
                parents=array1.toJSONString();
            }
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.ID, id)
                    .setField(MultipleFields.NAME, name)
                    .setField(MultipleFields.TAG, false)
                    .setField(MultipleFields.TEXT, parents)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
