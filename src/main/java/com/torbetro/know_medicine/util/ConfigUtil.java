/*
 * Holds shared string constants used as storage keys, a model save name and the JSON file
 * extension.
 */
package com.torbetro.know_medicine.util;

public class ConfigUtil {

    //是否第一次进入软件
    public static final String SPUTIL_FIRST_IN = "SPUTIL_FIRST_IN";
    //unity下载model保存
    public static final String UNITY_MODEL_SAVE = "BTSJ_recognition";
    //下载的model存储的key
    public static final String MODEL_DOWNLOAD_INFO = "MODEL_DOWNLOAD_INFO";

    public static final String JSON=".json";
}
