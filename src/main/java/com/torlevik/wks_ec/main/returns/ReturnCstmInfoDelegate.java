/*
 * Shows and edits the customer and vehicle details for a product being returned, then hands them
 * to the screen that submits the return. On binding it reads the return UUID from the arguments,
 * shows the barcode held in Constant.returnBcd and posts terminal/queryInstall, whose reply fills
 * the form when its token is 1. Tapping the plate field opens a bottom dialog with a WebView plate
 * keyboard, whose page answers through the "javaMethod" bridge into getCarPaiToJS. Confirm needs a
 * non-empty reason and Constant.isClickConfirmBtn set, asks the user to confirm, then clears that
 * flag and starts ReturnResultDelegate with the collected fields as JSON. Leaving this screen pops
 * the back stack down through ReturnBcdInfoDelegate.
 */
package com.torlevik.wks_ec.main.returns;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.torlevik.voxholderquery.MyEditText;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.bean.InstRtnExchgeInfo;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.utils.CommonUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReturnCstmInfoDelegate extends LatteDelegate {

    @BindView(R2.id.tv_return_barcode)
    TextView mReturnBarcodeTv = null;

    @BindView(R2.id.edt_customer_name)
    EditText mCustomerNameEdt = null;
    @BindView(R2.id.edt_customer_phone)
    EditText mCustomerPhoneEdt = null;
    @BindView(R2.id.tv_return_license_plate_number)
    TextView mLicensePlateNo = null;
    @BindView(R2.id.edt_car_brand)
    EditText mCarBrand = null;
    @BindView(R2.id.edt_car_series)
    EditText mCarSeries = null;
    @BindView(R2.id.edt_car_models)
    EditText mCarModels = null;
    @BindView(R2.id.edt_car_bone)
    EditText mCarBone = null;

    @BindView(R2.id.edt_car_moto)
    EditText mCarMoto = null;
    /**
     * Together with sex these act as one choice: each click handler below sets one of them checked
     * and the other unchecked, in step with the value it writes to sex.
     */
    @BindView(R2.id.ck_famale)
    CheckedTextView ck_famale = null;
    @BindView(R2.id.ck_male)
    CheckedTextView ck_male = null;
    @BindView(R2.id.edt_unbindReason)
    MyEditText myEditTextReason;


    private CommonUtils utils;

    /**
     * Set from the "return_url"-free "return_uuid" argument in onBindView and sent as "UUID" in
     * the return request; stays empty until then.
     */
    private String returnUUID = "";

    /**
     * The plate-keyboard dialog most recently opened; every tap on the plate field replaces it
     * with a new one, and getCarPaiToJS dismisses it.
     */
    private AlertDialog alertDialog = null;
    /**
     * Sent as "sex" in the return request; starts at "0" and is changed only by the two checked
     * views' click handlers, never by the query reply.
     */
    private String sex = "0"; // 0：男，1：女

    @Override
    public Object setLayout() {
        return R.layout.delegate_return_cstm_info;
    }

    /**
     * Called from page script through the "javaMethod" bridge, so it runs off the UI thread; it
     * closes the plate dialog (dismiss posts itself to the UI thread) and has the UI thread fill
     * in the plate unless the page sent "undefined".
     */
    @JavascriptInterface
    public void getCarPaiToJS(final String string) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Whitespace is stripped before comparing, so " undefined\n" also aborts, and the text put
        // on the view is stripped the same way.
        if (replaceBlank(string).equals("undefined")) return;
        // The posted Runnable keeps this reference even if the field is changed before it runs.
        final TextView plateView = mLicensePlateNo;
        plateView.post(new Runnable() {
            @Override
            public void run() {
                plateView.setText(replaceBlank(string));
            }
        });
    }

    /**
     * Returns str with every whitespace character removed, or "" for null; the \s* alternative
     * also matches empty runs, which replace with nothing. Example: "AB 12\t3\n" becomes "AB123".
     */
    public String replaceBlank(String str) {
        String   dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Each tap builds a new dialog; show() runs first so the AlertDialog has built its own
        // content, which the window's setContentView below then replaces with the keyboard layout.
        mLicensePlateNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog = new AlertDialog.Builder(getContext()).create();
                alertDialog.show();

                Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setContentView(R.layout.delegate_input_html);
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                    // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND
                    // alone, which the dimAmount below needs in order to take effect.
                    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 此处可以设置灰度范围（0.0f -1.0f）
                    lp.dimAmount = 0.5f;
                    window.setAttributes(lp);

                    final   WebView webView =  window.findViewById(R.id.web_container);
                 CheckBox   ck_btn =   window.findViewById(R.id.ck_btn);

                    //新能源车切换
                    ck_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // Checked loads the alternative plate page; unchecked goes back to
                            // car_number.html, the page loaded when the dialog opens.
                            if (isChecked){
                                webView.loadUrl("file:///android_asset/xin_car_number.html");
                            }else {
                                webView.loadUrl("file:///android_asset/car_number.html");
                            }
                        }
                    });
                    //确定按钮
                    TextView textView =    window.findViewById(R.id.finish);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the page to run its callJS(); the plate reaches this class only
                            // if the page calls back through the javaMethod bridge.
                            webView.loadUrl("javascript:callJS()");
                        }
                    });
                    WebSettings webSettings = webView.getSettings();
                    //表示支持js对象
                    webView.addJavascriptInterface(ReturnCstmInfoDelegate.this, "javaMethod");
                    // Page script can reach the object registered above only after JavaScript is
                    // enabled, and only its @JavascriptInterface methods, here getCarPaiToJS.
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setAllowFileAccess(true);  //设置可以访问文件
                    webSettings.setBuiltInZoomControls(false); //不支持缩放
                    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存
                    //设置HTML5本地存储
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setGeolocationEnabled(true);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            //不使用intent转发
                            view.loadUrl(url);
                            return true;

                        }
                    });
                    // Always opens on the standard page; the listener above switches pages only
                    // when ck_btn changes state.
                    webView.loadUrl("file:///android_asset/car_number.html");

                }
            }
        });



        // A click here flips the choice rather than selecting male: with sex "0", tapping male
        // leaves male unchecked, female checked and sex "1".
        ck_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sex.equals("0")){
                    ck_male.setChecked(false);
                    ck_famale.setChecked(true);
                    sex = "1";
                }else {
                    ck_male.setChecked(true);
                    ck_famale.setChecked(false);
                    sex = "0";
                }
            }
        });

        // Mirror of the male handler: every click flips sex and both checked states, whichever
        // option was already chosen.
        ck_famale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sex.equals("1")){
                    ck_male.setChecked(true);
                    ck_famale.setChecked(false);
                    sex = "0";
                }else {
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

        // Enables confirming for this screen; confirmReturnProduct clears it and
        // ReturnResultDelegate sets it again when the return does not succeed.
        Constant.isClickConfirmBtn = true;
        utils = new CommonUtils(getSupportDelegate());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {

        // Requires a "return_uuid" argument; a missing one throws here, since toString is called
        // on null.
        returnUUID = getArguments().get("return_uuid").toString();
        mReturnBarcodeTv.setText("电子二维码：" + Constant.returnBcd);

        checkBcdCstmInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so focus returns to the name field also when coming back from the
        // result screen.
        mCustomerNameEdt.setFocusable(true);
        mCustomerNameEdt.setFocusableInTouchMode(true);
        mCustomerNameEdt.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();

        utils.hideKeyBoard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes ReturnBcdInfoDelegate and everything above it, so leaving this screen also
        // leaves the barcode screen. Queued: this runs inside the pop that destroys this screen.
        getActivity().getSupportFragmentManager().popBackStack(ReturnBcdInfoDelegate.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void checkBcdCstmInfo() {

        // Needs an "id" in the stored user-info JSON; getInteger gives null for a missing key and
        // unboxing that into int throws.
        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("custId", custId);
        jsonObject.put("prodBarcode", Constant.returnBcd);

        // Errors are only logged, so on failure the form keeps whatever the user has typed.
        HttpUtil.http("terminal/queryInstall",
                jsonObject.toString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        Log.d("ttt", "onSuccess(), response = " + response);
                        refeshReturnCstmInfo(response);
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                        Log.d("ttt", "onError(), code = " + code + ", msg = " + msg);
                    }
                },
                getContext()).post();
    }

    /**
     * Token 1 means an install record was found and its owner and vehicle fields overwrite the
     * form; token 0 and any other value leave the form untouched.
     */
    private void refeshReturnCstmInfo(String response) {
        InstRtnExchgeInfo bindInfo = JSON.parseObject(response.toString(), InstRtnExchgeInfo.class);

        int flag = bindInfo.getToken();
        switch (flag) {
            case 0:
                break;
            case 1:
                InstRtnExchgeInfo.UserInfo bindInfoMapBean = bindInfo.getMap();
                mCustomerNameEdt.setText(bindInfoMapBean.getOwnerName());
                mCustomerPhoneEdt.setText(bindInfoMapBean.getOwnerPhone());
                mLicensePlateNo.setText(bindInfoMapBean.getCarNumber());
                mCarBrand.setText(bindInfoMapBean.getCarBanner());
                mCarSeries.setText(bindInfoMapBean.getCarSeries());
                mCarModels.setText(bindInfoMapBean.getCarModels());
                mCarBone.setText(bindInfoMapBean.getCarBoneNo());
                mCarMoto.setText(bindInfoMapBean.getCarMotoNo());
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.img_btn_back)
    void clickBack() {

        // Pops at once down through ReturnBcdInfoDelegate, the same entry onDestroy targets.
        getActivity().getSupportFragmentManager().popBackStackImmediate(ReturnBcdInfoDelegate.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @OnClick(R2.id.btn_confirm)
    void clickConfirm() {

        // The reason is checked first, so an empty reason shows the toast even while a previous
        // submission is still pending.
        if(myEditTextReason.getText().toString().trim().isEmpty()){
            Toast.makeText(getContext(),"请在退货原因栏输入退货原因！",Toast.LENGTH_SHORT).show();
        }else {
            if (!Constant.isClickConfirmBtn) return; // 未返回结果，点击直接返回
            showReturnProductDialog();
        }

    }


    private void confirmReturnProduct() {

        // Cleared before anything else so further confirm taps are ignored until
        // ReturnResultDelegate sets it back.
        Constant.isClickConfirmBtn = false;

        int custId = JSONObject.parseObject(AccountManager.getUserInfoJson()).getInteger("id");
        JSONObject jsonObject = new JSONObject();

        String customerName = mCustomerNameEdt.getText().toString().trim();
        String customerPhone = mCustomerPhoneEdt.getText().toString().trim();
        String licensePlateNo = mLicensePlateNo.getText().toString().trim();
        String carBrand = mCarBrand.getText().toString().trim();
        String carSeries = mCarSeries.getText().toString().trim();
        String carModels = mCarModels.getText().toString().trim();
        String carBone = mCarBone.getText().toString().trim();
        String carMoto = mCarMoto.getText().toString().trim();


        String unbindReason = myEditTextReason.getText().toString().trim();

        // These keys form the body ReturnResultDelegate posts unchanged to
        // terminal/addReturnGoods; the plate comes from the text view that getCarPaiToJS or the
        // query reply fills.
        jsonObject.put("UUID", returnUUID);
        jsonObject.put("custId", custId);
        jsonObject.put("ownerName", customerName);
        jsonObject.put("ownerPhone", customerPhone);
        jsonObject.put("carNumber", licensePlateNo);
        jsonObject.put("carBanner", carBrand);
        jsonObject.put("carSeries", carSeries);
        jsonObject.put("carModels", carModels);
        jsonObject.put("carBoneNo", carBone);
        jsonObject.put("carMotoNo", carMoto);
        jsonObject.put("sex", sex);
        jsonObject.put("unbindReason", unbindReason);

        ReturnResultDelegate delegate = new ReturnResultDelegate();
        Bundle bundle = new Bundle();
        bundle.putString("return_json", jsonObject.toString());
        delegate.setArguments(bundle);
        // No request is made here; ReturnResultDelegate sends it from its "return_json" argument
        // when its view binds.
        startScanWithCheck(this,delegate);
    }

    private void showReturnProductDialog() {

        // Not cancelable, so only the two buttons close it; cancel does nothing more and the flag
        // stays set, allowing another confirm.
        new AlertDialog.Builder(getContext())
                .setTitle("退货提示")
                .setMessage("退货后，该设备将作为库存机处理，您确定要退货吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        confirmReturnProduct();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .show();
    }

}
