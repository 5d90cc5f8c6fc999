/*
 * Collects a car owner's details, the vehicle's plate and details, and exactly three installation
 * photos, then uploads the photos and, once the server accepts them, opens InstallResultDelegate
 * with all the entered data as JSON. Each onResume starts a location fix and merges newly picked
 * images into the shared IntentConstants.installImgList, which the photo grid shows. The plate is
 * typed in a bottom dialog holding a WebView page that calls back into getCarPaiToJS. Confirm
 * builds the JSON and validates it, then uploadPhoto gathers the source files, compresses them on
 * a worker thread, and submit posts them as a multipart form. The shared
 * Constant.isClickConfirmBtn flag is cleared while a submission is running and set back to true by
 * every error toast, so one tap runs one attempt.
 */
package com.torlevik.wks_ec.main.install;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.blankj.utilcode.util.LogUtils;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.utils.CommonUtils;
import com.torlevik.wks_ec.utils.LGImgCompressor;
import com.nui.multiphotopicker.adapter.ImagePublishAdapter;
import com.nui.multiphotopicker.model.ImageItem;
import com.nui.multiphotopicker.util.IntentConstants;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.nui.multiphotopicker.view.ImageZoomActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

/**
 * Fragment screen whose layout comes from setLayout and whose views are bound through R2 ids; the
 * photo list it edits lives in the static IntentConstants.installImgList, so picker screens
 * outside this class can add to it.
 */
public class InstallCstmInfoDelegate extends LatteDelegate {

    private CommonUtils utils;

    @BindView(R2.id.tv_installBarcode)
    TextView mInstallBarcodeTv = null;
    @BindView(R2.id.edt_customerName)
    EditText mCustomerNameEdt = null;
    @BindView(R2.id.edt_customerPhone)
    EditText mCustomerPhoneEdt = null;
    @BindView(R2.id.tv_licensePlateNo)
    TextView mLicensePlateNo = null;

    @BindView(R2.id.edt_installCarBrand)
    EditText mCarBrand = null;
    @BindView(R2.id.edt_installCarSeries)
    EditText mCarSeries = null;
    @BindView(R2.id.edt_installCarModels)
    EditText mCarModels = null;
    @BindView(R2.id.edt_installCarBoneNo)
    EditText mCarBone = null;
    @BindView(R2.id.edt_installCarMotoNo)
    EditText mCarMoto = null;

    @BindView(R2.id.gv_installImgPicker)
    GridView installImgGv = null;

    @BindView(R2.id.scrollView)
    ScrollView scrollView = null;
    @BindView(R2.id.picNo2_tv)
    TextView picNo2Tv = null;
    @BindView(R2.id.picNo3_tv)
    TextView picNo3Tv = null;

    @BindView(R2.id.ck_female)
    CheckedTextView ck_famale = null;
    @BindView(R2.id.ck_male)
    CheckedTextView ck_male = null;
    @BindView(R2.id.ll_male)
    LinearLayout ll_male = null;
    @BindView(R2.id.ll_fmale)
    LinearLayout ll_fmale = null;

    /**
     * Shown by uploadPhoto before the worker thread starts; it is dismissed by mHandler on a
     * compression failure or by either upload callback.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Receives what=1 from compressPhoto on the worker thread and shows the failure on the main
     * thread; any other what value is ignored.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                mProgressDialog.dismiss();
                commonToast("选择的照片文件压缩失败，请重新选择图片上传！");
            }
        }
    };
    /**
     * Gender code sent as "sex": "0" for male and "1" for female; it starts at male and only the
     * two row click listeners change it.
     */
    private String sex = "0";//男
    @Override
    public Object setLayout() {
        return R.layout.delegate_install_cstm_info;
    }

    /**
     * Recreated on every onResume by initData; the listener writes the latest fix into the
     * coordinate fields below.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null;
    private AMapLocationClientOption mLocationOption = null;
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;
    /**
     * Set only by a fix with error code 0; checkInputInfo refuses to submit until it is true, and
     * the coordinates stay 0.0 until then.
     */
    private boolean isGetLocationSuccess = false;

    /**
     * Upload key taken from the "install_uuid" argument in onBindView; it is sent both as a form
     * field and inside the final JSON.
     */
    private String installUUID = "";
    /**
     * Read by onActivityResult, which adds an image only when this holds a non-empty path.
     */
    private String path = "";

    /**
     * The three source files for the upload, rebuilt by uploadPhoto on each attempt and read by
     * compressPhoto.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Compressed outputs in the same order as files; submit reads indices 0 to 2, and
     * deleteCompressedFile removes them after the upload.
     */
    private List<File> compressedFiles = new ArrayList<>();

    /**
     * Built on each confirm tap before validation and handed unchanged to InstallResultDelegate
     * after a successful upload.
     */
    private JSONObject finalJsonObject = null;


    /**
     * The plate-input dialog; kept as a field so getCarPaiToJS can close it when the page reports
     * a plate.
     */
    private AlertDialog alertDialog = null;
    /**
     * Called from the plate-input page through the "javaMethod" bridge, off the UI thread, so the
     * plate is set on the UI thread. The dialog is closed first in every case. The string
     * "undefined" means nothing was entered, so the current plate is kept.
     */
    @JavascriptInterface
    public void getCarPaiToJS(final String car_pai) {
        if (alertDialog  != null){
            alertDialog.dismiss();
        }
        if (replaceBlank(car_pai).equals("undefined")){
            return;
        }
        final TextView plateView = mLicensePlateNo;
        plateView.post(new Runnable() {
            @Override
            public void run() {
                plateView.setText(replaceBlank(car_pai));
            }
        });
    }

    /**
     * Returns an empty string for null, else the input with all whitespace removed, e.g. "AB
     * 123\n" becomes "AB123"; getCarPaiToJS needs this before comparing against "undefined".
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // The \s* branch already matches tabs and line breaks, so every run of whitespace
            // anywhere in the string is removed.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Each tap builds a new dialog and WebView and loads the standard plate page; the checkbox
        // switches to the alternate page.
        mLicensePlateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view is set on the window after show(), so the custom layout
                // replaces the alert's own views.
                alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                if (window != null){

                    window.setContentView(R.layout.delegate_input_html);
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // Assigning flags instead of adding to them leaves FLAG_DIM_BEHIND as the only
                    // window flag, and dimAmount 0.5 gives the backdrop half darkness.
                    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    params.dimAmount = 0.5f;
                    window.setAttributes(params);
                    final WebView webView = (WebView) window.findViewById(R.id.web_container);
                    final CheckBox checkBox = (CheckBox)window.findViewById(R.id.ck_btn);
                    // Checked loads xin_car_number.html and unchecked loads car_number.html; each
                    // switch reloads the page, so any partly typed plate is lost.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                webView.loadUrl("file:///android_asset/xin_car_number.html");
                            }else {
                                webView.loadUrl("file:///android_asset/car_number.html");

                            }
                        }
                    });
                    TextView confirm_btn = (TextView) window.findViewById(R.id.finish);
                    confirm_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs the page's callJS function; per the bridge method's javadoc the
                            // page then reports the plate through getCarPaiToJS.
                            webView.loadUrl("javascript:callJS()");
                        }
                    });
                    WebSettings settings = webView.getSettings();
                    // The name "javaMethod" is what the page scripts use to reach this object;
                    // JavaScript must be enabled for the call to run.
                    webView.addJavascriptInterface(InstallCstmInfoDelegate.this,"javaMethod");
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setBuiltInZoomControls(false);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                    settings.setDomStorageEnabled(true);
                    settings.setGeolocationEnabled(true);
                    // Returning true after loading the URL ourselves keeps every link inside this
                    // WebView.
                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    webView.loadUrl("file:///android_asset/car_number.html");
                }
            }
        });
        // Both gender rows flip the current choice: from "0" this sets "1" and checks the female
        // box, from "1" it sets "0" and checks the male box.
        ll_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sex.equals("0")) {
                    ck_male.setChecked(false);
                    ck_famale.setChecked(true);
                    sex = "1";//女
                }else {
                    ck_male.setChecked(true);
                    ck_famale.setChecked(false);
                    sex = "0";//男
                }
            }
        });
        // Same flip as the male row with the branches swapped, so a tap here also moves from "1"
        // to "0" or from "0" to "1".
        ll_fmale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sex.equals("1")) {
                    ck_male.setChecked(true);
                    ck_famale.setChecked(false);
                    sex = "0";//男
                }else {
                    ck_male.setChecked(false);
                    ck_famale.setChecked(true);
                    sex = "1";// 女
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for fine location early so the fix started in onResume can succeed before the user
        // taps confirm.
        selfCheckPermission();
        // Allows confirm on a fresh screen, since the static flag may still be false from an
        // earlier upload.
        Constant.isClickConfirmBtn = true;

        utils = new CommonUtils(getSupportDelegate());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // Requires an "install_uuid" argument; if it is missing, toString is called on null and
        // throws.
        installUUID = getArguments().get("install_uuid").toString();

        // Shows the barcode held in the shared Constant.installBcd with its label prefix.
        mInstallBarcodeTv.setText("电子二维码：" + Constant.installBcd);

        // A global INPUT_UUMBER callback writes the plate text directly, a second way besides the
        // WebView bridge.
        CallbackManager.getInstance()
                .addCallback(CallbackType.INPUT_UUMBER, new IGlobalCallback<String>() {
                    @Override
                    public void executeCallback(@Nullable String args) {
                        mLicensePlateNo.setText(args);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so images added on the picker, zoom or camera screens are merged
        // in when the user comes back.
        initData();

        initView();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the soft keyboard whenever the screen stops, e.g. when a picker activity covers
        // it.
        utils.hideKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The shared image list is cleared only while the flag is true, i.e. no submission left it
        // false.
        if (Constant.isClickConfirmBtn) {
            IntentConstants.installImgList.clear();
        }

        if (mLocationClient != null) {
            mLocationClient = null;
        }

        // Pops back through InstallBcdInfoDelegate inclusively, so leaving this screen also
        // removes the barcode step beneath it. Queued, not immediate: this runs inside the pop
        // that destroys this screen, and a nested immediate pop throws.
        getActivity().getSupportFragmentManager().popBackStack(InstallBcdInfoDelegate.class.getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Returns 0 for a null list; initView uses it to tell the add cell from image cells.
     */
    private int getDataSize() {
        return IntentConstants.installImgList == null ? 0 : IntentConstants.installImgList.size();
    }

    /**
     * The origin tag tells the album picker which caller opened it; the popup adds the remaining
     * capacity before starting it.
     */
    private Intent getPhotoIntent() {
        Intent intent = new Intent(getActivity(), ImageBucketChooseActivity.class);
        intent.putExtra("from_which_activity", "WKSMainActivity");
        return intent;
    }

    private void initData() {
        // A new client is made on each resume and the previous one is not stopped here.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 is success; other codes only log, so isGetLocationSuccess keeps
                    // its earlier value.
                    if (amapLocation.getErrorCode() == 0) {
                        isGetLocationSuccess = true;
                        mLongitude = amapLocation.getLongitude();
                        mLatitude = amapLocation.getLatitude();
                    } else {
                        Log.e("ttt", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Asks for the most recent fix; the HTTP timeout below is 20000 ms, i.e. 20 seconds.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        // Moves images selected since the last resume from the shared selection map into
        // installImgList and empties the map so they are not added twice.
        List<ImageItem> tmpImgList = new ArrayList<ImageItem>(IntentConstants.selectedImgsForWKS.values());
        if (tmpImgList != null) {
            IntentConstants.installImgList.addAll(tmpImgList);
            tmpImgList.clear();
            IntentConstants.selectedImgsForWKS.clear();
        }
        //当安装时图片为零时,设置2 3 序号不显示
        if (IntentConstants.installImgList.size() == 0) {
            picNo2Tv.setVisibility(View.INVISIBLE);
            picNo3Tv.setVisibility(View.INVISIBLE);
        } else if (IntentConstants.installImgList.size() == 1) {
            picNo2Tv.setVisibility(View.VISIBLE);
            picNo3Tv.setVisibility(View.INVISIBLE);
        } else if (IntentConstants.installImgList.size() == 2) {
            picNo2Tv.setVisibility(View.VISIBLE);
            picNo3Tv.setVisibility(View.VISIBLE);
        } else if (IntentConstants.installImgList.size() == 3) {
            // With all three images present the page scrolls to the bottom so the confirm button
            // is in view.
            scrollView.fullScroll(View.FOCUS_DOWN);              //移动到底部
            picNo2Tv.setVisibility(View.VISIBLE);
            picNo3Tv.setVisibility(View.VISIBLE);
        }


    }

    private void initView() {
        installImgGv.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉GridView中item选中时的虚线
        // The adapter wraps the shared list itself, so changes made elsewhere appear after the
        // next onResume rebuild.
        final ImagePublishAdapter adapter = new ImagePublishAdapter(getActivity(), IntentConstants.installImgList);
        installImgGv.setAdapter(adapter);
        installImgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View arg1, int position, long id) {
                // A tap at position equal to the image count, one past the last image, hides the
                // keyboard and opens the camera or album popup.
                if (position == getDataSize()) {
                    utils.hideKeyBoard();
                    new PopupWindows(getActivity(), installImgGv, getPhotoIntent());
                } else {
                    // Any other cell opens the zoom screen with the full list and the tapped
                    // index, tagged with the install origin.
                    Intent intent = new Intent(getActivity(), ImageZoomActivity.class);
                    intent.putExtra("from_which_activity", "WKSMainActivity_install");
                    intent.putExtra("image_list", (Serializable) IntentConstants.installImgList);
                    intent.putExtra("current_img_position", position);
                    startActivity(intent);
                }
            }

        });

        // Puts focus on the owner name field each time the view is rebuilt.
        mCustomerNameEdt.setFocusable(true);
        mCustomerNameEdt.setFocusableInTouchMode(true);
        mCustomerNameEdt.requestFocus();
    }

    @OnClick(R2.id.tv_toolbar_back)
    void clickBack() {
        // Pops at once through InstallBcdInfoDelegate, inclusive, so back skips the barcode step
        // as well.
        utils.hideKeyBoard();
        getActivity().getSupportFragmentManager().popBackStackImmediate(InstallBcdInfoDelegate.class.getName(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @OnClick(R2.id.confirm_btn)
    void clickConfirm() {
        // Reentry guard: the flag drops to false at once and is only set back to true by an error
        // toast, so repeated taps during validation or upload do nothing.
        if (Constant.isClickConfirmBtn) {
            Constant.isClickConfirmBtn = false;
            utils.hideKeyBoard();

            // Customer id comes from the stored user-info JSON's "id" field; submit reads it again
            // for the form.
            int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
            String customerName = mCustomerNameEdt.getText().toString().trim();
            String customerPhone = mCustomerPhoneEdt.getText().toString().trim();
            String carNumber = mLicensePlateNo.getText().toString().trim();
            String carBrand = mCarBrand.getText().toString().trim();
            String carSeries = mCarSeries.getText().toString().trim();
            String carModels = mCarModels.getText().toString().trim();
            String carBone = mCarBone.getText().toString().trim();
            String carMoto = mCarMoto.getText().toString().trim();

            // The JSON is built before validation, so it always holds the latest input, including
            // the coordinates and the gender code.
            finalJsonObject = new JSONObject();
            finalJsonObject.put("UUID", installUUID);
            finalJsonObject.put("custId", custId);
            finalJsonObject.put("ownerName", customerName);
            finalJsonObject.put("ownerPhone", customerPhone);
            finalJsonObject.put("carNumber", carNumber);
            // The brand goes under the key "carBanner"; the receiving screen reads this exact key
            // set.
            finalJsonObject.put("carBanner", carBrand);
            finalJsonObject.put("carSeries", carSeries);
            finalJsonObject.put("carModels", carModels);
            finalJsonObject.put("carBoneNo", carBone);
            finalJsonObject.put("carMotoNo", carMoto);
            finalJsonObject.put("longitude", mLongitude);
            finalJsonObject.put("latitude", mLatitude);
            finalJsonObject.put("sex", sex);

            // Upload starts only if the fields pass and exactly three images exist; a failed check
            // has already shown a toast and set the flag back.
            if (checkInputInfo(customerName, customerPhone, carNumber, carBrand, carSeries) && checkImgListSize()) {
                uploadPhoto();

            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with its own toast: location, name,
     * phone presence, phone length, brand, series.
     */
    private boolean checkInputInfo(String customerName, String mobileNo, String carNumber, String carBrand, String carSeries) {
        if (!isGetLocationSuccess) {
            commonToast("定位失败，请确认权限是否已开启!");
            return false;
        }
        if (customerName == null || customerName.equals("")) {
            commonToast("请输入车主姓名");
            return false;
        }
        if (mobileNo == null || mobileNo.equals("")) {
            commonToast("请输入车主电话");
            return false;
        }
        // Only the length is checked, e.g. "1381234567" (10 characters) fails here while any 11
        // characters pass.
        if (mobileNo != null && mobileNo.length() != 11){
            commonToast("请输入正确的11位数字电话号码");
            return false;
        }
        if (carBrand == null || carBrand.equals("")) {
            commonToast("请输入汽车品牌");
            return false;
        }
        if (carSeries == null || carSeries.equals("")) {
            commonToast("请输入汽车车系");
            return false;
        }

        return true;
    }

    private boolean isMobileNo(String mobiles) {
        Pattern p = Pattern.compile("[1][34578]\\d{9}");
        Matcher m = p.matcher(mobiles);
        if (m.matches()) {
            return true;
        } else {
            commonToast("请输入正确的手机号码");
            return false;
        }
    }

    /**
     * Passes only at exactly three images; with two, the toast asks for three and the flag goes
     * back to true through commonToast.
     */
    private boolean checkImgListSize() {
        if (IntentConstants.installImgList != null) {
            if (IntentConstants.installImgList.size() == 3) {
                return true;
            } else {
                commonToast("请添加3张图片");
                return false;
            }
        } else {
            // A null list fails without a toast, but the flag is still set back so confirm works
            // again.
            Constant.isClickConfirmBtn = true;
            return false;
        }

    }

    /**
     * Every toast shown here re-enables confirm, which ties user-visible errors to the retry
     * guard.
     */
    private void commonToast(String text) {
        Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
        Constant.isClickConfirmBtn = true;
    }

    private void selfCheckPermission() {
        // Runtime permission exists only from API 23; older devices hold it from install time.
        // Request code 1 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    commonToast("请打开GPS定位");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 最多选择3张图片的情况下，获取还可以选择的图片数量
     */
    private int getAvailableSize() {
        // Example: one image leaves 3 - 1 = 2 slots; four would give -1, clamped to 0.
        int availaleSize = 3 - IntentConstants.installImgList.size();
        if (availaleSize >= 0) {
            return availaleSize;
        } else {
            return 0;
        }
    }

    /**
     * Bottom sheet with camera, album and cancel buttons; it is shown as soon as it is
     * constructed.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent, final Intent intent) {
            View view = View
                    .inflate(mContext, com.torlevik.voxholderquery.R.layout.item_popupwindow, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    com.torlevik.voxholderquery.R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(com.torlevik.voxholderquery.R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    com.torlevik.voxholderquery.R.anim.push_bottom_in_2));
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = getActivity().getWindow()
                    .getAttributes();
            // Dims the whole activity to alpha 0.6 while the popup is open; the dismiss listener
            // restores 1.
            lp.alpha = 0.6f;
            getActivity().getWindow().setAttributes(lp);
            setFocusable(true);
            setOutsideTouchable(true);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow()
                            .getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });
            Button bt1 = (Button) view
                    .findViewById(com.torlevik.voxholderquery.R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(com.torlevik.voxholderquery.R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(com.torlevik.voxholderquery.R.id.item_popupwindows_cancel);
            // Camera starts the custom camera through takePhoto; the popup closes in each case.
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    takePhoto();
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Capacity is computed on each click, so the picker limits the selection to
                    // the slots still free out of three.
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
     * The shared imgPath and origin tag tell the camera screen where to save the photo and which
     * screen to return it to. The file name is the current time in milliseconds under /Torlevik/ on
     * external storage.
     */
    public void takePhoto() {
        IntentConstants.imgPath = Environment.getExternalStorageDirectory() + "/Torlevik/" + System.currentTimeMillis() + ".jpg";
        IntentConstants.fromDelegateToTakePhoto = "InstallCstmInfoDelegate";
        CameraUtil.takePreviewActivity(getActivity()); // 自定义相机拍照界面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (IntentConstants.installImgList.size() < 3) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (!TextUtils.isEmpty(path)) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.sourcePath = path;
                            IntentConstants.installImgList.add(imageItem);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves three source files, checks they are non-empty, then compresses and uploads on a
     * worker thread with a progress dialog over the screen.
     */
    private void uploadPhoto() {
        File file = getActivity().getFilesDir();
        files.clear();
        // Starts with three placeholders img0..img2 in internal storage so the list always holds
        // three entries.
        for (int i = 0; i < 3; i++) {                    //每次清空文件列表，否则新文件会追加到之前的文件列表后面
            files.add(new File(file, "img" + i));
            try {
                files.get(i).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each image shifts one placeholder off the front and appends its source file; with three
        // images, files ends as the three sources in list order.
        for (int i=0; i < IntentConstants.installImgList.size(); i++) {
            files.remove(0);
            try {
                // A null source path stops the upload with a 1-based index, e.g. the first image
                // reports 1.
                if (IntentConstants.installImgList.get(i).sourcePath == null){
                    toastPicNotExist(i + 1);
                    return;
                }
                files.add(new File(IntentConstants.installImgList.get(i).sourcePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // File.length() returns 0 for missing files, so a deleted source is caught here before any
        // work begins.
        for(int i=0;i<files.size();i++){
            if(files.get(i).length()==0){
                toastPicNotExist(i + 1);
                return;
            }
        }
        // The dialog cannot be cancelled by the user; only mHandler or the upload callbacks
        // dismiss it.
        mProgressDialog = ProgressDialog.show(getActivity(), "", "图片上传中...", true, false);

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressPhoto();
                    // Compression drops failures, so a size equal to files means all three
                    // succeeded and submit can read indices 0 to 2.
                    if (compressedFiles.size() == files.size()) {
                        submit();
                    }
                }
            }).start();
        }catch (Exception e){}


    }

    /**
     * Like commonToast, this sets the flag back so the user can fix the image and tap confirm
     * again.
     */
    private void toastPicNotExist(int index) {
        Toast.makeText(getActivity(), "第" + index + "张图不存在，请重新添加!", Toast.LENGTH_SHORT).show();
        Constant.isClickConfirmBtn = true;
    }

    /**
     * Keeps only entries whose compressed output exists and is non-empty. A failure posts what=1
     * to mHandler so the toast is shown on the main thread. submit() reads indices 0, 1 and 2, so
     * it runs only when all three have succeeded.
     */
    private void compressPhoto(){
        compressedFiles.clear();
        for (int i = 0; i < files.size(); i++) {
            try {
                String compressedFilePath = LGImgCompressor.getInstance(getContext()).compressImage(files.get(i).getPath(), 1280, 720, 1024);
                File file = new File(compressedFilePath);
                if (file.exists() && file.length() > 0){
                    LogUtils.i("file.length():"+ file.length()+file.getPath());
                    compressedFiles.add(file);
                }else {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            }catch (Exception e){
                LogUtils.i("Exception:"+e);
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }

        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 next to the original, e.g. /a/b.jpg becomes
     * /a/b_VOX.jpg.
     */
    private File convertBitmapToFile(Bitmap bitmap, String filePath) {
        // Both substrings need a "." in the path; the suffix keeps the dot, so the extension is
        // carried over unchanged.
        String fileSuffix = filePath.substring(filePath.lastIndexOf("."));                  //原图片文件后缀
        String compressedFilePath = filePath.substring(0, filePath.lastIndexOf("."))+
                "_VOX" + fileSuffix;                                              //加上Vox标识，方便后面删除临时压缩文件
        File file = new File(compressedFilePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 判断图片大小是否超过16M
     */
    private boolean isImageOverSize() {
        // Sums the sizes in megabytes, e.g. three 6 MB files give 18 > 16 and fail with a toast
        // that also sets the flag back.
        float size = 0.0f;
        for (int i = 0; i < files.size(); i++) {
            size += files.get(i).length() / (1024f) / (1024f);
        }
        if (size > 16) {
            commonToast("图片太大了，请重试！");
            return true;
        }
        return false;
    }

    /**
     * Sends each compressed file in its own form field, picture1 to picture3, keyed by file name,
     * together with the UUID and customer id.
     */
    private void submit() {
        Map<String, File> files1 = new HashMap<>();
        files1.put(compressedFiles.get(0).getName(), compressedFiles.get(0));
        Map<String, File> files2 = new HashMap<>();
        files2.put(compressedFiles.get(1).getName(), compressedFiles.get(1));
        Map<String, File> files3 = new HashMap<>();
        files3.put(compressedFiles.get(2).getName(), compressedFiles.get(2));

        // Reads the customer id again from stored user info rather than from finalJsonObject.
        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        Log.d("ttt", "submit(), UUID = " + installUUID + ", custId = " + custId);
        Map<String, String> params = new HashMap<>();
        params.put("UUID", installUUID);
        params.put("custId", custId + "");

        PostFormBuilder builder = OkHttpUtils.post();

        // Posts the multipart form to ApiHost + "installRecord/uploadPic"; both callbacks dismiss
        // the progress dialog and delete the compressed files.
        builder.files("picture1", files1)
                .files("picture2", files2)
                .files("picture3", files3)
                .url(ApiConfig.ApiHost + "installRecord/uploadPic")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("ttt", "onError(), call = " + call.request().toString() + ", id  = " + id);
                        mProgressDialog.dismiss();
                        deleteCompressedFile();
                        commonToast("图片上传失败，请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("ttt", "onResponse(), response = " + response);
                        mProgressDialog.dismiss();
                        InstRtnExchgeInfo rtnCollarDldata = JSON.parseObject(response.toString(), InstRtnExchgeInfo.class);
                        // A token of 1 counts as success and leads to the result screen; any other
                        // value shows the failure toast, which re-enables confirm.
                        if (rtnCollarDldata.getToken() == 1) {
                            deleteCompressedFile();
                            confirmInstall();
                        } else {
                            deleteCompressedFile();
                            commonToast("图片上传失败，请重试！");
                        }

                    }
                });
    }

    /**
     * Passes the JSON built at confirm time as the "install_json" string argument and opens the
     * result screen through startScanWithCheck.
     */
    private void confirmInstall() {

        InstallResultDelegate delegate = new InstallResultDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("install_json", finalJsonObject.toString());
        delegate.setArguments(bundle);

        startScanWithCheck(this, delegate);
    }

    /**
     * On a background thread, deletes only the files in compressedFiles whose absolute path
     * contains "_VOX", the marker convertBitmapToFile adds, and leaves any others in place.
     */
    private void deleteCompressedFile() {
        try {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (File file : compressedFiles) {
                    if (file.getAbsolutePath().contains("_VOX") && file.exists()) {
                        file.delete();
                    }
                }
            }
        }).start();
        }catch (Exception e){}
    }
}
