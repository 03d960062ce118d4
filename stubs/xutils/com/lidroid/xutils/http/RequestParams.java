/*
 * Stand-in for xUtils 2 (com.lidroid.xutils.http): the fields and files of one request, in the
 * order they were added.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    /** One body part: a text value, or a file with its MIME type. */
    public static final class Part {
        public final String name;
        public final String value;
        public final File file;
        public final String mimeType;

        Part(String name, String value, File file, String mimeType) {
            this.name = name;
            this.value = value;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    private final List<Part> bodyParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Part(name, value, null, null));
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        bodyParams.add(new Part(name, null, file, mimeType));
    }

    public List<Part> getBodyParams() {
        return bodyParams;
    }

    public boolean hasFile() {
        for (Part p : bodyParams) {
            if (p.file != null) {
                return true;
            }
        }
        return false;
    }
}
