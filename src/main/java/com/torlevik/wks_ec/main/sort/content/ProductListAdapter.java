/*
 * Renders product rows of item type 5, such as those built by ProductListContentDataConverter.
 * Each row shows the name, the sale price, a struck-through market price and a thumbnail. Images
 * load through Glide with one shared set of request options. Each bind also registers a one-shot
 * layout listener that makes the image square once its container has been measured.
 */
package com.torlevik.wks_ec.main.sort.content;

import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;

import java.util.List;

public class ProductListAdapter extends MultipleRecyclerAdapter {


    /**
     * Shared by every bind: logo_error shows while loading and when loading fails, both original
     * and transformed images are cached on disk, and images appear without a fade.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.logo_error)
                    .error(R.mipmap.logo_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    public ProductListAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Entities whose ITEM_TYPE is 5 inflate item_product_list, and convert fills only that
        // type.
        addItemType(5, R.layout.item_product_list);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        final int type = holder.getItemViewType();
        if (type == 5) {
            final String name = entity.getField(MultipleFields.NAME);
            //文本
            holder.setText(R.id.tv_multiple, name);
            holder.setText(R.id.tv_sale_price,"￥"+entity.getField(MultipleFields.SALEPRICE));
            final AppCompatTextView tv=holder.getView(R.id.tv_market_price);
            // setFlags replaces the paint's whole flag set with only strike-through and
            // anti-aliasing, so the market price reads as a crossed-out old price.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv.setText("￥"+entity.getField(MultipleFields.MARKETPRICE));

            final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
            LatteLogger.e("cd","imageUrl="+imageUrl);
            final AppCompatImageView img_multiple=holder.getView(R.id.img_multiple);
            Glide.with(mContext)
                    .load(imageUrl)
                    .apply(RECYCLER_OPTIONS)
                    .into(img_multiple);
            // Both views are final, so the anonymous listener below can still reach them after
            // convert returns.
            final LinearLayout ll_img=holder.getView(R.id.ll_img);
            // Make the image square, matching the measured width of its container
            ll_img.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            LinearLayout.LayoutParams layoutParams1=(LinearLayout.LayoutParams)img_multiple.getLayoutParams();
                            // Example: a container measured at 320 px gives a 320 x 320 image.
                            layoutParams1.width= ll_img.getMeasuredWidth();
                            layoutParams1.height=ll_img.getMeasuredWidth();
                            img_multiple.setLayoutParams(layoutParams1);
                            // The listener removes itself after its first pass, so later layouts
                            // do not resize the image again.
                            ll_img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });

        }
    }
}
