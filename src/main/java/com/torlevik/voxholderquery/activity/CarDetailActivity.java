/*
 * Shows one car model's holder photos and a list of six detail items, and lets each item open its
 * own screen only when the server's indicate codes include it. onCreate reads the car and holder
 * from the intent and starts the indicate request. It then builds eight photo URLs into the shared
 * AppConst lists for the pager and fills the item list. updateCarDetailItemInfo swaps the progress
 * view for the content and turns carDetailIndicateList into per-item flags. displayClickToRefresh
 * shows a retry prompt, and tapping the progress view resends the request.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.CarDetailAdapter;
import com.torlevik.voxholderquery.adapter.MyViewPagerAdapter;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.NetStatusToast;

import java.util.ArrayList;
import java.util.List;

public class CarDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "CarDetailActivity";
    /**
     * Static, so every instance shares it; set to true in onCreate when the holder name from the
     * intent is empty, and put back to false in onDestroy.
     */
    public static boolean isNoPhoto = false;
    /**
     * Codes compared against the CODE_ constants. This class only reads it, and while it is null
     * every item except feedback is treated as having no data.
     */
    public static List<String> carDetailIndicateList; // 车型详情指示数据

    private String fromActivity = "";
    private String carInfoName = "";
    private String carId = "";
    private View progressView;
    private LinearLayout carDetailLL;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;
    private TextView carDetailHeadline; // 车型详情小标题
    private TextView carDetailHolderName;
    private TextView indicatorTv;
    private ViewPager mViewPager;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private ListView carDetailLv;
    private MyViewPagerAdapter myViewPagerAdapter;
    private NetUtils netUtils;

    // 车型详情数据指示
    private final String BEFORE_INSTALL = "原车效果图";
    /**
     * These labels fill the item list in this order and also serve as case labels in onItemClick,
     * which works because each is a final field set from a literal.
     */
    private final String INSTALL_PROCESS = "查看拆装流程";
    private final String TAKE_ELECTRICITY = "建议取电位置";
    private final String AFTER_INSTALL = "安装效果图";
    private final String NOTICE = "注意事项";
    private final String FEEDBACK = "用户反馈";
    // 车型详情数据id值，该id为网络请求指示数据对应的id值
    private final String CODE_BEFORE_INSTALL= "101";
    /**
     * Each code matches the msg_type extra that onItemClick sends for the same item; the feedback
     * code is never checked, since feedback always opens.
     */
    private final String CODE_INSTALL_PROCESS= "102";
    private final String CODE_TAKE_ELECTRICITY= "103";
    private final String CODE_AFTER_INSTALL= "104";
    private final String CODE_NOTICE= "105";
    private final String CODE_FEEDBACK= "106";


    /**
     * Filled in initCarDetailData; its order sets the list position of each item.
     */
    public ArrayList<String> datas = new ArrayList<>(); // 显示item界面数据
    /**
     * Copy of datas handed to the list adapter; onItemClick maps a tapped position back to its
     * label through this list, so it must stay in row order.
     */
    public ArrayList<String> carDetails = new ArrayList<>();
    /**
     * These flags start false and are only ever set to true by checkCarDetailItemData; an item
     * whose flag stays false shows a no-data toast instead of opening.
     */
    private boolean isBeforeInstallEnable = false; // 原车效果图
    private boolean isInstallProcessEnable = false; // 查看拆装流程
    private boolean isTakeElectricityEnable = false; // 建议取电位置
    private boolean isAfterInstallEnable = false;// 安装效果图
    private boolean isNoticeEnable = false; // 注意事项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        NetUtils.checkNetWorkStatus(this);
        Intent intent = getIntent();
        carInfoName = intent.getStringExtra("car_info_name");
        String carHolderName = intent.getStringExtra("car_holder_name");
        fromActivity = intent.getStringExtra("from_activity");
        carId = intent.getStringExtra("car_id");
        // An empty holder name marks the screen as having no photos, which later hides the page
        // indicator.
        if (carHolderName == "" || carHolderName.isEmpty()) {
            isNoPhoto = true;
        }
        // updateCarDetailItemInfo and displayClickToRefresh both use views looked up below, so
        // they need onCreate to have finished those lookups.
        netUtils = new NetUtils(this);

        // 根据车型id, 获取指定车型详情指示数据
        netUtils.getCarDetailIndicate(carId);

        // Fresh lists replace the shared AppConst ones before initImgUrls fills them, so URLs left
        // from another car are dropped.
        AppConst.imageUrls = new ArrayList<>(); // 清除旧图片数据
        AppConst.mobileImageUrls = new ArrayList<>(); // 清除旧图片数据
        progressView = findViewById(R.id.progress_view);
        clickToRefreshTv = findViewById(R.id.tv_click_to_refresh);
        carDetailLL = findViewById(R.id.car_detail_ll);
        carDetailHeadline = findViewById(R.id.headline_car_detail);
        carDetailHolderName = findViewById(R.id.holder_name_car_detail);
        mViewPager = findViewById(R.id.viewpager_car_detail);
        progressBar = findViewById(R.id.pgbar_car_detail);
        indicatorTv = findViewById(R.id.indicator_car_detail);
        carDetailLv = findViewById(R.id.lv_car_detail);
        backImgBtn = findViewById(R.id.img_btn_back);
        closeImgBtn = findViewById(R.id.img_btn_close);

        progressView.setOnClickListener(this);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        carDetailLv.setOnItemClickListener(this);
        carDetailHeadline.setText(carInfoName);
        // The label shows the holder name as received; the changes below only affect the name used
        // in the photo URLs.
        carDetailHolderName.setText(getResources().getString(R.string.adapter_holder) + carHolderName);
        // The steps run in order: drop the last four characters when the name has the pending
        // marker, escape '#' as '%23', then for a name that was "2#" and is now "2%23" append the
        // black suffix, giving "2%23[黑色]".
        if (carHolderName.contains("待定")) {
            carHolderName = carHolderName.substring(0, carHolderName.length() - 4); // 通过分割来隐藏待定字符
        }
        if (carHolderName.contains("#")) {
            carHolderName = carHolderName.replace("#", "%23"); // 排除url特殊符号 #
        }
        if (carHolderName.equals("2%23")) {
            // 当车型holder为2%23时，显示#黑色holder图片
            carHolderName = carHolderName + "[黑色]";
        }

        // initImgUrls must run before the indicator text is built, because the page count comes
        // from the size of AppConst.mobileImageUrls, which is 8 after it runs.
        initImgUrls(carHolderName);
        initCarDetailData();

        // Formats the indicator with position 1 and the total page count, for example 1 and 8.
        String indicatorText = getString(R.string.viewpager_indicator, 1, AppConst.mobileImageUrls.size());
        indicatorTv.setText(indicatorText);
        if (isNoPhoto) {
            indicatorTv.setVisibility(View.GONE);
        }
        // holder图片滑动
        myViewPagerAdapter = new MyViewPagerAdapter(this);
        mViewPager.setAdapter(myViewPagerAdapter);
        // On each page change the indicator is rebuilt with the zero-based position plus one, so
        // page index 2 shows as 3 of 8.
        ViewPager.OnPageChangeListener pagerChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nothing to do here
            }

            @Override
            public void onPageSelected(int position) {
                String indicatorText = getString(R.string.viewpager_indicator, position + 1, AppConst.mobileImageUrls.size());
                indicatorTv.setText(indicatorText);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing to do here
            }
        };
        mViewPager.setOnPageChangeListener(pagerChangeListener);
    }

    // 根据holderName, 设置url图片数据
    private void initImgUrls(String name) {

        AppConst.imageUrls.clear();
        AppConst.mobileImageUrls.clear();
        for (int i=1; i<9; i++) {
            String pcUrl = NetUtils.voxImgPcBaseUrl + name + "/" + name + "_" + i + ".jpg";
            String mobileUrl = NetUtils.voxImgMobileBaseUrl + name + "/" + name + "_" + i + ".jpg";
            AppConst.imageUrls.add(pcUrl);
            AppConst.mobileImageUrls.add(mobileUrl);
        }
    }

    // 设置车型详情默认数据
    private void initCarDetailData() {

        datas.add(BEFORE_INSTALL);
        datas.add(INSTALL_PROCESS);
        datas.add(TAKE_ELECTRICITY);
        datas.add(AFTER_INSTALL);
        datas.add(NOTICE);
        datas.add(FEEDBACK);

        carDetails.clear();
        for (int i = 0; i < datas.size(); i++) {
            carDetails.add(datas.get(i));
        }
        CarDetailAdapter carDetailAdapter = new CarDetailAdapter(this);
        carDetailAdapter.setData(carDetails);
        carDetailLv.setAdapter(carDetailAdapter);
    }

    /**
     * Hides the whole progress view and shows the content area.
     */
    private void updateDisplayStatus() {
        progressView.setVisibility(View.GONE);
        carDetailLL.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the progress view visible but swaps its spinner for the tap-to-refresh text; tapping
     * that view in onClick reverses this and resends the request.
     */
    public void displayClickToRefresh() {
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }


    /**
     * Reveals the content and then sets the item flags from carDetailIndicateList, so that list
     * must already hold the returned codes when this runs.
     */
    public void updateCarDetailItemInfo() {
        updateDisplayStatus();
        checkCarDetailItemData();
    }

    // 根据请求返回来的指示数据(id字符串)，标记相应项目是否可点击
    private void checkCarDetailItemData() {
        // With no list the flags stay as they were, all false on a fresh screen.
        if (null == carDetailIndicateList) return;
        // Each code sets at most one flag; unknown codes and "106" change nothing, and duplicates
        // are harmless because flags are only ever set to true.
        for (int i=0; i<carDetailIndicateList.size(); i++) {
            if (carDetailIndicateList.get(i).equals(CODE_BEFORE_INSTALL)) {
                isBeforeInstallEnable = true;
            } else if (carDetailIndicateList.get(i).equals(CODE_INSTALL_PROCESS)) {
                isInstallProcessEnable = true;
            } else if (carDetailIndicateList.get(i).equals(CODE_TAKE_ELECTRICITY)) {
                isTakeElectricityEnable = true;
            } else if (carDetailIndicateList.get(i).equals(CODE_AFTER_INSTALL)) {
                isAfterInstallEnable = true;
            } else if (carDetailIndicateList.get(i).equals(CODE_NOTICE)) {
                isNoticeEnable = true;
            }
        }
    }

    // 根据itemName, 判断指示数据中是否包含该项目对应的id
    public boolean checkItemData(String itemName) {
        if (null == carDetailIndicateList) return false;

        // Maps a label to an index and then the index to its code, and reports whether that code
        // is in the list; for example "安装效果图" gives index 3 and code "104".
        String itemId = "";
        int itemIndex = -1;
        switch (itemName) {
            case "原车效果图":
                itemIndex = 0;
                break;
            case "查看拆装流程":
                itemIndex = 1;
                break;
            case "建议取电位置":
                itemIndex = 2;
                break;
            case "安装效果图":
                itemIndex = 3;
                break;
            case "注意事项":
                itemIndex = 4;
                break;
        }

        // Names outside the five handled labels, including the feedback label, keep index -1 and
        // match no case here.
        switch (itemIndex) {
            case 0:
                itemId = CODE_BEFORE_INSTALL;
                break;
            case 1:
                itemId = CODE_INSTALL_PROCESS;
                break;
            case 2:
                itemId = CODE_TAKE_ELECTRICITY;
                break;
            case 3:
                itemId = CODE_AFTER_INSTALL;
                break;
            case 4:
                itemId = CODE_NOTICE;
                break;
        }
        return (carDetailIndicateList.contains(itemId));
    }

    // 点击事件
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                Intent intentMain = new Intent(this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP makes the system finish the activities above an existing
                // MainActivity in the task, so this screen and any opened after it close.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
                break;
            case R.id.progress_view:
                // Resends the indicate request and puts the spinner back in place of the refresh
                // text, undoing displayClickToRefresh.
                netUtils.getCarDetailIndicate(carId);
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }

    // item listView点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The position indexes carDetails, which holds the labels in row order.
        final String itemName = carDetails.get(position);
        Log.d(TAG, "onItemClick(), position = " + position + ", itemName = " + itemName);
        Intent intent;
        switch (itemName) {
            case BEFORE_INSTALL: // 该功能项为"原车效果图", 为跳转到InstallResultActivity
                // Each gated item checks its flag first; a false flag shows a no-data toast and
                // returns before startActivity. If the codes were only "101" and "104", only the
                // two photo items and feedback would open.
                if (!isBeforeInstallEnable) {
                    NetStatusToast.toastNoData(this);
                    return;
                } else {
                    intent = new Intent(this, InstallResultActivity.class);
                    intent.putExtra("carInfo_name", carInfoName);
                    // msg_type carries the same code as this item's CODE_ constant.
                    intent.putExtra("msg_type", "101");
                    intent.putExtra("car_id", carId);
                }
                startActivity(intent);
                break;

            case INSTALL_PROCESS: // 该功能项为"车型拆装流程", 为跳转到InstallProcessActivity
                if (!isInstallProcessEnable) {
                    NetStatusToast.toastNoData(this);
                    return;
                } else {
                    intent = new Intent(this, InstallProcessActivity.class);
                    intent.putExtra("msg_type", "102");
                    intent.putExtra("car_id", carId);
                }
                startActivity(intent);
                break;

            case TAKE_ELECTRICITY: // 该功能项为"建议取电位置", 为跳转到InstallProcessActivity
                if (!isTakeElectricityEnable) {
                    NetStatusToast.toastNoData(this);
                    return;
                } else {
                    intent = new Intent(this, InstallProcessActivity.class);
                    intent.putExtra("msg_type", "103");
                    intent.putExtra("car_id", carId);
                }
                startActivity(intent);
                break;

            case AFTER_INSTALL: // 该功能项为"安装效果图", 为跳转到InstallResultActivity
                if (!isAfterInstallEnable) {
                    NetStatusToast.toastNoData(this);
                    return;
                } else {
                    intent = new Intent(this, InstallResultActivity.class);
                    intent.putExtra("carInfo_name", carInfoName);
                    intent.putExtra("msg_type", "104");
                    intent.putExtra("car_id", carId);
                }
                startActivity(intent);
                break;

            case NOTICE: // 该功能项为"注意事项", 为跳转到InstallProcessActivity
                if (!isNoticeEnable) {
                    NetStatusToast.toastNoData(this);
                    return;
                } else {
                    intent = new Intent(this, InstallProcessActivity.class);
                    intent.putExtra("msg_type", "105");
                    intent.putExtra("car_id", carId);
                }
                startActivity(intent);
                break;

            case FEEDBACK: // 该功能项为"用户反馈", 为跳转到 反馈界面
                // Feedback has no flag and always opens, passing on the screen this one was opened
                // from.
                intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("from_activity", fromActivity);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static flag so the next detail screen does not inherit the no-photo
        // state.
        isNoPhoto = false;
    }
}
