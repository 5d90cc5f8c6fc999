/*
 * Collects tab/page pairs in insertion order. Only classes in this package can construct it, and
 * build returns the live map rather than a copy.
 */
package com.flj.latte.delegates.bottom;

import java.util.LinkedHashMap;

public final class ItemResBuilder {
    private final LinkedHashMap<BottomTabResBean, BottomItemDelegate> ITEMS = new LinkedHashMap<>();

    ItemResBuilder() {
    }

    public final ItemResBuilder addItems(LinkedHashMap<BottomTabResBean, BottomItemDelegate> items) {
        ITEMS.putAll(items);
        return this;
    }

    public final LinkedHashMap<BottomTabResBean, BottomItemDelegate> build() {
        return ITEMS;
    }
}
