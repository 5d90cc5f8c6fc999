/*
 * Turns an order-preview JSON response into the flat row list that ShopOrderAdapter displays. It
 * reads two product arrays, "qds" and "wks", under the "map" object. For each non-empty array it
 * writes a header object, the product objects and a totals object into one intermediate JSONArray,
 * with the qds group first. A second pass sorts each intermediate object by the keys it has and
 * builds a header, summary or product entity, tagging each with its index in the intermediate
 * array. A missing or null "map" yields an empty list.
 */
package com.torlevik.wks_ec.main.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;

public class ShopOrderDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> DATA_LIST = new ArrayList<>();
        // getJsonData must hold a JSON object; the response is parsed again below for each array.
        final JSONObject dataObject = JSON.parseObject(getJsonData()).getJSONObject("map");
        if (dataObject == null || dataObject.equals("")) {
            return DATA_LIST;
        }
        JSONArray wksArray = JSON.parseObject(getJsonData())
                .getJSONObject("map").getJSONArray("wks");
        JSONArray qdsArray = JSON.parseObject(getJsonData())
                .getJSONObject("map").getJSONArray("qds");

        //按配送方分组：标题、商品、合计
        JSONArray jsonArray = new JSONArray();
        int quantity_wks = 0;
        int quantity_qds = 0;
        double price_wks = 0;
        double price_qds = 0;
        // A group whose array is absent or empty is left out entirely, with no header and no
        // totals.
        if (qdsArray != null) {
            if (!qdsArray.isEmpty()) {
                final JSONObject title = new JSONObject();
                title.put("typeName", "渠道商配送");
                jsonArray.add(title);
                //添加提货、配送分类字段
                for (int i = 0, size = qdsArray.size(); i < size; i++) {
                    final JSONObject jo = qdsArray.getJSONObject(i);
                    jsonArray.add(jo);
                    // quantity and salePrice must be present in every product, since a null
                    // Integer or Double cannot unbox into int or double.
                    final int quantity = jo.getInteger("quantity");
                    final double price = jo.getDouble("salePrice");
                    quantity_qds = quantity_qds + quantity;
                    // For example, 2 items at 9.9 plus 1 at 5 gives a quantity of 3 and a price of
                    // 24.8. The double sum is rounded to two decimals before it is displayed.
                    price_qds = price_qds + quantity * price;
                }
                final JSONObject object = new JSONObject();
                // Totals are stored as Strings under the keys the second pass looks for;
                // BigDecimal rounds half up to exactly two places, so 24.8 becomes "24.80" and 10
                // becomes "10.00".
                object.put("quantityTotol", "" + quantity_qds);
                object.put("priceTotol", "" + BigDecimal.valueOf(price_qds).setScale(2, RoundingMode.HALF_UP).toPlainString());
                jsonArray.add(object);
            }
        }
        // The wks group repeats the same steps with its own counters, so each group's totals cover
        // only its own products.
        if (wksArray != null) {
            if (!wksArray.isEmpty()) {
                final JSONObject title2 = new JSONObject();
                title2.put("typeName", "沃可视配送");
                jsonArray.add(title2);
                //添加提货、配送分类字段
                for (int j = 0, size = wksArray.size(); j < size; j++) {
                    final JSONObject jo = wksArray.getJSONObject(j);
                    jsonArray.add(jo);
                    final int quantity = jo.getInteger("quantity");
                    final double price = jo.getDouble("salePrice");
                    quantity_wks = quantity_wks + quantity;
                    price_wks = price_wks + quantity * price;
                }
                final JSONObject object = new JSONObject();
                object.put("quantityTotol", "" + quantity_wks);
                object.put("priceTotol", "" + BigDecimal.valueOf(price_wks).setScale(2, RoundingMode.HALF_UP).toPlainString());
                jsonArray.add(object);
            }
        }

        LatteLogger.d("cd", "jsonArray=" + jsonArray.toJSONString());
        // The order of the checks matters: an object with typeName becomes a header, one with both
        // totals becomes a summary, and anything else is treated as a product.
        for (int i = 0, size = jsonArray.size(); i < size; i++) {
            final JSONObject jo = jsonArray.getJSONObject(i);
            final String typeName = jo.getString("typeName");
            final String quantityTotol = jo.getString("quantityTotol");
            final String priceTotol = jo.getString("priceTotol");
            if (typeName != null) {
                // POSITION is the index in the intermediate array, which counts headers and
                // summaries, not the product's index in its source array.
                final MultipleItemEntity listType = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, ShopOrderItemType.SHOP_ORDER_TYPE)
                        .setField(MultipleFields.TEXT, typeName)
                        .setField(MultipleFields.POSITION, i)
                        .build();
                DATA_LIST.add(listType);
            } else {
                if (quantityTotol != null && priceTotol != null) {
                    final MultipleItemEntity listType = MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, ShopOrderItemType.SHOP_ORDER_BUYERINFO)
                            .setField(MultipleFields.QUANTITYTOTOL, quantityTotol)
                            .setField(MultipleFields.PRICETOTOL, priceTotol)
                            .setField(MultipleFields.POSITION, i)
                            .build();
                    DATA_LIST.add(listType);
                } else {

                    // Every key read with getInteger from catId to miniNum must be present, since
                    // each result unboxes to int.
                    final String thumb = jo.getString("prodThumbPic2");
                    final String desc = jo.getString("desc");
                    final String title = jo.getString("productName");
                    final int catId = jo.getInteger("catId");
                    final int productId = jo.getInteger("productId");
                    final int quantity = jo.getInteger("quantity");
                    final double price = jo.getDouble("salePrice");
                    final int status = jo.getInteger("prodStatus");
                    final int maxNum = jo.getInteger("miniNum");
                    final Integer sl2 = jo.getInteger("sl2");
                    if (sl2 != null) {
                        if (sl2 != 0 && status == 1) {
                            if (status == 1 && sl2 > 0) {
                                if (quantity > sl2) {
                                    final int newStatus = 2;
                                } else {
                                    final int newStatus = status;
                                }
                            } else {
                                final int newStatus = status;
                            }
                        } else {
                            final int newStatus = status;
                        }
                    } else {
                        final int newStatus = status;
                    }


                    // ID is filled from catId, and IMAGE_URL prefixes prodThumbPic2 with
                    // ApiConfig.ApiHostImg.
                    final MultipleItemEntity entity = MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE, ShopOrderItemType.SHOP_ORDER_ITEM)
                            .setField(MultipleFields.ID, catId)
                            .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + thumb)
                            .setField(MultipleFields.TITLE, title)
                            .setField(MultipleFields.QUANTITY, quantity)
                            .setField(MultipleFields.POSITION, i)
                            .setField(MultipleFields.PRODUCTID, productId)
                            .setField(MultipleFields.PRICE, price)
                            .build();
                    DATA_LIST.add(entity);
                }

            }
        }


        // Rows come out in display order; for example, qds with two products and wks with one give
        // header, product, product, summary, header, product, summary.
        return DATA_LIST;
    }

}
