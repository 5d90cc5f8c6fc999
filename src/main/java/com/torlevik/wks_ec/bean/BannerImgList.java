/*
 * Serializable record of one banner entry: two image names, a link, an enabled flag, an id, a
 * description and a sort order, stored exactly as given through plain getters and setters.
 */
package com.torlevik.wks_ec.bean;

import java.io.Serializable;

/**
 * Banner图片
 */
public class BannerImgList implements Serializable {


    /**
     * bannerImg1 : 777.jpg
     * bannerImg2 : 444.jpg
     * bannerLinkurl : www.baidu.com
     * enabled : 0
     * id : 8
     * imgDesc : 1111111
     * sortOrder : 0
     */

    private String bannerImg1;
    private String bannerImg2;
    private String bannerLinkurl;
    /**
     * enabled, id and sortOrder are ints, so each reads 0 until its setter runs.
     */
    private int enabled;
    private int id;
    private String imgDesc;
    /**
     * sortOrder is only stored; no ordering of entries happens in this class.
     */
    private int sortOrder;

    public void setBannerImg1(String bannerImg1) {
        this.bannerImg1 = bannerImg1;
    }

    public String getBannerImg1() {
        return bannerImg1;
    }

    public void setBannerImg2(String bannerImg2) {
        this.bannerImg2 = bannerImg2;
    }

    public String getBannerImg2() {
        return bannerImg2;
    }

    public void setBannerLinkurl(String bannerLinkurl) {
        this.bannerLinkurl = bannerLinkurl;
    }

    /**
     * Returned as stored, with no scheme added or checked.
     */
    public String getBannerLinkurl() {
        return bannerLinkurl;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

}
