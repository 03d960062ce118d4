/*
 * Asks for the runtime permissions that are still missing and reports the outcome to a listener
 * kept under the request code. requestPermissions either answers at once or stores the listener.
 * The activity must pass its onRequestPermissionsResult to this class, which looks the listener
 * up, removes it, and calls it once.
 */
package com.torbetro.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks only for what is missing and reports the answer to the listener kept
 * under the request code; the activity hands its onRequestPermissionsResult on here.
 */
public class PermissionUtils {

    /**
     * One listener for each request code. A second request with the same code before the answer
     * arrives replaces the first listener, and only the second one is told.
     */
    private static final SparseArray<OnPermissionListener> sListeners = new SparseArray<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // If everything is already granted, the listener is called synchronously and nothing is
        // stored, so no result callback follows.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        sListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = sListeners.get(requestCode);
        if (listener == null) {
            // An unknown code, or one already answered, is ignored.
            return;
        }
        // The listener is removed before it is called, so a repeated result for the same code does
        // nothing.
        sListeners.remove(requestCode);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        // An empty result array, which is what an interrupted request delivers, counts as denied.
        if (grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
