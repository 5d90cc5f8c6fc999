/*
 * Serializable response holder for install, exchange and warranty lookups. It repeats the envelope
 * fields of BannerBean but types map as the nested UserInfo record and token as an int. The nested
 * record carries owner, vehicle and product strings. Getters and setters store and return values
 * unchanged.
 */
package com.torlevik.wks_ec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 安装、换货、索赔实体信息
 */

public class InstRtnExchgeInfo implements Serializable {

    /**
     * code : 0
     * code_url :
     * data :
     * len :
     * list : []
     * listMap :
     * map : null
     * model :
     * msg :
     * number :
     * paginator :
     * token : 0
     */

    private int code;
    private String code_url;
    private String data;
    private String len;
    /**
     * list reuses BannerImgList as its element type, the same as BannerBean.
     */
    private List<BannerImgList> list;
    private String listMap;
    /**
     * map holds the record payload as a UserInfo; it is null until setMap runs, so callers must
     * check it before reading fields.
     */
    private UserInfo map;
    private String model;
    private String msg;
    private String number;
    private String paginator;
    /**
     * token is an int here, so it reads 0 when never set rather than null.
     */
    private int token;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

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

    public List<BannerImgList> getList() {
        return list;
    }

    public void setListMap(String listMap) {
        this.listMap = listMap;
    }

    public String getListMap() {
        return listMap;
    }

    public UserInfo getMap() {
        return map;
    }

    public void setMap(UserInfo map) {
        this.map = map;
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

    public void setToken(int token) {
        this.token = token;
    }

    public int getToken() {
        return token;
    }

    /**
     * Static so it can be built without an outer instance, and Serializable because a
     * non-serializable field type would make serializing the outer bean fail with
     * NotSerializableException.
     */
    public static class UserInfo implements Serializable {

        private String ownerName;
        private String ownerPhone;
        private String carNumber;
        private String carModels;
        private String carBanner;
        private String carSeries;
        private String carBoneNo;
        private String carMotoNo;
        private String prodSn;
        private String UUID;
        /**
         * cardId has no accessor of its own name; getWarrantyNo and setWarrantyNo read and write
         * it.
         */
        private String cardId;

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        /**
         * Like every field here, carBanner is an unchecked string and is null until set.
         */
        public String getCarBanner() {
            return carBanner;
        }

        public void setCarBanner(String carBanner) {
            this.carBanner = carBanner;
        }

        public String getCarModels() {
            return carModels;
        }

        public void setCarModels(String carModels) {
            this.carModels = carModels;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getCarBoneNo() {
            return carBoneNo;
        }

        public void setCarBoneNo(String carBoneNo) {
            this.carBoneNo = carBoneNo;
        }

        public String getCarMotoNo() {
            return carMotoNo;
        }

        public void setCarMotoNo(String carMotoNo) {
            this.carMotoNo = carMotoNo;
        }

        /**
         * prodSn is returned as stored; nothing here ties it to UUID or cardId.
         */
        public String getProdSn() {
            return prodSn;
        }

        public void setProdSn(String prodSn) {
            this.prodSn = prodSn;
        }

        /**
         * Returns cardId; this is the only way to read that field.
         */
        public String getWarrantyNo() {
            return cardId;
        }

        /**
         * Writes cardId, so a warranty number set here comes back from getWarrantyNo.
         */
        public void setWarrantyNo(String cardId) {
            this.cardId = cardId;
        }

    }

}
