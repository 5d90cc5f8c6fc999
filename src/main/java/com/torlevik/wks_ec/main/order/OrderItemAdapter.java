/*
 * Lays out order line items. Each type-7 entity is shown with `item_order_item`: its title, its
 * sale price after a ￥ sign, a quantity label, and a thumbnail loaded with Glide. Tapping the
 * title or the image passes the entity's product id to an optional `ICartItemListener`. With no
 * listener set, those taps do nothing. Entities of any other type get only the base adapter's
 * binding.
 */
package com.torlevik.wks_ec.main.order;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.cart.ICartItemListener;

import java.util.List;

public final class OrderItemAdapter extends MultipleRecyclerAdapter {
    /**
     * The same list that was passed to the base adapter.
     */
    List<MultipleItemEntity> data;
    /**
     * Shared Glide options: every image is cached on disk, `logo_error` is shown while loading and
     * on failure, and no fade animation is used.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.mipmap.logo_error)
        .error(R.mipmap.logo_error)
        .centerCrop()
        .fitCenter()
        .dontAnimate();
    /**
     * Optional; stays null unless `setCartItemListener` is called, and the click handlers check
     * for null.
     */
    private ICartItemListener mCartItemListener = null;

    public void setCartItemListener(ICartItemListener mCartItemListener) {
        this.mCartItemListener = mCartItemListener;
    }

    OrderItemAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Only type 7 is given a layout, matching the type `OrderItemsDataConverter` sets on every
        // entity.
        addItemType(7, R.layout.item_order_item);
        this.data = data;
    }

    @Override
    protected void convert(MultipleViewHolder holder, final MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 7:
                String imageUrl = (String) entity.getField(MultipleFields.IMAGE_URL);
                // The casts expect the converter's `Integer` and `String` values; a missing id or
                // quantity fails when unboxed.
                final int productId = (Integer) entity.getField(MultipleFields.PRODUCTID);
                final int quantity = (Integer) entity.getField(MultipleFields.QUANTITY);
                final String salePrice = (String) entity.getField(MultipleFields.SALEPRICE);
                final String title = (String) entity.getField(MultipleFields.TITLE);
                final AppCompatTextView tvItemShopQuantity = holder.getView(R.id.tv_item_shop_quantity);
                final AppCompatTextView tvItemShopPrice = holder.getView(R.id.tv_item_shop_price);
                final AppCompatImageView ivItemProdImage = holder.getView(R.id.image_item_cart);
                final AppCompatTextView tvItemShopTitle = holder.getView(R.id.tv_item_shop_title);
                //商品名称
                tvItemShopTitle.setText(title);
                // For example, salePrice "12.50" shows as "￥12.50".
                tvItemShopPrice.setText(String.valueOf("￥" + salePrice));


                // For example, quantity 3 shows as "数量：3".
                tvItemShopQuantity.setText(String.valueOf("数量：" + quantity));
                Glide.with(mContext)
                    .load(imageUrl)
                    .apply(OPTIONS)
                    .into(ivItemProdImage);

                tvItemShopTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is read from the entity again at click time, so it matches the
                        // row's current data.
                        int productId = (Integer) entity.getField(MultipleFields.PRODUCTID);
                        if (OrderItemAdapter.this.mCartItemListener != null) {
                            OrderItemAdapter.this.mCartItemListener.goDetailDelegate(productId);
                        }
                    }
                });
                ivItemProdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same routing as a title tap, so the image and the title lead to the same
                        // product.
                        int productId = (Integer) entity.getField(MultipleFields.PRODUCTID);
                        if (OrderItemAdapter.this.mCartItemListener != null) {
                            OrderItemAdapter.this.mCartItemListener.goDetailDelegate(productId);
                        }
                    }
                });
                break;

            default:
                break;
        }

    }

}
