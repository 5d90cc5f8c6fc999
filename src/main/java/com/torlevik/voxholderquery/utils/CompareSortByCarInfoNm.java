/*
 * Orders CarInfo items by the natural ordering of their names; a null name on o1 throws a
 * NullPointerException.
 */
package com.torlevik.voxholderquery.utils;

import com.torlevik.voxholderquery.entity.CarInfo;

import java.util.Comparator;

/**
 * 车商信息
 */

public class CompareSortByCarInfoNm implements Comparator<CarInfo>{

    @Override
    public int compare(CarInfo o1, CarInfo o2) {
        return o1.getName().compareTo(o2.getName());
    }
}
