/*
 * View-type codes linking ShopOrderDataConverter's entities to ShopOrderAdapter's layouts.
 */
package com.torlevik.wks_ec.main.order;

/**
 * itemType
 */

class ShopOrderItemType {

    static final int SHOP_ORDER_ITEM = 6;
    static final int SHOP_ORDER_TYPE = 7;
    static final int SHOP_ORDER_BUYERINFO = 8;
}
