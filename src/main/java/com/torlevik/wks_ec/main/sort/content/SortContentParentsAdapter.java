/*
 * Renders each sub-category in a section's inner grid as its name above a Glide-loaded picture,
 * using item_content_parent_list for the type-5 entities built by
 * SectionContentDataParentsConverter. The constructor is protected, so only this package and
 * subclasses can create the adapter, as SortContentAdapter does for each section.
 */
package com.torlevik.wks_ec.main.sort.content;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class SortContentParentsAdapter extends MultipleRecyclerAdapter {

    /**
     * logo_error shows while loading and when loading fails, both original and transformed images
     * are cached on disk, and no fade is applied.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.logo_error)
                    .error(R.mipmap.logo_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    protected SortContentParentsAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(5, R.layout.item_content_parent_list);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        final int type = holder.getItemViewType();
        if (type == 5) {
            final String name = entity.getField(MultipleFields.NAME);
            //文本
            holder.setText(R.id.tv_multiple, name);
            final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(RECYCLER_OPTIONS)
                    .into((ImageView) holder.getView(R.id.img_multiple));
        }
    }
}
