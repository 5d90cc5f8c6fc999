/*
 * Shows one installation record's details, fetched by sale number, with personal fields masked
 * until the eye button is toggled, and lets the user share a screenshot of those details to a
 * messaging app. onBindView requests the record and keeps its "model" object in a field.
 * setShowView fills the text views from that object, either masked or plain, and the same stored
 * object is reused on every toggle and by the distance tap that opens a map. Sharing first renders
 * the ScrollView to a bitmap, inserts it into the system media store and records the resulting
 * content URI in uriImg. The two share methods send only uriImg, so that capture has to run before
 * either of them.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.dimen.ScreenUtils;
import com.flj.latte.ui.loader.LatteLoader;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.ui.widget.CustomShareDialog;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.warranty.StoreAddressMapDelegate;
import com.torlevik.wks_ec.utils.PlatformUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallRecordDetailDelegate extends LatteDelegate {

    /**
     * Content URI of the most recent screenshot inserted into the media store. It is set only by
     * getRealPathFromURI and read by both share methods, so it stays null until a capture
     * succeeds, and it keeps the previous URI if a later insert fails.
     */
    Uri uriImg;
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Glide options shared by the three record images: fit-center scaling, disk caching of both
     * source and transformed data, and no fade-in.
     */
    private final RequestOptions RECYCLER_OPTIONS =new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
    private CustomShareDialog customShareDialog;
    String saleNo ="";

    @BindView(R2.id.rv_install_pics)
    RecyclerView rv_install_pics = null;

    @BindView(R2.id.tv_order_NO)
    AppCompatTextView tv_order_NO = null;
    @BindView(R2.id.tv_prodSn)
    AppCompatTextView tv_prodSn = null;
    @BindView(R2.id.tv_prodBarcode)
    AppCompatTextView tv_prodBarcode = null;
    @BindView(R2.id.tv_prodColour)
    AppCompatTextView tv_prodColour = null;

    @BindView(R2.id.tv_registerName)
    AppCompatTextView tv_registerName = null;
    @BindView(R2.id.tv_registerPhone)
    AppCompatTextView tv_registerPhone = null;
    @BindView(R2.id.tv_registerTime)
    AppCompatTextView tv_registerTime = null;
    @BindView(R2.id.tv_registerDistance)
    AppCompatTextView tv_registerDistance = null;

    @BindView(R2.id.tv_ownerName)
    AppCompatTextView tv_ownerName = null;
    @BindView(R2.id.tv_ownerPhone)
    AppCompatTextView tv_ownerPhone = null;

    @BindView(R2.id.tv_carNumber)
    AppCompatTextView tv_carNumber = null;
    @BindView(R2.id.tv_carBanner)
    AppCompatTextView tv_carBanner = null;
    @BindView(R2.id.tv_carModels)
    AppCompatTextView tv_carModels = null;
    @BindView(R2.id.tv_carMotoNo)
    AppCompatTextView tv_carMotoNo = null;
    @BindView(R2.id.tv_carBoneNo)
    AppCompatTextView tv_carBoneNo = null;

    @BindView(R2.id.icon_eye)
    ImageButton icon_eye = null;
    Boolean isShoweys = false;

    JSONObject model = null;

    @BindView(R2.id.img_terminal_1)
    ImageView mIvpic_1 = null;
    @BindView(R2.id.img_terminal_2)
    ImageView mIvpic_2 = null;
    @BindView(R2.id.img_terminal_3)
    ImageView mIvpic_3 = null;

    @BindView(R2.id.my_scrollview)
    ScrollView sv_pic = null;

    private static String sharePicName = "share_pic.jpg";
    /**
     * Target directory for saveSharePic, under the root of external storage. saveSharePic creates
     * it on demand.
     */
    private static String sharePicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "UmeBrowser" + File.separator + "sharepic" + File.separator;

    /**
     * Factory that stores the sale number in the arguments Bundle, where onBindView reads it back
     * under ARG_TEXT.
     */
    public static InstallRecordDetailDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final InstallRecordDetailDelegate delegate = new InstallRecordDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Removes every match of the regular expression reg from action. reg is a regex, not a
     * literal, so characters such as "." match any character.
     */
    private static String replaceAction(String action, String reg) {
        return action.replaceAll(reg, "");
    }

    /**
     * scrollView not ImageView
     * 将 ScrollView转化为Bitmap。
     *
     * @param scrollView ScrollView
     * @return Bitmap 截屏
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        /*实际高度 完全体理想*/
        int h = 0;
        // The bitmap height is the sum of the children's laid-out heights, so the whole scrolled
        // content is captured and not only the visible part. Bitmap.createBitmap rejects a zero
        // height, so the view needs at least one laid-out child with nonzero height.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        /*生成对应尺寸的bitmap*/
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(scrollView.getContext()), h, Bitmap.Config.ARGB_4444);
        /*创建画布*/
        Canvas canvas = new Canvas(bitmap);
        // Fills the background first, because ARGB_4444 starts transparent and areas the views
        // leave unpainted would otherwise come out blank.
        canvas.drawColor(Color.parseColor("#f2f7fa"));
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG to a fixed file name, replacing any earlier file, and returns
     * that File either way. If bitmap is null, a drawable resource is written instead. The quality
     * value 90 has no effect for PNG, since PNG is lossless. Exceptions are only printed, so the
     * returned file may be missing or partly written.
     */
    public static File saveSharePic(Context context, Bitmap bitmap) {
        //保存圖片到sd卡
        File path = new File(sharePicPath);
        if(!path.exists()) {
            path.mkdirs();
        }
        File file = new File(sharePicPath, sharePicName);
        if(file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            Bitmap resultBitmap = bitmap;
            if (resultBitmap == null) resultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_vox);
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Grants read and write access on fileUri to every package whose activity resolves
     * shareIntent, so whichever receiver handles the send can open the content URI.
     */
    private static void grantUriPermission(Context context, Uri fileUri, Intent shareIntent) {
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }


    /**
     * Replaces the characters in [start, end) with '*'. For example, "13812345678" with start 3
     * and end 7 gives "138****5678". The content comes back unchanged when start is out of range,
     * when end is negative or not below the length, or when start is not below end.
     */
    private String setStarString(String content, int start, int end) {
        String str = content;

        if (start >= content.length() || start < 0)
            return str;
        if (end >= content.length() || end < 0) return str;
        if (start >= end)
            return str;
        String subStr = "";
        for (int i = start; i < end; i++) {
            subStr += "*";
        }

        LatteLogger.e("cd", "content=" + str.substring(0, start) + subStr + str.substring(end, str.length()));
        return str.substring(0, start) + subStr + str.substring(end, str.length());

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The sale number is sent as a query parameter. postData is built only to be logged.
        saleNo =  getArguments().getString(ARG_TEXT);
        JSONObject postData = new JSONObject();
        postData.put("saleNo", saleNo);

        LatteLogger.e("cd", "saleNo=" + postData.toJSONString());
        restClient = HttpUtil.http("terminal/terminalDetails?saleNo=" + saleNo, "", new ISuccess() {
            @Override
            public void onSuccess(String response) {

                // An empty or null body is ignored and the screen keeps its layout defaults.
                // Otherwise the "model" object is kept for later toggles and the map click.
                if (response != null && !response.equals("")) {

                    model = JSON.parseObject(response).getJSONObject("model");
                    // The first render is masked, which matches isShoweys starting as false.
                    setShowView(model,true);


                    //动态设置ImageView的图片的宽高
                    int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * .86);
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mIvpic_1.getLayoutParams();
                    params1.width = screenWidth;
                    params1.height = (int) (screenWidth * 1.0 * 9 / 16);
                    mIvpic_1.setLayoutParams(params1);
                    mIvpic_1.setPadding(3, 3, 3, 3);

                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mIvpic_2.getLayoutParams();
                    params2.width = (int) (screenWidth * 1.0 * .5);
                    params2.height = (int) (screenWidth * 1.0 * .28);
                    mIvpic_2.setLayoutParams(params2);
                    mIvpic_2.setPadding(3, 3, 3, 3);

                    LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) mIvpic_3.getLayoutParams();
                    params3.width = (int) (screenWidth * 1.0 * .5);
                    params3.height = (int) (screenWidth * 1.0 * .28);
                    mIvpic_3.setLayoutParams(params3);
                    mIvpic_3.setPadding(3, 3, 3, 3);

                    // Each picture path from the record is appended to the detail-image host to
                    // form the full URL.
                    Glide.with(getContext()).load(ApiConfig.ApiHostDetailImg + model.getString("picPath1"))
                            .apply(RECYCLER_OPTIONS)
                            .into(mIvpic_1);

                    Glide.with(getContext()).load(ApiConfig.ApiHostDetailImg + model.getString("picPath2"))
                            .apply(RECYCLER_OPTIONS)
                            .into(mIvpic_2);

                    Glide.with(getContext()).load(ApiConfig.ApiHostDetailImg + model.getString("picPath3"))
                            .apply(RECYCLER_OPTIONS)
                            .into(mIvpic_3);

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.get();

        // Each tap flips isShoweys. True shows the real values with the eye_yes1 icon, and false
        // re-masks them with eye_no1. Taps before the response arrives only change the icon,
        // because model is still null.
        icon_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isShoweys = !isShoweys;
                if (isShoweys == true) {
                    icon_eye.setBackgroundResource(R.drawable.eye_yes1);
                    if (model != null)
                        setShowView(model,false);
                } else {
                    icon_eye.setBackgroundResource(R.drawable.eye_no1);
                    if (model != null)
                        setShowView(model,true);
                }
            }
        });


    }

    /**
     * When xingHao is true, names, phones, plate, engine number and frame number are masked;
     * otherwise they are shown as received. The order, product and car text fields are always
     * shown in full.
     */
    private void setShowView(JSONObject model,boolean xingHao) {
        tv_order_NO.setText("" + model.getString("saleNo"));
        tv_prodSn.setText("" + model.getString("prodSn"));
        tv_prodBarcode.setText("" + model.getString("prodBarcode"));
        tv_prodColour.setText("" + model.getString("prodColour"));

        tv_registerTime.setText("" + model.getString("registerTime"));
        tv_carBanner.setText("" + model.getString("carBanner"));
        tv_carModels.setText("" + model.getString("carSeries"));

        // The distance is truncated at the decimal point before parsing, and a null or blank value
        // leaves the previous text in place. For example, "1234.56" becomes 1234, which is at
        // least 1000 and so is divided to 1.234 and shown as "1.2" with the kilometre suffix.
        // "850" is shown as "850.0" with the metre suffix.
        String disstance = model.getString("registerDistance");
        if (disstance != null && !disstance.trim().isEmpty()) {
            if (disstance.contains(".")) disstance = disstance.substring(0, disstance.indexOf("."));

            double a = Double.parseDouble(disstance.trim());

            if (a < 1000) {
                tv_registerDistance.setText(limitDouble2(a, 1) + "米");
            } else {
                a = a / 1000;
                tv_registerDistance.setText(limitDouble2(a, 1) + "千米");
            }
        }

        String registerName = model.getString("registerName");
        // replaceNameX keeps only the first character: "ABC" is shown as "A**". A null name is set
        // directly.
        if(xingHao && registerName != null){
            tv_registerName.setText(replaceNameX(registerName));
        }else {
            tv_registerName.setText(registerName);
        }

        String ownerName = model.getString("ownerName");
        if(xingHao && ownerName != null){
            tv_ownerName.setText(replaceNameX(ownerName));
        }else {
            tv_ownerName.setText(ownerName);
        }

        String registerPhone =  model.getString("registerPhone");
        // A phone number longer than 7 characters keeps its first 7 and ends in four stars, so
        // "13812345678" becomes "1381234****". Shorter values, or any value when unmasked, are
        // shown as received.
        if (registerPhone != null && registerPhone.length() > 7&&xingHao) {
            registerPhone = registerPhone.substring(0, 7) + "****";
            tv_registerPhone.setText(registerPhone);
        } else {
            tv_registerPhone.setText(model.getString("registerPhone"));
        }
        String ownerPhone =  model.getString("ownerPhone");
        if (ownerPhone != null && ownerPhone.length() > 7 &&xingHao) {
            ownerPhone = ownerPhone.substring(0, 7) + "****";
            tv_ownerPhone.setText(ownerPhone);
        } else {
            tv_ownerPhone.setText(model.getString("ownerPhone"));
        }

        String carNumber =  model.getString("carNumber");
        // A car number longer than 4 characters keeps its first 4 followed by four stars.
        if (carNumber != null && carNumber.length() > 4 &&xingHao) {
            carNumber = carNumber.substring(0, 4) + "****";
            tv_carNumber.setText(carNumber);
        } else {
            tv_carNumber.setText(model.getString("carNumber"));
        }

        String carMotoNo =  model.getString("carMotoNo");
        if (carMotoNo != null && carMotoNo.length() > 10 &&xingHao) {
            // Masked output keeps the first 6 characters plus "****".
            carMotoNo = carMotoNo.substring(0, 6) + "****";
            tv_carMotoNo.setText(carMotoNo);
        } else {
            tv_carMotoNo.setText(carMotoNo);
        }

        String carBoneNo =  model.getString("carBoneNo");
        if (carBoneNo != null && carBoneNo.length() > 10 &&xingHao) {
            carBoneNo = carBoneNo.substring(0, 6) + "****";
            // Values of 10 characters or fewer are never masked.
            tv_carBoneNo.setText(carBoneNo);
        } else {
            tv_carBoneNo.setText(carBoneNo);
        }

    }

    /**
     * Rounds with String.format and then passes the result through BigDecimal, so 1.25 with count
     * 1 gives a single decimal place such as "1.3". The format uses a fixed locale with a dot
     * decimal separator, so the BigDecimal constructor can parse the result.
     */
    public String limitDouble2(double number, int count) {
        // For count 1 the pattern is "%.1f". BigDecimal.toString then returns that text unchanged,
        // for example "850.0" for 850.
        String format = "%." + count + "f";
        String result = String.format(java.util.Locale.US, format, number);

        java.math.BigDecimal b = new java.math.BigDecimal(result);
        return b.toString();
    }

    /**
     * The regex ".{1}" matches one character at a time. The first match is skipped, so appendTail
     * later copies it along with the rest, and every later match becomes "*". An empty name yields
     * "". Line terminators do not match ".", so they pass through unchanged.
     */
    public String replaceNameX(String sName) {

        StringBuffer newsTitle = new StringBuffer();
        String pattern = ".{1}";
        Pattern r1 = Pattern.compile(pattern);
        Matcher m1 = r1.matcher(sName);
        int i = 0;
        while (m1.find()) {
            i++;
            if (i == 1) continue;
            m1.appendReplacement(newsTitle, "*");
        }
        m1.appendTail(newsTitle);

        return newsTitle.toString();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_installrecord_detail;
    }

    @OnClick(R2.id.ib_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_share)
    void onClickShare() {

        // The screenshot is captured before the dialog opens, so uriImg is set before any share
        // option runs.
        createShareFile();

        // The dialog is created once and reused. Tapping the share icon while it is showing
        // dismisses it instead.
        if (customShareDialog == null) customShareDialog = new CustomShareDialog(getActivity());
        if (customShareDialog.isShowing())
            customShareDialog.dismiss();
        else{
            customShareDialog.show();
        }

        customShareDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option tap captures and inserts a new screenshot, so uriImg reflects the
                // screen at that moment.
                createShareFile();

                int id = v.getId();
                if (id == R.id.weixin) {
                    //分享微信
                    Log.i("jesse", "R.id.weixin");

                    // The share starts 1500 ms after the tap and then stops any loading indicator.
                    Latte.getHandler().postDelayed(new Runnable() {
                        public void run() {

                            shareWeChat(uriImg);
                            LatteLoader.stopLoading();
                        }
                    }, 1500);
                } else if (id == R.id.weixin_circle) {
                    //分享微信朋友圈
                    Log.i("jesse", "R.id.weixin_circle");

                    // The loading indicator stays up through the 1500 ms delay and is stopped
                    // after the share intent is started.
                    LatteLoader.showLoading(getContext());
                    Latte.getHandler().postDelayed(new Runnable() {
                        public void run() {

                            shareWechatMoment(getContext(),"",uriImg);


                            LatteLoader.stopLoading();
                        }
                    }, 1500);
                } else if (id == R.id.tvBottomMenuCancel) {
                    Log.i("jesse", "R.id.tvBottomMenuCancel");
                    customShareDialog.dismiss();
                }
            }
        });


    }


    @OnClick(R2.id.tv_registerDistance)
    void onClickregisterAddr() {

        // Nothing happens until the detail response has stored a model.
        if (model == null) return;

        // Opens the map screen with the record's longitude and latitude strings, passing an empty
        // third argument.
        StoreAddressMapDelegate delegate = StoreAddressMapDelegate.create(model.getString("longitude"), model.getString("latitude"), "");
        getSupportDelegate().start(delegate);

    }

    /**
     * Sends the image straight to a named activity of the installed package, skipping the chooser.
     * The text goes in a "Kdescription" extra, and an empty string is sent when text is empty. A
     * long toast is shown when the package is not installed.
     */
    public void shareWechatMoment(Context context, String text, Uri imgUri) {
        if (PlatformUtil.isInstallApp(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            intent.putExtra("Kdescription", TextUtils.isEmpty(text) ? "" : text);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N, the read flag is added and the URI is also granted to every
            // resolving package through grantUriPermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                grantUriPermission(context, imgUri, intent);
            }
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Uses an explicit component wrapped in a chooser. The type is image/jpeg, matching the JPEG
     * encoding that MediaStore.Images.Media.insertImage uses for stored bitmaps.
     */
    private void shareWeChat(Uri imgUri) {

        if (PlatformUtil.isInstallApp(getActivity(), "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            intent.setType("image/jpeg");

            startActivity(Intent.createChooser(intent, "分享图片"));
        } else {
            Toast.makeText(getActivity(), "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Returns the file-system path of the inserted image, or "" when the insert fails or the query
     * returns no cursor. uriImg is updated only on success, as a side effect of
     * getRealPathFromURI.
     */
    public String createShareFile() {

        Bitmap bitmap = getScrollViewBitmap(sv_pic);
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                bitmap, null, null);

        // Recycling is done only after insertImage has finished encoding the bitmap, which frees
        // the full-height capture right away.
        if(!bitmap.isRecycled()){
            bitmap.recycle();
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            return getRealPathFromURI(getContext(), Uri.parse(path));
        }
    }

    /**
     * Looks up the DATA column for contentUri and stores contentUri in uriImg before returning the
     * path. The cursor is closed in the finally block on every path.
     */
    private String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return "";
            } else {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                uriImg = contentUri;
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }



    /**
     * Adapter for image items of type 2, inflated from item_multiple_image. Items of any other
     * type are bound to nothing.
     */
    class RecyclerAdapter extends MultipleRecyclerAdapter {

        private final RequestOptions RECYCLER_OPTIONS =new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        List<MultipleItemEntity> data = null;
        public RecyclerAdapter(List<MultipleItemEntity> data) {
            super(data);
            this.data = data;
            addItemType(2, R.layout.item_multiple_image);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            switch (holder.getItemViewType()) {
                case 2:
                    String str = entity.getField(MultipleFields.IMAGE_URL);
                    String url = str;

                    // Loads the item's IMAGE_URL field as given, with no host prefix, into the
                    // layout's img_single view.
                    Glide.with(mContext).load(url).apply(RECYCLER_OPTIONS).into((ImageView)holder.getView(com.flj.latte.ui.R.id.img_single));

                    break;

                default:
                    break;
            }
        }
    }


}
