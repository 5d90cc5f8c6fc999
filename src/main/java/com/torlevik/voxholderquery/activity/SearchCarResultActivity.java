/*
 * Shows the results of a car search as a tappable list and routes each tap to the next screen.
 * onCreate reads the query from the launching intent, starts the search through NetUtils with this
 * activity as context, and then binds views and listeners. The public initSearchCarRstData takes a
 * level code and reads the static mSearchCarRst list, so that list must be set before the call. It
 * hides the progress view, fills the list and stores the code in message, which onItemClick later
 * uses to choose brand, series or model navigation. displayClickToRefresh and a tap on the
 * progress view form a retry loop that resends the same query.
 */
package com.torlevik.voxholderquery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.SearchResultAdapter;
import com.torlevik.voxholderquery.entity.DataCarInfo;
import com.torlevik.voxholderquery.entity.SearchResult;
import com.torlevik.voxholderquery.net.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCarResultActivity extends Activity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        View.OnClickListener {
    /**
     * Query text taken from the intent and kept so a retry can resend the same search;
     * getStringExtra gives null if the "search_car_str" extra is absent.
     */
    private String initSrcCarStr = "";
    private String carBrandStr = "";
    private String carSeriesStr = "";
    private String carInfoStr = "";
    private String carStatusStr = "";
    private ListView searchCarRstLv;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private LinearLayout carSearchLL;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;
    private TextView noSearchRstTv;
    private View progressView;
    /**
     * Level of the current results, set by initSearchCarRstData: 1 brands, 2 series, 3 models, 4
     * no results. It stays 0 until the first call, and onItemClick does nothing while it is 0 or
     * 4.
     */
    private int message = 0;
    private ArrayList<SearchResult> searchCarRsts = new ArrayList<>();
    /**
     * Static results shared by initSearchCarRstData and onItemClick; row i of the list view maps
     * to element i because the rows are built in the same order.
     */
    public static List<DataCarInfo.CarList> mSearchCarRst;
    //点击的车型位置，FeedBackActivity 据此读取车型
    public static int clickCarPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        initSrcCarStr = intent.getStringExtra("search_car_str");
        NetUtils net = new NetUtils(this);
        // The search starts before the views below are looked up, so initSearchCarRstData and
        // displayClickToRefresh, which touch those views, rely on onCreate having finished.
        net.searchCar(initSrcCarStr);

        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar) findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView) findViewById(R.id.tv_click_to_refresh);
        carSearchLL = (LinearLayout) findViewById(R.id.ll_car_search_all);
        backImgBtn = (ImageButton) findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton) findViewById(R.id.img_btn_close);
        searchCarRstLv = (ListView) findViewById(R.id.lv_car_search_result);
        noSearchRstTv = (TextView) findViewById(R.id.tv_no_car_srch_rst);

        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        searchCarRstLv.setOnItemClickListener(this);
        searchCarRstLv.setOnScrollListener(this);
        // The progress view listens for taps at all times, so a tap while the spinner is still
        // showing also sends another search.
        progressView.setOnClickListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 点击品牌进入车系，点击车系进入车型，点击车型查询车盘
     * @param listView
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        Intent intent;
        // Branches on the level stored by the last initSearchCarRstData call; position indexes
        // mSearchCarRst directly, so that list must still hold the data the rows were built from.
        switch (message) {
            case 1:
                //品牌
                carBrandStr = mSearchCarRst.get(position).getCarBrand();
                intent = new Intent(this, CarSeriesActivity.class);
                intent.putExtra("car_brand_name", carBrandStr);
                startActivity(intent);
                break;
            case 2:
                //车系
                carBrandStr = mSearchCarRst.get(position).getCarBrand();
                carSeriesStr = mSearchCarRst.get(position).getCarSeries();
                intent = new Intent(this, CarInfoActivity.class);
                intent.putExtra("car_brand_name", carBrandStr);
                intent.putExtra("car_series_name", carSeriesStr);
                startActivity(intent);
                break;
            case 3:
                //车型
                String carInfoName = mSearchCarRst.get(position).getCarName() + " (" + mSearchCarRst.get(position).getSalesStatus() + ")";
                String carHolderName = mSearchCarRst.get(position).getBracketType();
                intent = new Intent(this, CarDetailActivity.class);
                intent.putExtra("car_info_name", carInfoName);
                intent.putExtra("car_holder_name", carHolderName);
                intent.putExtra("from_activity", "SearchCarResultActivity");
                intent.putExtra("car_id", mSearchCarRst.get(position).getId());
                // The field is static and is not reset here, so it keeps the last tapped model
                // position after this screen closes.
                clickCarPos = position;
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化搜索车型数据，使用SearchResultAdapter插入数据
     */
    public void initSearchCarRstData(int msg) {
        // Old rows are dropped first so that a repeated call, such as after a retry, does not
        // append to earlier results.
        searchCarRsts.clear();
        updateDisplayStatus();
        message = msg;
        // Code 4 hides the list and shows the no-result text, and code 3 with an empty list does
        // the same; empty results at levels 1 or 2 only give an empty list.
        if (message == 4) {
            noSearchRstTv.setVisibility(ListView.VISIBLE);
            searchCarRstLv.setVisibility(ListView.GONE);
        }
        if (message == 3 && mSearchCarRst.size() == 0) {
            noSearchRstTv.setVisibility(ListView.VISIBLE);
            searchCarRstLv.setVisibility(ListView.GONE);
        }
        // Each element becomes one row whose label depends on the level. For any other level the
        // row gets no name but is still added, which keeps row positions aligned with
        // mSearchCarRst.
        for (int i = 0; i < mSearchCarRst.size(); i++) {
            SearchResult rst = new SearchResult();
            switch (message) {
                case 1:
                    carBrandStr = mSearchCarRst.get(i).getCarBrand();
                    rst.setName(carBrandStr);
                    break;
                case 2:
                    carSeriesStr = mSearchCarRst.get(i).getCarSeries();
                    rst.setName(carSeriesStr);
                    break;
                case 3:
                    carInfoStr = mSearchCarRst.get(i).getCarName();
                    carStatusStr = mSearchCarRst.get(i).getSalesStatus();
                    rst.setName(carInfoStr + " (" + carStatusStr + ")");
                    break;
                default:
                    break;
            }
            searchCarRsts.add(rst);
        }
        // A new adapter is built and set on every call rather than the previous one being updated.
        SearchResultAdapter adapter = new SearchResultAdapter(this);
        adapter.setData(searchCarRsts);
        searchCarRstLv.setAdapter(adapter);
    }

    /**
     * 更新显示状态
     */
    private void updateDisplayStatus() {
        progressView.setVisibility(View.GONE);
        carSearchLL.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the progress view on screen but swaps its spinner for the retry text, so the next tap
     * on it reaches the progress_view case in onClick.
     */
    public void displayClickToRefresh() {
        progressBar.setVisibility(ProgressBar.GONE);
        clickToRefreshTv.setVisibility(TextView.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent i;
        switch (id) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                // FLAG_ACTIVITY_CLEAR_TOP closes every activity stacked above an existing
                // MainActivity in the task, including this one, instead of pushing a new copy on
                // top.
                i = new Intent(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.progress_view:
                NetUtils net = new NetUtils(this);
                net.searchCar(initSrcCarStr);
                // Restores the spinner and hides the retry text, undoing displayClickToRefresh
                // while the new search runs.
                progressBar.setVisibility(ProgressBar.VISIBLE);
                clickToRefreshTv.setVisibility(TextView.GONE);
                break;
            default:
                break;
        }
    }
}
