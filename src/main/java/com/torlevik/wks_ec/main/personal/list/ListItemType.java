/*
 * View-type keys that ListAdapter maps to its four row layouts; the values must stay distinct.
 */
package com.torlevik.wks_ec.main.personal.list;

public class ListItemType {
    /**
     * 不同的ItemType，用于区分不同的Item样式
     */
    public static final int ITEM_NORMAL = 20;

    public static final int ITEM_AVATAR = 21;
    public static final int ITEM_SWITCH = 22;
    public static final int ITEM_CHECKBOX = 23;
}
