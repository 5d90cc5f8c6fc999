/*
 * Turns the JSON array of order items set through `setJsonData` into a list of type-7
 * `MultipleItemEntity` records, one per element and in the same order. Each record holds the
 * product name, prices, id, quantity, line total and full image URL.
 */
package com.torlevik.wks_ec.main.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;

public final class OrderItemsDataConverter extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert(){
        // `getJsonData` must already hold a JSON array, so `setJsonData` has to be called before
        // `convert`.
        JSONArray jsonArray = JSON.parseArray(getJsonData());

        final int size = jsonArray.size();
        final ArrayList<MultipleItemEntity> dataArray = new ArrayList<>();
        for (int i=0;i<size;i++){
            final JSONObject data = jsonArray.getJSONObject(i);
            final String prodName  = data.getString("prodName");
            final String salePrice  = data.getString("salePrice");
            final String marketPrice  = data.getString("marketPrice");
            final String prodThumbPic2  = data.getString("prodThumbPic2");
            // `prodId` and `quantity` must be present; a missing one fails when unboxed to `int`.
            final int prodId = data.getInteger("prodId");
            final int quantity = data.getInteger("quantity");
            // The line total defaults to "" when the element has no `totalAmount`, so the field is
            // never null.
            String totalAmount = "";
            if(data.getString("totalAmount")!=null)
                totalAmount =  data.getString("totalAmount");
            // The image URL is the image host with `prodThumbPic2` appended, for example
            // ApiHostImg + "a/1.jpg".
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 7)
                .setField(MultipleFields.TITLE, prodName)
                .setField(MultipleFields.QUANTITY, quantity)
                .setField(MultipleFields.PRODUCTID,prodId)
                .setField(MultipleFields.SALEPRICE, salePrice)
                .setField(MultipleFields.MARKETPRICE, marketPrice)
                .setField(MultipleFields.PRICETOTOL,totalAmount)
                .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg + prodThumbPic2)
                .build();
            dataArray.add(entity);
        }
        return dataArray;
    }
}
