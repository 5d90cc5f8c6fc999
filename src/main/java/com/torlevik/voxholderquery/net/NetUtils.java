/*
 * Wraps the app's HTTP calls. Each public request method builds an endpoint from voxBaseUrl,
 * records its request-type code in the static urlType and its arguments in instance fields, and
 * sends the call through OkHttpUtils. On reply it parses a fastjson object, stores the "list"
 * array in a static field of the receiving activity, and calls a method on that activity. mContext
 * is cast to the activity each method expects, so an instance must be built with that activity. In
 * every handler except getHolder and getMoreIndicate, a code of 303 diverts into tryReLogin, whose
 * success path has queryAfterRelogin replay the last request.
 */
package com.torlevik.voxholderquery.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.torlevik.wks_ec.sign.AccountManager;
import com.flj.latte.net.RestClient;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.VoxHolderQueryApplication;
import com.torlevik.voxholderquery.activity.CarDetailActivity;
import com.torlevik.voxholderquery.activity.CarInfoActivity;
import com.torlevik.voxholderquery.activity.CarSeriesActivity;
import com.torlevik.voxholderquery.activity.FeedBackMoreActivity;
import com.torlevik.voxholderquery.activity.HolderCarSeriesActivity;
import com.torlevik.voxholderquery.activity.InstallProcessActivity;
import com.torlevik.voxholderquery.activity.InstallResultActivity;
import com.torlevik.voxholderquery.activity.MainActivity;
import com.torlevik.voxholderquery.activity.MoreDetailActivity;
import com.torlevik.voxholderquery.activity.SearchCarResultActivity;
import com.torlevik.voxholderquery.activity.SearchHolderRstActivity;
import com.torlevik.voxholderquery.entity.CarInstallMsg;
import com.torlevik.voxholderquery.entity.DataCarInfo;
import com.torlevik.voxholderquery.entity.DataHolderList;
import com.torlevik.voxholderquery.utils.NetStatusToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NetUtils {
    private static final String TAG = "NetUtils";
    /**
     * Root of the endpoint URLs used here; request methods append a path to it each time they
     * start a request, so the current value is read at call time.
     */
    public static String voxBaseUrl = ApiConfig.ApiHostImg + "/";

    /**
     * Prefixes for bracket images under the same host, one each for the mini, mobile and pc
     * folders.
     */
    public static String voxImgMiniBaseUrl = ApiConfig.ApiHostImg + "/img/bracket/mini/";
    public static String voxImgMobileBaseUrl = ApiConfig.ApiHostImg + "/img/bracket/mobile/";
    public static String voxImgPcBaseUrl = ApiConfig.ApiHostImg + "/img/bracket/pc/";

    /**
     * Request-type codes written into urlType just before a request is sent; queryAfterRelogin
     * switches on them to choose which request to repeat.
     */
    private static final int GET_CAR_BRAND = 0;
    private static final int GET_HOLDER = 1;
    private static final int GET_MORE_INDICATE = 2;
    private static final int POST_CAR_SERIES = 3;
    private static final int POST_CAR_INFO = 4;
    private static final int SEARCH_CAR = 5;
    private static final int SEARCH_HOLDER = 6;
    private static final int QUERY_CAR_BY_HOLDER = 7;
    private static final int GET_CAR_DETAIL_INDICATE = 8;
    private static final int POST_INSTALL_MSG = 9;
    private static final int POST_MORE_MSG = 10;
    /**
     * Set by the three main-screen callbacks once their data arrives, and never cleared here;
     * whichever callback sets the last one calls initFragment and checkAndUpdateHolder, and once
     * all three are true any later successful response on the same instance makes that call again.
     */
    private boolean isQueryCarBrand = false;
    private boolean isQueryHolder = false;
    private boolean isQueryMore = false;
    /**
     * Static, so it is shared by all NetUtils instances: it holds the type of the most recently
     * started request from any instance, and that is the request queryAfterRelogin replays. The
     * initial -1 matches no case in that switch.
     */
    private static int urlType = -1;
    /**
     * Car names copied out of CarInfoActivity.mCarInfo by postCarInfo when isFromFbMore is set, in
     * list order, before it calls FeedBackMoreActivity.initCarInfoData.
     */
    public static List<String> mCarInfoName;
    /**
     * Selects the receiver of postCarSeries and postCarInfo results: when true
     * FeedBackMoreActivity gets them and failures show no refresh prompt, when false
     * CarSeriesActivity or CarInfoActivity does; mContext must be the matching activity.
     */
    public static boolean isFromFbMore;
    /**
     * Return values of getNetWorkState; isNetConnect tests for the same literal numbers.
     */
    public static final int NETWORK_DISCONNECT = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;


    /**
     * Activity that issued the request; callbacks cast it to a concrete activity type, so a
     * mismatched cast in onError escapes the callback, while one in onResponse is caught by the
     * surrounding try.
     */
    private Context mContext;
    /**
     * Allows one relogin attempt per instance: tryReLogin clears it before anything else and
     * nothing here sets it back after construction, so later 303 codes on this instance are parsed
     * as ordinary data.
     */
    private boolean isReLogin = true;




    public NetUtils(Context mContext) {
        this.mContext = mContext;
        isReLogin = true;
    }

    /**
     * get current NET_WORK Status
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Only the active network is examined; no network, or a connected one that is neither WiFi
        // nor mobile, falls through to NETWORK_DISCONNECT.
        if (info != null && info.isConnected()) {
            // current NetWork is wifi
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }
            // current NetWork is mobileNetWork
            else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
        }
        return NETWORK_DISCONNECT;
    }


    /**
     * 检查网络是否有问题
     */
    public static void checkNetWorkStatus(final Context context) {
        // Reads the application-wide netStatus flag rather than querying the connection; it only
        // shows a toast, so callers still send their request when the flag is false.
        if (!VoxHolderQueryApplication.netStatus) {
            NetStatusToast.netDisconnectToast(context);
        }
    }

    /**
     * First of the three startup requests for MainActivity, and the only one of the three that
     * checks for the 303 code.
     */
    public void getCarBrand() {
        String url = voxBaseUrl + "wks-web-portal/car/carBrand";
        // Id handed to OkHttpUtils; the callbacks receive it as their int argument but do not read
        // it.
        int requestId = 100;
        urlType = GET_CAR_BRAND;
        // Plain GET with no parameters; a transport failure goes to
        // MainActivity.displayClickToRefresh, so this instance must have been built with
        // MainActivity.
        OkHttpUtils
                .get()
                .url(url)
                .id(requestId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((MainActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "getCarBrand(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // getInteger yields a boxed value; a reply without a code field
                            // unboxes null here, throws, and ends in the catch below with nothing
                            // shown.
                            int returnCode = jsonObject.getInteger("code");
                            // With relogin still allowed, 303 skips parsing and hands off to
                            // tryReLogin, which repeats this request after a successful login;
                            // once that attempt is used, the same code falls to the else branch.
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // The list array is turned back into text and parsed again as
                                // strings, replacing MainActivity's static brand list.
                                MainActivity.mCarBrand = JSONObject.parseArray(jsonObject.get("list").toString(),String.class);
                                Log.d(TAG, "getCarBrand(), mCarBrand.size = " + MainActivity.mCarBrand.size());
                                // An empty brand list leaves isQueryCarBrand false, so
                                // MainActivity is not initialised even if the other two requests
                                // succeed.
                                if (MainActivity.mCarBrand == null || MainActivity.mCarBrand.size() == 0) {
                                    Toast.makeText(mContext, R.string.toast_data_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    isQueryCarBrand = true;
                                    // Only the reply that completes the trio passes this test, and
                                    // arrival order decides which callback that is. Example:
                                    // holder and more replies arrive first and set their flags,
                                    // then this brand reply sets the third and runs the
                                    // initialisation.
                                    if (isQueryCarBrand && isQueryHolder && isQueryMore) {
                                        ((MainActivity) mContext).initFragment();
                                        ((MainActivity) mContext).checkAndUpdateHolder();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Second startup request; no code field is inspected, so a 303 reply is parsed like any other
     * and relogin is never started from here.
     */
    public void getHolder() {
        String url = voxBaseUrl + "wks-web-portal/bracket/queryList";

        urlType = GET_HOLDER;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((MainActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "getHolder(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            MainActivity.mHolderLists = JSONObject.parseArray(jsonObject.get("list").toString(),DataHolderList.HolderList.class);
                            // The reply's token field is stored as MainActivity.holderVer next to
                            // the holder list.
                            MainActivity.holderVer = jsonObject.getString("token");
                            Log.d(TAG, "getHolder(), mHolderLists.size = " + MainActivity.mHolderLists.size());
                            // Same gate as the brand list: an empty holder list shows a toast and
                            // leaves isQueryHolder false.
                            if (MainActivity.mHolderLists == null || MainActivity.mHolderLists.size() == 0) {
                                Toast.makeText(mContext, R.string.toast_data_error, Toast.LENGTH_SHORT).show();
                            } else {
                                isQueryHolder = true;

                                if (isQueryCarBrand && isQueryHolder && isQueryMore) {
                                    ((MainActivity) mContext).initFragment();
                                    ((MainActivity) mContext).checkAndUpdateHolder();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Third startup request; it sets isQueryMore as soon as the list parses, even when the list is
     * empty, and like getHolder it does not look for the 303 code.
     */
    public void getMoreIndicate() {
        String url = voxBaseUrl + "wks-web-portal/carInstall/getInstallMsgType";
        urlType = GET_MORE_INDICATE;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((MainActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "getMoreIndicate(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            MainActivity.mMoreIndicateList = JSONObject.parseArray(jsonObject.get("list").toString(),String.class);
                            isQueryMore = true;
                            if (isQueryCarBrand && isQueryHolder && isQueryMore) {
                                ((MainActivity) mContext).initFragment();
                                ((MainActivity) mContext).checkAndUpdateHolder();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 根据选择的Brand Name通过网络获取Car Series Name
     */
    public void postCarSeries(final String carBrand) {
        Log.d(TAG, "postCarSeries(), carBrand = " + carBrand);
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/car/carSeries";
        urlType = POST_CAR_SERIES;
        // The brand is kept before sending so queryAfterRelogin can resend the same value.
        carBrandForCarSeries = carBrand;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("carBrand", carBrand)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The refresh prompt appears only when CarSeriesActivity is the caller; in
                        // the feedback flow a failure shows nothing.
                        if (!isFromFbMore) {
                            ((CarSeriesActivity) mContext).displayClickToRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "postCarSeries(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // Both flows store the series in CarSeriesActivity.mCarSeries
                                // before notifying their receiver.
                                CarSeriesActivity.mCarSeries = JSONObject.parseArray(jsonObject.get("list").toString(), String.class);
                                if (CarSeriesActivity.mCarSeries == null || CarSeriesActivity.mCarSeries.size() == 0) {
                                    Toast.makeText(mContext, R.string.toast_data_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    // A non-empty series list goes to
                                    // FeedBackMoreActivity.initCarSeriesData in the feedback flow
                                    // and to CarSeriesActivity.queryCarSeries otherwise.
                                    if (isFromFbMore) {
                                        ((FeedBackMoreActivity) mContext).initCarSeriesData();
                                    } else {
                                        ((CarSeriesActivity) mContext).queryCarSeries();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Brand of the last postCarSeries call, kept for replay after relogin.
     */
    private String carBrandForCarSeries = "";
    /**
     * 根据选择的Car Series Name通过网络获取Car Info数据
     */
    public void postCarInfo(final String carBrandName, String carSeries) {
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/car/carList";
        urlType = POST_CAR_INFO;
        // Both arguments are kept so queryAfterRelogin can resend this exact query.
        carBrandForCarInfo = carBrandName;
        carSeriesForCarInfo = carSeries;
        Log.d(TAG, "postCarInfo(), mCarBrandName = " + carBrandName + ", carSeries = " + carSeries);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("carBrand", carBrandName)
                .addParams("carSeries", carSeries)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (!isFromFbMore) {
                            ((CarInfoActivity) mContext).displayClickToRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "postCarInfo(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // Results land in CarInfoActivity.mCarInfo in both flows,
                                // including the feedback flow.
                                CarInfoActivity.mCarInfo = JSONObject.parseArray(jsonObject.get("list").toString(), DataCarInfo.CarList.class);
                                // The empty-list toast applies only outside the feedback flow;
                                // there, an empty result still reaches initCarInfoData, with an
                                // empty name list.
                                if (!isFromFbMore) {
                                    if (CarInfoActivity.mCarInfo == null || CarInfoActivity.mCarInfo.size() == 0) {
                                        Toast.makeText(mContext, R.string.toast_data_error, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                if (isFromFbMore) {
                                    // A fresh list replaces the previous names on each call; e.g.
                                    // two cars returned give mCarInfoName of size two holding
                                    // their names in reply order.
                                    mCarInfoName = new ArrayList<String>();
                                    for (int index = 0; index < CarInfoActivity.mCarInfo.size(); index++) {
                                        String name = CarInfoActivity.mCarInfo.get(index).getCarName();
                                        mCarInfoName.add(name);
                                    }
                                    ((FeedBackMoreActivity)mContext).initCarInfoData();
                                } else {
                                    ((CarInfoActivity)mContext).queryCarInfo();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**  车名称查询 */
    public void searchCar(final String carName) {
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/car/carCondition";

        urlType = SEARCH_CAR;
        // Kept for replay after relogin.
        searchCarName = carName;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("condition", carName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((SearchCarResultActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "searchCar(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // No empty check is made, so an empty result still reaches the
                                // activity.
                                SearchCarResultActivity.mSearchCarRst = JSONObject.parseArray(jsonObject.get("list").toString(), DataCarInfo.CarList.class);
                                // msg is read as a number: Integer.parseInt converts it for
                                // initSearchCarRstData, and a missing or non-numeric msg throws,
                                // is caught below, and leaves the activity without the update.
                                String msg = jsonObject.getString("msg");
                                ((SearchCarResultActivity) mContext).initSearchCarRstData(Integer.parseInt(msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String searchCarName = "";
    /**  支架名称查询 */
    public void searchHolder(final String holderName) {
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/bracket/queryByName";
        urlType = SEARCH_HOLDER;
        // Kept for replay after relogin.
        searchHolderName = holderName;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("name", holderName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((SearchHolderRstActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "searchHolder(), response = " + response);
                        try{
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // No empty check: an empty holder list is stored and passed to
                                // initSrchHolderRstData like any other.
                                SearchHolderRstActivity.mSrchHolderLists = JSONObject.parseArray(jsonObject.get("list").toString(), DataHolderList.HolderList.class);
                                ((SearchHolderRstActivity) mContext).initSrchHolderRstData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String searchHolderName = "";

    /**
     * 根据holderName反向定位车
     */
    public void queryCarByHolder(String holderName) {
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/car/carBracket";
        urlType = QUERY_CAR_BY_HOLDER;
        // A name containing "2#" is cut to its first two characters before sending, e.g. "12#"
        // becomes "12"; the cut value is also what queryAfterRelogin resends.
        if (holderName.contains("2#")) {
            holderName = holderName.substring(0, 2);
        }
        this.holderName = holderName;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("bracket", holderName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((HolderCarSeriesActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "queryCarByHolder(), response = " + response);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // Results go to the shared AppConst.mAdtCarInfo instead of an
                                // activity field; an empty list shows a toast and
                                // reverseQueryCarInfo is not called.
                                AppConst.mAdtCarInfo = JSONObject.parseArray(jsonObject.get("list").toString(), DataCarInfo.CarList.class);
                                if (AppConst.mAdtCarInfo == null || AppConst.mAdtCarInfo.size() == 0) {
                                    Toast.makeText(mContext, R.string.toast_data_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    ((HolderCarSeriesActivity) mContext).reverseQueryCarInfo();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String holderName = "";

    public void getCarDetailIndicate(final String carId) {
        String url = voxBaseUrl + "wks-web-portal/carInstall/getInstallPublishMsgType";
        urlType = GET_CAR_DETAIL_INDICATE;
        // Kept for replay after relogin.
        idForCarDetail = carId;
        // Clearing in place means that while this request runs, or if it fails,
        // CarDetailActivity's list no longer holds entries from an earlier car.
        if (CarDetailActivity.carDetailIndicateList != null) {
            CarDetailActivity.carDetailIndicateList.clear();
        }
        // With a GET builder the carId param travels in the query string.
        OkHttpUtils
                .get()
                .url(url)
                .addParams("carId", carId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((CarDetailActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "getCarDetailIndicate(), response = " + response);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                // The new list replaces the one cleared above and reaches
                                // updateCarDetailItemInfo without an empty check.
                                CarDetailActivity.carDetailIndicateList = JSONObject.parseArray(jsonObject.get("list").toString(), String.class);

                                ((CarDetailActivity) mContext).updateCarDetailItemInfo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String idForCarDetail = "";

    public void postInstallMsg(final String type, String carId) {
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/carInstall/special";
        urlType = POST_INSTALL_MSG;
        // Type and car id are kept so the same message can be requested again after relogin.
        typeForInstallMsg = type;
        idForInstallMsg = carId;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("msgType", type)
                .addParams("carId", carId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Types "101" and "104" belong to InstallResultActivity and all others to
                        // InstallProcessActivity; the same split picks the receiver in onResponse,
                        // so mContext must match the type passed in.
                        if (type.equals("101") || type.equals("104")) {
                            ((InstallResultActivity)mContext).displayClickToRefresh();
                        } else {
                            ((InstallProcessActivity)mContext).displayClickToRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "postInstallMsg(), response = " + response);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                List<CarInstallMsg.InstallMsg> msgs = JSONObject.parseArray(jsonObject.get("list").toString(), CarInstallMsg.InstallMsg.class);
                                String token = jsonObject.getString("token");
                                // Only the first message's content is used; an empty list gives
                                // empty content.
                                String content = msgs.isEmpty() ? "" : msgs.get(0).getContent();
                                // The token field picks the display: "1" sends content to
                                // InstallProcessActivity.displayHtml whatever the type, "2" splits
                                // it into picture URLs for types 101 and 104 or passes it to
                                // displayUrl otherwise, and any other value shows a fixed
                                // no-content message. A missing token throws on equals and is
                                // caught below.
                                if (token.equals("1")) {
                                    ((InstallProcessActivity) mContext).displayHtml(content);
                                } else if (token.equals("2")){
                                    if (type.equals("101") || type.equals("104")) {
                                        ((InstallResultActivity)mContext).displayPicture(getUrlList(content));
                                    } else {
                                        ((InstallProcessActivity) mContext).displayUrl(content);
                                    }
                                } else {
                                    if (type.equals("101") || type.equals("104")) {
                                        ((InstallResultActivity)mContext).displayNoContent("抱歉，暂无内容！");
                                    } else {
                                        ((InstallProcessActivity) mContext).displayHtml("抱歉，暂无内容！");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String typeForInstallMsg = "";
    private String idForInstallMsg = "";

    /**
     * Turns a pipe-separated string into a list of its pieces in order; e.g. "a.jpg|b.jpg" yields
     * a.jpg then b.jpg.
     */
    private ArrayList getUrlList(String urlStr) {
        // split takes a regex, so the pipe is escaped; a bare | would be an empty alternation and
        // split between every character. Trailing empty pieces are dropped, so "a|b|" gives two
        // entries.
        String[] allUrl = urlStr.split("\\|");
        int urlNum = allUrl.length;
        ArrayList urlLists = new ArrayList();
        if (urlNum >= 0) {
            for (int i = 0; i < urlNum; i++) {
                urlLists.add(allUrl[i]);
            }
            return urlLists;
        }
        return null;
    }

    public void postMoreMsg(final String type) {
        checkNetWorkStatus(mContext);
        String url = voxBaseUrl + "wks-web-portal/carInstall/common";
        urlType = POST_MORE_MSG;
        // Kept for replay after relogin.
        typeForMoreMsg = type;
        OkHttpUtils
                .post()
                .url(url)
                .addParams("msgType", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ((MoreDetailActivity)mContext).displayClickToRefresh();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d(TAG, "postMoreMsg(), response = " + response);
                        // Parallel lists: index i of each holds the title and content of the same
                        // message.
                        ArrayList msgTitle = new ArrayList();
                        ArrayList msgContent = new ArrayList();
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            int returnCode = jsonObject.getInteger("code");
                            if (returnCode == 303 && isReLogin) {
                                tryReLogin();
                            } else {
                                List<CarInstallMsg.InstallMsg> msgs = JSONObject.parseArray(jsonObject.get("list").toString(), CarInstallMsg.InstallMsg.class);
                                int size = msgs.size();
                                String token = jsonObject.getString("token");

                                for (int index = 0; index < size; index++) {
                                    String title = JSONObject.parseArray(jsonObject.get("list").toString(), CarInstallMsg.InstallMsg.class).get(index).getTitle();
                                    String content = JSONObject.parseArray(jsonObject.get("list").toString(), CarInstallMsg.InstallMsg.class).get(index).getContent();
                                    msgTitle.add(title);
                                    msgContent.add(content);
                                }
                                // The message count picks the display: more than one shows a title
                                // list with the token passed through, exactly one shows its
                                // content by token ("1" HTML, "2" URL, anything else shows
                                // nothing), and none shows the fixed no-content message. Example:
                                // three messages give three titles and three contents to
                                // displayTitleList.
                                if (size > 1) {
                                    ((MoreDetailActivity) mContext).displayTitleList(token, msgTitle, msgContent);
                                } else if (size == 1) {
                                    String content = msgContent.get(0).toString();
                                    if (token.equals("1")) {
                                        ((MoreDetailActivity) mContext).displayHtml(content);
                                    } else if (token.equals("2")) {
                                        ((MoreDetailActivity) mContext).displayUrl(content);
                                    }
                                } else {
                                    ((MoreDetailActivity) mContext).displayHtml("抱歉，暂无内容！");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private String typeForMoreMsg = "";

    private void tryReLogin() {
        // Cleared first, before the early return, so a second 303 on this instance, including one
        // from the replayed request, is parsed as data instead of starting another login.
        isReLogin = false;
        String str = AccountManager.getPassword();
        Log.d(TAG, "tryReLogin()");
        // With no stored credential string no login is sent, and the activity that made the
        // original request gets no callback.
        if (str == null || str.equals("")) {
            return;
        }
        // The stored string is posted as the raw body of the login request through RestClient,
        // with mContext passed to its loader option.
        RestClient.builder()
                .url(voxBaseUrl + "wks-web-portal/user/login")
                .loader(mContext)
                .raw(str)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "tryReLogin().onResponse(), response = " + response);
                        try {
                            JSONObject loginObj = JSONObject.parseObject(response);
                            int code = loginObj.getInteger("code");
                            String token = loginObj.getString("token");
                            // On code 200 the new token is saved through AccountManager before the
                            // replay starts; any other code, or a transport error below, only
                            // shows the relogin toast.
                            if (code == 200) {
                                AccountManager.saveToken(token);
                                queryAfterRelogin();
                            } else {
                                Toast.makeText(mContext, R.string.toast_relogin, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "tryReLogin().onError()");
                        Toast.makeText(mContext, R.string.toast_relogin, Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .post();
    }

    /**
     * 根据登入后的urlType请求数据
     */
    public void queryAfterRelogin() {
        Log.d(TAG, "queryAfterRelogin(), urlType = " + urlType);
        // The three main-screen types all reissue the three startup requests together, since
        // MainActivity is initialised only after all three flags are set; each other type resends
        // its one request with the arguments stored when it was first made. Each replayed call
        // writes its own type into urlType again.
        switch (urlType) {
            case GET_CAR_BRAND:
            case GET_HOLDER:
            case GET_MORE_INDICATE:
                getCarBrand();
                getHolder();
                getMoreIndicate();
                break;
            case POST_CAR_SERIES:
                postCarSeries(carBrandForCarSeries);
                break;
            case POST_CAR_INFO:
                postCarInfo(carBrandForCarInfo, carSeriesForCarInfo);
                break;
            case SEARCH_CAR:
                searchCar(searchCarName);
                break;
            case SEARCH_HOLDER:
                searchHolder(searchHolderName);
                break;
            case QUERY_CAR_BY_HOLDER:
                queryCarByHolder(holderName);
                break;
            case GET_CAR_DETAIL_INDICATE:
                getCarDetailIndicate(idForCarDetail);
                break;
            case POST_INSTALL_MSG:
                postInstallMsg(typeForInstallMsg, idForInstallMsg);
                break;
            case POST_MORE_MSG:
                postMoreMsg(typeForMoreMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Arguments of the last postCarInfo call, kept for replay after relogin.
     */
    private String carSeriesForCarInfo = "";
    private String carBrandForCarInfo = "";

    /**
     * 网络状态为WiFi或移动网络时, 说明网络没有断开, 返回true
     */
    public static boolean isNetConnect(int networkState) {
        // 1 and 0 are the values of NETWORK_WIFI and NETWORK_MOBILE; -1 and any other value count
        // as disconnected.
        if (networkState == 1) {
            return true;
        } else if (networkState == 0) {
            return true;
        } else if (networkState == -1) {
            return false;
        }
        return false;
    }
}
