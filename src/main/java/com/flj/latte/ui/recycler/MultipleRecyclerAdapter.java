package com.flj.latte.ui.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * Base of the app's multi-type lists. Subclasses register their layouts with addItemType and bind in convert.
 */
public class MultipleRecyclerAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    protected MultipleRecyclerAdapter(List<MultipleItemEntity> data) {
        super(data);
    }

    /**
     * Binds nothing here. Subclasses override this to fill each row.
     */
    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
    }
}
