/*
 * Binds installer member rows of view type 1 from MultipleItemEntity fields onto
 * item_installerlist. Each row shows a name, a phone, a second name line, an avatar loaded by
 * Glide, and a role label chosen from the POSITION field. Edit and delete taps go back to the
 * owning screen through EditOrDelListener, with the row's current position. A link shown for only
 * one role starts SelectMyTerminalListDelegate through mLatteDelegate. Both the listener and
 * mLatteDelegate must be set before rows are tapped, because the click handlers use them without
 * null checks.
 */
package com.torlevik.wks_ec.main.personal.settings;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.personal.distributionShop.SelectMyTerminalListDelegate;

import java.util.List;

public final class InstallerListAdapter extends MultipleRecyclerAdapter {
    /**
     * Shared by every row: default_head shows while an image loads and when loading fails, all
     * versions are disk-cached, and images appear without a fade.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    EditOrDelListener editOrDelListener;

    private LatteDelegate mLatteDelegate;

    public void setmLatteDelegate(LatteDelegate mLatteDelegate) {
        this.mLatteDelegate = mLatteDelegate;
    }

    /**
     * Holds the same list object that was handed to the constructor and the superclass.
     */
    List<MultipleItemEntity> data;

    public InstallerListAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Registers type 1 as the only row type, so entities must be built with item type 1 to get
        // this layout.
        addItemType(1, R.layout.item_installerlist);
        this.data = data;
    }

    public interface EditOrDelListener {
        public void onEdit(int i);

        public void onDel(int i);
    }

    public void setEditOrDelListener(EditOrDelListener editOrDelListener) {
        this.editOrDelListener = editOrDelListener;
    }

    @Override
    protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
        // Rows of any other view type fall through the switch and are left unbound.
        switch (holder.getItemViewType()) {
            case 1:
                final String phone = entity.getField(MultipleFields.TEXT);
                final String name = entity.getField(MultipleFields.NAME);
                // PAYSTATUSNAME is filled from the server's userCnName by MyInstallerListDelegate
                // and is shown in tv_usercnname.
                final String userCnName = entity.getField(MultipleFields.PAYSTATUSNAME);
                final String imageUrl = entity.getField(MultipleFields.IMAGE_URL);

                AppCompatTextView tvInstallerName = holder.getView(R.id.tv_installer_name);
                AppCompatTextView tvInstallerPhone = holder.getView(R.id.tv_installer_phone);
                AppCompatTextView tvUsercnname = holder.getView(R.id.tv_usercnname);
                AppCompatTextView tvEdit = holder.getView(R.id.tv_edit);
                AppCompatTextView tvDel = holder.getView(R.id.tv_del);

                tvInstallerName.setText(name);
                tvUsercnname.setText(userCnName);
                tvInstallerPhone.setText(phone);

                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read at tap time, not captured at bind time, so the
                        // index matches the row's current place even after items move. It is -1
                        // (NO_POSITION) while an update is still waiting for layout.
                        editOrDelListener.onDel(holder.getAdapterPosition());
                    }
                });
                tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        editOrDelListener.onEdit(holder.getAdapterPosition());
                    }
                });
                // The random "?s=" query makes each bind a new URL, for example "a.jpg?s=0.37" and
                // then "a.jpg?s=0.81". Glide's cache key then differs, so the avatar is fetched
                // again each time the row binds. A missing IMAGE_URL becomes the text "null"
                // inside the URL.
                Glide.with(holder.getView(R.id.img_user_avatar).getContext())
                        .load(ApiConfig.ApiHostImg + imageUrl + "?s=" + Math.random())
                        .apply(RECYCLER_OPTIONS)
                        .into((ImageView) holder.getView(R.id.img_user_avatar));
                String position = entity.getField(MultipleFields.POSITION);
                AppCompatTextView tvUserType = holder.getView(R.id.tv_user_type);
                AppCompatTextView tvToZd = holder.getView(R.id.tv_tozd);
                // A missing POSITION field hides both the role label and the customer-list link.
                if (position == null) {
                    tvUserType.setVisibility(View.GONE);
                    tvToZd.setVisibility(View.GONE);
                } else {
                    tvUserType.setVisibility(View.VISIBLE);
                    // Codes "4" to "7" each map to a fixed role label, and only "5" also shows the
                    // customer-list link. Any other code leaves the label empty and the link
                    // hidden.
                    if (position.equals("4")) {
                        tvUserType.setText("项目总监");
                        tvToZd.setVisibility(View.GONE);
                    } else if (position.equals("5")) {
                        tvUserType.setText("业务经理");
                        tvToZd.setVisibility(View.VISIBLE);
                    } else if (position.equals("6")) {
                        tvUserType.setText("商务专员");
                        tvToZd.setVisibility(View.GONE);
                    } else if (position.equals("7")){
                        tvToZd.setVisibility(View.GONE);
                        tvUserType.setText("客服专员");
                    } else {
                        tvUserType.setText("");
                        tvToZd.setVisibility(View.GONE);
                    }
                }

                tvToZd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ID is read when the link is tapped; ""+id turns a missing ID into
                        // the text "null" before it reaches SelectMyTerminalListDelegate.create.
                        String id = entity.getField(MultipleFields.ID);
                        /**
                         * 跳转客户列表
                         */
                        mLatteDelegate.getSupportDelegate().start(SelectMyTerminalListDelegate.create(""+id));

                    }
                });
                break;
        }

    }
}
