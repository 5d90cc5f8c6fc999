package com.torlevik.wks_ec.ApiConfig;

/**
 * APi接口配置
 */

public class ApiConfig  {
    /**
     * The base host address. The two constants below are built from it.
     */
    public static final String ApiHostImg = "http://203.0.113.10";
    /**
     * Portal API root, which ends with "/" so that paths can be appended directly.
     */
    public static final String ApiHost = ApiHostImg+"/wks-web-portal/";
    /**
     * Root path for install detail images.
     */
    public static final String ApiHostDetailImg = ApiHostImg+"/img/installPic/pc/";
}
