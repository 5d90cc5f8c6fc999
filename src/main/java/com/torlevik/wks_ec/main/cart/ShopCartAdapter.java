/*
 * Drives the shopping-cart list, which holds product rows of type 6 and text rows of type 7.
 * Selection lives in each entity's IS_SELECTED field. mTotalPrice is the sum of price times
 * quantity over the selected entities; it is recomputed after each selection toggle, select-all
 * change or confirmed quantity change, and pushed to the listener through onItemClick. A quantity
 * change is posted to "shoppingCart/update" first, and only its success callback writes the new
 * quantity, refreshes the count and total, and sends a local broadcast. Edit state decides whether
 * rows with a non-empty product status can be selected.
 */
package com.torlevik.wks_ec.main.cart;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.app.Latte;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

public final class ShopCartAdapter extends MultipleRecyclerAdapter {
    /**
     * Also the starting selection for any row whose IS_SELECTED is still null when it is first
     * bound.
     */
    private boolean mIsSelectedAll = false;
    /**
     * When true, the select icon toggles every row; when false, rows with a non-empty product
     * status refuse selection and show that status instead.
     */
    private boolean isEditState = false;
    private ICartItemListener mCartItemListener = null;
    /**
     * Result of the last total computation; getTotalPrice returns it without recomputing.
     */
    private double mTotalPrice = 0.0D;
    /**
     * The same list given to the base adapter, kept so total computations can walk every entity,
     * including rows not currently on screen.
     */
    List<MultipleItemEntity> data;
    /**
     * One Glide configuration shared by all rows: full disk caching, logo_error as both the
     * placeholder and the failure image, and no transition animation.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.logo_error)
            .error(R.mipmap.logo_error)
            .centerCrop()
            .fitCenter()
            .dontAnimate();
    public boolean isEditState() {
        return isEditState;
    }

    public void setEditState(boolean isEditState) {
        this.isEditState = isEditState;
    }

    ShopCartAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(6, R.layout.item_shop_cart);
        addItemType(7, R.layout.item_type_menu_list);
        this.data = data;
    }

    /**
     * Changes every entity that already has a selection flag, then recomputes or clears the total
     * and reports it to the listener once. Entities whose flag is still null are left untouched
     * and pick up the new mIsSelectedAll when they are bound. Unlike a tap on a row, this path
     * checks neither product status nor edit state.
     */
    public void setIsSelectedAll(boolean isSelectedAll) {
        mIsSelectedAll = isSelectedAll;
        if (mIsSelectedAll) {
            mTotalPrice = 0;
            for (MultipleItemEntity entity : data) {
                if (entity.getField(ShopCartItemFields.IS_SELECTED) != null) {
                    entity.setField(ShopCartItemFields.IS_SELECTED, true);
                    // 重新计算购物车总价

                    final boolean isSelected = entity
                            .getField(ShopCartItemFields.IS_SELECTED);
                    // Example: selected rows priced 12.5 with quantity 2 and 3.0 with quantity 1
                    // add 25.0 and 3.0, for a total of 28.0.
                    if (isSelected) {
                        // An entity without a PRICE adds nothing to the total.
                        if (entity.getField(ShopCartItemFields.PRICE) != null) {
                            final double price = entity
                                    .getField(ShopCartItemFields.PRICE);
                             int count = entity
                                    .getField(ShopCartItemFields.QUANTITY);
                             double total = price * count;
                            mTotalPrice += total;
                        }
                    }
                }

            }

        } else {
            for (MultipleItemEntity entity : data) {
                if (entity.getField(ShopCartItemFields.IS_SELECTED) != null) {
                    entity.setField(ShopCartItemFields.IS_SELECTED, false);
                }
            }
            // Deselecting all reports a total of zero without walking the prices.
            mTotalPrice = 0.00;
        }
        if (mCartItemListener != null) {
            mCartItemListener.onItemClick(mTotalPrice);
        }

    }

    public void setCartItemListener(ICartItemListener listener) {
        this.mCartItemListener = listener;
    }

    public double getTotalPrice() {
        return mTotalPrice;
    }

    @Override
    protected void convert(MultipleViewHolder holder, final MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 6:
                // These fields are unboxed straight into primitives, so a type-6 row needs ID,
                // QUANTITY, PRICE, MININUM, SL2 and PRODUCTID set before it is bound.
                final int id= entity.getField(ShopCartItemFields.ID);
                final String imageUrl = entity.getField(ShopCartItemFields.IMAGE_URL);
                final String title = entity.getField(ShopCartItemFields.TITLE);
                final String desc = entity.getField(ShopCartItemFields.DESC);
                final int count = entity.getField(ShopCartItemFields.QUANTITY);
                final double price = entity.getField(ShopCartItemFields.PRICE);
                final String prodstatus = entity.getField(ShopCartItemFields.PRODSTATUS);
                final int minimum = entity.getField(ShopCartItemFields.MININUM);
                final int sl2 = entity.getField(ShopCartItemFields.SL2);
                final int productId = entity.getField(ShopCartItemFields.PRODUCTID);
                final AppCompatImageView imageView = holder.getView(R.id.image_item_shop_cart);
                final AppCompatTextView tvTitle = holder.getView(R.id.tv_item_shop_cart_title);
                final AppCompatTextView tvDesc = holder.getView(R.id.tv_item_shop_cart_desc);
                final AppCompatTextView tvPrice = holder.getView(R.id.tv_item_shop_cart_price);
                final IconTextView iconMinus = holder.getView(R.id.icon_item_minus);
                final IconTextView iconPlus = holder.getView(R.id.icon_item_plus);
                final AppCompatTextView tvCount = holder.getView(R.id.tv_item_shop_cart_count);
                 AppCompatTextView tvprodstatus = holder.getView(R.id.tv_item_shop_cart_prodstatus);
               final IconTextView iconIsSelected = holder.getView(R.id.icon_item_shop_cart);
                tvprodstatus.setText(prodstatus);
                tvTitle.setText(title);
                tvDesc.setText(desc);
                // The price goes through String.valueOf on a double, so 12.5 reads "￥12.5" and 3
                // reads "￥3.0".
                tvPrice.setText("￥"+String.valueOf(price));
                tvCount.setText(String.valueOf(count));
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(OPTIONS)
                        .into(imageView);
        // 根据是否选中来设置UI
                if (entity.getField(ShopCartItemFields.IS_SELECTED) == null) {
                    // A row seen for the first time adopts the current select-all state; once set,
                    // the flag is kept across rebinding and scrolling.
                    entity.setField(ShopCartItemFields.IS_SELECTED, mIsSelectedAll);
                }
                final boolean isSelected = entity.getField(ShopCartItemFields.IS_SELECTED);
                if (isSelected) {
                    iconIsSelected.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.app_main));
                } else {
                    iconIsSelected.setTextColor(Color.GRAY);
                }

                iconIsSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if (isEditState){ //编辑模式状态
                        // The flag is read again at click time rather than taken from bind time,
                        // because the entity may have changed since the row was bound.
                        final boolean isSelected = entity.getField(ShopCartItemFields.IS_SELECTED);
                        if (isSelected) {
                            iconIsSelected.setTextColor(Color.GRAY);
                            entity.setField(ShopCartItemFields.IS_SELECTED, false);
                        } else {

                            iconIsSelected.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.app_main));
                            entity.setField(ShopCartItemFields.IS_SELECTED, true);
                        }
                       }else {
                           final boolean isSelected = entity.getField(ShopCartItemFields.IS_SELECTED);
                           if (prodstatus.equals("")){ //商品状态正常
                               if (isSelected) {
                                   iconIsSelected.setTextColor(Color.GRAY);
                                   entity.setField(ShopCartItemFields.IS_SELECTED, false);
                               } else {
                                   iconIsSelected.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.app_main));
                                   entity.setField(ShopCartItemFields.IS_SELECTED, true);
                               }

                           }else {
                               // The status text itself is the message. Returning here skips the
                               // total recomputation, since nothing changed.
                               Toast.makeText(mContext, ""+prodstatus, Toast.LENGTH_SHORT).show();
                               return;
                           }

                       }
                        // Reached after every successful toggle, so the listener receives a total
                        // that matches the flags.
                        countTotalprice();

                    }
                });
                // The title and the image both open product details, passing the PRODUCTID value
                // to goDetailDelegate.
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int productId = entity.getField(ShopCartItemFields.PRODUCTID);
                        if (mCartItemListener != null) {
                            mCartItemListener.goDetailDelegate(productId);
                        }
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int productId = entity.getField(ShopCartItemFields.PRODUCTID);
                        if (mCartItemListener != null) {
                            mCartItemListener.goDetailDelegate(productId);
                        }
                    }
                });
                iconMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentCount = entity.getField(ShopCartItemFields.QUANTITY);
                        int minimum = entity.getField(ShopCartItemFields.MININUM);
                        // Holds the product id, which updateSum sends as "productId".
                        int position = entity.getField(ShopCartItemFields.PRODUCTID);
                        // The displayed count only changes after the server confirms, so it
                        // matches QUANTITY; when it shows 1, the button does nothing.
                        if (Integer.parseInt(tvCount.getText().toString()) > 1) {


                            // Example: quantity 3 with minimum 3 shows the minimum-quantity toast
                            // and sends nothing; quantity 4 sends a request for 3.
                            if (currentCount <= minimum) {
                                Toast.makeText(mContext, "该商品最小购买数量为："+minimum, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            updateSum(currentCount-1,position,entity,tvCount);

                        }

                    }
                });
                iconPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentCount = entity.getField(ShopCartItemFields.QUANTITY);
                        int minimum = entity.getField(ShopCartItemFields.MININUM);
                        int position = entity.getField(ShopCartItemFields.PRODUCTID);
                        int sl2 = entity.getField(ShopCartItemFields.SL2);
                        // SL2 is the stock: at it, the increase is refused and the stock warning is shown.
                        if (currentCount >= sl2) {
                            // Example: quantity 5 with SL2 5 is refused, while quantity 4 requests
                            // 5. The minimum is not checked when increasing.
                            Toast.makeText(mContext, "库存不足!：", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The increment is only requested here; the entity keeps its old quantity
                        // until updateSum's success callback runs.
                        currentCount = currentCount+1;
                        updateSum(currentCount,position,entity,tvCount);
                    }
                });
                break;

            case 7:
                // Type 7 rows only display their TEXT value and get no click handlers.
                final String text = entity.getField(ShopCartItemFields.TEXT);
                holder.setText(R.id.tv_type_item_name, text);
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the total from scratch on each call instead of adjusting it, so it cannot drift
     * from the flags and quantities; entities with a null flag or no price are skipped.
     */
    private void countTotalprice() {
        mTotalPrice = 0;

        for (MultipleItemEntity entity : data) {
            if (entity.getField(ShopCartItemFields.IS_SELECTED) != null) {
                // 重新计算购物车总价

                final boolean isSelected = entity.getField(ShopCartItemFields.IS_SELECTED);
                if (isSelected) {
                    if (entity.getField(ShopCartItemFields.PRICE) != null) {
                        final double price = entity.getField(ShopCartItemFields.PRICE);
                         int count = entity.getField(ShopCartItemFields.QUANTITY);
                         double total = price * count;
                        mTotalPrice += total;
                    }
                }
            }

        }
        //通知ui更新总价格
        if (mCartItemListener != null) {
            mCartItemListener.onItemClick(mTotalPrice);
        }
    }

    /**
     * Sends one quantity change to the server as a one-element JSON array, for example a single
     * object with productId 42 and quantity 3, as a POST with mContext passed to the request. The
     * parameters are final because the callbacks capture them.
     */
    private void updateSum(final int currentCount, final int position,final MultipleItemEntity entity,final AppCompatTextView tvCount) {
        JSONArray jsonArray= new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId",position);
        jsonObject.put("quantity",currentCount);
        jsonArray.add(jsonObject);
        LatteLogger.d("cd","jsonArray="+jsonArray.toJSONString());
        HttpUtil.http("shoppingCart/update",
                jsonArray.toJSONString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                       // The entity is updated before countTotalprice, so the new quantity is part
                       // of the total.
                       entity.setField(ShopCartItemFields.QUANTITY, currentCount);
                        tvCount.setText(String.valueOf(currentCount));
                        countTotalprice();
                        Intent intent = new Intent();
                        // The broadcast goes through LocalBroadcastManager, so only receivers
                        // registered in this app process for this action hear about the change.
                        intent.setAction("com.provider.onClickgoShop.iconPlusOriconMinus");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure only a log line is written; the entity, the displayed count
                        // and the total keep their previous values.
                        LatteLogger.e("cd", "code=" + code + msg);
                    }
                },mContext)
                .post();

    }
}
