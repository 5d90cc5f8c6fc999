package com.torlevik.voxholderquery.utils;

import com.torlevik.voxholderquery.entity.CarBrand;

import java.util.Comparator;

/**
 * 品牌
 */

public class CompareSort implements Comparator<CarBrand>{

    @Override
    public int compare(CarBrand o1, CarBrand o2) {
        // Entries whose letter is "@" sort before all others. Entries matching the pattern come
        // next, in dictionary order, and anything else comes last. A null letter throws a
        // NullPointerException.
        if(!o1.getLetter().equals("@")&&!o2.getLetter().equals("@")){
            //如果字符串由a-z或者A-Z组成
            if(o1.getLetter().matches("[A-z]+")) {
                //如这两个字符串都由a-z或者A-Z组成，按照字典排序
                return o2.getLetter().matches("[A-z]+")?o1.getLetter().compareTo(o2.getLetter()):-1;
            }else{
                // o1 does not match the pattern, so it goes after o2. Two entries that both fail
                // the pattern compare as equal.
                return o2.getLetter().matches("[A-z]+")?1:0;
            }
        }else{
            // At least one side is "@". If both are "@", this returns 0.
            return  o1.getLetter().equals("@")?(o2.getLetter().equals("@")?0:-1):1;
        }
    }
}
