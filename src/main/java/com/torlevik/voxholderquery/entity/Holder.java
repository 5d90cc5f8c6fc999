/*
 * A holder or a group of holders; group entries collect members in subHolderList, which starts
 * empty and whose getter returns the list itself for callers to fill.
 */
package com.torlevik.voxholderquery.entity;

import java.util.ArrayList;

/**
 * 支架：支架项，或分组项（subHolderList 为该组的支架）
 */
public class Holder {
    private String name;
    private int holderId;
    private ArrayList<Holder> subHolderList = new ArrayList<>();

    public Holder(String name, int holderId) {
        this.name = name;
        this.holderId = holderId;
    }

    public String getName() {
        return name;
    }

    public int getHolderId() {
        return holderId;
    }

    public ArrayList<Holder> getSubHolderList() {
        return subHolderList;
    }
}
