/*
 * Holds one series name, null until set.
 */
package com.torlevik.voxholderquery.entity;

public class CarSeries {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
