/*
 * Orders AdapterCarInfo items by the natural ordering of their car brand, as used when sorting
 * lists by brand.
 */
package com.torlevik.voxholderquery.utils;

import com.torlevik.voxholderquery.entity.AdapterCarInfo;

import java.util.Comparator;

/**
 * 车辆品牌
 */
public class CompareSortByCarBrand implements Comparator<AdapterCarInfo>{

    @Override
    public int compare(AdapterCarInfo o1, AdapterCarInfo o2) {
        return o1.getCarBrand().compareTo(o2.getCarBrand());
    }
}
