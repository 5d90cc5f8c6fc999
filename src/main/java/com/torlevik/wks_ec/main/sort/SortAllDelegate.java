/*
 * Shows the category list from clazz/column and opens a product screen for a chosen category.
 * onLazyInitView loads the categories into a SortContentAdapter that is given this delegate. The
 * static mHandler, created in onCreate, handles MSG_TO_PRODUCT_LIST messages whose data bundle
 * carries catId and catName. It requests page one of product/cateforproduct and, based on the
 * first entry of map.productPropertyList, starts either SortListPageDelegate with that property
 * value or ProductListDelegate, both in SINGLETASK mode.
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
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.widget.CircleTextView;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.news.NewsListPageDelegate;
import com.torlevik.wks_ec.main.sort.content.SectionContentDataConverter;
import com.torlevik.wks_ec.main.sort.content.SortContentAdapter;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;

public class SortAllDelegate extends LatteDelegate implements View.OnFocusChangeListener {

    @BindView(R2.id.et_search_view)
    AppCompatEditText mSearchView = null;
    @BindView(R2.id.rv_sort)
    RecyclerView mSorttRecyclerView = null;
    @BindView(R2.id.tv_shopping_cart_amount)
    CircleTextView mCircleTextView = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_sort_all;
    }
    @OnClick(R2.id.icon_back)
    void  onClickBack(){
      getSupportDelegate().pop();
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        LatteLogger.e("cd","onBindView=......................");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LatteLogger.e("cd","onFocusChange=......................");

    }
     @OnClick(R2.id.icon_index_message)
     void onClickMsg(){

         getSupportDelegate().start(new NewsListPageDelegate());

     }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Draws the cart badge as red text on a white circle.
        mCircleTextView.setCircleBackground(Color.WHITE);
        mCircleTextView.setTextColor(Color.RED);
        LatteLogger.e("cd","code=......................");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSorttRecyclerView.setLayoutManager(manager);
        // A GET with an empty body; each response builds a new adapter from the converted list
        // array.
        HttpUtil.http("clazz/column", "", new ISuccess() {
            @Override
            public void onSuccess(String response) {

                JSONArray dataArray = JSON.parseObject(response).getJSONArray("list");
                Log.i("cd", "dataArray="+dataArray.toString());
                ArrayList<MultipleItemEntity> data = new SectionContentDataConverter().setJsonData(dataArray.toJSONString()).convert();
                SortContentAdapter adapter = new SortContentAdapter(data,SortAllDelegate.this);
                mSorttRecyclerView.setAdapter(adapter);

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd", "code="+code+msg+"");

            }
        }, getContext()).get();


    }
    /**
     * Static, so it can be reached without a reference to this delegate. Each onCreate replaces it
     * with a handler bound to the newest instance.
     */
    public static Handler mHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Looper argument, the handler binds to the looper of the thread running
        // onCreate, so handleMessage runs on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    case MSG_TO_PRODUCT_LIST:

                        Bundle b = msg.getData();
                        // Both values come from the message's data bundle under these exact keys.
                        final String catId =  b.getString("catId") ;
                        final String catName =  b.getString("catName") ;

                        LatteLogger.e("cd", "catId=" + catId+"catName="+catName);
                        JSONObject param = new JSONObject();
                        // Appending "" sends catId as a string.
                        param.put("catId",  catId + "");
                        param.put("pageNo", 1);
                        // Page size 2, because only the map part of the response is read here, not
                        // the product list.
                        param.put("pageSize", 2);
                        param.put("saleCount", "");
                        param.put("salePrice", "");
                        HttpUtil.http("product/cateforproduct", param.toJSONString(), new ISuccess() {
                            @Override
                            public void onSuccess(String response) {

                                JSONArray dataArray = JSON.parseObject(response).getJSONObject("map").getJSONArray("productPropertyList");
                                Log.i("cd", "dataArray="+dataArray.toString());
                                // Only the first property entry is checked. A non-empty propValue
                                // opens SortListPageDelegate with it, while an empty list or a
                                // first propValue of "" opens ProductListDelegate.
                                if (!dataArray.isEmpty()){
                                    String propValue = dataArray.getJSONObject(0).getString("propValue");
                                    //要不为空
                                    if (!propValue.equals("")){
                                        Log.i("cd", "propValue="+propValue.toString());
                                        SortListPageDelegate listPageDelegate = SortListPageDelegate.create(catId, catName,propValue+"");
                                        // SINGLETASK brings an existing instance of the delegate
                                        // to the top instead of stacking a second one.
                                        getSupportDelegate().start(listPageDelegate,SINGLETASK);
                                    }else {
                                        ProductListDelegate productListDelegate = ProductListDelegate.create(catId, catName);
                                        getSupportDelegate().start(productListDelegate,SINGLETASK);
                                    }
                                }else {
                                    ProductListDelegate productListDelegate = ProductListDelegate.create(catId, catName);
                                    getSupportDelegate().start(productListDelegate,SINGLETASK);
                                }
                            }
                        }, new IError() {
                            @Override
                            public void onError(int code, String msg) {
                                // On failure nothing opens; the error is only logged.
                                LatteLogger.e("cd", "code="+code+msg+"");

                            }
                        }, getContext()).post();




                        break;

                    default:
                        break;

                }

            }


        };

    }

    /**
     * The msg.what value that the handler acts on; any other value falls to the default case and
     * is ignored.
     */
    public static final int MSG_TO_PRODUCT_LIST= 0;

}
