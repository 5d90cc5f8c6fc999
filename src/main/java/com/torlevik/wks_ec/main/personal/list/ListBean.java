/*
 * Row for the settings and payment lists, built only through the nested Builder because the
 * constructor is private, and with no setters. getItemType supplies the value a multi-type adapter
 * uses to choose a row layout.
 */
package com.torlevik.wks_ec.main.personal.list;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flj.latte.delegates.LatteDelegate;

/**
 * 设置、支付方式列表的一行；item 类型见 ListItemType。
 */
public class ListBean implements MultiItemEntity {

    /**
     * Stays 0 when Builder.setItemType is never called.
     */
    private int mItemType = 0;
    private String mImageUrl = null;
    private String mText = null;
    private String mValue = null;
    /**
     * Row id chosen by the caller; 0 unless set.
     */
    private int mId = 0;
    private LatteDelegate mDelegate = null;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = null;

    /**
     * Only Builder.build calls this.
     */
    private ListBean(int itemType, String text, String value, int id, LatteDelegate delegate) {
        this.mItemType = itemType;
        this.mText = text;
        this.mValue = value;
        this.mId = id;
        this.mDelegate = delegate;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getText() {
        return mText;
    }

    public String getValue() {
        return mValue;
    }

    public int getId() {
        return mId;
    }

    public CompoundButton.OnCheckedChangeListener getmOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    /**
     * Each setter returns the builder for chaining, and unset fields stay 0 or null. build can be
     * called again to make further rows from the same values.
     */
    public static final class Builder {

        private int id = 0;
        private int itemType = 0;
        private String text = null;
        private String value = null;
        private LatteDelegate delegate = null;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setDelegate(LatteDelegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public ListBean build() {
            return new ListBean(itemType, text, value, id, delegate);
        }
    }
}
