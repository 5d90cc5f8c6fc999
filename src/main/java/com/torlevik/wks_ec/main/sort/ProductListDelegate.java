/*
 * Shows a two-column product list for one category, taken from the fragment arguments, and pages
 * through the product/cateforproduct endpoint ten items at a time. onLazyInitView reads the
 * arguments and calls getProductList for page 1, which builds the adapter, the item-click handler
 * and the load-more hookup on its first successful response. Later pages come from
 * onLoadMoreRequested, which raises pageNo and calls paging to append results while the response's
 * paginator reports hasNextPage. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, pops this screen when the go-to-cart action arrives.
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

public class ProductListDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R2.id.rv_sort)
    RecyclerView mSorttRecyclerView = null;
    @BindView(R2.id.tv_title_text)
    AppCompatTextView mProductTitleView = null;
    @BindView(R2.id.srl_index)
    SwipeRefreshLayout mRefreshLayout = null;
    /**
     * Set from the arguments in onLazyInitView and reused by paging for every later page request.
     */
    String catId="";
    String propValue="";
    /**
     * These keys are shared by both create overloads and onLazyInitView, so they must match on
     * both sides.
     */
    private static final String ARG_CAT_ID = "ARG_CAT_ID";
    private static final String ARG_CAT_NAME = "ARG_CAT_NAME";
    private static final String ARG_PROPVALUE = "ARG_PROPVALUE";
    /**
     * Stays null until the first successful response; both success handlers check it to decide
     * between building the adapter and updating it.
     */
    ProductListAdapter adapter;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Only the go-to-cart action has an effect, popping this list; the go-shop action is accepted
     * but does nothing.
     */
    BroadcastReceiver mBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()!=null&&intent.getAction().equals("com.provider.onClickGoShopCart")) {
                getSupportDelegate().pop();
            }else if (intent.getAction()!=null&&intent.getAction().equals("com.provider.onClickgoShop")){

            }
        }
    };
    /**
     * Copied from each response's paginator, and false before any response arrives. While it is
     * false, paging ends load-more without sending a request.
     */
    boolean hasNextPage=false;
    /**
     * The 1-based page being requested. getProductList resets it to 1, onLoadMoreRequested raises
     * it, and a failed page load lowers it again.
     */
    int pageNo=1;
    @Override
    public Object setLayout() {
        return R.layout.delegate_product_list;
    }


    @OnClick(R2.id.icon_goods_back)
    void onClickBack(){
        getSupportDelegate().pop();
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        LatteLogger.e("cd","onBindView=......................");

    }


    private void initRefreshLayout(){
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The spinner scales as it appears and moves from 120 px to a resting position 300 px from
        // the top.
        mRefreshLayout.setProgressViewOffset(true, 120, 300);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LatteLogger.e("cd","code=......................");
        initRefreshLayout();

        // This linear layout is temporary; getProductList replaces it with a two-column staggered
        // grid before any data arrives.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSorttRecyclerView.setLayoutManager(manager);
        final Bundle args = getArguments();
        // Without arguments nothing is requested and the title stays empty.
        if (args!=null){
            catId = args.getString(ARG_CAT_ID);
            propValue = args.getString(ARG_PROPVALUE);
            String catName = args.getString(ARG_CAT_NAME);
            LatteLogger.e("cd","catName="+catName+"  catId="+catId);
            mProductTitleView.setText(catName);
            getProductList(catId);
        }
    }
    /**
     * This overload stores no property value, so Bundle.getString gives null and propValue becomes
     * null in onLazyInitView.
     */
    public static ProductListDelegate create(String catId,String catName){
        final Bundle args=new Bundle();
        args.putString(ARG_CAT_ID,catId);
        args.putString(ARG_CAT_NAME,catName);
        final ProductListDelegate delegate=new ProductListDelegate();
        delegate.setArguments(args);
        return delegate;
    }
    public static ProductListDelegate create(String catId,String catName,String propValue){
        final Bundle args=new Bundle();
        args.putString(ARG_CAT_ID,catId);
        args.putString(ARG_CAT_NAME,catName);
        args.putString(ARG_PROPVALUE,propValue);
        final ProductListDelegate delegate=new ProductListDelegate();
        delegate.setArguments(args);
        return delegate;
    }
    private void getProductList(String catId){
        // Resetting to page 1 means a fresh load always restarts pagination from the first page.
        pageNo=1;
        StaggeredGridLayoutManager manager=new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mSorttRecyclerView.setLayoutManager(manager);
            JSONObject object=new JSONObject();
            object.put("catId",catId);
            object.put("pageNo",pageNo);
            object.put("pageSize",10);
            object.put("saleCount","");
            object.put("salePrice","");
        // The JSON body is posted. In both outcomes the refresh spinner is stopped, and only
        // success touches the adapter.
        HttpUtil.http("product/cateforproduct", object.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mRefreshLayout.setRefreshing(false);
                // The response must be a JSON object whose "list" array holds the page's products;
                // the converter turns that array into adapter rows.
                final com.alibaba.fastjson.JSONArray dataArray = JSON.parseObject(response).getJSONArray("list");
                Log.i("cd","dataArray="+dataArray.toString());
                ArrayList<MultipleItemEntity> data = new
                        ProductListContentDataConverter().setJsonData(dataArray.toJSONString()).convert();
                // On the first response the adapter, the tap handler and the load-more listener
                // are attached once. A later getProductList replaces the rows through setNewData
                // and leaves those hooks as they are.
                if (adapter==null){
                    adapter=new ProductListAdapter(data);
                    mSorttRecyclerView.setAdapter(adapter);
                    LatteLogger.e("cd","getSupportDelegate=="+getSupportDelegate());
                    mSorttRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {

                            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                            // The PRODUCTID field is parsed as an int; a value that is not numeric
                            // throws NumberFormatException when the item is tapped.
                            final int productid=Integer.parseInt(entity.getField(MultipleFields.PRODUCTID).toString());
                            LatteLogger.d("cd", "productid=" + productid);
                            final GoodsDetailDelegate delegate = GoodsDetailDelegate.create(productid);
                            getSupportDelegate().start(delegate);

                        }
                    });
                    // Scrolling to the end of this recycler view now calls onLoadMoreRequested on
                    // this delegate.
                    adapter.setOnLoadMoreListener(ProductListDelegate.this,mSorttRecyclerView);
                }else {
                    adapter.setNewData(data);
                }

                // Load-more is ended with its footer hidden when hasNextPage is false or the
                // paginator is absent, so no further pages are asked for.
                JSONObject paginator = JSON.parseObject(response).getJSONObject("paginator");
                if (paginator!=null){
                    hasNextPage=paginator.getBoolean("hasNextPage");
                    LatteLogger.d("cd","hasNextPage="+hasNextPage);
                    if (!hasNextPage) {
                        adapter.loadMoreEnd(true);
                    }
                }else {
                    adapter.loadMoreEnd(true);
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // On failure the spinner is stopped and the list keeps whatever rows it already
                // had.
                LatteLogger.e("cd","code="+code+msg);
                mRefreshLayout.setRefreshing(false);
            }
        },getContext()).post();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.provider.onClickGoShopCart");
        intentFilter.addAction("com.provider.onClickgoShop");
        // Registered in onCreate and paired with the unregister call in onDestroy, so the receiver
        // lives exactly as long as this delegate.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mBroadcastReceiver,intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Stops any spinner left running when this screen becomes visible again, for example after
        // returning from a detail screen.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only dismisses the spinner; no request is sent.
        mRefreshLayout.setRefreshing(false);
    }
    /**
     * When hasNextPage is true, the request for the given page is sent 500 ms later on the app
     * handler; otherwise load-more ends at once. For example, after page 1 reports hasNextPage
     * true, a scroll to the end makes pageNo 2, and half a second later page 2 is fetched and
     * appended.
     */
    private void paging(final int pageSize, final int pageNo) {
        if (hasNextPage){
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    JSONObject object=new JSONObject();
                    object.put("catId",catId);
                    // This is the captured parameter, equal to the field's value when
                    // onLoadMoreRequested called paging.
                    object.put("pageNo",pageNo);
                    object.put("pageSize",10);
                    object.put("saleCount","");
                    object.put("salePrice","");
                    HttpUtil.http("product/cateforproduct", object.toJSONString(), new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            final com.alibaba.fastjson.JSONArray dataArray = JSON.parseObject(response).getJSONArray("list");
                            Log.i("cd","dataArray="+dataArray.toString());
                            ArrayList<MultipleItemEntity> data = new
                                    ProductListContentDataConverter().setJsonData(dataArray.toJSONString()).convert();
                            // The else branch is the usual path, because load-more requests come
                            // from the adapter built in getProductList.
                            if (adapter==null){
                                adapter=new ProductListAdapter(data);
                                mSorttRecyclerView.setAdapter(adapter);
                                mSorttRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                                        final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                                        final int productid=Integer.parseInt(entity.getField(MultipleFields.PRODUCTID).toString());
                                        LatteLogger.d("cd", "productid=" + productid);
                                        final GoodsDetailDelegate delegate = GoodsDetailDelegate.create(productid);
                                        getSupportDelegate().start(delegate);
                                    }
                                });
                            }else {
                                LatteLogger.e("cd","pageNo=="+pageNo);
                                // Rows are appended after the existing ones, and loadMoreComplete
                                // re-arms the footer so the next scroll to the end can request
                                // another page.
                                adapter.addData(data);
                                adapter.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                            // The same paginator rule as the first page applies: a missing
                            // paginator or hasNextPage false stops further paging.
                            JSONObject paginator = JSON.parseObject(response).getJSONObject("paginator");
                            if (paginator!=null){
                                hasNextPage=paginator.getBoolean("hasNextPage");
                                LatteLogger.d("cd","hasNextPage="+hasNextPage);
                                if (!hasNextPage) {
                                    adapter.loadMoreEnd(true);
                                }
                            }else {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // On failure the load-more footer shows the failed state and pageNo is
                            // stepped back, so the next request asks for that page again.
                            LatteLogger.e("cd","code="+code+msg);
                            ProductListDelegate.this.pageNo--;
                            adapter.loadMoreFail();
                        }
                    },getContext()).post();
                }
            },500);
        }else {
            // No further pages are known, so the footer is set to its end state and pageNo is left
            // raised.
            adapter.loadMoreEnd(true);
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // pageNo is raised before the request, so paging asks for the next page; if that load
        // fails, paging's error handler lowers it again.
        pageNo++;
        LatteLogger.d("cd","onLoadMoreRequested=hasNextPage"+hasNextPage+pageNo);
        paging(10,pageNo);
    }
}
