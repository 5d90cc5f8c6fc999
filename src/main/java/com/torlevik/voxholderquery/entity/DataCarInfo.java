/*
 * Only the nested CarList carries data: one model's id, name, brand, series, sales status and
 * bracket type, each null until set.
 */
package com.torlevik.voxholderquery.entity;

/**
 * 车型数据（car/carList、car/carCondition、car/carBracket 返回的 list 项）
 */
public class DataCarInfo {

    /**
     * HolderCarSeriesActivity copies these into AdapterCarInfo, joining carName and salesStatus as
     * 'name (status)' and passing bracketType as the holder name; brand and series must be
     * non-null there, because they are compared with equals.
     */
    public static class CarList {
        private String id;
        private String carName;
        private String carBrand;
        private String carSeries;
        private String salesStatus;
        private String bracketType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getSalesStatus() {
            return salesStatus;
        }

        public void setSalesStatus(String salesStatus) {
            this.salesStatus = salesStatus;
        }

        public String getBracketType() {
            return bracketType;
        }

        public void setBracketType(String bracketType) {
            this.bracketType = bracketType;
        }
    }
}
