/*
 * Shows the cart screen. It loads the cart from "shoppingCart/list", turns the response into rows
 * through ShopCartDataConverter and shows them in a ShopCartAdapter. An edit mode turns the pay
 * button into a delete button and enables select-all. Checkout sends the selected items to
 * "shoppingCart/confirm", then loads the list with type "1" and opens OrderConfirmDelegate with
 * that response. A local broadcast receiver is registered in onCreate and unregistered in
 * onDestroy, and it reloads the cart on two actions. mAdapter is created only by the first
 * successful list response, so the click handlers check it for null first.
 */
package com.torlevik.wks_ec.main.cart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.main.detail.GoodsDetailDelegate;
import com.torlevik.wks_ec.main.order.OrderConfirmDelegate;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopCartDelegate extends LatteDelegate {

    @BindView(R2.id.rv_shop_cart)
    RecyclerView mRecyclerView = null;
    /**
     * Set in onCreate and used again in onDestroy, so the receiver is unregistered through the
     * same manager that registered it.
     */
    LocalBroadcastManager localBroadcastManager;
    @BindView(R2.id.icon_shop_cart_select_all)
    IconTextView mIconSelectAll = null;
    @BindView(R2.id.stub_no_item)
    ViewStubCompat mStubNoItem = null;
    @BindView(R2.id.tv_shop_cart_total_price)
    AppCompatTextView mTvTotalPrice = null;
    @BindView(R2.id.tv_shop_cart_pay)
    AppCompatTextView mTvShopPay = null;
    @BindView(R2.id.tv_top_shop_cart_edit)
    AppCompatTextView tvShopCartEdit = null;
    /**
     * A ViewStub can be inflated only once, so later calls to checkItemCount only change its
     * visibility.
     */
    boolean isInflate = false;
    /**
     * Action broadcast when the empty-cart button is tapped, just before this delegate pops
     * itself.
     */
    public static final String ONCLICKGOSHOPBROADCAST = "com.provider.onClickgoShop";

    @OnClick(R2.id.icon_goods_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.icon_shop_cart_select_all)
    void onClickSelectAll() {
        // mAdapter is only created after the first list response, so it may still be null here.
        if ((mAdapter != null) && mAdapter.isEditState()) {
            // The tag holds the select-all state as 0 or 1. onBindView sets it to 0 first, so this
            // cast has a value. Each branch flips the icon colour, the tag and the adapter flag,
            // then redraws every row.
            if ((int)mIconSelectAll.getTag() == 0) {
                mIconSelectAll.setTextColor(ContextCompat.getColor(getContext(), R.color.app_main));
                mIconSelectAll.setTag(1);
                mAdapter.setIsSelectedAll(true);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
            } else {
                mIconSelectAll.setTextColor(Color.GRAY);
                mIconSelectAll.setTag(0);
                mAdapter.setIsSelectedAll(false);
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
            }
        } else {
            Toast.makeText(getProxyActivity(), "编辑模式才能全选", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R2.id.tv_shop_cart_pay)
    void onClickPay() {
        // Uses the same edit-state test that onClickEdit uses to switch the button text, so the
        // action matches the label shown.
        if ((mAdapter != null) && mAdapter.isEditState()) {
            deleteShopCart();
        } else { //去结算
            createOrder();
        }
    }

    /**
     * Collects the rows whose IS_SELECTED is true. Header rows carry IS_SELECTED too, so they can
     * be collected here. The PRODUCTID check later leaves them out of the request.
     */
    private void deleteShopCart() {
        final List<MultipleItemEntity> data = mAdapter.getData();
        //找出要删除的数据集合
        final List<MultipleItemEntity> deleteEntities = new ArrayList<>();
        for (MultipleItemEntity entity : data) {
            if (entity.getField(ShopCartItemFields.IS_SELECTED) != null) {
                final boolean isSeleced = entity.getField(ShopCartItemFields.IS_SELECTED);
                if (isSeleced) {
                    deleteEntities.add(entity);
                }
            }
        }
        if (deleteEntities.isEmpty()) {
            Toast.makeText(getContext(), "请选择需要删除的商品!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The dialog cannot be dismissed by touching outside it, and the delete request is
            // sent only from the positive button.
            new AlertDialog.Builder(getContext()).setPositiveButton("确认", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //发送网络请求，删除数据
                    final JSONArray jsonArray=new JSONArray();
                    for (MultipleItemEntity entity : deleteEntities) {
                        if (entity.getField(ShopCartItemFields.PRODUCTID) != null) {
                            final int productId = entity.getField(ShopCartItemFields.PRODUCTID);
                            // Product ids are sent as strings, e.g. two selected items give
                            // ["12","34"].
                            jsonArray.add(productId+"");
                        }
                    }
                    LatteLogger.d("cd", "jsonArray="+jsonArray.toJSONString());
                    // restClient is a shared field that is replaced on every request; post() is
                    // called on the client that was just built.
                    restClient = HttpUtil.http("shoppingCart/delete", jsonArray.toJSONString()
                            ,new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            //发送广播通知数量加减按钮
                            Intent intent = new Intent();
                            // After a delete succeeds, this action is broadcast and the cart is
                            // then reloaded. getCartList also leaves edit mode and clears the
                            // selection.
                            intent.setAction("com.provider.onClickgoShop.iconPlusOriconMinus");
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    getCartList();
                        }
                    }, new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    LatteLogger.e("cd", "code="+code+msg);
                                }
                            }, getContext());
                    restClient.post();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).setCancelable(false).setMessage("确定删除商品吗？").show();

        }

    }

    /**
     * Flips edit mode. Leaving it also clears every selection and resets the select-all icon and
     * tag, so stale selections don't carry into checkout.
     */
    @OnClick(R2.id.tv_top_shop_cart_edit)
    void onClickEdit() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setEditState(!mAdapter.isEditState());
        if (mAdapter.isEditState()) {
            mTvShopPay.setText("删除");
            tvShopCartEdit.setText("完成");
        } else {
            mTvShopPay.setText("去结算");
            tvShopCartEdit.setText("编辑");
            mIconSelectAll.setTextColor(Color.GRAY);
            mIconSelectAll.setTag(0);
            mAdapter.setIsSelectedAll(false);
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        }
    }

    @OnClick(R2.id.tv_top_shop_cart_clear)
    void onClickClear() {
        if (mAdapter == null) {
            return;
        }
        // Only the local adapter data is emptied and no request is sent. checkItemCount then finds
        // zero rows and shows the empty stub.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        checkItemCount();
    }

    private ShopCartAdapter mAdapter = null;
    /**
     * Both actions lead to the same full reload through getCartList.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("com.provider.onClickGoShopCart")) {
                    getCartList();
                } else if (intent.getAction().equals("com.provider.onClickAddShopCart")) {
                    getCartList();
                }
            }
        }
    };
    private int mCurrentCount = 0;
    private int mTotalCount = 0;
    private double mTotalPrice = 0.00;

    @Override
    public Object setLayout() {
        return R.layout.delegate_shop_cart;
    }

    /**
     * Checkout runs in two steps. The confirm request carries productId and quantity for each
     * selected product row. Only when it succeeds is the list fetched with type "1", and that raw
     * response goes to OrderConfirmDelegate.create, started with request code 1.
     */
    private void createOrder() {
        if (mAdapter == null) {
            Toast.makeText(getContext(), "请选择商品!", Toast.LENGTH_SHORT).show();
        } else {
            final List<MultipleItemEntity> data = mAdapter.getData();
            final List<MultipleItemEntity> selectList = new ArrayList<>();
            for (MultipleItemEntity entity : data) {
                if ((entity.getField(ShopCartItemFields.IS_SELECTED) != null)) {
                    final boolean isSeleced = entity.getField(ShopCartItemFields.IS_SELECTED);
                    if (isSeleced) {
                        selectList.add(entity);
                    }
                }
            }
            if (selectList.isEmpty()) {
                Toast.makeText(getContext(), "请选择商品!", Toast.LENGTH_SHORT).show();
                return;
            }

            final JSONArray jsonArray=new JSONArray();
            for (MultipleItemEntity entity : selectList) {
                if (entity.getField(ShopCartItemFields.PRODUCTID) != null) {
                    final int productId = entity.getField(ShopCartItemFields.PRODUCTID);
                    final int quantity = entity.getField(ShopCartItemFields.QUANTITY);
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("productId", productId);
                    jsonObject.put("quantity", quantity);
                    // Example payload: [{"productId":12,"quantity":2}]. Header rows are skipped
                    // because they have no PRODUCTID.
                    jsonArray.add(jsonObject);
                }

            }

            LatteLogger.d("cd", "jsonArray="+jsonArray.toJSONString());
            restClient = HttpUtil.http("shoppingCart/confirm", jsonArray.toJSONString()
             ,new ISuccess() {
                @Override
                public void onSuccess(String response) {

                    final JSONObject typeObject = new JSONObject();
                    typeObject.put("type", "1");
                    restClient = HttpUtil.http("shoppingCart/list", typeObject.toJSONString()
                    , new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            getSupportDelegate().start(OrderConfirmDelegate.create(response), 1);
                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LatteLogger.e("cd", "code="+code+msg);
                        }
                    });
                    restClient.post();
                }
             }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            LatteLogger.e("cd", "code="+code+msg);
                            // For error code 202 the server's message is shown as a toast; every
                            // other code is only logged.
                            if (code == 202) {
                                Toast.makeText(getContext(), msg+"",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, getContext());
            restClient.post();
        }

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Starts the select-all tag at 0, which onClickSelectAll and getCartList treat as the
        // unselected state.
        mIconSelectAll.setTag(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.provider.onClickGoShopCart");
        intentFilter.addAction("com.provider.onClickAddShopCart");
        // The receiver is registered in onCreate, so reload broadcasts are handled for as long as
        // the delegate exists, not only while its view is bound.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        super.onLazyInitView(savedInstanceState);

        // The first cart request is made here rather than in onBindView.
        getCartList();
    }

    /**
     * Posts a list request with an empty "type". On success, the first response builds the
     * adapter, its item listener and the layout manager, and later responses replace the adapter's
     * data in place. Every response then resets the total to zero, leaves edit mode, clears the
     * selection and updates the empty-stub visibility. The synchronized lock covers only building
     * and sending the request; the callbacks run later.
     */
    private synchronized void getCartList() {
        JSONObject typeObject = new JSONObject();
        typeObject.put("type", "");
        restClient = HttpUtil.http("shoppingCart/list", typeObject.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final ArrayList<MultipleItemEntity> data = new ShopCartDataConverter().setJsonData(response).convert();
                if (mAdapter == null) {
                    mAdapter = new ShopCartAdapter(data);
                    mAdapter.setCartItemListener(new ICartItemListener() {
                        @Override
                        public void onItemClick(double itemTotalPrice) {
                            final double totalPrice = mAdapter.getTotalPrice();
                            mTvTotalPrice.setText("￥"+String.valueOf(totalPrice));
                            restClient = HttpUtil.http("shoppingCart/getCartSize"
                                    , ""
                                    , new ISuccess() {
                                @Override
                                public void onSuccess(String response) {
                                    final String number = JSON.parseObject(response).getString("number");
                                }
                            }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LatteLogger.e("cd", "code="+code+msg);
                                        }
                                    });
                            restClient.get();
                        }

                        @Override
                        public void goDetailDelegate(int catId) {
                            final GoodsDetailDelegate delegate = GoodsDetailDelegate.create(catId);
                            getSupportDelegate().start(delegate);
                        }
                    });
                    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    mRecyclerView.setLayoutManager(manager);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.getData().clear();
                    mAdapter.addData(data);
                    mAdapter.notifyDataSetChanged();
                }
                //初始化数据

                mTvTotalPrice.setText("￥"+String.valueOf(0.0));
                // Edit mode is forced off on every reload, so the selection and select-all reset
                // below apply to the new rows.
                mAdapter.setEditState(false);
                if (mAdapter.isEditState()) {
                    mTvShopPay.setText("删除");
                    tvShopCartEdit.setText("完成");
                } else {
                    mTvShopPay.setText("去结算");
                    tvShopCartEdit.setText("编辑");
                    mIconSelectAll.setTextColor(Color.GRAY);
                    mIconSelectAll.setTag(0);
                    mAdapter.setIsSelectedAll(false);
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                }
                checkItemCount();
            }
        }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LatteLogger.e("cd", "code="+code+msg);
                    }
                });
        restClient.post();

    }

    /**
     * getItemCount counts header rows as well. The converter adds a header only for a non-empty
     * group, so zero means no products at all. The stub is inflated and its click listener
     * attached only on the first empty result.
     */
    private void checkItemCount() {
        // Called only after mAdapter exists.
        if (mAdapter.getItemCount() == 0) {
            if (!isInflate) {
                final View stubView = mStubNoItem.inflate();
                final AppCompatTextView tvToBuy = (AppCompatTextView) stubView.findViewById(R.id.tv_stub_to_buy);
                tvToBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent();
                        intent.setAction(ONCLICKGOSHOPBROADCAST);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                        // The broadcast is sent before the pop, so listeners are told before this
                        // screen closes.
                        getSupportDelegate().pop();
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



}
