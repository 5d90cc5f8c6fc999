/*
 * Shows one tab of notices as a paged, pull-to-refresh list. Each time the tab becomes visible, it
 * reloads page 1 from "notice/noticeList" with six items per page. Scrolling to the end then asks
 * for the next page, until pageNo reaches the server's totalPages. Both requests share pageNo and
 * pageCount, and the first successful refresh creates the adapter and registers load-more and item
 * clicks on it. Every page is filtered on the client by pageIndex, which comes from the type
 * string given to create. Tapping a row opens the detail delegate for that row's ID.
 */
package com.torlevik.wks_ec.main.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both the swipe gesture and the adapter's
 * footer call back into this instance.
 */
public class NewsListDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout = null;

    @BindView(R2.id.rv_vertical_order_list)
    RecyclerView mRecyclerView = null;

    NewsListRecyclerAdapter adapter = null;
    /**
     * Page most recently requested, starting at 1; refresh resets it and load-more raises it.
     */
    int pageNo = 1;
    /**
     * Total pages reported by the server's paginator; it is updated on every successful response
     * and compared with pageNo to stop load-more.
     */
    int pageCount = 1;
    int countNum = 1;
    /**
     * Raw type string from the arguments: "" for all notices, or a digit string from which
     * pageIndex is derived.
     */
    String orderStatus = "";
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Filter used by getNewsByPageIndex: 0 keeps every item, and 1 to 3 keep only certain NUM
     * codes.
     */
    private int pageIndex;

    @Override
    public Object setLayout() {
        return R.layout.delegate_news_list;
    }

    /**
     * Stores the type string under ARG_TEXT. onBindView reads it back and calls equals on it, so
     * the argument is expected to be present.
     */
    public static NewsListDelegate create(String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final NewsListDelegate fragment = new NewsListDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        orderStatus = getArguments().getString(ARG_TEXT);

        // Maps the type to a filter by adding one; for example "" gives 0, "0" gives 1 and "2"
        // gives 3. A non-numeric string makes parseInt throw NumberFormatException.
        if (orderStatus.equals("")) {
            pageIndex = 0;//全部消息
        } else {
            pageIndex = Integer.parseInt(orderStatus) + 1;
        }
        // The swipe gesture calls onRefresh, the same entry point used when the tab becomes
        // visible.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from page 1 every time the tab is shown again, so pages loaded before a tab
        // switch are replaced.
        onRefresh();
    }

    private void checkItemCount() {
        adapter.getItemCount();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Gives the list a vertical layout; the adapter itself is only attached once a refresh
        // succeeds.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner even for calls that do not come from a swipe; both the success and
        // error callbacks turn it off.
        mRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        LatteLogger.e("cd", "onRefresh=");
        // Resetting to 1 means a refresh replaces the list instead of appending to it.
        pageNo = 1;

        JSONObject json = new JSONObject();
        // Six items per page; paging sends the same size, so the page numbers line up.
        json.put("pageSize", 6);
        json.put("pageNo", pageNo);

        restClient = HttpUtil.http("notice/noticeList", json.toJSONString()
                , new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final NewsListDelegate me = NewsListDelegate.this;
                        me.mRefreshLayout.setRefreshing(false);
                        // A response without "map" is ignored and the list stays as it was; the
                        // spinner is already off by this point.
                        if (JSON.parseObject(response).getJSONObject("map") == null) return;
                        final JSONObject map = JSON.parseObject(response).getJSONObject("map");
                        final JSONObject paginator = map.getJSONObject("paginator");
                        final JSONArray noticeList = map.getJSONArray("items");
                        LatteLogger.e("cd", "map=" + map.toString());
                        LatteLogger.e("cd", "paginator=" + paginator.toString());
                        LatteLogger.e("cd", "newslist=" + noticeList.toString());
                        // For example, totalPages 3 means load-more can still fetch pages 2 and 3
                        // before it stops.
                        pageCount = paginator.getInteger("totalPages");//总页数
                        LatteLogger.e("cd", "pageCount=" + pageCount);

                        // The converter parses the whole response again into entities. The filter
                        // then picks the ones for this tab, so a tab can show fewer than six rows
                        // per page, or none.
                        ArrayList<MultipleItemEntity> list = new NewsListDataConverter().setJsonData(response).convert();
                        // The first successful refresh builds the adapter and wires load-more and
                        // clicks once; later refreshes reuse the same adapter.
                        if (adapter == null) {
                            adapter = new NewsListRecyclerAdapter(getNewsByPageIndex(list, pageIndex));
                            mRecyclerView.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(NewsListDelegate.this, mRecyclerView);
                            mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The adapter parameter shadows the field and supplies the
                                    // tapped row's data; its ID field is passed to the detail
                                    // delegate.
                                    final String id = ((MultipleItemEntity) adapter.getData().get(position)).getField(MultipleFields.ID);
                                    // Starts the detail through the parent delegate, so it is
                                    // pushed over the whole tabbed page rather than inside this
                                    // tab's container.
                                    getParentDelegate().getSupportDelegate().start(NewsDetalieDelegate.create(id));
                                }
                            });
                        } else {
                            // setNewData replaces any earlier pages with the fresh page 1.
                            adapter.setNewData(getNewsByPageIndex(list, pageIndex));
                        }

                        // With a single page, or a totalPages of 0, load-more ends at once; the
                        // true argument hides the load-more view.
                        if (pageNo >= pageCount) {
                            adapter.loadMoreEnd(true);
                        }
                        checkItemCount();
                    }
                }
                , new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mRefreshLayout.setRefreshing(false);
                        LatteLogger.e("cd", "code=" + code + msg);
                    }
                });
        // The request is only sent here, after both callbacks are attached.
        restClient.post();
    }

    @Override
    public void onLoadMoreRequested() {
        LatteLogger.e("cd", "onLoadMoreRequested pageNo===" + pageNo);
        // pageNo is raised before the request is sent and is lowered again if the request fails, so
        // the next load-more asks for the same page.
        pageNo++;
        paging();
    }

    private void paging() {
        LatteLogger.e("cd", "paging pageNo===" + pageNo + " pageCount=" + pageCount);
        // Handles a load-more that arrives after the last page. For example, with pageCount 3 and
        // pageNo raised to 4, loading ends without a request.
        if (pageNo > pageCount) {
            adapter.loadMoreEnd(true);
        } else {

            JSONObject json = new JSONObject();
            json.put("pageSize", 6);
            json.put("pageNo", pageNo);

            LatteLogger.e("cd", "222paging pageNo===" + pageNo + " pageCount=" + pageCount);
            HttpUtil.http("notice/noticeList", json.toJSONString()
                    , new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            LatteLogger.e("cd", "response=" + response);
                            if (JSON.parseObject(response).getJSONObject("map") == null) return;
                            final JSONObject map = JSON.parseObject(response).getJSONObject("map");
                            final JSONObject paginator = map.getJSONObject("paginator");
                            final JSONArray noticeList = map.getJSONArray("items");
                            LatteLogger.e("cd", "map=" + map.toString());
                            LatteLogger.e("cd", "paginator=" + paginator.toString());
                            LatteLogger.e("cd", "newslist=" + noticeList.toString());
                            // totalPages is read again, so a change in the server's count moves
                            // the stopping point.
                            pageCount = paginator.getInteger("totalPages");//总页数
                            LatteLogger.e("cd", "pageCount=" + pageCount);

                            ArrayList<MultipleItemEntity> list = new NewsListDataConverter().setJsonData(response).convert();
                            if (adapter == null) {
                                adapter = new NewsListRecyclerAdapter(getNewsByPageIndex(list, pageIndex));
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // New items are appended after the current ones, and
                                // loadMoreComplete resets the footer so the next scroll can
                                // trigger another load.
                                adapter.addData(getNewsByPageIndex(list, pageIndex));
                                adapter.loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }

                            // Example with pageCount 3: the response for page 2 leaves load-more
                            // open, and the response for page 3 ends it.
                            if (pageNo >= pageCount) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                    }
                    , new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LatteLogger.e("cd", "code=" + code + msg);
                            // loadMoreFail then switches the footer to the adapter's failure state
                            // instead of leaving it loading.
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                    }).post();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On teardown, runs the global callback registered under TAG_DESTROY with "onDestroyView";
        // if none is registered, nothing happens.
        final IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.TAG_DESTROY);
        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }

    /**
     * 根据分页下标获取消息
     */
    private List<MultipleItemEntity> getNewsByPageIndex(List<MultipleItemEntity> data, int pageIndex) {
        // Index 0 returns the given list itself, not a filtered copy.
        if (pageIndex == 0) {
            return data;
        }
        List<MultipleItemEntity> dataList = new ArrayList<MultipleItemEntity>();
        if (pageIndex == 1) {
            for (MultipleItemEntity msg : data
                    ) {
                int num = (int) msg.getField(MultipleFields.NUM);
                // Keeps the order codes 31 to 37 and 4, which the adapter gives their own titles
                // and icons.
                if (num == 31 || num == 32 || num == 33 || num == 34 || num == 35 || num == 36 || num == 37 || num == 4) {
                    dataList.add(msg);
                }
            }
        } else if (pageIndex == 2) {
            for (MultipleItemEntity msg : data
                    ) {
                int num = (int) msg.getField(MultipleFields.NUM);
                // The second typed tab keeps only items whose NUM is 2, and the third keeps only
                // NUM 1.
                if (num == 2) {
                    dataList.add(msg);
                }
            }
        } else if (pageIndex == 3) {
            for (MultipleItemEntity msg : data
                    ) {
                int num = (int) msg.getField(MultipleFields.NUM);
                if (num == 1) {
                    dataList.add(msg);
                }
            }
        }
        // An index above 3 matches no branch and yields an empty list.
        return dataList;
    }
}
