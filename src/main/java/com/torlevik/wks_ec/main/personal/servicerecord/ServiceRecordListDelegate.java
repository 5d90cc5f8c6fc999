/*
 * Shows one tab of paged service records from "inventory/getServiceRecord", filtered by the order
 * type passed to create() and by the shared ServiceRecordPageDelegate.serviceTime. The first lazy
 * view init calls onRefresh, and refresh loads page 1 and builds the adapter the first time.
 * Pull-to-refresh calls refresh again, which swaps in page 1. Scrolling to the end calls
 * onLoadMoreRequested, and paging appends the next page until pageNo reaches the server's
 * totalPages. Each record is turned into a MultipleItemEntity, and RecordListRecyclerAdapter draws
 * it by its serviceType, which also picks the detail screen opened on tap.
 */
package com.torlevik.wks_ec.main.personal.servicerecord;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.callback.CallbackManager;
import com.flj.latte.util.callback.CallbackType;
import com.flj.latte.util.callback.IGlobalCallback;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleChangeDetailDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleDetailDelegate;
import com.torlevik.wks_ec.main.personal.saleterminal.SaleReturnDetailDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener (bound in onBindView) and load-more listener (bound to the
 * adapter after each refresh), so both gestures end up in refresh or paging and share pageNo and
 * pageCount.
 */
public class ServiceRecordListDelegate extends LatteDelegate implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which create() stores the order type and onBindView reads it back.
     */
    private static final String ARG_TEXT = "ARG_TEXT";

    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout = null;

    @BindView(R2.id.rv_salerecord_list)
    RecyclerView mRecyclerView = null;

    /**
     * Made once, by the first successful response; later responses reuse it, so the item click
     * listener is attached only once.
     */
    RecordListRecyclerAdapter adapter = null;

    /**
     * Page to request, counted from 1; refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    int pageNo = 1;
    /**
     * Total page count from the last response's paginator.totalPages; compared with pageNo to
     * close load-more.
     */
    int pageCount = 1;
    int countNum = 1;
    /**
     * Sent as "orderType" in every request; holds "0" only until onBindView replaces it with the
     * tab's argument.
     */
    String orderStatus = "0";

    @Override
    public Object setLayout() {

        return R.layout.delegate_salerecord_list;

    }

    /**
     * Builds a tab for one order type; the text must be set here, because onBindView reads it from
     * the arguments without a null check on them.
     */
    public static ServiceRecordListDelegate create(@NonNull String text) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        final ServiceRecordListDelegate delegate = new ServiceRecordListDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        orderStatus = getArguments().getString(ARG_TEXT);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Runs at the end of each successful refresh and shows the list whatever its size, including
     * an empty page.
     */
    private void checkItemCount() {
        adapter.getItemCount();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is started here rather than in onBindView, after the layout manager is
        // set, so the RecyclerView can lay out the adapter made by the response.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setVisibility(View.VISIBLE);
        //下拉刷新
        onRefresh();

    }

    /**
     * Shows the spinner itself, so the spinner also appears for the first load from
     * onLazyInitView, not only for a user's pull.
     */
    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);

        refresh();
    }

    /**
     * Starts over at page 1; the success path replaces all rows, and the error path only stops the
     * spinner and keeps the rows already shown.
     */
    private void refresh() {
        LatteLogger.e("cd", "onRefresh=");
        pageNo = 1;
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderType",orderStatus);//订单状态
        // Static value shared with the page delegate, so every tab filters by the same service
        // time at the moment of the request.
        jsonObject.put("serviceTime", ServiceRecordPageDelegate.serviceTime);
        jsonObject.put("pageSize", 6);
        jsonObject.put("pageNo", pageNo);

        // Kept in restClient, then posted below; the callbacks run when the response arrives.
        restClient = HttpUtil.http("inventory/getServiceRecord", jsonObject.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Stopped before any parsing, so the spinner also ends when the response has no
                // "map".
                mRefreshLayout.setRefreshing(false);

                // A response without "map" leaves the list, the adapter and pageCount as they
                // were.
                if (JSON.parseObject(response).getJSONObject("map")==null){
                    return;
                }
                final com.alibaba.fastjson.JSONObject mapObject = JSON.parseObject(response).getJSONObject("map");
                // Once "map" exists, both "paginator" and "records" are read without null checks,
                // so the response must carry both.
                final com.alibaba.fastjson.JSONObject paginator = mapObject.getJSONObject("paginator");
                final com.alibaba.fastjson.JSONArray array = mapObject.getJSONArray("records");

                LatteLogger.e("cd", "map="+mapObject.toString());
                LatteLogger.e("cd", "paginator="+paginator.toString());
                LatteLogger.e("cd", "records="+array.toString());

                //获取总页数，来判断超出总页数后，不会再上拉加载更多
                pageCount = paginator.getInteger("totalPages");


                LatteLogger.e("cd", "pageCount="+pageCount);

                final ArrayList<MultipleItemEntity> data = new ArrayList<>();

                final int dataSize = array.size();
                for (int i = 0; i < dataSize; i++) {
                    final JSONObject obj = array.getJSONObject(i);

                    String deliveryName = obj.getString("deliveryName");
                    String deliveryNum = obj.getString("deliveryNum");
                    String saleNo = obj.getString("saleNo");
                    String serviceTime = obj.getString("serviceTime");
                    String prodBarCode = obj.getString("prodBarCode");
                    String prodSn = obj.getString("prodSn");
                    // getInteger returns an Integer that is unboxed here, so each record needs a
                    // serviceType; it later chooses both the row's look and the detail screen.
                    int serviceType = obj.getInteger("serviceType");

                        // The shared field keys hold other values: NAME the delivery name, TEXT
                        // the sale number, CREATTIME the service time, NUM the delivery count,
                        // ORDERSTATUS the service type, QUANTITY the serial number and POSITION
                        // the barcode; the adapter reads them back by the same keys. ITEM_TYPE 5
                        // matches the only layout the adapter registers.
                        data.add(MultipleItemEntity.builder()
                                .setField(MultipleFields.NAME,deliveryName)
                                .setField(MultipleFields.TEXT, saleNo)
                                .setField(MultipleFields.ITEM_TYPE, 5)
                                .setField(MultipleFields.CREATTIME,serviceTime)
                                .setField(MultipleFields.NUM,deliveryNum)
                                .setField(MultipleFields.ORDERSTATUS,serviceType)
                                .setField(MultipleFields.QUANTITY,prodSn)
                                .setField(MultipleFields.POSITION,prodBarCode)
                                .build());


                }

                // First response: the adapter is made with page 1 and its click listener is
                // attached.
                if (adapter==null){
                    adapter = new RecordListRecyclerAdapter(data);
                    mRecyclerView.setAdapter(adapter);

                    //item点击监听
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // The adapter argument shadows the field; the entity is taken by
                            // position from the data the adapter shows.
                            final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);

                            String saleNo = entity.getField(MultipleFields.TEXT);
                            int orderStatus = (int) entity.getField(MultipleFields.ORDERSTATUS);

                            LatteLogger.e("cd", "saleNo==="+saleNo);
                            // Service types 1, 2 and 3 open the sale, exchange and return details;
                            // 5, 6 and 7 open the install, return and exchange record details. Any
                            // other value, such as 4, ignores the tap. Each screen is started
                            // through the parent delegate and gets the sale number.
                            if (orderStatus==1){
                                getParentDelegate().getSupportDelegate().start(SaleDetailDelegate.create(saleNo));
                            }else if (orderStatus==2){
                                getParentDelegate().getSupportDelegate().start(SaleChangeDetailDelegate.create(saleNo));
                            }else if (orderStatus==3){
                                getParentDelegate().getSupportDelegate().start(SaleReturnDetailDelegate.create(saleNo));
                            }else if (orderStatus==5){
                                getParentDelegate().getSupportDelegate().start(InstallRecordDetailDelegate.create(saleNo));
                            }else if (orderStatus==6){
                                getParentDelegate().getSupportDelegate().start(ReturnRecordDetailDelegate.create(saleNo));
                            }else if (orderStatus==7){
                                getParentDelegate().getSupportDelegate().start(ChangeRecordDetailDelegate.create(saleNo));
                            }
                        }
                    });
                }else{
                    // Later refreshes empty the current list before adding page 1, so pages loaded
                    // earlier are dropped and not shown twice.
                    adapter.getData().clear();
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                }
                //上拉加载更多
                adapter.setOnLoadMoreListener(ServiceRecordListDelegate.this, mRecyclerView);
                // With totalPages 1, pageNo 1 is already the last page and load-more closes at
                // once; with totalPages 0, 1 >= 0 also closes it.
                if(pageNo>=pageCount){//最后一页，关闭上拉加载更多
                    adapter.loadMoreEnd(true);
                }
                checkItemCount();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mRefreshLayout.setRefreshing(false);
                LatteLogger.e("cd", "code="+code+msg);
            }
        });
        restClient.post();
    }


    /**
     * The page number is raised before paging runs; paging lowers it again if the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        LatteLogger.e("cd", "onLoadMoreRequested pageNo==="+pageNo);
        pageNo++;
        paging();
    }
    /**
     * Loads page pageNo and appends it; the load-more listener is only set in refresh's success
     * path, so the adapter exists by then.
     */
    private void paging() {
        LatteLogger.e("cd", "paging pageNo==="+pageNo+" pageCount="+pageCount);
        // If pageNo has passed pageCount, no request is sent; with totalPages 3, a request for
        // page 4 just closes load-more.
        if(pageNo > pageCount) {//最后一页，关闭上拉加载更多
            adapter.loadMoreEnd(true);
        } else {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderType", orderStatus);//订单状态
            jsonObject.put("serviceTime", ServiceRecordPageDelegate.serviceTime);
            jsonObject.put("pageSize", 6);
            jsonObject.put("pageNo", pageNo);
            LatteLogger.e("cd", "222paging pageNo==="+pageNo+" pageCount="+pageCount);

            HttpUtil.http("inventory/getServiceRecord", jsonObject.toJSONString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LatteLogger.e("cd", "response="+response);
                    // Returns early with no rows added and load-more not marked complete.
                    if (JSON.parseObject(response).getJSONObject("map")==null){
                        return;
                    }
                    final com.alibaba.fastjson.JSONObject mapObject = JSON.parseObject(response).getJSONObject("map");
                    final com.alibaba.fastjson.JSONObject paginator = mapObject.getJSONObject("paginator");
                    final com.alibaba.fastjson.JSONArray array = mapObject.getJSONArray("records");

                    LatteLogger.e("cd", "map="+mapObject.toString());
                    LatteLogger.e("cd", "paginator="+paginator.toString());
                    LatteLogger.e("cd", "records="+array.toString());

                    //获取总页数，来判断超出总页数后，不会再上拉加载更多
                    pageCount = paginator.getInteger("totalPages");


                    LatteLogger.e("cd", "pageCount="+pageCount);

                    final ArrayList<MultipleItemEntity> data = new ArrayList<>();

                    final int dataSize = array.size();
                    for (int i = 0; i < dataSize; i++) {
                        final JSONObject obj = array.getJSONObject(i);

                        String deliveryName = obj.getString("deliveryName");
                        String deliveryNum = obj.getString("deliveryNum");
                        String saleNo = obj.getString("saleNo");
                        String serviceTime = obj.getString("serviceTime");
                        String prodBarCode = obj.getString("prodBarCode");
                        String prodSn = obj.getString("prodSn");
                        int serviceType = obj.getInteger("serviceType");

                        data.add(MultipleItemEntity.builder()
                                .setField(MultipleFields.NAME,deliveryName)
                                .setField(MultipleFields.TEXT, saleNo)
                                .setField(MultipleFields.ITEM_TYPE, 5)
                                .setField(MultipleFields.CREATTIME,serviceTime)
                                .setField(MultipleFields.NUM,deliveryNum)
                                .setField(MultipleFields.ORDERSTATUS,serviceType)
                                .setField(MultipleFields.QUANTITY,prodSn)
                                .setField(MultipleFields.POSITION,prodBarCode)
                                .build());
                    }
                    // This branch only makes the adapter and attaches no click listener.
                    if (adapter==null){
                        adapter = new RecordListRecyclerAdapter(data);
                        mRecyclerView.setAdapter(adapter);
                    }else{
                        // Appends the new page after the rows already shown, then ends the loading
                        // footer.
                        adapter.addData(data);
                        adapter.loadMoreComplete();//设置为加载完成
                        adapter.notifyDataSetChanged();
                    }
                    // With totalPages 3, the success for page 3 gives 3 >= 3 and closes load-more,
                    // while pages 1 and 2 leave it open.
                    if(pageNo >= pageCount) {//最后一页，关闭上拉加载更多
                        adapter.loadMoreEnd(true);
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LatteLogger.e("cd", "code="+code+msg);
                    // Undoes the step from onLoadMoreRequested, so the next try asks for the same
                    // page; the footer shows that loading failed.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }).post();
        }
    }



    /**
     * After the view is torn down, runs the global TAG_DESTROY callback with "onDestroyView" if
     * one is registered; with none, nothing else happens.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final IGlobalCallback<String> callback = CallbackManager
                .getInstance()
                .getCallback(CallbackType.TAG_DESTROY);
        if (callback != null) {
            callback.executeCallback("onDestroyView");
        }
    }

    /**
     * Draws one row layout for every entity, filled according to the ORDERSTATUS (service type)
     * field.
     */
    public class RecordListRecyclerAdapter extends MultipleRecyclerAdapter {

        public RecordListRecyclerAdapter(List<MultipleItemEntity> data) {
            super(data);
            // Type 5 is the ITEM_TYPE that refresh and paging give every entity, so each row uses
            // item_servicerecord_list.
            addItemType(5, R.layout.item_servicerecord_list);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);

            // Only view type 5 is registered, so every row goes through the case 5 branch.
            switch (holder.getItemViewType()) {

                case 5:


                    final String saleNo = entity.getField(MultipleFields.TEXT);
                    final String paytime = entity.getField(MultipleFields.CREATTIME);
                    final String deliveryNum = entity.getField(MultipleFields.NUM);
                    final String prodName = entity.getField(MultipleFields.NAME);
                    final String prodSn = entity.getField(MultipleFields.QUANTITY);
                    final String yuliu = entity.getField(MultipleFields.POSITION);

                    holder.setText(R.id.tv_vertical_item_createtime, paytime);
                    // Generic icon set first; types 1-3 and 5-7 replace it, so other service types
                    // keep it, and the type name view keeps whatever text it had.
                    holder.setImageResource(R.id.msgtype_icon,R.mipmap.sale);
                    // A recycled row must not keep another record's number and count (types 5-7 set neither).
                    holder.setText(R.id.tv_vertical_item_saleNo, "").setText(R.id.tv_vertical_item_deliveryNum, "");

                    // Unboxed from the stored Integer; refresh and paging always store the
                    // record's serviceType here.
                    int orderstatus = entity.getField(MultipleFields.ORDERSTATUS);
                    switch(orderstatus){

                        // For types 1 to 3, a null name is skipped, so that view keeps the text it
                        // already had; a null sale number or count stays empty. The count gets the
                        // unit "台" added after it.
                        case 1://售货单
                            // Sale rows: label, name, sale number and count; a count of "3" shows
                            // as "3台".
                            holder.setImageResource(R.id.msgtype_icon,R.mipmap.sale_pic_sel);
                            holder.setText(R.id.tv_vertical_item_typeName, "渠道销售单");
                            if (prodName!=null){
                                holder.setText(R.id.tv_vertical_item_Name, prodName);
                            }
                            if (saleNo!=null){
                                holder.setText(R.id.tv_vertical_item_saleNo, saleNo);
                            }
                            if (deliveryNum!=null){
                                holder.setText(R.id.tv_vertical_item_deliveryNum, deliveryNum+"台");
                            }
                            break;
                        case 2://换货单
                            if (prodName!=null){
                                holder.setText(R.id.tv_vertical_item_Name, prodName);
                            }
                            if (saleNo!=null){
                                holder.setText(R.id.tv_vertical_item_saleNo, saleNo);
                            }
                            if (deliveryNum!=null){
                                holder.setText(R.id.tv_vertical_item_deliveryNum, deliveryNum+"台");
                            }
                            holder.setImageResource(R.id.msgtype_icon,R.mipmap.changesale_pic_sel);
                            holder.setText(R.id.tv_vertical_item_typeName, "渠道换货单");
                            break;
                        case 3:
                            if (prodName!=null){
                                holder.setText(R.id.tv_vertical_item_Name, prodName);
                            }
                            if (saleNo!=null){
                                holder.setText(R.id.tv_vertical_item_saleNo, saleNo);
                            }
                            if (deliveryNum!=null){
                                holder.setText(R.id.tv_vertical_item_deliveryNum, deliveryNum+"台");
                            }
                            holder.setImageResource(R.id.msgtype_icon,R.mipmap.returnsale_pic_sel);
                            holder.setText(R.id.tv_vertical_item_typeName, "终端退货单");
                            break;
                        // Types 5 to 7 show no sale number or count; the type name is a label
                        // followed by the serial number, and the name view shows the barcode
                        // instead of the delivery name.
                        case 5:
                            // A serial number "A12" gives "安装录入A12"; Java string joining makes a
                            // null serial number show as "null".
                            String typeName = "安装录入"+prodSn;
                            holder.setImageResource(R.id.msgtype_icon,R.mipmap.install_pic_sel);
                            holder.setText(R.id.tv_vertical_item_typeName, typeName);
                            if (deliveryNum!=yuliu){
                                holder.setText(R.id.tv_vertical_item_Name, yuliu);
                            }
                            break;
                        case 6:
                            String typeName2 = "协商退货"+prodSn;
                            holder.setImageResource(R.id.msgtype_icon,R.mipmap.return_factory);
                            holder.setText(R.id.tv_vertical_item_typeName, typeName2);
                            if (deliveryNum!=yuliu){
                                holder.setText(R.id.tv_vertical_item_Name, yuliu);
                            }
                            break;
                        case 7:
                            String typeName3 = "联保换货"+prodSn;
                            holder.setImageResource(R.id.msgtype_icon,R.mipmap.reinsurance);
                            holder.setText(R.id.tv_vertical_item_typeName, typeName3);
                            if (deliveryNum!=yuliu){
                                holder.setText(R.id.tv_vertical_item_Name, yuliu);
                            }
                            break;
                    }


                // Reached from case 5 by fall-through as well, and does nothing either way.
                default:
                    break;
            }
        }

    }
}
