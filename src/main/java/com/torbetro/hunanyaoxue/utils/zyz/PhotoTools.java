package com.torbetro.hunanyaoxue.utils.zyz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera (request 1011) or the album (request 1022) for a picture.
 */
public class PhotoTools {
    public static final int REQUEST_CAMERA = 1011;
    public static final int REQUEST_ALBUM = 1022;

    /** Opens the camera writing into a new file; returns that file's Uri, which the result reads. */
    public static Uri takePhoto(Activity activity) {
        // The camera app may only be handed a content Uri, so the file goes through the app's
        // FileProvider.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return uri;
    }

    public static void getImageFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
