/*
 * Turns a JSON array of products into type-5 entities for ProductListAdapter. It copies the name,
 * both prices and the product id as strings and stores the category id as ID. Each entity is
 * appended to the ENTITIES list inherited from DataConverter, and that list is returned.
 */
package com.torlevik.wks_ec.main.sort.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import com.torlevik.wks_ec.ApiConfig.ApiConfig;

public class ProductListContentDataConverter extends DataConverter {

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONArray array = JSON.parseArray(getJsonData());
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            // Each element must contain catId, because the Integer result is unboxed to int.
            final int id = data.getInteger("catId");
            final String name =data.getString("productName");
            final String salePrice=data.getString("salePrice");
            final String img = data.getString("prodThumbPic1");
            final String marketPrice = data.getString("marketPrice");
            final String productId = data.getString("productId");
            // The image path is appended to ApiConfig.ApiHostImg with no separator, so "p/1.jpg"
            // becomes ApiHostImg followed directly by "p/1.jpg".
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.ID, id)
                    .setField(MultipleFields.NAME, name)
                    .setField(MultipleFields.SALEPRICE, salePrice)
                    .setField(MultipleFields.MARKETPRICE, marketPrice)
                    .setField(MultipleFields.IMAGE_URL, ApiConfig.ApiHostImg+img)
                    .setField(MultipleFields.PRODUCTID, productId)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
