package com.torbetro.hunanyaoxue.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks one image: pickImage() opens the system chooser (gallery, file apps, and the camera),
 * and the screen hands its onActivityResult here. The picked image reaches the callback as a
 * Uri: a gallery pick as the provider's content Uri, a photo (the camera's preview bitmap) as a
 * file in the app's cache. With crop set, a gallery pick first goes to the system crop screen
 * (square) when the device has one; the crop comes back as a cache file too. Backing out calls
 * onCancel().
 */
public class ImagePicker {

    /**
     * Request codes come back through the screen's onActivityResult; they fit in 16 bits, which a
     * support Fragment requires.
     */
    private static final int REQUEST_PICK = 0x3A1;
    private static final int REQUEST_CROP = 0x3A2;
    /**
     * Crop output edge in pixels, square.
     */
    private static final int CROP_SIZE = 300;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final boolean mCrop;
    private OnSelectImageCallback mCallback;

    public interface OnSelectImageCallback {
        void onSelectImage(Uri imageUri);

        void onCancel();
    }

    public ImagePicker(Activity activity, boolean crop) {
        this(activity, null, crop);
    }

    /**
     * Results then arrive in the fragment's onActivityResult.
     */
    public ImagePicker(Fragment fragment, boolean crop) {
        this(null, fragment, crop);
    }

    private ImagePicker(Activity activity, Fragment fragment, boolean crop) {
        mActivity = activity;
        mFragment = fragment;
        mCrop = crop;
    }

    public void setCallback(OnSelectImageCallback callback) {
        mCallback = callback;
    }

    public void pickImage() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, "选择图片");
        // The camera joins the chooser as an extra entry with no output file, so it returns only a
        // preview bitmap.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        start(chooser, REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests are left to the screen.
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CROP) {
            return;
        }
        // Backing out of any screen, or a result with no data, counts as a cancel.
        if (resultCode != Activity.RESULT_OK || data == null) {
            cancel();
            return;
        }
        Uri picked = data.getData();
        if (picked != null) {
            // Only a gallery pick is cropped; when no crop screen exists, the picked Uri is
            // delivered as it is.
            if (requestCode == REQUEST_PICK && mCrop && crop(picked)) {
                return;
            }
            deliver(picked);
            return;
        }
        // The camera (without an output file) and the crop screen return a bitmap in "data".
        Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
        if (bitmap instanceof Bitmap) {
            deliver(save((Bitmap) bitmap));
        } else {
            cancel();
        }
    }

    /**
     * Starts the system crop screen; false when the device has none.
     */
    private boolean crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Gives the crop app read access to the picked content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        // The crop comes back as a bitmap in the result extras, not as a file.
        intent.putExtra("return-data", true);
        // Checked first, because starting an intent nothing handles throws
        // ActivityNotFoundException.
        if (intent.resolveActivity(context().getPackageManager()) == null) {
            return false;
        }
        start(intent, REQUEST_CROP);
        return true;
    }

    /**
     * The bitmap as a JPEG in the cache; null when it cannot be written.
     */
    private Uri save(Bitmap bitmap) {
        // A timestamped name gives every pick its own file.
        File file = new File(context().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void deliver(Uri uri) {
        if (mCallback == null) {
            return;
        }
        // A failed save arrives as null and is reported as a cancel.
        if (uri == null) {
            mCallback.onCancel();
        } else {
            mCallback.onSelectImage(uri);
        }
    }

    private void cancel() {
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }

    private void start(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    private Context context() {
        // A support Fragment's getContext is null while it is not attached.
        return mFragment != null ? mFragment.getContext() : mActivity;
    }
}
