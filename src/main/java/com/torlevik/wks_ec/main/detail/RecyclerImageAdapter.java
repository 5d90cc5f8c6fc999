/*
 * Adapter for a list of type 6 image rows. Each row's height is set from the screen width, then
 * Glide loads the entity's IMAGE_URL into it.
 */
package com.torlevik.wks_ec.main.detail;

import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

/**
 * 图片列表（类型 6），与活动页的图片行相同：行高为屏幕宽度的 0.35
 */
public class RecyclerImageAdapter extends MultipleRecyclerAdapter {

    /**
     * Shared by every row: scale the image to fit inside the view, cache both the source and the
     * resized images on disk, and show the result without a fade.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    public RecyclerImageAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(6, R.layout.item_active_image);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // The base binding runs first; only type 6 rows get the extra work below.
        super.convert(holder, entity);
        final int type = holder.getItemViewType();
        if (type == 6) {
            final AppCompatImageView iv_image = (AppCompatImageView)
                    holder.getView(R.id.image_rv_item);

            final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            final LinearLayout.LayoutParams lp =
                    (LinearLayout.LayoutParams) iv_image.getLayoutParams();
            // Truncated to int, so a 1080-pixel-wide screen gives 378 pixels. The cast above
            // requires the image view to sit in a LinearLayout.
            lp.height = (int) (dm.widthPixels * 0.35);
            iv_image.setLayoutParams(lp);

            final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(RECYCLER_OPTIONS)
                    .into(iv_image);
        }
    }
}
