/*
 * One tab of the order list, filtered by the status string passed to create and loaded six orders
 * per page from "order/list". Each time the page becomes visible, onRefresh re-fetches page 1 and
 * replaces the rows. Scrolling to the end calls onLoadMoreRequested, which advances pageNo and
 * lets paging append the next page. Both success handlers overwrite pageNo, countNum and pageCount
 * from the response, so the server's numbers decide when loading stops. checkItemCount swaps
 * between the list and an empty-state stub.
 */
package com.torlevik.wks_ec.main.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;

public class OrderListDelegate extends LatteDelegate implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener
          {
    /**
     * Placeholder for the empty state. A ViewStub can be inflated only once, which isInflate
     * tracks.
     */
    @BindView(R.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    @BindView(R.id.order_container_recyclerView)
    RecyclerView mRecyclerView = null;
    /**
     * Created on the first successful refresh and then reused. It stays null until then, and
     * checkItemCount and load-more only run after it exists.
     */
    OrderListRecyclerAdapter adapter = null;
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Last page requested or confirmed by the server. pageCount below is ceil(countNum / 6),
     * recomputed on each response.
     */
    int pageNo = 1;
    int pageCount = 1;
    int countNum = 1;
    /**
     * Status filter sent with every request, read from the create argument in onBindView. The page
     * host passes "" for its first tab.
     */
    String orderStatus = "";
    /**
     * Action of the local broadcast sent when the empty-state button is tapped. Only
     * LocalBroadcastManager receivers in this process see it.
     */
    public static final String ONCLICKGOSHOPBROADCAST = "com.provider.onClickgoShop";
    @Override
    public Object setLayout() {
        return R.layout.delegate_order_list;
    }
    /**
     * Keeps the status filter in the arguments bundle so it survives fragment re-creation.
     * onBindView reads it back.
     */
    public static OrderListDelegate create(String arg) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TEXT, arg);
        final OrderListDelegate fragment = new OrderListDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        orderStatus = getArguments().getString(ARG_TEXT);
    }
    /**
     * Set once the ViewStub has been inflated. A second inflate would throw IllegalStateException,
     * because the stub has already removed itself from its parent.
     */
    boolean isInflate = false;
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refreshing here rather than in onResume reloads page 1 every time this tab is shown,
     * including when the host switches back to it with show and hide.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onRefresh();
    }

    /**
     * Shows the stub when the adapter has no rows, and the list otherwise. The inflate branch
     * repeats onLazyInitView's setup under the same isInflate guard, so whichever runs first
     * inflates the stub and the other skips it.
     */
    private void checkItemCount() {
        if (adapter.getItemCount() == 0) {
            if (!isInflate) {
                //初始化ViewStub
                final View stubView = mStubNoItem.inflate();
                final AppCompatTextView tvToBuy = stubView.findViewById(R.id.tv_stub_to_buy);
                tvToBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pops the parent screen first, then sends a broadcast with no extras;
                        // only its action string identifies it.
                        getParentDelegate().getSupportDelegate().pop();
                        Intent intent = new Intent();
                        intent.setAction(ONCLICKGOSHOPBROADCAST);
                        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                        mLocalBroadcastManager.sendBroadcast(intent);
                    }
                });
                isInflate = true;
            }
            mStubNoItem.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mStubNoItem.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        }
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //初始化RecycleView
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        if (!isInflate) {
            //初始化ViewStub
            final View stubView = mStubNoItem.inflate();
            final AppCompatTextView tvToBuy = stubView.findViewById(R.id.tv_stub_to_buy);
            tvToBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentDelegate().getSupportDelegate().pop();
                    Intent intent = new Intent();
                    intent.setAction(ONCLICKGOSHOPBROADCAST);
                    LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                    mLocalBroadcastManager.sendBroadcast(intent);
                }
            });
            isInflate = true;
        }
        mStubNoItem.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes a refresh replace the rows rather than append, and restarts
        // paging from the top.
        pageNo = 1;
        final JSONObject params = new JSONObject();
        params.put("pageSize", 6);
        params.put("pageNo", pageNo);
        params.put("orderStatus", orderStatus);
        params.put("searchName", "");
        // restClient is inherited state. The request is built here and sent by post at the end of
        // the method.
        restClient = HttpUtil.http("order/list",params.toJSONString(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject data = JSON.parseObject(response);
                        final JSONObject map = data.getJSONObject("map");
                        // A response without "map" is ignored: rows, paging state and stub/list
                        // visibility stay as they were.
                        if (map == null) {
                            return;
                        }
                        pageNo = JSON.parseObject(response).getJSONObject("map").getInteger("pageNo");
                        countNum = JSON.parseObject(response).getJSONObject("map").getInteger("countNum");
                        // Pages use the same size of 6 sent in the request. For countNum 13, 13 /
                        // 6.0 is about 2.17 and ceil gives 3 pages; countNum 0 gives 0 pages.
                        double v = JSON.parseObject(response).getJSONObject("map").getInteger("countNum") / 6.0;
                        int page = (int) Math.ceil(v);
                        pageCount = page;
                        LatteLogger.e("cd", "pageCount=" + pageCount);
                        final ArrayList<MultipleItemEntity> data1 = new OrderListDataConverter().setJsonData(response).convert();
                        // The first response creates the adapter and registers this delegate for
                        // load-more and the row callbacks. Later refreshes only swap the data, so
                        // the listeners are set once.
                        if (adapter == null) {
                            adapter = new OrderListRecyclerAdapter(data1);
                            mRecyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(OrderListDelegate.this, mRecyclerView);
                            adapter.setOrderItemListener(new OrderListRecyclerAdapter.IOrderItemListener() {
                                @Override
                                public void goShopCartDelegate(MultipleItemEntity entity) {
                                }

                                @Override
                                public void onPayClick(MultipleItemEntity entry) {
                                    final String orderSn = entry.getField(MultipleFields.ORDERSN);
                                    // The pay button and a plain row tap both open the order
                                    // detail for the same orderSn. Only this path passes true as
                                    // the second create argument.
                                    getParentDelegate().getSupportDelegate().start(OrderDetailDelegate.create(orderSn,true),1);
                                }

                                @Override
                                public void onReceiptClick(MultipleItemEntity entry) {
                                    if (entry == null) {
                                        return;
                                    }
                                    final String orderSn = entry.getField(MultipleFields.ORDERSN);
                                    final int id = entry.getField(MultipleFields.ID);
                                    final JSONObject params = new JSONObject();
                                    params.put("id", id);
                                    params.put("orderSn", orderSn);
                                    // Confirms receipt by id and orderSn. On success the whole
                                    // list reloads from page 1, so the row reflects the server's
                                    // new state; errors are only logged.
                                    HttpUtil.http("order/receipt", params.toJSONString(), new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            onRefresh();
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LatteLogger.e("cd","code="+code+msg);
                                        }
                                    }).post();
                                }

                                @Override
                                public void goOrderDetailDelegate(MultipleItemEntity entity) {
                                    final String orderSn = entity.getField(MultipleFields.ORDERSN);
                                    LatteLogger.d("cd","onSimpleItemClick=查看goOrderDetailDelegate"+orderSn);
                                    getParentDelegate().getSupportDelegate().start(OrderDetailDelegate.create(orderSn),1);
                                }
                            });

                        } else {
                            adapter.setNewData(data1);
                        }
                        // With pageNo 1 and pageCount 1 or 0 there is no next page, so load-more
                        // is switched off at once. Passing true hides the end-of-list footer.
                        if (pageNo >= pageCount) {
                            adapter.loadMoreEnd(true);
                        }
                        // Reached only after a response with a map, so the stub/list choice
                        // follows the data just set.
                        checkItemCount();
                    }
                },new IError(){
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd","code="+code+msg);
                    }
                });
        restClient.post();
    }
    @Override
    public void onLoadMoreRequested() {
        // Advances before the request is made. paging's error handler steps back, so a retry asks
        // for the same page.
        pageNo = pageNo + 1;
        paging();
    }
    private void paging() {
        // Example: with pageCount 3, the load-more after page 3 sets pageNo to 4, which ends
        // loading without a request.
        if (pageNo> pageCount) {
            adapter.loadMoreEnd(true);
        } else {
            final JSONObject params = new JSONObject();
            params.put("pageSize", 6);
            params.put("pageNo", pageNo);
            params.put("orderStatus", orderStatus);
            params.put("searchName", "");
            HttpUtil.http("order/list",params.toJSONString(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            final JSONObject data = JSON.parseObject(response);
                            final JSONObject map = data.getJSONObject("map");
                            if (map == null) {
                                return;
                            }
                            // The server's pageNo replaces the local one, so the next load-more
                            // continues from the page the server says it returned.
                            pageNo = JSON.parseObject(response).getJSONObject("map").getInteger("pageNo");
                            countNum = JSON.parseObject(response).getJSONObject("map").getInteger("countNum");
                            double v = JSON.parseObject(response).getJSONObject("map").getInteger("countNum") / 6.0;
                            int page = (int) Math.ceil(v);
                            pageCount = page;
                            LatteLogger.e("cd", "pageCount=" + pageCount);
                            final ArrayList<MultipleItemEntity> data1 = new OrderListDataConverter().setJsonData(response).convert();
                            if (adapter == null) {
                                adapter = new OrderListRecyclerAdapter(data1);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // New rows are appended after the existing ones. loadMoreComplete
                                // lets the adapter ask for the next page when the end is reached
                                // again.
                                adapter.addData(data1);
                                adapter.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                            if (pageNo >= pageCount) {
                                adapter.loadMoreEnd(true);
                            }

                        }
                    },new IError(){
                        @Override
                        public void onError(int code, String msg) {
                            LatteLogger.e("cd","code="+code+msg);
                            // Undoing the increment keeps pageNo at the last page loaded, and
                            // loadMoreFail shows the adapter's retry footer.
                            pageNo = pageNo - 1;
                            adapter.loadMoreFail();
                        }
                    }).post();
        }
    }


}
