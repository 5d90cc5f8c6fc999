/*
 * A plain bean for one car-list row; every field is a String that stays null until its setter
 * runs, and no getter supplies a default value.
 */
package com.torlevik.voxholderquery.entity;

/**
 * 车型列表项：letter 为支架名，title 为支架标题，icon 为支架缩略图地址
 */
public class CarInfo {
    private String letter;
    private String name;
    private String title;
    private String carId;
    private String icon;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
