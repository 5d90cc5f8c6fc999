/*
 * Shows the signed-in user's profile page and lets the user change the avatar. Each time the page
 * becomes visible, onSupportVisible reads the stored user JSON and shows the account name, display
 * name and avatar. It then posts customer/getCustomerInfo and user/toEdit requests, whose
 * callbacks fill text views and the coordinate fields. The value of userType decides which layout
 * blocks appear: 3 through 7 show the installer block, any other value shows the customer block,
 * and 2 also shows the second block. The three map click handlers later read the coordinate
 * strings and open StoreAddressMapDelegate only when both coordinates are non-empty.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.file.FileUtil;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.warranty.StoreAddressMapDelegate;
import com.torlevik.wks_ec.sign.AccountManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoDelegate extends LatteDelegate {
    /**
     * Shared Glide options for every avatar load. default_head shows while loading and on failure,
     * the image is fit-centered with no animation, and DiskCacheStrategy.ALL keeps both the source
     * and the resized result on disk.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    /**
     * PersonInfoDelegate_ViewBinding sets these fields, and its unbind resets them to null, so
     * they can only be used while the view is bound.
     */
    @BindView(R2.id.img_user_avatar)
    CircleImageView mImgsUserAvatar = null;
    @BindView(R2.id.tv_account_name)
    TextView mTvtvAccountName = null;
    @BindView(R2.id.tv_nice_name)
    TextView mTvNiceName = null;
    @BindView(R2.id.tv_installer_name)
    TextView mtv_installer_name = null;

    @BindView(R2.id.tv_areaId)
    AppCompatTextView tv_areaId = null;
    @BindView(R2.id.tv_qdsnameadd)
    AppCompatTextView tv_qdsnameadd = null;
    @BindView(R2.id.tv_qdscustFullName)
    AppCompatTextView tv_qdscustFullName = null;
    @BindView(R2.id.operatingAddress)
    AppCompatTextView operatingAddress = null;
    @BindView(R2.id.custPhone)
    AppCompatTextView custPhone = null;
    @BindView(R2.id.registAddress)
    AppCompatTextView registAddress = null;
    @BindView(R2.id.realName)
    AppCompatTextView realName = null;
    @BindView(R2.id.custFullName)
    AppCompatTextView custFullName = null;

    @BindView(R2.id.intstaleroperatingAddress)
    AppCompatTextView intstaleroperatingAddress = null;
    @BindView(R2.id.installercustPhone)
    AppCompatTextView installercustPhone = null;
    @BindView(R2.id.ll_usetTypeQDS)
    LinearLayout ll_usetTypeQDS = null;
    @BindView(R2.id.ll_usetType)
    LinearLayout ll_usetType = null;
    @BindView(R2.id.ll_install)
    LinearLayout ll_install = null;

    @BindView(R2.id.ll_account_type)
    LinearLayout ll_account_type = null;
    @BindView(R2.id.tv_account_type)
    AppCompatTextView tv_account_type = null;


    /**
     * Left empty because all population happens in onSupportVisible, so the data is reloaded
     * whenever that method fires, not only once.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_personinfo;
    }

    /**
     * Pops this delegate off the support delegate stack.
     */
    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    /**
     * Map data for the three click handlers. The installer branch's callback writes the service
     * trio, and so does the customer branch's callback for userType 2; only the customer branch
     * writes the operating trio. They stay null until a request succeeds, which keeps the map
     * handlers inert.
     */
    String servicelatitude;
    String servicelongitude;
    String serviceaddress;
    String operatinglatitude;
    String operatinglongitude;
    String operatingaddress;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A null account skips the branch and the rest of this method.
        final String userStr = AccountManager.getUserInfoJson();
        if (userStr != null) {
            final JSONObject userObj = JSONObject.parseObject(userStr);
            int type = userObj.getInteger("userType");
            LatteLogger.e("cd", "userType=" + type);
            // Types 3 to 7 get the installer layout, and any other value, 2 included, goes to the
            // customer branch. Types 4 to 7 also show the account-type row with a fixed label for
            // each type; type 3 leaves that row as the layout has it.
            if (type == 3 || type == 4 || type == 5 || type == 6 || type == 7) {
                ll_install.setVisibility(View.VISIBLE);
                ll_usetType.setVisibility(View.GONE);
                if(type == 4){
                    ll_account_type.setVisibility(View.VISIBLE);
                    tv_account_type.setText("副总经理");
                }else if(type == 5){
                    ll_account_type.setVisibility(View.VISIBLE);
                    tv_account_type.setText("业务经理");
                }else if(type == 6){
                    ll_account_type.setVisibility(View.VISIBLE);
                    tv_account_type.setText("商务经理");
                }else if(type == 7) {
                    ll_account_type.setVisibility(View.VISIBLE);
                    tv_account_type.setText("客服");
                }
                // Only the part of the username before the first "-" is sent as custCode. For
                // example, "A100-2" sends "A100", and a username with no "-" is sent whole.
                final String strCode = userObj.getString("username");
                JSONObject object = new JSONObject();
                object.put("custCode", strCode.split("-")[0]);
                LatteLogger.e("cd", "objt.toJSONString()=" + object.toJSONString());
                mtv_installer_name.setText(userObj.getString("userCnName"));
                installercustPhone.setText(userObj.getString("phone"));
                // Each request reassigns the shared restClient field and is posted right after it
                // is built. After this method runs, the field refers to the last request built,
                // user/toEdit.
                restClient = HttpUtil
                        .http("customer/getCustomerInfo", object.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // A null or empty body is ignored, and only the first element of
                                // "list" is used. An empty list leaves the installer address and
                                // the service coordinates as they were.
                                if (response != null && !response.equals("")) {
                                    JSONArray resArry = JSON.parseObject(response).getJSONArray("list");
                                    if (resArry.isEmpty()) {
                                        return;
                                    }
                                    JSONObject json = resArry.getJSONObject(0);
                                    intstaleroperatingAddress.setText(json.getString("operatingAddress"));
                                    servicelongitude = json.getString("longitude");
                                    servicelatitude = json.getString("latitude");
                                    serviceaddress = json.getString("intstaleroperatingAddress");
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
                // Customer branch: unlike the installer branch, the whole username is the
                // custCode.
                String strCode = userObj.getString("username");
                JSONObject object = new JSONObject();
                object.put("custCode", strCode);
                restClient = HttpUtil
                        .http("customer/getCustomerInfo", object.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                if (response != null && !response.equals("")) {
                                    JSONArray resArry = JSON.parseObject(response).getJSONArray("list");
                                    if (resArry.isEmpty()) {
                                        return;
                                    }
                                    // The first list entry fills the customer block and the
                                    // operating coordinates, which gotoStoreMapLocation reads
                                    // later.
                                    JSONObject json = resArry.getJSONObject(0);
                                    tv_areaId.setText(json.getString("areaName"));
                                    registAddress.setText(json.getString("addressDetail"));
                                    realName.setText(json.getString("contactName"));
                                    operatingAddress.setText(json.getString("operatingAddress"));
                                    custPhone.setText(json.getString("custPhone"));
                                    custFullName.setText(json.getString("custFullName"));
                                    operatinglongitude = json.getString("longitude");
                                    operatinglatitude = json.getString("latitude");
                                    operatingaddress = json.getString("operatingAddress");
                                    // The user JSON is read again inside the callback rather than
                                    // taken from the outer method. So whether userType is 2
                                    // depends on the stored value at the moment the response
                                    // arrives.
                                    String userStrs = AccountManager.getUserInfoJson();
                                    if (userStrs != null) {
                                        JSONObject userJson = JSONObject.parseObject(userStrs);
                                        // Only userType 2 shows the second block; every other type
                                        // in this branch hides it.
                                        if (userJson.getInteger("userType") == 2) {
                                            ll_usetTypeQDS.setVisibility(View.VISIBLE);
                                            JSONObject qdsJson = JSON.parseObject(response).getJSONObject("model");
                                            // The second block is filled only when the response's
                                            // "model" has an operating address; its own
                                            // coordinates are used.
                                            if (qdsJson.getString("operatingAddress") != null) {
                                                tv_qdsnameadd.setText(qdsJson.getString("operatingAddress"));
                                                tv_qdscustFullName.setText(qdsJson.getString("custFullName"));
                                                servicelongitude = qdsJson.getString("longitude");
                                                servicelatitude = qdsJson.getString("latitude");
                                                // Map data for the second block is taken from the
                                                // model, so its map link opens the model's place.
                                                serviceaddress = qdsJson.getString("operatingAddress");
                                            }
                                        } else {
                                            ll_usetTypeQDS.setVisibility(View.GONE);
                                        }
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
        }
        if (userStr == null) {
            return;
        }
        // Runs for every user type; it parses userStr again, which is non-null here.
        final JSONObject userJson = JSONObject.parseObject(userStr);
        // The header text comes from the stored JSON right away, before any request returns.
        final String username = userJson.getString("username");
        final String userCnName = userJson.getString("userCnName");
        mTvtvAccountName.setText(username);
        mTvNiceName.setText(userCnName);
        final String headImg = userJson.getString("headImg");
        if (headImg != null && !headImg.equals("")) {
            // The random "?s=" query makes each load's URL unique. Because Glide keys its caches
            // by URL, it never returns an older avatar stored for the same path.
            Glide.with(getProxyActivity())
                    .load(ApiConfig.ApiHostImg + headImg + "?s=" + Math.random())
                    .apply(RECYCLER_OPTIONS)
                    .into(mImgsUserAvatar);
        }
        JSONObject objtemp = new JSONObject();
        // user/toEdit is keyed by the numeric user id. When the response's "model" has a non-empty
        // headImg, it replaces the avatar drawn from the stored JSON, so a change made on the
        // server shows up even if the stored data is older.
        objtemp.put("userId", userJson.getInteger("id").intValue());
        restClient = HttpUtil
                .http("user/toEdit", objtemp.toJSONString(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null && !response.equals("")) {
                            JSONObject json = JSONObject.parseObject(response).getJSONObject("model");
                            final String headImg1 = json.getString("headImg");
                            if (headImg1 != null && !headImg1.equals("")) {
                                Glide.with(getProxyActivity())
                                        .load(ApiConfig.ApiHostImg + headImg1 + "?s=" + Math.random())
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


    /**
     * The callback is registered under CallbackType.ON_CROP before startCameraWithCheck is called,
     * so it is already in place when a Uri is delivered for that type. The file at the Uri's path
     * is turned into a base64 string and sent to user/changeHeadImg as a JPEG data URI. Only after
     * success is the local image shown in the avatar view; on failure a toast appears and the old
     * avatar stays.
     */
    @OnClick(R2.id.ll_herdimg)
    void onClickUserAvatar() {
        CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
            @Override
            public void executeCallback(final Uri args) {
                LatteLogger.d("cd", args);
                final JSONObject objtemp = new JSONObject();
                final String img = FileUtil.GetImageStrFromPath(args.getPath());
                objtemp.put("imgContent", "data:image/jpeg;base64," + img);
                restClient = HttpUtil
                        .http("user/changeHeadImg", objtemp.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // Loads the local Uri rather than a server path, so the new avatar
                                // appears without another request.
                                Glide.with(getContext())
                                        .load(args)
                                        .apply(RECYCLER_OPTIONS)
                                        .into(mImgsUserAvatar);
                            }
                        }, new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                Toast.makeText(getContext(), "图像上传失败", Toast.LENGTH_SHORT).show();
                                LatteLogger.e("cd", "code=" + code + msg);
                            }
                        }, getContext());
                restClient.post();
            }
        });
        startCameraWithCheck();
    }

    /**
     * Both coordinates must be non-null and non-empty, while the address is passed as it is and
     * may be null. A tap before customer/getCustomerInfo has succeeded does nothing.
     */
    @OnClick(R2.id.tv_qdsnameadd)
    void gotoQdsnameaddStoreMapLocation() {
        if (servicelongitude != null && servicelongitude.length() > 0 && servicelatitude != null && servicelatitude.length() > 0) {
            final StoreAddressMapDelegate mapDelegate = StoreAddressMapDelegate.create(servicelongitude, servicelatitude, serviceaddress);
            getSupportDelegate().start(mapDelegate);
        }
    }

    /**
     * Reads the operating trio, which only the customer branch sets, so for installer types this
     * tap does nothing.
     */
    @OnClick(R2.id.operatingAddress)
    void gotoStoreMapLocation() {
        if (operatinglongitude != null && operatinglongitude.length() > 0 && operatinglatitude != null && operatinglatitude.length() > 0) {
            final StoreAddressMapDelegate mapDelegate = StoreAddressMapDelegate.create(operatinglongitude, operatinglatitude, operatingaddress);
            getSupportDelegate().start(mapDelegate);
        }
    }

    /**
     * The installer's operating address: uses the service coordinates the installer branch fills.
     */
    @OnClick(R2.id.intstaleroperatingAddress)
    void gotooperatingAddStoreMapLocation() {
        // Shares the service fields with gotoQdsnameaddStoreMapLocation, so once those fields are
        // filled, both links open the same place.
        if (servicelongitude != null && servicelongitude.length() > 0 && servicelatitude != null && servicelatitude.length() > 0) {
            final StoreAddressMapDelegate mapDelegate = StoreAddressMapDelegate.create(servicelongitude, servicelatitude, serviceaddress);
            getSupportDelegate().start(mapDelegate);
        }
    }
}
