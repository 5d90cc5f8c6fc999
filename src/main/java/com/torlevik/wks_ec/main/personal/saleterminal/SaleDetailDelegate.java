/*
 * Shows one channel sale order. The number given to create travels through the fragment arguments
 * and is read back in onBindView. It is then sent as a query parameter to
 * inventory/channelSaleOrderDetails. The JSON reply fills the header text views from its "model"
 * object and fills the list with one line per item from its "list" array. Rows are built as
 * MultipleItemEntity objects of type 1 and drawn by the inner TextAdapter, while the back icon
 * pops this page off the delegate stack.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailDelegate extends LatteDelegate {
    /**
     * Filled from the arguments in onBindView and empty until then.
     */
    String saleNo = "";
    TextAdapter textAdapter=null;
    private final static String ARG_TEXT = "ARG_TEXT";
    @BindView(R2.id.tv_order_NO)
    AppCompatTextView tv_order_NO = null;
    @BindView(R2.id.tv_orderTime)
    AppCompatTextView tv_orderTime = null;
    @BindView(R2.id.tv_deliveryNumber)
    AppCompatTextView tv_deliveryNumber = null;
    @BindView(R2.id.tv_orderStauts)
    AppCompatTextView tv_orderStauts = null;
    @BindView(R2.id.tv_preparedBy)
    AppCompatTextView tv_preparedBy = null;
    @BindView(R2.id.tv_deliveryName)
    AppCompatTextView tv_deliveryName = null;
    @BindView(R2.id.tv_linkman)
    AppCompatTextView tv_linkman = null;
    @BindView(R2.id.tv_cellPhone)
    AppCompatTextView tv_cellPhone = null;
    @BindView(R2.id.tv_deliveryCode)
    AppCompatTextView tv_deliveryCode = null;
    @BindView(R2.id.tv_deliveryAddress)
    AppCompatTextView tv_deliveryAddress = null;
    @BindView(R2.id.rv_saleBarCodeinfo)
    RecyclerView rv_saleBarCodeinfo = null;

    /**
     * Use this factory instead of the constructor. The order number is kept in the arguments
     * bundle, which Android restores when it recreates the fragment, so onBindView can still read
     * it after recreation.
     */
    public static SaleDetailDelegate create(String saleNo) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT,saleNo);
        final SaleDetailDelegate delegate = new SaleDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Returns whatever create stored under ARG_TEXT, so the request below uses exactly that
        // order number.
        saleNo = getArguments().getString(ARG_TEXT);

        // The layout manager is set now, before any adapter exists, because the adapter is only
        // attached later from the network callback.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_saleBarCodeinfo.setLayoutManager(layoutManager);
        // This object only feeds the log line below; the request itself carries saleNo in the URL.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("saleNo", saleNo);
        LatteLogger.e("cd", "saleNo=" + jsonObject.toJSONString());
        // The order number is appended to the path as it is; for example, saleNo S001 gives
        // inventory/channelSaleOrderDetails?saleNo=S001. Both callbacks are attached here, and the
        // request is only sent by get() at the end of the method.
        restClient = HttpUtil.http("inventory/channelSaleOrderDetails" + "?saleNo=" + saleNo, "", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A null or empty body leaves every view as the layout defines it.
                if (response != null && !response.equals("")) {
                    JSONObject object = JSON.parseObject(response);
                    JSONObject o = object.getJSONObject("model");
                    // Prefixing with an empty string turns a missing field (null) into the text
                    // "null" instead of passing null to setText.
                    tv_order_NO.setText("" + o.getString("saleNo"));
                    tv_orderTime.setText("" + o.getString("orderTime"));
                    tv_deliveryNumber.setText("" + o.getString("deliveryNumber"));
                    // Only status "1" writes a label, "channel sale order"; any other status
                    // leaves the view's layout text in place.
                    if (o.getString("orderStauts").equals("1")) {
                        tv_orderStauts.setText("渠道销售单");
                    }
                    tv_preparedBy.setText("" + o.getString("preparedBy"));
                    tv_deliveryName.setText("" + o.getString("deliveryName"));
                    tv_linkman.setText("" + o.getString("linkman"));
                    tv_cellPhone.setText("" + o.getString("cellPhone"));
                    tv_deliveryCode.setText("" + o.getString("deliveryCode"));
                    tv_deliveryAddress.setText("" + o.getString("deliveryAddress"));

                    // The item rows come from the top-level "list" array, which is parsed from the
                    // same response a second time.
                    JSONArray result = JSON.parseObject(response).getJSONArray("list");
                    // With no items the header stays filled but no adapter is attached, so the
                    // list area shows nothing.
                    if (result.isEmpty()) {
                        return;
                    }
                    final int size = result.size();
                    final List<MultipleItemEntity> data = new ArrayList<>();

                    JSONObject json = null;
                    for (int i = 0; i <size; i++) {
                        json = result.getJSONObject(i);
                        // Each row joins model, colour and barcode with fixed runs of spaces. For
                        // example, model A1, colour Red and barcode 123 give six spaces, A1, eight
                        // spaces, Red, eight spaces, 123. Item type 1 must match the type
                        // TextAdapter registers.
                        data.add(MultipleItemEntity.builder()
                                .setItemType(1)
                                .setField(MultipleFields.TEXT, "      "+json.getString("saleModel")+"        "+json.getString("colour")+"        "+json.getString("saleBarCode"))
                                .build());
                    }
                    // A new adapter is built for each successful response and replaces any earlier
                    // one on the list.
                    textAdapter=new TextAdapter(data);
                    rv_saleBarCodeinfo.setAdapter(textAdapter);
                }
            }

        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and the views keep their layout text.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.get();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sale_detail;
    }

    @OnClick(R2.id.icon_back)
    void onClickBack() {
        // Removes this page from the delegate stack, returning to the page beneath it.
        getSupportDelegate().pop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Draws the item rows, with each entity of type 1 shown through the item_text layout.
     */
    class TextAdapter extends MultipleRecyclerAdapter {
        List<MultipleItemEntity> data;

        TextAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Type 1 is the only type registered, matching the type set on every row built in
            // onSuccess.
            addItemType(1, R.layout.item_text);
            this.data=data;
        }

        @Override
        protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
            // Only type 1 rows get text: the TEXT field built in onSuccess is written into
            // text_single.
            switch (helper.getItemViewType()) {
                case 1:
                    final String text = item.getField(MultipleFields.TEXT);
                    helper.setText(R.id.text_single, text);
                    break;
                default:
                    break;
            }
        }
    }
}
