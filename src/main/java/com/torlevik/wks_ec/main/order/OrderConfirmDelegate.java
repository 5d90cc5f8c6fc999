/*
 * Shows an order confirmation screen for the items passed in as a JSON string, lets the user pick
 * a delivery address and a payment option, submits the order and starts payment. create stores the
 * JSON in the arguments, and onResume turns it into the product list, the totals and jsonArrayT,
 * the cart array that getOrderNO later posts. onSupportVisible loads the address list and keeps
 * the chosen entry in perJSON, and getOrderNO refuses to submit without it. After order/add
 * succeeds, the user type and the selected payment row decide the next step: the order list, a web
 * payment page, or a WeChat SDK pay request built by weChatPay.
 */
package com.torlevik.wks_ec.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.torlevik.wks_ec.main.adress.AdressAdminDelegate;
import com.torlevik.wks_ec.main.cart.ICartItemListener;
import com.torlevik.wks_ec.main.detail.GoodsDetailDelegate;
import com.torlevik.wks_ec.main.personal.list.ListAdapter;
import com.torlevik.wks_ec.main.personal.list.ListBean;
import com.torlevik.wks_ec.pay.HtmlPayDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IWXAPIEventHandler so that onBindView can pass the host activity's intent to the SDK
 * with this delegate as the handler, which routes results to onResp.
 */
public class OrderConfirmDelegate extends LatteDelegate implements  IWXAPIEventHandler{
    /**
     * Action of the local broadcast sent after an order is created; it is public so receivers
     * elsewhere can register for the same action string.
     */
    public static final String ONCLICKADDSHOPCARTBROADCAST = "com.provider.onClickAddShopCart";
    /**
     * Bundle key for the order JSON given to create and read back in onResume.
     */
    private static final String ARG_MAP = "ARG_MAP";
    private IWXAPI api;


    @BindView(R2.id.tv_contact_name)
    AppCompatTextView mTContactName = null;
    @BindView(R2.id.tv_contact_phone)
    AppCompatTextView mTvContactPhone = null;
    @BindView(R2.id.tv_contact_addr)
    AppCompatTextView mTvContactAddr = null;
    @BindView(R2.id.rv_shop_order)
    RecyclerView mOrderRecyclerView = null;
    @BindView(R2.id.tv_shop_order_total_price)
    AppCompatTextView mTvTotalPrice = null;
    @BindView(R2.id.tv_shop_order_quantity)
    AppCompatTextView mTvQuantity = null;
    @BindView(R2.id.tv_shop_order_confirm)
    AppCompatTextView mTvorderConfirm = null;
    @BindView(R2.id.tv_pay_total_price)
    AppCompatTextView mTvPay_total_price = null;
    @BindView(R2.id.fl_dialog)
    FrameLayout mFlDialog=null;
    /**
     * out_trade_no from the order/add response, set just before it is used to start a payment.
     */
    String orderId="";
    @BindView(R2.id.rv_single)
    RecyclerView mRvSingle=null;
    /**
     * Order item adapter, created on the first resume that has data and reused afterwards;
     * getOrderNO reads the buyer message from it.
     */
    ShopOrderAdapter adapter;
    /**
     * Payment option adapter; null until the confirm button has been tapped by a user of type 1,
     * 2, 4, 5, 6 or 7.
     */
    ListAdapter payAdapter;
    /**
     * Address entry chosen from custAddress/list; while it is null, getOrderNO shows a toast
     * instead of posting.
     */
    JSONObject perJSON;
    /**
     * Cart entries posted as shoppingCarts, one object per product with productId, quantity,
     * isGift and its source group qds or wks; rebuilt on each resume.
     */
    JSONArray jsonArrayT=new JSONArray();
    /**
     * Raw order JSON taken from the arguments; the empty string means there is nothing to show.
     */
    private String mMAP = "";
    /**
     * The JSON string should hold a map object with qds and wks product arrays, which is the shape
     * onResume reads.
     */
    public static OrderConfirmDelegate create(String strJson){
        final Bundle args=new Bundle();
        args.putString(ARG_MAP, strJson);
        final OrderConfirmDelegate delegate=new OrderConfirmDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_order_confirm;
    }

    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();

    }

    /**
     * 订单确认
     */
    @OnClick(R2.id.tv_shop_order_confirm)
    void onClickOrderConfirm() {

        // Opens the payment dialog; iv_cancel hides it again, and so does every resume.
        mFlDialog.setVisibility(View.VISIBLE);

        // Each option is a ListAdapter row of item type 23; the id carries a mipmap resource for
        // the two online options and -1 for the offline one.
        final ListBean xianxiapay = new ListBean.Builder()
                .setItemType(23)
                .setValue("")
                .setId(-1)
                .setText("线下支付")
                .build();

        final ListBean alipay = new ListBean.Builder()
                .setItemType(23)
                .setValue("{icon-ali-pay}")
                .setId(R.mipmap.zfb)
                .setText("支付宝支付")
                .build();

        final ListBean wechatpay = new ListBean.Builder()
                .setItemType(23)
                .setId(R.mipmap.wx)
                .setValue("{fa-weixin}")
                .setText("微信支付")
                .build();

        // The options shown depend on userType in the stored account JSON. Types 1, 4, 5, 6 and 7
        // get only the offline row, and type 2 gets the two online rows in that order, so position
        // 0 is the first online option. For any other type, or with no user info, the list and
        // payAdapter are left as they were.
        String strUserInfo =AccountManager.getUserInfoJson();
        if(strUserInfo!=null) {
            JSONObject userInfo = JSONObject.parseObject(strUserInfo);

            int userType = userInfo.getInteger("userType");
            if (userType == 1 || userType == 4 || userType == 5|| userType == 6|| userType == 7) {
                List<ListBean> data_pay = new ArrayList<>();
                data_pay.add(xianxiapay);
                final LinearLayoutManager manager_pay = new LinearLayoutManager(getContext());
                mRvSingle.setLayoutManager(manager_pay);
                payAdapter=new ListAdapter(data_pay);
                mRvSingle.setAdapter(payAdapter);

            } else if (userType == 2) {
                List<ListBean> data_pay = new ArrayList<>();
                data_pay.add(alipay);
                data_pay.add(wechatpay);
                final LinearLayoutManager manager_pay = new LinearLayoutManager(getContext());
                mRvSingle.setLayoutManager(manager_pay);
                payAdapter=new ListAdapter(data_pay);
                mRvSingle.setAdapter(payAdapter);
            }
        }
    }
    /**
     * 支付
     */
    @OnClick(R2.id.btn_pay)
    void onClickAddPay(){

        // The order is created the same way whichever row is selected; the order/add success
        // callback reads the selection again to choose the payment path.
        if (payAdapter!=null&&payAdapter.getSelectedPos()==0){
            getOrderNO();
        }else{
            getOrderNO();
        }
    }
    private void getOrderNO(){
        // perJSON is set only by onSupportVisible; without it a toast asks the user to confirm the
        // delivery address and nothing is posted.
        if(perJSON!=null&&!perJSON.equals("")) {
            JSONObject objT = new JSONObject();
            // The "" + prefix makes each value a String; a missing field becomes the text "null".
            objT.put("consignee", "" + perJSON.getString("contactName"));
            objT.put("address", "" + perJSON.getString("addressDetail"));
            // The buyer message comes from the order list adapter that onResume builds.
            objT.put("buyerMessage", "" + adapter.getBuyermsg());
            objT.put("invStatus", 0);
            objT.put("invContent", "");
            objT.put("mobile", "" + perJSON.getString("contactPhone"));
            objT.put("provinceId", "" + perJSON.getString("provinceId"));
            objT.put("cityId", "" + perJSON.getString("cityId"));
            objT.put("distId", "" + perJSON.getString("distId"));
            objT.put("postscript", "");
            // jsonArrayT was filled in onResume from the qds and wks arrays.
            objT.put("shoppingCarts", jsonArrayT);
            LatteLogger.d("cd", "objT=" + objT.toJSONString());
            restClient = HttpUtil.http("order/add", objT.toJSONString(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The local broadcast goes out first, before the code decides where to
                            // navigate.
                            Intent intent = new Intent();
                            intent.setAction(ONCLICKADDSHOPCARTBROADCAST);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            String strUserInfo = AccountManager.getUserInfoJson();
                            if (strUserInfo != null) {
                                JSONObject userInfo = JSONObject.parseObject(strUserInfo);

                                int userType = userInfo.getInteger("userType");
                                // Users with the offline-only option go straight to the order
                                // list.
                                if (userType == 1 || userType == 4 || userType == 5 || userType == 6 || userType == 7) {
                                    getSupportDelegate().pop();
                                    getSupportDelegate().start(new OrderListPageDelegate());
                                } else if (userType == 2) {
                                    // For type 2, row 0 is the first online option: the order list
                                    // opens, and then a web payment page for out_trade_no opens on
                                    // top of it. Any other selection, or a null payAdapter, takes
                                    // the SDK pay path.
                                    if (payAdapter!=null&&payAdapter.getSelectedPos()==0){
                                        getSupportDelegate().pop();
                                        getSupportDelegate().start(new OrderListPageDelegate());
                                        // out_trade_no is read from the response's map object;
                                        // trim removes surrounding whitespace before it goes into
                                        // the query string.
                                        orderId=JSON.parseObject(response).getJSONObject("map").getString("out_trade_no");
                                        HtmlPayDelegate payDelegate=HtmlPayDelegate.create(ApiConfig.ApiHostImg + "/wks-web-portal/zfbpay/wapalipayapi?out_trade_no="+ orderId.trim());
                                        getSupportDelegate().start(payDelegate);
                                    }else{
                                        orderId=JSON.parseObject(response).getJSONObject("map").getString("out_trade_no");
                                        weChatPay(orderId);
                                    }
                                }
                            }


                        }
                    },
                    new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // Failures are only logged, and the screen stays as it is.
                            LatteLogger.e("cd", "code=" + code + msg);
                        }
                    }
            );
            restClient.post();
        }else{
            Toast.makeText(getContext(), "请确认收货地址信息", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the server to prepare an app payment for orderId, then hands the returned fields to the
     * WeChat SDK as a PayReq.
     */
    private void weChatPay(String orderId ) {

        final String wechatAppId = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        // A new API instance is created and registered with the configured app id on each call,
        // and the success callback below keeps using it.
        final IWXAPI finalwxapi = WXAPIFactory.createWXAPI(getContext(), wechatAppId);

        finalwxapi.registerApp(wechatAppId);

        String url="weixin/weixin.do";
        LatteLogger.d("WX_PAY",url);

        JSONObject object = new JSONObject();
        object.put("out_trade_no",orderId);


        // This HttpUtil.http overload also takes a Context, and the client is posted at once
        // rather than being stored in restClient.
        HttpUtil.http(url, object.toJSONString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSON.parseObject(response);
                        // The response's map object must carry prepay_id, mch_id, timestamp,
                        // nonce_str and sign; each is copied into the request unchanged.
                        JSONObject jsonObject=json.getJSONObject("map");

                        String prepay_id = jsonObject.getString("prepay_id");
                        String partnerid = jsonObject.getString("mch_id");
                        String timestamp = jsonObject.getString("timestamp");
                        String noncestr = jsonObject.getString("nonce_str");
                        String sign = jsonObject.getString("sign");

                        PayReq payReq=new PayReq();
                        payReq.appId = wechatAppId;
                        payReq.prepayId = prepay_id;
                        payReq.partnerId = partnerid;
                        // The package value is a fixed string and is not taken from the response.
                        payReq.packageValue="Sign=WXPay";
                        payReq.timeStamp=timestamp;
                        payReq.nonceStr=noncestr;
                        payReq.sign=sign;
                        // After sendReq hands the request to the SDK, the screen moves straight to
                        // the order list; any result comes only through onResp.
                        finalwxapi.sendReq(payReq);
                        getSupportDelegate().pop();
                        getSupportDelegate().start(new OrderListPageDelegate());
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code=" + code + msg);
                    }
                },
                getContext()
        ).post();
    }

    /**
     * 关闭dialog
     */
    @OnClick(R2.id.iv_cancel)
    void onClickCloseDialg(){
        // Only hides the dialog; payAdapter and the selected row are kept for the next time it
        // opens.
        mFlDialog.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs each time the delegate becomes visible, so returning from AdressAdminDelegate reloads
     * the list and refreshes the address shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //获取收货地址列表，显示默认地址
        restClient = HttpUtil.http("custAddress/list","",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONArray list = JSON.parseObject(response).getJSONArray("list");
                        // A null list leaves perJSON and the address views unchanged.
                        if(list!=null){
                            int totalQuantity = list.size();
                            for (int ii = 0; ii < totalQuantity; ii++) {
                                JSONObject j_Product = list.getJSONObject(ii);
                                // Every entry must have isDefault. If more than one is "1", the
                                // last one wins, because each match overwrites perJSON and the
                                // views.
                                if(j_Product.getString("isDefault").equals("1")) {
                                    perJSON=list.getJSONObject(ii);
                                    mTContactName.setText(""+j_Product.getString("contactName"));
                                    mTvContactPhone.setText(""+j_Product.getString("contactPhone"));
                                    mTvContactAddr.setText(j_Product.getString("provinceName")    //省名
                                            +j_Product.getString("cityName")     //市名
                                            +j_Product.getString("distName")     //区县地址
                                            + j_Product.getString("addressDetail")); //详细地址
                                }

                            }
                            // A single address is used even when it is not the default. For
                            // example, one entry with isDefault "0" is skipped by the loop and
                            // then picked here.
                            if(totalQuantity==1){
                                perJSON=list.getJSONObject(0);
                                mTContactName.setText(""+perJSON.getString("contactName"));
                                mTvContactPhone.setText(""+perJSON.getString("contactPhone"));
                                mTvContactAddr.setText(perJSON.getString("provinceName")    //省名
                                        +perJSON.getString("cityName")     //市名
                                        +perJSON.getString("distName")     //区县地址
                                        + perJSON.getString("addressDetail")); //详细地址
                            }

                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code=" + code + msg);
                    }
                }
        );
        restClient.get();

    }

    /**
     * Each resume rebuilds the product list, the submission array and the totals from the order
     * JSON.
     */
    @Override
    public void onResume() {
        super.onResume();
        final Bundle args = getArguments();
        // Every resume closes the payment dialog.
        mFlDialog.setVisibility(View.GONE);
        if (args != null) {
            mMAP = args.getString(ARG_MAP);
        }
        // mMAP starts as the empty string, so without arguments nothing below runs.
        if(!mMAP.equals("")) {
            final LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mOrderRecyclerView.setLayoutManager(manager);
            ShopOrderDataConverter converter = new ShopOrderDataConverter();
            final ArrayList<MultipleItemEntity> data = converter.setJsonData(mMAP).convert();
            // The adapter and its listener are made once; later resumes replace its data in place,
            // so the RecyclerView keeps the same adapter.
            if (adapter == null) {
                adapter = new ShopOrderAdapter(data);
                adapter.setCartItemListener(
                        new ICartItemListener() {
                            @Override
                            public void onItemClick(double itemTotalPrice) {

                            }

                            @Override
                            public void goDetailDelegate(int productId) {
                                final GoodsDetailDelegate delegate = GoodsDetailDelegate.create(productId);
                                getSupportDelegate().start(delegate);

                            }
                        }
                );
                mOrderRecyclerView.setAdapter(adapter);
            } else {
                adapter.getData().clear();
                adapter.addData(data);
                adapter.notifyDataSetChanged();
            }

            // The JSON is parsed again for each access. The map object may lack qds or wks, or
            // hold them empty, and each group is then skipped.
            if(JSON.parseObject(mMAP).getJSONObject("map")!=null&&!JSON.parseObject(mMAP).getJSONObject("map").equals("")) {
                JSONArray jsonArrayWKS = JSON.parseObject(mMAP).getJSONObject("map").getJSONArray("wks");
                JSONArray jsonArrayQds = JSON.parseObject(mMAP).getJSONObject("map").getJSONArray("qds");
                // jsonArrayTemp is used only for totals. It holds a header object with just
                // typeName for each non-empty group, followed by that group's products, with qds
                // first.
                JSONArray jsonArrayTemp = new JSONArray();
                //重新生成提交的购物车数据，避免重复添加
                jsonArrayT.clear();
                if (jsonArrayQds != null&&!jsonArrayQds.isEmpty()) {
                    JSONObject objQuDao=new JSONObject();
                    objQuDao.put("typeName","渠道商配送");
                    jsonArrayTemp.add(objQuDao);
                    int totalQuantity = jsonArrayQds.size();
                    for (int ii = 0; ii < totalQuantity; ii++) {
                        JSONObject j_Product = jsonArrayQds.getJSONObject(ii);
                        jsonArrayTemp.add(j_Product);

                        JSONObject objT = new JSONObject();
                        // Only productId, quantity and isGift are sent; type records which array
                        // the product came from.
                        objT.put("productId", j_Product.getInteger("productId"));
                        objT.put("quantity", j_Product.getInteger("quantity"));
                        objT.put("isGift", j_Product.getInteger("isGift"));
                        objT.put("type", "qds");
                        jsonArrayT.add(objT);
                    }
                }
                if (jsonArrayWKS != null&&!jsonArrayWKS.isEmpty()) {
                    JSONObject objWKS=new JSONObject();
                    objWKS.put("typeName","沃可视配送");
                    jsonArrayTemp.add(objWKS);
                    int totalQuantity = jsonArrayWKS.size();
                    for (int ii = 0; ii < totalQuantity; ii++) {
                        JSONObject j_Product = jsonArrayWKS.getJSONObject(ii);
                        jsonArrayTemp.add(j_Product);

                        JSONObject objT = new JSONObject();
                        objT.put("productId", j_Product.getInteger("productId"));
                        objT.put("quantity", j_Product.getInteger("quantity"));
                        objT.put("isGift", j_Product.getInteger("isGift"));
                        objT.put("type", "wks");
                        jsonArrayT.add(objT);
                    }
                }
            /* 计算商品总价格*/
                double totalPrice = 0.00;
                int toatalQuantity = 0;
                int sizeArray = jsonArrayTemp.size();
                for (int i = 0; i < sizeArray; i++) {
                    JSONObject j_Product = jsonArrayTemp.getJSONObject(i);
                    // Header objects have no quantity or salePrice and are skipped, and so is any
                    // product missing either field. For example, a qds item of quantity 2 at 10.5
                    // and a wks item of quantity 1 at 3 give 3 items and 24.0.
                    if (j_Product.getInteger("quantity") != null && j_Product.getDouble("salePrice") != null) {
                        final int quantity = j_Product.getInteger("quantity");
                        final double price = j_Product.getDouble("salePrice");
                        toatalQuantity += quantity;
                        totalPrice = totalPrice + price * quantity;
                    }
                }

                // The total is a double appended directly, so it prints in Java's default form,
                // such as ￥24.0, not with two fixed decimals.
                mTvQuantity.setText("共" + toatalQuantity + "件");
                mTvTotalPrice.setText("￥" + totalPrice);
                mTvPay_total_price.setText("￥" + totalPrice);
            }
        }


    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Creates the SDK API and passes it the host activity's intent with this delegate as the
        // handler, so a result carried by that intent reaches onResp.
        final String wechatAppId = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        api = WXAPIFactory.createWXAPI(getContext(), wechatAppId);
        api.handleIntent(this.getProxyActivity().getIntent(), this);
        final LinearLayout ll_adress=(LinearLayout)rootView.findViewById(R.id.ll_adress);
        // Tapping the address row opens the address list; the new choice shows up when
        // onSupportVisible runs again.
        ll_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getSupportDelegate().start(new AdressAdminDelegate());
            }
        });
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Only logs: errCode 0 is logged as success, and -1 and -2 as errors. Other codes are ignored,
     * and nothing on screen changes.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode==0){
            LatteLogger.d("cd","支付成功的回调方法--onResp--");
        }else if(resp.errCode==-1){
            LatteLogger.e("cd","-1 错误 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
        }else if(resp.errCode==-2){
            LatteLogger.e("cd","-1 错误 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
        }
    }


}
