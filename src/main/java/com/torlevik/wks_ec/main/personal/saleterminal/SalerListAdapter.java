/*
 * Recycler adapter that fills one row per seller entry from a MultipleItemEntity list. Rows of
 * view type 1 use item_salerlist. convert copies five text fields from the entity into the row's
 * text views and loads the avatar with Glide from the image host plus the entity's path. A
 * listener with edit and delete callbacks can be set from outside.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;

import java.util.List;

public final class SalerListAdapter extends MultipleRecyclerAdapter {
    /**
     * Shared by all rows: default_head is shown while loading and on failure, all decoded forms
     * are cached on disk, and the image appears without a fade.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
    /**
     * The same list object passed to the base adapter, kept for direct access by position.
     */
    List<MultipleItemEntity> data;
    EditOrDelListener editOrDelListener;

    /**
     * Callers receive the adapter position of the row that was acted on.
     */
    public interface EditOrDelListener {
        void onEdit(int position);

        void onDel(int position);

    }

    public void setEditOrDelListener(EditOrDelListener editOrDelListener) {
        this.editOrDelListener = editOrDelListener;
    }

    public SalerListAdapter( List<MultipleItemEntity> data) {
        super(data);
        // Only type 1 is registered, and convert fills only rows of that type, so entries of any
        // other type get no data bound here.
        addItemType(1, R.layout.item_salerlist);
        this.data = data;
    }

    @Override
    protected void convert(final MultipleViewHolder holder, MultipleItemEntity entity) {
        int i = holder.getItemViewType();
        if (i == 1) {

            // The field keys do not follow the view ids: TEXT is shown in tv_installer_phone,
            // PAYSTATUSNAME in tv_usercnname and TITLE in tv_username.
            String adress = entity.getField(MultipleFields.TEXT);
            String name = entity.getField(MultipleFields.NAME);
            String companyname = entity.getField(MultipleFields.PAYSTATUSNAME);
            String username = entity.getField(MultipleFields.TITLE);
            String num = entity.getField(MultipleFields.NUM);


            AppCompatTextView tv_installer_name = holder.getView(R.id.tv_installer_name);
            AppCompatTextView tv_installer_phone = holder.getView(R.id.tv_installer_phone);
            AppCompatTextView tv_usercnname = holder.getView(R.id.tv_usercnname);
            AppCompatTextView tv_username = holder.getView(R.id.tv_username);
            AppCompatTextView tv_sum = holder.getView(R.id.tv_sum);


            final String imgurl = entity.getField(MultipleFields.IMAGE_URL);
            ImageView icon = holder.getView(R.id.img_user_avatar);
            // Logs the raw avatar path before the host is prefixed.
            LatteLogger.e("cd", "img.toJSONString()="+imgurl);
            // random query parameter keeps the avatar from being served from cache
            Glide.with(icon.getContext())
                    .load(ApiConfig.ApiHostImg+ imgurl+"?s="+ Math.random())
                    .apply(RECYCLER_OPTIONS)
                    .into(icon);
            // NUM goes to tv_sum, and NAME goes to tv_installer_name.
            tv_sum.setText(num);
            tv_installer_name.setText(name);
            tv_usercnname.setText(companyname);
            tv_installer_phone.setText(adress);
            tv_username.setText(username);

        }

    }
}
