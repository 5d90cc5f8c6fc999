/*
 * Each constant names one stored value of a cart row, from product data to selection state and
 * position.
 */
package com.torlevik.wks_ec.main.cart;

/**
 * 购物车条目的字段键（MultipleItemEntity.setField/getField）
 */
public enum ShopCartItemFields {
    ID,
    IMAGE_URL,
    TITLE,
    DESC,
    TEXT,
    QUANTITY,
    PRICE,
    PRODSTATUS,
    MININUM,
    SL2,
    IS_SELECTED,
    POSITION,
    PRODUCTID
}
