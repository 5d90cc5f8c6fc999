package com.torlevik.voxholderquery.entity;

/**
 * Each Item is either a Holder object, or a section.
 */
public class HolderItem {

    /**
     * Type tags for the list: SECTION marks a header row and ITEM marks a holder row.
     */
    public static final int SECTION = 1;
    public static final int ITEM = 0;

    public final int type;
    public final Holder holder;

    //  listPosition is the position in the list
    public int listPosition;
    //  sectionPosition is the position in the sections list.
    public int sectionPosition;


    /**
     * The type and holder are fixed here, while the two position fields are set later by the code
     * that builds the list.
     */
    public HolderItem(int type, Holder holder) {
        this.type = type;
        this.holder = holder;
    }


    public Holder getHolder() {
        return holder;
    }


    public int getType() {
        return type;
    }
}
