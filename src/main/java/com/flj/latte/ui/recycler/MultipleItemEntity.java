package com.flj.latte.ui.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedHashMap;

/**
 * One list row: a mutable map of fields keyed by MultipleFields (or any other key enum). Its item type is the
 * ITEM_TYPE field, whether it was given by the builder's setItemType or by setField(ITEM_TYPE, n).
 */
public class MultipleItemEntity implements MultiItemEntity {

    private final LinkedHashMap<Object, Object> mFields;

    MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        mFields = fields;
    }

    public static MultipleEntityBuilder builder() {
        return new MultipleEntityBuilder();
    }

    @Override
    public int getItemType() {
        // No ITEM_TYPE gives type 0. A value that is not an Integer throws ClassCastException.
        final Object type = mFields.get(MultipleFields.ITEM_TYPE);
        return type == null ? 0 : (Integer) type;
    }

    /**
     * The cast is unchecked, so a wrong T fails where the caller uses the value. An absent key
     * gives null.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        return (T) mFields.get(key);
    }

    /**
     * Changes this row in place.
     */
    public final MultipleItemEntity setField(Object key, Object value) {
        mFields.put(key, value);
        return this;
    }
}
