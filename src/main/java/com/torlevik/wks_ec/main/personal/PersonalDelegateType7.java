/*
 * Builds a personal-center page that routes a user to order lists, messages, settings and
 * after-sales flows, and shows live order counts, a promotion banner and the user's avatar.
 * Scan-based flows (install, return, exchange, warranty, unbind) share a static Constant.typeId:
 * each button handler sets it before starting a scanner page. The ON_SCAN global callback
 * registered in onBindView later reads it to pick the matching info page. onBindView does one-time
 * setup and the first banner request, while onSupportVisible re-reads the stored user info and
 * refreshes avatar and badge counts each time the page is shown. A local broadcast receiver lives
 * from onCreate to onDestroy so other screens can open the warranty-error page.
 */
package com.torlevik.wks_ec.main.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.widget.CircleTextView;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.active.AcitveSingleDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeNewInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeOldInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeScannerOldDelegate;
import com.torlevik.wks_ec.main.install.InstallBcdInfoDelegate;
import com.torlevik.wks_ec.main.install.InstallScannerDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.order.OrderListPageDelegate;
import com.torlevik.wks_ec.main.personal.distributionShop.MyTeamListDelegate;
import com.torlevik.wks_ec.main.personal.list.ListAdapter;
import com.torlevik.wks_ec.main.personal.list.ListBean;
import com.torlevik.wks_ec.main.personal.saleterminal.MyTerminalSalerListDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleConfirmDelegate;
import com.torlevik.wks_ec.main.personal.servicerecord.ServiceRecordPageDelegate;
import com.torlevik.wks_ec.main.personal.settings.MyInstallerListDelegate;
import com.torlevik.wks_ec.main.personal.settings.PersonInfoDelegate;
import com.torlevik.wks_ec.main.personal.settings.SettingsDelegate;
import com.torlevik.wks_ec.main.returns.ReturnBcdInfoDelegate;
import com.torlevik.wks_ec.main.returns.ReturnScannerDelegate;
import com.torlevik.wks_ec.main.warranty.UnbindInfoDelegate;
import com.torlevik.wks_ec.main.warranty.UnbindScannerDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyEerrorDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyScannerDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Page delegate whose layout fields are injected by ButterKnife from R2 ids, so they are non-null
 * only after the view is bound, that is from onBindView onward.
 */
public class PersonalDelegateType7 extends LatteDelegate {
    /**
     * Red badges with white text, styled in onBindView.
     */
    @BindView(R2.id.circle_ad_msg)
    CircleTextView mCircleTextView = null;
    @BindView(R2.id.circle_cart_num)
    CircleTextView mcart_serviceTextView = null;
    @BindView(R2.id.rv_settings)
    RecyclerView mRvSettings = null;
    @BindView(R2.id.ic_setting)
    IconTextView mIvSetting = null;
    @BindView(R2.id.tv_account_name)
    TextView mTvtvAccountName = null;
    @BindView(R2.id.tv_nicename)
    TextView mTvNiceName = null;
    @BindView(R2.id.img_user_avatar)
    CircleImageView mImgsUserAvatar = null;
    @BindView(R2.id.ll_myteam)
    LinearLayout ll_myteam = null;
    @BindView(R2.id.ll_check)
    LinearLayout ll_check = null;
    @BindView(R2.id.ll_usetType_qds)
    LinearLayout mLLUsetTypeQDS = null;
    @BindView(R2.id.ll_usetType_zds)
    LinearLayout mLLUsetTypeZDS = null;
    @BindView(R2.id.ll_usetType_maintain)
    LinearLayout mLLUsetTypeMaintainS = null;
    /**
     * Three order-count badges that are filled or hidden by the order/list response in
     * onSupportVisible.
     */
    @BindView(R2.id.orderto_paytxt)
    CircleTextView mPayOrderSum = null;
    @BindView(R2.id.orderto_deliverytxt)
    CircleTextView mDeliveryOrderSum = null;
    @BindView(R2.id.orderto_receipttxt)
    CircleTextView mReceiptOrderSum = null;
    @BindView(R2.id.ll_return)
    LinearLayout mLLReturn = null;
    @BindView(R2.id.ll_exchange)
    LinearLayout mLLExchange = null;
    @BindView(R2.id.ll_install)
    LinearLayout mLLInstall = null;
    @BindView(R2.id.ll_usetType_unbind)
    LinearLayout ll_usetTypeUnbind = null;
    @BindView(R2.id.ll_usetType_sale)
    LinearLayout mLLUsetypeSale = null;
    @BindView(R2.id.ic_zd)
    IconTextView mIcZD = null;
    @BindView(R2.id.ic_myinstaller)
    IconTextView mIcMyInstaller = null;
    @BindView(R2.id.tv_check)
    TextView tv_check;
    /**
     * Not annotated for binding, so onBindView looks it up by hand with findViewById.
     */
    TextView mTypeName;
    /**
     * Replaced with a new empty Bundle in onCreate.
     */
    private Bundle mArgs = null;
    @BindView(R2.id.img_rv_item_title)
    AppCompatImageView image_rv_item_title;
    @BindView(R2.id.mimageview)
    AppCompatImageView mImageView;
    public static final String ORDER_TYPE = "ORDER_TYPE";
    /**
     * 广播，跳转售后维修
     */
    public static final String ONCLICKGOWARRANTY = "com.provider.onClickgoWarranty";

    /**
     * Shared by the banner and avatar loads: the default head image shows while loading and on
     * failure, all variants are disk-cached, and there is no fade animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();


    @Override
    public Object setLayout() {
        return R.layout.delegate_personal_type7;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArgs = new Bundle();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ONCLICKGOWARRANTY);
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Kept as a field so onDestroy unregisters the receiver from the same manager instance.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * 广播接受者，启动售后维修跳转页面
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getAction();
            if (str != null && str.equals(ONCLICKGOWARRANTY)) {
                getSupportDelegate().start(new WarrantyEerrorDelegate());
            }
        }
    };

    /**
     * 跳转我的组织列表
     */
    @OnClick(R2.id.ll_myteam)
    void onClickMyteam() {
        // Each click handler below starts a new page on the delegate stack.
        getSupportDelegate().start(new MyTeamListDelegate());
    }

    /**
     * 跳转个人信息设置
     */
    @OnClick(R2.id.tv_nicename)
    void onClickGoUserinfo() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    /**
     * 跳转个人信息设置
     */
    @OnClick(R2.id.tv_account_name)
    void onClickGoTUserinfo() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    /**
     * 跳转个人信息设置
     */
    @OnClick(R2.id.img_user_avatar)
    void onClickUserAvatar() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    /**
     * 跳转服务记录页面
     */
    @OnClick(R2.id.img_service_record)
    void onClickServiceRecord() {
        getSupportDelegate().start(new ServiceRecordPageDelegate());
    }

    /**
     * 我的消息列表页面
     */
    @OnClick(R2.id.msg)
    void onClickMsg() {
        // Opens the message list created with argument 0.
        getSupportDelegate().start(NewsListPageDelegate.create(0));
    }

    /**
     * 全部订单 onClickALLPay
     */
    @OnClick(R2.id.ll_orderall)
    void onClickALLPay() {
        // The argument selects the order list view; per the four entries here, 0 is all orders, 1
        // awaiting receipt, 2 awaiting review and 3 returns or after-sales.
        getSupportDelegate().start(OrderListPageDelegate.create(0));
    }

    /**
     * 待收货
     */
    @OnClick(R2.id.ll_orderto_receipt)
    void onClickreceive() {
        getSupportDelegate().start(OrderListPageDelegate.create(1));
    }

    /**
     * 待评价
     */
    @OnClick(R2.id.ll_order_evaluate)
    void onClickevaluate() {
        getSupportDelegate().start(OrderListPageDelegate.create(2));
    }

    /**
     * 退货/售后
     */
    @OnClick(R2.id.ll_after_market)
    void onClickafter_market() {
        getSupportDelegate().start(OrderListPageDelegate.create(3));
    }

    /**
     * 商品安装
     */
    @OnClick(R2.id.ll_install)
    void onClickInstall() {
        // The type must be set before scanning because the ON_SCAN callback dispatches on it; 0
        // routes the scanned code to installation.
        Constant.typeId = 0;
        startScanWithCheck(this, new InstallScannerDelegate());
    }

    /**
     * 退货
     */
    @OnClick(R2.id.ll_return)
    void onClickReturn() {
        // Type 1 makes the scan callback open the return info page.
        Constant.typeId = 1;
        startScanWithCheck(this, new ReturnScannerDelegate());
    }

    /**
     * 跳转查询主页面，携带 token 与密码
     */
    @OnClick(R2.id.ll_find)
    void onClicFind() {
        // Launches the query activity as a separate Activity, not a delegate, handing over the
        // stored token and password as string extras.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        String app_user_token = AccountManager.getToken();
        String app_user_password = AccountManager.getPassword();
        // Concatenating with an empty string makes each extra a String; a null value from
        // AccountManager becomes the text "null".
        intent.putExtra("app_user_token", app_user_token + "");
        intent.putExtra("app_user_password", app_user_password + "");
        // FLAG_ACTIVITY_NEW_TASK starts the activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }


    /**
     * 你退我换
     */
    @OnClick(R2.id.ll_exchange)
    void onClickExchange() {
        // Type 2 routes the scanned code to the old-item exchange page; the scan callback sends
        // type 3 to the new-item exchange page.
        Constant.typeId = 2;
        startScanWithCheck(this, new ExchangeScannerOldDelegate());
    }

    /**
     * 售后维修
     */
    @OnClick(R2.id.ll_usetType_maintain)
    void onClickMaintainS() {
        // Type 4 makes the scan callback open WarrantyInfoDelegate with the scanned code.
        Constant.typeId = 4;
        startScanWithCheck(this, new WarrantyScannerDelegate());
    }

    /**
     * 解绑
     */
    @OnClick(R2.id.ll_usetType_unbind)
    void onClickUnbind() {
        // Type 5 routes the scanned code to the unbind info page.
        Constant.typeId = 5;
        startScanWithCheck(this, new UnbindScannerDelegate());
    }

    /**
     * 零售核单
     */
    @OnClick(R2.id.ic_zd)
    void onClickMySale() {
        // The button is hidden in onBindView, so this handler only runs while that icon is
        // visible.
        getSupportDelegate().start(MyTerminalSalerListDelegate.create("1"));
    }

    /**
     * 批量核单
     */
    @OnClick(R2.id.ll_usetType_sale)
    void onClickSale() {
        // SaleConfirmDelegate is created with "1", "2" or "3" for batch, exchange and return
        // checking, and each starts in SINGLETASK launch mode.
        getSupportDelegate().start(SaleConfirmDelegate.create("1"), SINGLETASK);
    }

    /**
     * 换货核单
     */
    @OnClick(R2.id.ll_usetType_change)
    void onClickSaleChange() {
        getSupportDelegate().start(SaleConfirmDelegate.create("2"), SINGLETASK);
    }

    /**
     * 退货核单
     */
    @OnClick(R2.id.ll_usetType_return)
    void onClickSaleReturn() {
        getSupportDelegate().start(SaleConfirmDelegate.create("3"), SINGLETASK);
    }

    /**
     * 跳转我的安装派单
     */
    @OnClick(R2.id.ic_myinstaller)
    void onClickGoInstallerListDelegate() {
        getSupportDelegate().start(new MyInstallerListDelegate());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        //消息数量
        mPayOrderSum.setCircleBackground(Color.RED);
        mDeliveryOrderSum.setCircleBackground(Color.RED);
        mReceiptOrderSum.setCircleBackground(Color.RED);
        mCircleTextView.setCircleBackground(Color.RED);
        mCircleTextView.setTextColor(Color.WHITE);
        mcart_serviceTextView.setCircleBackground(Color.RED);
        mcart_serviceTextView.setTextColor(Color.WHITE);
        // Hides the retail-check icon and shows the unbind and batch-check sections for this page
        // type.
        mIcZD.setVisibility(View.GONE);
        ll_usetTypeUnbind.setVisibility(View.VISIBLE);
        mLLUsetypeSale.setVisibility(View.VISIBLE);
        //设置按钮
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportDelegate().start(new SettingsDelegate());
            }
        });

        // json传递参数
        JSONObject object1 = new JSONObject();
        object1.put("pageSize", 5);
        object1.put("pageNo", 1);
        restClient = HttpUtil.http("activity/index", object1.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A missing or empty "list" array hides the banner title image and leaves the
                // banner unset.
                JSONArray jsons = JSON.parseObject(response).getJSONArray("list");
                if (jsons == null || jsons.isEmpty()) {
                    image_rv_item_title.setVisibility(View.GONE);
                } else {
                    JSONObject data = jsons.getJSONObject(0);
                    String thumburl = data.getString("actiThumbPic2");
                    // The banner height is 31% of the screen width, cast down; on a
                    // 1080-pixel-wide screen that is 334.8, giving 334 pixels.
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
                    linearParams.height = (int) (screenWidth * 0.31);
                    mImageView.setLayoutParams(linearParams);
                    // The stored path actiThumbPic2 is relative, so it is prefixed with
                    // ApiConfig.ApiHostImg.
                    Glide.with(getActivity())
                            .load(ApiConfig.ApiHostImg + thumburl)
                            .apply(RECYCLER_OPTIONS)
                            .into(mImageView);

                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getSupportDelegate().start(new AcitveSingleDelegate());
                        }
                    });
                    // The title image is shown only once a banner has been set.
                    image_rv_item_title.setVisibility(View.VISIBLE);

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        // post() sends the request asynchronously; restClient is an inherited field reassigned by
        // each request, and results arrive only through the two callbacks above.
        restClient.post();


        // A single-row settings list; item type 20 and id 2 are read by ListAdapter, which decides
        // how the row is drawn and opened.
        ListBean setting = new ListBean.Builder()
                .setItemType(20)
                .setId(2)
                .setDelegate(new SettingsDelegate())
                .setText("系统设置")
                .build();
        final List<ListBean> settings = new ArrayList<>();
        settings.add(setting);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvSettings.setLayoutManager(manager);
        final ListAdapter settingAdapter = new ListAdapter(settings);
        mRvSettings.setAdapter(settingAdapter);

        mTypeName = (TextView) rootView.findViewById(R.id.tv_type_name);
        // Logs the raw stored user-info JSON.
        LatteLogger.e("cd", "userInfo=" + AccountManager.getUserInfoJson());

        // Scanner pages report the scanned code through this global ON_SCAN callback, and the
        // value of Constant.typeId left by the last scan button decides which info page receives
        // it; e.g. after onClickReturn it is 1, so startReturnInfoDelegate gets the code.
        CallbackManager.getInstance()
                .addCallback(CallbackType.ON_SCAN, new IGlobalCallback<String>() {
                    @Override
                    public void executeCallback(@Nullable String args) {

                        LatteLogger.e("cd", "Constant.typeId=" + Constant.typeId);
                        if (Constant.typeId == 0) {
                            startInstallInfoDelegate(args);//安装

                        } else if (Constant.typeId == 1) {
                            startReturnInfoDelegate(args);//退货

                        } else if (Constant.typeId == 2) {
                            startExchgeOldInfoDelegate(args);//你退

                        } else if (Constant.typeId == 3) {
                            startExchgeNewInfoDelegate(args);//我换

                        } else if (Constant.typeId == 4) {
                            startWarrantyDelegate(args);//保修
                        } else if (Constant.typeId == 5) {
                            startUnbindDelegate(args);//解绑
                        }
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Any attached view's window token is enough to hide the soft keyboard left open by a
        // previous page.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mCircleTextView.getWindowToken(), 0);
        }
        // User fields come from the JSON stored by AccountManager; username and userCnName are
        // shown as-is.
        JSONObject object = JSONObject.parseObject(AccountManager.getUserInfoJson());
        String username = object.getString("username");
        String userCnName = object.getString("userCnName");
        mTvtvAccountName.setText(username);
        mTvNiceName.setText(userCnName);
        String ava = object.getString("headImg");

        // With no stored headImg, the avatar path is fetched from user/toEdit using the stored
        // numeric user id; otherwise the stored path is loaded directly.
        if (ava == null || ava.equals("")) {
            JSONObject obj = new JSONObject();
            obj.put("userId", object.getInteger("id").intValue());
            restClient = HttpUtil.http("user/toEdit", obj.toJSONString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    // An empty response ends the callback without touching the avatar.
                    if (response.equals("") || response == null) {
                        return;
                    }
                    JSONObject object = JSONObject.parseObject(response);
                    // The avatar path sits under the "model" object; an empty path keeps the
                    // placeholder shown by the existing image.
                    String headImg = object.getJSONObject("model").getString("headImg");
                    if (headImg == null || headImg.equals("")) {
                        return;
                    } else {
                        // The random "?s=" query makes every load URL differ, so Glide never
                        // reuses a cached entry from an earlier URL and a changed avatar appears
                        // at once.
                        Glide.with(getProxyActivity())
                                .load(ApiConfig.ApiHostImg + headImg + "?s=" + Math.random())
                                .apply(RECYCLER_OPTIONS)
                                .into(mImgsUserAvatar);
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LatteLogger.e("cd", "code=" + code + msg);
                }
            });
            restClient.post();
        } else {


            // Same cache-busting load as above, using the path already held in the stored user
            // info.
            Glide.with(getProxyActivity())
                    .load(ApiConfig.ApiHostImg + ava + "?s=" + Math.random())
                    .apply(RECYCLER_OPTIONS)
                    .into(mImgsUserAvatar);

        }
        JSONObject object2 = new JSONObject();
        // Only the summary counts under "map" are used; the three requested orders themselves are
        // ignored.
        object2.put("pageSize",3);
        object2.put("pageNo", 1);
        object2.put("orderStatus","");
        object2.put("searchName", "");
        HttpUtil.http("order/list", object2.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // A response without "map" leaves all three badges in their previous state.
                if (JSON.parseObject(response).getJSONObject("map") == null) {
                    return;
                }
                // Each count controls one badge: 0 hides it, any other value shows the number,
                // e.g. nopayCount 2 makes mPayOrderSum visible with text "2".
                int nopayCount = JSON.parseObject(response).getJSONObject("map").getInteger("nopayCount");//未付款
                int lpCount = JSON.parseObject(response).getJSONObject("map").getInteger("lpCount");//已收货
                int nolpCount = JSON.parseObject(response).getJSONObject("map").getInteger("nolpCount");//待收货
                if (nopayCount == 0) {
                    mPayOrderSum.setVisibility(View.GONE);
                } else {
                    mPayOrderSum.setVisibility(View.VISIBLE);
                    mPayOrderSum.setText("" + nopayCount);
                }
                // nolpCount drives the delivery badge and lpCount the receipt badge.
                if (nolpCount == 0) {
                    mDeliveryOrderSum.setVisibility(View.GONE);
                } else {
                    mDeliveryOrderSum.setVisibility(View.VISIBLE);
                    mDeliveryOrderSum.setText(nolpCount + "");
                }
                if (lpCount == 0) {
                    mReceiptOrderSum.setVisibility(View.GONE);
                } else {
                    mReceiptOrderSum.setVisibility(View.VISIBLE);
                    mReceiptOrderSum.setText(lpCount + "");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
            }
        }).post();
    }

    /**
     * 跳转到安装页面
     */
    private void startInstallInfoDelegate(String installBcd) {

        // The scanned code is handed over through a static Constant field rather than a page
        // argument; the return, exchange and unbind helpers below do the same.
        Constant.installBcd = installBcd;
        getSupportDelegate().start(new InstallBcdInfoDelegate());
    }

    /**
     * 跳转到退货页面
     */

    private void startReturnInfoDelegate(String returnBcd) {
        Constant.returnBcd = returnBcd;
        getSupportDelegate().start(new ReturnBcdInfoDelegate());
    }

    /**
     * 跳转到保修
     */

    private void startWarrantyDelegate(String s) {
        // Unlike the other helpers, the warranty page receives the scanned code through its create
        // factory.
        getSupportDelegate().start(WarrantyInfoDelegate.create(s));
    }

    /**
     * 你退
     */

    private void startExchgeOldInfoDelegate(String exchgeOldBcd) {

        Constant.exchgeOldBcd = exchgeOldBcd;
        getSupportDelegate().start(new ExchangeOldInfoDelegate());
    }

    /**
     * 我换
     * 跳转到调货页面
     */
    private void startExchgeNewInfoDelegate(String exchgeNewBcd) {
        Constant.exchgeNewBcd = exchgeNewBcd;
        getSupportDelegate().start(new ExchangeNewInfoDelegate());
    }

    /**
     * 解绑
     */
    private void startUnbindDelegate(String unbindBcd) {
        Constant.unbindBcd = unbindBcd;
        getSupportDelegate().start(new UnbindInfoDelegate());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver added in onCreate before the framework tears the delegate down.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }
}
