/*
 * Turns the JSON text of a cart list response into a flat list of RecyclerView entities. For each
 * non-empty product group there is one header entity followed by one entity per product in that
 * group, with the "qds" group placed before the "wks" group. Each product entity carries its
 * display fields plus a status label and an SL2 limit, both derived from the item's sl2,
 * prodStatus and quantity values. The result is an empty list when the response has no "map"
 * object.
 */
package com.torlevik.wks_ec.main.cart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;
import com.flj.latte.util.log.LatteLogger;

import java.util.ArrayList;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;

public class ShopCartDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> dataList = new ArrayList<>();

        // With no "map" object there is nothing to show, so the still-empty list is returned. The
        // response text is parsed again on every JSON.parseObject call here and below.
        if ((JSON.parseObject(getJsonData()).getJSONObject("map") == null) || JSON.parseObject(getJsonData()).getJSONObject("map").equals("")) {
            return dataList;
        }

        final JSONArray wksArray = JSON.parseObject(getJsonData()).getJSONObject("map").getJSONArray("wks");
        final JSONArray qdsArray = JSON.parseObject(getJsonData()).getJSONObject("map").getJSONArray("qds");
        // Merged array of both groups in display order. A group gets a marker object holding only
        // "typeName", followed by that group's items. The second loop tells headers from products
        // by the presence of that key.
        JSONArray jsonArray = new JSONArray();
        if ((qdsArray != null) && !(qdsArray.isEmpty())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("typeName", "渠道商配送");
            jsonArray.add(jsonObject);
            // Example: 2 qds items and 1 wks item give merged indices 0 (qds header), 1 and 2 (qds
            // items), 3 (wks header) and 4 (wks item).
            for (int i=0, size=qdsArray.size(); i<size; i++) {
                jsonArray.add(qdsArray.getJSONObject(i));
            }
        }
        if ((wksArray != null) && !(wksArray.isEmpty())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("typeName", "沃可视配送");
            jsonArray.add(jsonObject);
            for (int i=0, size=wksArray.size(); i<size; i++) {
                jsonArray.add(wksArray.getJSONObject(i));
            }
        }
        LatteLogger.d("cd", "jsonArray=" + jsonArray.toJSONString());

        // Each merged element adds exactly one entity, so the POSITION set to i equals the
        // entity's index in dataList.
        for (int i=0, size=jsonArray.size(); i<size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String typeName = jsonObject.getString("typeName");
            if (typeName != null) {
                // Header rows use item type 7 and product rows use type 6. A header sets no
                // PRODUCTID, and the delegate relies on that to skip headers when it builds
                // requests.
                MultipleItemEntity typeEntity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 7)
                        .setField(ShopCartItemFields.TEXT, typeName)
                        .setField(ShopCartItemFields.IS_SELECTED, false)
                        .setField(ShopCartItemFields.POSITION, i)
                        .build();
                dataList.add(typeEntity);
            } else {

                String imageUrl = jsonObject.getString("prodThumbPic2");
                String desc = jsonObject.getString("desc");
                String title = jsonObject.getString("productName");
                int id = jsonObject.getInteger("catId");
                int productId = jsonObject.getInteger("productId");
                int count = jsonObject.getInteger("quantity");
                double price = jsonObject.getDouble("salePrice");
                int state = jsonObject.getInteger("prodStatus"); //1为上架
                int minnum = jsonObject.getInteger("miniNum"); //最小起订量

                //根据库存和上架状态判断商品是否可购买
                int sl2 = 0;
                String prodStatus = "";
                // The checks run in this order: missing or zero stock, then a state other than 1,
                // then a quantity above stock. Example: with sl2=5 and state 1, a quantity of 3
                // leaves prodStatus empty and SL2=5, while a quantity of 7 gives the third label
                // and SL2 stays 0.
                if ((jsonObject.getInteger("sl2") == null) || (jsonObject.getInteger("sl2") == 0)) {
                    prodStatus = " 暂无库存";
                } else if (state != 1) {
                    prodStatus = " 商品已下架";
                } else if ((state == 1) && (jsonObject.getInteger("sl2") > 0) && (count > jsonObject.getInteger("sl2"))) {
                    prodStatus = " 库存不足";
                } else {
                    // SL2 stays 0 unless the item is purchasable, and then holds the stock count
                    // that the + button is limited by.
                    sl2 = jsonObject.getInteger("sl2");
                }

                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, 6)
                        .setField(ShopCartItemFields.ID, id)
                        .setField(ShopCartItemFields.IMAGE_URL, ApiConfig.ApiHostImg + imageUrl)
                        .setField(ShopCartItemFields.TITLE, title)
                        .setField(ShopCartItemFields.DESC, desc)
                        .setField(ShopCartItemFields.QUANTITY, count)
                        .setField(ShopCartItemFields.PRODSTATUS, prodStatus)
                        .setField(ShopCartItemFields.PRICE, price)
                        .setField(ShopCartItemFields.MININUM, minnum)
                        .setField(ShopCartItemFields.SL2, sl2)
                        .setField(ShopCartItemFields.IS_SELECTED, false)
                        .setField(ShopCartItemFields.POSITION, i)
                        .setField(ShopCartItemFields.PRODUCTID, productId)
                        .build();
                dataList.add(entity);
            }
        }

        return dataList;
    }
}
