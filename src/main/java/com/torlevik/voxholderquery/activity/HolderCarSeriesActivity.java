/*
 * Shows the car series that one holder fits, grouped by brand, and then the car models of a tapped
 * series, with both lists sharing one ListView. onCreate builds the holder's image URLs and starts
 * the network query. reverseQueryCarInfo turns AppConst.mAdtCarInfo into a sorted model list and a
 * deduplicated series list, and displayClickToRefresh swaps the spinner for a tap-to-retry prompt.
 * The isShowCarInfo flag tells onItemClick and onBackPressed which list is on screen, and position
 * 0 of each list is the banner placeholder. Tapping a model opens CarDetailActivity.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.AppConst;
import com.torlevik.voxholderquery.adapter.AdtCarInfoAdapter;
import com.torlevik.voxholderquery.adapter.AdtCarSeriesAdapter;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.entity.AdapterCarInfo;
import com.torlevik.voxholderquery.entity.AdapterCarSeries;
import com.torlevik.voxholderquery.entity.CarBrand;
import com.torlevik.voxholderquery.entity.DataCarInfo;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.CompareSortByAdtCarBrand;
import com.torlevik.voxholderquery.utils.CompareSortByCarBrand;
import com.torlevik.voxholderquery.utils.CompareSortByCarSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支架适配的车系（按品牌分组），点击车系显示其适配车型，点击车型进入车型详情。
 * 两个列表的首行都是支架图片轮播。
 */
public class HolderCarSeriesActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View progressView;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;
    private LinearLayout holderCarSeriesLL;
    private TextView headlineTv;
    private ListView listView;

    private String holderName = "";
    //支架适配的全部车型，按品牌、车系排序
    private List<AdapterCarInfo> allCarInfos = new ArrayList<>();
    private List<AdapterCarSeries> carSeriesList = new ArrayList<>();
    //是否正在显示车型列表
    private boolean isShowCarInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder_car_series);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        holderName = getIntent().getStringExtra("holder_name");
        AppConst.hdNmInHolderCarSeriesAct = holderName;

        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar) findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView) findViewById(R.id.tv_click_to_refresh);
        holderCarSeriesLL = (LinearLayout) findViewById(R.id.ll_holder_car_series_all);
        headlineTv = (TextView) findViewById(R.id.headline_holder_car_series);
        listView = (ListView) findViewById(R.id.lv_adapter_car_series);
        ImageButton backImgBtn = (ImageButton) findViewById(R.id.img_btn_back);
        ImageButton closeImgBtn = (ImageButton) findViewById(R.id.img_btn_close);

        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        progressView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        headlineTv.setText(holderName);

        // Replaces AppConst.imageUrls, which HolderDisplayActivity reads for its page count.
        initImgUrls(holderName);
        new NetUtils(this).queryCarByHolder(holderName);
    }

    //支架图片地址，与 CarDetailActivity 相同的命名规则
    private void initImgUrls(String name) {
        // Drops the last four characters whenever the marker appears anywhere in the name; for
        // example, a 10-character name keeps its first 6.
        if (name.contains("待定")) {
            name = name.substring(0, name.length() - 4);
        }
        // '#' becomes %23 so it isn't read as a URL fragment, and this must run before the next
        // check, which compares against the encoded form.
        if (name.contains("#")) {
            name = name.replace("#", "%23");
        }
        if (name.equals("2%23")) {
            name = name + "[黑色]";
        }
        AppConst.imageUrls = new ArrayList<>();
        AppConst.mobileImageUrls = new ArrayList<>();
        // Eight images numbered 1 to 8; for example, a name A1 gives A1/A1_1.jpg through
        // A1/A1_8.jpg under each base URL, with the PC and mobile lists in the same order.
        for (int i = 1; i < 9; i++) {
            AppConst.imageUrls.add(NetUtils.voxImgPcBaseUrl + name + "/" + name + "_" + i + ".jpg");
            AppConst.mobileImageUrls.add(NetUtils.voxImgMobileBaseUrl + name + "/" + name + "_" + i + ".jpg");
        }
    }

    /**
     * 由 NetUtils 在 AppConst.mAdtCarInfo 取得后调用
     */
    public void reverseQueryCarInfo() {
        progressView.setVisibility(View.GONE);
        holderCarSeriesLL.setVisibility(View.VISIBLE);

        allCarInfos.clear();
        for (DataCarInfo.CarList car : AppConst.mAdtCarInfo) {
            // The display text is the model name followed by its sales status in parentheses, for
            // example 'X (Y)', and the holder name field takes the bracket type.
            allCarInfos.add(new AdapterCarInfo(car.getCarBrand(), car.getCarSeries(),
                    car.getCarName() + " (" + car.getSalesStatus() + ")", car.getId(), car.getBracketType()));
        }
        // Sorting with the series comparator and then the brand comparator works because
        // Collections.sort is stable: the second pass keeps the first pass's order among equal
        // keys.
        Collections.sort(allCarInfos, new CompareSortByCarSeries());
        Collections.sort(allCarInfos, new CompareSortByCarBrand());

        carSeriesList.clear();
        //首项为头部轮播占位
        carSeriesList.add(new AdapterCarSeries("", "", "@"));
        // Only consecutive models are compared with the last entry added, so the sort order is
        // what keeps each brand and series pair to one entry; the first model adds an entry unless
        // its brand and series are both empty.
        for (AdapterCarInfo carInfo : allCarInfos) {
            AdapterCarSeries last = carSeriesList.get(carSeriesList.size() - 1);
            // Brand and series must be non-null here, since equals is called on them.
            if (!carInfo.getCarBrand().equals(last.getCarBrand()) || !carInfo.getCarSeries().equals(last.getCarSeries())) {
                carSeriesList.add(new AdapterCarSeries(carInfo.getCarBrand(), carInfo.getCarSeries(),
                        CarBrand.letterOf(carInfo.getCarBrand())));
            }
        }
        // onItemClick treats position 0 as the banner, so this sort has to leave the placeholder
        // first.
        Collections.sort(carSeriesList, new CompareSortByAdtCarBrand());
        showCarSeries();
    }

    private void showCarSeries() {
        isShowCarInfo = false;
        // Returning to the series list also restores the holder name as the title.
        headlineTv.setText(holderName);
        AdtCarSeriesAdapter adapter = new AdtCarSeriesAdapter(this);
        adapter.setData(carSeriesList);
        listView.setAdapter(adapter);
    }

    /**
     * Builds the models of one series by matching both brand and series in allCarInfos, behind its
     * own placeholder row.
     */
    private void showCarInfo(AdapterCarSeries carSeries) {
        isShowCarInfo = true;
        headlineTv.setText(carSeries.getCarBrand() + " " + carSeries.getCarSeries());
        List<AdapterCarInfo> carInfos = new ArrayList<>();
        //首项为头部轮播占位
        carInfos.add(new AdapterCarInfo("", "", "", "", ""));
        for (AdapterCarInfo carInfo : allCarInfos) {
            if (carInfo.getCarBrand().equals(carSeries.getCarBrand()) && carInfo.getCarSeries().equals(carSeries.getCarSeries())) {
                carInfos.add(carInfo);
            }
        }
        // Published to AppConst because onItemClick reads the tapped model from this list by list
        // position.
        AppConst.adapterCarInfos = carInfos;
        AdtCarInfoAdapter adapter = new AdtCarInfoAdapter(this);
        adapter.setData(carInfos);
        listView.setAdapter(adapter);
    }

    public void displayClickToRefresh() {
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the banner placeholder in both lists, so taps on it are ignored.
        if (position == 0) {
            return;
        }
        if (!isShowCarInfo) {
            // Assumes adapter positions equal carSeriesList indexes, placeholder included.
            showCarInfo(carSeriesList.get(position));
            return;
        }
        // Indexes include the placeholder at 0, the same as the rows passed to the adapter in
        // showCarInfo.
        AdapterCarInfo carInfo = AppConst.adapterCarInfos.get(position);
        AppConst.posInHolderCarInfoAct = position;
        Intent intent = new Intent(this, CarDetailActivity.class);
        intent.putExtra("car_info_name", carInfo.getCarInfo());
        intent.putExtra("car_holder_name", carInfo.getHolderName());
        //FeedBackActivity 按此名称读取 AppConst 中的车型
        intent.putExtra("from_activity", "HolderCarInfoActivity");
        intent.putExtra("car_id", carInfo.getCarId());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back from the model list returns to the series list instead of closing the screen.
        if (isShowCarInfo) {
            showCarSeries();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.img_btn_close:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity forward and finishes the activities
                // above it in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.progress_view:
                // Repeats the query and shows the spinner again in place of the retry text.
                new NetUtils(this).queryCarByHolder(holderName);
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }
}
