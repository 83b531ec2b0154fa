/*
 * Shared constants: a default page size and the key strings, mostly prefixed sp_, under which the
 * app saves and reads values, along with a share download link and a key for a Bluetooth device
 * address.
 */
package com.obleza.comm.helper.User;

public class AppConstants {

    /**
     * Public and not final, so any code can change it at runtime; RcHelper keeps its own separate
     * page size.
     */
    public static int PAGE_SIZE = 20;

    public static String sp_isFirstUseApp = "isFirstUseApp";
    public static String sp_isSettingGuide = "isSettingGuide";
    public static String sp_lastUpLoadLocationTime = "lastUpLoadLocationTime";
    public static String sp_lastShowExpirationTime = "lastShowExpirationTime";
    public static String sp_lastLoginAccount = "lastLoginAccount";
    public static String sp_lastCheckVersionTime = "lastCheckVersionTime";
    public static String sp_download_progress = "download_progress";
    public static String sp_cdnUrl = "cdnUrl";
    public static String sp_business_license_images = "business_license_images";//营业执照
    public static String sp_facade_images = "facade_images";//门头
    public static String sp_classifiedGoods = "classifiedGoods";//已分类商品
    public static String sp_todoClassifyGoods = "todoClassifyGoods";//待分类商品
    public static String shareDownloadUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.zjw.xysmartdr";//下载链接
    public static String bluetooth_device_address = "BLUETOOTH_DEVICE_ADDRESS";//蓝牙设备地址
}
