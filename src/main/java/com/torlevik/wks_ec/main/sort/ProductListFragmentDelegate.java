/*
 * Shows one category's products in a two-column grid, fetched page by page from
 * product/cateforproduct. create stores the category id, the name and an optional property value
 * in the arguments. onLazyInitView reads them, sets the title and calls getProductList for page
 * one, which builds the adapter once and replaces its data on later calls. Reaching the end of the
 * list calls onLoadMoreRequested, which bumps the shared pageNo and lets paging append the next
 * page while hasNextPage, set from each response's paginator, is true. A local broadcast receiver
 * is registered in onCreate and removed in onDestroy.
 */
package com.torlevik.wks_ec.main.sort;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.detail.GoodsDetailDelegate;
import com.torlevik.wks_ec.main.sort.content.ProductListAdapter;
import com.torlevik.wks_ec.main.sort.content.ProductListContentDataConverter;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;

public class ProductListFragmentDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.rv_sort)
    RecyclerView mSorttRecyclerView = null;
    @BindView(R2.id.tv_title_text)
    AppCompatTextView mProductTitleView = null;
    @BindView(R2.id.srl_index)
    SwipeRefreshLayout mRefreshLayout = null;
    @BindView(R2.id.tb)
    Toolbar tb = null;
    /**
     * Null until the first successful page-one response creates it. After that, page-one responses
     * replace its data and paging responses append to it.
     */
    ProductListAdapter adapter;
    LocalBroadcastManager localBroadcastManager;
    private static final String ARG_CAT_ID = "ARG_CAT_ID";
    private static final String ARG_CAT_NAME = "ARG_CAT_NAME";
    private static final String ARG_PROPVALUE = "ARG_PROPVALUE";
    /**
     * These empty defaults are overwritten from the arguments, where a missing key reads back as
     * null. The two-argument create never sets the property value, so in that case propValue
     * becomes null.
     */
    String catId="";
    String propValue="";
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the cart action does anything here: it pops through the parent delegate's
            // support delegate rather than this one.
            if (intent.getAction() != null && intent.getAction().equals("com.provider.onClickGoShopCart")) {
                getParentDelegate().getSupportDelegate().pop();
            } else if (intent.getAction() != null && intent.getAction().equals("com.provider.onClickgoShop")) {

            }
        }
    };
    @Override
    public Object setLayout() {
        return R.layout.delegate_product_list;
    }
    @OnClick(R2.id.icon_goods_back)
    void  onClickBack(){
        getSupportDelegate().pop();
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        LatteLogger.e("cd","onBindView=......................");
    }

    private void initRefreshLayout() {
        // The spinner cycles through these three colours while refreshing.
        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

//设置手势滑动时的响应监听器
        //进度条的偏移量
        //第一个参数：设置颜色变换的效果由小变大是否开启
        //第二个参数：进度条的起始位置
        //第三个参数：拉拽的高度
        mRefreshLayout.setProgressViewOffset(true, 120, 300);
        // Refresh gestures are routed to onRefresh below.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LatteLogger.e("cd","code=......................");
        tb.setVisibility(View.GONE);
        initRefreshLayout();
        // getProductList replaces this linear manager with a two-column grid, so it only stays in
        // place when no arguments are present.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSorttRecyclerView.setLayoutManager(manager);
        Bundle delegate = getArguments();// 获取这个Fragment传过来的数据
        if (delegate != null) {
            catId = delegate.getString(ARG_CAT_ID);
            propValue = delegate.getString(ARG_PROPVALUE);
            String catName = delegate.getString(ARG_CAT_NAME);
            LatteLogger.e("cd","catName="+catName+"  catId="+catId);
            mProductTitleView.setText(catName);
            // Loading starts only when arguments exist; without them the list stays empty.
            getProductList(catId);
        }
    }

    /**
     * Leaves ARG_PROPVALUE unset, so propValue reads back as null in onLazyInitView.
     */
    public static ProductListFragmentDelegate create(String catId, String catName) {
        final Bundle delegate = new Bundle();
        delegate.putString(ARG_CAT_ID, catId);
        delegate.putString(ARG_CAT_NAME, catName);
        final ProductListFragmentDelegate fragment = new ProductListFragmentDelegate();
        fragment.setArguments(delegate);
        return fragment;
    }
    /**
     * Also carries the property value that is sent with every page request.
     */
    public static ProductListFragmentDelegate create(String catId, String catName,String propValue) {
        final Bundle delegate = new Bundle();
        delegate.putString(ARG_CAT_ID, catId);
        delegate.putString(ARG_CAT_NAME, catName);
        delegate.putString(ARG_PROPVALUE, propValue);
        final ProductListFragmentDelegate fragment = new ProductListFragmentDelegate();
        fragment.setArguments(delegate);
        return fragment;
    }
    /**
     * Page last requested. It is shared by getProductList (which resets it to 1),
     * onLoadMoreRequested (which increments it) and the paging error handler (which rolls it
     * back).
     */
    int pageNo = 1 ;
    private void getProductList(String catId) {
                // Resetting here means a later onLoadMoreRequested asks for page 2 again.
                pageNo = 1;
                // Two columns, laid out vertically.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);

                mSorttRecyclerView.setLayoutManager(manager);
                JSONObject param = new JSONObject();
                param.put("catId",  catId);
                param.put("pageNo", pageNo);
                // The page size is fixed at 10 both here and in paging.
                param.put("pageSize", 10);
                param.put("saleCount", "");
                param.put("salePrice", "");
                param.put("propValue", propValue);
                HttpUtil.http("product/cateforproduct", param.toJSONString(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        mRefreshLayout.setRefreshing(false);
                        // Items come from the response's list array, while the paginator object
                        // read below decides whether more pages exist.
                        JSONArray dataArray = JSON.parseObject(response).getJSONArray("list");
                        Log.i("cd", "dataArray="+dataArray.toString());
                        ArrayList<MultipleItemEntity> data = new ProductListContentDataConverter().setJsonData(dataArray.toJSONString()).convert();
                        // The first response attaches the adapter, the item click handler and the
                        // load-more hook. Later page-one responses only swap the data, so
                        // listeners are not stacked.
                        if (adapter==null ){
                            adapter= new ProductListAdapter(data);
                            mSorttRecyclerView.setAdapter(adapter);
                            LatteLogger.e("cd","getSupportDelegate=="+getSupportDelegate());
                            mSorttRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Reads the clicked entity's product id field and parses it as
                                    // an int; a non-numeric value throws NumberFormatException.
                                    final int productid = Integer.parseInt(((MultipleItemEntity) adapter.getData().get(position)).getField(MultipleFields.PRODUCTID).toString());
                                    LatteLogger.d("cd", "productid=" + productid);
                                    GoodsDetailDelegate detailDelegate = GoodsDetailDelegate.create(productid);
                                    // The detail screen is started on the parent delegate's
                                    // support delegate, not on this fragment's.
                                    getParentDelegate().getSupportDelegate().start(detailDelegate);
                                }
                            });

                            // Makes this delegate the load-more listener, so scrolling to the
                            // list's end calls onLoadMoreRequested.
                            adapter.setOnLoadMoreListener(ProductListFragmentDelegate.this, mSorttRecyclerView);

                        }else {
                            // A full replace rather than an append.
                            adapter.setNewData(data);
                        }

                        // A missing paginator counts as the last page. Otherwise hasNextPage comes
                        // from the paginator, and loadMoreEnd(true) stops further loading when it
                        // is false.
                        JSONObject paginatorData = JSON.parseObject(response).getJSONObject("paginator");
                        if (paginatorData!=null){
                            hasNextPage =  paginatorData.getBoolean("hasNextPage");
                            LatteLogger.d("cd","hasNextPage="+hasNextPage);

                            if (!hasNextPage ){
                                adapter.loadMoreEnd(true);
                            }
                        }else {
                            adapter.loadMoreEnd(true);
                        }

                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code="+code+msg+"");

                        // Only stops the spinner. pageNo stays 1, and any existing adapter keeps
                        // its data.
                        mRefreshLayout.setRefreshing(false);

                    }
                }, getContext()).post();



    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering in onCreate keeps the receiver live for the fragment's whole lifetime, until
        // onDestroy unregisters it.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.provider.onClickGoShopCart");
        intentFilter.addAction("com.provider.onClickgoShop");
        // Local broadcasts are delivered only within this app's process.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);

    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Clears any spinner still running when the fragment comes back into view.
        mRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh only stops the spinner; no request is sent and pageNo is untouched.
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Fetches page pageNo after a 500 ms delay if the last response said more pages exist;
     * pageSize is not read, the request always asks for 10.
     */
    private void paging(final int pageSize, final int pageNo) {
        // hasNextPage holds the value from the last response. When it is false, no request is made
        // and loading is marked finished.
        if (hasNextPage){
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject param = new JSONObject();
                    param.put("catId",  catId);
                    // pageNo is already incremented, e.g. 2 for the first load-more after page
                    // one.
                    param.put("pageNo", pageNo);
                    param.put("pageSize", 10);
                    param.put("saleCount", "");
                    param.put("salePrice", "");
                    param.put("propValue", propValue);

                    HttpUtil.http("product/cateforproduct", param.toJSONString(), new ISuccess() {
                        @Override
                        public void onSuccess(String response) {

                            JSONArray dataArray = JSON.parseObject(response).getJSONArray("list");
                            Log.i("cd", "dataArray="+dataArray.toString());
                            ArrayList<MultipleItemEntity> data = new ProductListContentDataConverter().setJsonData(dataArray.toJSONString()).convert();
                            // Runs only if a load-more fires before page one has built the
                            // adapter. It sets up item clicks but not the load-more listener.
                            if (adapter==null ){
                                adapter= new ProductListAdapter(data);
                                mSorttRecyclerView.setAdapter(adapter);
                                mSorttRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        final int productid = Integer.parseInt(((MultipleItemEntity) adapter.getData().get(position)).getField(MultipleFields.PRODUCTID).toString());
                                        LatteLogger.d("cd", "productid=" + productid);
                                        GoodsDetailDelegate detailDelegate = GoodsDetailDelegate.create(productid);
                                        getParentDelegate().getSupportDelegate().start(detailDelegate);
                                    }
                                });

                            }else {
                                LatteLogger.e("cd", "pageNo=="+pageNo+"");
                                // Appends the page and clears the loading footer, so the next
                                // scroll to the end can request again.
                                adapter.addData(data);
                                adapter.loadMoreComplete();
                                adapter.notifyDataSetChanged();

                            }

                            // Same paginator rule as page one: when it is missing or hasNextPage
                            // is false, further loading ends.
                            JSONObject paginatorData = JSON.parseObject(response).getJSONObject("paginator");
                            if (paginatorData!=null){
                                hasNextPage =  paginatorData.getBoolean("hasNextPage");
                                LatteLogger.d("cd","hasNextPage="+hasNextPage);

                                if (!hasNextPage ){
                                    adapter.loadMoreEnd(true);
                                }
                            }else {
                                adapter.loadMoreEnd(true);
                            }

                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LatteLogger.e("cd", "code="+code+msg+"");
                            // Rolls the shared counter back. For example, a failed page 3 resets
                            // pageNo to 2, and the retry's increment asks for page 3 again.
                            ProductListFragmentDelegate.this.pageNo = pageNo - 1;
                            adapter.loadMoreFail();

                        }
                    }, getContext()).post();
                }

            }, 500);

        }else {
            adapter.loadMoreEnd( true);
        }
    }
    /**
     * Starts false and is set only from paginator responses, so until page one answers, any
     * load-more ends at once.
     */
    boolean hasNextPage = false;

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so 1 becomes 2 on the first load-more. The paging error
        // handler undoes the increment on failure.
        pageNo++;
        LatteLogger.d("cd","onLoadMoreRequested=hasNextPage"+hasNextPage+ pageNo);
        paging(10,pageNo);

    }



}
