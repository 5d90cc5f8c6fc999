/*
 * Shows a bottom-bar tab that loads a vertical list of categories and opens the search page when
 * the search field gains focus. The category rows are requested from "clazz/column" in
 * onLazyInitView and rendered by SortContentAdapter. The static mHandler is created in onCreate
 * and listens for MSG_TO_PRODUCT_LIST messages carrying catId and catName. For each one it posts a
 * product query and, based on the first property's propValue, starts either SortListPageDelegate
 * or ProductListDelegate on the parent EcBottomDelegate.
 */
package com.torlevik.wks_ec.main.sort;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.bottom.BottomItemDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.widget.CircleTextView;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.EcBottomDelegate;
import com.torlevik.wks_ec.main.home.search.SearchDelegate;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.sort.content.SectionContentDataConverter;
import com.torlevik.wks_ec.main.sort.content.SortContentAdapter;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;

public class SortDelegate extends BottomItemDelegate implements View.OnFocusChangeListener {
    /**
     * Focus changes on this field are routed to onFocusChange in onBindView.
     */
    @BindView(R2.id.et_search_view)
    AppCompatEditText mSearchView = null;
    /**
     * Stays without an adapter until the category request in onLazyInitView succeeds.
     */
    @BindView(R2.id.rv_sort)
    RecyclerView mSorttRecyclerView = null;

    /****************右上方消息*******************/
    @BindView(R2.id.tv_shopping_cart_amount)
    CircleTextView mCircleTextView = null;
    /****************右上方消息 end*******************/

    /*****backhandler****/
    public static final int MSG_TO_PRODUCT_LIST = 0;
    /**
     * Static, and replaced on every onCreate, so a message always reaches the most recently
     * created SortDelegate. It is null before the first onCreate.
     */
    public static Handler mHandler = null;
    /*****backhandler****/


    @Override
    public Object setLayout() {
        return R.layout.delegate_sort;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        LatteLogger.e("cd", "onBindView=......................");
        mSearchView.setOnFocusChangeListener(this);
        //右上方消息
        mCircleTextView.setCircleBackground(Color.WHITE);
        mCircleTextView.setTextColor(Color.RED);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LatteLogger.e("cd", "onFocusChange=......................");
        // Only gaining focus opens the search page; losing focus does nothing.
        if (hasFocus) {
            // Started through the parent delegate's support delegate, not this tab's own.
            getParentDelegate().getSupportDelegate().start(new SearchDelegate());
        }
    }

    @OnClick(R2.id.icon_index_message)
    void onClickMsg()
    {
        getParentDelegate().getSupportDelegate().start(new NewsListPageDelegate());
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The category request runs here, at lazy init, rather than in onBindView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {//初始化分类左右联动数据
        super.onLazyInitView(savedInstanceState);
        //右上方消息
        mCircleTextView.setCircleBackground(Color.WHITE);
        mCircleTextView.setTextColor(Color.RED);

        LatteLogger.e("cd", "code=" + "......................");
        // The layout manager is set before the adapter so the rows can be laid out once the
        // adapter arrives.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSorttRecyclerView.setLayoutManager(manager);

        //网络请求获取列表数据
        final String url = "clazz/column";
        final String params = "";
        // Sends a GET with empty params; success and failure come back through the two callbacks.
        HttpUtil.http(url, params, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Expects an object with a "list" array, which is re-serialised and passed to
                // SectionContentDataConverter to build the adapter's rows.
                JSONArray dataArray = JSON.parseObject(response).getJSONArray("list");
                Log.i("cd","dataArray="+dataArray.toString());
                final ArrayList<MultipleItemEntity> data =
                        new SectionContentDataConverter().setJsonData(dataArray.toJSONString()).convert();
                final SortContentAdapter adapter = new SortContentAdapter(data);
                mSorttRecyclerView.setAdapter(adapter);
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, so the list stays empty.
                LatteLogger.e("cd", "code=" + code+msg);
            }
        }, getContext()).get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built without a Looper binds to the thread running onCreate, so handleMessage
        // runs on that thread.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == MSG_TO_PRODUCT_LIST){

                    final Bundle bundle =msg.getData();
                    // Both values come from the message's data bundle.
                    final String catId =bundle.getString("catId");
                    final String catName =bundle.getString("catName");
                    LatteLogger.e("cd", "catId="+catId+"catName="+catName);

                    JSONObject paramsObject = new JSONObject();
                    // Requests page 1 with a page size of 2 and empty sort fields; catId is
                    // concatenated with "" so it is stored as a string.
                    paramsObject.put("catId", "" + catId);
                    paramsObject.put("pageNo", 1);
                    paramsObject.put("pageSize", 2);
                    paramsObject.put("saleCount", "");
                    paramsObject.put("salePrice", "");

                    HttpUtil.http("product/cateforproduct",paramsObject.toJSONString(), new  ISuccess(){
                        @Override
                        public void onSuccess(String response) {
                            // Reads map.productPropertyList from the response; only the first
                            // entry's propValue decides which page opens.
                            JSONArray dataArray = JSON.parseObject(response).getJSONObject("map").getJSONArray("productPropertyList");
                            Log.i("cd","dataArray="+dataArray.toString());
                            // For example, [{"propValue":"A||B"}] opens SortListPageDelegate with
                            // tabs 全部, A and B, while [{"propValue":""}] or [] opens
                            // ProductListDelegate.
                            if(!dataArray.isEmpty()) {
                                final String propValue = dataArray.getJSONObject(0).getString("propValue");
                                if (!propValue.equals("")) {
                                    Log.i("cd","propValue="+propValue.toString());

                                    // Requires the parent delegate to be an EcBottomDelegate; any
                                    // other parent makes this cast throw.
                                    final EcBottomDelegate ecBottomDelegate2 = (EcBottomDelegate) getParentDelegate();
                                    final SortListPageDelegate sortListPageDelegate = SortListPageDelegate.create(catId, catName, ""+propValue);
                                    // The new page is started on the bottom container's stack in
                                    // SINGLETASK mode, as are both ProductListDelegate starts
                                    // below.
                                    ecBottomDelegate2.getSupportDelegate().start(sortListPageDelegate, SINGLETASK);

                                }
                                else
                                {
                                    final EcBottomDelegate ecBottomDelegate2 = (EcBottomDelegate) getParentDelegate();
                                    final ProductListDelegate productListDelegate = ProductListDelegate.create(catId, catName);
                                    ecBottomDelegate2.getSupportDelegate().start(productListDelegate, SINGLETASK);

                                }
                            }
                            else {
                                final EcBottomDelegate ecBottomDelegate2 = (EcBottomDelegate) getParentDelegate();
                                final ProductListDelegate productListDelegate = ProductListDelegate.create(catId, catName);
                                ecBottomDelegate2.getSupportDelegate().start(productListDelegate, SINGLETASK);

                            }
                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // On failure nothing is opened; the error is only logged.
                            LatteLogger.e("cd", "code=" + code+msg);
                        }
                    }, getContext()).post();


                }
            }
        };

    }
}
