/*
 * Shows a paged list of activity banner images in a bottom tab, next to an embedded web page
 * loaded into its own container. onLazyInitView loads the web fragment, shows the empty-state
 * stub, sets a linear layout and calls onRefresh. onRefresh posts page 1 to "activity/index" and
 * turns each list element into a type-6 entity holding an id and a full image URL. The first
 * successful response creates the adapter, the tap handler and the load-more hook. Load-more
 * fetches further pages after a 500 ms delay, but only while the last paginator reported
 * hasNextPage, and a tap opens a detail screen on the parent delegate.
 */
package com.torlevik.wks_ec.main.active;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.flj.latte.app.Latte;
import com.flj.latte.delegates.bottom.BottomItemDelegate;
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

public class AcitveDelegate extends BottomItemDelegate implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * One Glide option set shared by all rows: fit the image inside the view, keep both the source
     * and the resized result in the disk cache, and skip the fade so recycled rows do not flicker.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    /**
     * Empty-state placeholder; a stub can only be inflated once, so every inflate goes through the
     * isInflate guard.
     */
    @BindView(R2.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    @BindView(R2.id.rv_acitve_list)
    RecyclerView mRecyclerView = null;
    /**
     * Stays null until the first page arrives; the null check in each success callback decides
     * whether listeners still need wiring.
     */
    RecyclerImageAdapter adapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_active;
    }
    /**
     * Shared by onLazyInitView and checkItemCount so that whichever runs first inflates the stub
     * and the other only toggles visibility.
     */
    boolean isInflate=false;


    /**
     * Runs after each refresh, when adapter is already set: zero rows shows the placeholder and
     * hides the list, otherwise the reverse.
     */
    private void checkItemCount(){
        if (adapter.getItemCount()==0){
            if(!isInflate){
                mStubNoItem.inflate();
                isInflate=true;
            }
            mStubNoItem.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mStubNoItem.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // Hides the soft keyboard using the list's window token, and only when the input method
        // reports itself active.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
        }
    }

    /**
     * The lint suppression covers ViewStubCompat, whose inflate method is restricted
     * support-library API.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        String url = "index.html";
        WebDelegateImpl webDelegate = WebDelegateImpl.create(url);
        // The parent delegate becomes the web page's top delegate; item taps below also start
        // their screens on that parent.
        webDelegate.setTopDelegate(getParentDelegate());
        //将web fragment加载进来
        getSupportDelegate().loadRootFragment(R.id.web_discovery_container, webDelegate);
        // The placeholder shows before any data arrives, so the tab is not blank while the first
        // request is in flight; checkItemCount switches it later.
        if(!isInflate){
            mStubNoItem.inflate();
            isInflate=true;
        }
        mStubNoItem.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // The list needs a layout manager before the adapter is attached in onRefresh's callback,
        // or no rows are laid out.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        onRefresh();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more request page 2, whatever page was reached
        // before.
        pageNo=1;
        JSONObject params = new JSONObject();
        // The page size of 5 must match the size that onLoadMoreRequested passes to paging, so
        // page numbers line up with rows.
        params.put("pageSize", 5);
        params.put("pageNo", pageNo);
        HttpUtil.http("activity/index", params.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                List<MultipleItemEntity> data = new ArrayList<>();
                int count = jsonArray.size();
                // An empty "list" gives count 0 and an empty data set, which checkItemCount then
                // shows as the placeholder.
                for (int i = 0; i < count; i++) {
                    JSONObject sonObj = jsonArray.getJSONObject(i);
                    String imageUrl = sonObj.getString("actiThumbPic2");
                    String id = sonObj.getString("id");
                    // Type 6 is the only type RecyclerImageAdapter registers and draws; the image
                    // URL is ApiHostImg prefixed to the relative path, e.g. host plus "a.jpg".
                    MultipleItemEntity entity = MultipleItemEntity.builder()
                            .setItemType(6)
                            .setField(MultipleFields.ID, id)
                            .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg+imageUrl)
                            .build();
                    data.add(entity);
                }
                // Wiring happens only on the first response, so repeated refreshes never stack
                // extra touch listeners or load-more hooks.
                if(adapter==null){
                    adapter = new RecyclerImageAdapter(data);
                    mRecyclerView.setAdapter(adapter);
                    // Only onItemClick acts; the position indexes the adapter's data list, which
                    // holds the tapped entity.
                    mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(position);
                            final String id = (String) item.getField(MultipleFields.ID);
                            JSONObject params = new JSONObject();
                            params.put("id", id);
                            // Fetches one activity by id; its "model" object supplies the HTML
                            // details and title for the detail screen.
                            HttpUtil.http("activity/activityinfo", params.toJSONString(),
                                    new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            JSONObject jsonObject = JSON.parseObject(response);
                                            JSONObject modelJSON = jsonObject.getJSONObject("model");
                                            ActiveHtmlTextDelegate activeHtmlTextDelegate = ActiveHtmlTextDelegate.create(modelJSON.getString("actiDetails"), modelJSON.getString("actiTitle"));
                                            // Started on the parent delegate's stack, so the
                                            // detail screen covers the whole bottom bar and not
                                            // just this tab.
                                            getParentDelegate().getSupportDelegate().start(activeHtmlTextDelegate);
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
                    adapter.setOnLoadMoreListener(AcitveDelegate.this, mRecyclerView);
                }else {
                    // The first page replaces the old rows and opens load-more again.
                    adapter.setNewData(data);
                }
                // A paginator reporting no next page, or no paginator at all, ends load-more with
                // the footer hidden. When the paginator is absent, hasNextPage keeps its previous
                // value.
                JSONObject paginator = jsonObject.getJSONObject("paginator");
                if (paginator!=null){
                    hasNextPage = paginator.getBoolean("hasNextPage");
                    if (!hasNextPage) {
                        adapter.loadMoreEnd(true);
                    }
                }else {
                    adapter.loadMoreEnd(true);
                }
                // Runs after the adapter holds the new rows, so an empty first page switches to
                // the placeholder.
                checkItemCount();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Refresh failures are only logged; the list and placeholder stay as they were.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        })
                .post();
    }

    /**
     * Starts false, so a load-more before any successful page ends at once; it is updated from
     * each response's paginator.
     */
    boolean hasNextPage=false;
    /**
     * Page last requested: refresh sets it to 1, load-more increments it, and a failed page rolls
     * it back.
     */
    int pageNo=1;
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        paging(5,pageNo);
    }

    /**
     * The parameters shadow the fields: pageNo here is the page being fetched, and the field is
     * reached through AcitveDelegate.this.
     */
    private void paging(final int pageSize, final int pageNo) {
        if (hasNextPage) {
            // The request is posted after 500 ms on Latte's handler, so the callbacks touch the
            // adapter from the handler's thread.
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject params = new JSONObject();
                    params.put("pageSize", pageSize);
                    params.put("pageNo", pageNo);
                    HttpUtil.http("activity/index", params.toJSONString(),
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
                                                .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg+imageUrl)
                                                .build();
                                        data.add(entity);
                                    }

                                    if(adapter==null){
                                        adapter = new RecyclerImageAdapter(data);
                                        mRecyclerView.setAdapter(adapter);
                                    }else {
                                        // New rows are appended, then loadMoreComplete resets the
                                        // footer so that scrolling to the end can trigger the next
                                        // page.
                                        adapter.addData(data);
                                        adapter.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                    }

                                    JSONObject paginator = jsonObject.getJSONObject("paginator");
                                    if (paginator!=null){
                                        hasNextPage = paginator.getBoolean("hasNextPage");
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
                            LatteLogger.e("cd", "code=" + code + msg);
                            // Rolls the counter back so a retry asks for the same page: a failed
                            // page 3 leaves pageNo at 2, and the next request bumps it back to 3.
                            AcitveDelegate.this.pageNo = pageNo - 1;
                            // Puts the load-more footer into its failed state.
                            adapter.loadMoreFail();
                        }
                    })
                            .post();
                }
            }, 500);
        } else {
            // With no next page known, the footer is hidden and no request is made.
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * Registers item_active_image for type 6. Each bound row gets a height of 35% of the screen
     * width, so a 1080 px wide screen gives rows 378 px tall.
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
                // The image loads with the adapter's context and the shared cache options, into
                // the row's image view.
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
