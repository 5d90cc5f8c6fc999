/*
 * Shows one terminal return slip, following the same pattern as the sale order page but calling
 * the inventory/returnSlipDetails endpoint. The sale number stored by create is read in onBindView
 * and sent as a query parameter. The reply's "model" object fills the header fields, and its
 * "list" array becomes one text row per item. The inner TextAdapter draws those rows, and the back
 * icon pops the page.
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

/**
 * 终端退货单详情页
 */
public class SaleReturnDetailDelegate extends LatteDelegate {

    /**
     * Set from the arguments in onBindView; holds "" before that.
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
     * The return slip page uses its own layout, delegate_salereturn_detail, which must still
     * contain every ID bound below.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_salereturn_detail;
    }

    /**
     * Stores the sale number in the arguments bundle so it survives fragment recreation;
     * SaleReturnSuccessDelegate opens this page through this method.
     */
    public static SaleReturnDetailDelegate create(String saleNo) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT,saleNo);
        final SaleReturnDetailDelegate delegate = new SaleReturnDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Reads back the value create put under ARG_TEXT.
        saleNo = getArguments().getString(ARG_TEXT);

        // The layout manager must be in place before the callback attaches the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_saleBarCodeinfo.setLayoutManager(layoutManager);
        // Built only for the log message; the number actually reaches the server through the URL.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("saleNo", saleNo);
        LatteLogger.e("cd", "saleNo=" + jsonObject.toJSONString());
        // The sale number is appended to the path as it is; for example, R7 gives
        // inventory/returnSlipDetails?saleNo=R7. The request starts only when get() runs at the
        // end of the method.
        restClient = HttpUtil.http("inventory/returnSlipDetails" + "?saleNo=" + saleNo, "", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A null or empty reply changes nothing on screen.
                if (response != null && !response.equals("")) {
                    JSONObject object = JSON.parseObject(response);
                    JSONObject o = object.getJSONObject("model");
                    // The empty-string prefix makes a missing field show as the text "null"
                    // instead of passing null to setText.
                    tv_order_NO.setText("" + o.getString("saleNo"));
                    tv_orderTime.setText("" + o.getString("orderTime"));
                    tv_deliveryNumber.setText("" + o.getString("deliveryNumber"));
                    // Only status "3" writes the "terminal return slip" label; other values keep
                    // the layout's own text.
                    if (o.getString("orderStauts").equals("3")) {
                        tv_orderStauts.setText("终端退货单");
                    }
                    tv_preparedBy.setText("" + o.getString("preparedBy"));
                    tv_deliveryName.setText("" + o.getString("deliveryName"));
                    tv_linkman.setText("" + o.getString("linkman"));
                    tv_cellPhone.setText("" + o.getString("cellPhone"));
                    tv_deliveryCode.setText("" + o.getString("deliveryCode"));
                    tv_deliveryAddress.setText("" + o.getString("deliveryAddress"));

                    // Item rows come from the top-level "list" array, parsed again from the same
                    // response text.
                    JSONArray result = JSON.parseObject(response).getJSONArray("list");
                    // With no items the header stays filled and no adapter is attached.
                    if (result.isEmpty()) {
                        return;
                    }
                    final int size = result.size();
                    final List<MultipleItemEntity> data = new ArrayList<>();

                    JSONObject json = null;
                    for (int i = 0; i <size; i++) {
                        json = result.getJSONObject(i);
                        // Each row joins model, colour and barcode with fixed padding. For
                        // example, A1, Red and 123 give six spaces, A1, eight spaces, Red, eight
                        // spaces, 123. The type must stay 1 so TextAdapter has a layout for it.
                        data.add(MultipleItemEntity.builder()
                                .setItemType(1)
                                .setField(MultipleFields.TEXT, "      "+json.getString("saleModel")+"        "+json.getString("colour")+"        "+json.getString("saleBarCode"))
                                .build());
                    }
                    // Each successful reply builds a fresh adapter that replaces any earlier one.
                    textAdapter=new TextAdapter(data);
                    rv_saleBarCodeinfo.setAdapter(textAdapter);
                }
            }

        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors are only logged; the page keeps its layout text.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.get();
    }

    @OnClick(R2.id.icon_back)
    void onClickBack() {
        // Pops this page, returning to the page beneath it on the stack.
        getSupportDelegate().pop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    /**
     * Turns each type 1 entity into one item_text row.
     */
    class TextAdapter extends MultipleRecyclerAdapter {
        List<MultipleItemEntity> data;

        TextAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Registers the single row type used by every entity built in onSuccess.
            addItemType(1, R.layout.item_text);
            this.data=data;
        }

        @Override
        protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
            // Rows of any type other than 1 are left without text.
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
