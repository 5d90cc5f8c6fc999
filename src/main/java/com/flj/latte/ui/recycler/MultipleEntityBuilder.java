/*
 * Collects a row's fields in an insertion-ordered map and turns them into a MultipleItemEntity; if
 * a key is repeated, the last value is kept.
 */
package com.flj.latte.ui.recycler;

import java.util.LinkedHashMap;

/**
 * Builds a MultipleItemEntity field by field.
 */
public class MultipleEntityBuilder {

    private final LinkedHashMap<Object, Object> mFields = new LinkedHashMap<>();

    MultipleEntityBuilder() {
    }

    public final MultipleEntityBuilder setItemType(int itemType) {
        mFields.put(MultipleFields.ITEM_TYPE, itemType);
        return this;
    }

    public final MultipleEntityBuilder setField(Object key, Object value) {
        mFields.put(key, value);
        return this;
    }

    public final MultipleItemEntity build() {
        // Copies the map, so reusing the builder later doesn't change rows already built.
        return new MultipleItemEntity(new LinkedHashMap<>(mFields));
    }
}
