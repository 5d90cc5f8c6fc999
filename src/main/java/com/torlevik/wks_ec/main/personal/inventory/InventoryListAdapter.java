/*
 * Maps type 1 rows to item_inventory and fills its three text views from the row fields.
 */
package com.torlevik.wks_ec.main.personal.inventory;

import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.ui.recycler.MultipleRecyclerAdapter;
import com.flj.latte.ui.recycler.MultipleViewHolder;
import com.torlevik.wks_ec.R;

import java.util.List;

/**
 * Draws the inventory rows (item type 1).
 */
public class InventoryListAdapter extends MultipleRecyclerAdapter {

    /**
     * Protected, so only this package or a subclass can create it.
     */
    protected InventoryListAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_inventory);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // The field keys must match InventoryDataConverter: TEXT is the barcode, NAME the model,
        // TITLE the colour.
        holder.setText(R.id.tv_inventory_barcode, (String) entity.getField(MultipleFields.TEXT));
        holder.setText(R.id.tv_inventory_model, (String) entity.getField(MultipleFields.NAME));
        holder.setText(R.id.tv_inventory_colour, (String) entity.getField(MultipleFields.TITLE));
    }
}
