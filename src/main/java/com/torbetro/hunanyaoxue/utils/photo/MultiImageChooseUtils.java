package com.torbetro.hunanyaoxue.utils.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.torbetro.hunanyaoxue.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a picked image's Uri into a file path for uploading.
 */
public class MultiImageChooseUtils {

    /**
     * A file Uri gives its path; a document or content Uri the file behind it in external storage
     * or the media store. When the provider names no file (e.g. a cloud or download provider),
     * the image is copied into the app's cache and that copy's path is returned. Null when the
     * Uri cannot be read.
     */
    public static String getPathByUri4kitkat(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            // A file Uri carries the path directly.
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is "kind:rest"; rest is a relative path for external storage and a
            // row id for media.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length > 1
                    && "primary".equalsIgnoreCase(split[0])) {
                // Only the primary volume maps to a path; other volumes end up in the copy.
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // A reported path counts only when it can be read; otherwise the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources accepts a null cursor and then skips closing it.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The provider may lack the DATA column, which gives -1.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            // Any runtime failure of the query means no path.
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Always named .jpg, with a new name on each call.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // A provider can return no stream; then there is no path.
            if (in == null) {
                return null;
            }
            FileUtil.write(in, file);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // Read or permission failures give null, as documented above.
            e.printStackTrace();
            return null;
        }
    }
}
