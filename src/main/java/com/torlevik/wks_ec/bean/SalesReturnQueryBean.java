/*
 * Serializable response holder for sales-return lookups. It keeps the same envelope fields as the
 * other beans but types model as the nested ModelInfo record, map as a string and token as an int.
 * ModelInfo gathers owner, vehicle, product, registration and terminal details in one flat record,
 * with coordinates and distance kept as doubles. Every accessor stores or returns its value
 * unchanged.
 */
package com.torlevik.wks_ec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退货查询
 */

public class SalesReturnQueryBean implements Serializable {

    /**
     * code : 0
     * code_url :
     * data :
     * len :
     * list : []
     * listMap :
     * map :
     * model : {}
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
     * list reuses BannerImgList elements like the other beans and is null until setList runs.
     */
    private List<BannerImgList> list;
    private String listMap;
    /**
     * map is a plain string here, unlike InstRtnExchgeInfo, where it carries the record.
     */
    private String map;
    /**
     * model carries the return record; it is null until setModel runs, so callers must check it
     * before reading fields.
     */
    private ModelInfo model;
    private String msg;
    private String number;
    private String paginator;
    /**
     * An int token reads 0 when never set.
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

    public void setMap(String map) {
        this.map = map;
    }

    public String getMap() {
        return map;
    }

    public void setModel(ModelInfo model) {
        this.model = model;
    }

    /**
     * Returns the stored ModelInfo reference, so edits made through it change this bean.
     */
    public ModelInfo getModel() {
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
     * Static so it can be built on its own, and Serializable because a non-serializable field type
     * would make serializing the outer bean fail with NotSerializableException.
     */
    public static class ModelInfo implements Serializable {

        private String carBanner;
        private String carBoneNo;
        private String carModels;
        private String carMotoNo;
        private String carNumber;
        private String carSeries;
        private String cellPhone;
        /**
         * id is an int and reads 0 until setId runs.
         */
        private int id;
        /**
         * Coordinates are primitive doubles, so an unset value reads 0.0 and cannot be told apart
         * from a real zero.
         */
        private double latitude;
        private double longitude;
        private String ownerName;
        private String ownerPhone;
        /**
         * prodBarcode and prodSn are separate fields; nothing here keeps them consistent.
         */
        private String prodBarcode;
        private String prodColour;
        private String prodSn;
        /**
         * registerDistance is only stored; it is not computed from the coordinate fields in this
         * class.
         */
        private double registerDistance;
        private String registerName;
        private String registerPhone;
        /**
         * registerTime is kept as text; no date parsing or format check happens.
         */
        private String registerTime;
        private String remarks;
        private String saleNo;
        private String terminalAddress;
        private String terminalCode;
        /**
         * Terminal coordinates are separate from the latitude and longitude above and default to
         * 0.0 the same way.
         */
        private double terminalLatitude;
        private String terminalLinkman;
        private double terminalLongitude;
        private String terminalName;
        private String terminalPhone;

        public String getCarBanner() {
            return carBanner;
        }

        public void setCarBanner(String carBanner) {
            this.carBanner = carBanner;
        }

        public String getCarBoneNo() {
            return carBoneNo;
        }

        public void setCarBoneNo(String carBoneNo) {
            this.carBoneNo = carBoneNo;
        }

        public String getCarModels() {
            return carModels;
        }

        public void setCarModels(String carModels) {
            this.carModels = carModels;
        }

        public String getCarMotoNo() {
            return carMotoNo;
        }

        public void setCarMotoNo(String carMotoNo) {
            this.carMotoNo = carMotoNo;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        /**
         * cellPhone is separate from ownerPhone, registerPhone and terminalPhone; each is set and
         * read on its own.
         */
        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns 0.0 when setLatitude was never called.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        /**
         * Returns 0.0 when setLongitude was never called.
         */
        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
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

        /**
         * Returns the barcode string as stored, or null if it was never set.
         */
        public String getProdBarcode() {
            return prodBarcode;
        }

        public void setProdBarcode(String prodBarcode) {
            this.prodBarcode = prodBarcode;
        }

        public String getProdColour() {
            return prodColour;
        }

        public void setProdColour(String prodColour) {
            this.prodColour = prodColour;
        }

        public String getProdSn() {
            return prodSn;
        }

        public void setProdSn(String prodSn) {
            this.prodSn = prodSn;
        }

        /**
         * Returns 0.0 when never set, the same as a stored zero distance.
         */
        public double getRegisterDistance() {
            return registerDistance;
        }

        public void setRegisterDistance(double registerDistance) {
            this.registerDistance = registerDistance;
        }

        public String getRegisterName() {
            return registerName;
        }

        public void setRegisterName(String registerName) {
            this.registerName = registerName;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }

        public void setRegisterPhone(String registerPhone) {
            this.registerPhone = registerPhone;
        }

        /**
         * Returns the raw string; callers must parse it themselves if they need a time value.
         */
        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        /**
         * Null until setRemarks runs; no empty-string default is assigned.
         */
        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * saleNo is a string, so leading zeros or letters are kept exactly as set.
         */
        public String getSaleNo() {
            return saleNo;
        }

        public void setSaleNo(String saleNo) {
            this.saleNo = saleNo;
        }

        /**
         * The address is plain text; it is not derived from the terminal coordinates.
         */
        public String getTerminalAddress() {
            return terminalAddress;
        }

        public void setTerminalAddress(String terminalAddress) {
            this.terminalAddress = terminalAddress;
        }

        public String getTerminalCode() {
            return terminalCode;
        }

        public void setTerminalCode(String terminalCode) {
            this.terminalCode = terminalCode;
        }

        /**
         * Returns 0.0 when never set, the same as a stored zero coordinate.
         */
        public double getTerminalLatitude() {
            return terminalLatitude;
        }

        public void setTerminalLatitude(double terminalLatitude) {
            this.terminalLatitude = terminalLatitude;
        }

        public String getTerminalLinkman() {
            return terminalLinkman;
        }

        public void setTerminalLinkman(String terminalLinkman) {
            this.terminalLinkman = terminalLinkman;
        }

        /**
         * Same default as getTerminalLatitude: 0.0 until its setter runs.
         */
        public double getTerminalLongitude() {
            return terminalLongitude;
        }

        public void setTerminalLongitude(double terminalLongitude) {
            this.terminalLongitude = terminalLongitude;
        }

        public String getTerminalName() {
            return terminalName;
        }

        public void setTerminalName(String terminalName) {
            this.terminalName = terminalName;
        }

        /**
         * Returned as stored, or null if never set; no phone format is checked.
         */
        public String getTerminalPhone() {
            return terminalPhone;
        }

        public void setTerminalPhone(String terminalPhone) {
            this.terminalPhone = terminalPhone;
        }

    }

}
