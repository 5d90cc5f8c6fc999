/*
 * Serves as the installer's home screen: it shows the signed-in user's name, avatar, message badge
 * and order counts, and routes taps to scanning, order, message, settings and personal pages. The
 * scan tiles store a mode in the shared static Constant.typeId before opening a scanner, and the
 * ON_SCAN callback registered in onBindView later reads that same value to choose which detail
 * page receives the scanned barcode. Each time the screen becomes visible, onSupportVisible
 * reloads the profile fields from AccountManager and requests the avatar and order counts from the
 * server. A local broadcast receiver lives from onCreate to onDestroy and opens the warranty error
 * page when its action arrives.
 */
package com.torlevik.wks_ec.main.install;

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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.torlevik.wks_ec.main.ReturnShareImgDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeNewInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeOldInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeScannerOldDelegate;
import com.torlevik.wks_ec.main.home.HomeDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.order.OrderListPageDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.MyTerminalSalerListDelegate;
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

public class InstallMainDelegate extends LatteDelegate {

    public static final String ORDER_TYPE = "ORDER_TYPE";

    /**
     * Message badge; onBindView styles it white with red text, and onSupportVisible hides it when
     * HomeDelegate.number is "0".
     */
    @BindView(R2.id.tv_number)
    CircleTextView mCircleTextView = null;
    /**
     * Shared Glide options for the avatar: the default head image is used both as placeholder and
     * on load error, and dontAnimate stops the fade so the image appears at once.
     */
    private static final RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .fitCenter()
            .placeholder(R.mipmap.default_head)
            .error(R.mipmap.default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
    @BindView(R2.id.rv_settings)
    RecyclerView mRvSettings = null;
    @BindView(R2.id.tv_settings)
    IconTextView mIvSetting = null;
    @BindView(R2.id.tv_tvtvAccountName)
    TextView mTvtvAccountName = null;
    @BindView(R2.id.tv_tvNiceName)
    TextView mTvNiceName = null;
    @BindView(R2.id.imgs_user_avatar)
    CircleImageView mImgsUserAvatar = null;
    @BindView(R2.id.LL_UsetTypeQDS)
    LinearLayout mLLUsetTypeQDS = null;
    @BindView(R2.id.LL_UsetTypeZDS)
    LinearLayout mLLUsetTypeZDS = null;
    @BindView(R2.id.LL_UsetTypeMaintainS)
    LinearLayout mLLUsetTypeMaintainS = null;
    /**
     * Three order badges, styled red in onBindView and filled or hidden by the order/list response
     * in onSupportVisible.
     */
    @BindView(R2.id.tv_order_pay)
    CircleTextView mPayOrderSum = null;
    @BindView(R2.id.tv_order_delivery_sum)
    CircleTextView mDeliveryOrderSum = null;
    @BindView(R2.id.tv_order_receipt_sum)
    CircleTextView mReceiptOrderSum = null;
    @BindView(R2.id.LL_Return)
    LinearLayout mLLReturn = null;
    @BindView(R2.id.LL_Exchange)
    LinearLayout mLLExchange = null;
    @BindView(R2.id.LL_Install)
    LinearLayout mLLInstall = null;
    @BindView(R2.id.LL_UsetypeUnbind)
    LinearLayout mLLUsetypeUnbind = null;
    @BindView(R2.id.LL_UsetypeSale)
    LinearLayout mLLUsetypeSale = null;
    @BindView(R2.id.ic_ZD)
    IconTextView mIcZD = null;
    @BindView(R2.id.ic_MyInstaller)
    IconTextView mIcMyInstaller = null;
    @BindView(R2.id.ll_shareIMG)
    LinearLayout mll_share_img = null;


    private Bundle mArgs = null;

    TextView mTypeName;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Finishes the hosting activity instead of popping a fragment; returning true tells the
        // delegate framework the back press is consumed.
        _mActivity.finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the barcode to the install detail page through the static Constant.installBcd, so the
     * field must be set before start() creates the page.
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
     * Unlike the other detail pages, the warranty page gets its barcode through its factory method
     * rather than a static field on Constant.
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

    @Override
    public Object setLayout() {
        return R.layout.delegate_install_main;
    }

    @OnClick(R2.id.ll_shareIMG)
    void onClickGetShareIMG() {
        // Only reachable when the share entry is visible, which onSupportVisible allows only for a
        // non-empty share image; "1" is passed to the share page as given.
        getSupportDelegate().start(ReturnShareImgDelegate.create(AccountManager.getReturnShareImg(), "1"));
    }

    @OnClick(R2.id.LL_Install)
    void onClickInstall() {
        // Mode 0 makes the ON_SCAN callback route the next scanned barcode to the install detail
        // page; it must be set before the scanner opens.
        Constant.typeId = 0;
        startScanWithCheck(this, new InstallScannerDelegate());
    }

    @OnClick(R2.id.LL_Return)
    void onClickReturn() {
        // Mode 1 routes the next scan to the return detail page.
        Constant.typeId = 1;
        startScanWithCheck(this, new ReturnScannerDelegate());
    }

    @OnClick(R2.id.LL_Exchange)
    void onClickExchange() {
        // Mode 2 routes the next scan to the old-device exchange page; mode 3, which opens the
        // new-device exchange page, is not set anywhere in this class.
        Constant.typeId = 2;
        startScanWithCheck(this, new ExchangeScannerOldDelegate());
    }

    @OnClick(R2.id.LL_Record)
    void onClickLLRecord() {
        getSupportDelegate().start(new ServiceRecordPageDelegate());
    }

    @OnClick(R2.id.imgs_user_avatar)
    void onClickUserAvatar() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R2.id.tv_tvNiceName)
    void onClickUserinfo() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R2.id.tv_tvtvAccountName)
    void onClicgokUserinfo() {
        getSupportDelegate().start(new PersonInfoDelegate());
    }

    @OnClick(R2.id.ABL_menu_normal)
    void onClickMsg() {
        // Started on the parent delegate, so the message list is pushed on the parent's stack and
        // covers the whole parent screen, not just this tab.
        getParentDelegate().getSupportDelegate().start(NewsListPageDelegate.create(0));
    }

    @OnClick(R2.id.LL_all)
    void onClickALLPay() {
        // The argument picks the order list tab: 0 all, 1 unpaid, 2 awaiting delivery, 3 awaiting
        // receipt, matching the three badge counts filled in onSupportVisible.
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(0));
    }

    @OnClick(R2.id.LL_pay)
    void onClickreceive() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(1));
    }

    @OnClick(R2.id.LL_delivery)
    void onClickevaluate() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(2));
    }

    @OnClick(R2.id.LL_receipt)
    void onClickafter_market() {
        getParentDelegate().getSupportDelegate().start(OrderListPageDelegate.create(3));
    }

    @OnClick(R2.id.LL_FindGodown)
    void onClicFind() {
        // Opens a separate activity and passes the stored token and password as string extras; the
        // "" + prefix turns a null value into the text "null" rather than a null extra.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        String token = AccountManager.getToken();
        String password = AccountManager.getPassword();
        intent.putExtra("app_user_token", "" + token);
        intent.putExtra("app_user_password", "" + password);
        // FLAG_ACTIVITY_NEW_TASK starts the activity in a new task rather than on top of the
        // current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    @OnClick(R2.id.LL_UsetTypeMaintainS)
    void onClickMaintainS() {
        // Mode 4 routes the next scan to the warranty detail page via startWarrantyDelegate.
        Constant.typeId = 4;
        startScanWithCheck(this, new WarrantyScannerDelegate());
    }

    @OnClick(R2.id.LL_UsetypeUnbind)
    void onClickUnbind() {
        // Mode 5 has no branch in the ON_SCAN callback, so a scan in this mode opens no page from
        // there; the scanner is also started from the parent delegate instead of this one.
        Constant.typeId = 5;
        startScanWithCheck(getParentDelegate(), new UnbindScannerDelegate());
    }

    @OnClick(R2.id.ic_ZD)
    void onClickMySale() {
        getParentDelegate().getSupportDelegate().start(new MyTerminalSalerListDelegate());
    }

    @OnClick(R2.id.LL_UsetypeSale)
    void onClickSale() {
        getParentDelegate().getSupportDelegate().start(new MyTerminalSalerListDelegate());
    }

    @OnClick(R2.id.ic_MyInstaller)
    void onClickGoInstallerListDelegate() {
        getParentDelegate().getSupportDelegate().start(new MyInstallerListDelegate());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Registered under ON_SCAN each time the view is bound; the branch taken depends on
        // whichever tile last wrote Constant.typeId, so the value can be stale if another screen
        // changed it in between. For example, typeId 2 with barcode "A1" stores "A1" in
        // Constant.exchgeOldBcd and opens the old-device exchange page; any value outside 0 to 4
        // does nothing.
        CallbackManager.getInstance()
                .addCallback(CallbackType.ON_SCAN, new IGlobalCallback<String>() {
                    @Override
                    public void executeCallback(@Nullable String args) {
                        LatteLogger.e("cd", "Constant.typeId=" + Constant.typeId);
                        if (Constant.typeId == 0) {
                            startInstallInfoDelegate(args);
                        } else if (Constant.typeId == 1) {
                            startReturnInfoDelegate(args);
                        } else if (Constant.typeId == 2) {
                            startExchgeOldInfoDelegate(args);
                        } else if (Constant.typeId == 3) {
                            startExchgeNewInfoDelegate(args);
                        } else if (Constant.typeId == 4) {
                            startWarrantyDelegate(args);
                        }
                    }
                });
        mPayOrderSum.setCircleBackground(Color.RED);
        mDeliveryOrderSum.setCircleBackground(Color.RED);
        mReceiptOrderSum.setCircleBackground(Color.RED);
        mCircleTextView.setCircleBackground(Color.WHITE);
        mCircleTextView.setTextColor(Color.RED);
        // Settings opens on this delegate's own stack, unlike the parent-level pages opened by the
        // order and message clicks.
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(new SettingsDelegate());
            }
        });
    }

    /**
     * Kept as a field so onDestroy unregisters from the same manager instance used for
     * registration.
     */
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh, empty Bundle is created on every onCreate.
        mArgs = new Bundle();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ONCLICKGOWARRANTY);
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Registering in onCreate and unregistering in onDestroy keeps the receiver active for the
        // fragment's whole life, even while another page covers it.
        localBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Local broadcast action that this screen answers by opening the warranty error page.
     */
    public static final String ONCLICKGOWARRANTY = "com.provider.onClickgoWarranty";

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check avoids a NullPointerException on broadcasts sent without an action.
            if (intent.getAction() != null) {
                if (intent.getAction().equals(ONCLICKGOWARRANTY)) {
                    getSupportDelegate().start(new WarrantyEerrorDelegate());
                }
            }
        }
    };

    /**
     * Runs every time the screen becomes visible again, so badges, profile fields and avatar
     * reflect any changes made on pages opened from here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // HomeDelegate.number is a string, so only the exact text "0" hides the badge; any other
        // value, for example "12", is shown as is.
        if (HomeDelegate.number.equals("0")) {
            mCircleTextView.setVisibility(View.GONE);
        } else {
            mCircleTextView.setVisibility(View.VISIBLE);
            mCircleTextView.setText(HomeDelegate.number + "");
        }
        if (!AccountManager.getReturnShareImg().equals("")){
            mll_share_img.setVisibility(View.VISIBLE);
        }else {
            mll_share_img.setVisibility(View.GONE);
        }
        // The user info JSON is read from AccountManager on each visit, so edits saved to it
        // appear when the user comes back from the personal info page.
        JSONObject userInfoObject = JSONObject.parseObject(AccountManager.getUserInfoJson());
        String username = userInfoObject.getString("username");//登录名
        String userCnName = userInfoObject.getString("userCnName");//昵称
        mTvtvAccountName.setText(username);
        mTvNiceName.setText(userCnName);
        final String headImgUrl = userInfoObject.getString("headImg");
        if (headImgUrl != null && !headImgUrl.equals("")) {
            // The random "?s=" query makes every URL unique, so Glide's URL-based memory and disk
            // cache keys never match and the current server image is fetched each time.
            Glide.with(getProxyActivity())
                    .load(ApiConfig.ApiHostImg + headImgUrl + "?s=" + Math.random())
                    .apply(RECYCLER_OPTIONS)
                    .into(mImgsUserAvatar);
        } else {
            // When the stored profile has no avatar path, the server is asked for it by user id,
            // and the image is loaded only if the reply's model object holds a non-empty headImg.
            JSONObject jObject = new JSONObject();
            jObject.put("userId", userInfoObject.getInteger("id").intValue());
            // restClient is reassigned here and again for the order list request below, so after
            // this method it refers to the order request.
            restClient = HttpUtil.http("user/toEdit", jObject.toJSONString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    if (response != null && !response.equals("")) {
                        String headImg = JSONObject.parseObject(response).getJSONObject("model").getString("headImg");
                        if (headImg != null && !headImg.equals("")) {
                            Glide.with(getProxyActivity())
                                    .load(ApiConfig.ApiHostImg + headImg + "?s=" + Math.random())
                                    .apply(RECYCLER_OPTIONS)
                                    .into(mImgsUserAvatar);
                        }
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

        //设置数量
        JSONObject jObject = new JSONObject();
        jObject.put("pageSize", 3);
        jObject.put("pageNo", 1);
        jObject.put("orderStatus", "");
        jObject.put("searchName", "");
        restClient = HttpUtil.http("order/list", jObject.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Returns early when the response has no map, leaving the badges as they were;
                // once map is present, each count is unboxed straight to int.
                if (JSON.parseObject(response).getJSONObject("map") == null) return;
                // Each count re-parses the full response string; the values only drive visibility
                // and text of the matching badge.
                final int nopayCount = JSON.parseObject(response).getJSONObject("map").getInteger("nopayCount");
                final int nolpCount = JSON.parseObject(response).getJSONObject("map").getInteger("nolpCount");
                final int lpCount = JSON.parseObject(response).getJSONObject("map").getInteger("lpCount");
                // Zero hides a badge and any other count shows it, so nopayCount 0 hides the
                // unpaid badge while nolpCount 4 shows "4" on the delivery badge.
                if (nopayCount == 0) mPayOrderSum.setVisibility(View.GONE);
                else {
                    mPayOrderSum.setVisibility(View.VISIBLE);
                    mPayOrderSum.setText("" + nopayCount);
                }
                if (nolpCount == 0) mDeliveryOrderSum.setVisibility(View.GONE);
                else {
                    mDeliveryOrderSum.setVisibility(View.VISIBLE);
                    mDeliveryOrderSum.setText("" + nolpCount);
                }
                if (lpCount == 0) mReceiptOrderSum.setVisibility(View.GONE);
                else {
                    mReceiptOrderSum.setVisibility(View.VISIBLE);
                    mReceiptOrderSum.setText("" + lpCount);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, so the badges keep their previous state.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
