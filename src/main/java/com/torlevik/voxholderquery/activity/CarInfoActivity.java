/*
 * Lists the car models of one brand and series grouped by holder type, with a horizontal strip of
 * holder types kept in step with the vertical list. onCreate starts the car info request with the
 * brand and series from the intent and wires the views. queryCarInfo then builds rows from the
 * static mCarInfo, sorts them, collects the distinct holder types and regroups the rows under
 * them. Tapping a holder scrolls the list to its first row, and scrolling highlights the holder of
 * the first visible row through the static selectHlvPos.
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

import com.bumptech.glide.Glide;
import com.flj.latte.ui.statusbarutil.StatusBarUtil;
import com.torlevik.voxholderquery.HorizontalListView;
import com.torlevik.voxholderquery.R;
import com.torlevik.voxholderquery.adapter.CarInfoAdapter;
import com.torlevik.voxholderquery.adapter.HorizontalLvAdapter;
import com.torlevik.voxholderquery.entity.CarInfo;
import com.torlevik.voxholderquery.entity.DataCarInfo;
import com.torlevik.voxholderquery.net.NetUtils;
import com.torlevik.voxholderquery.utils.CompareSortByCarInfoNm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CarInfoActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private View progressView;
    private ProgressBar progressBar;
    private TextView clickToRefreshTv;
    private ImageButton backImgBtn;
    private ImageButton closeImgBtn;
    private TextView carInfoHeadline;
    private LinearLayout carInfoLL;
    private ListView carInfoLv;
    private HorizontalListView hListView;
    private HorizontalLvAdapter hLvAdapter;
    /**
     * Rows in sorted order before grouping; rebuilt on each queryCarInfo call.
     */
    private ArrayList<CarInfo> tempCarInfos = new ArrayList<>();
    /**
     * Distinct holder types in order of first appearance in the sorted rows; backs the horizontal
     * strip.
     */
    public ArrayList<String> hLvholderList = new ArrayList<>();

    /**
     * Index of the highlighted holder in hLvholderList; static, updated on taps and scrolls, and
     * reset to 0 in onDestroy.
     */
    public static int selectHlvPos = 0;
    public static int clickCarInfoPos = -1;
    private String carBrandName = "";
    private String carSeriesName = "";
    /**
     * Server rows read by queryCarInfo; this class never assigns it, so it must be set before
     * queryCarInfo runs.
     */
    public static List<DataCarInfo.CarList> mCarInfo;
    /**
     * Rows grouped by holder in the order the vertical list shows them, so an index here is a list
     * position.
     */
    public static ArrayList<CarInfo> carInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Intent intent = getIntent();
        carBrandName = intent.getStringExtra("car_brand_name");
        carSeriesName = intent.getStringExtra("car_series_name");
        // 根据车品牌名和车系列名，联网获取车型holder的数据
        NetUtils netUtils = new NetUtils(this);
        netUtils.postCarInfo(carBrandName, carSeriesName);

        progressView = findViewById(R.id.progress_view);
        progressBar = findViewById(R.id.pgbar_default);
        clickToRefreshTv = findViewById(R.id.tv_click_to_refresh);
        carInfoLL = findViewById(R.id.ll_car_info_all);
        carInfoHeadline = findViewById(R.id.headline_car_info);
        backImgBtn = findViewById(R.id.img_btn_back);
        closeImgBtn = findViewById(R.id.img_btn_close);
        carInfoLv = findViewById(R.id.lv_car_info);
        hListView = findViewById(R.id.horiz_lv_holder);

        carInfoHeadline.setText(carSeriesName);
        backImgBtn.setOnClickListener(this);
        closeImgBtn.setOnClickListener(this);
        progressView.setOnClickListener(this);
        carInfoLv.setOnScrollListener(this);
        hListView.setOnItemClickListener(this);
    }

    public void queryCarInfo() {

        // All three lists are emptied first, so a repeated query, such as after a retry, rebuilds
        // them rather than appending.
        if (null != carInfos) carInfos.clear();
        if (null != tempCarInfos) tempCarInfos.clear();
        if (null != hLvholderList) hLvholderList.clear();
        updateDisplayStatus();

        for (int i = 0; i < mCarInfo.size(); i++) {
            String carName = mCarInfo.get(i).getCarName();
            String bracketType = mCarInfo.get(i).getBracketType();
            String salesStatus = mCarInfo.get(i).getSalesStatus();
            String carId = mCarInfo.get(i).getId();
            CarInfo carInfo = new CarInfo();
            // 给CarInfo类设置相应的值
            carInfo.setLetter(bracketType);
            carInfo.setName(carName + " (" + salesStatus + ")");
            carInfo.setTitle(getResources().getString(R.string.vox_holder) + bracketType);
            carInfo.setCarId(carId);
            // Drop the last four characters when pending, escape '#' as '%23', then add the black
            // suffix to "2%23".
            if (bracketType.contains("待定")) {
                bracketType = bracketType.substring(0, bracketType.length() - 4); // 通过分割来隐藏待定字符
            }
            if (bracketType.contains("#")) {
                bracketType = bracketType.replace("#", "%23"); // 排除url特殊符号 #
            }
            if (bracketType.equals("2%23")) {
                // 当车型holder为2%23时，显示#黑色holder图片
                bracketType = bracketType + "[黑色]";
            }
            // The thumbnail is the holder's first image under the mini base URL, e.g. the base
            // plus "X/X_1.jpg" for type X.
            carInfo.setIcon(NetUtils.voxImgMiniBaseUrl + bracketType + "/" + bracketType + "_1.jpg");
            tempCarInfos.add(carInfo);
        }
        // 对获取到的车型信息排序
        Collections.sort(tempCarInfos, new CompareSortByCarInfoNm());
        // The list ends up in the reverse of the comparator's order, which decides both the holder
        // order and the order of rows within each holder.
        Collections.reverse(tempCarInfos); // 反转排序结果

        // 向横向holderListView中添加不重复的holder数据
        for (int i = 0; i < tempCarInfos.size(); i++) {
            String carInfoLetter = tempCarInfos.get(i).getLetter();

            // The first letter is added here; the inner loop then finds it equal at j 0 and
            // breaks, so it is not added twice.
            if (i == 0) {
                hLvholderList.add(carInfoLetter);
            }

            // A letter is added only when the scan reaches the last entry without a match; for
            // letters A, B, A, C the list grows to A, then A, B, and finally A, B, C.
            for (int j = 0; j < hLvholderList.size(); j++) {
                if (!carInfoLetter.equals(hLvholderList.get(j))) {
                    if (j == hLvholderList.size() - 1) {
                        hLvholderList.add(carInfoLetter);
                        break;
                    }
                } else { // 遇到有重复holder，则跳出循环，不添加入数组
                    break;
                }
            }
        }

        // 根据已添加的holder数据，将对应的holder-车型ListView添加到carInfos数组，并显示出来
        for (int i = 0; i < hLvholderList.size(); i++) {
            // Each letter appears once in hLvholderList, so every row lands in exactly one group
            // and carInfos holds the same rows regrouped: A1, B1, A2 becomes A1, A2, B1.
            for (int j = 0; j < tempCarInfos.size(); j++) {
                if (tempCarInfos.get(j).getLetter().equals(hLvholderList.get(i))) {
                    carInfos.add(tempCarInfos.get(j));
                }
            }
        }
        CarInfoAdapter carInfoAdapter = new CarInfoAdapter(this);
        carInfoAdapter.setData(carInfos);
        carInfoLv.setAdapter(carInfoAdapter);

        hLvAdapter = new HorizontalLvAdapter(this);
        hLvAdapter.setData(hLvholderList);
        hListView.setAdapter(hLvAdapter);
    }

    /**
     * Hides the progress view and shows the list area.
     */
    private void updateDisplayStatus() {
        progressView.setVisibility(View.GONE);
        carInfoLL.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the progress view but swaps its spinner for the refresh text that onClick reacts to.
     */
    public void displayClickToRefresh() {
        progressBar.setVisibility(View.GONE);
        clickToRefreshTv.setVisibility(View.VISIBLE);
    }

    /*****************   点击事件   ***************/
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_btn_back:
                finish();
                break;
            case R.id.img_btn_close:
                Intent intentMain = new Intent(this, MainActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
                break;
            case R.id.progress_view:
                // Resends the request and restores the spinner in place of the refresh text.
                NetUtils netUtils = new NetUtils(this);
                netUtils.postCarInfo(carBrandName, carSeriesName);
                // 再次点击界面，应设置progressBar可见，隐藏clickToRefresh
                progressBar.setVisibility(View.VISIBLE);
                clickToRefreshTv.setVisibility(View.GONE);
                break;
        }
    }
/*******************   横向holder-listView item 点击事件    ***************/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The new selection is stored before the strip adapter is refreshed.
        selectHlvPos = position;
        hLvAdapter.notifyDataSetChanged();

        String selectHolderStr = hLvholderList.get(position);
        // Jumps the list to the first row of the chosen holder.
        carInfoLv.setSelection(getListViewPos(selectHolderStr));
    }

    // 获取横向holderListView 所点击的holder在carInfos所对应的索引
    private int getListViewPos(String letter) {
        for (int i = 0; i < carInfos.size(); i++) {
            if (letter.equals(carInfos.get(i).getLetter())) {
                return i;
            }
        }
        return 0;
    }

    /*******************   listView scroller 事件    ***************/
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Nothing to sync until queryCarInfo has filled carInfos.
        if (carInfos == null || carInfos.isEmpty()) return;
        if (carInfos.size() > 0) {
            // firstVisibleItem is checked against the row count before it indexes carInfos.
            if (firstVisibleItem < carInfos.size()) {
                boolean isAtBottom = false; // 判断是否滑到ListView底部，如果到底部，则不更新holderListView的选中项
                // At the end of the list the last child sits at index totalItemCount -
                // firstVisibleItem - 1; if its bottom meets the list's height, the list is fully
                // scrolled down.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastVisibleItemView = carInfoLv.getChildAt(totalItemCount - firstVisibleItem - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == view.getHeight()) {
                        isAtBottom = true;
                    }
                }
                // Away from the bottom, the highlight follows the holder of the first visible row.
                // At the bottom it is left alone, so a holder tapped near the end keeps its
                // highlight even though its first row cannot reach the top.
                final String str = carInfos.get(firstVisibleItem).getLetter();
                for (int i = 0; i < hLvholderList.size(); i++) {
                    if (str.equals(hLvholderList.get(i))) { // 更新横向列表选中的holder；滑到底部时不更新
                        if (isAtBottom == false) {
                            selectHlvPos = i;
                            hLvAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectHlvPos = 0;
        // Clears Glide's in-memory image cache and asks for garbage collection when the screen
        // goes away.
        Glide.get(this).clearMemory();
        System.gc();
    }
}
