/*
 * Renders a settings-style list with four row layouts keyed by ListItemType: text/value rows, an
 * avatar row loaded with Glide, a switch row wired to the bean's own listener, and checkbox rows
 * that act as one single-choice group. The checked checkbox row is tracked by adapter position in
 * mSelectedPos, which callers read through getSelectedPos.
 */
package com.torlevik.wks_ec.main.personal.list;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public class ListAdapter extends BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * One shared option set for every avatar load: cache on disk, no fade-in, and center-crop to
     * fill the ImageView.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .centerCrop();

    /**
     * Adapter position of the checked checkbox row; starting at 0 means the first row shows as
     * checked before any tap.
     */
    private int mSelectedPos = 0;

    public ListAdapter(List<ListBean> data) {
        super(data);
        //单独选项布局
        addItemType(ListItemType.ITEM_NORMAL, R.layout.arrow_item_layout);
        //头像布局
        addItemType(ListItemType.ITEM_AVATAR, R.layout.arrow_item_avatar);
        //有开关的item
        addItemType(ListItemType.ITEM_SWITCH, R.layout.arrow_switch_layout);
        //单选项布局
        addItemType(ListItemType.ITEM_CHECKBOX, R.layout.arrow_checkbox_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListBean item) {
        // The view type comes from the bean's item type; a type not registered in the constructor
        // falls to default and the row is left unbound.
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case ListItemType.ITEM_NORMAL:
                //设置文字和值
                holder.setText(R.id.tv_arrow_text, item.getText());
                holder.setText(R.id.tv_arrow_value, item.getValue());
                break;
            case ListItemType.ITEM_AVATAR:
                //加载头像图片
                Glide.with(mContext)
                        .load(item.getImageUrl())
                        .apply(OPTIONS)
                        .into((ImageView) holder.getView(R.id.img_arrow_avatar));
                break;
            case ListItemType.ITEM_SWITCH:
                //有开关的item
                holder.setText(R.id.tv_arrow_switch_text, item.getText());
                final SwitchCompat switchCompat = holder.getView(R.id.list_item_switch);
                // The switch is always shown on, whatever the bean holds; setChecked runs before
                // this item's listener is attached, so that call is not reported to it.
                switchCompat.setChecked(true);
                //设置开关监听
                switchCompat.setOnCheckedChangeListener(
                        item.getmOnCheckedChangeListener());
                break;
            case ListItemType.ITEM_CHECKBOX:
                //CheckBox
                if (item.getId() != -1) {
                    holder.setBackgroundRes(R.id.img_arrow_avatar,
                            item.getId());
                }
                holder.setText(R.id.tv_arrow_text, item.getText());
                final AppCompatCheckBox checkboxCompat = holder.getView(R.id.list_item_checkbox);
                // The position is captured at bind time, and the click handler compares against
                // this captured value.
                final int position = holder.getPosition();
                //CheckBox 选中时的状态
                checkboxCompat.setChecked(mSelectedPos == position);
                checkboxCompat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already selected row does nothing, so the group can't be
                        // left with no selection. Example: row 0 selected, tap row 2: row 2 is
                        // checked, row 0 is notified, and mSelectedPos becomes 2, so row 0 shows
                        // unchecked when it is rebound.
                        if (mSelectedPos != position) {
                            checkboxCompat.setChecked(true);
                            if (mSelectedPos != -1) {
                                notifyItemChanged(mSelectedPos, 0);
                            }

                            mSelectedPos = position;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }
}
