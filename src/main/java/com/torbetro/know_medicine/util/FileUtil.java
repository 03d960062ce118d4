package com.torbetro.know_medicine.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

/**
 * Files of the recognition feature, in <ext>/BTSJ_recognition (where UnityPlayerActivity loads
 * the models from): downloaded models under their name, JSON records as <key>.json.
 */
public class FileUtil {

    private static File getFile(String name) {
        // Path is <external storage root>/<UNITY_MODEL_SAVE>/<name>. The same name always maps to
        // the same file.
        return new File(new File(Environment.getExternalStorageDirectory(), ConfigUtil.UNITY_MODEL_SAVE), name);
    }

    /**
     * Saves the response body as the file name, replacing an older one.
     */
    public static void writeFile(Response response, String name) throws IOException {
        // The whole body stream is copied into the file.
        com.torbetro.hunanyaoxue.utils.FileUtil.write(response.body().byteStream(), getFile(name));
    }

    public static void saveJson(String key, String json) {
        // The key becomes the file name, so saving under an existing key replaces that record.
        com.torbetro.hunanyaoxue.utils.FileUtil.writeText(getFile(key + ConfigUtil.JSON), json);
    }

    /**
     * The text saved under key, or "" when there is none.
     */
    public static String getFileString(String key) {
        return com.torbetro.hunanyaoxue.utils.FileUtil.readText(getFile(key + ConfigUtil.JSON));
    }

    /**
     * The size of the file name in bytes, 0 when it does not exist.
     */
    public static Long isHasFile(String name) {
        // File.length() gives 0 for a missing file and also for an empty one, so 0 cannot tell
        // them apart.
        return getFile(name).length();
    }
}
