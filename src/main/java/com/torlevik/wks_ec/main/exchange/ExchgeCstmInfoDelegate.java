/*
 * Runs the customer-details step of a product exchange. The screen loads any details already on
 * file for the old barcode, lets the user edit the owner, car and plate fields, and requires
 * exactly three photos before it submits. An AMap location client started in onCreate supplies the
 * coordinates, and confirm is refused until a fix has arrived. On confirm the code builds the JSON
 * record and checks the inputs and photos; a background thread then compresses the photos and
 * posts them as multipart, and the record goes to the result page only after the server accepts
 * them. The photo list lives in the shared IntentConstants.exchangeImgList, and
 * Constant.isClickConfirmBtn guards against a second confirm until a toast helper sets it back to
 * true.
 */
package com.torlevik.wks_ec.main.exchange;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.utils.CommonUtils;
import com.nui.multiphotopicker.adapter.ImagePublishAdapter;
import com.nui.multiphotopicker.model.ImageItem;
import com.nui.multiphotopicker.util.IntentConstants;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.nui.multiphotopicker.view.ImageZoomActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.cyrorel.customercamera.CameraUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class ExchgeCstmInfoDelegate extends LatteDelegate {

    @BindView(R2.id.tv_exchge_new_bcd)
    TextView mExchgeNewBcdTv = null;

    @BindView(R2.id.et_customer_name)
    EditText mCustomerNameEdt = null;

    @BindView(R2.id.et_customer_phone_number)
    EditText mCustomerPhoneEdt = null;

    @BindView(R2.id.tv_licenseplate_no)
    TextView mLicensePlateNo = null;

    @BindView(R2.id.et_car_brand)
    EditText mCarBrand = null;

    @BindView(R2.id.et_car_series)
    EditText mCarSeries = null;

    @BindView(R2.id.et_car_model)
    EditText mCarModels = null;

    @BindView(R2.id.et_car_bone_no)
    EditText mCarBone = null;

    @BindView(R2.id.et_car_moto_no)
    EditText mCarMoto = null;

    @BindView(R2.id.gv_exchge)
    GridView exchgeImgGv = null;

    @BindView(R2.id.exchge_cstm_info_scrollview)
    ScrollView scrollView = null;

    @BindView(R2.id.exchange_tv_picNo2)
    TextView picNo2Tv = null;

    @BindView(R2.id.exchange_tv_picNo3)
    TextView picNo3Tv = null;

    /**
     * Created in uploadPhoto just before the background thread starts, and dismissed in both
     * upload callbacks.
     */
    private ProgressDialog mProgressDialog;
    private CommonUtils utils;

    /**
     * Created and started in onCreate; its listener fills the coordinate fields below.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Stays 0 until the first successful fix, so confirm checks isGetLocationSuccess rather than
     * these values.
     */
    private double mLongitude = 0;
    private double mLatitude = 0;
    /**
     * Set to true on the first fix with error code 0 and never set back, so one success unlocks
     * confirm for the life of the screen.
     */
    private boolean isGetLocationSuccess = false;

    /**
     * Read only by onActivityResult, which adds a photo only when this is non-empty.
     */
    private String path = "";

    /**
     * Built on each confirm before validation, then passed to the result page once the photos are
     * uploaded.
     */
    private JSONObject finalJsonObject = null;

    /**
     * After uploadPhoto runs, holds the three source image files in list order; compressPhoto and
     * isImageOverSize read it.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Filled by compressPhoto in the same order as files; submit reads indexes 0 to 2, so it must
     * hold at least three entries.
     */
    private List<File> compressedFiles = new ArrayList<>();

    private AlertDialog alertDialog = null;

    @BindView(R2.id.item_exchge_cstm_info_femail_ck)
    CheckedTextView ck_famale = null;

    @BindView(R2.id.item_exchge_cstm_info_male_ck)
    CheckedTextView ck_male = null;

    /**
     * Only "0" or "1" is ever stored; it is sent as the "sex" field of the confirm record.
     */
    private String sex = "0";//1.女 0.男

    @Override
    public Object setLayout() {
        return R.layout.delegate_exchge_cstm_info;
    }

    /**
     * Reached from the plate page through the bridge registered as javaMethod. It closes the plate
     * dialog and drops the value "undefined" once whitespace is stripped, so an empty page result
     * leaves the plate unchanged.
     */
    @JavascriptInterface
    public void getCarPaiToJS(final String time) {
        if (alertDialog!=null){alertDialog.dismiss();}
        String carPai = replaceBlank(time);
        if (carPai.equals("undefined")){return;}
        // The bridge calls in off the UI thread, so the plate is set on the UI thread.
        final TextView plateView = mLicensePlateNo;
        plateView.post(new Runnable() {
            @Override
            public void run() {
                plateView.setText(replaceBlank(time));
            }
        });
    }

    /**
     * 去掉空字符
     * \s 空白处
     */
    public String replaceBlank(String str) {
        // Null input yields the empty string instead of throwing.
        String dest = "";
        if (str != null) {
            // The \s* branch matches every whitespace run, so all spaces, tabs and line breaks are
            // removed; for example "AB 123\n" becomes "AB123".
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // A tap on the plate opens a bottom panel that hosts a local HTML plate keyboard instead
        // of the soft keyboard.
        mLicensePlateNo.setOnClickListener(new View.OnClickListener() {
            AlertDialog.Builder ab;
            @Override
            public void onClick(View v) {
                ab = new AlertDialog.Builder(getContext());
                //开始使用自定义dialog
                alertDialog = ab
                        .create();
                // show() must come before the window setup below; the content view and attributes
                // are applied to the window the dialog has already created.
                alertDialog.show();

                Window window = alertDialog.getWindow();

                if(window != null) {
                    window.setContentView(R.layout.delegate_input_html);
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND
                    // alone, and dimAmount 0.5 darkens the screen behind to half.
                    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    lp.dimAmount = 0.5f;
                    window.setAttributes(lp);

                    final WebView webView = (WebView) window.findViewById(R.id.web_container);
                    CheckBox ck = (CheckBox) window.findViewById(R.id.ck_btn);
                    ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The checkbox switches between two asset pages; unchecking it reloads
                            // the same page that opens first.
                            if (isChecked) {
                            webView.loadUrl("file:///android_asset/xin_car_number.html");
                            }else {
                            webView.loadUrl("file:///android_asset/car_number.html");
                            }
                        }

                    });
                    TextView btn = (TextView) window.findViewById(R.id.finish);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs the page's callJS function; getCarPaiToJS is the one method
                            // annotated for the bridge, so it is the only method the page can
                            // reach on this delegate.
                            webView.loadUrl("javascript:callJS()");
                        }
                    });

                    WebSettings wstting = webView.getSettings();

                    // Every method of this delegate that carries @JavascriptInterface becomes
                    // callable from the page under the name javaMethod.
                    webView.addJavascriptInterface(ExchgeCstmInfoDelegate.this,"javaMethod");

                    wstting.setJavaScriptEnabled(true);// 设置支持JavaScript
                    wstting.setAllowFileAccess(true);// 设置可访问文件
                    wstting.setBuiltInZoomControls(false);// 设置不支持缩放
                    wstting.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
                    wstting.setDomStorageEnabled(true);// 设置可用DOM存储
                    wstting.setGeolocationEnabled(true);// 设置定位
                    // Returning true after loading the URL in the same view keeps any navigation
                    // inside the panel instead of handing it to an external browser.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    // Loaded last, so JavaScript, the bridge and the client are already set up
                    // when the first page runs.
                    webView.loadUrl("file:///android_asset/car_number.html");

                }
            }
        });

        // Each tap on either box flips the selection, so tapping the box that is already checked
        // moves the choice to the other sex; the two boxes always show opposite states.
        ck_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sex.equals("0")) {
                    ck_male.setChecked(false);
                    ck_famale.setChecked(true);
                    sex = "1";
                } else {
                    ck_male.setChecked(true);
                    ck_famale.setChecked(false);
                    sex = "0";
                }
            }
        });

        ck_famale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sex.equals("1")) {
                    ck_male.setChecked(true);
                    ck_famale.setChecked(false);
                    sex = "0";
                } else {
                    ck_male.setChecked(false);
                    ck_famale.setChecked(true);
                    sex = "1";
                }

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for fine location on API 23 and above before the client starts; the grant result
        // arrives in onRequestPermissionsResult with request code 1.
        selfCheckPermission();

        // Resets the shared confirm guard, which an earlier screen may have left false after its
        // upload.
        Constant.isClickConfirmBtn = true;
        utils = new CommonUtils(getSupportDelegate());

        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // Error code 0 marks a usable fix; any other code leaves the previous
                    // coordinates and flag as they were.
                    if (location.getErrorCode() == 0) {

                        isGetLocationSuccess = true;
                        //可在其中解析amapLocation获取相应内容。
                        mLongitude = location.getLongitude();
                        mLatitude = location.getLatitude();

                    } else {
                        //定位失败
        Log.e("ttt", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                }
            }
        };

        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // This call runs after the one above, so the client ends up with the Battery_Saving mode.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置获取最近一次的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // Network timeout for a location request, in milliseconds (20 seconds).
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {


        mExchgeNewBcdTv.setText(Constant.exchgeNewBcd);

        // Fetches the customer details already stored for the old barcode and fills the form when
        // they arrive.
        checkOldBcdCstmInfo();

        // Any sender of the INPUT_UUMBER callback can set the plate text directly, alongside the
        // web panel.
        CallbackManager.getInstance().addCallback(CallbackType.INPUT_UUMBER, new IGlobalCallback<String>() {
            @Override
            public void executeCallback(@Nullable String args) {

                mLicensePlateNo.setText(args);
            }
        });
    }

    private void checkOldBcdCstmInfo() {
        // custId is the "id" of the stored user-info JSON; a missing id fails when the Integer is
        // unboxed. The same lookup appears in clickConfirm and submit.
        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        JSONObject object = new JSONObject();
        object.put("custId", custId);
        object.put("prodBarcode", Constant.exchgeOldBcd);

        HttpUtil.http("exchange/queryInstall",
                object.toString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("ttt", "onSuccess(), response = " + response);
                        // Only the success path changes the form; errors are just logged, and the
                        // fields stay empty for manual entry.
                        refeshExchgeCstmInfo(response);
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.d("ttt", "onError(), code = " + code
                                + ", msg = " + msg);

                    }
                }, getContext()).post();
    }

    private void refeshExchgeCstmInfo(String response) {
        InstRtnExchgeInfo instRtnExchgeInfo = JSON.parseObject(response.toString(),
                InstRtnExchgeInfo.class);

        // A token of 1 means stored details were found; any other value leaves the form untouched.
        if (instRtnExchgeInfo.getToken() == 1) {
            mCustomerNameEdt.setText(instRtnExchgeInfo.getMap().getOwnerName());
            mCustomerPhoneEdt.setText(instRtnExchgeInfo.getMap().getOwnerPhone());
            mLicensePlateNo.setText(instRtnExchgeInfo.getMap().getCarNumber());
            mCarBrand.setText(instRtnExchgeInfo.getMap().getCarBanner());
            mCarSeries.setText(instRtnExchgeInfo.getMap().getCarSeries());
            mCarModels.setText(instRtnExchgeInfo.getMap().getCarModels());
            mCarBone.setText(instRtnExchgeInfo.getMap().getCarBoneNo());
            mCarMoto.setText(instRtnExchgeInfo.getMap().getCarMotoNo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // initData must run first: it merges newly picked images into the shared list before
        // initView builds the grid adapter over that list.
        initData();
        initView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the screen stops, so it does not stay open over the next page.
        utils.hideKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard is false while an upload is running and stays false after a successful one, so
        // in those cases the shared photo list is kept when this screen is destroyed.
        if (Constant.isClickConfirmBtn) {
            IntentConstants.exchangeImgList.clear();
        }

    }

    private void initData() {

        // Images picked in the gallery screen arrive in the selectedImgsForWKS map; each resume
        // moves them into exchangeImgList and empties the map, so the same pick is never added
        // twice.
        List<ImageItem> selectedImgsForWKSList =
                new ArrayList<>(IntentConstants.selectedImgsForWKS.values());

        if (selectedImgsForWKSList != null) {
            IntentConstants.exchangeImgList.addAll(selectedImgsForWKSList);
            selectedImgsForWKSList.clear();
            IntentConstants.selectedImgsForWKS.clear();
        }

        // The picNo labels follow the count: none for 0, the second for 1, and both for 2 or 3. At
        // 3 the view also scrolls to the bottom, and a count above 3 leaves the labels as they
        // were.
        if (IntentConstants.exchangeImgList.size() == 0) {
            picNo2Tv.setVisibility(View.INVISIBLE);
            picNo3Tv.setVisibility(View.INVISIBLE);
        } else if (IntentConstants.exchangeImgList.size() == 1) {
            picNo2Tv.setVisibility(View.VISIBLE);
            picNo3Tv.setVisibility(View.INVISIBLE);
        } else if (IntentConstants.exchangeImgList.size() == 2) {
            picNo2Tv.setVisibility(View.VISIBLE);
            picNo3Tv.setVisibility(View.VISIBLE);
        } else if (IntentConstants.exchangeImgList.size() == 3) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            picNo2Tv.setVisibility(View.VISIBLE);
            picNo3Tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {

        exchgeImgGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ImagePublishAdapter adapter = new ImagePublishAdapter(getActivity(), IntentConstants.exchangeImgList);
        exchgeImgGv.setAdapter(adapter);
        // Index getDataSize(), one past the last image, is treated as the add cell and opens the
        // camera/gallery popup; any lower index opens the zoom viewer at that image.
        exchgeImgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (position == getDataSize()) {
                    utils.hideKeyBoard();
                    new PopupWindows(getActivity(), exchgeImgGv, getPhotoIntent());
                } else {
                    Intent intent = new Intent(getActivity(), ImageZoomActivity.class);
                    intent.putExtra("from_which_activity", "WKSMainActivity_exchange");
                    // The whole shared list goes to the viewer as a Serializable extra, along with
                    // the tapped index and a tag that names this screen.
                    intent.putExtra("image_list", (Serializable) IntentConstants.exchangeImgList);
                    intent.putExtra("current_img_position", position);
                    startActivity(intent);
                }
            }
        });

        mCustomerNameEdt.setFocusable(true);
        mCustomerNameEdt.setFocusableInTouchMode(true);
        mCustomerNameEdt.requestFocus();
    }

    private int getDataSize() {
        return IntentConstants.exchangeImgList == null ? 0 : IntentConstants.exchangeImgList.size();
    }

    /**
     * The gallery intent is completed in PopupWindows, which adds the number of free slots before
     * starting it.
     */
    private Intent getPhotoIntent() {
        Intent intent = new Intent(getActivity(), ImageBucketChooseActivity.class);
        intent.putExtra("from_which_activity", "WKSMainActivity");
        return intent;
    }

    @OnClick(R2.id.exchge_cstm_info_btn_back)
    void clickBack() {
        utils.hideKeyBoard();
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.btn_confirm)
    void clickConfirm() {
        // Ignores confirm taps while an earlier confirm is still in progress; the guard is cleared
        // here and set back to true only by the toast helpers.
        if (!Constant.isClickConfirmBtn) {
            return;
        }

        Constant.isClickConfirmBtn = false;
        utils.hideKeyBoard();

        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        String customerName = mCustomerNameEdt.getText().toString().trim();
        String customerPhone = mCustomerPhoneEdt.getText().toString().trim();
        String licensePlate = mLicensePlateNo.getText().toString().trim();
        String carBrand = mCarBrand.getText().toString().trim();
        String carSeries = mCarSeries.getText().toString().trim();
        String carModels = mCarModels.getText().toString().trim();
        String carBone = mCarBone.getText().toString().trim();
        String carMoto = mCarMoto.getText().toString().trim();

        // The record is built before validation, so it is rebuilt on every attempt; the
        // coordinates are whatever the last fix left, or 0.
        finalJsonObject = new JSONObject();
        finalJsonObject.put("UUID", Constant.exchgeUUID);
        finalJsonObject.put("custId", custId);
        finalJsonObject.put("ownerName", customerName);
        finalJsonObject.put("ownerPhone", customerPhone);
        finalJsonObject.put("carNumber", licensePlate);
        finalJsonObject.put("carBanner", carBrand);
        finalJsonObject.put("carSeries", carSeries);
        finalJsonObject.put("carModels", carModels);
        finalJsonObject.put("carBoneNo", carBone);
        finalJsonObject.put("carMotoNo", carMoto);
        finalJsonObject.put("longitude", mLongitude);
        finalJsonObject.put("latitude", mLatitude);
        finalJsonObject.put("sex", sex);

        // Photos are checked only after the text fields pass, so the user sees one problem at a
        // time.
        if (checkInputInfo(customerName, customerPhone, licensePlate, carBrand, carSeries)
                && checkImgListSize()) {

            uploadPhoto();
        }
    }

    private boolean checkInputInfo(String customerName, String customerPhone, String licensePlate
            , String carBrand, String carSeries) {
        // The location fix is checked before any field. The first failing check shows its toast,
        // which also re-enables confirm, and returns false.
        if (!isGetLocationSuccess) {
            commonToast("定位失败，请确认权限是否已开启!");
            return false;
        } else if (customerName == null || customerName.equals("")) {
            commonToast("请输入车主姓名");
            return false;
        } else if (customerPhone == null || customerPhone.equals("")) {
            commonToast("请输入车主电话");
            return false;
        } else if (carBrand == null || carBrand.equals("")) {
            commonToast("请输入汽车品牌");
            return false;
        } else if (carSeries == null || carSeries.equals("")) {
            commonToast("请输入汽车车系");
            return false;
        } else {
            return true;
        }
    }

    private boolean isMobileNo(String phoneNumber) {

        // Matches an 11-digit number that starts with 1 and has 3, 4, 5, 7 or 8 as its second
        // digit, for example 13812345678.
        String phoneRegex = "[1][34578]\\d{9}";

        if (phoneNumber.matches(phoneRegex)) {
            return true;
        } else {
            commonToast("请输入正确的手机号码");
            return false;
        }
    }

    private boolean checkImgListSize() {
        if (IntentConstants.exchangeImgList != null) {
            // Exactly three images are required; two or four both fail with the toast.
            if (IntentConstants.exchangeImgList.size() == 3) {
                return true;
            }
            commonToast("请添加3张图片");
            return false;
        } else {
            // The null branch shows no toast, so it resets the guard itself.
            Constant.isClickConfirmBtn = true;
            return false;
        }
    }

    private void commonToast(String info) {
        Toast.makeText(_mActivity, info, Toast.LENGTH_SHORT).show();
        // Every caller reports a failure, so re-enabling confirm here lets the user correct the
        // input and tap again.
        Constant.isClickConfirmBtn = true;
    }

    private void selfCheckPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否具有权限
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // An empty result array counts as a denial as well.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限请求成功
            } else {
                //权限请求失败
                commonToast("请打开GPS定位");
            }

        }
    }

    private void uploadPhoto() {
        // Three empty placeholders named img0 to img2 are created in app storage first; each
        // shared image then pushes one placeholder out of the front of the list.
        File fileDir = getActivity().getFilesDir();

        files.clear();

        for (int i = 0; i < 3; i++) {
            files.add(new File(fileDir, "img" + i));
            try {
                //在文件系统中根据路径创建一个新的空文件
                files.get(i).createNewFile();
            } catch (IOException e ) {
                e.printStackTrace();
            }
        }

        // With three images every placeholder is replaced by a source file in list order. A null
        // sourcePath stops the upload with a 1-based index, so the second image gives "2".
        for (int i = 0; i < IntentConstants.exchangeImgList.size(); i++) {
            files.remove(0);

            try {
                if (IntentConstants.exchangeImgList.get(i).sourcePath == null) {
                    toastPicNotExist(i + 1);
                    return;
                }

                files.add(new File(IntentConstants.exchangeImgList.get(i).sourcePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // File.length() is 0 both for an empty file and for a path that does not exist, so this
        // catches images that were deleted after they were picked.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).length() == 0) {
                toastPicNotExist(i + 1);
                return;
            }
        }

        // Size is checked on the original files, before compression.
        if (isImageOverSize()) return;

        // The dialog cannot be cancelled by the user, so it stays until one of the upload
        // callbacks dismisses it.
        mProgressDialog = ProgressDialog.show(getActivity(), "", "图片上传中...", true, false);

        try {
            //在子线程中压缩并上传
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //压缩图片
                    compressPhoto();
                    //上传图片
                    submit();
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toastPicNotExist(int i) {
        Toast.makeText(getActivity(), "第" + i + "张图不存在，请重新添加!", Toast.LENGTH_SHORT).show();
        Constant.isClickConfirmBtn = true;
    }

    /**
     * Sizes are in MB, that is bytes / 1024 / 1024. Above 2.5 MB the image is decoded at one
     * quarter of its width and height; above 1.0 MB, at one half; otherwise the original file is
     * used as it is. For example, 3 MB goes to 4 and 1.5 MB goes to 2.
     */
    private void compressPhoto() {
        //建立bitmap的采样器
        BitmapFactory.Options options = new BitmapFactory.Options();
        //降低采样精度
        options.inSampleSize = 4;
        compressedFiles.clear();
        float rawFileSize;

        for (int i = 0; i < files.size(); i++) {
            rawFileSize = (float) files.get(i).length() / 1024 / 1024;
            if (rawFileSize > 2.5f) {
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(files.get(i).getAbsolutePath(), options);

                File file = convertBitmapToFile(bitmap, files.get(i).getAbsolutePath());
                compressedFiles.add(file);
            } else if (rawFileSize > 1.0f){
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(files.get(i).getAbsolutePath(), options);

                File file = convertBitmapToFile(bitmap, files.get(i).getAbsolutePath());
                compressedFiles.add(file);
            }else {
                compressedFiles.add(files.get(i));
            }
        }
    }

    /**
     * The path must contain a dot, which is used to insert the suffix before the extension; for
     * example "/x/a.jpg" is written to "/x/a_VOX.jpg" next to the original.
     */
    private File convertBitmapToFile(Bitmap bitmap, String absolutePath) {
        //传递的是绝对路径
        String suffix = absolutePath.substring(absolutePath.lastIndexOf("."));
        String s = absolutePath.substring(0, absolutePath.lastIndexOf(".")) + "_VOX" + suffix;
        File file = new File(s);
        try {
            //将文件写入本地
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

            //将bitmap以JPEG格式、100质量写入
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Sums the uncompressed sizes and rejects anything over 10 MB in total; for example 4 + 4 + 3
     * MB = 11 MB is refused and shows a toast.
     */
    private boolean isImageOverSize() {
        float totalFileSize = 0;
        for (int i = 0; i < files.size(); i++) {
            totalFileSize += (float) files.get(i).length() / 1024 / 1024;
        }

        if (totalFileSize > 10.0f) {
            commonToast("图片太大了，请重试！");
            return true;
        } else {
            return false;
        }
    }

    private void submit() {

        // Each photo goes in its own multipart part, picture1 to picture3, keyed by its file name.
        Map<String, File> fileMap1 = new HashMap<>();
        fileMap1.put(compressedFiles.get(0).getName(), compressedFiles.get(0));
        Map<String, File> fileMap2 = new HashMap<>();
        fileMap2.put(compressedFiles.get(1).getName(), compressedFiles.get(1));
        Map<String, File> fileMap3 = new HashMap<>();
        fileMap3.put(compressedFiles.get(2).getName(), compressedFiles.get(2));

        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        Log.d("ttt", "submit(), UUID = " + Constant.exchgeUUID + ", custId = " + custId);

        Map<String, String> params = new HashMap<>();
        params.put("UUID", Constant.exchgeUUID);
        params.put("custId", custId + "");

        // The record itself is not sent here; only UUID and custId go with the photos, and the
        // full record goes to the result page after success.
        OkHttpUtils.post()
                .files("picture1", fileMap1)
                .files("picture2", fileMap2)
                .files("picture3", fileMap3)
                .url(ApiConfig.ApiHost + "exchange/uploadPic")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("ttt", "onError(), call = " + call.request().toString()
                                + ", id  = " + i);
                        // Both callbacks dismiss the progress dialog and show a toast, and the
                        // toast re-enables confirm for a retry.
                        mProgressDialog.dismiss();
                        commonToast("图片上传失败，请重试！");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.d("ttt", "onResponse(), response = " + s);
                        mProgressDialog.dismiss();
                        InstRtnExchgeInfo instRtnExchgeInfo = JSON.parseObject(s.toString(),
                                InstRtnExchgeInfo.class);

                        // On a token of 1 the temporary files are removed and the flow moves on;
                        // the guard stays false, so this screen's confirm cannot submit again.
                        if (instRtnExchgeInfo.getToken() == 1) {
                            deleteCompressedFile();
                            confirmInstall();
                        } else {
                            commonToast("图片上传失败，请重试！");
                        }
                    }
                });
    }

    /**
     * The result page receives the record built at confirm time, as a JSON string under
     * "exchange_json".
     */
    private void confirmInstall() {
        ExchangeResultDelegate nextPage = new ExchangeResultDelegate();
        Bundle args = new Bundle();
        args.putString("exchange_json", finalJsonObject.toString());
        nextPage.setArguments(args);
        startScanWithCheck(this, nextPage);
    }

    private void deleteCompressedFile() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only files carrying the _VOX marker produced by convertBitmapToFile are
                    // deleted; originals passed through without compression are left alone.
                    for (File file : compressedFiles) {
                        if (file.getAbsolutePath().contains("_VOX") && file.exists()) {
                            file.delete();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * A bottom popup with three buttons: camera, gallery and cancel. While it is shown the whole
     * activity window is dimmed to 0.6 alpha, and the dismiss listener restores it.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context context, View parent, final Intent intent) {

            View view = View.inflate(context, R.layout.item_popupwindow, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_bottom_in_2));

            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.6f;
            getActivity().getWindow().setAttributes(lp);
            setFocusable(true);
            setOutsideTouchable(true);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    // 恢复窗口不透明
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    takePhoto();
                    dismiss();
                }
            });

            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tells the gallery screen how many free slots remain, so it cannot pick past
                    // the three-photo limit.
                    intent.putExtra("can_add_image_size", getAvailableSize());
                    startActivity(intent);
                    dismiss();
                }
            });

            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

    }

    /**
     * 本次最多可添加图片数量
     */
    private int getAvailableSize() {
        // Free photo slots out of three, never negative; for example 1 image gives 2, and 4 images
        // give 0.
        int availSize = 3 - IntentConstants.exchangeImgList.size();
        if (availSize >= 0) {
            return availSize;
        }
        return 0;
    }

    public void takePhoto() {
        // The capture target and the name of this screen are put into shared statics; the camera
        // flow reads them, and the captured image comes back through the same shared collections.
        IntentConstants.imgPath = Environment.getExternalStorageDirectory() + "/Torlevik/" + System.currentTimeMillis() + ".jpg";
        IntentConstants.fromDelegateToTakePhoto = "ExchgeCstmInfoDelegate";
        CameraUtil.takePreviewActivity(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 with fewer than three images; the item is added only when the result is
        // RESULT_OK and path is non-empty.
        if (requestCode == 0 && IntentConstants.exchangeImgList.size() < 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (!TextUtils.isEmpty(path)) {
                    ImageItem item = new ImageItem();
                    item.sourcePath = path;
                    IntentConstants.exchangeImgList.add(item);
                }
            }
        }
    }

}
