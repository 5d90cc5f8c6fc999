/*
 * Drives the category menu of the sort screen as a single-selection list: each row shows a name
 * and, when selected, a highlighted text colour, a visible line and a white background. Each
 * entity's TAG field marks whether it is the selected row, and mPrePosition remembers which row
 * holds that flag. A click clears the old row's flag, sets the new one, refreshes only those two
 * rows, and then swaps the content fragment inside the parent SortDelegate to show the clicked
 * entry's id and text.
 */
package com.torlevik.wks_ec.main.sort.list;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.flj.latte.delegates.LatteDelegate;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.sort.SortDelegate;
import com.torlevik.wks_ec.main.sort.content.ContentDelegate;

import java.util.List;

import me.yokeyword.fragmentation.SupportHelper;

public class SortRecyclerAdapter extends MultipleRecyclerAdapter {

    /**
     * Adapter position of the row currently flagged selected; it starts at 0 to match the
     * converter flagging the first entry, so a first click on row 0 does nothing.
     */
    private int mPrePosition = 0;

    /**
     * Parent sort screen; its child fragment manager is searched for the ContentDelegate that
     * switchContent replaces.
     */
    private final SortDelegate DELEGATE;

    /**
     * Protected, so it is built from within this package, as VerticalListDelegate does, or by
     * subclasses.
     */
    protected SortRecyclerAdapter(List<MultipleItemEntity> data, SortDelegate delegate) {
        super(data);
        this.DELEGATE = delegate;
        // item type 5: vertical menu list entry
        addItemType(5, R.layout.item_vertical_menu_list);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        switch (holder.getItemViewType()) {
            case 5:
                final String name = entity.getField(MultipleFields.NAME);
                // Selection state decides the styling below; entities from
                // VerticalListDataConverter carry false here except the first one.
                final boolean isClicked = entity.getField(MultipleFields.TAG);
                final AppCompatTextView name_TextView = holder.getView(R.id.tv_vertical_item_name);
                final View lineView = holder.getView(R.id.view_line);
                final View item = holder.itemView;

                // A new listener is attached on every bind, replacing the old one, and it reads
                // the holder's adapter position at click time rather than the position at bind
                // time.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with row 0 selected and row 3 clicked, row 0's flag goes false,
                        // row 3's goes true, both rows rebind through notifyItemChanged, and
                        // mPrePosition becomes 3; clicking row 3 again is ignored.
                        final int currentPosition = holder.getAdapterPosition();
                        //这里，目的是为了，只刷新需更新的前后两条数据，避免整个列表的刷新
                        if (mPrePosition != currentPosition) {
                            //取消上次的状态
                            getData().get(mPrePosition).setField(MultipleFields.TAG, false);
                            notifyItemChanged(mPrePosition);
                            //更新这次的状态
                            entity.setField(MultipleFields.TAG, true);
                            notifyItemChanged(currentPosition);
                            //记录这次调用的位置
                            mPrePosition = currentPosition;

                            // ID and TEXT come from the entity at the clicked position; TEXT is
                            // the whole JSON object of that category as stored by the converter.
                            final int id = getData().get(currentPosition).getField(MultipleFields.ID);
                            final String text = getData().get(currentPosition).getField(MultipleFields.TEXT);
                            showContent(id, text);
                        }
                    }
                });

                // Unselected rows hide the line with INVISIBLE, which keeps its space so row
                // height stays the same when selection moves.
                if (!isClicked) {
                    lineView.setVisibility(View.INVISIBLE);
                    name_TextView.setTextColor(ContextCompat.getColor(mContext, R.color.we_chat_black));
                    item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_background));
                } else {
                    lineView.setVisibility(View.VISIBLE);
                    name_TextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_main));
                    lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_main));
                    item.setBackgroundColor(Color.WHITE);
                }
                holder.setText(R.id.tv_vertical_item_name, name);
                break;
            default:
                break;
        }
    }

    private void showContent(int id, String text) {
        switchContent(ContentDelegate.newInstance(id, text));
    }

    private void switchContent(ContentDelegate delegate) {
        // Replacement only happens when a ContentDelegate already sits among the SortDelegate's
        // child fragments; otherwise the highlight moves but no new content appears, and false
        // keeps the replacement off the back stack.
        final LatteDelegate contentDelegate = SupportHelper.findFragment(DELEGATE.getChildFragmentManager(), ContentDelegate.class);
        if (contentDelegate != null) {
            contentDelegate.getSupportDelegate().replaceFragment(delegate, false);
        }
    }
}
