/*
 * One row of the holder's series list, fixed at construction: a brand and series pair plus its
 * grouping letter.
 */
package com.torlevik.voxholderquery.entity;

/**
 * 支架适配车系列表项，letter 为品牌首字母
 */
public class AdapterCarSeries {
    private String carBrand;
    private String carSeries;
    private String letter;

    /**
     * HolderCarSeriesActivity builds one per distinct brand and series, plus a placeholder with
     * empty names and '@' as its letter.
     */
    public AdapterCarSeries(String carBrand, String carSeries, String letter) {
        this.carBrand = carBrand;
        this.carSeries = carSeries;
        this.letter = letter;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getLetter() {
        return letter;
    }
}
