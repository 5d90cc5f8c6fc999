/*
 * Shows hot search keywords using the same item type and item_search layout as the history list.
 * Each entity's TEXT field is set as the text of tv_search_item.
 */
package com.torlevik.wks_ec.main.home.search;

import android.support.v7.widget.AppCompatTextView;

import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class SearchHotAdapter extends MultipleRecyclerAdapter {
    /**
     * Protected, so it is built from within this package; here SearchDelegate builds it from
     * SearchHotDataConverter output.
     */
    protected SearchHotAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(SearchItemType.ITEM_SEARCH, R.layout.item_search);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);

        // Items of any other type receive only the base binding.
        switch (entity.getItemType()){
            case SearchItemType.ITEM_SEARCH:
                ((AppCompatTextView) holder.getView(R.id.tv_search_item))
                        .setText((String) entity.getField(MultipleFields.TEXT));
                break;
        }
    }


}
