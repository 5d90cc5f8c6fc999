/*
 * Shows one order's details. The order is identified by the order number that `create` stores in
 * the arguments. When the view binds, it posts that number to "order/detail" and fills the
 * contact, address, amount and time fields. It also lists the line items through
 * `OrderItemsDataConverter` and `OrderItemAdapter`. The order's `payStatus` and `orderStatus` then
 * decide what the action button does: confirm receipt, report a timeout, or open the in-page
 * payment panel. From the panel the user pays either through an Alipay web page or through the
 * WeChat SDK.
 */
package com.torlevik.wks_ec.main.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.app.ConfigKeys;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.personal.list.ListAdapter;
import com.torlevik.wks_ec.main.personal.list.ListBean;
import com.torlevik.wks_ec.pay.HtmlPayDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailDelegate extends LatteDelegate {

    /**
     * Argument keys for the order number and for the flag that opens the payment panel on its own.
     */
    private static final String ARG_TEXT = "ARG_TEXT";
    private static final String ARG_PAY = "ARG_PAY";
    /**
     * Set from `ARG_PAY` in `onCreate`; when true, the payment panel opens once the order detail
     * has loaded.
     */
    boolean isShowPay = false;
    /**
     * Order number, sent as `orderSn` to the order endpoints and as `out_trade_no` to the payment
     * endpoints; it stays "" when the fragment has no arguments.
     */
    String mOrderSName = "";
    @BindView(R2.id.tv_vertical_item_orderSn_name)
    AppCompatTextView mTvOrderSnName = null;
    @BindView(R2.id.tv_vertical_item_paystatusName)
    AppCompatTextView mTvPaystatusName = null;
    @BindView(R2.id.rv_shop_order)
    RecyclerView mOrderRecyclerView = null;
    @BindView(R2.id.tv_contact_name)
    AppCompatTextView mTContactName = null;
    @BindView(R2.id.tv_contact_phone)
    AppCompatTextView mTvContactPhone = null;
    @BindView(R2.id.tv_contact_addr)
    AppCompatTextView mTvContactAddr = null;
    @BindView(R2.id.tv_buyer_message)
    AppCompatTextView mTvBuyerMessage = null;
    @BindView(R2.id.tv_pay_type)
    AppCompatTextView mTvPay_type = null;
    @BindView(R2.id.tv_pay_orderAmount_pirce)
    AppCompatTextView mTvPayOrderAmountPirce = null;
    @BindView(R2.id.tv_pay_total_price)
    AppCompatTextView mTvPayOrdertotalPirce = null;
    @BindView(R2.id.tv_pay_time)
    AppCompatTextView mTvPayTime = null;
    @BindView(R2.id.tv_order_pay_orbuy)
    AppCompatTextView mTvOrderPayOrBuy = null;
    /**
     * Payment panel overlay: hidden on bind, shown by `showPayDialog`, hidden again by the cancel
     * icon.
     */
    @BindView(R2.id.fl_dialog)
    FrameLayout mFlDialog = null;
    /**
     * List of payment choices inside the panel; `showPayDialog` fills it.
     */
    @BindView(R2.id.rv_single)
    RecyclerView mRvSingle = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_detail;
    }

    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    /**
     * Builds the page with the payment flag set by the caller, so a caller coming straight from
     * checkout can pass true.
     */
    public static OrderDetailDelegate create(String orderS_name, boolean isPay) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, orderS_name);
        args.putBoolean(ARG_PAY, isPay);
        final OrderDetailDelegate DETAIL_DELEGATE = new OrderDetailDelegate();
        DETAIL_DELEGATE.setArguments(args);
        return DETAIL_DELEGATE;
    }

    /**
     * Same as `create(orderS_name, false)`: the page opens without the payment panel.
     */
    public static OrderDetailDelegate create(String orderS_name) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, orderS_name);
        args.putBoolean(ARG_PAY, false);
        final OrderDetailDelegate DETAIL_DELEGATE = new OrderDetailDelegate();
        DETAIL_DELEGATE.setArguments(args);
        return DETAIL_DELEGATE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here, before `onBindView`, lets the detail request and the payment
        // calls see the order number.
        final Bundle args = getArguments();
        if (args != null) {
            mOrderSName = args.getString(ARG_TEXT);
            isShowPay = args.getBoolean(ARG_PAY);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Makes the panel visible and rebuilds its choice list: Alipay at position 0 and WeChat at
     * position 1, an order that `onClickAddPay` relies on.
     */
    private void showPayDialog() {
        mFlDialog.setVisibility(View.VISIBLE);
        //更新下数据源
        ListBean item_title = new ListBean.Builder()
                .setItemType(23)
                .setValue("")
                .setId(-1)
                .setText("线上支付")
                .build();
        ListBean item_zfb = new ListBean.Builder()
                .setItemType(23)
                .setValue("{icon-ali-pay}")
                .setId(R.mipmap.zfb)
                .setText("支付宝支付")
                .build();
        ListBean item_wx = new ListBean.Builder()
                .setItemType(23)
                .setId(R.mipmap.wx)
                .setValue("{fa-weixin}")
                .setText("微信支付")
                .build();
        String userInfoJson = AccountManager.getUserInfoJson();
        // Without stored user info, the panel is shown but its list is not rebuilt, so
        // `payAdapter` keeps its earlier value or stays null.
        if (userInfoJson != null) {
            int userType = JSONObject.parseObject(userInfoJson).getInteger("userType");
            List<ListBean> payData = new ArrayList<>();
            payData.add(item_zfb);
            payData.add(item_wx);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            mRvSingle.setLayoutManager(layoutManager);
            // Kept in a field so that `onClickAddPay` can read which choice is selected.
            payAdapter = new ListAdapter(payData);

            mRvSingle.setAdapter(payAdapter);


        }
    }

    /**
     * Null until `showPayDialog` has run with user info present.
     */
    ListAdapter payAdapter;

    @OnClick(R2.id.btn_pay)
    void onClickAddPay() {
        // Position 0 (Alipay) closes this page and opens a web pay page whose URL is ApiHost +
        // "zfbpay/wapalipayapi?out_trade_no=" + the trimmed order number; for example, " SN1 "
        // gives out_trade_no=SN1. Any other case, including no adapter yet, takes the WeChat path.
        if (payAdapter != null && payAdapter.getSelectedPos() == 0) {
            getSupportDelegate().pop();
            String url = ApiConfig.ApiHost + "zfbpay/wapalipayapi" + "?out_trade_no=" + mOrderSName.trim();
            HtmlPayDelegate delegate = HtmlPayDelegate.create(url);
            getSupportDelegate().start(delegate);
        } else {
            //微信支付
            weChatPay(mOrderSName.trim());
        }
    }

    /**
     * Registers the WeChat app id from the Latte configuration, then posts the order number to
     * "weixin/weixin.do". On success it copies prepay_id, mch_id, timestamp, nonce_str and sign
     * from the response's "map" into a `PayReq` and hands it to the WeChat app.
     */
    private void weChatPay(String orderSn) {
        final String APP_ID = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), APP_ID);
        api.registerApp(APP_ID);
        LatteLogger.d("WX_PAY", "weixin/weixin.do");
        JSONObject object = new JSONObject();
        object.put("out_trade_no", orderSn);
        HttpUtil.http("weixin/weixin.do", object.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jb = JSON.parseObject(response);
                JSONObject jbMap = jb.getJSONObject("map");
                String prepayId = jbMap.getString("prepay_id");
                String partnerId = jbMap.getString("mch_id");
                String timeStamp = jbMap.getString("timestamp");
                String nonceStr = jbMap.getString("nonce_str");
                String sign = jbMap.getString("sign");
                PayReq request = new PayReq();
                request.appId = APP_ID;
                request.prepayId = prepayId;
                request.partnerId = partnerId;
                // Fixed package literal sent with every request; unlike the other fields, it does
                // not come from the server response.
                request.packageValue = "Sign=WXPay";
                request.timeStamp = timeStamp;
                request.nonceStr = nonceStr;
                request.sign = sign;
                api.sendReq(request);
                // The page closes as soon as the request is handed to WeChat, not when the payment
                // result comes back.
                getSupportDelegate().pop();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
                // Concatenating with "" turns a null message into the text "null" rather than
                // passing null to the toast.
                Toast.makeText(getContext(), ""+msg, Toast.LENGTH_SHORT).show();
            }
        }).post();
    }

    JSONObject perJSON;
    JSONArray jsonArrayT = new JSONArray();


    @OnClick(R2.id.iv_cancel)
    void onClickCloseDialg() {
        // Only hides the panel; the choice list and its selection stay for the next time it is
        // shown.
        mFlDialog.setVisibility(View.GONE);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The order number is shown at once, and the panel is hidden until the user or `isShowPay`
        // opens it.
        mTvOrderSnName.setText(mOrderSName);
        mFlDialog.setVisibility(View.GONE);

        //拿到服务端的默认数据
        JSONObject obj = new JSONObject();
        obj.put("orderSn", mOrderSName);

        // The client is kept in `restClient` and posted at the end of this method, after the
        // callbacks are wired.
        restClient = HttpUtil.http("order/detail", obj.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject response_Obj = JSON.parseObject(response);
                // All detail fields are read from the "model" object of the response.
                final JSONObject data = response_Obj.getJSONObject("model");
                String payStatusName = data.getString("payStatusName");
                mTvPaystatusName.setText(payStatusName);
                mTContactName.setText("" + data.getString("consignee"));
                mTvContactPhone.setText("" + data.getString("mobile"));
                // Address parts are joined with no separator, e.g. province + city + district +
                // street.
                mTvContactAddr.setText(data.getString("provinceName") + data.getString("cityName") + data.getString("distName") + data.getString("address"));
                mTvBuyerMessage.setText("" + data.getString("buyerMessage"));
                LinearLayoutManager manager = new LinearLayoutManager(OrderDetailDelegate.this.getContext());
                mOrderRecyclerView.setLayoutManager(manager);
                JSONArray jsonOrderItems = data.getJSONArray("orderItems");
                String jsonOrderItemsS = jsonOrderItems.toJSONString();
                final OrderItemsDataConverter converter = new OrderItemsDataConverter();
                // Each element of "orderItems" becomes a type-7 entity, the only type
                // `OrderItemAdapter` lays out.
                ArrayList<MultipleItemEntity> ListBean = converter.setJsonData(jsonOrderItemsS).convert();
                OrderItemAdapter orderItemAdapter = new OrderItemAdapter(ListBean);

                mOrderRecyclerView.setAdapter(orderItemAdapter);
                mTvPay_type.setText("在线支付");
                // Both the amount and the total labels show `orderAmount`.
                mTvPayOrderAmountPirce.setText("¥" + data.getString("orderAmount"));
                mTvPayOrdertotalPirce.setText("¥" + data.getString("orderAmount"));
                mTvPayTime.setText("" + data.getString("createTime"));
                int orderStatus = data.getInteger("orderStatus");
                int payStatus = data.getInteger("payStatus");
                // Button rules: paid with `orderStatus` 2 → confirm receipt; paid with status 3 or
                // any other status → button hidden; unpaid with status -1 → timeout notice; any
                // other unpaid order → pay now.
                if (payStatus == 1) {
                    //已支付
                    if (orderStatus == 2) {
                        mTvOrderPayOrBuy.setVisibility(View.VISIBLE);
                        mTvOrderPayOrBuy.setText("确认收货");
                        mTvOrderPayOrBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LatteLogger.d("cd", "bt_pay_or_receipt=确认收货");
                                // The id comes from the detail loaded with this page, so it is the
                                // id the server had at that time.
                                int id = data.getInteger("id");
                                JSONObject obj = new JSONObject();
                                obj.put("id", id);
                                obj.put("orderSn", mOrderSName);
                                // Posts both the id and the order number; success closes the page,
                                // and failure only shows a toast and leaves the page as it is.
                                restClient = HttpUtil.http("order/receipt", obj.toJSONString(), new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Toast.makeText(getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                                        getSupportDelegate().pop();
                                    }
                                }, new IError() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        LatteLogger.e("cd", "code=" + code + msg);
                                        Toast.makeText(getContext(), "确认收货失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                restClient.post();




                            }
                        });


                    } else if (orderStatus == 3) {
                        mTvOrderPayOrBuy.setVisibility(View.GONE);
                        mTvOrderPayOrBuy.setText("再次购买");
                        mTvOrderPayOrBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LatteLogger.d("cd", "bt_pay_or_receipt=再次购买");


                            }
                        });
                    } else {
                        mTvOrderPayOrBuy.setVisibility(View.GONE);
                    }


                } else if (orderStatus == -1) {
                    // The button stays visible but only tells the user the order has timed out;
                    // nothing is sent to the server.
                    mTvOrderPayOrBuy.setVisibility(View.VISIBLE);
                    mTvOrderPayOrBuy.setText("订单超时取消");
                    mTvOrderPayOrBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LatteLogger.d("cd", "bt_pay_or_receipt=订单超时取消");
                            Toast.makeText(getContext(), "订单已超时", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    mTvOrderPayOrBuy.setVisibility(View.VISIBLE);
                    mTvOrderPayOrBuy.setText("立即付款");
                    mTvOrderPayOrBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LatteLogger.d("cd", "bt_pay_or_receipt=立即付款");
                            // Opens the payment panel for an unpaid order that has not timed out.
                            showPayDialog();
                        }
                    });
                }

                // Runs after the button state is set, so the panel opens over a fully filled page.
                if (OrderDetailDelegate.this.isShowPay) {
                    showPayDialog();
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // A failed detail request is only logged; the fields keep their layout defaults.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();

    }


}
