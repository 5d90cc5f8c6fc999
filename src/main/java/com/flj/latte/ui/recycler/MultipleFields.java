/*
 * Keys for row fields; ITEM_TYPE holds the Integer that MultipleItemEntity.getItemType reads,
 * which defaults to 0 when absent.
 */
package com.flj.latte.ui.recycler;

/**
 * Keys of a MultipleItemEntity's fields.
 */
public enum MultipleFields {
    ITEM_TYPE,
    ID,
    NAME,
    TEXT,
    TITLE,
    TAG,
    IMAGE_URL,
    POSITION,
    PRODUCTID,
    PRICE,
    SALEPRICE,
    MARKETPRICE,
    PRICETOTOL,
    NUM,
    QUANTITY,
    QUANTITYTOTOL,
    ORDERSN,
    ORDERSTATUS,
    PAYSTATUS,
    PAYSTATUSNAME,
    CREATTIME,
    USERNAME,
    PASSWORD,
    USERTYPE,
    LATITUDE,
    LONGITUDE
}
