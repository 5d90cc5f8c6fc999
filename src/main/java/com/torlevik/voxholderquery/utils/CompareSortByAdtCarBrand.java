package com.torlevik.voxholderquery.utils;

import com.torlevik.voxholderquery.entity.AdapterCarSeries;

import java.util.Comparator;

/**
 * 品牌
 */

public class CompareSortByAdtCarBrand implements Comparator<AdapterCarSeries>{

    @Override
    public int compare(AdapterCarSeries o1, AdapterCarSeries o2) {
        // Same ordering as CompareSort: "@" first, then entries matching the pattern in dictionary
        // order, then the rest. A null letter throws a NullPointerException.
        if(!o1.getLetter().equals("@")&&!o2.getLetter().equals("@")){
            //如果字符串由a-z或者A-Z组成
            if(o1.getLetter().matches("[A-z]+")) {
                //如这两个字符串都由a-z或者A-Z组成，按照字典排序
                return o2.getLetter().matches("[A-z]+")?o1.getLetter().compareTo(o2.getLetter()):-1;
            }else{
                // Two entries that both fail the pattern compare as equal.
                return o2.getLetter().matches("[A-z]+")?1:0;
            }
        }else{
            // At least one side is "@". If both are "@", they compare as equal.
            if(o1.getLetter().equals("@")&&o2.getLetter().equals("@")){
                return 0;
            }
            return  o1.getLetter().equals("@")?-1:1;
        }
    }
}
