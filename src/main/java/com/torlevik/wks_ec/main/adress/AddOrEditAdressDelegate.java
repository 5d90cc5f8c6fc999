/*
 * Collects a delivery contact, phone, detailed address, postscript and a province, city and county
 * choice, then posts them to the server as a new address. Each region is picked from a dialog
 * filled by a region-list request. The province picker starts the chain, a chosen province's id
 * feeds the city request, and a chosen city's id feeds the county request. The picked ids live in
 * provinceId, cityId and distId. The region TextViews also record what has been chosen, since both
 * the pickers and checkAddress test their text. A successful save pops the screen.
 */
package com.torlevik.wks_ec.main.adress;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class AddOrEditAdressDelegate extends LatteDelegate {

    @BindView(R.id.edt_customer_name)
    EditText edt_customer_name;
    @BindView(R.id.edt_customer_phone)
    EditText edt_customer_phone;

    @BindView(R.id.edt_addressDetail)
    EditText edt_addressDetail;
    @BindView(R.id.edt_postscript)
    EditText edt_postscript;
    @BindView(R.id.tv_Province)
    TextView tv_Province;
    @BindView(R.id.tv_Ctiy)
    TextView tv_Ctiy;
    @BindView(R.id.tv_County)
    TextView tv_County;

    /**
     * Region ids picked in the dialogs. They stay empty until the matching item is tapped, and are
     * read when the next level is requested and when the address is saved.
     */
    String provinceId = "";
    String cityId = "";
    String distId = "";
    String contactName = "";
    String contactPhone = "";
    String postscript = "";
    String addressDetail = "";



    /**
     * Leaves without saving, and the typed input goes away with the screen.
     */
    @OnClick(R.id.img_btn_back)
    void onClickBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_adress_edit;
    }

    /**
     * Nothing to look up here: the paired binding class assigns the annotated view fields and
     * click handlers.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs only after checkAddress passes. The region ids come from the picker fields, while name,
     * phone, postscript and detail are read straight from the edit texts at tap time, so edits
     * made just before confirming are included.
     */
    @OnClick(R.id.btn_confirm)
    void onClickedConfirm() {
        //保存地址
        if (checkAddress()) {
            final JSONObject JsonObj = new JSONObject();
            // Every save from this screen sends isDefault 0 and empty addressId and custId; the
            // class takes no arguments that could change them.
            JsonObj.put("isDefault", 0);
            JsonObj.put("addressId", "");
            JsonObj.put("custId", "");
            JsonObj.put("provinceId", "" + provinceId);
            JsonObj.put("cityId", "" + cityId);
            JsonObj.put("distId", "" + distId);
            JsonObj.put("contactName", edt_customer_name.getText().toString());
            JsonObj.put("contactPhone", "" + edt_customer_phone.getText().toString());
            JsonObj.put("postscript",edt_postscript.getText().toString());
            JsonObj.put("addressDetail",edt_addressDetail.getText().toString());

            // The client is kept in the inherited restClient field and then posted; the success
            // callback shows a toast and pops back to the previous screen.
            restClient = HttpUtil.http("custAddress/add", JsonObj.toJSONString(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Toast.makeText(_mActivity," 保存地址成功",Toast.LENGTH_SHORT).show();
                    getSupportDelegate().pop();

                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {

                    // A failed save is only logged; the form stays open with its input, so the
                    // user can tap confirm again.
                    LatteLogger.e("cd", "code=" + code + msg);
                }
            });
            restClient.post();

        }

    }

    /**
     * Validates in a fixed order, stops at the first failure and shows one toast for it. Region
     * checks run county, then city, then province, so with nothing picked the county message
     * appears first. The phone must be exactly 11 characters long: for example "1380013800" has 10
     * characters and fails here. The check counts characters only.
     */
    boolean checkAddress()
    {
        if(edt_customer_name.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请输入收货用户名称",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(edt_customer_phone.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请输入手机号码",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(edt_customer_phone.getText().toString().length() != 11) {
            Toast.makeText(_mActivity," 请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(edt_addressDetail.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请输入详细地址！",Toast.LENGTH_SHORT).show();
            return false;
        }

        // The postscript field is required as well; its toast asks for a postal code.
        if(edt_postscript.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请输入邮政编码",Toast.LENGTH_SHORT).show();
            return false;
        }

         if(tv_County.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请选择区/县！",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(tv_Ctiy.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请选择市区",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(tv_Province.getText().toString().isEmpty()) {
            Toast.makeText(_mActivity," 请选择省份",Toast.LENGTH_SHORT).show();
            return false;
        }

        return  true;
    }


    /**
     * Starts the region chain. The province request passes an empty pid, while the city and county
     * requests pass the id of the parent region.
     */
    @OnClick(R.id.tv_Province)
    void onClickedProvince() {
        //选择省份函数
        getProvince("");
    }

    @OnClick(R.id.tv_Ctiy)
    void onClickedCtiy() {
        //选择市区函数
        if(!tv_Province.getText().toString().isEmpty()) {
            getCity(provinceId);
        }
    }

    @OnClick(R.id.tv_County)
    void onClickedCounty() {
        //选择区县函数
        if(!tv_Ctiy.getText().toString().isEmpty()) {
            getCounty(cityId);
        }
    }


    /**
     * Fetches a region list and shows it as a tappable list in a modal dialog. The reply must
     * carry a top-level list array whose elements each have regionName and regionId.
     */
    private void getProvince(String pid)
    {
         final JSONObject JsonObj = new JSONObject();
        JsonObj.put("pid", pid);

        restClient = HttpUtil.http("custAddress/getRegionList", JsonObj.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {


                // Each fetch builds its own list and dialog and nothing is reused, so reopening a
                // picker always reloads from the server.
                final JSONArray array = JSON.parseObject(response).getJSONArray("list");
                final LinearLayout dialogLayout = new LinearLayout(getContext());
                final LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(  LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogLayout.setLayoutParams(paramsLayout);


                final RecyclerView rv = new RecyclerView(getContext());
                rv.setLayoutManager(new LinearLayoutManager(getContext()));

                final List<MultipleItemEntity> data = new ArrayList<>();

                final int size = array.size();
                for (int i = 0; i < size; i++) {

                    final JSONObject jsonObject = array.getJSONObject(i);
                    final String regionName = jsonObject.getString("regionName");
                    final String regionId = jsonObject.getString("regionId");


                    // Each region becomes a type-5 entity holding its name as TEXT and its id as
                    // ID; the click handler later reads ID back from this entity.
                    final MultipleItemEntity item = MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, 5)
                            .setField(MultipleFields.TEXT, regionName)
                             .setField(MultipleFields.ID, regionId)
                            .build();
                    data.add(item);
                }
                // ProvinceAdapter renders the rows for all three region levels.
                rv.setAdapter(new ProvinceAdapter(data));
                dialogLayout.addView(rv);
                final AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle("选择省份")
                        .setView(dialogLayout)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create();
                // Tapping outside does not close the dialog; it closes through the cancel button,
                // the back key or an item tap.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // The listener reads the shown name from the row's tv_item_name view and the id
                // from the adapter entity at the tapped position, then closes the dialog.
                rv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final TextView tv = (TextView) view.findViewById(R.id.tv_item_name);

                        tv_Province.setText(tv.getText().toString());
                        final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                        final String _id= entity.getField(MultipleFields.ID);
                        // Picking a province clears the city and county text, so both lower
                        // pickers and checkAddress require fresh choices under the new province;
                        // cityId and distId change only on those later picks.
                        provinceId = _id;
                        tv_Ctiy.setText("");
                        tv_County.setText("");

                        dialog.cancel();


                    }
                });

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

                // Region fetch failures are only logged, so no dialog appears and the field stays
                // as it was.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();

     }

    /**
     * Same flow as getProvince, with the province id as pid and a city title; a pick sets tv_Ctiy
     * and cityId.
     */
    private  void getCity(String pid)
    {
        //选择城市函数
        final JSONObject JsonObj = new JSONObject();
        JsonObj.put("pid", pid);

        restClient = HttpUtil.http("custAddress/getRegionList", JsonObj.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {


                final JSONArray array = JSON.parseObject(response).getJSONArray("list");
                final LinearLayout dialogLayout = new LinearLayout(getContext());
                final LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(  LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogLayout.setLayoutParams(paramsLayout);


                final RecyclerView rv = new RecyclerView(getContext());
                rv.setLayoutManager(new LinearLayoutManager(getContext()));

                final List<MultipleItemEntity> data = new ArrayList<>();

                final int size = array.size();
                for (int i = 0; i < size; i++) {

                    final JSONObject jsonObject = array.getJSONObject(i);
                    final String regionName = jsonObject.getString("regionName");
                    final String regionId = jsonObject.getString("regionId");


                    final MultipleItemEntity item = MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, 5)
                            .setField(MultipleFields.TEXT, regionName)
                            .setField(MultipleFields.ID, regionId)
                            .build();
                    data.add(item);
                }
                rv.setAdapter(new ProvinceAdapter(data));
                dialogLayout.addView(rv);
                final AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle("选择城市")
                        .setView(dialogLayout)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                rv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final TextView tv = (TextView) view.findViewById(R.id.tv_item_name);

                        // A new city clears county text so the later checks force picking it
                        // again.
                        tv_Ctiy.setText(tv.getText().toString());
                        tv_County.setText("");

                        final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                        final String _id= entity.getField(MultipleFields.ID);
                        cityId = _id;

                        dialog.cancel();

                    }
                });

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

                // As with provinces, a failed city fetch is only logged.
                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();
    }

    /**
     * Last level: pid is the chosen city's id, and a pick fills tv_County and distId without
     * clearing anything, since nothing sits below a county.
     */
    private void getCounty(String pid)
    {
        //选择县（区）函数
        final JSONObject JsonObj = new JSONObject();
        JsonObj.put("pid", pid);

        restClient = HttpUtil.http("custAddress/getRegionList", JsonObj.toJSONString(), new ISuccess() {
            @Override
            public void onSuccess(String response) {


                final JSONArray array = JSON.parseObject(response).getJSONArray("list");
                final LinearLayout dialogLayout = new LinearLayout(getContext());
                final LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(  LinearLayout.LayoutParams.FILL_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogLayout.setLayoutParams(paramsLayout);


                final RecyclerView rv = new RecyclerView(getContext());
                rv.setLayoutManager(new LinearLayoutManager(getContext()));

                final List<MultipleItemEntity> data = new ArrayList<>();

                final int size = array.size();
                for (int i = 0; i < size; i++) {

                    final JSONObject jsonObject = array.getJSONObject(i);
                    final String regionName = jsonObject.getString("regionName");
                    final String regionId = jsonObject.getString("regionId");


                    final MultipleItemEntity item = MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, 5)
                            .setField(MultipleFields.TEXT, regionName)
                            .setField(MultipleFields.ID, regionId)
                            .build();
                    data.add(item);
                }
                rv.setAdapter(new ProvinceAdapter(data));
                dialogLayout.addView(rv);
                final AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle("选择区")
                        .setView(dialogLayout)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                rv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final TextView tv = (TextView) view.findViewById(R.id.tv_item_name);

                        tv_County.setText(tv.getText().toString());
                        final MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                        final String _id= entity.getField(MultipleFields.ID);
                        distId = _id;
                        dialog.cancel();

                    }
                });

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

                LatteLogger.e("cd", "code=" + code + msg);
            }
        });
        restClient.post();
    }

    /**
     * Logs the back press and returns the parent's answer unchanged, so back handling stays the
     * same as in the base delegate.
     */
    @Override
    public boolean onBackPressedSupport() {
        LatteLogger.d("cd","onBackPressedSupport="+"");
        return super.onBackPressedSupport();
    }

}
