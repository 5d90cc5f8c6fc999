/*
 * Collects a feedback report made of free text, up to three pictures, a car brand, series and
 * model chain, and contact details, then posts it all as one multipart form. The spinners cascade:
 * picking a brand sends a NetUtils request, and the public initCarSeriesData and initCarInfoData
 * refill the next spinner from the static lists CarSeriesActivity.mCarSeries and
 * NetUtils.mCarInfoName. The chosen model's bracket type fills the holder spinner. Pictures live
 * in the static mDataList, which the picker and zoom screens also use, and the list is pushed back
 * here through intents read in onResume. On submit, initSubmit pads the pictures to three slot
 * files, a worker thread compresses them, and submit() uploads them with the text fields.
 */
package com.torlevik.voxholderquery.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.LGImgCompressor;
import com.torlevik.voxholderquery.MyEditText;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.VoxHolderQueryApplication;
import com.torlevik.voxholderquery.fragment.BrandFragment;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.KeyBoardUtils;
import com.torlevik.voxholderquery.utils.NetStatusToast;
import com.nui.multiphotopicker.adapter.ImagePublishAdapter;
import com.nui.multiphotopicker.model.ImageItem;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.nui.multiphotopicker.view.ImageZoomActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

// 意见反馈——更多问题

public class FeedBackMoreActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Log tag used by the submit() trace lines.
     */
    private static final String TAG = "FeedBackMoreActivity";

    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private ImageButton addImgBtn;
    private Button submitBtn;
    private MyEditText fbEdt;
    private EditText contactNameEdt;
    private EditText contactNumberEdt;
    private TextView remainTextTv;
    private TextView remainPicTv;
    private GridView mGridView;

    /**
     * File path of the latest camera capture, set in takePhoto before the camera starts;
     * onActivityResult adds it to mDataList only when it is non-empty.
     */
    private String path = "";
    /**
     * Brand, series and model text sent as carBrand, carSeries and carName; each stays "" until
     * its spinner makes a selection.
     */
    private String mCarBrand = "";
    private String mCarSeries = "";
    private String mCarInfo = "";
    /**
     * Sent as bracketNo; it falls back to the placeholder text when no model is chosen or the
     * model has no bracket type.
     */
    private String holderNm = ""; // 支架名称
    /**
     * Selected index in fbCarInfo; 0 is the placeholder, so index n maps to entry n - 1 of
     * CarInfoActivity.mCarInfo.
     */
    private int carInfoPos = -1;

    // 车型与车品牌 spinner
    private Spinner carBrandSpinner;
    private Spinner carSeriesSpinner;
    private Spinner carInfoSpinner;
    private Spinner carAdtHolderSpinner; // 适用于这个车型的支架有哪些

    /**
     * Backing lists for the four spinner adapters; each puts a placeholder at index 0, so real
     * entries start at index 1.
     */
    private List<String> fbCarBrand = new ArrayList<>();
    private List<String> fbCarSeries = new ArrayList<>();
    private List<String> fbCarInfo = new ArrayList<>();
    private List<String> fbAdtHolder = new ArrayList<>(); // 适用于这个车型的支架有哪些

    private ArrayAdapter<String> car_brand_adapter;
    private ArrayAdapter<String> car_series_adapter;
    private ArrayAdapter<String> car_info_adapter;
    private ArrayAdapter<String> holder_adapter;

    /**
     * Picker intent rebuilt on each add click; onRequestPermissionsResult launches this field, so
     * it must be set before a storage permission request.
     */
    private Intent getPhotoIntent = null;

    /**
     * Static, so it outlives this activity instance. The back key, the back button, the close
     * button and a successful upload clear it; otherwise its pictures would carry into the next
     * report.
     */
    public static List<ImageItem> mDataList = new ArrayList<>();

    /**
     * The three slot files before compression: empty img0 to img2 placeholders in the app files
     * dir, with attached pictures moved to the end in initSubmit.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Filled by compressPhoto on the worker thread; submit() reads indexes 0 to 2, so it needs
     * three entries.
     */
    private List<File> compressedFiles = new ArrayList<>();

    private ImagePublishAdapter mAdapter;

    private KeyBoardUtils keyBoardUtils = null;

    /**
     * Shown on submit; dismissed on upload success or error, on a missing picture path, or when
     * compression yields fewer than three files.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Built on the main thread, so messages sent from the compression thread are handled there;
     * what = 1 signals one failed compression and shows a toast.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                Toast.makeText(VoxHolderQueryApplication.getContext(), "选择的照片文件压缩失败，请重新选择图片上传！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The spinners are built once here, while the other views are re-bound in every onResume.
     * NetUtils.isFromFbMore is raised here and lowered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_more);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        keyBoardUtils = new KeyBoardUtils(this);

        NetUtils.isFromFbMore = true;

        initSpinner();
    }

    /**
     * Replaces the stored intent so that initData in the following onResume reads the image_list
     * extra of the newest intent rather than the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The grid and its adapter are rebuilt on every resume, so pictures added by the picker or the
     * camera while this screen was hidden appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initData();
        initView();
        notifyDataChanged();

        // 判断添加图片与否
        String tempStr = fbEdt.getText().toString();
        // Submit becomes clickable when the text has a non-whitespace character or at least one
        // picture is attached; only then is the grid made visible.
        if ((tempStr.trim() != null && !tempStr.trim().isEmpty()) || mDataList.size() >= 1) {
            mGridView.setVisibility(View.VISIBLE);
            enableSubmitBtn();
        } else {
            disableSubmitBtn();
        }
        fbEdt.setMaxLines(10);

        // Picture counter against the limit of three; with two pictures it reads 图(2/3).
        remainPicTv.setText("图(" + mDataList.size() + "/" + 3 + ")");
    }

    /**
     * Appends any pictures passed in the image_list extra to the shared list rather than replacing
     * it.
     */
    private void initData() {
        List<ImageItem> tempList = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
        if (tempList != null) {
            mDataList.addAll(tempList);
            tempList.clear();
        }
    }

    /**
     * Finds the views, binds the adapter to mDataList and registers the click and text listeners;
     * it runs on each resume, after setContentView in onCreate.
     */
    private void initView() {
        mGridView = findViewById(R.id.gridview_fb_more);
        // 选择器设置成透明
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new ImagePublishAdapter(FeedBackMoreActivity.this, mDataList);
        mGridView.setAdapter(mAdapter);
        fbEdt = findViewById(R.id.edt_feedback_more);
        contactNameEdt = findViewById(R.id.edt_contact_name);
        contactNumberEdt = findViewById(R.id.edt_contact_number);
        remainTextTv = findViewById(R.id.tv_remain_text);
        remainPicTv = findViewById(R.id.tv_remain_pic);
        backImgBtn = findViewById(R.id.img_btn_back);
        closeImgBtn = findViewById(R.id.img_btn_close);
        addImgBtn = findViewById(R.id.img_btn_add_img);
        submitBtn = findViewById(R.id.btn_submit2);

        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        addImgBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);

        // 判断editText是否有输入，改变提交按钮状态

        // 有图片存在也可提交
        fbEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against 200; for example, 12 characters give
                // 文(12/200).
                int textNumber = s.toString().length();
                remainTextTv.setText("文(" + textNumber + "/" + 200 + ")");

                // Same rule as in onResume: non-blank text or at least one picture allows
                // submitting.
                if ((s.toString().trim() != null && !s.toString().trim().isEmpty()) || mDataList.size() >= 1) {
                    enableSubmitBtn();
                } else {
                    disableSubmitBtn();
                }
            }
        });
    }

    /**
     * Toggles only whether clicks reach onClick; the button's look is not changed here.
     */
    private void enableSubmitBtn() {
        submitBtn.setClickable(true);
    }

    private void disableSubmitBtn() {
        submitBtn.setClickable(false);
    }

    /**
     * Brand entries come from BrandFragment.carBrands after the placeholder; series and model
     * start with only the placeholder, and the holder spinner starts with 暂无匹配 until a model is
     * picked.
     */
    private void initSpinner() {
        carBrandSpinner = findViewById(R.id.sp_car_brand);
        carSeriesSpinner = findViewById(R.id.sp_car_series);
        carInfoSpinner = findViewById(R.id.sp_car_info);
        carAdtHolderSpinner = findViewById(R.id.sp_adapter_holder);

        fbCarBrand.clear();
        fbCarBrand.add("请选择");
        for (int i = 0; i < BrandFragment.carBrands.size(); i++) {
            String carBrandName = BrandFragment.carBrands.get(i).getName();
            fbCarBrand.add(carBrandName);
        }

        fbCarSeries.clear();
        fbCarSeries.add("请选择");

        fbCarInfo.clear();
        fbCarInfo.add("请选择");

        fbAdtHolder.clear();
        fbAdtHolder.add("暂无匹配");

        car_brand_adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, fbCarBrand);
        car_series_adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, fbCarSeries);
        car_info_adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, fbCarInfo);
        holder_adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, fbAdtHolder);

        carBrandSpinner.setAdapter(car_brand_adapter);
        carSeriesSpinner.setAdapter(car_series_adapter);
        carInfoSpinner.setAdapter(car_info_adapter);
        carAdtHolderSpinner.setAdapter(holder_adapter);

        carBrandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, and a Spinner reports its first selection when
                // its adapter is set; skipping it sends no request when the screen opens, and
                // mCarBrand keeps its previous value.
                if (i != 0) {
                    mCarBrand = fbCarBrand.get(i);

                    // Post 车品牌名称，获取对应的车系名
                    startPostCarSeries(mCarBrand);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Each request uses a new NetUtils bound to this activity.
     */
    private void startPostCarSeries(String carBrandName) {
        NetUtils netUtils = new NetUtils(FeedBackMoreActivity.this);
        netUtils.postCarSeries(carBrandName);
    }

    /**
     * Stores the current picture list as JSON under pref_temp_images on every pause; a tap on
     * submit removes that entry.
     */
    @Override
    protected void onPause() {
        super.onPause();

        saveTempToPref();

        if (keyBoardUtils.isKeyBoardDisplay())
            keyBoardUtils.hideKeyBoard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NetUtils.isFromFbMore = false;
    }

    /**
     * The back key finishes and clears the shared pictures, and the event still goes on to the
     * superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            mDataList.clear();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refills the series list from CarSeriesActivity.mCarSeries after the placeholder. Setting the
     * adapter again makes the spinner reload the list and report a new first selection.
     */
    public void initCarSeriesData() {

        fbCarSeries.clear();
        fbCarSeries.add("请选择");
        fbCarSeries.addAll(CarSeriesActivity.mCarSeries);

        carSeriesSpinner.setAdapter(car_series_adapter);

        carSeriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is not skipped here, so the placeholder text can become mCarSeries
                // and be posted with the brand.
                mCarSeries = fbCarSeries.get(i);

                startPostCarInfo(mCarBrand, mCarSeries);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests the models for the brand and series pair with a new NetUtils bound to this
     * activity.
     */
    private void startPostCarInfo(String carBrand, String carSerise) {
        NetUtils netUtils = new NetUtils(FeedBackMoreActivity.this);
        netUtils.postCarInfo(carBrand, carSerise);
    }

    /**
     * Refills the model list from NetUtils.mCarInfoName. The holder lookup below reads
     * CarInfoActivity.mCarInfo at position - 1, so the two lists must match entry for entry.
     */
    public void initCarInfoData() {

        fbCarInfo.clear();
        fbCarInfo.add("请选择");
        fbCarInfo.addAll(NetUtils.mCarInfoName);

        carInfoSpinner.setAdapter(car_info_adapter);

        carInfoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                carInfoPos = i;
                mCarInfo = fbCarInfo.get(carInfoPos);

                // 未选择车型时，支架显示为暂无匹配
                if (carInfoPos == 0) {
                    holderNm = "暂无匹配";
                } else {
                    // Position 3, for example, reads the bracket type of CarInfoActivity.mCarInfo
                    // entry 2.
                    holderNm = CarInfoActivity.mCarInfo.get(carInfoPos - 1).getBracketType();

                    // A null or empty bracket type falls back to the placeholder text.
                    if (holderNm == null || holderNm.isEmpty() || holderNm == "") { // 车型的支架型号为空时，也默认为暂无匹配
                        holderNm = "暂无匹配";
                    }
                }
                iniAdtHolderData(holderNm);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The holder spinner always holds one entry; setting the adapter again makes it show the new
     * text.
     */
    private void iniAdtHolderData(String holderName) {

        fbAdtHolder.clear();
        fbAdtHolder.add(holderName);

        carAdtHolderSpinner.setAdapter(holder_adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_btn_back) {
            finish();
            mDataList.clear();
        } else if (id == R.id.img_btn_close) {
            mDataList.clear();

            Intent intent = new Intent(FeedBackMoreActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.img_btn_add_img) {
            // At three pictures a toast is shown; otherwise the camera or album popup opens over
            // the grid.
            if (mDataList.size() == 3)
                Toast.makeText(FeedBackMoreActivity.this, getResources().getString(R.string.toast_no_more_photo), Toast.LENGTH_SHORT).show();
            else {
                getPhotoIntent = new Intent(this, ImageBucketChooseActivity.class);
                getPhotoIntent.putExtra("from_which_activity", "FeedBackMoreActivity");

                new PopupWindows(this, mGridView, getPhotoIntent);
            }
        } else if (id == R.id.btn_submit2) {
            // The saved draft is removed before the network check, so it is gone even when the
            // upload does not start.
            removeTempFromPref();

            if (VoxHolderQueryApplication.netStatus) {
                // Indeterminate and not cancelable, so the user waits until one of the paths in
                // initSubmit or submit() dismisses it.
                mProgressDialog = ProgressDialog.show(
                        FeedBackMoreActivity.this,
                        "",
                        getResources().getString(R.string.progress_dialog_in_submit),
                        true,
                        false
                );
                initSubmit();
            } else {
                NetStatusToast.netDisconnectToast(FeedBackMoreActivity.this);
            }
        }
    }

    /**
     * Builds three slot files and starts compression. It creates empty img0 to img2, then for each
     * picture drops the head slot and appends the picture file. With two pictures, [img0, img1,
     * img2] becomes [img1, img2, pic1] and then [img2, pic1, pic2]. Placeholders come first and
     * pictures last.
     */
    private void initSubmit() {

        File fileDir = getFilesDir();
        files.clear();
        for (int i = 0; i < 3; i++) { // 注意，保留这个创建文件的方法，以保证文件不为null
            files.add(new File(fileDir, "img" + i));

            try {
                files.get(i).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < mDataList.size(); i++) {
            files.remove(0);

            try {
                // A picture without a source path stops the submit before compression; the toast
                // numbers pictures from 1.
                if (mDataList.get(i).sourcePath == null) {
                    toastPicNotExist(i + 1);
                    return;
                }

                files.add(new File(mDataList.get(i).sourcePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Compression runs off the main thread, so the dialog is dismissed through
            // mHandler.post. When all three slots succeed, submit() is called from this worker
            // thread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    compressPhoto();

                    // Fewer than three files means at least one compression failed; compressPhoto
                    // has already queued the failure toast.
                    if (compressedFiles.size() < 3) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismiss();
                            }
                        });
                        return;
                    }

                    submit();
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the main thread from onClick; i is the 1-based picture number.
     */
    private void toastPicNotExist(int i) {
        mProgressDialog.dismiss();
        Toast.makeText(FeedBackMoreActivity.this, "第" + i + "张图不存在，请重新添加!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty placeholders are kept as they are; a picture is kept only when its compressed output
     * exists and is non-empty.
     * Each failure posts what = 1 so the toast is shown on the main thread. When a failure
     * happens, compressedFiles holds fewer than three entries.
     */
    private void compressPhoto() {
        compressedFiles.clear();
        for (int i = 0; i < files.size(); i++) {
            // An empty placeholder fills a slot with no picture; submit() sends all three slots.
            if (files.get(i).length() == 0) {
                compressedFiles.add(files.get(i));
                continue;
            }
            try {
                // The returned path is opened as a File so its existence and size can be checked
                // below.
                String compressedPath = LGImgCompressor.getInstance(VoxHolderQueryApplication.getContext()).compressImage(files.get(i).getPath(), 1280, 720, 1024);

                File compressedFile = new File(compressedPath);

                if (!compressedFile.exists() || compressedFile.length() <= 0) { // 压缩结果为空时提示重新选择
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } else {
                    LogUtils.i("file.length():" + compressedFile.length() + compressedFile.getPath());
                    compressedFiles.add(compressedFile);
                }
            } catch (Exception e) {
                LogUtils.i("Exception:" + e);

                Message message = Message.obtain();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG of quality 100 beside the source, with _VOX before the
     * extension; /a/pic.jpg becomes /a/pic_VOX.jpg. The path must contain a dot, or substring
     * throws. On an IOException the File is still returned and may be missing or partly written.
     */
    private File convertBitmapToFile(Bitmap bitmap, String path) {
        String filenameArray = path.substring(path.lastIndexOf(".")); // .JPEG
        String newPath = path.substring(0, path.lastIndexOf(".")) + "_VOX" + filenameArray;
        File file = new File(newPath);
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
     * Sums the slot file sizes in megabytes; three 4 MB pictures give 12, which is over 10, so it
     * shows a toast and returns true.
     */
    private boolean isImageOverSize() {

        float imgTotalSize = 0f;
        for (int i = 0; i < files.size(); i++) {
            float imgSize = files.get(i).length() / 1024f / 1024f;
            imgTotalSize += imgSize;
        }

        if (imgTotalSize > 10) {
            Toast.makeText(FeedBackMoreActivity.this, "图片太大了，请重试！", Toast.LENGTH_SHORT).show();
            return true;
        } else
            return false;
    }

    /**
     * Each slot goes in its own multipart field, picture1 to picture3, keyed by file name, so an
     * empty placeholder is sent for each missing picture. It needs three entries in
     * compressedFiles, which the check in initSubmit ensures.
     */
    private void submit() {
        String baseUrl = NetUtils.voxBaseUrl;
        String iterceptUrl = "wks-web-portal/bracketfback/addFback";
        String uploadUrl = baseUrl + iterceptUrl;

        Map<String, File> files1 = new HashMap<>();
        files1.put(compressedFiles.get(0).getName(), compressedFiles.get(0));
        Map<String, File> files2 = new HashMap<>();
        files2.put(compressedFiles.get(1).getName(), compressedFiles.get(1));
        Map<String, File> files3 = new HashMap<>();
        files3.put(compressedFiles.get(2).getName(), compressedFiles.get(2));

        Log.d(TAG, "userName = " + MainActivity.appUserName);
        Log.d(TAG, "carBrand = " + mCarBrand);
        Log.d(TAG, "carSeries = " + mCarSeries);
        Log.d(TAG, "carInfoStr = " + mCarInfo);
        Log.d(TAG, "holderName = " + holderNm);
        Log.d(TAG, "fbEdt = " + fbEdt.getText().toString());
        Log.d(TAG, "contactNameEdt = " + contactNameEdt.getText().toString());
        Log.d(TAG, "contactNumberEdt = " + contactNumberEdt.getText().toString());

        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null user name into the text null.
        params.put("userName", "" + MainActivity.appUserName);
        params.put("carBrand", mCarBrand);
        params.put("carSeries", mCarSeries);
        params.put("carName", mCarInfo);
        params.put("bracketNo", holderNm);
        params.put("feedback", fbEdt.getText().toString());
        params.put("contact", contactNameEdt.getText().toString());
        params.put("contactNumber", contactNumberEdt.getText().toString());

        ((PostFormBuilder) OkHttpUtils.post()
                .files("picture1", files1)
                .files("picture2", files2)
                .files("picture3", files3)
                .url(uploadUrl))
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    // Any response text counts as success: the dialog closes, the pictures are
                    // cleared, the _VOX copies are deleted and the screen finishes.
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "submit().onResponse(), response = " + response);

                        mProgressDialog.dismiss();

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_submit_finish), Toast.LENGTH_LONG).show();
                        mDataList.clear();

                        deleteCompressedFile();

                        finish();
                    }

                    // The pictures and form fields are kept so the user can submit again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "submit().onError()");

                        mProgressDialog.dismiss();

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_submit_fail), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Deletes, on a background thread, only the files whose absolute path contains _VOX, so the
     * imgN placeholders in the files dir are left in place.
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
        } catch (Exception e) {
        }
    }

    /**
     * Makes the grid redraw from mDataList after it changes.
     */
    private void notifyDataChanged() {
        //通知GridView进行显示
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Null-guarded picture count; onItemClick treats the grid position equal to this count as the
     * cell after the last picture.
     */
    private int getDataSize() {

        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Replaces the static list with the parsed draft; a missing or empty entry leaves the list
     * unchanged.
     */
    private void getTempFromPref() {
        SharedPreferences pref = this.getSharedPreferences("myApp", Context.MODE_PRIVATE);
        String jsonString = pref.getString("pref_temp_images", null);
        if (!TextUtils.isEmpty(jsonString)) {
            mDataList = JSON.parseArray(jsonString, ImageItem.class);
        }
    }

    /**
     * commit() writes synchronously, so the draft is stored before the pause finishes.
     */
    private void saveTempToPref() {
        SharedPreferences pref = this.getSharedPreferences("myApp", Context.MODE_PRIVATE);
        String jsonString = JSON.toJSONString(mDataList);
        pref.edit().putString("pref_temp_images", jsonString).commit();
    }

    private void removeTempFromPref() {
        SharedPreferences pref = this.getSharedPreferences("myApp", Context.MODE_PRIVATE);
        pref.edit().remove("pref_temp_images").commit();
    }

    /**
     * Free picture slots clamped at zero; one picture gives 2, which is passed to the picker as
     * can_add_image_size.
     */
    private int getAvailableSize() {
        int availSize = 3 - mDataList.size();
        if (availSize >= 0)
            return availSize;
        else
            return 0;
    }

    /**
     * Request code that onActivityResult matches to the camera capture.
     */
    private static final int TAKE_PICTURE = 0x000000;

    /**
     * Saves the capture to a millisecond-named file under myimage on external storage and records
     * its path before launching. On API 24 and above a FileProvider content URI with authority
     * packageName.provider is used, because exposing a file URI to another app throws there.
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 指定图片存储路径
        //Environment.getExternalStorageDirectory()获得sd卡
        File file = new File(Environment.getExternalStorageDirectory()
                + "/myimage/", String.valueOf(System.currentTimeMillis())
                + ".jpg");

        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        path = file.getPath();
        //Android 7.0 及以上通过FileProvider创建一个content类型的Uri
        Uri imageUri;

        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(FeedBackMoreActivity.this, getPackageName() + ".provider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        try {
            startActivityForResult(intent, TAKE_PICTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK. The result arrives before onResume, which then
        // redraws the grid with the new picture.
        if (requestCode == TAKE_PICTURE && mDataList.size() < 3 && resultCode == -1 && !TextUtils.isEmpty(path)) {

            ImageItem item = new ImageItem();
            item.sourcePath = path;
            mDataList.add(item);
        }
    }

    /**
     * The cell after the last picture hides the keyboard and opens the camera or album popup; any
     * other cell opens the zoom screen on that picture with the whole list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        getPhotoIntent = new Intent(this, ImageBucketChooseActivity.class);
        getPhotoIntent.putExtra("from_which_activity", "FeedBackMoreActivity");

        if (i == getDataSize()) {

            if (keyBoardUtils.isKeyBoardDisplay())
                keyBoardUtils.hideKeyBoard();
            // 弹出选择拍照或相册的窗口
            new PopupWindows(FeedBackMoreActivity.this, mGridView, getPhotoIntent);

        } else {
            Intent imgZoomIntent = new Intent(this, ImageZoomActivity.class);
            imgZoomIntent.putExtra("image_list", (Serializable) mDataList);
            imgZoomIntent.putExtra("current_img_position", i);
            imgZoomIntent.putExtra("from_which_activity", "FeedBackMoreActivity");
            startActivity(imgZoomIntent);
        }
    }

    /**
     * From API 23, permissions are checked at run time: the album needs write storage, and the
     * camera checks CAMERA but requests it together with storage. Below 23 it proceeds at once. A
     * request's outcome arrives in onRequestPermissionsResult.
     */
    private void selfCheckPermission(int permissionId, Intent getPhotoIntent) {
        if (Build.VERSION.SDK_INT >= 23) {
            int cameraPreCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int storagePreCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            switch (permissionId) {
                case REQUEST_PERMISSION_STORAGE:
                    if (storagePreCheck != PackageManager.PERMISSION_GRANTED) {
                        // 动态请求权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
                    } else
                        startActivity(getPhotoIntent);
                    break;
                case REQUEST_PERMISSION_CAMERA:
                    if (cameraPreCheck != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA);
                    } else
                        takePhoto();
                    break;
            }
        } else {
            switch (permissionId) {
                case REQUEST_PERMISSION_STORAGE:
                    startActivity(getPhotoIntent);
                    break;
                case REQUEST_PERMISSION_CAMERA:
                    takePhoto();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // Only the first grant result is read, which for the camera request is CAMERA. The
            // storage branch sets can_add_image_size again from the current count before launching
            // the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhotoIntent.putExtra("can_add_image_size", getAvailableSize());
                startActivity(getPhotoIntent);
            } else {
                Toast.makeText(this, R.string.toast_no_sdcard_permission, Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == REQUEST_PERMISSION_CAMERA) { // 获取相机权限时，也获取磁盘读写权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(this, R.string.toast_no_camera_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Request codes shared by selfCheckPermission and onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    public static final int REQUEST_PERMISSION_CAMERA = 2;

    /**
     * Bottom popup with camera, album and cancel buttons; constructing it shows it at once, and it
     * dims the activity window to 0.6 alpha until it is dismissed.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent, final Intent getPhotoIntent) {

            View view = View.inflate(mContext, R.layout.item_popupwindow, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });

            Button bt1 = view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = view
                    .findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // 动态获取相机权限：
                    selfCheckPermission(REQUEST_PERMISSION_CAMERA, null);

                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The free slot count is added before the permission check, so an immediate
                    // launch already carries it.
                    getPhotoIntent.putExtra("can_add_image_size", getAvailableSize());

                    selfCheckPermission(REQUEST_PERMISSION_STORAGE, getPhotoIntent);

                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

    }
}
