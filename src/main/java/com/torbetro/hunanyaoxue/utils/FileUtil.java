package com.torbetro.hunanyaoxue.utils;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * JSON kept on external storage: saveJson(name, json) writes <ext>/hnyx/<name>.json and
 * getJsonFromSD(name) reads the same file back.
 */
public class FileUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void saveJson(String name, String json) {
        writeText(jsonFile(name), json);
    }

    /**
     * The saved text, or "" when there is none.
     */
    public static String getJsonFromSD(String name) {
        return readText(jsonFile(name));
    }

    private static File jsonFile(String name) {
        // A given name always maps to the same file, so each save replaces the earlier JSON.
        return new File(new File(Environment.getExternalStorageDirectory(), "hnyx"), name + ".json");
    }

    /**
     * Writes text to file, creating its folder; a failure is only logged.
     */
    public static void writeText(File file, String text) {
        // A write error is only printed, so the caller cannot tell that the save failed.
        try {
            write(new ByteArrayInputStream(text.getBytes(UTF_8)), file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in to file (replacing it), creating its folder, and closes in.
     */
    public static void write(InputStream in, File file) throws IOException {
        // Creates the folder when it is missing and does nothing when it exists.
        file.getParentFile().mkdirs();
        // Both streams are closed even when the copy fails. FileOutputStream truncates any
        // existing file first.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * The file's text, or "" when it is missing or unreadable.
     */
    public static String readText(File file) {
        // A missing file or a folder gives "" without trying to read.
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(HttpServiceBaseUtils.readStream(file.getPath()), UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
