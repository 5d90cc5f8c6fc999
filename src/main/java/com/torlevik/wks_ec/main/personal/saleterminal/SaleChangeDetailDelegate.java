/*
 * Shows the details of one sale order, looked up by the sale number that create stores in the
 * arguments bundle. onBindView reads that number, gives the bar-code RecyclerView a vertical
 * layout and sends a GET request to inventory/channelSaleOrderDetails with the number in the query
 * string. On success the callback fills ten header text views from the response's model object. It
 * then builds one text row per entry of the response's list array and hands the rows to
 * TextAdapter. All view fields are filled by the binding class before use, and the back icon pops
 * this screen.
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
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleChangeDetailDelegate extends LatteDelegate {
    /**
     * Sale number read from the arguments in onBindView; it stays empty until then and is placed
     * into the request URL.
     */
    String saleNo ="";
    @Override
    public Object setLayout() {
        return R.layout.delegate_salechangge_detail;
    }
    /**
     * Bundle key shared by create and onBindView; both must use the same key or onBindView reads
     * null.
     */
    private static final String ARG_TEXT = "ARG_TEXT";

    /**
     * Stores the sale number in the arguments bundle rather than a constructor parameter, so it is
     * still there when the fragment is recreated from saved state.
     */
    public static SaleChangeDetailDelegate create(String saleNo) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, saleNo);
        final SaleChangeDetailDelegate delegate = new SaleChangeDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Assigned only after a successful response with a non-empty list, so it stays null otherwise.
     */
    TextAdapter textAdapter = null;

    /**
     * Header views are filled in onSuccess. The binding class sets them and sets them back to null
     * on unbind.
     */
    @BindView(R.id.tv_order_NO)
    AppCompatTextView tv_order_NO = null;
    @BindView(R.id.tv_orderTime)
    AppCompatTextView tv_orderTime = null;
    @BindView(R.id.tv_deliveryNumber)
    AppCompatTextView tv_deliveryNumber = null;
    @BindView(R.id.tv_orderStauts)
    AppCompatTextView tv_orderStauts = null;
    @BindView(R.id.tv_preparedBy)
    AppCompatTextView tv_preparedBy = null;
    @BindView(R.id.tv_deliveryName)
    AppCompatTextView tv_deliveryName = null;
    @BindView(R.id.tv_linkman)
    AppCompatTextView tv_linkman = null;
    @BindView(R.id.tv_cellPhone)
    AppCompatTextView tv_cellPhone = null;
    @BindView(R.id.tv_deliveryCode)
    AppCompatTextView tv_deliveryCode = null;
    @BindView(R.id.tv_deliveryAddress)
    AppCompatTextView tv_deliveryAddress = null;

    /**
     * Holds one text row per entry of the response list.
     */
    @BindView(R.id.rv_saleBarCodeinfo)
    RecyclerView rv_saleBarCodeinfo = null;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        saleNo = getArguments().getString(ARG_TEXT);


        // The layout manager must be set before an adapter is attached, or the RecyclerView lays
        // out no rows.
        LinearLayoutManager manager= new LinearLayoutManager(getContext());
        rv_saleBarCodeinfo.setLayoutManager(manager);


        // This object only feeds the log line below; the request itself carries the sale number in
        // the query string.
        JSONObject jsonParm =new JSONObject();
        jsonParm.put("saleNo",saleNo);
        LatteLogger.e("cd","saleNo="+jsonParm.toJSONString());

        // Registers the success and error callbacks with an empty second argument; nothing is sent
        // until get() is called below.
        restClient = HttpUtil.http(
                "inventory/channelSaleOrderDetails?saleNo="+ saleNo, "",new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A null or empty body leaves every view as it was.
                        if(response!=null&&!(response.equals("")))
                        {
                            // Header values come from the model object. Each is prefixed with an
                            // empty string so that setText receives a String.
                            JSONObject jsonObject = JSON.parseObject(response).getJSONObject("model");

                            tv_order_NO.setText(""+jsonObject.getString("saleNo"));
                            tv_orderTime.setText(""+jsonObject.getString("orderTime"));
                            tv_deliveryNumber.setText(""+ jsonObject.getString("deliveryNumber"));

                            // Status "1" shows the first label; any other value, such as "2",
                            // shows the second.
                            if(jsonObject.getString("orderStauts").equals("1"))
                            {
                                tv_orderStauts.setText("渠道销售单");
                            }else
                            {
                                tv_orderStauts.setText("渠道换货单");
                            }

                            tv_preparedBy.setText(""+ jsonObject.getString("preparedBy"));
                            tv_deliveryName.setText(""+ jsonObject.getString("deliveryName"));
                            tv_linkman.setText(""+ jsonObject.getString("linkman"));
                            tv_cellPhone.setText(""+ jsonObject.getString("cellPhone"));
                            tv_deliveryCode.setText(""+ jsonObject.getString("deliveryCode"));
                            tv_deliveryAddress.setText(""+ jsonObject.getString("deliveryAddress"));

                            // The body is parsed a second time to read the top-level list array,
                            // which sits beside model, not inside it.
                            JSONArray jArray = JSON.parseObject(response).getJSONArray( "list");
                            // With an empty list the header stays filled but no adapter is
                            // attached, so the bar-code area stays blank.
                            if (jArray.isEmpty() ) {
                                return;
                            }

                            List<MultipleItemEntity> string_item =new ArrayList<MultipleItemEntity>();

                            int len = jArray.size();
                            for(int i=0;i<len;i++)
                            {
                                JSONObject obj = jArray.getJSONObject(i);

                                // Every row has item type 1 and one TEXT field joining model,
                                // colour and bar code with runs of spaces. For example, model A,
                                // colour red and code 123 become a single spaced-out line.
                                string_item.add(MultipleItemEntity
                                        .builder()
                                        .setItemType(1)
                                        .setField(MultipleFields.TEXT,"      "+obj.getString("saleModel")+"        "+obj.getString("colour")+"        "+obj.getString("saleBarCode"))
                                        .build());
                            }
                            // A new adapter replaces any earlier one each time a response arrives.
                            textAdapter = new TextAdapter(string_item);
                            rv_saleBarCodeinfo.setAdapter(textAdapter);

                        }
                    }
                },new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged; the screen keeps whatever it showed before.
                LatteLogger.e("cd","code="+code + msg);
            }
        });
        // Sends the request; the callbacks above run when it completes.
        restClient.get();

    }

    @OnClick(R.id.icon_back)
    void onClickBack()
    {
        // Removes this delegate from the fragment stack, returning to the previous screen.
        getSupportDelegate().pop();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Maps item type 1 to the item_text layout and writes each row's TEXT field into its
     * text_single view.
     */
    class TextAdapter extends MultipleRecyclerAdapter{
        List<MultipleItemEntity> data =null ;

        TextAdapter(List<MultipleItemEntity> data)
        {
            super(data);
            addItemType(1,R.layout.item_text);
            // Keeps its own reference to the row list, in addition to the one passed to the
            // superclass.
            this.data =data;

        }
        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity item) {

            // Only type 1 is registered in the constructor; any other type is left unfilled.
            switch (holder.getItemViewType())
            {
                case 1:
                    String text =item.getField(MultipleFields.TEXT);
                    holder.setText(R.id.text_single,text);
                    break;
                default:
                    break;

            }

        }
    }

}
