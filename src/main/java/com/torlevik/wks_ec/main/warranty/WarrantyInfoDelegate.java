/*
 * Shows one product's warranty card and lets the user share it as an image. onBindView either
 * parses a JSON string passed in the arguments or fetches the card from the server for the
 * signed-in customer and the barcode in Constant.warrantyBcd. Both routes go through
 * parseWarrantyDetail into the inner warrantyDetail holder and then through updateUI, which fills
 * the views, status image, clause text and repair list. The parsed holder is kept in
 * mWarrantyDetail for the store-map button. Sharing renders the scroll view to a bitmap and stores
 * it in the media store; getRealPathFromURI records its content Uri in uriImg, which the delayed
 * share runnables then send.
 */
package com.torlevik.wks_ec.main.warranty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.dimen.ScreenUtils;
import com.flj.latte.ui.loader.LatteLoader;
import com.flj.latte.ui.widget.CustomShareDialog;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;
import com.torlevik.wks_ec.utils.PlatformUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class WarrantyInfoDelegate extends LatteDelegate {

    /**
     * Argument key for an optional response body in the same JSON shape the server returns; when
     * it is absent or empty the page fetches the card itself.
     */
    private static final String ARG_TEXT = "ARG_TEXT";

    /**
     * Stays null until a parse succeeds, so the location button does nothing before data arrives
     * or after a failed load.
     */
    private warrantyDetail mWarrantyDetail;
    private MaintainRecorderListAdapter adapter;
    /**
     * Content Uri of the most recent snapshot inserted by createShareFile, assigned only inside
     * getRealPathFromURI after a successful query; it stays null until the first successful
     * insert.
     */
    Uri uriImg;


    @BindView(R2.id.iv_warranty)
    ImageView iv_warranty;

    @BindView(R2.id.tv_cardno)
    TextView tv_cardno = null;
    @BindView(R2.id.tv_barcode)
    TextView tv_barcode = null;
    @BindView(R2.id.tv_model)
    TextView tv_model = null;
    @BindView(R2.id.tv_warranty_clause)
    TextView tv_warranty_clause = null;
    @BindView(R2.id.tv_installdate)
    TextView tv_installdate = null;//得到产品安装日期
    @BindView(R2.id.tv_warrantydate)
    TextView tv_warrantydate = null;//得到产品的保修日期或保修状态
    @BindView(R2.id.tv_OwnerInfo)
    TextView tv_OwnerInfo = null;//得到产品车主信息
    @BindView(R2.id.tv_CarInfo)
    TextView tv_CarInfo = null;//得到产品车型信息
    @BindView(R2.id.tv_StoreInfo)
    TextView tv_StoreInfo = null;//得到安装门店信息

    @BindView(R2.id.tv_StoreAddress)
    TextView tv_StoreAddress = null;//得到安装门店地址

    @BindView(R2.id.lv_maintain)//得到维修记录列表
    ListView lv_maintain;

    @BindView(R2.id.sv_warranty)
    ScrollView sv_warranty;

    @BindView(R2.id.ll_warranty)
    LinearLayout ll_warranty;

    //分享类
    @BindView(R2.id.tv_share)
    TextView tv_share = null;

    /**
     * Created lazily on the first share tap and reused afterwards, so its listener is reassigned
     * on every tap.
     */
    private CustomShareDialog customShareDialog;

    /**
     * Passing null or an empty string makes onBindView fetch the card from the server instead of
     * parsing text.
     */
    public static WarrantyInfoDelegate create(String text) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TEXT, text);
        final WarrantyInfoDelegate delegate = new WarrantyInfoDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * 为所有能处理该 Intent 的应用授予 Uri 的读写权限
     */
    private static void grantUriPermission(Context context, Uri fileUri, Intent shareIntent) {
        // Every activity that can take this exact intent gets read and write access to fileUri by
        // package name; a package with several matching activities simply receives the same grant
        // more than once.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;

            context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    @OnClick(R2.id.back_ed)
    void clickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_location)
    void gotoStoreMapLocation() {
        // Guards against taps before updateUI has stored a parsed card.
        if (mWarrantyDetail == null) return;

        // Both coordinates must be non-empty strings, otherwise the tap is ignored; they are
        // passed on as strings without any numeric check.
        if ((mWarrantyDetail.getLatitude() != null && mWarrantyDetail.getLatitude().length() > 0)
                && (mWarrantyDetail.getLongitude() != null && mWarrantyDetail.getLongitude().length() > 0)) {
            // Argument order is longitude, then latitude, then the address text.
            final StoreAddressMapDelegate delegate = StoreAddressMapDelegate.create(mWarrantyDetail.getLongitude(), mWarrantyDetail.getLatitude(), mWarrantyDetail.getStoreAddress());
            getSupportDelegate().start(delegate);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_warranty_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The adapter starts without data; updateUI supplies the record list once a card is
        // parsed.
        adapter = new MaintainRecorderListAdapter(getActivity(), null);
        lv_maintain.setAdapter(adapter);
        lv_maintain.setDivider(null);
        // Resets the scroll position to the top.
        sv_warranty.smoothScrollTo(0, 0);

        // Default clause text with a fixed two-year term; updateUI replaces it with the same text
        // built from clauseYear when the response supplies one.
        tv_warranty_clause.setText(Html.fromHtml(
                "<html>\n" + "\n" + "<body>\n"
                        + "<font size=\"3\" color=\"#646464\">\n<h6>适用范围：中华人民共和国国内有效（全国联保）</h6></font>\n"
                        + "<font size=\"3\" color=\"#9e9e9e\">\n"
                        + "<p>● 用户在正常使用情况下发生故障时，可依据本卡有关内容享受二年质保服务。</p>\n"
                        + "<p>● 请阁下在保修时与购货凭证一并出示方为有效。</p>\n"
                        + "<p>● 本质保卡必须与机器的电子二维码信息保持一致，否则本质保卡无效。</p>\n\n"
                        + "<font size=\"3\" color=\"#646464\"><h6>保修条款：</h6></font>\n\n"
                        + "<font size=\"3\" color=\"#9e9e9e\">\n" + "<p>1. 自用户购机之日起二年内，按照使用说明书及告之的注意事项正确使用情\n"
                        + "况下发生故障时，可得到免费质保服务。在保修品内更换下的损坏零件归属\n"
                        + "本公司特约维修服务中心。维修品的运费、安装及拆取等与实际维修无关的\n费用不在本质保卡适用范围内。</p>\n\n"

                        + "<p>2. 以下情况，即使在保修期内亦需要收费维修。<br />\n"
                        + "     &#160;    &#160;     1)无法出示本保修卡及购买凭证。<br />\n"
                        + "     &#160;    &#160;     2)经非本公司授权的机构及人员进行维修、调整、改造等原因而产生的故障及损伤。<br />\n"
                        + "     &#160;    &#160;     3)因本产品以外的机器或原因造成本机故障。<br />\n"
                        + "     &#160;    &#160;     4)产品由于不可抗力造成损坏(如火灾、地震、风灾、水灾、雷击、战争及其它自然灾害)，或因异常电压等意外事故及原因造成的故障及损伤。<br />\n"
                        + "     &#160;    &#160;     5)产品本身的型号、序号及相关之销售发票、保修卡等被涂改、伪造、内容不符。<br />\n"
                        + "     &#160;    &#160;     6)产品在安装、使用、维护保管不当等造成损坏。<br />\n"
                        + "     &#160;    &#160;     7)维修品因运送时产生的故障和损伤。<br />\n"
                        + "     &#160;    &#160;     8)任何机体外观之装饰及附件，如外壳、控制板按键、面板、机壳附件、连接电缆、扬声器、TF卡等的更换。<br />\n"

                        + "<p>\n"
                        + "<p>3. 本保修卡只为符合本卡期限、条件的用户提供免费质保服务，因而不限制用户的法律权利，有关维修事宜如有不明之处，请向本公司指定的维修服务点咨询。<p>\n" +
                        "\n" +
                        "</font>\n" +
                        "</body>\n" +
                        "</html>\n"
        ));


        // The bundle comes from create, so getArguments is expected to be non-null; a non-empty
        // text is parsed at once with no network call.
        if ((getArguments().getString(ARG_TEXT) == null) || getArguments().getString(ARG_TEXT).isEmpty()) {
            getWarrantyInfo();
        } else {
            updateUI(parseWarrantyDetail(getArguments().getString(ARG_TEXT)));
        }

        tv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Takes a fresh snapshot before the dialog opens so uriImg points at the current
                // page; each call inserts a new image into the media store.
                createShareFile();
                if (customShareDialog == null) {
                    customShareDialog = new CustomShareDialog(getActivity());
                }
                // A second tap while the dialog is showing closes it instead of reopening it.
                if (customShareDialog.isShowing()) {
                    customShareDialog.dismiss();
                } else {
                    customShareDialog.show();
                }

                // Reassigned on every share tap, so only the latest listener is active on the
                // reused dialog.
                customShareDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option takes another snapshot, so one share adds a second image to
                        // the gallery and moves uriImg to it.
                        createShareFile();
                        int viewId = v.getId();
                        if (viewId == R.id.weixin) {
                            Log.i("jesse", "R.id.weixin");
                            // Launching the share is deferred by 1500 ms on the app handler, and
                            // dropped if the page has been left by then.
                            // LatteLoader.stopLoading is called in the same runnable, so the
                            // loader shown for the moments option stays up until then.
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getContext() != null) {
                                        shareWeChat(uriImg);
                                    }
                                    LatteLoader.stopLoading();
                                }
                            }, 1500);
                        } else if (viewId == R.id.weixin_circle) {
                            Log.i("jesse", "R.id.weixin_circle");
                            // The loader stays up for the 1500 ms delay and is closed inside the
                            // runnable.
                            LatteLoader.showLoading(getContext());
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The fragment may have been detached during the delay, in
                                    // which case nothing is shared but the loader is still
                                    // stopped.
                                    if (getContext() != null) {
                                        // An empty title ends up as an empty description extra.
                                        shareWechatMoment(getContext(), "", uriImg);
                                    }
                                    LatteLoader.stopLoading();
                                }
                            }, 1500);

                        } else if (viewId == R.id.tvBottomMenuCancel) {
                            Log.i("jesse", "R.id.tvBottomMenuCancel");
                            // Cancel only closes the dialog; no share is started.
                            customShareDialog.dismiss();
                        }
                    }
                });

            }
        });

    }

    /**
     * 分享到微信朋友圈
     *
     * @param context
     * @param title   描述
     * @param fileUri 文件路径Uri
     */
    public void shareWechatMoment(Context context, String title, Uri fileUri) {
        // Checks by package name through PlatformUtil; if the package is missing, a long toast is
        // shown and no intent is built.
        if (PlatformUtil.isInstallApp(context, "com.tencent.mm")) {
            Intent localIntent = new Intent();
            // The explicit component sends the intent straight to the timeline share screen, with
            // no chooser in between.
            localIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            localIntent.setAction(Intent.ACTION_SEND);
            localIntent.setType("image/*");
            localIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            localIntent.putExtra("Kdescription", TextUtils.isEmpty(title) ? "" : title);
            // NEW_TASK lets the intent start from a context that is not an activity.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N, passing a file Uri needs explicit grants, so the read flag is added
            // and every resolving package is also granted access.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                grantUriPermission(context, fileUri, localIntent);
            }
            context.startActivity(localIntent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    private void shareWeChat(Uri uriImg) {
        if (PlatformUtil.isInstallApp(getActivity(), "com.tencent.mm")) {
            Intent intent = new Intent();

            // Targets a different screen of the same package from shareWechatMoment, uses a jpeg
            // type and adds no Uri permission grants.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uriImg);
            intent.setType("image/jpeg");
            // Wrapped in a chooser, so the system shows a picker titled with the given text even
            // though a component is set.
            startActivity(Intent.createChooser(intent, "分享图片"));
        } else {
            Toast.makeText(getActivity(), "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Draws ll_warranty at its current size after laying it out again at the origin with its
     * measured size; a zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap createBitmap() {
        Bitmap b = Bitmap.createBitmap(ll_warranty.getWidth(), ll_warranty.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        ll_warranty.layout(0, 0, ll_warranty.getMeasuredWidth(), ll_warranty.getMeasuredHeight());
        ll_warranty.draw(c);
        return b;
    }

    /**
     * Adds up the children's heights so the bitmap covers the whole scrolled content, not just the
     * visible part, while the width is the screen width. ARGB_4444 uses 2 bytes per pixel: 1080 by
     * 5000 pixels take about 10.8 MB instead of 21.6 MB at ARGB_8888. The background colour is
     * painted first so transparent areas match the page. A total height of zero makes createBitmap
     * throw.
     */
    public static Bitmap getScrollViewBitmap(ScrollView srcScrollView) {
        int height = 0;
        for (int i = 0; i < srcScrollView.getChildCount(); i++) {
            height += srcScrollView.getChildAt(i).getHeight();
        }
        Bitmap result = Bitmap.createBitmap(ScreenUtils.getScreenWidth(srcScrollView.getContext()), height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(result);
        c.drawColor(Color.parseColor("#f2f7fa"));
        srcScrollView.draw(c);
        return result;
    }

    public String createShareFile() {
        Bitmap bitmap = getScrollViewBitmap(sv_warranty);
        // insertImage stores a compressed copy and returns its content Uri as a string, or null on
        // failure, so the bitmap can be recycled right afterwards.
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // On a failed insert an empty string is returned and uriImg keeps whatever the previous
        // share set.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Resolves the file path; the share listeners ignore this return value and rely only on
        // uriImg being set along the way.
        String p = getRealPathFromURI(getContext(), Uri.parse(path));
        return p;
    }

    private String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Asks only for the DATA column, which holds the file-system path of the inserted
            // image.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // A null cursor leaves uriImg unchanged.
            if (cursor == null) {
                return "";
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            // uriImg is set here, as a side effect of resolving the path.
            uriImg = contentUri;
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void getWarrantyInfo() {
        // The stored account JSON must hold an integer "id"; if it is missing, the unboxing to int
        // throws before any request is sent.
        JSONObject userInfo = JSONObject.parseObject(AccountManager.getUserInfoJson());
        int mCustId = userInfo.getInteger("id");

        // The parameters go to HttpUtil as a WeakHashMap keyed by literal strings.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("custId", mCustId);
        params.put("electronicBarcode", Constant.warrantyBcd);

        // The response is parsed and shown in the success callback; any error code falls back to
        // the fixed error display.
        HttpUtil.http("warranty/details?", params, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LatteLogger.e("cd", "onSuccess(), response = " + response);
                updateUI(parseWarrantyDetail(response));
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "onError(), code = " + code + ", msg = " + msg);
                showErrorInfo(msg);
            }
        }, getContext()).get();
    }

    /**
     * Puts a fixed no-warranty string in red in the card-number field, whatever msg holds; the
     * other fields keep their earlier text.
     */
    private void showErrorInfo(String msg) {
        tv_cardno.setText(R.string.no_warranty_info);
        tv_cardno.setTextColor(Color.RED);
    }

    private void updateUI(warrantyDetail warrantyDetail) {
        // A null holder comes from a failed parse, so it is shown the same way as a network error.
        if (warrantyDetail == null) {
            showErrorInfo(null);
            return;
        }
        // Stored before the views are filled, so the location button works even if a later step
        // here throws.
        this.mWarrantyDetail = warrantyDetail;

        // The list is null when the response has no repair records; notifyDataSetChanged below
        // redraws the list.
        adapter.setDatas(warrantyDetail.getRecorderList());

        // The barcode is upper-cased for display; this runs outside parseWarrantyDetail's try
        // block.
        tv_barcode.setText(warrantyDetail.getBarcode().toUpperCase());//得到产品序列号
        tv_model.setText(warrantyDetail.getModel());//得到产品型号
        tv_cardno.setText(warrantyDetail.getCardNo());//得到产品质保卡号
        tv_StoreInfo.setText(warrantyDetail.getStoreInfo());//得到安装门店名称
        tv_CarInfo.setText(warrantyDetail.getCarInfo());//得到安装车型
        tv_OwnerInfo.setText(warrantyDetail.getUserInfo());//得到车主信息
        tv_StoreAddress.setText(warrantyDetail.getStoreAddress());//得到安装门店地址

        adapter.notifyDataSetChanged();

        tv_installdate.setText(warrantyDetail.getInstallDate());//得到产品安装日期

        tv_warrantydate.setText(warrantyDetail.getWarrantyDate());//得到产品保修日期
        // qualityState "4" comes first: it shows the discussInsurance text instead of the date
        // range and hides the status image. Otherwise state "1" shows the in-warranty image, and
        // "2" or any other value shows the out-of-warranty image.
        if (warrantyDetail.getQualityState().equals("4"))
        {
            tv_warrantydate.setText(warrantyDetail.getDiscussInsurance());
            iv_warranty.setVisibility(View.GONE);
        }
        else if (warrantyDetail.getState().equals("1")) {
            iv_warranty.setImageResource(R.mipmap.in_warranty);
        } else if (warrantyDetail.getState().equals("2")) {
            iv_warranty.setImageResource(R.mipmap.out_warranty);
        }
        else {
            iv_warranty.setImageResource(R.mipmap.out_warranty);
        }
        // The clause is rebuilt only when clauseYear is non-empty. With clauseYear "3", the first
        // bullet reads 享受3年质保服务 and clause 1 reads 起 3 年内; otherwise the two-year default set in
        // onBindView stays.
        if (warrantyDetail.getClauseYear() != null && !warrantyDetail.getClauseYear().isEmpty()) {
            String zhiBao = warrantyDetail.getClauseYear();
            String s = "<html>\n" + "\n" + "<body>\n"
                    + "<font size=\"3\" color=\"#646464\">\n<h6>适用范围：中华人民共和国国内有效（全国联保）</h6></font>\n"
                    + "<font size=\"3\" color=\"#9e9e9e\">\n"
                    + "<p>● 用户在正常使用情况下发生故障时，可依据本卡有关内容享受" + zhiBao + "年质保服务。</p>\n"
                    + "<p>● 请阁下在保修时与购货凭证一并出示方为有效。</p>\n"
                    + "<p>● 本质保卡必须与机器的电子二维码信息保持一致，否则本质保卡无效。</p>\n\n"
                    + "<font size=\"3\" color=\"#646464\"><h6>保修条款：</h6></font>\n\n"
                    + "<font size=\"3\" color=\"#9e9e9e\">\n" + "<p>1. 自用户购机之日起 " + zhiBao + " 年内，按照使用说明书及告之的注意事项正确使用情\n"
                    + "况下发生故障时，可得到免费质保服务。在保修品内更换下的损坏零件归属\n"
                    + "本公司特约维修服务中心。维修品的运费、安装及拆取等与实际维修无关的\n费用不在本质保卡适用范围内。</p>\n\n"

                    + "<p>2. 以下情况，即使在保修期内亦需要收费维修。<br />\n"
                    + "     &#160;    &#160;     1)无法出示本保修卡及购买凭证。<br />\n"
                    + "     &#160;    &#160;     2)经非本公司授权的机构及人员进行维修、调整、改造等原因而产生的故障及损伤。<br />\n"
                    + "     &#160;    &#160;     3)因本产品以外的机器或原因造成本机故障。<br />\n"
                    + "     &#160;    &#160;     4)产品由于不可抗力造成损坏(如火灾、地震、风灾、水灾、雷击、战争及其它自然灾害)，或因异常电压等意外事故及原因造成的故障及损伤。<br />\n"
                    + "     &#160;    &#160;     5)产品本身的型号、序号及相关之销售发票、保修卡等被涂改、伪造、内容不符。<br />\n"
                    + "     &#160;    &#160;     6)产品在安装、使用、维护保管不当等造成损坏。<br />\n"
                    + "     &#160;    &#160;     7)维修品因运送时产生的故障和损伤。<br />\n"
                    + "     &#160;    &#160;     8)任何机体外观之装饰及附件，如外壳、控制板按键、面板、机壳附件、连接电缆、扬声器、TF卡等的更换。<br />\n"

                    + "<p>\n"
                    + "<p>3. 本保修卡只为符合本卡期限、条件的用户提供免费质保服务，因而不限制用户的法律权利，有关维修事宜如有不明之处，请向本公司指定的维修服务点咨询。<p>\n" +
                    "\n" +
                    "</font>\n" +
                    "</body>\n" +
                    "</html>\n";

            tv_warranty_clause.setText(Html.fromHtml(s));
        }
    }

    private warrantyDetail parseWarrantyDetail(String sRes) {
        if (sRes == null) {
            return null;
        }

        try {
            // Any exception here, such as malformed JSON or a missing "map" or "warranty" object
            // or a missing date string, is caught and turned into null.
            JSONObject json = JSON.parseObject(sRes);
            warrantyDetail warrantyDetail = this.new warrantyDetail();

            JSONObject map = json.getJSONObject("map");
            // clauseYear is stored only when non-empty, which lets updateUI keep the default
            // clause.
            if(!TextUtils.isEmpty(map.getString("clauseYear")))
            {
                warrantyDetail.setClauseYear(map.getString("clauseYear"));
            }
            // Each record becomes the four fields joined by "---": time T, new code A1, old code
            // B2 and provider S give "T---A1---B2---S". A missing field appears as "null" through
            // string concatenation.
            JSONArray maintenanceRecordList = map.getJSONArray("maintenanceRecordList");
            if (maintenanceRecordList != null && maintenanceRecordList.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < maintenanceRecordList.size(); i++) {
                    JSONObject jo = maintenanceRecordList.getJSONObject(i);
                    String record = jo.getString("maintenanceTime")
                            + "---" + jo.getString("newBarCode")
                            + "---" + jo.getString("oldBarCode")
                            + "---" + jo.getString("serviceProvider");
                    list.add(record);
                }
                warrantyDetail.setRecorderList(list);
            }

            // Without mapInfo the whole card is dropped and null is returned, even though the
            // records and clause year were already read.
            JSONObject mapInfo = map.getJSONObject("mapInfo");
            if (mapInfo == null || mapInfo.toString().length() == 0) {
                return null;
            }
            // Series and number are joined with one space; the store line below joins name and
            // phone the same way.
            String carInfo = mapInfo.getString("cseries") + " " + mapInfo.getString("cnumber");
            warrantyDetail.setCarInfo(carInfo);

            String store = mapInfo.getString("tname") + " " + mapInfo.getString("phone");
            warrantyDetail.setStoreInfo(store);

            String storeAddress = mapInfo.getString("address");
            warrantyDetail.setStoreAddress(storeAddress);

            String latitude = mapInfo.getString("latitude");
            String longitude = mapInfo.getString("longitude");
            warrantyDetail.setLatitude(latitude);
            warrantyDetail.setLongitude(longitude);
            // discussInsurance is read from map, not mapInfo, and updateUI shows it only when
            // qualityState is "4".
            warrantyDetail.setDiscussInsurance(map.getString("discussInsurance"));

            JSONObject warranty = map.getJSONObject("warranty");
            // 车主电话只显示前 7 位，其余用 * 代替
            if (warranty.getString("ownerTelephone").length() > 7) {
                // With an 11-digit number 12345678901 this gives 1234567****; numbers of 7
                // characters or fewer are shown in full.
                String phone = warranty.getString("ownerTelephone").substring(0, 7) + "****";
                String user = warranty.getString("ownersName") + " " + phone;
                warrantyDetail.setUserInfo(user);
            } else {
                String user = warranty.getString("ownersName") + " " + warranty.getString("ownerTelephone");
                warrantyDetail.setUserInfo(user);
            }

            warrantyDetail.setBarcode(warranty.getString("electronicBarcode"));
            warrantyDetail.setModel(warranty.getString("productModel"));
            warrantyDetail.setCardNo(warranty.getString("cardId"));
            // Keeps the part before the first space and swaps dashes for dots, so "YYYY-MM-DD
            // hh:mm:ss" becomes "YYYY.MM.DD".
            warrantyDetail.setInstallDate(warranty.getString("installDate").split(" ")[0].replace("-", "."));
            // Start and deadline are formatted the same way and joined by a dash, giving
            // "YYYY.MM.DD-YYYY.MM.DD".
            String warrantyDate = warranty.getString("warrantyStartDate").split(" ")[0].replace("-", ".")
                    + "-" + warranty.getString("warrantyDeadline").split(" ")[0].replace("-", ".");
            warrantyDetail.setWarrantyDate(warrantyDate);

            // Both codes are kept as raw strings and compared as text in updateUI.
            warrantyDetail.setState(warranty.getString("state"));
            warrantyDetail.setQualityState(warranty.getString("qualityState"));
            return warrantyDetail;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inner, non-static holder created with this.new in parseWarrantyDetail; its strings are
     * already formatted for display when they are set.
     */
    private class warrantyDetail {
        private String cardNo, barcode, installDate, warrantyDate,qualityState,discussInsurance,clauseYear;
        private String userInfo, carInfo, storeInfo;
        private List<String> recorderList;

        private boolean isInWarranty;

        private String longitude, latitude;
        private String storeAddress;

        /**
         * Compared against "1" and "2" in updateUI to pick the status image.
         */
        private String state;

        public String getClauseYear() {
            return clauseYear;
        }

        public void setClauseYear(String clauseYear) {
            this.clauseYear = clauseYear;
        }

        /**
         * The value "4" makes updateUI hide the status image and show discussInsurance.
         */
        public String getQualityState() {
            return qualityState;
        }

        public void setQualityState(String qualityState) {
            this.qualityState = qualityState;
        }

        public String getDiscussInsurance() {
            return discussInsurance;
        }

        public void setDiscussInsurance(String discussInsurance) {
            this.discussInsurance = discussInsurance;
        }

        private String model;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getInstallDate() {
            return installDate;
        }

        public void setInstallDate(String installDate) {
            this.installDate = installDate;
        }

        public String getWarrantyDate() {
            return warrantyDate;
        }

        public void setWarrantyDate(String warrantyDate) {
            this.warrantyDate = warrantyDate;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }

        public String getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(String carInfo) {
            this.carInfo = carInfo;
        }

        public String getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(String storeInfo) {
            this.storeInfo = storeInfo;
        }

        /**
         * Null when the response held no records; the list then goes to the adapter as null.
         */
        public List<String> getRecorderList() {
            return recorderList;
        }

        public void setRecorderList(List<String> recorderList) {
            this.recorderList = recorderList;
        }

        public boolean isInWarranty() {
            return isInWarranty;
        }

        public void setInWarranty(boolean inWarranty) {
            isInWarranty = inWarranty;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }
    }
}
