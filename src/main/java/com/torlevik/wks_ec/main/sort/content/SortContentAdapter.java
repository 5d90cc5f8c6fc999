/*
 * Renders each category section as a title above a nested three-column grid of its sub-categories.
 * convert decodes the section's TEXT JSON with SectionContentDataParentsConverter and gives the
 * grid a SortContentParentsAdapter and a click listener. A click posts the chosen sub-category's
 * id and name as a message to SortAllDelegate's static handler. A view tag on the inner list keeps
 * track of that listener, so rebinding a recycled row swaps the listener instead of adding
 * another.
 */
package com.torlevik.wks_ec.main.sort.content;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;
import com.torlevik.wks_ec.main.sort.SortAllDelegate;

import java.util.ArrayList;
import java.util.List;

public class SortContentAdapter extends MultipleRecyclerAdapter {

    private static final RequestOptions RECYCLER_OPTIONS=
            new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
     /**
      * Set only by the two-argument constructor; it stays null when the list-only constructor is
      * used.
      */
     SortAllDelegate mLatteDelegate;

    public SortContentAdapter(List<MultipleItemEntity> data, SortAllDelegate latteDelegate) {
        super(data);
        mLatteDelegate=latteDelegate;
        addItemType(5, R.layout.item_content_menu_list);
    }

    public SortContentAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(5, R.layout.item_content_menu_list);
    }
    @Override
    protected void convert(final MultipleViewHolder holder, final MultipleItemEntity entity) {
        super.convert(holder, entity);
        final int type = holder.getItemViewType();
        if (type == 5) {
            final String name = entity.getField(MultipleFields.NAME);
            //文本
            holder.setText(R.id.tv_vertical_item_name, name);
            RecyclerView recyclerView = holder.getView(R.id.rv_list_content);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            final String parents=entity.getField(MultipleFields.TEXT);
            // Sections with an empty TEXT skip the grid setup, but SectionContentDataConverter
            // never leaves TEXT empty because it puts a one-element array in its place.
            if(!parents.equals("")){
                final ArrayList<MultipleItemEntity> data2 = new SectionContentDataParentsConverter().setJsonData(parents).convert();
                final SortContentParentsAdapter adapter2 = new SortContentParentsAdapter(data2);
                recyclerView.setAdapter(adapter2);
                // Replaces the listener from the previous bind, so a recycled holder keeps only
                // one touch listener.
                final Object oldListener = recyclerView.getTag(R.id.rv_list_content);
                if (oldListener instanceof RecyclerView.OnItemTouchListener) {
                    recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
                }
                // onSimpleItemClick receives the inner adapter and the tapped position, so the
                // entity comes from that adapter's data and not from the outer row.
                final com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        final MultipleItemEntity multipleItemEntity= (MultipleItemEntity) adapter.getData().get(position);

                        final Message message = new Message();
                        message.what = 0;
                        final Bundle bundle = new Bundle();
                        // The cast picks String.valueOf(Object), so an Integer id of 12 becomes
                        // "12" and a missing field becomes "null".
                        bundle.putString("catId","" + String.valueOf((Object) multipleItemEntity.getField(MultipleFields.ID)));
                        bundle.putString("catName","" + String.valueOf((Object) multipleItemEntity.getField(MultipleFields.NAME)));
                        message.setData(bundle);
                        // With no live handler, the click is dropped without notice.
                        if (SortAllDelegate.mHandler != null) {
                            SortAllDelegate.mHandler.sendMessage(message);
                        }

                    }
                };
                recyclerView.addOnItemTouchListener(listener);
                // The listener is stored under the list's own id so the next bind of this holder
                // can find and remove it.
                recyclerView.setTag(R.id.rv_list_content, listener);
            }
        }
    }


    /**
     * Gives each item a left and bottom gap of space pixels, and drops the left gap when the
     * layout position is a multiple of three. Example: with space 10, positions 0, 3 and 6 get
     * left 0 and bottom 10, while positions 1 and 2 get left 10 and bottom 10.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            // No left spacing for items in the first of the three columns
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
}
