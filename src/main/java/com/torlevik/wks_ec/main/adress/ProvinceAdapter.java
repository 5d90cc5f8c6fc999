/*
 * Recycler adapter for a list of text entries. It maps item type 5 to the item_province layout
 * and, after the base class has bound the row, writes each entity's TEXT field into tv_item_name.
 */
package com.torlevik.wks_ec.main.adress;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public final class ProvinceAdapter extends MultipleRecyclerAdapter {
    /**
     * Glide options with fit-center scaling, full disk caching and no animation, shared by all
     * instances.
     */
    private static final RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    protected ProvinceAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Ties view type 5 to item_province; convert below fills in only that type.
        addItemType(5, R.layout.item_province);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 5:
                final String text = entity.getField(MultipleFields.TEXT);
                final String id = entity.getField(MultipleFields.ID);
                holder.setText(R.id.tv_item_name, text);

                break;
            // Rows of any other type are left as the base class bound them.
            default:
                break;
        }
    }
}
