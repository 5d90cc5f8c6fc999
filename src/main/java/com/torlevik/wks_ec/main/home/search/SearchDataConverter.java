/*
 * Turns the saved search history into list entities of the search item type, one per string, in
 * stored order. The history is a JSON array of strings kept in app preferences, and SearchDelegate
 * saves it oldest first.
 */
package com.torlevik.wks_ec.main.home.search;

import com.alibaba.fastjson.JSONArray;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.storage.LattePreference;

import java.util.ArrayList;

public class SearchDataConverter extends DataConverter {

    /**
     * Preference key that SearchDelegate writes the history under and this converter reads it
     * from.
     */
    public static final String TAG_SEARCH_HISTORY = "search_history";

    @Override
    public ArrayList<MultipleItemEntity> convert() {

        final String jsonStr = LattePreference.getCustomAppProfile(TAG_SEARCH_HISTORY);
        // An empty stored value means there is no history, so the loop is skipped and ENTITIES is
        // returned as it is.
        if(!jsonStr.equals("")){
            final JSONArray array = JSONArray.parseArray(jsonStr);
            final int size = array.size();
            for(int i = 0;i<size;i++){
                final String historyItemText = array.getString(i);
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setItemType(SearchItemType.ITEM_SEARCH)
                        .setField(MultipleFields.TEXT,historyItemText)
                        .build();
                ENTITIES.add(entity);
            }
        }

        return ENTITIES;
    }

}
