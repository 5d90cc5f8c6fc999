/*
 * Binds barcode rows, all of view type 1. Each row shows the entity's TEXT field, with its first
 * three characters shown as a type label. Edit and delete taps pass the row's current adapter
 * position to the EditOrDelListener given through setEditOrDelListener. That listener must be set
 * before any row can be tapped.
 */
package com.torlevik.wks_ec.main.personal.saleterminal;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

public final class BarcordListAdapter extends MultipleRecyclerAdapter {

    List<MultipleItemEntity> data;
    EditOrDelListener editOrDelListener;

    public BarcordListAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(1,R.layout.item_barcordlist);
        this.data=data;
    }

    public void setEditOrDelListener(EditOrDelListener editOrDelListener){
        this.editOrDelListener=editOrDelListener;
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        final int itemType = holder.getItemViewType();
        switch (itemType) {
            case 1:

                final String contact_phone = entity.getField(MultipleFields.TEXT);


                final AppCompatTextView tv_barcord = holder.getView(R.id.tv_barcord);
                final AppCompatTextView tv_barcord_type = holder.getView(R.id.tv_barcord_type);
                final AppCompatTextView tv_edit = holder.getView(R.id.tv_edit);
                final AppCompatTextView tv_del = holder.getView(R.id.tv_del);
                tv_barcord.setText(contact_phone);
                // Only texts longer than three characters get a type label, e.g. "6901234" gives
                // "690"; for shorter texts this binding does not set the label.
                if(contact_phone.length()>3){
                    tv_barcord_type.setText(contact_phone.substring(0,3));
                }

                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not at bind time, so it
                        // accounts for rows moved or removed since binding.
                        editOrDelListener.onDel(holder.getAdapterPosition());

                    }
                });
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editOrDelListener.onEdit(holder.getAdapterPosition());

                    }
                });

                break;
            default:
                break;
        }
    }
    /**
     * Both callbacks receive an adapter position; the owner maps it back to its data.
     */
    public interface EditOrDelListener {
        public void onEdit(int position);
        public void onDel(int position);
    }
}
