package com.torlevik.wks_ec.ApiConfig;

/**
 * APi接口配置
 */

public class ApiConfig  {
    /**
     * The JVM system property "api.host" (e.g. http://127.0.0.1:8080) points every host below at one server; unset, null.
     */
    private static final String API_HOST = System.getProperty("api.host");
    /**
     * The base host address. The two constants below are built from it.
     */
    public static final String ApiHostImg = API_HOST != null ? API_HOST : "http://203.0.113.10";
    /**
     * Portal API root, which ends with "/" so that paths can be appended directly.
     */
    public static final String ApiHost = ApiHostImg+"/wks-web-portal/";
    /**
     * Root path for install detail images.
     */
    public static final String ApiHostDetailImg = ApiHostImg+"/img/installPic/pc/";
    /**
     * Device-cloud unbind service; the same host as the rest when "api.host" is set.
     */
    public static final String ApiHostUnbind = API_HOST != null ? API_HOST : "http://203.0.113.14:9080";
}
