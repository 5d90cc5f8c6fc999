/*
 * Orders AdapterCarInfo items by the natural ordering of their car series; a null series on o1
 * throws a NullPointerException.
 */
package com.torlevik.voxholderquery.utils;

import com.torlevik.voxholderquery.entity.AdapterCarInfo;

import java.util.Comparator;

/**
 * 车系
 */

public class CompareSortByCarSeries implements Comparator<AdapterCarInfo>{

    @Override
    public int compare(AdapterCarInfo o1, AdapterCarInfo o2) {
        return o1.getCarSeries().compareTo(o2.getCarSeries());
    }
}
