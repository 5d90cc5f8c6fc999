/*
 * Response holder for user data that builds on BaseBean. It adds the envelope fields, with model
 * typed as the nested Model and list, map and token kept as strings. Accessors store and return
 * values unchanged.
 */
package com.torlevik.wks_ec.bean;

public class UserInfoBean extends BaseBean{


    /**
     * code_url :
     * len :
     * list :
     * listMap :
     * map :
     * model : {"areaCode":"","createBy":"","createTime":"","delFlag":"","firstLogin":"","id":"","isNewRecord":false,"jobNumber":"","loginFlag":"","loginIp":"","loginName":"","mobile":"","name":"名称","noRole":0,"noUser":0,"password":"","photo":"","remarks":"","roleIdList":["","","","",""],"rolesNoUser":false,"rolesNoUserOrRole":false,"roles_noRole":false,"status":"","updateBy":"","updateTime":"","userId":"","userIndexContent":"","userRole":{"2ccecf1bf0dfec31060b7eb747c5cbce":false}}
     * number :
     * paginator :
     * token :
     */

    private String code_url;
    private String len;
    /**
     * list is a String here, whereas the sibling beans type it as List<BannerImgList>.
     */
    private String list;
    private String listMap;
    private String map;
    /**
     * model carries the structured user payload sketched in the sample above; it is null until
     * setModel runs.
     */
    private Model model;
    private String number;
    private String paginator;
    /**
     * token is a String here, while InstRtnExchgeInfo and SalesReturnQueryBean hold an int.
     */
    private String token;

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getCode_url() {
        return code_url;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getLen() {
        return len;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getList() {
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

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Returns the stored reference, so edits made through it change this bean; check for null
     * before use.
     */
    public Model getModel() {
        return model;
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

    /**
     * Returns null when setToken was never called, not an empty string.
     */
    public String getToken() {
        return token;
    }

}
