/*
 * Builds the personal-center tab: it binds the profile header, order-count badges, role-specific
 * entry rows and a one-item settings list, then routes each tap to a child screen started on the
 * parent delegate. In onBindView the stored user-info JSON decides which role rows are shown, by
 * its userType field. Each time the tab becomes visible, onSupportVisible hides the keyboard,
 * refreshes the badges, name and avatar, and ends with getSum, which posts an order-list request
 * to fill the three order badges. A local broadcast receiver is registered in onCreate and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.torlevik.wks_ec.main.personal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.delegates.bottom.BottomItemDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.widget.CircleTextView;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.ReturnShareImgDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeScannerOldDelegate;
import com.torlevik.wks_ec.main.home.HomeDelegate;
import com.torlevik.wks_ec.main.install.InstallScannerDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.order.OrderListPageDelegate;
import com.torlevik.wks_ec.main.personal.distributionShop.MyTeamListDelegate;
import com.torlevik.wks_ec.main.personal.inventory.GetInventoryDelegate;
import com.torlevik.wks_ec.main.personal.list.ListAdapter;
import com.torlevik.wks_ec.main.personal.list.ListBean;
import com.torlevik.wks_ec.main.personal.saleterminal.MyTerminalSalerListDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleConfirmDelegate;
import com.torlevik.wks_ec.main.personal.servicerecord.ServiceRecordPageDelegate;
import com.torlevik.wks_ec.main.personal.settings.MyInstallerListDelegate;
import com.torlevik.wks_ec.main.personal.settings.PersonInfoDelegate;
import com.torlevik.wks_ec.main.personal.settings.SettingsDelegate;
import com.torlevik.wks_ec.main.returns.ReturnScannerDelegate;
import com.torlevik.wks_ec.main.warranty.UnbindScannerDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyEerrorDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyScannerDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalDelegate extends BottomItemDelegate {
    /**
     * Action string for the local broadcast; the receiver below reacts only to intents carrying
     * exactly this action.
     */
    public static final String ONCLICKGOWARRANTY = "com.provider.onClickgoWarranty";
    public static final String ORDER_TYPE = "ORDER_TYPE";
    @BindView(R2.id.tv_check)
    TextView tv_check;
    @BindView(2131493721)
    CircleTextView mCircleTextView = null;
    @BindView(R2.id.tv_cart_serive)
    CircleTextView mcart_serviceTextView = null;
    /**
     * Not annotated for binding; onBindView looks it up with findViewById, so it is null before
     * onBindView runs.
     */
    TextView mTypeName;
    @BindView(R2.id.rv_personal_settings)
    RecyclerView mRvSettings = null;

    @BindView(R2.id.icon_personal_setting)
    IconTextView mIvSetting = null;

    @BindView(R2.id.tv_accountName)
    TextView mTvtvAccountName = null;

    @BindView(R2.id.tv_usernice)
    TextView mTvNiceName = null;

    @BindView(R2.id.img_user_avatar)
    CircleImageView mImgsUserAvatar = null;

    @BindView(R2.id.ll_Zdz)
    LinearLayout ll_myteam = null;

    @BindView(2131493219)
    LinearLayout ll_check = null;

    @BindView(R2.id.ll_Unbind)
    LinearLayout ll_usetTypeUnbind = null;

    @BindView(R2.id.ll_bind)
    LinearLayout ll_table = null;

    @BindView(R2.id.ll_QDS)
    LinearLayout mLLUsetTypeQDS = null;

    @BindView(R2.id.ll_ZDS)
    LinearLayout mLLUsetTypeZDS = null;

    @BindView(R2.id.ll_MaintainS)
    LinearLayout mLLUsetTypeMaintainS = null;

    @BindView(R2.id.tv_all_pay_orders_sum)
    CircleTextView mPayOrderSum = null;

    @BindView(R2.id.tv_all_delivery_orders_sum)
    CircleTextView mDeliveryOrderSum = null;

    @BindView(R2.id.tv_all_receipt_orders_sum)
    CircleTextView mReceiptOrderSum = null;

    @BindView(R2.id.ll_return)
    LinearLayout mLLReturn = null;

    @BindView(R2.id.ll_exchange)
    LinearLayout mLLExchange = null;

    @BindView(R2.id.ll_install)
    LinearLayout mLLInstall = null;

    @BindView(R2.id.ll_Sale)
    LinearLayout mLLUsetypeSale = null;

    @BindView(R2.id.ic_ZD)
    IconTextView mIcZD = null;

    @BindView(R2.id.ic_myroad)
    IconTextView mIcMyInstaller = null;

    private Bundle mArgs = null;

    @BindView(R2.id.ll_returnShareIMG)
    LinearLayout mll_share_img = null;

    /**
     * Assigned in onCreate and used again in onDestroy to unregister the same receiver instance.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Checks for a null action before comparing, so an intent without an action is ignored rather
     * than throwing; a matching action opens the warranty-error screen on the parent delegate's
     * stack.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(ONCLICKGOWARRANTY)) {
                    getParentDelegate().getSupportDelegate().start(new WarrantyEerrorDelegate());
                }
            }
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.delegate_personal;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh empty Bundle is made for every new instance of this delegate.
        mArgs = new Bundle();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ONCLICKGOWARRANTY);
        // LocalBroadcastManager delivers only intents sent inside this app process, so
        // ONCLICKGOWARRANTY must be sent through the same manager to reach this receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @OnClick(R2.id.ll_Zdz)
    void onClickMyteam() {
        // Like every click handler here, it starts the new screen on the parent delegate's support
        // delegate rather than on this tab, so it stacks above the whole bottom-bar container.
        getParentDelegate().getSupportDelegate().start(new MyTeamListDelegate());
    }

    @OnClick(R2.id.ll_getInventory)
    void onClickGetInventoryDelegate() {
        getParentDelegate().getSupportDelegate().start(new GetInventoryDelegate());
    }

    @OnClick(R2.id.tv_usernice)
    void onClickUserinfo() {
        // The nickname text, the avatar and a further bound view all open the same
        // PersonInfoDelegate.
        getParentDelegate().getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(2131493595)
    void onClicgokUserinfo() {
        getParentDelegate().getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R2.id.ll_service_record)
    void onClickServiceRecord() {
        getParentDelegate().getSupportDelegate().start(new ServiceRecordPageDelegate());
    }

    @OnClick(R2.id.img_user_avatar)
    void onClickUserAvatar() {
        getParentDelegate().getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R2.id.ll_my_msg)
    void onClickMsg() {
        // Passes 0 to NewsListPageDelegate.create; the order entries below pass 0, 1, 2 and 3 to
        // OrderListPageDelegate.create in the same way.
        getParentDelegate().getSupportDelegate().start(NewsListPageDelegate.create(0));
    }

    @OnClick(R2.id.ll_ALLPay)
    void onClickALLPay() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(0));
    }

    @OnClick(R2.id.ll_receive)
    void onClickreceive() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(1));

    }

    @OnClick(R2.id.ll_evaluate)
    void onClickevaluate() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(2));
    }

    @OnClick(R2.id.ll_after_market)
    void onClickafter_market() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(3));
    }




    @OnClick(R2.id.ll_install)
    void onClickInstall() {
        // Each scan entry writes a distinct value into the shared static Constant.typeId before
        // starting its scanner: install 0, return 1, exchange 2, maintain 4, unbind 5. The value
        // stays set until another entry overwrites it.
        Constant.typeId = 0;

        // The scanner is launched through the inherited startScanWithCheck, not started directly,
        // unlike the other entries.
        startScanWithCheck(getParentDelegate(), new InstallScannerDelegate());
    }

    @OnClick(R2.id.ll_return)
    void onClickReturn() {
        Constant.typeId = 1;
        startScanWithCheck(getParentDelegate(), new ReturnScannerDelegate());
    }

    @OnClick(R2.id.ll_shareimg)
    void onClicFind() {
        // Opens MainActivity as a separate activity with FLAG_ACTIVITY_NEW_TASK and hands it the
        // stored token and password as string extras.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        String token = AccountManager.getToken();
        String password = AccountManager.getPassword();
        // Prefixing with "" turns a null token or password into the four-character string "null"
        // instead of a null extra.
        intent.putExtra("app_user_token", "" + token);
        intent.putExtra("app_user_password", "" + password);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }


    @OnClick(R2.id.ll_exchange)
    void onClickExchange() {
        Constant.typeId = 2;
        startScanWithCheck(getParentDelegate(), new ExchangeScannerOldDelegate());
    }

    @OnClick(R2.id.ll_MaintainS)
    void onClickMaintainS() {
        Constant.typeId = 4;
        startScanWithCheck(getParentDelegate(), new WarrantyScannerDelegate());
    }

    @OnClick(R2.id.ll_Unbind)
    void onClickUnbind() {
        Constant.typeId = 5;
        startScanWithCheck(getParentDelegate(), new UnbindScannerDelegate());
    }

    @OnClick(R2.id.ic_ZD)
    void onClickMySale() {
        // Passes the string "-1" to MyTerminalSalerListDelegate.create.
        getParentDelegate().getSupportDelegate().start(MyTerminalSalerListDelegate.create("-1"));

    }

    @OnClick(R2.id.ll_Sale)
    void onClickSale() {
        // The three sale entries open the same SaleConfirmDelegate with "1", "2" or "3", each with
        // the SINGLETASK launch mode constant.
        getParentDelegate().getSupportDelegate().start(SaleConfirmDelegate.create("1"), SINGLETASK);
    }

    @OnClick(R2.id.ll_ExchangeSale)
    void onClickSaleChange() {
        getParentDelegate().getSupportDelegate().start(SaleConfirmDelegate.create("2"), SINGLETASK);
    }

    @OnClick(R2.id.ll_SalesReturns)
    void onClickSaleReturn() {
        getParentDelegate().getSupportDelegate().start(SaleConfirmDelegate.create("3"), SINGLETASK);
    }

    @OnClick(R2.id.ic_myroad)
    void onClickGoInstallerListDelegate() {
        getParentDelegate().getSupportDelegate().start(new MyInstallerListDelegate());
    }

    @OnClick(R2.id.ll_returnShareIMG)
    void onClickGetShareIMG() {
        // Hands the stored return-share image value and "1" to ReturnShareImgDelegate; the row is
        // visible only when that stored value is non-empty, as set in onSupportVisible.
        getParentDelegate().getSupportDelegate().start(ReturnShareImgDelegate.create(AccountManager.getReturnShareImg(),"1"));
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // All badge circles are painted red here once; their visibility and text are set later by
        // onSupportVisible and getSum.
        mPayOrderSum.setCircleBackground(Color.RED);
        mDeliveryOrderSum.setCircleBackground(Color.RED);
        mReceiptOrderSum.setCircleBackground(Color.RED);
        mCircleTextView.setCircleBackground(Color.RED);
        mCircleTextView.setTextColor(Color.WHITE);
        mcart_serviceTextView.setCircleBackground(Color.RED);
        mcart_serviceTextView.setTextColor(Color.WHITE);
        //设置图标点击事件
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentDelegate().getSupportDelegate().start(new SettingsDelegate());
            }
        });

        //设置item数据
        final ListBean selfCenter = new ListBean.Builder()
                .setItemType(20)
                .setId(2)
                .setDelegate(new SettingsDelegate())
                .setText("系统设置")
                .build();

        // The list holds only the "系统设置" entry (item type 20, id 2), so the RecyclerView shows a
        // single row that also leads to SettingsDelegate.
        final List<ListBean> data = new ArrayList<>();
        data.add(selfCenter);

        //构造布局管理器并传入到recyclerview
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvSettings.setLayoutManager(manager);

        //数据是list<ListBean> 然后通过布局管理器和adapter把数据呈现到RecyclerView
        final ListAdapter adapter = new ListAdapter(data);
        mRvSettings.setAdapter(adapter);
        mTypeName = rootView.findViewById(R.id.tv_type_name);
        // When no user info is stored, the whole role block is skipped and every row keeps its
        // layout-file visibility.
        String userInfo = AccountManager.getUserInfoJson();
        LatteLogger.e("cd", "userInfo=" + userInfo);
        if (userInfo != null) {
            JSONObject jsonObject = JSONObject.parseObject(userInfo);
            // getInteger returns an Integer that is unboxed into an int here, so the stored JSON
            // is expected to contain userType.
            int userType = jsonObject.getInteger("userType");
            LatteLogger.e("cd", "userType=" + userType);
            // Only userType 1, 2, 4 and 6 have branches; any other value leaves the layout
            // defaults. Types 1, 4 and 6 show the QDS block and label "服务渠道"; type 2 shows the ZDS
            // block, the installer icon and label "服务终端".
            if (userType == 1) {
                mLLUsetTypeQDS.setVisibility(View.VISIBLE);
                mLLUsetTypeZDS.setVisibility(View.GONE);
                mTypeName.setText("服务渠道");
                mIcMyInstaller.setVisibility(View.GONE);
                mIcZD.setVisibility(View.GONE);
                ll_myteam.setVisibility(View.VISIBLE);
                // A later call wins, so for type 1 the table row ends up GONE and the team row
                // VISIBLE.
                ll_table.setVisibility(View.VISIBLE);
                ll_table.setVisibility(View.GONE);
            } else if (userType == 2) {
                ll_myteam.setVisibility(View.GONE);
                mLLUsetTypeZDS.setVisibility(View.VISIBLE);
                mLLUsetTypeQDS.setVisibility(View.GONE);
                mIcMyInstaller.setVisibility(View.VISIBLE);
                ll_table.setVisibility(View.GONE);
                mIcZD.setVisibility(View.GONE);
                mTypeName.setText("服务终端");
                ll_myteam.setVisibility(View.GONE);
                ll_table.setVisibility(View.GONE);
            } else if (userType == 4) {
                // Net result for type 4 after the repeated calls: team row VISIBLE, table row
                // GONE, same as type 1.
                mLLUsetTypeQDS.setVisibility(View.VISIBLE);
                mLLUsetTypeZDS.setVisibility(View.GONE);
                ll_myteam.setVisibility(View.GONE);
                mTypeName.setText("服务渠道");
                mIcMyInstaller.setVisibility(View.GONE);
                mIcZD.setVisibility(View.GONE);
                ll_myteam.setVisibility(View.GONE);
                ll_table.setVisibility(View.VISIBLE);
                ll_table.setVisibility(View.GONE);
                ll_myteam.setVisibility(View.VISIBLE);

            } else if (userType == 6) {
                // Type 6 is the only branch that reveals the check, unbind and sale rows.
                mLLUsetTypeQDS.setVisibility(View.VISIBLE);
                mLLUsetTypeZDS.setVisibility(View.GONE);
                mTypeName.setText("服务渠道");

                mIcMyInstaller.setVisibility(View.GONE);
                mIcZD.setVisibility(View.GONE);
                ll_table.setVisibility(View.GONE);
                ll_myteam.setVisibility(View.GONE);
                tv_check.setVisibility(View.VISIBLE);
                ll_check.setVisibility(View.VISIBLE);
                ll_usetTypeUnbind.setVisibility(View.VISIBLE);
                mLLUsetypeSale.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 每次可见时刷新用户信息、头像和订单数量
     **/
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Any view in the window supplies a usable window token, so the badge view is used to hide
        // the keyboard when this tab appears.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mCircleTextView.getWindowToken(), 0);
        }
        // HomeDelegate.number is a static string shared with HomeDelegate; exactly "0" hides the
        // badge, and any other value, for example "3", is shown as the badge text.
        if (HomeDelegate.number.equals("0")) {
            mCircleTextView.setVisibility(View.GONE);
        } else {
            mCircleTextView.setVisibility(View.VISIBLE);
            mCircleTextView.setText("" + HomeDelegate.number);
        }
        final String userInfoJson = AccountManager.getUserInfoJson();
        if(!AccountManager.getReturnShareImg().equals("")){
            mll_share_img.setVisibility(View.VISIBLE);
        }else{
            mll_share_img.setVisibility(View.GONE);
        }
        // Unlike onBindView, this path parses the stored user info without a null check, so it
        // relies on a login having stored it.
        JSONObject userInfo = JSONObject.parseObject(userInfoJson);
        String accountName = userInfo.getString("username");
        String nice_name = userInfo.getString("userCnName");
        mTvtvAccountName.setText(accountName);
        mTvNiceName.setText(nice_name);
        final String headImg = userInfo.getString("headImg");
        // When the stored user info has no avatar path, the profile is fetched from user/toEdit by
        // user id; otherwise the stored path is loaded directly. Both branches end by calling
        // getSum, so the order badges refresh either way.
        if (headImg == null || headImg.equals("")) {
            JSONObject mjsonObject = new JSONObject();
            mjsonObject.put("userId", userInfo.getInteger("id").intValue());
            // restClient is an inherited field; getSum reassigns it inside this callback, so it
            // refers to the latest request only.
            restClient = HttpUtil.http("user/toEdit", mjsonObject.toJSONString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    //获取消息订单的总数
                    getSum();
                    if (!response.equals("") && response != null) {
                        JSONObject jsonObjects = JSONObject.parseObject(response);
                        JSONObject model = jsonObjects.getJSONObject("model");
                        String headImg = model.getString("headImg");
                        if (headImg == null || headImg.equals("")) {
                        } else {
                            // The random query value gives every load a new URL, and Glide keys
                            // its cache on the URL, so a changed avatar is fetched again instead
                            // of being served from cache.
                            Glide.with(getProxyActivity())
                                    .load(ApiConfig.ApiHostImg + headImg
                                            + "?s=" + Math.random())
                                    .apply(RECYCLER_OPTIONS)
                                    .into(mImgsUserAvatar);
                        }
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LatteLogger.e("cd", "code=" + code + msg);
                    // A failed profile request still refreshes the order counts.
                    getSum();
                }
            });
            restClient.post();
        } else {
            Glide.with(getProxyActivity())
                    .load(ApiConfig.ApiHostImg + headImg + "?s=" + Math.random())
                    .apply(RECYCLER_OPTIONS)
                    .into(mImgsUserAvatar);
            getSum();

        }
    }

    /**
     * Shared by both avatar loads: scale to fit, show default_head while loading and on failure,
     * cache original and resized images on disk, and skip the fade animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    /**
     * Requests page 1 with page size 3 and empty status and search name, and reads only the
     * summary counts under "map", not the page of orders. A response without "map" returns early
     * and leaves the badges as they were.
     */
    private void getSum() {
        JSONObject mjsonObject = new JSONObject();
        mjsonObject.put("pageSize", 3);
        mjsonObject.put("pageNo", 1);
        mjsonObject.put("orderStatus", "");
        mjsonObject.put("searchName", "");
        restClient = HttpUtil.http("order/list", mjsonObject.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject map = JSON.parseObject(response).getJSONObject("map");
                if (map == null) {
                    return;
                }
                // The response is parsed again for each count, and getInteger is unboxed into int,
                // so each of the three keys must be present once "map" exists.
                int nopayCount = JSON.parseObject(response).getJSONObject("map").getInteger("nopayCount");
                int nolpCount = JSON.parseObject(response).getJSONObject("map").getInteger("nolpCount");
                int lpCount = JSON.parseObject(response).getJSONObject("map").getInteger("lpCount");
                // A zero count hides its badge; a non-zero count, for example nopayCount 5, shows
                // the badge with text "5". Unpaid, nolp and lp counts feed the three badges in
                // that order.
                if (nopayCount == 0) {
                    mPayOrderSum.setVisibility(View.GONE);
                } else {
                    mPayOrderSum.setVisibility(View.VISIBLE);
                    mPayOrderSum.setText("" + nopayCount);
                }
                if (nolpCount == 0) {
                    mDeliveryOrderSum.setVisibility(View.GONE);
                } else {
                    mDeliveryOrderSum.setVisibility(View.VISIBLE);
                    mDeliveryOrderSum.setText("" + nolpCount);
                }
                if (lpCount == 0) {
                    mReceiptOrderSum.setVisibility(View.GONE);
                } else {
                    mReceiptOrderSum.setVisibility(View.VISIBLE);
                    mReceiptOrderSum.setText("" + lpCount);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // On failure the badges keep whatever they last showed.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in onCreate, so
        // the receiver no longer holds this delegate after it is destroyed.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }
}
