/*
 * Builds the personal-center screen for the service-channel user type. It binds the header,
 * order-count badges and service tiles, and each tap opens a new delegate through
 * getSupportDelegate().start. Scan-based tiles first write a flow code into the static
 * Constant.typeId and then open a scanner. The ON_SCAN global callback registered in onBindView
 * later reads that code to decide which info delegate receives the scanned string. onBindView sets
 * fixed visibility, the settings list and a one-time banner request, while onSupportVisible
 * reloads the profile, avatar and order counts each time the screen is shown.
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
 * 功能：首页---》 "个人中心" 的delegate  服务商的
 */
public class PersonalDelegateType5 extends LatteDelegate {

    private Bundle mArgs = null;

    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.cart_count)
    CircleTextView mCircleTextView = null;
    @BindView(R.id.cart_service)
    CircleTextView mcart_serviceTextView = null;
    @BindView(R.id.rv_personal_setting)
    RecyclerView mRvSettings = null;
    @BindView(R.id.icon_person_setting)
    IconTextView mIvSetting = null;
    @BindView(R.id.tv_account_id)
    TextView mTvtvAccountName = null;
    @BindView(R.id.tv_nice_name)
    TextView mTvNiceName = null;
    @BindView(R.id.img_user_avatar)
    CircleImageView mImgsUserAvatar = null;
    //查看分销商列表
    @BindView(R.id.ll_myteam)
    LinearLayout ll_myteam = null;
    //    查询扫码申请记录
    @BindView(R.id.ll_check)
    LinearLayout ll_check = null;
    @BindView(R.id.ll_usettype_sale)
    LinearLayout mLLUsetTypeQDS = null;
    @BindView(R.id.ll_usettype_sub)
    LinearLayout mLLUsetTypeZDS = null;

    @BindView(R.id.ll_usettype_maintain)
    LinearLayout mLLUsetTypeMaintainS = null;
    @BindView(R.id.tv_order_s_pay_sum)
    CircleTextView mPayOrderSum = null;
    @BindView(R.id.tv_order_s_start_sum)
    CircleTextView mDeliveryOrderSum = null;
    @BindView(R.id.tv_order_s_end_sum)
    CircleTextView mReceiptOrderSum = null;


    @BindView(R.id.ll_return_info)
    LinearLayout mLLReturn = null;
    @BindView(R.id.ll_exchange)
    LinearLayout mLLExchange = null;
    @BindView(R.id.ll_install)
    LinearLayout mLLInstall = null;
    @BindView(R.id.ll_usettype_unbind)
    LinearLayout mLLUsetypeUnbind = null;
    @BindView(R.id.ll_usettype_s_sale)
    LinearLayout mLLUsetypeSale = null;
    @BindView(R.id.icon_myterminal)
    IconTextView mIcZD = null;
    @BindView(R.id.icon_myInstaller)
    IconTextView mIcMyInstaller = null;
    /**
     * Not bound by ButterKnife. onBindView looks it up with findViewById and sets the channel
     * label, so it stays null until onBindView has run.
     */
    TextView mTypeName;

    @BindView(R.id.ll_table)
    LinearLayout ll_table = null;
    /**
     * Banner for the first activity returned by activity/index. onBindView resizes its height from
     * the screen width.
     */
    @BindView(R.id.imgs_item_image)
    AppCompatImageView mImageView;
    /**
     * Shown only when the activity list is non-empty, and hidden otherwise.
     */
    @BindView(R.id.image_rv_item_title)
    AppCompatImageView image_rv_item_title;

    /**
     * Action matched by mBroadcastReceiver. Any local broadcast with this action, sent while this
     * delegate is registered, opens WarrantyEerrorDelegate.
     */
    public static final String ONCLICKGOWARRANTY = "com.provider.onClickgoWarranty";

    //查询订单状态
    public static final String ORDER_TYPE = "ORDER_TYPE";

    /**
     * Shared Glide options for the banner and the avatar. default_head is shown while loading and
     * on failure, all variants are cached on disk, and no animation is played.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(com.torlevik.wks_ec.R.mipmap.default_head)
                    .error(com.torlevik.wks_ec.R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    @Override
    public Object setLayout() {
        return R.layout.delegate_personal_type5;
    }

    LocalBroadcastManager localBroadcastManager;

    /**
     * The receiver is registered here, not in onBindView, so it lives from creation until
     * onDestroy whether or not the view is rebuilt.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArgs = new Bundle();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ONCLICKGOWARRANTY);
        // LocalBroadcastManager delivers only broadcasts sent within this app process.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mBroadcastReceiver,
                filter);
    }

    /**
     * Created with the instance, so it already exists when onCreate registers it.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check skips intents without an action, so equals runs only on a non-null
            // action string.
            if (intent.getAction() != null && intent.getAction().equals(ONCLICKGOWARRANTY)) {
                getSupportDelegate().start(new WarrantyEerrorDelegate());
            }
        }
    };


    @OnClick(R.id.ll_myteam)
    void onClickMyteam() {
        getSupportDelegate().start(new MyTeamListDelegate());
    }

    /**
     * The nickname, the account id and the avatar all open the same PersonInfoDelegate.
     */
    @OnClick(R.id.tv_nice_name)
    void onClickGoUserinfo() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R.id.tv_account_id)
    void onClickGoTUserinfo() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R.id.img_user_avatar)
    void onClickUserAvatar() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R.id.ll_service_record)
    void onClickServiceRecord() {
        getSupportDelegate().start(new ServiceRecordPageDelegate());
    }

    @OnClick(R.id.icon_msg)
    void onClickMsg() {
        getSupportDelegate().start(NewsListPageDelegate.create(0));
    }

    /**
     * The four order tiles open the same list delegate and differ only in the index 0 to 3 passed
     * to create.
     */
    @OnClick(R.id.ll_order_s_total_pay)
    void onClickALLPay() {
        getSupportDelegate().start(OrderListPageDelegate.create(0));
    }

    @OnClick(R.id.ll_order_s_start_pay)
    void onClickreceive() {
        getSupportDelegate().start(OrderListPageDelegate.create(1));
    }

    @OnClick(R.id.ll_order_s_start_end)
    void onClickevaluate() {
        getSupportDelegate().start(OrderListPageDelegate.create(2));
    }

    @OnClick(R.id.ll_order_s_after_maket)
    void onClickafter_market() {
        getSupportDelegate().start(OrderListPageDelegate.create(3));
    }

    @OnClick(R.id.ll_install)
    void onClickInstall() {
        // Each scan tile writes its flow code before opening the scanner: 0 install, 1 return, 2
        // old machine of an exchange, 4 warranty, 5 unbind. The ON_SCAN callback reads this static
        // value after the scan, so the assignment must come before startScanWithCheck.
        Constant.typeId = 0;
        startScanWithCheck(this, new InstallScannerDelegate());
    }

    @OnClick(R.id.ll_return_info)
    void onClickReturn() {
        Constant.typeId = 1;
        startScanWithCheck(this, new ReturnScannerDelegate());
    }

    @OnClick(R.id.ll_find)
    void onClicFind() {
        // Opens MainActivity with the stored token and password as string extras. Concatenating
        // with an empty string turns a null value into the text "null" instead of dropping the
        // extra.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        String token = AccountManager.getToken();
        String app_user_password = AccountManager.getPassword();
        intent.putExtra("app_user_token", token + "");
        intent.putExtra("app_user_password", app_user_password + "");
        // Required because the activity is started in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.ll_exchange)
    void onClickExchange() {
        Constant.typeId = 2;
        startScanWithCheck(this, new ExchangeScannerOldDelegate());
    }

    @OnClick(R.id.ll_usettype_maintain)
    void onClickMaintainS() {
        Constant.typeId = 4;
        startScanWithCheck(this, new WarrantyScannerDelegate());
    }

    @OnClick(R.id.ll_usettype_unbind)
    void onClickUnbind() {
        Constant.typeId = 5;
        startScanWithCheck(this, new UnbindScannerDelegate());
    }

    /**
     * 我的终端sale列表
     */
    @OnClick(R.id.icon_myterminal)
    void onClickMySale() {
        getSupportDelegate().start(MyTerminalSalerListDelegate.create("-1"));
    }

    @OnClick(R.id.ll_usettype_s_sale)
    void onClickSale() {
        // The three sale tiles open SaleConfirmDelegate with codes "1", "2" and "3" in SINGLETASK
        // mode. An instance already on the stack is brought back rather than pushed again.
        getSupportDelegate().start(SaleConfirmDelegate.create("1"), SINGLETASK);
    }

    @OnClick(R.id.ll_usettype_s_sale_changesold)
    void onClickSaleChange() {
        getSupportDelegate().start(SaleConfirmDelegate.create("2"), SINGLETASK);
    }

    @OnClick(R.id.ll_usettype_s_sale_return)
    void onClickSaleReturn() {
        getSupportDelegate().start(SaleConfirmDelegate.create("3"), SINGLETASK);
    }

    @OnClick(R.id.icon_myInstaller)
    void onClickGoInstallerListDelegate() {
        getSupportDelegate().start(new MyInstallerListDelegate());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {


        // Badge colors are set once per view creation. onSupportVisible fills in the counts and
        // their visibility later.
        mPayOrderSum.setCircleBackground(Color.RED);
        mDeliveryOrderSum.setCircleBackground(Color.RED);
        mReceiptOrderSum.setCircleBackground(Color.RED);


        mCircleTextView.setCircleBackground(Color.RED);
        mCircleTextView.setTextColor(Color.WHITE);

        mcart_serviceTextView.setCircleBackground(Color.RED);
        mcart_serviceTextView.setTextColor(Color.WHITE);

        //经销商
        mLLUsetTypeQDS.setVisibility(View.VISIBLE);

        //配送商或者子渠道商
        mLLUsetTypeZDS.setVisibility(View.GONE);
        // For this user type the installer and terminal shortcuts, the team list and the table
        // block end up hidden. The dealer tile group stays visible.
        mIcMyInstaller.setVisibility(View.GONE);

        mIcZD.setVisibility(View.GONE);

        ll_myteam.setVisibility(View.GONE);
        ll_table.setVisibility(View.VISIBLE);
        ll_table.setVisibility(View.GONE);

        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(new SettingsDelegate());

            }
        });
        // Requests the first page of five activities. Only the first entry is used, as the banner.
        JSONObject params = new JSONObject();
        params.put("pageSize", 5);
        params.put("pageNo", 1);
        String mSstringEntity = params.toJSONString();
        restClient = HttpUtil.http("activity/index", mSstringEntity, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                JSONArray jsonArray = object.getJSONArray("list");
                // A null or empty list hides the title image and leaves the banner untouched, with
                // no click handler set.
                if (jsonArray != null && !jsonArray.isEmpty()) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String url = jsonObject.getString("actiThumbPic2");
                    DisplayMetrics displayMetrics = getProxyActivity().getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels; // 屏幕宽度（像素）
                    int height = displayMetrics.heightPixels; // 屏幕高度（像素）
                    //获取控件的布局实例 主要用于动态修改
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
                    // Keeps the banner at 31% of the screen width. Example: a 1080-pixel-wide
                    // screen gives 1080 × 0.31 = 334.8, which the int cast truncates to 334 pixels
                    // tall.
                    linearParams.height = (int) (width * 0.31);
                    mImageView.setLayoutParams(linearParams);
                    // The relative path in actiThumbPic2 is prefixed with the image host.
                    Glide.with(getActivity())
                            .load(ApiConfig.ApiHostImg + url)
                            .apply(RECYCLER_OPTIONS)
                            .into(mImageView);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getSupportDelegate().start(new AcitveSingleDelegate());
                        }
                    });
                    image_rv_item_title.setVisibility(View.VISIBLE);
                } else {
                    image_rv_item_title.setVisibility(View.GONE);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, so the banner keeps its layout size and no image.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();

        // The settings list holds a single row built with ListBean.Builder, carrying a
        // SettingsDelegate instance and the label text.
        ListBean twojb = new ListBean.Builder()
                .setItemType(20)
                .setId(2)
                .setDelegate(new SettingsDelegate())
                .setText("系统设置")
                .build();
        final List<ListBean> data = new ArrayList<>();
        data.add(twojb);

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvSettings.setLayoutManager(manager);
        final ListAdapter adapter = new ListAdapter(data);
        mRvSettings.setAdapter(adapter);
        mTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        mTypeName.setText("服务渠道");

        LatteLogger.e("cd", "userInfo=" + AccountManager.getUserInfoJson());
        // Registers the scan handler under CallbackType.ON_SCAN each time the view is bound. It
        // dispatches on the current Constant.typeId at scan time, acts for codes 0 to 4, and does
        // nothing for any other value.
        CallbackManager.getInstance().addCallback(CallbackType.ON_SCAN, new IGlobalCallback<String>() {
            @Override
            public void executeCallback(@Nullable final String args) {
                LatteLogger.e("cd", "Constant.typeId=" + Constant.typeId);
                if (Constant.typeId == 0) {
                    startInstallInfoDelegate(args);
                } else if (Constant.typeId == 1) {
                    startReturnInfoDelegate(args);
                } else if (Constant.typeId == 2) {
                    //扫描换货的旧机器
                    startExchgeOldInfoDelegate(args);
                } else if (Constant.typeId == 3) {
                    //扫描换货的新机器
                    startExchgeNewInfoDelegate(args);
                } else if (Constant.typeId == 4) {
                    //质保
                    startWarrantyDelegate(args);
                }


            }
        });
    }


    /**
     * Stores the scanned code in Constant.installBcd before starting InstallBcdInfoDelegate, so
     * the target can read it from there. The return and both exchange helpers below follow the
     * same pattern with their own fields.
     */
    private void startInstallInfoDelegate(String bcd) {
        Constant.installBcd = bcd;
        getSupportDelegate().start(new InstallBcdInfoDelegate());
    }

    private void startReturnInfoDelegate(String bcd) {
        Constant.returnBcd = bcd;
        getSupportDelegate().start(new ReturnBcdInfoDelegate());
    }

    /**
     * Here the scanned code goes to WarrantyInfoDelegate as an argument to create, not through a
     * Constant field.
     */
    private void startWarrantyDelegate(String bcd) {
        getSupportDelegate().start(WarrantyInfoDelegate.create(bcd));
    }

    private void startExchgeOldInfoDelegate(String bcd) {
        Constant.exchgeOldBcd = bcd;
        getSupportDelegate().start(new ExchangeOldInfoDelegate());
    }

    private void startExchgeNewInfoDelegate(String bcd) {
        Constant.exchgeNewBcd = bcd;
        getSupportDelegate().start(new ExchangeNewInfoDelegate());
    }


    /**
     * Runs each time this delegate becomes visible. The header, avatar and order badges therefore
     * reflect changes made on other screens.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Closes the soft keyboard if the input method is active, using the window token of a
        // badge view in this layout.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mCircleTextView.getWindowToken(), 0);
            }
        }
        super.onSupportVisible();
        // User info comes from the JSON stored by AccountManager. username and userCnName fill the
        // two header texts.
        String json = AccountManager.getUserInfoJson();
        JSONObject jsUserInfo = JSONObject.parseObject(json);
        String mUserName = jsUserInfo.getString("username");
        String mNickName = jsUserInfo.getString("userCnName");
        mTvtvAccountName.setText(mUserName);
        mTvNiceName.setText(mNickName);

        String headimg = jsUserInfo.getString("headImg");
        // A stored headImg is loaded directly. The random query parameter makes every load a new
        // URL, so Glide's cache cannot serve an older avatar for the same path.
        if (headimg != null && !headimg.equals("")) {
            Glide.with(getProxyActivity())
                    .load(ApiConfig.ApiHostImg + headimg + "?s=" + Math.random())
                    .apply(RECYCLER_OPTIONS)
                    .into(mImgsUserAvatar);

        } else {
            // Without a stored headImg, fetches the user record from user/toEdit by numeric id and
            // loads headImg from its model object if present. The stored JSON must contain id,
            // because intValue() is called on it.
            JSONObject params = new JSONObject();
            params.put("userId", jsUserInfo.getInteger("id").intValue());
            restClient = HttpUtil.http("user/toEdit", params.toJSONString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    if (response != null && !response.equals("")) {
                        JSONObject object = JSON.parseObject(response);
                        JSONObject modelObject = object.getJSONObject("model");
                        String headImg = modelObject.getString("headImg");
                        if (headImg != null && !headImg.equals(""))
                            Glide.with(getProxyActivity()).load(ApiConfig.ApiHostImg + headImg + "?s=" + Math.random())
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
        }
        // Asks for the first page of three orders with empty status and search filters. Only the
        // counters in the reply's map object are read.
        JSONObject param = new JSONObject();
        param.put("pageSize", 3);
        param.put("pageNo", 1);
        param.put("orderStatus", "");
        param.put("searchName", "");
        String mOjbsString = param.toJSONString();
        HttpUtil.http("order/list", mOjbsString, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response).getJSONObject("map");

                // A reply without map leaves every badge as it was.
                if (jsonObject == null) {
                    return;
                }
                // Each counter is unboxed to int, so map must contain nopayCount, nolpCount and
                // lpCount.
                int nopayCount = JSON.parseObject(response).getJSONObject("map").getInteger("nopayCount");
                int nolpCount = JSON.parseObject(response).getJSONObject("map").getInteger("nolpCount");
                int lpCount = JSON.parseObject(response).getJSONObject("map").getInteger("lpCount");

                // A zero count hides its badge; any other value shows the number. Example:
                // nopayCount 3 makes the pay badge visible with the text "3".
                if (nopayCount == 0) {
                    mPayOrderSum.setVisibility(View.GONE);
                } else {
                    mPayOrderSum.setVisibility(View.VISIBLE);
                    mPayOrderSum.setText(nopayCount + "");
                }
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


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver from onCreate before super.onDestroy, so no later
        // ONCLICKGOWARRANTY broadcast reaches a destroyed delegate.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }
}
