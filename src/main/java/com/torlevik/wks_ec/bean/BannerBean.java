/*
 * Serializable holder for a banner response: an int code, a list of BannerImgList entries, and the
 * remaining envelope keys as strings, each with a plain getter and setter; nothing is validated or
 * converted.
 */
package com.torlevik.wks_ec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Banner
 */
public class BannerBean implements Serializable {
    /**
     * code : 0
     * code_url : ""
     * data : ""
     * len : ""
     * list : []
     * listMap : ""
     * map : ""
     * model : ""
     * msg : ""
     * number : ""
     * paginator : ""
     * token : ""
     */

    private int code;
    private String code_url;
    private String data;
    private String len;
    /**
     * The only structured payload; it stays null until setList runs, so callers must null-check it
     * before iterating.
     */
    private List<BannerImgList> list;
    private String listMap;
    private String map;
    /**
     * map, model and token are plain strings here, while other beans in this package type them as
     * objects or ints.
     */
    private String model;
    private String msg;
    private String number;
    private String paginator;
    private String token;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Defaults to 0 when setCode was never called.
     */
    public int getCode() {
        return code;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    /**
     * Null until set; no default string is assigned.
     */
    public String getCode_url() {
        return code_url;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getLen() {
        return len;
    }

    public void setList(List<BannerImgList> list) {
        this.list = list;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this bean.
     */
    public List<BannerImgList> getList() {
        return list;
    }

    public void setListMap(String listMap) {
        this.listMap = listMap;
    }

    public String getListMap() {
        return listMap;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getMap() {
        return map;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setPaginator(String paginator) {
        this.paginator = paginator;
    }

    public String getPaginator() {
        return paginator;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
