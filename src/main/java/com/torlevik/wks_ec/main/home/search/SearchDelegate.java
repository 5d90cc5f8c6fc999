/*
 * Runs the search screen. On binding it shows the keyboard, loads hot keywords from the server
 * into one grid and the saved history into another, and a tap in either grid fills the search box
 * and runs a search. A search posts the box's text to product/searchProduct; on success the term
 * is saved to history, the box is cleared and the result list is created or refilled. After every
 * response, checkItemCount decides whether the result grid or the ll_stub placeholder shows, and
 * tapping a result opens the goods detail screen.
 */
package com.torlevik.wks_ec.main.home.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.flj.latte.util.storage.LattePreference;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.detail.GoodsDetailDelegate;
import com.torlevik.wks_ec.main.sort.content.ProductListAdapter;
import com.torlevik.wks_ec.main.sort.content.ProductListContentDataConverter;
import com.torlevik.wks_ec.sign.AccountManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchDelegate extends LatteDelegate {

    @BindView(R.id.rv_search)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.et_search_view)
    AppCompatEditText mSearchEdit = null;

    @BindView(R.id.ll_stub) LinearLayout ll_stub = null;

    @BindView(R.id.tv_tor) AppCompatTextView tvToR = null;

    /**
     * History adapter, created in onBindView and refilled by saveItem after each successful
     * search.
     */
    SearchAdapter adapter;
    @BindView(R.id.rv_hot_search)
    RecyclerView mHotRecyclerView = null;

    @BindView(R.id.rv_sort)
    RecyclerView mSorttRecyclerView = null;

    @OnClick(R.id.tv_top_search)
    void onCliclSearch(){
        getSearch();

    }

    /**
     * Sends one search for the box's current text, asking for the first page of ten results with
     * empty category, price and sales filters.
     */
    private void getSearch(){

        // An empty box only shows a prompt toast; no request is made and neither list changes.
        if(mSearchEdit.getText().toString().equals("")){
            Toast.makeText(getContext(),"请输入搜索关键词",Toast.LENGTH_SHORT).show();
            return;
        }


           JSONObject object = new JSONObject();
            object.put("productName",mSearchEdit.getText().toString());
            object.put("pageNo",1);
            object.put("pageSize",10);
            object.put("pcatId","");
            object.put("salePrice","");
            object.put("saleCount","");

           // The returned client is kept in restClient and sends nothing until the post() call
           // below.
           restClient = HttpUtil.http("product/searchProduct", object.toJSONString(), new ISuccess() {
                   @Override
                   public void onSuccess(String response) {
                       // Read before the box is cleared below, so the saved term is whatever text
                       // the box holds when the response arrives.
                       final String productName = mSearchEdit.getText().toString();
                       saveItem(productName);

                       mSearchEdit.setText("");


                    //装载产品分类
                    mSorttRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));


                    // The response is read as a JSON object whose list array holds the products. A
                    // missing or empty list shows a no-results toast and empties the current
                    // results, then the code continues below with an empty array.
                    final JSONObject resultO = JSON.parseObject(response);
                    final JSONArray jsonArray = resultO.getJSONArray("list");
                    if (jsonArray == null||jsonArray.size()==0) {
                        Toast.makeText(getContext(), "没有搜索到数据", Toast.LENGTH_SHORT).show();
                        if (sectionAdapter != null) sectionAdapter.getData().clear();
                    }

                    // A null list is passed as "[]" so the converter always receives an array.
                    ArrayList<MultipleItemEntity> data =
                            new ProductListContentDataConverter()
                                    .setJsonData(jsonArray == null ? "[]" : jsonArray.toJSONString()).convert();

                    // On the first result the adapter is created and the click listener attached
                    // once. Later searches reuse both and only swap the data, so listeners do not
                    // pile up on the grid.
                    if (sectionAdapter == null) {
                        sectionAdapter = new ProductListAdapter(data);
                        mSorttRecyclerView.setAdapter(sectionAdapter);
                        LatteLogger.e("cd","getSupportDelegate=="+getSupportDelegate());
                        mSorttRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter parent, View view, int position) {
                                final MultipleItemEntity entity =
                                        (MultipleItemEntity) parent.getData().get(position);
                                // The product id field is parsed as an int; a non-numeric value
                                // throws NumberFormatException.
                                int productid = Integer.parseInt( entity.getField(MultipleFields.PRODUCTID).toString());

                                LatteLogger.e("cd","productid="+productid);

                                final GoodsDetailDelegate delegate = GoodsDetailDelegate.create(productid);
                                getSupportDelegate().start(delegate);
                            }
                        });


                    } else {
                        //清空所有数据
                        sectionAdapter.getData().clear();
                        //重新添加
                        sectionAdapter.addData(data);
                        //更新数据
                        sectionAdapter.notifyDataSetChanged();
                    }
                    // Passing 1 marks the call as coming from a search, so an empty result also
                    // sets the no-results text in tvToR.
                    checkItemCount(1);
                   }
               },new IError(){
                   @Override
                   public void onError(int code, String msg) {
                       // A failure is handled like an empty result: the old results are dropped
                       // and checkItemCount re-evaluates which view shows.
                       LatteLogger.e("cd","code="+code+msg);
                       Toast.makeText(getContext(), "没有搜索到数据", Toast.LENGTH_SHORT).show();
                       if (sectionAdapter != null) sectionAdapter.getData().clear();
                       checkItemCount(1);
                   }
               } , this.getContext());
            restClient.post();



    }


    @OnClick(R.id.icon_back)
    void onClickBack(){

        getSupportDelegate().pop();
    }

   /**
    * Stores productName as the newest history entry and redraws the history list; blank or
    * whitespace-only names are ignored.
    */
   private void saveItem(String productName){
        if(!StringUtils.isEmpty(productName)&&!StringUtils.isSpace(productName)){
            List<String> history;
            final String historyStr = LattePreference.getCustomAppProfile(SearchDataConverter.TAG_SEARCH_HISTORY);

            // With no stored value a fresh list is started; otherwise the stored JSON array is
            // parsed back into a list.
            if(StringUtils.isEmpty(historyStr)){
                history = new ArrayList<>();
            }else{
                history = JSON.parseObject(historyStr,ArrayList.class);
            }

            //搜索历史去重复
            Iterator<String> iterator = history.iterator();
            // Removes every earlier copy of the term, so it appears once, at the end.
            while(iterator.hasNext()){
                if(iterator.next().equals(productName)){
                    iterator.remove();
                }
            }

            history.add(productName);
            //限定长度
            if(history.size()>4){
                // Example: history [a, b, c, d] with term b gives [a, c, d, b], size 4, kept
                // whole. Term e gives [a, b, c, d, e], size 5, so index 0 is dropped, leaving [b,
                // c, d, e]. The list holds at most four terms, oldest first.
                history.remove(0);
            }

            // The list is written back, then re-read through SearchDataConverter, so the adapter
            // shows exactly what is stored.
            final String json = JSON.toJSONString(history);
            LattePreference.addCustomAppProfile(SearchDataConverter.TAG_SEARCH_HISTORY,json);

            final ArrayList<MultipleItemEntity> data =
                    new SearchDataConverter().convert();

            // Normally onBindView has already set the adapter; the null branch covers a call made
            // before that.
            if(adapter==null){
                adapter = new SearchAdapter(data);
                mRecyclerView.setAdapter(adapter);
            }else{
                adapter.getData().clear();
                adapter.addData(data);
                adapter.notifyDataSetChanged();
            }

        }
   }

    @Nullable
    @Override
    public Object setLayout() {

        return R.layout.delegate_search;
    }

    /**
     * Result-list adapter. It stays null until the first successful search response, and
     * checkItemCount reads null as "not searched yet".
     */
    ProductListAdapter sectionAdapter = null;

    boolean isInflate = false;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Focuses the box and opens the keyboard. It also stores the InputMethodManager that
        // onStop uses to hide the keyboard.
        showSoftInputFromWindow(mSearchEdit);
        mHotRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        // Hot keywords are fetched with a GET. On failure only a log line is written and the hot
        // grid gets no adapter.
        restClient = HttpUtil.http("hot/column", AccountManager.getPassword(), new ISuccess() {
            @Override
            public void onSuccess(String response) {

                ArrayList<MultipleItemEntity> entities =
                        new SearchHotDataConverter().setJsonData(response).convert();
                final SearchHotAdapter hotAdapter = new SearchHotAdapter(entities);

                mHotRecyclerView.setAdapter(hotAdapter);
                // Tapping a hot keyword copies it into the box and searches at once, the same as a
                // history tap below.
                mHotRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter parent, View view, int position) {
                        final MultipleItemEntity entity =
                                (MultipleItemEntity) parent.getData().get(position);
                        String productN = entity.getField(MultipleFields.TEXT).toString();


                        mSearchEdit.setText(productN+"");
                        LatteLogger.e("cd","productN="+productN);
                        getSearch();
                   }
                });

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LatteLogger.e("cd","code="+code+msg);
            }
        });
        restClient.get();


        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        // History is read straight from preferences, so it shows before any network call finishes.
        final ArrayList<MultipleItemEntity> entities =
                new SearchDataConverter().convert();
        adapter = new SearchAdapter(entities);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter parent, View view, int position) {
                final MultipleItemEntity entity =
                        (MultipleItemEntity) parent.getData().get(position);
                String productN = entity.getField(MultipleFields.TEXT).toString();


                mSearchEdit.setText(productN+"");
                LatteLogger.e("cd","productN="+productN);
                getSearch();
            }
        });
        // With no search made yet, sectionAdapter is null, so this shows the placeholder; passing
        // 0 leaves tvToR's text unchanged.
        checkItemCount(0);

    }
    /**
     * Set in showSoftInputFromWindow and used by onStop, so onBindView must have run before
     * onStop.
     */
    private InputMethodManager inputMethodManager;

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
         inputMethodManager = (InputMethodManager) editText .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the keyboard when the screen stops, using the manager saved by
        // showSoftInputFromWindow.
        inputMethodManager.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //检测搜索结果列表，sour 为 1 时表示来自一次搜索
    private void checkItemCount(int sour) {
        // There are three outcomes: no adapter yet, an adapter with zero items, or items present;
        // only the last shows the result grid.
        if(sectionAdapter==null){
            //尚未搜索时
            ll_stub.setVisibility(View.VISIBLE);
            mSorttRecyclerView.setVisibility(View.GONE);
        }else {
            int count = sectionAdapter.getItemCount();
            //没有搜索结果时
            if (count == 0) {
                // The no-results text is set only for search-driven calls, so the first call from
                // onBindView keeps the layout's own text.
                if(sour==1){
                    tvToR.setText("没有搜索到宝贝");
                }
                ll_stub.setVisibility(View.VISIBLE);
                mSorttRecyclerView.setVisibility(View.GONE);
            } else {
                ll_stub.setVisibility(View.GONE);
                mSorttRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }



}
