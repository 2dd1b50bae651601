/*
 * Keeps the server root URLs as constants and one mutable base URL. At class load the base URL is
 * read from the system property "qiaoyin.baseUrl", falling back to ANDROID_HTTP_SERVICE. Download
 * paths are built by appending relative paths to the base URL. The qiaoyin paths are recomputed on
 * every getter call. The youzheng paths are stored fields that only setBaseUrl refreshes.
 */
package com.fendavan.javajob.web.http;

public class BaseUrl {
    /**
     * 服务Url
     */
    public static final String ANDROID_BAIDU_SERVICE = "http://gank.io";
    public static final String ANDROID_HTTP_SERVICE = "http://www.service-host.example/";
    public static final String ANDROID_HTTP_SERVICE_IP = "http://203.0.113.10/";

    public static final String ANDROID_TEST_SERVICE_NEW = "http://test.service-host.example/";
    public final static String ANDROID_TEST_SERVICE_APP = "http://www.service-host.example/";
    public final static String ANDROID_TEST_SERVICE_CAI = "http://10.0.0.68:8080/";
    public final static String ANDROID_TEST_SERVICE_LI = "http://10.0.0.43:8080/";
    public final static String ANDROID_TEST_SERVICE_QIU = "http://10.1.0.63:8080/";
    public final static String ANDROID_TEST_SERVICE_GU = "http://10.0.0.69:8080/";
    public static final String ANDROID_TEST_SERVICE_HONE = "http://10.0.0.87:8080/";

    public static final String ANDROID_TEST_SERVICE_DENG = "http://10.0.0.48:8080/";

    public static final String ANDROID_TEST_SERVICE_JIAO = "http://203.0.113.10/";
    public static final String ANDROID_TEST_SERVICE_YUE = "http://10.0.0.58:8020/";

    //远程的IP地址
    public final static String ANDROID_TEST = "http://203.0.113.20:8082/";

    public static final String ANDROID_TEST_SERVICE_JUN = "http://10.0.0.58:8080/";
    public static final String ANDROID_TEST_SERVICE_KUN = "http://10.0.0.90:8080/";

    /**
     * Paths are appended to this by plain concatenation, so a base URL must end with "/" to
     * produce a valid path.
     */
    private static String baseUrl = System.getProperty("qiaoyin.baseUrl", ANDROID_HTTP_SERVICE);

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
        // These public fields hold no link to baseUrl, so they must be rebuilt here. With url
        // "X/", youzhengapkPath becomes "X/webfiles/APP/transport/youzheng.apk".
        youzhengapkPath = url + "webfiles/APP/transport/youzheng.apk";
        youzhengapkVersionsPath = url + "webfiles/APP/transport/youzheng.txt";
    }

    private static String apkPath = "webfiles/APP/hw/qiaoyin.apk";

    public static final String getApkPath() {
        return baseUrl + apkPath;
    }

    /**
     * Takes a path relative to the base URL; getApkPath prefixes whatever baseUrl is current at
     * call time.
     */
    public static void setApkPath(String url) {
        apkPath = url;
    }

    private static String apkVersionsPath = "webfiles/APP/hw/qiaoyin.txt";

    public static String getApkVersionsPath() {
        return baseUrl + apkVersionsPath;
    }

    public static void setApkVersionsPath(String apkVersionsPath) {
        BaseUrl.apkVersionsPath = apkVersionsPath;
    }

    public static String youzhengapkPath = BaseUrl.getBaseUrl() + "webfiles/APP/transport/youzheng.apk";

    public static String youzhengapkVersionsPath = BaseUrl.getBaseUrl() + "webfiles/APP/transport/youzheng.txt";

}
