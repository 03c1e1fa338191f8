/*
 * Holds the network settings: a base URL chosen by a static flag, response-code and flag strings,
 * request header names, timeouts and paging defaults.
 */
package com.selviro.klipxtreme.net;

public class NetConfig {

    private static final String BASE_URL = "http://203.0.113.10:8081/gth_zhs/";
    /**
     * This is global mutable state, so calling setIsLocation changes the URL that getBaseUrl
     * returns for every later caller.
     */
    private static boolean isLocation=false;
    static String getBaseUrl() {
        // When the flag is true, this returns the alternate URL on port 8080; otherwise it returns
        // BASE_URL on port 8081.
        return isLocation?"http://203.0.113.10:8080/gth_zhs/":BASE_URL;
    }
    public static boolean isLocation() {
        return isLocation;
    }

    public static void setIsLocation(boolean isLocation) {
        NetConfig.isLocation = isLocation;
    }

    public class Code {
        public static final String SUCCESS = "0";
        /// token错误
        public static final String TOKEN_ERROR = "11009";
        /// 未登录
        public static final String UNLOGIN = "11011";
        /// 无默认家庭
        public static final String CANNOT_GET_DEF_FAMILY = "70001";
        /// 默认
        public static final String DEF = "-1";
    }

    public class Str {
        public static final String YES = "Y";
        public static final String NO = "N";
        public static final String SPLIT = ",";
    }

    public class Parameter {
        public static final String TOKEN = "token";
        public static final String LANGUAGE = "accept-language";
    }

    /**
     * Each timeout is 180 * 1000 = 180000.
     */
    static final int READ_TIMEOUT = 180 * 1000;
    static final int CONNECT_TIMEOUT = 180 * 1000;
    static final int WRITE_TIMEOUT = 180 * 1000;

    /**
     * Page第一页页码
     */
    public final static int PAGE_FIRST = 1;
    /**
     * 分页一页显示条数
     */
    public final static int PAGE_ROWS = 20;
}
