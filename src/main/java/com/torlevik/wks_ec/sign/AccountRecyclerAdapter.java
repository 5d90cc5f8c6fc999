/*
 * Binds account cards for the account list. Item type 3 is the only registered type. An entity
 * with TAG true is drawn as the switch-account card with a fixed icon. Any other entity shows its
 * title and display name, loads its avatar from the image host with Glide, and shows the online
 * marker only at adapter position 0.
 */
package com.torlevik.wks_ec.sign;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;
import com.torlevik.wks_ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccountRecyclerAdapter extends MultipleRecyclerAdapter {

    /**
     * These options are shared by every card: default_head shows while loading and on error, all
     * results are disk-cached, and no fade is applied.
     */
    private static final RequestOptions RECYCLER_OPTIONS =
            new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();

    protected AccountRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
        // Entities with any other ITEM_TYPE have no layout here; the account list creates only
        // type 3.
        addItemType(3, R.layout.item_account_image_text);
    }


    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 3:
                if ((Boolean) entity.getField(MultipleFields.TAG)) {
                    holder.setText(R.id.tv_nice_name, "切换账号");
                    // This is the tag entity: a fixed label and icon instead of account data.
                    holder.getView(R.id.img_user_avatar).setBackground(mContext.getResources().getDrawable(R.mipmap.change_sign));
                } else {
                    String name = entity.getField(MultipleFields.NAME);
                    String text = entity.getField(MultipleFields.TEXT);
                    String headUrl = entity.getField(MultipleFields.IMAGE_URL);
                    String url = "";
                    // A stored headImg is appended to ApiHostImg; without one, the path is built
                    // from the card title instead.
                    if (headUrl != null && !headUrl.equals("")) {
                        url = ApiConfig.ApiHostImg + headUrl;
                        Glide.with(mContext)
                                .load(url + "?s=" + Math.random())
                                .apply(RECYCLER_OPTIONS)
                                .into((CircleImageView) holder.getView(R.id.img_user_avatar));
                    } else {
                        // NAME holds the "username-role" title set by the list screen, so that
                        // whole string becomes the file name before ".jpeg".
                        url = ApiConfig.ApiHostImg + "/upload/head/" + name + ".jpeg";
                        Glide.with(mContext)
                                .load(url + "?s=" + Math.random())
                                .apply(RECYCLER_OPTIONS)
                                .into((CircleImageView) holder.getView(R.id.img_user_avatar));
                    }

                    holder.setText(R.id.tv_account_name, name);
                    holder.setText(R.id.tv_nice_name, text);
                    LinearLayout ll_online = holder.getView(R.id.ll_online);
                    // Only the first card shows the online marker. INVISIBLE instead of GONE keeps
                    // its space, so every card keeps the same height.
                    if (holder.getAdapterPosition() == 0) {
                        ll_online.setVisibility(View.VISIBLE);
                    } else {
                        ll_online.setVisibility(View.INVISIBLE);
                    }
                }
                break;

        }
    }
}
