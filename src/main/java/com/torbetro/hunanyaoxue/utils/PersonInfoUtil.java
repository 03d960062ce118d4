/*
 * Maps a numeric id string to the entry at that index in a string-array resource.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.text.TextUtils;

public class PersonInfoUtil {

    /**
     * 通过Id匹配字段
     * @param context
     * @param id
     * @param arrayid
     * @return
     */
    public static String getStringById(Context context, String id, int arrayid) {
        String result = null;
        // An empty id or "0" returns null, so index 0 is never returned. With a 3-name array, id
        // "2" returns names[2] and id "3" returns null through the length check.
        if (!TextUtils.isEmpty(id) && !id.equals("0")) {
            int section = DataConversionUtil.string2Int(id);
            String[] names = context.getResources().getStringArray(arrayid);
            if (names.length > section) {
                result = names[section];
            }
        }
        return result;
    }

}
