/*
 * Binds list rows of item type 3 to the item_image_and_text layout. Each row shows a name and a
 * text value taken from a MultipleItemEntity. When the entity also carries an image URL, Glide
 * loads that image into the row's image view and the view is made visible. Rows of any other type
 * get no data from convert.
 */
package com.torlevik.wks_ec.main.detail;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class RecyclerImageAndTextAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    /**
     * Glide options that skip the disk cache and turn off the load animation.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .dontAnimate();

    protected RecyclerImageAndTextAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Entities whose item type is 3 inflate this layout, and convert fills only that same
        // type.
        addItemType(3, R.layout.item_image_and_text);
    }

    @Override
    protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
        final String name;
        final String text;
        switch (holder.getItemViewType()) {
            case 3:
                name = entity.getField(MultipleFields.NAME);
                text = entity.getField(MultipleFields.TEXT);
                final AppCompatTextView tv_propName = holder.getView(R.id.tv_propName);
                final AppCompatTextView tv_propValue = holder.getView(R.id.tv_propValue);
                tv_propName.setText(name);
                tv_propValue.setText(text);
                final AppCompatImageView itemImageView = holder.getView(R.id.image_rv_item);
                // The image view is shown only when the URL field is non-null; otherwise its
                // visibility is left as it already is.
                if (entity.getField(MultipleFields.IMAGE_URL) != null) {
                    final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
                    Glide.with(mContext)
                            .load(imageUrl)
                            .into(itemImageView);
                    itemImageView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

}
