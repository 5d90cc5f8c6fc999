/*
 * Builds the shop's home tab: a banner carousel, a category grid and a paged grid of hot products,
 * all filled by HTTP calls that refresh() starts. onBindView wires the listeners and a scan
 * callback that sends a scanned code to one of six info pages, chosen by Constant.typeId. It also
 * draws the category grid from a cached JSON array before the network answers. onLazyInitView runs
 * the first refresh, and pull-to-refresh repeats it; the hot adapter's load-more hook calls
 * paging, which appends pages while the server reports hasNextPage. getClazz turns raw category
 * JSON into at most seven tiles plus an "all" tile and installs the tap listener that decides
 * which category page to open.
 */
package com.torlevik.wks_ec.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.bottom.BottomItemDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.banner.BannerCreator;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.ui.widget.CircleTextView;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.ApiConfig.Constant;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.detail.GoodsDetailDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeNewInfoDelegate;
import com.torlevik.wks_ec.main.exchange.ExchangeOldInfoDelegate;
import com.torlevik.wks_ec.main.home.search.SearchDelegate;
import com.torlevik.wks_ec.main.install.InstallBcdInfoDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.returns.ReturnBcdInfoDelegate;
import com.torlevik.wks_ec.main.sort.ProductListDelegate;
import com.torlevik.wks_ec.main.sort.SortAllDelegate;
import com.torlevik.wks_ec.main.sort.SortListPageDelegate;
import com.torlevik.wks_ec.main.warranty.UnbindInfoDelegate;
import com.torlevik.wks_ec.main.warranty.WarrantyInfoDelegate;
import com.torlevik.wks_ec.sign.AccountManager;
import com.joanzapata.iconify.widget.IconTextView;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 *
 */
public class HomeDelegate extends BottomItemDelegate
        implements View.OnFocusChangeListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Carousel for the banner images; its height is recomputed from the screen width each time a
     * banner response arrives.
     */
    @BindView(R2.id.convenientBanner)
    ConvenientBanner<String> convenientBanner;
    /**
     * Pull-to-refresh container; onRefresh reloads every section and hides the spinner after a
     * fixed delay.
     */
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout = null;
    /**
     * Category grid, four columns wide, whose adapter and tap listener are replaced on every
     * getClazz call.
     */
    @BindView(R2.id.rv_content)
    RecyclerView mSortRecyclerView = null;      //分类
    /**
     * Hot-product grid, two columns wide; its adapter is created by the first successful hot-page
     * response.
     */
    @BindView(R2.id.rv_hot_goods)
    RecyclerView mHotRecyclerView = null;       //商品推荐热销
    @BindView(R2.id.tb_home)
    Toolbar mToolbar = null;
    /**
     * Bound by a raw numeric resource id rather than an R2 constant; onClickScanQrCode is wired to
     * the same id.
     */
    @BindView(2131493119)
    IconTextView mIconScan = null;
    /**
     * Search entry: gaining focus opens SearchDelegate, and the text is cleared each time this tab
     * becomes visible.
     */
    @BindView(R2.id.et_search_view)
    AppCompatEditText mSearchView = null;
    /**
     * Unread-message badge, hidden when the stored count string equals "0" and otherwise showing
     * that string.
     */
    @BindView(R2.id.ctv_home)
    CircleTextView mCircleTextView = null;
    @BindView(R2.id.collapsing_toolbar_home)
    CollapsingToolbarLayout mCollapsingToolbarLayout = null;
    /**
     * App bar; this delegate registers itself as its offset listener in onBindView.
     */
    @BindView(R2.id.app_bar_home)
    AppBarLayout mAppBar = null;

    /**
     * Glide options shared by every category tile: the error logo is both placeholder and error
     * image, all fetched variants are kept in the disk cache, and transition animation is off.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.logo_error)
                    .error(R.mipmap.logo_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    /**
     * Stays null until the first hot-product page arrives; refresh and paging both test it so that
     * the adapter, its item tap listener and the load-more hook are created only once.
     */
    HotRecyclerAdapter adapter = null;
    /**
     * Copied from the response's paginator.hasNextPage; paging sends a request only while this is
     * true and otherwise ends load-more at once.
     */
    boolean hasNextPage = false;
    /**
     * Current hot-product page: refresh resets it to 1, onLoadMoreRequested increments it, and a
     * failed page request rolls it back by one.
     */
    int pageNo = 1;
    /**
     * Static unread-message count string from notice/countMsgNum; onSupportVisible reads it to
     * redraw the badge whenever the tab is shown again.
     */
    public static String number = "";
    /**
     * Kept so getClazz can detach the previous category tap listener before attaching a new one;
     * getClazz can run twice per screen (cached data, then network data), and without removal one
     * tap would fire two handlers.
     */
    private SimpleClickListener mSortItemClickListener = null;

    /**
     * Layout resource the base delegate inflates before views are bound.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_home;
    }

    /**
     * 打开消息列表
     */
    @OnClick(2131493118)
    void onClickMsg() {
        // Message list is started on the parent bottom delegate's stack, as every page opened from
        // this tab is.
        final EcBottomDelegate parentDelegate = getParentDelegate();
        final NewsListPageDelegate newsListPageDelegate = new NewsListPageDelegate();

        parentDelegate.getSupportDelegate().start(newsListPageDelegate);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Registers for app bar offset changes; the callback below ignores them.
        mAppBar.addOnOffsetChangedListener(this);
        mCircleTextView.setCircleBackground(Color.WHITE);
        mCircleTextView.setTextColor(Color.RED);
        // The scanned string is routed by the static Constant.typeId, which must be set before
        // scanning: 0 install, 1 return, 2 exchange sent back, 3 exchange sent out, 4 warranty, 5
        // unbind; any other value drops the code without navigating.
        CallbackManager.getInstance()
                .addCallback(CallbackType.ON_SCAN, new IGlobalCallback<String>() {
                    @Override
                    public void executeCallback(@Nullable String args) {
                        LatteLogger.e("cd", "Constant.typeId=" + Constant.typeId);
                        if (Constant.typeId == 0) {
                            startInstallInfoDelegate(args);
                        } else if (Constant.typeId == 1) {
                            startReturnInfoDelegate(args);
                        } else if (Constant.typeId == 2) {
                            startExchgeOldInfoDelegate(args);
                        } else if (Constant.typeId == 3) {
                            startExchgeNewInfoDelegate(args);
                        } else if (Constant.typeId == 4) {
                            startWarrantyDelegate(args);
                        } else if (Constant.typeId == 5) {
                            startUnbindDelegate(args);
                        }
                    }
                });
        // Draws the category grid at once from the array saved by the last successful clazz/column
        // response; a null or empty cache leaves the grid empty until refresh answers.
        String clazzJsonArr = AccountManager.getClazzJsonArr();
        if (clazzJsonArr != null && !clazzJsonArr.equals("")) {
            getClazz(JSON.parseArray(clazzJsonArr));
        }
        mSearchView.setOnFocusChangeListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Four columns, so the at most seven category tiles plus the trailing "all" tile fit in
        // two rows of four. The manager is set after getClazz may already have set an adapter;
        // RecyclerView lays out once both are present.
        StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mSortRecyclerView.setLayoutManager(manager);

    }

    /**
     * 跳入安装信息页面
     */
    private void startInstallInfoDelegate(final String bcd) {
        // The code reaches the install page through a static field in Constant; the page itself is
        // created with no arguments.
        Constant.installBcd = bcd;
        final EcBottomDelegate parentDelegate = getParentDelegate();
        parentDelegate.getSupportDelegate().start(new InstallBcdInfoDelegate());
    }

    /**
     * 跳入退货寄回信息页面
     */
    private void startReturnInfoDelegate(final String bcd) {
        // Same pattern as the install page: the code goes into Constant.returnBcd before the page
        // is started.
        Constant.returnBcd = bcd;
        final EcBottomDelegate parentDelegate = getParentDelegate();
        parentDelegate.getSupportDelegate().start(new ReturnBcdInfoDelegate());
    }

    /**
     * 跳入换货寄回信息页面
     */
    private void startExchgeOldInfoDelegate(final String bcd) {
        // The code for the item being sent back is stored in Constant.exchgeOldBcd before that
        // page starts.
        Constant.exchgeOldBcd = bcd;
        final EcBottomDelegate parentDelegate = getParentDelegate();
        parentDelegate.getSupportDelegate().start(new ExchangeOldInfoDelegate());
    }

    /**
     * 跳入换货寄出信息页面
     */
    private void startExchgeNewInfoDelegate(final String bcd) {
        // The code for the item being sent out is stored in Constant.exchgeNewBcd before that page
        // starts.
        Constant.exchgeNewBcd = bcd;
        final EcBottomDelegate parentDelegate = getParentDelegate();
        parentDelegate.getSupportDelegate().start(new ExchangeNewInfoDelegate());
    }

    /**
     * 跳入保修寄回信息页面
     */
    private void startWarrantyDelegate(final String bcd) {
        // Unlike the other scan targets, the warranty page receives the code as a factory argument
        // instead of through a Constant field.
        final EcBottomDelegate parentDelegate = getParentDelegate();
        parentDelegate.getSupportDelegate().start(WarrantyInfoDelegate.create(bcd));
    }

    /**
     * 跳入解绑信息页面
     */
    private void startUnbindDelegate(final String bcd) {
        // The code is stored in Constant.unbindBcd before the unbind page starts.
        Constant.unbindBcd = bcd;
        final EcBottomDelegate parentDelegate = getParentDelegate();
        parentDelegate.getSupportDelegate().start(new UnbindInfoDelegate());
    }

    private void initRefreshLayout() {
        // Spinner cycles through three platform holo colours while refreshing.
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );
        //设置第一次加载圆圈出现的位置
        mRefreshLayout.setProgressViewOffset(true, 120, 300);
    }

    private void initRecyclerView() {
        final EcBottomDelegate parentDelegate = getParentDelegate();
    }

    /**
     * Lazy first-display setup: the spinner is styled before refresh() so the first load uses
     * these settings.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefreshLayout();
        initRecyclerView();
        refresh();
    }

    /**
     * Builds the category tiles in two passes. The first pass flattens the input; the second turns
     * entries into tile entities. Every entry, nested ones included, must carry catId and
     * sortOrder, because getInteger's result is unboxed to int and a missing value throws
     * NullPointerException. The parents field must be present, since equals is called on it.
     */
    @SuppressWarnings("unchecked")
    private void getClazz(JSONArray dataArray) {
        JSONArray dataArrayContentJson = new JSONArray();
        for (int i = 0; i < dataArray.size(); i++) {
            JSONObject data = dataArray.getJSONObject(i);
            int catId = data.getInteger("catId");
            int sortOrder = data.getInteger("sortOrder");
            String catName = data.getString("catName");
            String classPic = data.getString("classPic");
            String parents = data.getString("parents");
            // An empty parents string marks a leaf, which is copied with its four fields.
            // Otherwise parents holds a JSON array whose elements are added in place of the entry.
            // Example: [{catId:1,parents:""},{catId:2,parents:"[{catId:5,...},{catId:6,...}]"}]
            // flattens to entries 1, 5, 6, and entry 2 itself is dropped.
            if (parents.equals("")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("catId", catId);
                jsonObject.put("catName", catName);
                jsonObject.put("classPic", classPic);
                jsonObject.put("sortOrder", sortOrder);
                dataArrayContentJson.add(jsonObject);
            } else {
                final JSONArray array = JSON.parseArray(parents);
                for (int j = 0; j < array.size(); j++) {
                    dataArrayContentJson.add(array.get(j));
                }
            }
        }
        Log.i("cd", "dataArrayContentJson=" + dataArrayContentJson.toJSONString());
        //这是分类的content
        final ArrayList<MultipleItemEntity> dataDataContent = new ArrayList<>();
        for (int i = 0; i < dataArrayContentJson.size(); i++) {
            JSONObject data = dataArrayContentJson.getJSONObject(i);
            int catId = data.getInteger("catId");
            int sortOrder = data.getInteger("sortOrder");
            String catName = data.getString("catName");
            String classPic = data.getString("classPic");
            // Entries with sortOrder 8 or more are skipped. The tiles keep input order, not
            // sortOrder order, and every kept sortOrder, including zero or negatives, yields the
            // same type-5 tile with TAG false.
            if (sortOrder >= 8) {
                continue;
            }
            if (sortOrder == 1) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else if (sortOrder == 2) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else if (sortOrder == 3) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else if (sortOrder == 4) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else if (sortOrder == 5) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else if (sortOrder == 6) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else if (sortOrder == 7) {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            } else {
                dataDataContent.add(MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 5)
                        .setField(MultipleFields.ID, catId)
                        .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + classPic)
                        .setField(MultipleFields.NAME, catName)
                        .setField(MultipleFields.TAG, false)
                        .build());
            }
        }
        // Caps the grid at seven category tiles and always appends one TAG-true tile with no id or
        // name, which the adapter draws as the "all" tile. Example: ten kept entries give tiles
        // 0–6 plus the "all" tile, eight in total; three entries give three tiles plus the "all"
        // tile.
        if (dataDataContent.size() >= 7) {
            final ArrayList<MultipleItemEntity> dataDataContentDatas = new ArrayList<>();
            for(int i=0;i<dataDataContent.size();i++){
                if(i<7){
                    dataDataContentDatas.add(dataDataContent.get(i));
                }
            }
            dataDataContentDatas.add(MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.TAG, true)
                    .build());
            // A new adapter replaces any earlier one each time getClazz runs, so the grid shows
            // only the latest data.
            final SortContentParentsAdapter contentAdapter =
                    new SortContentParentsAdapter(dataDataContentDatas);
            mSortRecyclerView.setAdapter(contentAdapter);
        } else {
            dataDataContent.add(MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.TAG, true)
                    .build());
            final SortContentParentsAdapter contentAdapter =
                    new SortContentParentsAdapter(dataDataContent);
            mSortRecyclerView.setAdapter(contentAdapter);
        }


        // Detaches the listener from an earlier call so taps are handled once.
        if (mSortItemClickListener != null) {
            mSortRecyclerView.removeOnItemTouchListener(mSortItemClickListener);
        }
        mSortItemClickListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data list holds exactly the entities built above, so position maps
                // straight to a tile, and TAG is set on every one of them.
                final MultipleItemEntity baseQuickAdapter = (MultipleItemEntity) adapter.getData().get(position);
                Boolean tag = (Boolean) baseQuickAdapter.getField(MultipleFields.TAG);
                // The "all" tile opens SortAllDelegate with launch mode 2. A category tile first
                // asks the server for that category's first product before choosing a page.
                if (tag) {
                    final EcBottomDelegate parentDelegate = getParentDelegate();
                    final SortAllDelegate sortAllDelegate = new SortAllDelegate();
                    parentDelegate.getSupportDelegate().start(sortAllDelegate, 2);
                } else {
                    JSONObject object = new JSONObject();
                    // catId is sent as a string. pageSize 2 with empty saleCount and salePrice
                    // keeps the probe small, because only the first product's property is
                    // inspected.
                    object.put("catId", "" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.ID)));
                    object.put("pageNo", 1);
                    object.put("pageSize", 2);
                    object.put("saleCount", "");
                    object.put("salePrice", "");
                    HttpUtil.http("product/cateforproduct",
                            object.toJSONString(), new ISuccess() {

                                @Override
                                public void onSuccess(String response) {
                                    // Reads map.productPropertyList from the response. If its
                                    // first element has a non-empty propValue,
                                    // SortListPageDelegate opens with id, name and that value; an
                                    // empty propValue or an empty list opens ProductListDelegate
                                    // with id and name only.
                                    JSONObject respons = JSON.parseObject(response);
                                    JSONObject map = respons.getJSONObject("map");
                                    JSONArray dataArray = map.getJSONArray("productPropertyList");
                                    Log.i("cd","dataArray="+dataArray.toString());
                                    if(!dataArray.isEmpty()){
                                        JSONObject goods = dataArray.getJSONObject(0);
                                        String propValue = goods.getString("propValue");
                                        if(!propValue.equals("")) {
                                            Log.i("cd","propValue="+propValue.toString());
                                            final EcBottomDelegate parentDelegate = getParentDelegate();
                                            final SortListPageDelegate deletegate =
                                                    SortListPageDelegate.create("" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.ID)), "" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.NAME)), "" + propValue);
                                            parentDelegate.getSupportDelegate().start(deletegate, 2);
                                        }else{
                                            final EcBottomDelegate parentDelegate = getParentDelegate();
                                            final ProductListDelegate deletegate =
                                                    ProductListDelegate.create("" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.ID)), "" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.NAME)));
                                            parentDelegate.getSupportDelegate().start(deletegate, 2);
                                        }
                                    }else{
                                        final EcBottomDelegate parentDelegate = getParentDelegate();
                                        final ProductListDelegate deletegate =
                                                ProductListDelegate.create("" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.ID)), "" + String.valueOf((Object) baseQuickAdapter.getField(MultipleFields.NAME)));
                                        parentDelegate.getSupportDelegate().start(deletegate, 2);
                                    }

                                }
                            }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // A failed probe is only logged, so the tap opens no page.
                            LatteLogger.e("cd", "code=" + code + msg);
                        }
                    }
                            , getContext()).post();

                }


            }
        };
        // Attached after the adapter is set, so the listener reads data from the adapter that is
        // current at tap time.
        mSortRecyclerView.addOnItemTouchListener(mSortItemClickListener);
    }

    /**
     * Runs on every return to this tab: clears leftover search text and redraws the badge from the
     * static count, which another screen may have changed.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mSearchView.setText("");
        // Only the exact string "0" hides the badge; any other value, including the initial empty
        // string, shows it with that text.
        if(number.equals("0")){
            mCircleTextView.setVisibility(View.GONE);
        }else{
            mCircleTextView.setVisibility(View.VISIBLE);
            mCircleTextView.setText("" + number);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The search field works only as a button: gaining focus opens SearchDelegate, and typing is
     * never handled here.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            final EcBottomDelegate parentDelegate = getParentDelegate();
            final SearchDelegate searchDelegate = new SearchDelegate();
            parentDelegate.getSupportDelegate().start(searchDelegate);
        }
    }

    /**
     * The spinner is hidden after a fixed 1000 ms whether or not the requests started by refresh()
     * have finished; late responses still update the views.
     */
    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        refresh();

        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Starts three loads: banners by an immediate GET, categories by a GET posted 100 ms later,
     * and hot products by a POST posted 100 ms later. The shared restClient field is reassigned by
     * each and used right after assignment.
     */
    private void refresh() {
        //----------轮播图片-----------//
        restClient = HttpUtil.http("banner/index",
                "",
                new ISuccess() {

                    @Override
                    public void onSuccess(String response) {
                        // Banner height is 31% of the screen width, truncated to int: on a
                        // 1080-pixel-wide screen, 1080 × 0.31 = 334.8 gives 334. The cast requires
                        // the banner's parent to be a LinearLayout.
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        int screenWidth = dm.widthPixels;
                        int screenHeight = dm.heightPixels;
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) convenientBanner.getLayoutParams();
                        linearParams.height=(int)(screenWidth*0.31);

                        convenientBanner.setLayoutParams(linearParams);

                        JSONObject respons = JSON.parseObject(response);
                        JSONArray dataArray = respons.getJSONArray("list");
                        final ArrayList<String> images = new ArrayList();
                        for (int i = 0; i < dataArray.size(); i++) {
                            JSONObject data = dataArray.getJSONObject(i);
                            // Each bannerImg2 value is a path appended to the image host, in list
                            // order.
                            images.add(ApiConfig.ApiHostImg + data.getString("bannerImg2"));
                        }
                        if (convenientBanner != null) {
                            BannerCreator.setDefault(convenientBanner, images, new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                }
                            });
                        }
                    }
                }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code=" + code + msg);
            }
        }
        );
        restClient.get();

        // Two columns for the hot grid; a new manager replaces the old one on every refresh.
        StaggeredGridLayoutManager manager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mHotRecyclerView.setLayoutManager(manager);
        // Reload always starts from page 1. hasNextPage keeps its old value until the response
        // replaces it.
        pageNo = 1;
        LatteLogger.d("cd", "onLoadfirst=hasNextPage" + hasNextPage + pageNo);


        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On success the list is cached in AccountManager before drawing, and onBindView
                // reuses that cache on the next launch. On error the cached list is drawn instead,
                // so the grid falls back to the last good data.
                restClient = HttpUtil.http("clazz/column",
                        "",
                        new ISuccess() {

                            @Override
                            public void onSuccess(String response) {

                                JSONObject respons = JSON.parseObject(response);
                                JSONArray dataArray = respons.getJSONArray("list");
                                Log.i("cd","dataArray="+dataArray.toString());
                                // Only a non-null list is written to the cache.
                                if(dataArray!=null){
                                    AccountManager.saveClazzJsonArr(dataArray.toJSONString());
                                }
                                getClazz(dataArray);
                            }
                        }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code=" + code + msg);
                        String clazzJsonArr = AccountManager.getClazzJsonArr();
                        if (clazzJsonArr != null && !clazzJsonArr.equals("")) {
                            JSONArray dataArray = JSON.parseArray(clazzJsonArr);
                            getClazz(dataArray);
                        }
                    }
                }, getContext()
                );
                restClient.get();
            }
        }, 100);

        Latte.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // First-page request body: pageNo is always 1 here because refresh reset it just
                // before.
                JSONObject object = new JSONObject();
                object.put("pageSize", 8);
                object.put("pageNo", pageNo);
                restClient = HttpUtil.http("product/hot",
                        object.toJSONString(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                // HotListDataConverter turns the response into grid entities; the
                                // paginator object is read from the same response separately.
                                final List<MultipleItemEntity> data =
                                        new HotListDataConverter()
                                                .setJsonData(response).convert();
                                final JSONObject paginator =
                                        JSON.parseObject(response).getJSONObject("paginator");
                                // The first response creates the adapter and attaches the tap
                                // listener and load-more hook once. Later refreshes only swap the
                                // data with setNewData, so the listeners are not duplicated.
                                if (adapter == null) {
                                    adapter = new HotRecyclerAdapter(data);
                                    mHotRecyclerView.setAdapter(adapter);

                                    // A tap opens the product detail page, using the tapped
                                    // entity's PRODUCTID cast to Integer.
                                    mHotRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            final GoodsDetailDelegate goodsDetailDelegate =
                                                    GoodsDetailDelegate.create((Integer) ((MultipleItemEntity) adapter.getData().get(position)).getField(MultipleFields.PRODUCTID));
                                            getParentDelegate().getSupportDelegate().start(goodsDetailDelegate);
                                        }

                                        @Override
                                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                                        }

                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                        }

                                        @Override
                                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                                        }
                                    });

                                    // Reaching the end of the hot list calls onLoadMoreRequested
                                    // on this delegate.
                                    adapter.setOnLoadMoreListener(HomeDelegate.this, mHotRecyclerView);

                                } else {
                                    adapter.setNewData(data);
                                }
                                // A missing paginator is treated as the last page. hasNextPage
                                // then keeps its previous value, but the footer shows the end
                                // state.
                                if (paginator != null) {
                                    hasNextPage = paginator.getBoolean("hasNextPage");
                                    if (!hasNextPage) {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    adapter.loadMoreEnd(true);
                                }

                                // The unread count is fetched only after a hot page succeeds, and
                                // isFirst is cleared only when the count succeeds, so a failed
                                // count is retried on the next refresh. The request body comes
                                // from AccountManager.
                                if(isFirst){
                                    restClient = HttpUtil.http("notice/countMsgNum",
                                            AccountManager.getPassword(),
                                            new ISuccess() {
                                                @Override
                                                public void onSuccess(String response) {
                                                    isFirst =false ;
                                                    // The count is stored in the static field so
                                                    // onSupportVisible can re-apply it after the user
                                                    // returns to this tab.
                                                    number = JSON.parseObject(response).getString("number");
                                                    if(number.equals("0")){
                                                        mCircleTextView.setVisibility(View.GONE);
                                                    }else{
                                                        mCircleTextView.setVisibility(View.VISIBLE);
                                                        mCircleTextView.setText("" + number);
                                                    }
                                                }
                                            }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LatteLogger.e("cd", "code=" + code + msg);
                                        }
                                    }
                                    );
                                    restClient.get();
                                }
                            }
                        }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code=" + code + msg);
                    }
                }
                );
                restClient.post();
            }
        }, 100);
    }
    /**
     * True until the first successful unread-count response; read by refresh's hot-page callback.
     */
    boolean  isFirst = true;

    /**
     * Increments before requesting. Example: after page 1 is shown, the next load-more asks for
     * page 2 with size 8, the same size refresh uses.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        LatteLogger.d("cd", "onLoadMoreRequested=hasNextPage" + hasNextPage + pageNo);
        paging(8, pageNo);
    }

    /**
     * The pageNo parameter shadows the field, so the request uses the value captured at call time.
     * When hasNextPage is already false, no request is sent and the footer shows the end. A
     * request waits 500 ms on the main handler before it is sent.
     */
    private void paging(final int pageSize, final int pageNo) {
        if (hasNextPage) {
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject object = new JSONObject();
                    object.put("pageSize", pageSize);
                    object.put("pageNo", pageNo);
                    restClient = HttpUtil.http("product/hot",
                            object.toJSONString(),
                            new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    final List<MultipleItemEntity> data =
                                            new HotListDataConverter()
                                                    .setJsonData(response).convert();
                                    final JSONObject paginator =
                                            JSON.parseObject(response).getJSONObject("paginator");
                                    if (adapter == null) {
                                        adapter = new HotRecyclerAdapter(data);
                                        mHotRecyclerView.setAdapter(adapter);

                                        mHotRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                final GoodsDetailDelegate goodsDetailDelegate =
                                                        GoodsDetailDelegate.create((Integer) ((MultipleItemEntity) adapter.getData().get(position)).getField(MultipleFields.PRODUCTID));
                                                getParentDelegate().getSupportDelegate().start(goodsDetailDelegate);
                                            }

                                            @Override
                                            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                                            }

                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                            }

                                            @Override
                                            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                                            }
                                        });

                                    } else {
                                        // Appends the page, clears the footer's loading state so
                                        // later load-more calls can fire, then rebinds the whole
                                        // list.
                                        adapter.addData(data);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Same end-of-list rule as refresh: a false hasNextPage or a
                                    // missing paginator marks the footer as ended.
                                    if (paginator != null) {
                                        hasNextPage = paginator.getBoolean("hasNextPage");
                                        if (!hasNextPage) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LatteLogger.e("cd", "code=" + code + msg);
                            // Rolls the field back so the next load-more asks for the same page
                            // again. Example: page 3 fails, the field becomes 2, and the next
                            // increment requests 3 again. loadMoreFail then marks the footer as
                            // failed.
                            HomeDelegate.this.pageNo = pageNo - 1;
                            adapter.loadMoreFail();
                        }
                    }
                    );
                    restClient.post();
                }
            }, 500);

        } else {
            adapter.loadMoreEnd(true);
        }
    }


    /**
     * sort
     * -----------------------------------------------------------------
     **/
    public class SortContentParentsAdapter extends MultipleRecyclerAdapter {

        /**
         * Grid adapter for category tiles: registers view type 5, the only type getClazz produces,
         * with the home category tile layout.
         */
        protected SortContentParentsAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(5,
                    R.layout.item_content_home_sort_list);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            switch (holder.getItemViewType()) {
                case 5:
                    final Boolean tag = (Boolean) entity.getField(MultipleFields.TAG);
                    final String name = (String) entity.getField(MultipleFields.NAME);
                    if (tag) {
                        holder.setText(R.id.tv_multiple, "\u5168\u90e8\u5206\u7c7b");
                        holder.getView(R.id.img_multiple).setBackground(getResources().getDrawable(R.mipmap.all));
                    } else {
                        holder.setText(R.id.tv_multiple, name);
                        final String url = (String) entity.getField(MultipleFields.IMAGE_URL);
                        Glide.with(mContext)
                                .load(url)
                                .apply(RECYCLER_OPTIONS)
                                .into((ImageView) holder.getView(R.id.img_multiple));
                    }
                    break;
            }
        }
    }

    @OnClick(2131493119)
    void onClickScanQrCode() {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    }
}
