/*
 * One row of a holder's fitting-car list: brand, series, display text, car id and a holder name,
 * all fixed at construction and exposed through getters only.
 */
package com.torlevik.voxholderquery.entity;

/**
 * 支架适配车型列表项
 */
public class AdapterCarInfo {
    private String carBrand;
    private String carSeries;
    private String carInfo;
    private String carId;
    private String holderName;

    /**
     * HolderCarSeriesActivity fills holderName with the model's bracket type and passes an
     * all-empty instance as the banner placeholder.
     */
    public AdapterCarInfo(String carBrand, String carSeries, String carInfo, String carId, String holderName) {
        this.carBrand = carBrand;
        this.carSeries = carSeries;
        this.carInfo = carInfo;
        this.carId = carId;
        this.holderName = holderName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public String getCarId() {
        return carId;
    }

    public String getHolderName() {
        return holderName;
    }
}
