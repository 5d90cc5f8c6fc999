/*
 * Holds one search result name, null until set.
 */
package com.torlevik.voxholderquery.entity;

public class SearchResult {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
