/*
 * Builds a sale, channel-exchange or terminal-return document from a list of barcodes and submits
 * it to the server in two steps. The codes are kept in the public static barCodesList, and the
 * chosen terminal store comes from static fields of MyTerminalSalerListDelegate. The screen
 * therefore reads state that other screens can set, and onSupportVisible rebuilds its views from
 * that state each time the screen becomes visible. Confirming first posts the codes to
 * inventory/codeverify. An empty error list, or one where every entry contains "逾期", leads to a
 * confirmation dialog that posts the order; any other errors only fill the error panel. The
 * document type arrives as a string argument and selects the order type, endpoint, title and
 * success screen.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.loader.LatteLoader;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.R2;
import com.torlevik.wks_ec.http.HttpUtil;
import com.torlevik.wks_ec.sign.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 销售确认单
 */
public class SaleConfirmDelegate extends LatteDelegate {
    //条码集合
    public static List<String> barCodesList = new ArrayList<>();
    /**
     * The four contact text views are filled in onSupportVisible from the selected terminal's
     * static fields, and only when a custCode has been chosen.
     */
    @BindView(R2.id.t_contact_name)
    AppCompatTextView mTContactName = null;
    @BindView(R2.id.tv_contact_phone)
    AppCompatTextView mTvContactPhone = null;
    @BindView(R2.id.tv_contact_addr)
    AppCompatTextView mTvContactAddr = null;
    @BindView(R2.id.tv_contactzd_name)
    AppCompatTextView mTvContactzd_name = null;
    //点击添加条码
    @BindView(R2.id.tv_add_barcode)
    AppCompatTextView tv_add_barcode = null;
    //终端门店信息
    @BindView(R2.id.ll_zds_info)
    LinearLayout ll_zds_info = null;
    //展示终端门店地址信息
    @BindView(R2.id.ll_zds_address)
    LinearLayout ll_zds_address = null;
    //没有终端门店的时候，收货人信息
    @BindView(R2.id.ll_nozds_address)
    LinearLayout ll_nozds_address = null;
    /**
     * Tapping this row opens the scanner screen, the same as tv_add_barcode.
     */
    @BindView(R2.id.ll_addd_barcode)
    LinearLayout ll_addd_barcode = null;
    /**
     * Stays null until a verification response returns errors. Once it is set, onSupportVisible
     * shows the error-detail toggle again on every later visit.
     */
    ErrorTextAdapter errorTextAdapter = null;
    //添加条码列表
    @BindView(R2.id.rv_barcode)
    RecyclerView mRecyclerView = null;
    //查看具体错误信息
    @BindView(R2.id.tv_error_detail)
    AppCompatTextView tv_error_detail = null;

    //条码具体错误信息
    @BindView(R2.id.rv_errordetail)
    RecyclerView rv_errordetail = null;
    @BindView(R2.id.ll_errordetail)
    LinearLayout ll_errordetail = null;

    //条码汇总信息初始化总数
    @BindView(R2.id.tv_barcord_sum)
    AppCompatTextView tv_barcord_sum = null;

    //关闭条码报错信息窗口
    @BindView(R2.id.tv_error_detail_close)
    AppCompatTextView tv_error_detail_close = null;

    //关闭条码总数窗口
    @BindView(R2.id.tv_sum_detail_close)
    AppCompatTextView tv_sum_detail_close = null;

    //标题，根据单据类型显示
    @BindView(R2.id.tv_title_text)
    AppCompatTextView tv_title_text = null;

    //展示每批条码总数信息
    @BindView(R2.id.rv_total_sum)
    RecyclerView rv_total_sum = null;
    //描述列表显示控制
    @BindView(R2.id.ll_sum)
    LinearLayout ll_sum = null;
    /**
     * Created once, on the first onSupportVisible. Later visits refill this same adapter instead
     * of replacing it.
     */
    BarcordListAdapter adapter = null;

    /**
     * Document type: "1" sale, "2" channel exchange, anything else terminal return. It holds "1"
     * until onSupportVisible overwrites it from the arguments, so a click handled before that sees
     * "1".
     */
    String arg = "1";
    private static final String ARG_TEXT = "ARG_TEXT";
    /**
     * Factory that stores the document type under ARG_TEXT. onSupportVisible reads it back from
     * the arguments.
     */
    public static SaleConfirmDelegate create(String arg2) {
        Bundle bundle=new Bundle();
        bundle.putString(ARG_TEXT,arg2);
        SaleConfirmDelegate saleConfirmDelegate= new SaleConfirmDelegate();
        saleConfirmDelegate.setArguments(bundle);

        return saleConfirmDelegate ;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_sale_confirm;
    }

    /**
     * Leaves this screen. The code list is then emptied by onDestroyView.
     */
    @OnClick(R2.id.icon_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    /**
     * Opens the terminal store list with the same document type. The selection comes back through
     * that delegate's static fields, which onSupportVisible reads.
     */
    @OnClick(R2.id.ll_zds_info)
    void onClickslectzds_info() {
        getSupportDelegate().start(MyTerminalSalerListDelegate.create(arg));
    }
    @OnClick(R2.id.ll_addd_barcode)
    void onClickadd_barcode() {
        // Both the add row and the empty-list prompt open the same scanner screen.
        startScanWithCheck(this, new SaleScannerDelegate());
    }
    @OnClick(R2.id.tv_add_barcode)
    void onClickaddbarcode() {

        startScanWithCheck(this, new SaleScannerDelegate());
    }

    /**
     * Guards the order submission so a second tap on the dialog cannot post another order while
     * one is pending. It is set before the request and reset in both its success and error
     * callbacks.
     */
    boolean isSale = false;
    /**
     * Verifies the codes first, then offers submission. Nothing is sent if no store is chosen or
     * the list is empty.
     */
    @OnClick(R2.id.icon_confirm)
    void onClickConfirm() {

        //先判断是否选择终端门店地址
        if (MyTerminalSalerListDelegate.custCode.equals("")) {
            // An empty custCode means no terminal store has been picked yet.
            Toast.makeText(getActivity(), "请选择终端门店", Toast.LENGTH_SHORT).show();
            return;
        }
        //校验条码
        if (barCodesList.isEmpty()) {
            // Detaching the error adapter removes error rows left over from an earlier
            // verification.
            rv_errordetail.setAdapter(null);
            Toast.makeText(getActivity(), "请添加条码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each code is followed by a comma, so ["A1","B2"] becomes "A1,B2," in the barCodes field.
        String barCodest = "";
        for (int i = 0; i < barCodesList.size(); i++) {
            barCodest += barCodesList.get(i) + ",";
        }
        JSONObject obj = new JSONObject();
        barCodest = barCodest.substring(0, barCodest.length());
        //拼接条码数据,调用验证条码集合接口，获取错误信息
        obj.put("barCodes", barCodest);

        // The logged-in user's JSON supplies the username. Sale and exchange verify against the
        // user's own code, while a return verifies against the selected terminal's code.
        String str_Person = AccountManager.getUserInfoJson();
        JSONObject jso = JSONObject.parseObject(str_Person);
        String username = jso.getString("username");
        if (arg.equals("1")) {
            obj.put("orderType", 1);
            obj.put("custCode", username);
        } else if (arg.equals("2")) {
            obj.put("orderType", 2);
            obj.put("custCode", username);

        } else {
            obj.put("orderType", 3);
            obj.put("custCode", MyTerminalSalerListDelegate.custCode);

        }
        LatteLogger.e("cd", "obj.toJSONString()=" + obj.toJSONString());

        // The anonymous callbacks need a variable that is never reassigned, and barCodest is
        // reassigned in the loop.
        final String barCodesT = barCodest;
        restClient = HttpUtil.http("inventory/codeverify", obj.toJSONString() ,
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The "list" array holds one message string per failing code. An empty
                        // array means every code passed verification.
                        JSONArray jsonArray = JSON.parseObject(response).getJSONArray("list");
                        if (jsonArray.isEmpty()) {
                            ll_errordetail.setVisibility(View.GONE);
                            // The clean path still asks the user to confirm before the order is
                            // created. Cancel does nothing and leaves the codes in place.
                            new android.support.v7.app.AlertDialog.Builder(getContext()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The sale endpoint serves types "1" and "2". Any other type
                                    // switches to the return endpoint, with orderStatus 3.
                                    String url_sale="inventory/addSaleOrder";
                                    // deliveryCode, deliveryName and the contact fields are all
                                    // taken from the terminal chosen on the store list screen.
                                    JSONObject obj = new JSONObject();
                                    obj.put("barCodes",barCodesT);
                                    obj.put("custCode",MyTerminalSalerListDelegate.custCode);
                                    obj.put("deliveryCode",MyTerminalSalerListDelegate.custCode);
                                    obj.put("deliveryName",MyTerminalSalerListDelegate.custName);
                                    obj.put("linkman",MyTerminalSalerListDelegate.tv_contact_nameS);
                                    obj.put("cellPhone",MyTerminalSalerListDelegate.tv_contact_phoneS);
                                    obj.put("deliveryAddress",MyTerminalSalerListDelegate.tv_contact_addrS);
                                    if (arg.equals("1")) {
                                        obj.put("orderStatus", 1);
                                    } else if (arg.equals("2")) {
                                        obj.put("orderStatus", 2);
                                    } else {
                                        obj.put("orderStatus", 3);
                                        url_sale="inventory/addReturnGoodsOrder";
                                    }
                                    LatteLogger.e("cd", "obj.toJSONString()=" + obj.toJSONString());

                                    // If a submission is already pending, the tap only dismisses
                                    // the dialog.
                                    if (!isSale) {
                                    isSale=true;
                                    LatteLoader.showLoading(getContext());
                                    restClient = HttpUtil.http(url_sale, obj.toJSONString(), new ISuccess() {
                                        @Override
                                        public void onSuccess(String response) {
                                            isSale=false;
                                            LatteLoader.stopLoading();
                                            // An empty response clears the loader and the guard
                                            // but keeps the screen and the codes, so the user can
                                            // try again.
                                            if(response==null||response.equals("")){
                                                return;}
                                                // The response's "data" field is passed to the
                                                // success screen as the new document's code.
                                                String saleCode= JSON.parseObject(response).getString("data");

                                            //弹出后退下一层
                                            getSupportDelegate().pop();
                                            // Clears the shared list so the next confirmation
                                            // screen starts with no codes. The success screen is
                                            // picked by the same type rule as the request.
                                            barCodesList.clear();
                                            if (arg.equals("1")) {
                                                getSupportDelegate().start(SaleSuccessDelegate.create(saleCode));
                                            } else if (arg.equals("2")) {
                                                getSupportDelegate().start(SaleChangeSuccessDelegate.create(saleCode));

                                            } else {
                                                getSupportDelegate().start(SaleReturnSuccessDelegate.create(saleCode));

                                            }
                                        }
                                    }, new IError() {
                                        @Override
                                        public void onError(int code, String msg) {
                                            LatteLogger.e("cd", "code="+code+msg);
                                            // A failed submission keeps the codes and the screen
                                            // so the user can retry. Only the loader and the guard
                                            // are reset.
                                            LatteLoader.stopLoading();
                                            isSale=false;
                                        }
                                    });
                                    restClient.post();
                                }
                                    // Runs whether or not a request was started, so a tap during a
                                    // pending submission just closes the dialog.
                                    dialog.dismiss();

                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }

                            }).setTitle("").setCancelable(false).setMessage("提交成功后，这些电子二维码将归属于该终端门店，确定继续提交！").show();

                        } else {
                            // Errors show the detail panel and its toggle. Which dialog follows
                            // depends on the kind of error.
                            ll_errordetail.setVisibility(View.VISIBLE);
                            tv_error_detail.setVisibility(View.VISIBLE);
                            List<MultipleItemEntity> data = new ArrayList<>();
                            int i = 0;
                            boolean isAllExpire = true;//所有订单都是逾期
                            int size = jsonArray.size();
                            for (; i < size; i++) {
                                // Semicolons in a server message are widened into runs of spaces
                                // for display, so "code;overdue" shows as two spaced columns.
                                String text = jsonArray.getString(i);
                                data.add(MultipleItemEntity.builder()
                                        .setItemType(1)
                                        .setField(MultipleFields.TEXT, text.replaceAll(";", "         "))
                                        .build());


                                // One entry without "逾期" is enough to block submission. For
                                // example, three entries with only two of them overdue set the
                                // flag to false.
                                if (!text.contains("逾期")) {
                                    isAllExpire = false;
                                }


                            }
                         errorTextAdapter = new ErrorTextAdapter(data);
                            rv_errordetail.setAdapter(errorTextAdapter);
                         // When every error is only an overdue turnover, the user may still
                         // submit. The request body and the success handling are the same as on
                         // the clean path.
                         if(isAllExpire){

                                                 new android.support.v7.app.AlertDialog.Builder(getContext()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {

                                                         String url_sale="inventory/addSaleOrder";
                                                         JSONObject obj = new JSONObject();
                                                         obj.put("barCodes",barCodesT);
                                                         obj.put("custCode",MyTerminalSalerListDelegate.custCode);
                                                         obj.put("deliveryCode",MyTerminalSalerListDelegate.custCode);
                                                         obj.put("deliveryName",MyTerminalSalerListDelegate.custName);
                                                         obj.put("linkman",MyTerminalSalerListDelegate.tv_contact_nameS);
                                                         obj.put("cellPhone",MyTerminalSalerListDelegate.tv_contact_phoneS);
                                                         obj.put("deliveryAddress",MyTerminalSalerListDelegate.tv_contact_addrS);
                                                         if (arg.equals("1")) {
                                                             obj.put("orderStatus", 1);
                                                         } else if (arg.equals("2")) {
                                                             obj.put("orderStatus", 2);
                                                         } else {
                                                             obj.put("orderStatus", 3);
                                                             url_sale="inventory/addReturnGoodsOrder";
                                                         }
                                                         LatteLogger.e("cd", "obj.toJSONString()=" + obj.toJSONString());
                                                         // The same guard applies here: a tap while a
                                                         // submission is pending sends nothing.
                                                         if (!isSale) {
                                                             isSale=true;
                                                             LatteLoader.showLoading(getContext());


                                                             restClient = HttpUtil.http(url_sale, obj.toJSONString(), new ISuccess() {
                                                                 @Override
                                                                 public void onSuccess(String response) {
                                                                     isSale=false;
                                                                     LatteLoader.stopLoading();
                                                                     if(response==null||response.equals("")){

                                                                         return;

                                                                     }
                                                                     String saleCode= JSON.parseObject(response).getString("data");

                                                                     //弹出后退下一层
                                                                         getSupportDelegate().pop();
                                                                         // The codes are cleared only after a non-empty
                                                                         // success response, matching the clean path.
                                                                         barCodesList.clear();
                                                                     if (arg.equals("1")) {
                                                                         getSupportDelegate().start(SaleSuccessDelegate.create(saleCode));
                                                                     } else if (arg.equals("2")) {
                                                                         getSupportDelegate().start(SaleChangeSuccessDelegate.create(saleCode));

                                                                     } else {
                                                                         getSupportDelegate().start(SaleReturnSuccessDelegate.create(saleCode));

                                                                     }

                                                                 }
                                                             }, new IError() {
                                                                 @Override
                                                                 public void onError(int code, String msg) {
                                                                     // The guard is reset before the loader stops, so a
                                                                     // retry from a new dialog can post again.
                                                                     isSale=false;
                                                                     LatteLoader.stopLoading();
                                                                     LatteLogger.e("cd", "code="+code+msg);
                                                                 }
                                                             });
                                                             restClient.post();
                                                         }
                                                     }
                                                 }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {

                                                     }
                                                 }).setTitle("").setCancelable(false).setMessage("以下条码周转期逾期，请谨慎点击确定发货，提交成功后，这些电子二维码将归属于该终端门店！").show();

                             } else {
                             //不是逾期的，需要修改错误条码后重新提交
                             new android.support.v7.app.AlertDialog.Builder(getContext()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {

                                 }
                             }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {

                                 }
                             }).setTitle("").setCancelable(false).setMessage("提交失败，请参照错误详情修改电子二维码后重新提交！").show();
                         }

                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed verification is only logged. No loader was shown for it, so
                        // there is nothing to stop and the screen stays unchanged.
                        LatteLogger.e("cd", "code="+code+msg);
                    }
                });
        // The request is only sent here. The callbacks above run when the response arrives.
        restClient.post();


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Sets up both lists' layout managers and the toggles for the two bottom panels. The data
     * itself is loaded later, in onSupportVisible.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        //添加条码 列表
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        //展示错误信息列表
        final LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        rv_errordetail.setLayoutManager(manager2);
        // The error panel starts hidden and is shown only once a verification returns errors.
        ll_errordetail.setVisibility(View.GONE);


        tv_error_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_errordetail.setVisibility(View.GONE);
            }
        });

        tv_sum_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_sum.setVisibility(View.GONE);
            }
        });



        // The error panel and the per-prefix count panel share the same area. Opening one hides
        // the other, and tapping again closes it.
        tv_error_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_errordetail.getVisibility() == View.GONE) {
                    ll_errordetail.setVisibility(View.VISIBLE);
                    ll_sum.setVisibility(View.GONE);

                } else {
                    ll_errordetail.setVisibility(View.GONE);

                }


            }
        });

        // Opening the count panel closes the error panel, mirroring the error toggle above.
        tv_barcord_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_sum.getVisibility() == View.GONE) {
                    ll_sum.setVisibility(View.VISIBLE);
                    ll_errordetail.setVisibility(View.GONE);


                } else {
                    ll_sum.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Empties the shared static list when the view goes away, so codes from this screen do not
     * carry over into the next instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        barCodesList.clear();

    }

    /**
     * Runs on every return to this screen, for example after the scanner or the store list closes.
     * It re-reads the arguments, the selected store and the shared code list, and redraws from
     * them.
     */
    @Override
    public void onSupportVisible() {
        //单据类型：1、2、3
         Bundle arg = getArguments();
         // The local Bundle named arg shadows the field, so this.arg is needed to store the type
         // string.
         this.arg = arg.getString(ARG_TEXT);
         if (this.arg.equals("1")) {
            //保持默认标题
         } else if (this.arg.equals("2")) {


            tv_title_text.setText("渠道换货单");
         } else {
             tv_title_text.setText("终端退货单");
         }

        super.onSupportVisible();
        // Without a selected store, the receiver placeholder is shown instead of the store's
        // address block.
        if (MyTerminalSalerListDelegate.custCode.equals("")) {

            ll_zds_address.setVisibility(View.GONE);
            ll_nozds_address.setVisibility(View.VISIBLE);
        } else {
            ll_zds_address.setVisibility(View.VISIBLE);
            ll_nozds_address.setVisibility(View.GONE);
            mTvContactzd_name.setText(MyTerminalSalerListDelegate.custCode + "-" + MyTerminalSalerListDelegate.custName);
            mTContactName.setText(MyTerminalSalerListDelegate.tv_contact_nameS);
            mTvContactPhone.setText(MyTerminalSalerListDelegate.tv_contact_phoneS);
            mTvContactAddr.setText(MyTerminalSalerListDelegate.tv_contact_addrS);
        }
        //默认隐藏，有错误信息的时候再显示
        if (errorTextAdapter != null) {
            tv_error_detail.setVisibility(View.VISIBLE);
        }


        // One row per shared code, in list order. This keeps adapter positions equal to
        // barCodesList indexes, which onDel relies on.
        List<MultipleItemEntity> data = new ArrayList<>();
        int i = 0;
        int size = barCodesList.size();
        if (barCodesList.isEmpty()) {
            tv_add_barcode.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

            // The total counts every code, including ones too short to appear in the per-prefix
            // counts.
            tv_barcord_sum.setText("总共:" + 0 + " 台");
        } else {
            tv_barcord_sum.setText("总共:" + barCodesList.size() + "台");
            tv_add_barcode.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        for (; i < size; i++) {
            String item_code = barCodesList.get(i);
            data.add(MultipleItemEntity.builder()
                    .setItemType(1)
                    .setField(MultipleFields.TEXT, item_code + "")
                    .build());
        }

        //展示每批条码总数信息

        getSumRv();

        // On the first visit the adapter is created and attached. Later visits clear and refill it
        // with the freshly built rows instead.
        if (adapter == null) {
        adapter = new BarcordListAdapter(data);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MultipleItemEntity entity = (MultipleItemEntity) baseQuickAdapter.getData().get(position);


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        } else {
            // Reusing the attached adapter avoids creating a new one and a new touch listener on
            // every visit.
            adapter.getData().clear();
            adapter.addData(data);
            adapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        // Set again on every visit, so the latest listener replaces the earlier one. Both
        // callbacks change barCodesList and the adapter together to keep them in the same order.
        adapter.setEditOrDelListener(new BarcordListAdapter.EditOrDelListener() {
            @Override
            public void onEdit(int position) {

                // "Edit" adds the next code in sequence: the last three characters are read as a
                // number, increased by one and padded back to three digits. For example, X12007
                // gives X12008 and ABC0099 gives ABC0100, while AB999 gives AB1000, which is one
                // character longer.
                String data = (String) adapter.getData().get(position).getField(MultipleFields.TEXT);
                // At least one character must come before the three-digit counter.
                if(data.length()<4){
                    Toast.makeText(getActivity(), "该条码不合法，请删除", Toast.LENGTH_SHORT).show();
                return;
                }
                //末三位不是数字，无法增加条码
                if(!isNumeric(data.substring(data.length() - 3, data.length()))){
                    Toast.makeText(getActivity(), "该条码不合法,，请删除", Toast.LENGTH_SHORT).show();
                    return;

                }
                LatteLogger.d("cd", "((Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1) + \"\").length() =" +((Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1) + "").length());
                String resultString ="";
                // Padding rule: a one-digit result gets "00" in front and a two-digit result gets
                // "0". Results with three or more digits are appended as they are.
                if(((Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1) + "").length()==1){

                   resultString=data.substring(0, data.length() - 3)+ "00"+(Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1);

                }else if(((Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1) + "").length()==2){

                   resultString=data.substring(0, data.length() - 3)+ "0"+(Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1);

                }else {
                    resultString=data.substring(0, data.length() - 3)+ (Integer.parseInt(data.substring(data.length() - 3, data.length())) + 1);
                }

                //添加之前需要验证是否已经添加过
                Iterator<String> iterator=barCodesList.iterator();
                //遍历读取数据
                if(iterator!=null){
                    while (iterator.hasNext()) {
                        String result = iterator.next();
                        LatteLogger.e("cd", "result.SaleConfirmDelegate.barCodesList"+result);
                        if (result.equals(resultString)) {
                            Toast.makeText(getActivity(), "条码已存过，不能重复复制", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }
                }

                // The code is appended to both the shared list and the adapter, keeping their
                // positions aligned.
                barCodesList.add(resultString);

                MultipleItemEntity entity1 = MultipleItemEntity.builder()
                        .setItemType(1)
                        .setField(MultipleFields.TEXT, resultString)
                        .build();

                adapter.addData(entity1);
                adapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);

                // The empty/non-empty view switch and the total are recomputed the same way as in
                // onSupportVisible.
                if (barCodesList.isEmpty()) {
                    tv_add_barcode.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                    tv_barcord_sum.setText("总共:" + 0 + " 台");
                } else {
                    tv_barcord_sum.setText("总共:" + barCodesList.size() + "台");
                    tv_add_barcode.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

                getSumRv();
            }

            @Override
            public void onDel(int position) {

                // The row is removed by position from both the shared list and the adapter. This
                // relies on both holding the codes in the same order.
                barCodesList.remove(position);
                adapter.remove(position);
                // Rebinds the rows after the removed one so their positions match the shortened
                // list for later edit or delete taps.
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());

                if (barCodesList.isEmpty()) {
                    tv_add_barcode.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                    tv_barcord_sum.setText("总共:" + 0 + " 台");
                } else {
                    tv_add_barcode.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tv_barcord_sum.setText("总共:" + barCodesList.size() + "台");
                }
                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
                // The per-prefix counts are rebuilt after each change. With no codes left,
                // getSumRv returns before building anything.
                getSumRv();

            }
        });
    }

    /***
     * 获取每批次条码总数信息
     */
    private void getSumRv(){
        // Groups the shared codes by their first three characters and shows a count for each
        // group. For example, ABC001, ABC002 and XYZ010 give "ABC 2台" and "XYZ 1台".
        if(barCodesList.isEmpty()){
            return;

        }
        List<String> sum_code=new ArrayList<>();
        for (int i = 0; i < barCodesList.size(); i++) {

            String c_code = barCodesList.get(i);
            // Codes of three characters or fewer have no prefix group and are left out of these
            // counts.
            if(c_code.length()>3){
                sum_code.add(c_code.substring(0,3));
            }

        }
        List<MultipleItemEntity> data = new ArrayList<>();
        /**
         * 统计每个条码前缀在list中出现的次数
         */
        if(!sum_code.isEmpty()){
        // The HashSet yields each prefix once, and Collections.frequency counts its occurrences in
        // the full list. Row order follows the set's iteration order, not the scan order.
        Set<String> set = new HashSet<String>(sum_code);
        for (Object key : set) {
            data.add(MultipleItemEntity.builder()
                    .setItemType(1)
                    .setField(MultipleFields.TEXT, key + "    " + Collections.frequency(sum_code, key) + "台")
                    .build());
        }
        }
        // Each call attaches a new layout manager and a new adapter, replacing what the list
        // showed before.
        final LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        rv_total_sum.setLayoutManager(manager2);
        BarcordSumAdapter sumAdapter = new BarcordSumAdapter(data);
        rv_total_sum.setAdapter(sumAdapter);
    }

    /**
     * True only when the entire string is ASCII digits, because matches() must cover the whole
     * input. For example, "007" is true and "07a" is false.
     */
    public  boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if( !matcher.matches()){
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 具体错误信息列表
     */
    class ErrorTextAdapter extends MultipleRecyclerAdapter {
        List<MultipleItemEntity> data;

        ErrorTextAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_text);
            this.data = data;
        }

        @Override
        protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
            final int type = holder.getItemViewType();
            switch (type) {
                case 1:
                String text = entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.text_single, text);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 总数信息列表
     */
    class BarcordSumAdapter extends MultipleRecyclerAdapter {
        /**
         * Shows one "prefix count台" line per row from getSumRv. Only view type 1 is registered,
         * with the item_barcord_sum_list layout.
         */
        List<MultipleItemEntity> data;

        public BarcordSumAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(1, R.layout.item_barcord_sum_list);

            this.data = data;
        }

        @Override
        protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
            final int type = holder.getItemViewType();
            switch (type) {
                case 1:
                   final String text = entity.getField(MultipleFields.TEXT);
                    AppCompatTextView tv_barcord_type= holder.getView(R.id.tv_barcord_type);
                    tv_barcord_type.setText(text);

                    break;
                default:
                    break;
            }
        }

    }

}
