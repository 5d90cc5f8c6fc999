/*
 * Binds each order in a list to a card showing its pay status, order number, item count and price,
 * with a nested list of the order's line items and one action button. The nested items come from
 * parsing the order's TEXT field through OrderItemsDataConverter into an OrderItemAdapter. The
 * button's label and action are chosen from the payStatus and orderStatus fields. Each tap goes,
 * with the whole order entity, to the IOrderItemListener set through setOrderItemListener. Because
 * holders are reused, each bind resets the nested adapter and the button row's visibility, label
 * and click handler.
 */
package com.torlevik.wks_ec.main.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListRecyclerAdapter extends MultipleRecyclerAdapter {
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    /**
     * Null until setOrderItemListener is called; each click handler checks it, so taps before then
     * only log.
     */
    IOrderItemListener listener;


    protected OrderListRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Only view type 5 is registered here, and convert binds only that type; other types fall
        // to the default branch and get nothing beyond the base binding.
        addItemType(5, R.layout.item_order_menu_list);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 5:
                String payStatusName = entity.getField(MultipleFields.PAYSTATUSNAME);
                String orderSn = entity.getField(MultipleFields.ORDERSN);
                // For example NUM 3 and PRICE "59.00" show as 共3件商品 (3 items in total) and ￥59.00.
                int num = entity.getField(MultipleFields.NUM);
                String price = entity.getField(MultipleFields.PRICE);

                holder.setText(R.id.tv_vertical_item_paystatusName, payStatusName);
                holder.setText(R.id.tv_vertical_item_orderSn_name, orderSn);
                holder.setText(R.id.tv_item_quantity, "共" + num + "件商品");
                holder.setText(R.id.tv_item_currency, "￥" + price);

                RecyclerView recyclerView = holder.getView(R.id.rv_list_content);
                LinearLayout layout = holder.getView(R.id.ll_content);


                // A new LinearLayoutManager is set on every bind, so the nested list lays out
                // vertically whatever the recycled holder held before.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                String json = entity.getField(MultipleFields.TEXT);
                // TEXT must not be null, since equals is called on it; an empty string means the
                // order has no line items.
                if (!json.equals("")) {
                    final ArrayList<MultipleItemEntity> data =
                            new OrderItemsDataConverter().setJsonData(json).convert();
                    final OrderItemAdapter itemAdapter = new OrderItemAdapter(data);
                    recyclerView.setAdapter(itemAdapter);
                    // Tapping any line item opens the detail of the whole order, not of that item;
                    // the position argument is ignored.
                    itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            LatteLogger.d("cd", "onSimpleItemClick=查看goOrderDetailDelegate");
                            if (listener != null)
                                listener.goOrderDetailDelegate(entity);
                        }
                    });
                } else {
                    // Clearing the adapter keeps a recycled holder from still showing the line
                    // items of the order it displayed last.
                    recyclerView.setAdapter(null);
                }

                int orderStatus = entity.getField(MultipleFields.ORDERSTATUS);
                int payStatus = entity.getField(MultipleFields.PAYSTATUS);

                LinearLayout layoutPay_or_receipt = holder.getView(R.id.ll_pay_or_receipt);
                // payStatus 1 with orderStatus 2 shows 确认收货 (confirm receipt) and calls
                // onReceiptClick. payStatus 1 with orderStatus 3 labels the button 再次购买 (buy
                // again) and wires it to goShopCartDelegate, but hides the row. Any other
                // orderStatus under payStatus 1 hides the row. Otherwise orderStatus -1 shows a
                // timed-out label, and any other value shows 立即付款 (pay now), which calls
                // onPayClick.
                if (payStatus == 1) {

                    if (orderStatus == 2) {
                        layoutPay_or_receipt.setVisibility(View.VISIBLE);
                        holder.setText(R.id.bt_pay_or_receipt, "确认收货");
                        holder.getView(R.id.bt_pay_or_receipt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LatteLogger.d("cd", "bt_pay_or_receipt=确认收货");
                                if (listener != null)
                                    listener.onReceiptClick(entity);

                            }
                        });
                    } else if (orderStatus == 3) {
                        layoutPay_or_receipt.setVisibility(View.GONE);
                        holder.setText(R.id.bt_pay_or_receipt, "再次购买");
                        holder.getView(R.id.bt_pay_or_receipt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LatteLogger.d("cd", "bt_pay_or_receipt=再次购买");
                                if (listener != null)
                                    listener.goShopCartDelegate(entity);
                            }
                        });
                    } else {
                        layoutPay_or_receipt.setVisibility(View.GONE);
                    }
                } else {
                    // Any payStatus other than 1, such as 0 or a negative value, reaches this
                    // branch.
                    if (orderStatus == -1) {
                        layoutPay_or_receipt.setVisibility(View.VISIBLE);
                        holder.setText(R.id.bt_pay_or_receipt, "订单超时取消");
                        holder.getView(R.id.bt_pay_or_receipt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LatteLogger.d("cd", "bt_pay_or_receipt=订单超时取消");
                                // This case gives the listener no callback; the tap only shows a
                                // short toast.
                                Toast.makeText(mContext, "订单已超时", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else {
                        layoutPay_or_receipt.setVisibility(View.VISIBLE);
                        holder.setText(R.id.bt_pay_or_receipt, "立即付款");
                        holder.getView(R.id.bt_pay_or_receipt).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LatteLogger.d("cd", "bt_pay_or_receipt=立即付款");
                                if (listener != null)
                                    listener.onPayClick(entity);
                            }
                        });
                    }
                }


                break;

            default:
                break;
        }
    }

    /**
     * Callbacks for taps on order cards; each receives the full order entity, so the host can read
     * fields such as ORDERSN from it.
     */
    public interface IOrderItemListener {

        void goOrderDetailDelegate(MultipleItemEntity data);

        void onPayClick(MultipleItemEntity data);

        void onReceiptClick(MultipleItemEntity entity);
        void goShopCartDelegate(MultipleItemEntity entity);
    }

    /**
     * Replaces any earlier listener; passing null turns off every callback, while taps still log.
     */
    public void setOrderItemListener(IOrderItemListener listener) {
        this.listener = listener;
    }

}
