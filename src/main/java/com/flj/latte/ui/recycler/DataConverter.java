/*
 * Base for converters. A caller passes JSON through setJsonData, which returns this so convert can
 * be chained. Subclasses implement convert from getJsonData, with ENTITIES available as the list
 * to return.
 */
package com.flj.latte.ui.recycler;

import java.util.ArrayList;

/**
 * Turns a JSON answer into list rows.
 */
public abstract class DataConverter {

    protected final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();
    private String mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();

    public DataConverter setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    protected String getJsonData() {
        return mJsonData;
    }
}
