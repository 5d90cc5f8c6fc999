/*
 * Holds the item type code shared by both search adapters and both converters.
 */
package com.torlevik.wks_ec.main.home.search;

public class SearchItemType {
    static final int ITEM_SEARCH = 50;
}
