/*
 * Shows the car series of one brand, whose name arrives in the intent extra car_brand_name, and
 * sends a series request for that brand through NetUtils as soon as the screen is created. While
 * waiting, a progress view covers the list area. queryCarSeries turns the static string list
 * mCarSeries into CarSeries rows, hides the progress view and binds the rows to the list.
 * displayClickToRefresh swaps the spinner for tap-to-retry text, and tapping the progress view
 * sends the request again. Picking a row opens CarInfoActivity with the brand and series names.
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
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.CarSeriesAdapter;
import com.torlevik.voxholderquery.entity.CarSeries;
import com.torlevik.voxholderquery.net.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Rebuilt on each queryCarSeries call; onItemClick indexes it by row position, so it must keep
     * the same order as the adapter's data.
     */
    public ArrayList<CarSeries> carSeries = new ArrayList<>();
    /**
     * Static, so it is shared by every instance, and it must be non-null before queryCarSeries
     * runs or the size() call throws.
     */
    public static List<String> mCarSeries;

    private ListView carSeriesLv;
    private TextView clickToRefreshTv;
    private TextView carSeriesHeadline;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private ProgressBar progressBar;
    private LinearLayout carSeriesLL;
    private View progressView;

    private String carBrandName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_series);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        // If the intent lacks the extra, getStringExtra returns null and the headline below would
        // start with the text null.
        carBrandName = getIntent().getStringExtra("car_brand_name");

        //网络连接
        NetUtils carSeriesNet = new NetUtils(CarSeriesActivity.this);
        carSeriesNet.postCarSeries(carBrandName);

        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar) findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView) findViewById(R.id.tv_click_to_refresh);

        carSeriesLL = (LinearLayout) findViewById(R.id.ll_car_series_all);

        carSeriesHeadline = (TextView) findViewById(R.id.headline_car_series);
        backImgBtn = (ImageButton) findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton) findViewById(R.id.img_btn_close);

        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        progressView.setOnClickListener(this);

        carSeriesLv = (ListView) findViewById(R.id.lv_car_series);
        carSeriesLv.setOnItemClickListener(this);

        carSeriesHeadline.setText(carBrandName + getResources().getString(R.string.headline_series));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void queryCarSeries() {
        // Clearing first stops a repeated call from appending a second copy of the earlier rows.
        carSeries.clear();

        //更新显示状态
        updateDisplayStatus();

        for (int i = 0; i < mCarSeries.size(); i++) {
            String seriesName = mCarSeries.get(i);
            CarSeries carSeriesInfo = new CarSeries();
            carSeriesInfo.setName(seriesName);
            carSeries.add(carSeriesInfo);
        }
        // A new adapter is built on each call and replaces the previous one on the list.
        CarSeriesAdapter carSeriesAdapter = new CarSeriesAdapter(this);
        carSeriesAdapter.setData(carSeries);
        carSeriesLv.setAdapter(carSeriesAdapter);
    }

    private void updateDisplayStatus(){
        progressView.setVisibility(View.GONE);
        carSeriesLL.setVisibility(View.VISIBLE);
    }

    /**
     * The progress view stays visible with retry text instead of the spinner, so the whole area
     * becomes the tap target handled in onClick.
     */
    public void displayClickToRefresh(){
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_btn_back) {
            finish();
        } else if (id == R.id.img_btn_close) {
            Intent intentToMain = new Intent(CarSeriesActivity.this, MainActivity.class);
            // CLEAR_TOP finishes the activities stacked above an existing MainActivity in the
            // task, this screen included, instead of stacking another copy.
            intentToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentToMain);
        } else if (id == R.id.progress_view) {
            NetUtils carSeriesNet = new NetUtils(CarSeriesActivity.this);
            // Retry sends the same brand request again and brings the spinner back, undoing
            // displayClickToRefresh.
            carSeriesNet.postCarSeries(carBrandName);

            progressBar.setVisibility(View.VISIBLE);
            clickToRefreshTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int positionFirst, long id) {
        // No header views are added to the list here, so the clicked position maps straight to an
        // index in carSeries.
        String carSeriesName = carSeries.get(positionFirst).getName();

        Intent intentToCarInfo = new Intent(CarSeriesActivity.this, CarInfoActivity.class);
        intentToCarInfo.putExtra("car_brand_name", carBrandName);
        intentToCarInfo.putExtra("car_series_name", carSeriesName);
        startActivity(intentToCarInfo);
    }
}
