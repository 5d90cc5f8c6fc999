/*
 * Collects a feedback text and up to three pictures, then posts them with details of the car
 * chosen on the calling screen as one multipart request. Pictures are held in the static
 * mDataList, which the grid adapter shows directly. A list arriving in the "image_list" extra of
 * the current intent is merged in onResume, and onPause stores the list in SharedPreferences as
 * JSON. A submit click fills three file slots in initSubmit and compresses them on a worker thread
 * in compressPhoto; submit() runs only when every slot produced a file, and compression failures
 * reach the UI through mHandler. Adding a picture goes through PopupWindows, which checks runtime
 * permissions before opening the camera or the picker.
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
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.LGImgCompressor;
import com.torlevik.voxholderquery.MyEditText;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.VoxHolderQueryApplication;
import com.torlevik.voxholderquery.entity.DataCarInfo;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.KeyBoardUtils;
import com.torlevik.voxholderquery.utils.NetStatusToast;
import com.nui.multiphotopicker.adapter.ImagePublishAdapter;
import com.nui.multiphotopicker.model.ImageItem;
import com.nui.multiphotopicker.view.ImageBucketChooseActivity;
import com.nui.multiphotopicker.view.ImageZoomActivity;
import com.zhy.http.okhttp.OkHttpUtils;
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

/**
 * Serves as its own click and grid item listener; onClick dispatches on the view id.
 */
public class FeedBackActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG                       = "FeedBackActivity";
    /**
     * These two values are both the keys of selfCheckPermission's switch (1 and 2) and the request
     * codes handed to the system, so onRequestPermissionsResult can match on them.
     */
    public static final  int    REQUEST_PERMISSION_STORAGE = 0x01;
    public static final  int    REQUEST_PERMISSION_CAMERA  = 0x02;
    /**
     * Request code for the camera launch in takePhoto, matched again in onActivityResult.
     */
    private static final int    TAKE_PICTURE               = 0x00;
    private ImageButton         backImgBtn, closeImgBtn, addImgBtn;
    private Button              submitBtn;
    private TextView            remainTextTv, remainPicTv;
    private MyEditText          fbEdt;
    private GridView            mGridView;
    private ImagePublishAdapter mAdapter;
    /**
     * Output path of the most recent camera launch; onActivityResult turns it into an ImageItem.
     */
    private String              path            = "";
    /**
     * Picker intent shared between the popup and onRequestPermissionsResult, which starts this
     * same object once storage permission is granted.
     */
    private Intent              getPhotoIntent  = null;
    /**
     * Decides which screen's static car state submit() reads; it is read only in onCreate, so a
     * later onNewIntent does not change it.
     */
    private String              fromActivity    = "";
    private ProgressDialog      mProgressDialog;
    /**
     * Holds exactly three entries after initSubmit, one per upload field: empty placeholders
     * first, then the chosen pictures.
     */
    private List<File>          files           = new ArrayList<>();
    /**
     * Filled by compressPhoto; submit() runs only when it is as long as files, so it then holds
     * three entries.
     */
    private List<File>          compressedFiles = new ArrayList<>();

    // 用来存储图片的选择信息
    public static List<ImageItem> mDataList = new ArrayList<>();
    /**
     * Shows and hides the soft keyboard in onPause and before the popup opens.
     */
    private       KeyBoardUtils   keyBoardUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        keyBoardUtils = new KeyBoardUtils(this);
        // The extra may be absent, in which case this field is null.
        fromActivity = getIntent().getStringExtra("from_activity");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets initData in the following onResume read the "image_list" extra
        // that came with the new intent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Merging the pictures first means the adapter built in initView and the counters below
        // already reflect the new list.
        initData();
        initView();
        notifyDataChanged();
        String fbEdtStr = fbEdt.getText().toString();
        // Submitting is allowed once there is non-blank text or at least one picture; otherwise
        // the button stops taking clicks.
        if (fbEdtStr.trim() != null && !fbEdtStr.trim().isEmpty() || mDataList.size() >= 1) {
            mGridView.setVisibility(View.VISIBLE);
            enableSubmitBtn();
        } else {
            disableSubmitBtn();
        }
        fbEdt.setMaxLines(10);
        // Shows how many of the three picture slots are in use, e.g. "图(2/3)" with two pictures.
        remainPicTv.setText("图(" + mDataList.size() + "/3)");
    }

    private void initData() {
        //获取从图片检索页中回传到反馈页中的选择图片List
        List<ImageItem> imageItemList = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
        if (imageItemList != null) {
            // Pictures are appended to the static list, so it grows across resumes for as long as
            // this extra is present.
            mDataList.addAll(imageItemList);
            // Empties the list that was just returned, after its items were copied into mDataList.
            imageItemList.clear();
        }
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.gridview_fb);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is given the static list itself, so notifyDataChanged is enough after the
        // list changes.
        mAdapter = new ImagePublishAdapter(this, mDataList);
        mGridView.setAdapter(mAdapter);
        fbEdt = (MyEditText) findViewById(R.id.edt_feedback);
        remainTextTv = (TextView) findViewById(R.id.tv_remain_text_fb);
        remainPicTv = (TextView) findViewById(R.id.tv_remain_pic_fb);
        backImgBtn = (ImageButton) findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton) findViewById(R.id.img_btn_close);
        addImgBtn = (ImageButton) findViewById(R.id.img_btn_add_img);
        submitBtn = (Button) findViewById(R.id.btn_submit);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        addImgBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        fbEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, for the "文(n/200)" counter; the count
                // is shown here and not capped.
                int remainNum = s.toString().length();
                remainTextTv.setText("文(" + remainNum + "/200)");
                // Same rule as in onResume: non-blank text or at least one picture lets the button
                // take clicks.
                if (s.toString().trim() != null && !s.toString().trim().isEmpty() || mDataList.size() >= 1) {
                    enableSubmitBtn();
                } else {
                    disableSubmitBtn();
                }
            }
        });
    }

    private void enableSubmitBtn() {
        // Only clickability changes here; the button's look is left as it is.
        submitBtn.setClickable(true);
    }

    private void disableSubmitBtn() {
        submitBtn.setClickable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the picture list on every pause, including when the picker, camera or zoom screen
        // takes over.
        saveTempToPref();
        if (keyBoardUtils.isKeyBoardDisplay()) {
            keyBoardUtils.hideKeyBoard();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The static list is emptied so a later visit starts with no pictures; finish only
        // schedules the close, so clearing after it still happens here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            mDataList.clear();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back:
                finish();
                mDataList.clear();
                break;
            case R.id.img_btn_close:
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and
                // finishes the activities above it, this one included when it sits above.
                mDataList.clear();
                Intent toMain = new Intent(FeedBackActivity.this, MainActivity.class);
                toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toMain);
                break;
            case R.id.img_btn_add_img:
                // Three is the picture limit, matching getAvailableSize and onActivityResult.
                if (mDataList.size() == 3) {
                    Toast.makeText(FeedBackActivity.this, getResources().getString(R.string.toast_no_more_photo), Toast.LENGTH_SHORT).show();
                } else {
                    getPhotoIntent = new Intent(FeedBackActivity.this, ImageBucketChooseActivity.class);
                    getPhotoIntent.putExtra("from_which_activity", "FeedBackActivity");
                    new PopupWindows(FeedBackActivity.this, mGridView, getPhotoIntent);
                }
                break;
            case R.id.btn_submit:
                // The stored list is removed before the network check, so it goes even when the
                // device is offline; the next onPause writes it again.
                removeTempFromPref();
                if (VoxHolderQueryApplication.netStatus) {
                    // The dialog is indeterminate and not cancelable; it is dismissed by
                    // toastPicNotExist, mHandler or the request callbacks.
                    mProgressDialog = ProgressDialog.show(FeedBackActivity.this, "", getResources().getString(R.string.progress_dialog_in_submit), true, false);
                    initSubmit();
                } else {
                    NetStatusToast.netDisconnectToast(FeedBackActivity.this);
                }
                break;
        }
    }

    private void initSubmit() {
        // Three empty files in the app's private files directory act as placeholders, because
        // submit() always sends three file fields.
        File dir = getFilesDir();
        files.clear();
        for (int i = 0; i < 3; i++) {
            files.add(new File(dir, "img" + i));
            // createNewFile leaves an existing file untouched; a failure is only logged.
            try {
                files.get(i).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each picture removes the front placeholder and is appended, so the list stays at three:
        // with two pictures [img0, img1, img2] becomes [img2, p0, p1].
        for (int i = 0; i < mDataList.size(); i++) {
            files.remove(0);
            try {
                // A picture without a source path stops the whole submission; the numbers in the
                // toast start at 1.
                if (mDataList.get(i).sourcePath == null) {
                    toastPicNotExist(i + 1);
                    return;
                } else {
                    files.add(new File(mDataList.get(i).sourcePath));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Compression runs off the UI thread; a failure in any slot leaves compressedFiles
            // short, so submit() is skipped and mHandler reports the problem instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressPhoto();
                    if (compressedFiles.size() == files.size()) {
                        submit();
                    }
                }
            }).start();
        } catch (Exception e) {

        }

    }

    private void toastPicNotExist(int picNum) {
        // Dismisses the dialog opened in onClick before showing which picture is missing.
        mProgressDialog.dismiss();
        Toast.makeText(this, "第" + picNum + "张图不存在，请重新添加!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds an empty placeholder as it is, and a picture only when the compressor produced a
     * non-empty output file. A failure posts what=0x01 to mHandler, because a toast cannot be shown from this
     * worker thread.
     */
    private void compressPhoto() {
        // Cleared first so a retry does not keep files left over from an earlier attempt.
        compressedFiles.clear();
        for (int i = 0; i < files.size(); i++) {
            // An empty placeholder fills a slot with no picture; submit() sends all three slots.
            if (files.get(i).length() == 0) {
                compressedFiles.add(files.get(i));
                continue;
            }
            try {
                //压缩文件
                String compressedImgPath = LGImgCompressor.getInstance(VoxHolderQueryApplication.getContext())
                        .compressImage(files.get(i).getPath(), 1280, 720, 1024);
                // compressImage returns a path, and the result counts only if a non-empty file
                // exists there.
                File compressedFile = new File(compressedImgPath);
                if (compressedFile.exists() && compressedFile.length() > 0) {
                    LogUtils.i("file.length():" + compressedFile.length() + compressedFile.getPath());
                    compressedFiles.add(compressedFile);
                } else {
                    // The loop moves on to the remaining slots after a failure, so several
                    // failures post several messages.
                    Message msg = Message.obtain();
                    msg.what = 0x01;
                    mHandler.sendMessage(msg);
                }
            } catch (Exception e) {
                LogUtils.i("Exception:" + e);
                Message msg = Message.obtain();
                msg.what = 0x01;
                mHandler.sendMessage(msg);
            }
        }
    }

    private File convertBitmapToFile(Bitmap bitmap, String filePath) {
        String fileExtension = filePath.substring(filePath.lastIndexOf("."));
        String vox_fp = filePath.substring(0, filePath.lastIndexOf(".")) + "_VOX" + fileExtension;
        File compressedFile = new File(vox_fp);
        //开始往文件流里写文件
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(compressedFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressedFile;
    }

    /**
     * 文件总大小是否超过10MB
     */
    private boolean isImageOverSize() {
        float totalByte = 0;
        for (int i = 0; i < files.size(); i++) {
            totalByte += files.get(i).length() / 1024f / 1024f;
        }
        if (totalByte > 10) {
            Toast.makeText(this, "图片太大了，请重试！", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch the dialog and show toasts.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
//            handler接到消息后执行的方法
            if (msg.what == 0x01) {
                mProgressDialog.dismiss();
                Toast.makeText(VoxHolderQueryApplication.getContext(), "选择的照片文件压缩失败，请重新选择图片上传！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void submit() {
        // Relative endpoint appended to the shared base URL from NetUtils.
        String url = NetUtils.voxBaseUrl + "wks-web-portal/bracketfback/addFback";

        // One map per field, keyed by file name; indexes 0 to 2 exist because initSubmit only
        // calls here when compressedFiles matches the three-entry files list.
        Map<String, File> file1 = new HashMap<>();
        file1.put(compressedFiles.get(0).getName(), compressedFiles.get(0));
        Map<String, File> file2 = new HashMap<>();
        file2.put(compressedFiles.get(1).getName(), compressedFiles.get(1));
        Map<String, File> file3 = new HashMap<>();
        file3.put(compressedFiles.get(2).getName(), compressedFiles.get(2));

        String carBrand = "";
        String carSeries = "";
        String holderName = "";
        String carInfoStr = "";
        // Car details come from static state of the screen named in "from_activity"; for any other
        // value all four strings stay empty.
        if (fromActivity.equals("CarInfoActivity")) {
            carBrand = CarInfoActivity.mCarInfo.get(CarInfoActivity.clickCarInfoPos).getCarBrand();
            carSeries = CarInfoActivity.mCarInfo.get(CarInfoActivity.clickCarInfoPos).getCarSeries();
            // Takes the holder name as the title from its sixth character on, so the title must be
            // at least five characters long.
            holderName = CarInfoActivity.carInfos.get(CarInfoActivity.clickCarInfoPos).getTitle().substring(5);
            carInfoStr = CarInfoActivity.carInfos.get(CarInfoActivity.clickCarInfoPos).getName();
        } else if (fromActivity.equals("HolderCarInfoActivity")) {
            carBrand = AppConst.adapterCarInfos.get(AppConst.posInHolderCarInfoAct).getCarBrand();
            carSeries = AppConst.adapterCarInfos.get(AppConst.posInHolderCarInfoAct).getCarSeries();
            holderName = AppConst.hdNmInHolderCarSeriesAct;
            carInfoStr = AppConst.adapterCarInfos.get(AppConst.posInHolderCarInfoAct).getCarInfo();
        } else if (fromActivity.equals("SearchCarResultActivity")) {
            // The clicked row of the stored search results supplies all four values; the car name
            // gets the sales status in parentheses, e.g. "X (Y)".
            DataCarInfo.CarList car = SearchCarResultActivity.mSearchCarRst.get(SearchCarResultActivity.clickCarPos);
            carBrand = car.getCarBrand();
            carSeries = car.getCarSeries();
            holderName = car.getBracketType();
            carInfoStr = car.getCarName() + " (" + car.getSalesStatus() + ")";
        }

        Log.d(TAG, "userName = " + MainActivity.appUserName);
        Log.d(TAG, "carBrand = " + carBrand);
        Log.d(TAG, "carSeries = " + carSeries);
        Log.d(TAG, "holderName = " + holderName);
        Log.d(TAG, "carInfoStr = " + carInfoStr);
        Log.d(TAG, "fbEdt = " + fbEdt.getText().toString());

        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns the name into a String, so a null name is sent as the text
        // "null".
        params.put("userName", "" + MainActivity.appUserName);
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        params.put("carName", carInfoStr);
        params.put("bracketNo", holderName);
        params.put("feedback", fbEdt.getText().toString());
        params.put("contact", "");
        params.put("contactNumber", "");

        // The three pictures go as fields picture1 to picture3, with the text fields as form
        // parameters.
        OkHttpUtils.post()
                .files("picture1", file1)// 文件字段
                .files("picture2", file2)// 文件字段
                .files("picture3", file3)// 文件字段
                .url(url)//接口地址
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "submit().onResponse(), response = " + response);
                        // On success the dialog closes, the static list is emptied, the uploaded
                        // compressed copies are removed in the background and the screen closes.
                        mProgressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_submit_finish), Toast.LENGTH_LONG).show();
                        mDataList.clear();
                        //新开一个线程来删除已上传的图片
                        deleteCompressedFile();
                        finish();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "submit().onError(), Exception = " + e + ", call = " + call.request().body().toString());
                        // On failure the picture list and compressed files are kept, so pressing
                        // submit again starts over from initSubmit.
                        mProgressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_submit_fail), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 文件上传结束后删除压缩文件
     */
    private void deleteCompressedFile() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (File file : compressedFiles) {
                        // Only paths containing "_VOX" are deleted, so the img0 to img2
                        // placeholders and any file without that marker are left in place.
                        if (file.getAbsolutePath().contains("_VOX") && file.exists()) {
                            file.delete();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    private void notifyDataChanged() {
        // Refreshes the grid after the static list has changed, as in onResume.
        mAdapter.notifyDataSetChanged();
    }

    private int getDataSize() {
        // Treats a null list as empty; onItemClick compares this count with the clicked position.
        return mDataList == null ? 0 : mDataList.size();
    }

    private void getTempFromPref() {
        String tempImages = getSharedPreferences("myApp", Context.MODE_PRIVATE).getString("pref_temp_images", null);
        if (!TextUtils.isEmpty(tempImages)) {
            mDataList = JSON.parseArray(tempImages, ImageItem.class);
        }
    }

    private void saveTempToPref() {
        SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
        // fastjson serialises the ImageItem list, and commit writes it synchronously before the
        // pause continues.
        String tempImage = JSON.toJSONString(mDataList);
        sp.edit().putString("pref_temp_images", tempImage).commit();
    }

    private void removeTempFromPref() {
        SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
        // Removes only the stored picture list key and keeps the rest of the "myApp" preferences.
        sp.edit().remove("pref_temp_images").commit();
    }

    /**
     * 获取可添加的图片数量，保证添加的总数最多为3张
     */
    private int getAvailableSize() {
        // Free slots out of three, floored at zero: one picture gives 2, and four would give 0
        // rather than -1.
        int availSize = 3 - mDataList.size();
        if (availSize >= 0) {
            return availSize;
        }
        return 0;
    }

    /**
     * 拍照获取图片
     */
    public void takePhoto() {

        // Launches any camera app that handles the capture action, asking it to write the photo to
        // the file prepared below.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

        // Each shot gets a new name from the current time in milliseconds under "myimage" on
        // external storage; the folder is created when the file is new.
        File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        // Stored before launching so onActivityResult knows where the photo was written.
        path = file.getPath();
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(FeedBackActivity.this, getPackageName() + ".provider", file) : Uri.fromFile(file)
        );
        try {
            // A failed launch, for example when no camera app exists, is only logged.
            startActivityForResult(getImageByCamera, TAKE_PICTURE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the picture is added only under the three-picture limit, and
        // the following onResume refreshes the grid and counters.
        if (requestCode == TAKE_PICTURE && mDataList.size() < 3 && resultCode == -1 && !TextUtils.isEmpty(path)) {
            ImageItem takePhoto = new ImageItem();
            takePhoto.sourcePath = path;
            mDataList.add(takePhoto);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picker intent is rebuilt on every tap so getPhotoIntent matches the popup that may
        // open.
        getPhotoIntent = new Intent(FeedBackActivity.this, ImageBucketChooseActivity.class);
        getPhotoIntent.putExtra("from_which_activity", "FeedBackActivity");
        // A position equal to the picture count is the cell one past the last picture, which opens
        // the source popup; any other cell opens that picture in the zoom screen.
        if (position == getDataSize()) {
            //如果软键盘打开，关闭
            if (keyBoardUtils.isKeyBoardDisplay()) {
                keyBoardUtils.hideKeyBoard();
            }
            new PopupWindows(FeedBackActivity.this, mGridView, getPhotoIntent);
        } else {
            Intent toImgZoom = new Intent(this, ImageZoomActivity.class);
            // The whole list and the tapped index go to the zoom screen, which is told it was
            // opened from here.
            toImgZoom.putExtra("image_list", (Serializable) mDataList);
            toImgZoom.putExtra("current_img_position", position);
            toImgZoom.putExtra("from_which_activity", "FeedBackActivity");
            startActivity(toImgZoom);
        }
    }

    /**
     * 相机和存储中心权限申请检查
     */
    private void selfCheckPermission(int requestCode, Intent intent) {
        //Android 6.0以上需要进行权限检查（相机或外存储读写）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permission states are read up front, but each case uses only the one it needs.
            int ret_sd = ContextCompat.checkSelfPermission(FeedBackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int ret_c = ContextCompat.checkSelfPermission(FeedBackActivity.this, Manifest.permission.CAMERA);
            switch (requestCode) {
                case 1://SD卡中心权限
                    // Without storage permission the picker opens from onRequestPermissionsResult,
                    // which starts getPhotoIntent and not the intent passed here.
                    if (ret_sd != PackageManager.PERMISSION_GRANTED) {//没有获取权限
                        ActivityCompat.requestPermissions(FeedBackActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
                    } else {
                        startActivity(intent);//跳转到下一级
                    }
                    break;
                case 2://相机权限
                    if (ret_c != PackageManager.PERMISSION_GRANTED) {//没有获取权限
                        // Camera and storage are requested together, but only the camera grant is
                        // checked here and in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(FeedBackActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA);
                    } else {
                        takePhoto();//跳转到下一级
                    }
                    break;
            }
        } else {//Android 6.0版本以下，不需要进行权限检查
            // Below API 23 permissions are granted at install, so the target opens at once.
            switch (requestCode) {
                case 1://SD卡中心
                    startActivity(intent);
                    break;
                case 2://相机
                    takePhoto();
                    break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {//SD卡中心
            // Only the first result is checked; an empty array, as when the request is cancelled,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限请求成功
                getPhotoIntent.putExtra("can_add_image_size", getAvailableSize());
                startActivity(getPhotoIntent);
            } else {
                Toast.makeText(this, R.string.toast_no_sdcard_permission, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {//相机
            // For the camera request the first result is the CAMERA grant, which is enough to
            // launch takePhoto.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限请求成功
                takePhoto();
            } else {
                Toast.makeText(this, R.string.toast_no_camera_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 选择图片来源：相机拍照、从本地选择
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent, final Intent intent) {
            // The popup shows itself at the bottom of the screen as soon as it is constructed;
            // callers keep no reference to it.
            View view = View.inflate(mContext, R.layout.item_popupwindow, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setContentView(view);
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.WRAP_CONTENT);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams lp = FeedBackActivity.this.getWindow().getAttributes();
            // Dims the activity window to 60% opacity while the popup is open; the dismiss
            // listener below sets it back to full.
            lp.alpha = 0.6f;
            FeedBackActivity.this.getWindow().setAttributes(lp);
            // Being focusable and touchable outside lets a tap outside or the back key close the
            // popup, which also runs the dismiss listener.
            setFocusable(true);
            setOutsideTouchable(true);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = FeedBackActivity.this.getWindow().getAttributes();
                    lp.alpha = 1f;
                    FeedBackActivity.this.getWindow().setAttributes(lp);
                }
            });

            Button bt1 = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera path ignores the intent argument, so null is passed.
                    selfCheckPermission(REQUEST_PERMISSION_CAMERA, null);
                    dismiss();
                }
            });

            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is told how many pictures may still be added, e.g. 2 when one is
                    // already chosen.
                    intent.putExtra("can_add_image_size", getAvailableSize());
                    selfCheckPermission(REQUEST_PERMISSION_STORAGE, intent);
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
