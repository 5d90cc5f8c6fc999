/*
 * Binds a flat list of order-confirmation rows to three layouts. Product rows show a thumbnail,
 * title, price and quantity, and header rows show a group name. Summary rows show the group's item
 * count and total price and hold a buyer-message field. The row kind comes from each entity's item
 * type, using the ShopOrderItemType codes that ShopOrderDataConverter writes. Taps on a product's
 * title or image go to the ICartItemListener set through setCartItemListener, and text typed into
 * a summary row's message field is kept in buyermsg for getBuyermsg to return.
 */
package com.torlevik.wks_ec.main.order;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Editable;
import android.text.TextWatcher;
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

/**
 * 适配器Adpater
 */
public final class ShopOrderAdapter extends MultipleRecyclerAdapter {

    /**
     * Disk caching keeps both source and resized images, and the same mipmap serves as the loading
     * placeholder and the failure image.
     */
    private static final RequestOptions OPTIONS =
            new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.logo_error)
                    .error(R.mipmap.logo_error)
                    .centerCrop()
                    .fitCenter()
                    .dontAnimate();
    List<MultipleItemEntity> data;
    /**
     * Null until setCartItemListener is called; both tap handlers check it, so taps with no
     * listener do nothing.
     */
    private ICartItemListener mCartItemListener = null;

    private double mTotalPrice = 0.00;

    public double getTotalPrice() {
        return mTotalPrice;
    }

    public void setCartItemListener(ICartItemListener listener) {
        this.mCartItemListener = listener;
    }

    ShopOrderAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(ShopOrderItemType.SHOP_ORDER_ITEM, R.layout.item_order_cart);
        addItemType(ShopOrderItemType.SHOP_ORDER_TYPE, R.layout.item_type_menu_list);
        addItemType(ShopOrderItemType.SHOP_ORDER_BUYERINFO, R.layout.item_order_buyerinfo);
        // Holds the same list reference passed to the base adapter.
        this.data = data;
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case ShopOrderItemType.SHOP_ORDER_ITEM:


                final int id = entity.getField(MultipleFields.ID);
                final String thumb = entity.getField(MultipleFields.IMAGE_URL);
                final int productId = entity.getField(MultipleFields.PRODUCTID);
                final int quantity = entity.getField(MultipleFields.QUANTITY);
                // PRICE is read as a double, matching how ShopOrderDataConverter stores salePrice;
                // for example 9.9 with quantity 2 shows ￥9.9 and 数量：2.
                final double price = entity.getField(MultipleFields.PRICE);
                final String title = entity.getField(MultipleFields.TITLE);

                final AppCompatTextView tv_quantity = holder.getView(R.id.tv_item_shop_quantity);
                final AppCompatTextView tv_price = holder.getView(R.id.tv_item_shop_price);
                final AppCompatImageView imgThumb = holder.getView(R.id.image_item_cart);
                final AppCompatTextView tv_title = holder.getView(R.id.tv_item_shop_title);

                tv_title.setText(title);
                tv_price.setText(String.valueOf("￥" + price));
                tv_quantity.setText(String.valueOf("数量：" + quantity));
                // Loads the full image URL built by the converter into the thumbnail, with OPTIONS
                // handling caching and failure.
                Glide.with(mContext)
                        .load(thumb)
                        .apply(OPTIONS)
                        .into(imgThumb);

                //点击商品标题或图片，跳转到商品详情
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The product id is read from the entity again at tap time, so the handler
                        // uses the entity this holder was bound with.
                        final int productId = entity.getField(MultipleFields.PRODUCTID);
                        if (mCartItemListener != null)
                            mCartItemListener.goDetailDelegate(productId);
                    }
                });
                imgThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final int productId = entity.getField(MultipleFields.PRODUCTID);
                        if (mCartItemListener != null)
                            mCartItemListener.goDetailDelegate(productId);
                    }
                });
                break;
            case ShopOrderItemType.SHOP_ORDER_TYPE:
                // TEXT holds the group's typeName, as set by the converter.
                final String name = entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.tv_type_item_name, name);
                break;
            case ShopOrderItemType.SHOP_ORDER_BUYERINFO:
                final LinearLayoutCompat layoutBuyerInfo = holder.getView(R.id.ll_item_buyer_info);
                final TextInputEditText et_buyermsg = holder.getView(R.id.ed_item_buyermsg);
                final AppCompatTextView tv_price_tol = holder.getView(R.id.tv_item_currency);
                final AppCompatTextView tv_quantity_tol = holder.getView(R.id.tv_item_quantity);

                // Both totals arrive as Strings already rounded to two decimals by the converter
                // and are shown unchanged; for example 3 and "24.80" give 共3件商品 and ￥24.80.
                final String quantityTotol = entity.getField(MultipleFields.QUANTITYTOTOL);
                final String priceTotol = entity.getField(MultipleFields.PRICETOTOL);
                tv_quantity_tol.setText("共" + quantityTotol + "件商品");
                tv_price_tol.setText(String.valueOf("￥" + priceTotol));


                // Only afterTextChanged does work; the other two callbacks are required by
                // TextWatcher.
                et_buyermsg.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Copies the box's current text, including an empty string after the user
                        // clears it.
                        buyermsg = "" + et_buyermsg.getText().toString();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all summary rows: when both delivery groups are present each has its own message
     * box, and this field holds the text of whichever box changed last.
     */
    String buyermsg = "";

    /**
     * Returns an empty string until the user types in a message box.
     */
    public String getBuyermsg() {
        return buyermsg;
    }
}
