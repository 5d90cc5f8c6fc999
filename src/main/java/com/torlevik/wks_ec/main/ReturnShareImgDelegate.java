/*
 * Shows a summary card for one record passed in as a JSON string, captures the card's scroll view
 * as a bitmap and hands that image to the com.tencent.mm app for sharing. The factories put the
 * JSON, and optionally a type, into the fragment arguments. onBindView parses the JSON, sizes the
 * three pictures from the screen width, loads images with Glide and fills the text views. A share
 * dialog first calls createShareFile, which stores the inserted image's content Uri in uriImg; a
 * runnable posted 1500 ms later reads uriImg and starts the share.
 */
package com.torlevik.wks_ec.main;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.dimen.ScreenUtils;
import com.flj.latte.ui.loader.LatteLoader;
import com.flj.latte.ui.widget.CustomShareDialog;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.utils.PlatformUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ReturnShareImgDelegate extends LatteDelegate {

    /**
     * Argument key for the JSON text read in onBindView; ARG_TYPT holds the optional type that
     * decides whether the share dialog opens by itself.
     */
    private static final String ARG_TEXT = "ARG_TEXT";
    private static final String ARG_TYPT = "ARG_TYPT";
    /**
     * The generated binding class assigns these fields directly, so they stay non-private; they
     * are null before binding and again after unbind.
     */
    @BindView(R2.id.pic_1)
    ImageView mIvpic_1 = null;
    @BindView(R2.id.pic_2)
    ImageView mIvpic_2 = null;
    @BindView(R2.id.pic_3)
    ImageView mIvpic_3 = null;
    @BindView(R2.id.realName)
    TextView mtvRealName = null;
    @BindView(R2.id.registerTime)
    TextView mTvregisterTime = null;
    @BindView(R2.id.custName)
    TextView mTvCustName = null;
    @BindView(R2.id.operatingAddress)
    TextView mTvoperatingAddress = null;
    @BindView(R2.id.tv_custTel)
    TextView mTv_custTel = null;
    @BindView(R2.id.headImg)
    ImageView headImg = null;
    @BindView(R2.id.tv_custFullName)
    TextView mTv_custFullName = null;
    String jsonObjectMapS="";
    /**
     * Content Uri of the last image inserted by createShareFile. It is set only inside
     * getRealPathFromURI and read by the delayed share runnables, so it keeps its earlier value
     * (null at first) when an insert yields no Uri.
     */
    Uri uriImg;
    String type;
    @BindView(R2.id.tv_share)
    TextView tv_share=null;
    @BindView(R2.id.ll_initialRecord2)
    LinearLayout ll_initialRecord2=null;
    @BindView(R2.id.tv1)
    TextView tv1=null;
    @BindView(R2.id.tv2)
    TextView tv2=null;
    @BindView(R2.id.initialRecord1)
    TextView mTvInitialRecord1=null;
    @BindView(R2.id.initialRecord2)
    TextView mTvInitialRecord2=null;
    @BindView(R2.id.tv_sex)
    TextView tv_sex=null;
    @BindView(R2.id.sv_pic)
    ScrollView sv_pic=null;
    @BindView(R2.id.tv_war_zb)
    TextView tv_war_zb=null;
    @BindView(R2.id.tv_war)
    TextView tv_war=null;
    @BindView(R2.id.initialRecord)
    TextView tv_initialRecord=null;

    /**
     * Shared by the three record pictures: fit inside the view, show the loading placeholder,
     * cache both source and result on disk, and skip the fade-in.
     */
    private final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.bg_loding)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    /**
     * With this overload ARG_TYPT is never put, so getString(ARG_TYPT) returns null in onBindView,
     * which is treated there like an empty type.
     */
    public static ReturnShareImgDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final ReturnShareImgDelegate delegate = new ReturnShareImgDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Passing a non-empty type here stops onBindView from opening the share dialog by itself.
     */
    public static ReturnShareImgDelegate create(String text,String type) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putString(ARG_TYPT, type);
        final ReturnShareImgDelegate delegate = new ReturnShareImgDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @OnClick(R2.id.img_btn_back)
    void clickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_return_shareimg;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Starts at the top so the card the user sees begins where the captured bitmap begins.
        sv_pic.smoothScrollTo(0, 0);
        jsonObjectMapS = getArguments().getString(ARG_TEXT);
        // An empty JSON string means there is nothing to show, so the page is popped before any
        // view is filled.
        if (jsonObjectMapS.isEmpty()){
            getSupportDelegate().pop();
            return;
        }
        JSONObject jsonObject = JSON.parseObject(jsonObjectMapS);

        // Picture sizes follow the screen width. On a 1080 px screen the base is (int)(1080 ×
        // 0.86) = 928, so pic_1 is 928 × 522 (16:9), and pic_2 and pic_3 are each 464 × 259.
        int push_cb_img_w_h = (int) (getResources().getDisplayMetrics().widthPixels * 0.86);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mIvpic_1.getLayoutParams();
        linearParams.width = push_cb_img_w_h;
        linearParams.height = (int) (0.5625 * push_cb_img_w_h);

        mIvpic_1.setLayoutParams(linearParams);
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) mIvpic_2.getLayoutParams();
        linearParams2.width = (int) (0.5 * push_cb_img_w_h);
        linearParams2.height = (int) (0.28 * push_cb_img_w_h);
        mIvpic_2.setLayoutParams(linearParams2);

        LinearLayout.LayoutParams linearParams3 = (LinearLayout.LayoutParams) mIvpic_3.getLayoutParams();
        linearParams3.width = linearParams2.width;
        linearParams3.height = linearParams2.height;
        mIvpic_3.setLayoutParams(linearParams3);

        // Each path from the JSON is appended to the detail image host; the three loads run
        // independently and may finish in any order.
        Glide.with(this.getContext())
                .load(ApiConfig.ApiHostDetailImg + jsonObject.getString("picPath1"))
                .apply(RECYCLER_OPTIONS)
                .into(mIvpic_1);
        Glide.with(this.getContext())
                .load(ApiConfig.ApiHostDetailImg + jsonObject.getString("picPath2"))
                .apply(RECYCLER_OPTIONS)
                .into(mIvpic_2);
        Glide.with(this.getContext())
                .load(ApiConfig.ApiHostDetailImg + jsonObject.getString("picPath3"))
                .apply(RECYCLER_OPTIONS)
                .into(mIvpic_3);

        mtvRealName.setText(jsonObject.getString("realName"));
        // The shown total is newRecord alone when initialRecord is an empty string, and otherwise
        // the sum of both: "5" and "3" give 8. Both values must be integer strings, or parseInt
        // throws.
        int initialRecordInt;
        if (jsonObject.getString("initialRecord").isEmpty()){
            initialRecordInt=Integer.parseInt(jsonObject.getString("newRecord"));
        }else {
            initialRecordInt=Integer.parseInt(jsonObject.getString("initialRecord"))+Integer.parseInt(jsonObject.getString("newRecord"));
        }

        mTv_custFullName.setText(jsonObject.getString("custFullName"));
        mTvoperatingAddress.setText(jsonObject.getString("operatingAddress"));
        mTv_custTel.setText(jsonObject.getString("custTel"));


        // With a non-empty warReportName, that name heads tv_war and custName goes into tv_war_zb.
        // Otherwise custName heads tv_war and tv_war_zb gets the fixed text.
        if (jsonObject.getString("warReportName")!=null && !jsonObject.getString("warReportName").isEmpty()){
        tv_war.setText("【"+jsonObject.getString("warReportName")+"】战报");
        tv_war_zb.setText("恭喜您成为【"+jsonObject.getString("custName")+"】");
        }else {
            tv_war.setText("【"+jsonObject.getString("custName")+"】战报");
            tv_war_zb.setText("恭喜您成为本店");
        }
        // The same total goes into all three record views.
        mTvInitialRecord1.setText(""+String.valueOf(initialRecordInt));
        mTvInitialRecord2.setText(""+String.valueOf(initialRecordInt));
        tv_initialRecord.setText(""+String.valueOf(initialRecordInt));
        // "0" selects the first title and any other non-empty value the second; a null or empty
        // sex leaves tv_sex as the layout set it.
        if (jsonObject.getString("sex")!=null && !jsonObject.getString("sex").isEmpty()){
            if (jsonObject.getString("sex").equals("0")) {
                tv_sex.setText("先生");
            }else {
                tv_sex.setText("女士");
            }
        }
        // Keeps the first ten characters of registerTime, which must be at least that long or
        // substring throws.
        mTvregisterTime.setText(jsonObject.getString("registerTime").substring(0,10));
        // The avatar uses its own options instead of RECYCLER_OPTIONS: corners rounded with radius
        // 6 and the request sized to 300 × 300.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).override(300, 300);
        Glide.with(this.getContext())
                .load(ApiConfig.ApiHostImg + jsonObject.getString("headImg"))
                .apply(options)
                .into(headImg);

        // A missing type (from the one-argument factory) or an empty one opens the share dialog as
        // soon as the view is bound; tv_share can open it in every case.
        type=getArguments().getString(ARG_TYPT);
        if (TextUtils.isEmpty(type)){
            // The dialog is created lazily and reused, and its listener is set again each time it
            // is shown.
            if (customShareDialog==null){
                customShareDialog=new CustomShareDialog(getActivity());
            }
            customShareDialog.show();
            customShareDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // createShareFile runs synchronously before the branch, so uriImg is already
                    // set when the runnable posted 1500 ms later reads it.
                    createShareFile();
                    int id = view.getId();
                    if (id == R.id.weixin) {//微信
                        Log.i("ShareImg", "R.id.weixin");
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shareWeChat(uriImg);
                                LatteLoader.stopLoading();
                            }
                        }, 1500);

                    } else if (id == R.id.weixin_circle) { //微信圈
                        Log.i("ShareImg", "R.id.weixin_circle");
                        // Only this branch shows the loader; both share branches stop it after the
                        // delayed share starts.
                        LatteLoader.showLoading(getContext());
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shareWechatMoment(getContext(), "", uriImg);
                                LatteLoader.stopLoading();
                            }
                        }, 1500);

                    } else if (id == R.id.tvBottomMenuCancel) { //取消
                        Log.i("ShareImg", "R.id.tvBottomMenuCancel");
                        customShareDialog.dismiss();
                    }

                }
            });
        }
                // Same flow as above, bound to tv_share so the dialog can be reopened after it is
                // dismissed.
                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customShareDialog==null){
                            customShareDialog=new CustomShareDialog(getActivity());
                        }

                        customShareDialog.show();
                        customShareDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                createShareFile();
                                int id = view.getId();
                                if (id == R.id.weixin) {//微信
                                    Log.i("ShareImg", "R.id.weixin");
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            shareWeChat(uriImg);
                                            LatteLoader.stopLoading();
                                        }
                                    }, 1500);

                                } else if (id == R.id.weixin_circle) { //微信圈
                                    Log.i("ShareImg", "R.id.weixin_circle");
                                    LatteLoader.showLoading(getContext());
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            shareWechatMoment(getContext(), "", uriImg);
                                            LatteLoader.stopLoading();
                                        }
                                    }, 1500);

                                } else if (id == R.id.tvBottomMenuCancel) { //取消
                                    Log.i("ShareImg", "R.id.tvBottomMenuCancel");
                                    customShareDialog.dismiss();
                                }

                            }
                        });
                    }
                });

    }


    /**
     * Renders sv_pic to a bitmap, inserts it into the media store and returns the file path looked
     * up for the resulting content Uri. It returns "" when the insert gives no Uri. The lookup
     * also sets uriImg as a side effect.
     */
    public String createShareFile() {
        /* 获取  scrollview 的  bitmap*/
        Bitmap bitmap = getScrollViewBitmap(sv_pic);
        /* 根据bitmap  进行 图片保存  返回Uri*/
        String uriString = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null);
        // insertImage has already written the bitmap out by this point, so the large capture is
        // recycled at once rather than left to the garbage collector.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (TextUtils.isEmpty(uriString)) {
            return "";
        }
        /* 通过Uri  换取  保存图片的绝对路径*/
            String realPathFromURI = this.getRealPathFromURI(getContext(), Uri.parse(uriString));

        return realPathFromURI;
    }

    /**
     * Queries the DATA column for the Uri and reads the first row. A null cursor gives "" and
     * leaves uriImg untouched, and the finally block closes any cursor that was opened.
     */
    private String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return "";
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            // Stored only after a cursor was obtained, so a failed query leaves the previous Uri
            // in place.
            uriImg=contentUri;
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Height is the sum of the children's laid-out heights, so content scrolled out of view is
     * included; width is the screen width. One child 2400 px tall on a 1080 px screen gives a 1080
     * × 2400 bitmap, which the caller then owns.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        //获取实际高度、
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, which keeps a tall capture
        // smaller at the cost of colour precision.
        bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(scrollView.getContext()), h, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);
        // The background is filled first so areas the views leave transparent come out in this
        // colour.
        canvas.drawColor(Color.parseColor("#f2f7fa"));
        scrollView.draw(canvas);
        return bitmap;
    }
    /**
     * Sends the image Uri straight to a named activity of com.tencent.mm, with text as the
     * Kdescription extra; a toast is shown instead when that package is not installed.
     */
    public void shareWechatMoment(Context mContext, String text, Uri imgUrlPath) {
        if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imgUrlPath);
            intent.putExtra("Kdescription", TextUtils.isEmpty(text) ? "" : text);
            // NEW_TASK is needed because mContext may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N on, the receiving app needs explicit read access to the Uri. The flag
            // is added, and each resolving package is also granted access directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                grantUriPermission(mContext, imgUrlPath, intent);
            }
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
    private static void grantUriPermission(Context context, Uri uri, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Grants read and write access to every package whose activity resolves the intent, as
        // found with MATCH_DEFAULT_ONLY.
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * Targets a different activity of the same package and wraps the intent in a chooser. It is
     * started from the fragment, so no NEW_TASK flag is needed.
     */
    private void shareWeChat(Uri imgUrlPath) { //"图片地址"
        if (PlatformUtil.isInstallApp(getActivity(), "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imgUrlPath);
            intent.setType("image/jpeg");
            startActivity(Intent.createChooser(intent, "分享图片"));
        } else {
            Toast.makeText(getActivity(), "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Computed once when the class loads; saveSharePic always writes to this one file name,
     * replacing the previous file.
     */
    private static String sharePicPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zzh" + File.separator + "sharepic" + File.separator;
    private static String sharePicName = "share_pic.jpg";
    /**
     * Creates the folder if needed, deletes any earlier file and writes the bitmap as PNG; the
     * quality of 90 has no effect for PNG. A null bitmap falls back to R.drawable.icon_vox. Errors
     * are only printed, and the File is returned even when writing failed.
     */
    public static File saveSharePic(Context context, Bitmap mBitmap) {
        File folder = new File(sharePicPath);
        if (!folder.exists())
            folder.mkdirs();
        File file = new File(sharePicPath, sharePicName);
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            if (mBitmap == null)
                mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_vox);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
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
     * Created on first use by either share path and reused for later opens.
     */
    private CustomShareDialog customShareDialog;
}
