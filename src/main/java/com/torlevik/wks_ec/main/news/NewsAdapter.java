/*
 * Fills the rows of a multi-type recycler adapter with news items. View type 1 maps to the
 * item_news_item layout, and convert copies each entity's title, text and creation time into that
 * row's text views. The tv_sort view is shown only when the entity's POSITION field equals "0".
 * Rows of any other view type are left unchanged.
 */
package com.torlevik.wks_ec.main.news;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public final class NewsAdapter extends MultipleRecyclerAdapter {

    /**
     * The same list reference that is passed to the superclass constructor.
     */
    List<MultipleItemEntity>data;


    NewsAdapter(List<MultipleItemEntity> data){
        super(data);
        // Registers view type 1, the only type that convert fills.
        addItemType(1, R.layout.item_news_item);
        this.data=data;
    }


    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int type=holder.getItemViewType();
        switch (type){
            case 1:
                String title =entity.getField(MultipleFields.TITLE);
                String text =entity.getField(MultipleFields.TEXT);
                String creatTime=entity.getField(MultipleFields.CREATTIME);

                final AppCompatTextView tvTitle = holder.getView(R.id.tv_item_title);
                final  AppCompatTextView tvCreatTime=holder.getView(R.id.tv_item_creatTime);
                final  AppCompatTextView tvContent=holder.getView(R.id.tv_item_content);
                final  AppCompatTextView tvSort=holder.getView(R.id.tv_sort);
                String position =entity.getField(MultipleFields.POSITION);

                tvTitle.setText(title);
                tvCreatTime.setText(creatTime);
                tvContent.setText(text);
                // POSITION is compared as a string: "0" shows the tv_sort view and "1" hides it.
                // Rows are recycled, so the else branch is needed; without it, a reused row would
                // keep a view shown for an earlier item.
                if (position.equals("0")){
                    tvSort.setVisibility(View.VISIBLE);
                }else {
                    tvSort.setVisibility(View.GONE);
                }



                break;
            default:break;
        }

    }


}
