/*
 * Shows search-history entries in a recycler list. The constructor maps the search item type to
 * the item_search layout, and each bind copies an entity's TEXT field into that layout's text
 * view.
 */
package com.torlevik.wks_ec.main.home.search;

import android.support.v7.widget.AppCompatTextView;

import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class SearchAdapter extends MultipleRecyclerAdapter {
    /**
     * Protected, so only this package or subclasses can build it; here SearchDelegate builds it
     * from SearchDataConverter output.
     */
    protected SearchAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(SearchItemType.ITEM_SEARCH, R.layout.item_search);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);

        // Entities of any other type get only the base binding.
        switch (entity.getItemType()){
            case SearchItemType.ITEM_SEARCH:
                ((AppCompatTextView) holder.getView(R.id.tv_search_item))
                        .setText((String) entity.getField(MultipleFields.TEXT));
                break;
        }
    }


}
