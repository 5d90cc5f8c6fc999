/*
 * Shows the same paged list of activity images as a standalone page pushed onto the stack, with a
 * back icon that pops it. onLazyInitView loads the web page into its container, sets a linear
 * layout and calls onRefresh for page 1. Later pages come from onLoadMoreRequested and paging,
 * gated by the hasNextPage flag. Each request is kept in restClient before it is posted, and the
 * empty-state stub is bound but never inflated or toggled here. Tapping a row fetches its details
 * and starts the detail screen on this delegate's own stack.
 */
package com.torlevik.wks_ec.main.active;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.delegates.web.WebDelegateImpl;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class AcitveSingleDelegate extends LatteDelegate implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Shared Glide options: fit the image inside the view, keep source and resized copies on disk,
     * and no fade on recycled rows.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    @BindView(R2.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    @BindView(R2.id.rv_acitve_list)
    RecyclerView mRecyclerView = null;
    /**
     * Null until the first page succeeds; the success callbacks create it and attach the listeners
     * exactly once.
     */
    RecyclerImageAdapter adapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_singe_active;
    }


    /**
     * Bound to icon_back through AcitveSingleDelegate_ViewBinding; popping removes this page and
     * returns to the one beneath it.
     */
    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        String url = "index.html";
        WebDelegateImpl webDelegate = WebDelegateImpl.create(url);
        // Sets the parent delegate as the web page's top delegate.
        webDelegate.setTopDelegate(getParentDelegate());
        getSupportDelegate().loadRootFragment(R.id.web_discovery_container, webDelegate);
        // The layout manager has to be in place before the first response attaches the adapter, or
        // the list stays empty.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Unlike the tab version, nothing here shows a placeholder while page 1 is loading.
        onRefresh();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the next load-more requests page 2.
        pageNo = 1;
        JSONObject params = new JSONObject();
        params.put("pageSize", 5);
        params.put("pageNo", pageNo);
        // restClient is overwritten by every request, so it only ever holds the latest one.
        restClient = HttpUtil.http("activity/index", params.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                List<MultipleItemEntity> data = new ArrayList<>();
                int count = jsonArray.size();
                for (int i = 0; i < count; i++) {
                    JSONObject sonObj = jsonArray.getJSONObject(i);
                    String imageUrl = sonObj.getString("actiThumbPic2");
                    String id = sonObj.getString("id");
                    // Each element becomes a type-6 entity; its image URL is ApiHostImg plus the
                    // element's actiThumbPic2 value.
                    MultipleItemEntity entity = MultipleItemEntity.builder()
                            .setItemType(6)
                            .setField(MultipleFields.ID, id)
                            .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + imageUrl)
                            .build();
                    data.add(entity);
                }
                // Adapter creation and listener registration happen once; later refreshes only
                // swap in the new first page.
                if (adapter == null) {
                    adapter = new RecyclerImageAdapter(data);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reads the id of the tapped row from the adapter's data list at the
                            // touched position.
                            MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(position);
                            final String id = (String) item.getField(MultipleFields.ID);
                            JSONObject params = new JSONObject();
                            params.put("id", id);
                            HttpUtil.http("activity/activityinfo", params.toJSONString(),
                                    new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            JSONObject jsonObject = JSON.parseObject(response);
                                            JSONObject modelJSON = jsonObject.getJSONObject("model");
                                            ActiveHtmlTextDelegate activeHtmlTextDelegate = ActiveHtmlTextDelegate.create(modelJSON.getString("actiDetails"), modelJSON.getString("actiTitle"));
                                           // Started on this delegate's own support delegate, so
                                           // the detail screen stacks above this page.
                                           getSupportDelegate().start(activeHtmlTextDelegate);
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LatteLogger.e("cd", "code=" + code + msg);
                                        }
                                    }).post();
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
                    adapter.setOnLoadMoreListener(AcitveSingleDelegate.this, mRecyclerView);
                } else {
                    // Replaces all rows with page 1.
                    adapter.setNewData(data);
                }
                // No next page, or a missing paginator, ends load-more with the footer hidden;
                // with no paginator, hasNextPage keeps its old value.
                JSONObject paginator = jsonObject.getJSONObject("paginator");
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
                // Failures are only logged; the list is left unchanged.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
                restClient.post();
    }

    /**
     * Starts false, so load-more does nothing useful until a paginator has said more pages exist.
     */
    boolean hasNextPage = false;
    int pageNo = 1;

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the fetch, e.g. from 1 to 2 after a refresh; a failed fetch rolls it
        // back.
        pageNo++;
        paging(5, pageNo);
    }

    /**
     * The final parameters shadow the fields and are captured by the delayed runnable; the request
     * starts 500 ms later.
     */
    private void paging(final int pageSize, final int pageNo) {
        if (hasNextPage) {
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject params = new JSONObject();
                    params.put("pageSize", pageSize);
                    params.put("pageNo", pageNo);
                    restClient = HttpUtil.http("activity/index", params.toJSONString(),
                            new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    JSONObject jsonObject = JSON.parseObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                                    List<MultipleItemEntity> data = new ArrayList<>();
                                    int count = jsonArray.size();
                                    for (int i = 0; i < count; i++) {
                                        JSONObject sonObj = jsonArray.getJSONObject(i);
                                        String imageUrl = sonObj.getString("actiThumbPic2");
                                        String id = sonObj.getString("id");
                                        MultipleItemEntity entity = MultipleItemEntity.builder()
                                                .setItemType(6)
                                                .setField(MultipleFields.ID, id)
                                                .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + imageUrl)
                                                .build();
                                        data.add(entity);
                                    }

                                    if (adapter == null) {
                                        adapter = new RecyclerImageAdapter(data);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        // Rows are appended, and loadMoreComplete re-arms the
                                        // footer for the next end-of-list scroll.
                                        adapter.addData(data);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                    }

                                    JSONObject paginator = jsonObject.getJSONObject("paginator");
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
                            // Restores the field to the page before the failed one, so the next
                            // request retries it: failing page 4 leaves 3.
                            AcitveSingleDelegate.this.pageNo = pageNo - 1;
                            adapter.loadMoreFail();
                        }
                    });
                    restClient.post();
                }
            }, 500);
        } else {
            // Nothing more to fetch, so the footer is hidden without a request.
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * Registers item_active_image for type 6. Rows are sized to 35% of the screen width, e.g. a
     * 720 px screen gives 252 px.
     */
    class RecyclerImageAdapter extends MultipleRecyclerAdapter {
        public RecyclerImageAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(6, R.layout.item_active_image);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            final int type = holder.getItemViewType();
            if (type == 6) {
                final AppCompatImageView iv_image = (AppCompatImageView)
                        holder.getView(R.id.image_rv_item);

                final DisplayMetrics dm = getResources().getDisplayMetrics();
                final int widthPixels = dm.widthPixels;
                final int heightPixels = dm.heightPixels;

                //设置屏幕占空比
                final LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) iv_image.getLayoutParams();
                lp.height = (int) (widthPixels * 0.35);
                iv_image.setLayoutParams(lp);

                final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(RECYCLER_OPTIONS)
                        .into(iv_image);
            }
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }
}
