/*
 * Only the nested HolderList has data: the bracket number of one list item, which is null until
 * set.
 */
package com.torlevik.voxholderquery.entity;

/**
 * 支架列表数据（bracket/queryList、bracket/queryByName 返回的 list 项）
 */
public class DataHolderList {

    public static class HolderList {
        private String bracketNo;

        public String getBracketNo() {
            return bracketNo;
        }

        public void setBracketNo(String bracketNo) {
            this.bracketNo = bracketNo;
        }
    }
}
