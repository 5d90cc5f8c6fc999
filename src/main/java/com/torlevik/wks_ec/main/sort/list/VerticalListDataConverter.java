/*
 * Turns a JSON array of category objects into menu entities of view type 5 for
 * SortRecyclerAdapter, each carrying catId, catName, a false selection flag and the object's full
 * JSON text, then flags the first entry as selected.
 */
package com.torlevik.wks_ec.main.sort.list;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public final class VerticalListDataConverter extends DataConverter {


    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> DATA_LIST = new ArrayList<>();
        final JSONArray array = JSON.parseArray(getJsonData());
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            final int id = data.getInteger("catId");
            final String name = data.getString("catName");
            // The object's raw JSON is kept as TEXT and later handed to the content screen when
            // the row is clicked.
            final String content=array.getJSONObject(i).toJSONString();
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.ID, id)
                    .setField(MultipleFields.NAME, name)
                    .setField(MultipleFields.TAG, false)
                    .setField(MultipleFields.TEXT, content)
                    .build();
            // Flagging index 0 runs on every pass but only ever touches the first entity; an empty
            // array skips the loop entirely, giving an empty list with nothing flagged.
            DATA_LIST.add(entity);
            //初始化第一页菜单
            DATA_LIST.get(0).setField(MultipleFields.TAG, true);
        }
        return DATA_LIST;
    }
}
