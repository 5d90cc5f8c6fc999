/*
 * Binds a single row type (1) showing a store's avatar, customer name, real name and phone, plus a
 * check icon whose look and behaviour depend on isEditState, the row's POSITION flag and how its
 * userId compares with SelectMyTerminalListDelegate.arg. In edit mode the static selArr gathers
 * the custId of each selected row as it is bound, and after every bind the current selArr size is
 * sent to refreshHandlerSum. Tapping a toggleable check icon replaces that row with a copy whose
 * flag is flipped, clears selArr and rebinds the list so selArr is rebuilt from the flags.
 */
package com.torlevik.wks_ec.main.personal.distributionShop;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.app.Latte;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

public final class TeminalerListAdapter extends MultipleRecyclerAdapter {
    /**
     * Shared image settings for all rows: default_head as both placeholder and error image, source
     * and transformed images cached on disk, and no fade animation.
     */
    private static final RequestOptions RECYCLER_OPTIONS = new RequestOptions()
            .fitCenter()
            .placeholder(R.mipmap.default_head)
            .error(R.mipmap.default_head)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * Static and never reset in the constructor, so its contents outlive this adapter. Binding a
     * selected row adds its id when it is not already present.
     */
    public static JSONArray selArr = new JSONArray();
    private boolean mIsSelectedAll = false;
    List<MultipleItemEntity> data;
    private boolean isEditState = false;
    EditOrDelListener editOrDelListener;

    public boolean isEditState() {
        return isEditState;
    }

    public void setEditState(boolean editState) {
        isEditState = editState;
    }

    /**
     * Receives the selection count as text, e.g. "3"; convert reports it after every bind and
     * after a toggle when selArr is not empty.
     */
    interface RefreshHandlerSum {
        void getSum(String sum);
    }

    RefreshHandlerSum refreshHandlerSum;

    public void setRefreshHandlerSum(RefreshHandlerSum refreshHandlerSum) {
        this.refreshHandlerSum = refreshHandlerSum;
    }

    public void setEditOrDelListener(EditOrDelListener editOrDelListener) {
        this.editOrDelListener = editOrDelListener;
    }

    /**
     * Registers view type 1 with the item_teaminllist layout; convert's case 1 binds rows of that
     * type.
     */
    public TeminalerListAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_teaminllist);

        this.data = data;
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int type = holder.getItemViewType();
        //根据Item的type进行数据绑定

        switch (type) {
            case 1:
                final String custPhone = (String) entity.getField(MultipleFields.TEXT);
                final String realName = (String) entity.getField(MultipleFields.NAME);
                final String custName = (String) entity.getField(MultipleFields.PAYSTATUSNAME);
                final String userCnName = (String) entity.getField(MultipleFields.TITLE);
                // userId picks which unselected branch applies below; custId is the value
                // collected into selArr and later posted as custIds.
                final String userId = (String) entity.getField(MultipleFields.ID);
                final String custId = (String) entity.getField(MultipleFields.TAG);
                // POSITION carries the row's selection flag as a Boolean; rows built by the
                // delegate's refresh start with true.
                Boolean isSel = (Boolean) entity.getField(MultipleFields.POSITION);


                final AppCompatTextView tv_installer_name = holder.getView(R.id.tv_installer_name);
                final AppCompatTextView tv_installer_phone = holder.getView(R.id.tv_installer_phone);
                final AppCompatTextView tv_usercnname = holder.getView(R.id.tv_usercnname);
                final IconTextView icon_item_sel = holder.getView(R.id.icon_item_sel);
                final IconTextView icon_item_no = holder.getView(R.id.icon_item_no);
                final String img = (String) entity.getField(MultipleFields.IMAGE_URL);
                LatteLogger.e("cd", "img.toJSONString()=" + img);
                // A random query value is appended, e.g. host + a/b.png?s=0.42, so each bind asks
                // Glide for a different URL and a copy cached under an earlier URL is not reused.
                Glide.with(holder.getView(R.id.img_user_avatar).getContext())
                        .load(ApiConfig.ApiHostImg + img + "?s="+Math.random())
                        .apply(RECYCLER_OPTIONS)
                        .into((ImageView) holder.getView(R.id.img_user_avatar));

                tv_usercnname.setText(custName);
                tv_installer_name.setText(realName);
                tv_installer_phone.setText(custPhone);
                // Outside edit mode only the plain icon shows, no click handler is set and selArr
                // is not touched.
                if (!isEditState()) {

                    icon_item_sel.setVisibility(View.GONE);
                    icon_item_no.setVisibility(View.VISIBLE);


                } else {

                    // In edit mode both icons start visible; each branch below then hides one of
                    // them.
                    icon_item_sel.setVisibility(View.VISIBLE);
                    icon_item_no.setVisibility(View.VISIBLE);

                    // Selected rows show the check icon in the app's main color and add their
                    // custId to selArr.
                    if (isSel) {
                        icon_item_no.setVisibility(View.GONE);
                        icon_item_sel.setVisibility(View.VISIBLE);
                        // Binding adds the id, so selArr only fills as rows are drawn. An id is
                        // added only once.
                        if (!selArr.contains(custId)) {
                            selArr.add(custId);
                        }
                        icon_item_sel.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.app_main));
                        icon_item_sel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // b is the flag captured at bind time; the copy stores its
                                // inverse, so one tap flips the row between selected and not.
                                final boolean b = isSel;
                                final List<MultipleItemEntity> data = getData();
                                final List<MultipleItemEntity> refreshData = new ArrayList<MultipleItemEntity>();

                                for (int i = 0; i < data.size(); i++) {
                                    final MultipleItemEntity entity = data.get(i);
                                    // holder.getPosition() is read at tap time, so the row the
                                    // holder shows then is the one replaced; every other entity is
                                    // carried over as it is.
                                    if (holder.getPosition() == i) {
                                        refreshData.add(MultipleItemEntity.builder()
                                                .setItemType(1)
                                                .setField(MultipleFields.ID, "" + userId)
                                                .setField(MultipleFields.TEXT, "" + custPhone)
                                                .setField(MultipleFields.NAME, "" + realName)
                                                .setField(MultipleFields.PAYSTATUSNAME, "" + custName)
                                                .setField(MultipleFields.TITLE, "" + userCnName)
                                                .setField(MultipleFields.TAG, "" + custId)
                                                .setField(MultipleFields.IMAGE_URL, img)
                                                .setField(MultipleFields.POSITION, holder.getPosition())
                                                .setField(MultipleFields.POSITION, !b).build());
                                    } else {
                                        refreshData.add(entity);
                                    }
                                }
                                // selArr is emptied before the list is replaced so that rebinding
                                // after notifyDataSetChanged adds back only the custIds of rows
                                // still flagged, and the end of convert then reports the new
                                // count.
                                selArr.clear();
                                TeminalerListAdapter.this.getData().clear();
                                TeminalerListAdapter.this.addData(refreshData);
                                TeminalerListAdapter.this.notifyDataSetChanged();

                                if (refreshHandlerSum != null && !selArr.isEmpty()) {
                                    refreshHandlerSum.getSum("" + selArr.size());
                                }


                            }
                        });
                    } else {
                        // An unselected row with an empty userId shows a gray check icon that
                        // selects it through the same toggle steps when tapped.
                        if (userId.equals("")) {
                            icon_item_no.setVisibility(View.GONE);
                            icon_item_sel.setVisibility(View.VISIBLE);
                            icon_item_sel.setTextColor(Color.GRAY);
                            icon_item_sel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final boolean b = isSel;
                                    final List<MultipleItemEntity> data = getData();
                                    final List<MultipleItemEntity> refreshData = new ArrayList<MultipleItemEntity>();

                                    for (int i = 0; i < data.size(); i++) {
                                        final MultipleItemEntity entity = data.get(i);
                                        if (holder.getPosition() == i) {
                                            refreshData.add(MultipleItemEntity.builder()
                                                    .setItemType(1)
                                                    .setField(MultipleFields.ID, "" + userId)
                                                    .setField(MultipleFields.TEXT, "" + custPhone)
                                                    .setField(MultipleFields.NAME, "" + realName)
                                                    .setField(MultipleFields.PAYSTATUSNAME, "" + custName)
                                                    .setField(MultipleFields.TITLE, "" + userCnName)
                                                    .setField(MultipleFields.TAG, "" + custId)
                                                    .setField(MultipleFields.IMAGE_URL, img)
                                                    .setField(MultipleFields.POSITION, holder.getPosition())
                                                    .setField(MultipleFields.POSITION, !b).build());
                                        } else {
                                            refreshData.add(entity);
                                        }
                                    }
                                    selArr.clear();
                                    TeminalerListAdapter.this.getData().clear();
                                    TeminalerListAdapter.this.addData(refreshData);
                                    TeminalerListAdapter.this.notifyDataSetChanged();

                                    if (refreshHandlerSum != null && !selArr.isEmpty()) {
                                        refreshHandlerSum.getSum("" + selArr.size());
                                    }

                                }
                            });
                        } else {
                            // An unselected row whose userId equals the delegate's arg is likewise
                            // shown gray and can be selected.
                            if (userId.equals(SelectMyTerminalListDelegate.arg)) {
                                icon_item_no.setVisibility(View.GONE);
                                icon_item_sel.setVisibility(View.VISIBLE);
                                icon_item_sel.setTextColor(Color.GRAY);
                                icon_item_sel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        final boolean b = isSel;
                                        final List<MultipleItemEntity> data = getData();
                                        final List<MultipleItemEntity> refreshData = new ArrayList<MultipleItemEntity>();

                                        for (int i = 0; i < data.size(); i++) {
                                            final MultipleItemEntity entity = data.get(i);
                                            if (holder.getPosition() == i) {
                                                refreshData.add(MultipleItemEntity.builder()
                                                        .setItemType(1)
                                                        .setField(MultipleFields.ID, "" + userId)
                                                        .setField(MultipleFields.TEXT, "" + custPhone)
                                                        .setField(MultipleFields.NAME, "" + realName)
                                                        .setField(MultipleFields.PAYSTATUSNAME, "" + custName)
                                                        .setField(MultipleFields.TITLE, "" + userCnName)
                                                        .setField(MultipleFields.TAG, "" + custId)
                                                        .setField(MultipleFields.IMAGE_URL, img)
                                                        .setField(MultipleFields.POSITION, holder.getPosition())
                                                        .setField(MultipleFields.POSITION, !b).build());
                                            } else {
                                                refreshData.add(entity);
                                            }
                                        }
                                        selArr.clear();
                                        TeminalerListAdapter.this.getData().clear();
                                        TeminalerListAdapter.this.addData(refreshData);
                                        TeminalerListAdapter.this.notifyDataSetChanged();

                                        if (refreshHandlerSum != null && !selArr.isEmpty()) {
                                            refreshHandlerSum.getSum("" + selArr.size());
                                        }

                                    }
                                });
                            } else {
                                // Any other unselected row cannot be toggled: only the plain icon
                                // shows, with a fixed label followed by the row's userCnName.
                                icon_item_no.setVisibility(View.VISIBLE);
                                icon_item_sel.setVisibility(View.GONE);
                                icon_item_no.setText("已分配给经理" + userCnName);
                            }
                        }

                    }
                }
                // After every type-1 bind the current count is pushed, or "0" when selArr is
                // empty; e.g. once two selected rows with different custIds have bound it reports
                // "2".
                if (refreshHandlerSum != null) {

                    if (!selArr.isEmpty()) {
                        refreshHandlerSum.getSum("" + selArr.size());
                    } else {
                        refreshHandlerSum.getSum("0");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Row-position callbacks for edit and delete, supplied through setEditOrDelListener.
     */
    public interface EditOrDelListener {
        void onEdit(int pos);

        void onDel(int pos);
    }
}
