/*
 * String constants shared across the app. They include key names for login state, user info, the
 * first-launch flag, skipped-update and version data, and certificate types. The rest are two
 * network error messages, a download directory name, a JSON file suffix, and keys or an id for the
 * customer-service and live-streaming SDKs. All values are fixed at compile time, and nothing here
 * reads or stores them.
 */
package com.torbetro.hunanyaoxue.utils;

public class ConfigUtil {

    public static final String IS_LOGIN="IS_LOGIN";//判断是否登陆状态
    public static final String USER_INFO="USER_INFO";//保存用户信息
    public static final String INFO_ID="INFO_ID";
    public static final String NO_NET_TIP="网络连接失败，请检查网络";
    public static final String EMPTY_NOT_NET_TIP="网络异常，请检查网络";//没有数据视图

    public static final String DOWNLOAD_DIR_ASYN="HNYX";
    public static final String JSON=".json";

    public static final String SPUTIL_FIRST_IN = "SPUTIL_FIRST_IN";//是否是第一次进入应用
    /**
     * 上次点击跳过更新的线上版本号
     */
    public static final String LAST_CLICK_UPDATE="last_click_update";
    /**
     * 版本更新是否升级
     */
    public static final String VERSION_IS_UPDATE="version_is_update";
    /**
     * 存放从服务器获取的版本信息
     */
    public static final String VERSION_DATA="app_version_data";

    public static final String CERTIFICATE_TYPE_LIST="CERTIFICATE_TYPE_LIST";

    public static final String SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY";//智齿客服 APP端KEY
    public static final String SOBOT_CUSTOM_APP_KEY = "YOUR_SOBOT_CUSTOM_APP_KEY";//智齿售前咨询

    public static final String SOBOT_DRUGGIST_APP_KEY = "YOUR_SOBOT_DRUGGIST_APP_KEY";
    public static final String CCLIVE_USERID = "YOUR_CCLIVE_USERID";//CC直播用户ID
}
