/*
 * Turns a news list JSON response into recycler entities. It reads the map.items array and builds
 * one MultipleItemEntity for each element, in array order. Each entity holds the id, title, text,
 * creation time, message type and viewed status, and every entity gets ITEM_TYPE 5.
 */
package com.torlevik.wks_ec.main.news;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.ui.recycler.DataConverter;
import com.flj.latte.ui.recycler.MultipleFields;
import com.flj.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public final class NewsListDataConverter extends DataConverter{
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final String json=getJsonData();
        final JSONObject body=JSON.parseObject(json);
        // Expects a shape like {"map":{"items":[...]}}; if "map" or "items" is missing, the next
        // call throws a NullPointerException.
        final JSONObject map=body.getJSONObject("map");

        final JSONArray datelist=map.getJSONArray("items");
        final ArrayList<MultipleItemEntity>dataList=new ArrayList<>();
        // An empty items array gives an empty list.
        final  int sizes=datelist.size();

        for (int i=0;i<sizes;i++){
            final JSONObject data=datelist.getJSONObject(i);

            final String title = data.getString("title");
            final  String text=data.getString("content");

            // getInteger returns an Integer and the cast unboxes it, so a missing isViewed or
            // msgType throws instead of becoming 0.
            final int orderStatus = (int) data.getInteger("isViewed");
            final  String creatTime=data.getString("creatTime");
            final int num=(int)data.getInteger("msgType");

            final MultipleItemEntity entity=MultipleItemEntity.builder()
                    .setField(MultipleFields.ID, data.getString("nid"))
                    .setField(MultipleFields.TITLE, title)
                    .setField(MultipleFields.TEXT, text)
                    .setField(MultipleFields.ITEM_TYPE, 5)
                    .setField(MultipleFields.CREATTIME,creatTime)
                    .setField(MultipleFields.NUM,num)
                    .setField(MultipleFields.ORDERSTATUS, orderStatus)
                    .build();
            dataList.add(entity);
        }
        return dataList;
    }
}
