package com.torlevik.voxholderquery.entity;

/**
 * Each Item is either a CarBrand object, or a section.
 */
public class CarBrandItem {

    /**
     * Type tags for the list: SECTION marks a header row and ITEM marks a car brand row.
     */
    public static final int SECTION = 1;
    public static final int ITEM = 0;

    public final int type;
    public final CarBrand carBrand;

    //  listPosition is the position in the list
    public int listPosition;
    //  sectionPosition is the position in the sections list.
    public int sectionPosition;


    /**
     * The type and brand are fixed here, while the two position fields are set later by the code
     * that builds the list.
     */
    public CarBrandItem(int type, CarBrand carBrand) {
        this.type = type;
        this.carBrand = carBrand;
    }


    public CarBrand getCarBrand() {
        return carBrand;
    }


    public int getType() {
        return type;
    }
}
