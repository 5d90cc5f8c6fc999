/*
 * Lists the holders that match a search query and opens the car series for a tapped holder. The
 * flow matches the car search screen: onCreate reads the "search_holder_str" extra, calls
 * NetUtils.searchHolder and then binds views. initSrchHolderRstData later turns the static
 * mSrchHolderLists into rows, and displayClickToRefresh together with a tap on the progress view
 * retry the same query. There is only one result level, so every row tap leads to
 * HolderCarSeriesActivity.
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
import com.torlevik.voxholderquery.entity.DataHolderList;
import com.torlevik.voxholderquery.entity.SearchResult;
import com.torlevik.voxholderquery.net.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHolderRstActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener{
    private String initSrcHolderStr = "";
    private ListView srchHolderRstLv;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private TextView noSrchRstTv;
    private LinearLayout holderSearchLL;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;
    private View progressView;
    /**
     * Static results read by initSrchHolderRstData and onItemClick; the list must be non-null
     * before either runs, and row i corresponds to element i.
     */
    public static List<DataHolderList.HolderList> mSrchHolderLists;
    private ArrayList<SearchResult> srchHolderRsts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder_search);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        Intent intent = getIntent();
        initSrcHolderStr = intent.getStringExtra("search_holder_str");
        NetUtils net = new NetUtils(this);
        // The views below are bound after the search starts, so the data and retry methods rely on
        // onCreate having finished.
        net.searchHolder(initSrcHolderStr);

        progressView = findViewById(R.id.progress_view);
        progressBar = (ProgressBar) findViewById(R.id.pgbar_default);
        clickToRefreshTv = (TextView) findViewById(R.id.tv_click_to_refresh);
        holderSearchLL = (LinearLayout) findViewById(R.id.ll_holder_search_all);
        backImgBtn = (ImageButton) findViewById(R.id.img_btn_back);
        closeImgBtn = (ImageButton) findViewById(R.id.img_btn_close);
        srchHolderRstLv = (ListView) findViewById(R.id.lv_holder_search_result);
        noSrchRstTv = (TextView) findViewById(R.id.tv_no_holder_srch_rst);

        progressView.setOnClickListener(this);
        // The content layout is registered as well, but its id has no case in onClick, so taps on
        // it fall through to default and do nothing.
        holderSearchLL.setOnClickListener(this);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        srchHolderRstLv.setOnItemClickListener(this);
        srchHolderRstLv.setOnScrollListener(this);
    }

    /**
     * 初始化搜索结果数据，插入到ListView当中
     */
    public void initSrchHolderRstData() {
        // Clearing first stops a second call from stacking new rows on top of the earlier ones.
        srchHolderRsts.clear();
        updateDisplayStatus();
        // With no results, only the no-result text is shown; the list is hidden and no new adapter
        // is set.
        if (mSrchHolderLists.size() < 1) {
            noSrchRstTv.setVisibility(ListView.VISIBLE);
            srchHolderRstLv.setVisibility(ListView.GONE);
        } else {
            // Rows are built in list order and labelled with the bracket number alone, which lets
            // onItemClick map a row position back to its element.
            for (int i = 0; i < mSrchHolderLists.size(); i++) {
                String holderNameStr = mSrchHolderLists.get(i).getBracketNo();
                SearchResult rst = new SearchResult();
                rst.setName(holderNameStr);
                srchHolderRsts.add(rst);
            }
            SearchResultAdapter adapter = new SearchResultAdapter(this);
            adapter.setData(srchHolderRsts);
            srchHolderRstLv.setAdapter(adapter);
        }
    }

    private void updateDisplayStatus() {
        progressView.setVisibility(View.GONE);
        holderSearchLL.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner and shows the retry text, leaving the progress view in place as the tap
     * target that resends the search.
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
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing
                // MainActivity in the task, including this one.
                i = new Intent(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.progress_view:
                NetUtils net = new NetUtils(this);
                net.searchHolder(initSrcHolderStr);
                progressBar.setVisibility(ProgressBar.VISIBLE);
                clickToRefreshTv.setVisibility(TextView.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The bracket number of the tapped row is passed to the next screen under the
        // "holder_name" extra.
        String holderNameStr = mSrchHolderLists.get(i).getBracketNo();
        Intent intent = new Intent(this, HolderCarSeriesActivity.class);
        intent.putExtra("holder_name", holderNameStr);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
