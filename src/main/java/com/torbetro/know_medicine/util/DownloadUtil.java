/*
 * Keeps a record of finished downloads as a JSON list of DownloadBean entries stored through
 * FileUtil under ConfigUtil.MODEL_DOWNLOAD_INFO. Every call re-reads the stored text and
 * saveDownloadFinish rewrites the whole list, so there is no in-memory cache. isDownlaod treats a
 * name as downloaded only when its record exists and the size FileUtil.isHasFile reports matches
 * the recorded size.
 */
package com.torbetro.know_medicine.util;

import android.text.TextUtils;

import com.torbetro.know_medicine.bean.DownloadBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadUtil {
    public static List<DownloadBean> getDownalodAll() {
        List<DownloadBean> downalodAll;
        String fileString = FileUtil.getFileString(ConfigUtil.MODEL_DOWNLOAD_INFO);
        // Empty or unparsable stored text yields an empty list, so a corrupt record reads as
        // nothing downloaded, and the next save replaces it.
        if (TextUtils.isEmpty(fileString)) {
            downalodAll = new ArrayList<>();
        } else {
            try {
                downalodAll = GsonUtil.jsonToArrayList(fileString, DownloadBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                downalodAll = new ArrayList<>();
            }
        }

        return downalodAll;
    }

    public static void saveDownloadFinish(String name, long size) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        List<DownloadBean> downalodAll = getDownalodAll();
        // Older entries with the same name are removed before appending, so a name appears once;
        // isDownlaod reads that entry.
        for (int i = downalodAll.size() - 1; i >= 0; i--) {
            if (name.equals(downalodAll.get(i).name)) {
                downalodAll.remove(i);
            }
        }
        downalodAll.add(new DownloadBean(name, true, size));
        FileUtil.saveJson(ConfigUtil.MODEL_DOWNLOAD_INFO, GsonUtil.toJsonString(downalodAll));


    }

    public static boolean isDownlaod(String name) {
        if (!TextUtils.isEmpty(name)) {
            List<DownloadBean> downalodAll = getDownalodAll();
            // 只比较第一条同名记录的文件大小
            for (DownloadBean b : downalodAll) {
                if (!TextUtils.isEmpty(b.name) && name.equals(b.name)) {
                    return FileUtil.isHasFile(name).longValue() == b.size;
                }
            }
        }

        return false;
    }
}
