/*
 * Shows a customer's saved addresses as rows with name, phone, address and a default-address
 * checkbox. Only item type 5 is registered and drawn; other types pass through untouched after the
 * base conversion. Checking a non-default row posts a set-default request. On success it sends
 * message 1 to AdressAdminDelegate.mHandler, and on failure it unchecks the box and shows a toast.
 */
package com.torlevik.wks_ec.main.adress;

import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.http.HttpUtil;

import java.util.List;

public final class AdressAdapter extends MultipleRecyclerAdapter {

    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions().fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    /**
     * Rows must be built with item type 5 to get the address layout.
     */
    protected AdressAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(5, R.layout.item_adress);
    }

    @Override
    protected void convert(MultipleViewHolder holder, final MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 5:
                //地址item
                final String contactName = entity.getField(MultipleFields.TITLE);
                final String contactPhone = entity.getField(MultipleFields.TAG);
                final String contactAddress = entity.getField(MultipleFields.TEXT);
                holder.setText(R.id.tv_contact_name, contactName);
                holder.setText(R.id.tv_contact_phone, contactPhone);
                holder.setText(R.id.tv_contact_addr, contactAddress);
                final boolean isDefault = entity.getField(MultipleFields.POSITION);
                final String  addressId  = entity.getField(MultipleFields.ID);
                final String custId =entity.getField(MultipleFields.PRODUCTID);
                
                final CheckBox checkBox = holder.getView(R.id.ck_btn);
                // The listener is cleared before setChecked, so a recycled holder's previous
                // listener does not fire and post a request while the row is only being rebound.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(isDefault);
                // The current default row cannot be clicked, so in this adapter the default can
                // only move by checking another row.
                if (!isDefault)
                {
                    checkBox.setClickable(true);
                    // Only a change to checked fires the request; unchecking sends nothing.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (!isChecked) {
                                return;
                            }

                            final JSONObject JsonObj = new JSONObject();
                            JsonObj.put("addressId", addressId);
                            JsonObj.put("custId", custId);

                            // The address and customer ids are captured for each row, so each
                            // listener posts for the row it was bound with.
                            HttpUtil.http("custAddress/setDefault", JsonObj.toJSONString(), new ISuccess() {
                                @Override
                                public void onSuccess(String response) {

                                    final Message message=new Message();
                                    message.what=1;
                                    AdressAdminDelegate.mHandler.sendMessage(message);
                                }
                            }, new IError() {
                                @Override
                                public void onError(int code, String msg) {
                                    LatteLogger.e("cd", "code=" + code + msg);
                                    // Unchecking the box calls this row's listener with isChecked
                                    // false, which returns early, so the rollback sends no second
                                    // request.
                                    checkBox.setChecked(false);
                                    Toast.makeText(checkBox.getContext(),"设置默认地址失败",Toast.LENGTH_SHORT).show();

                                }
                            }).post();



                        }
                    });
                }
                else
                {
                    checkBox.setClickable(false);
                }
                break;

            default:
                break;
        }
    }


}
