package com.flj.latte.ui.recycler;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of the multi-type lists; the adapter base creates it through this constructor.
 */
public class MultipleViewHolder extends BaseViewHolder {

    /**
     * Keep this public, with this single View parameter.
     */
    public MultipleViewHolder(View view) {
        super(view);
    }
}
