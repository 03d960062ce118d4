/*
 * Stand-in for the ImageSelector library (com.yuyh.library.imgsel): the entry point. init takes the
 * app's ImageLoader; toListActivity opens the picker (ui.ISListActivity, which hands on to the
 * device's image picker) for a result; the chosen file paths come back as an ArrayList<String>
 * under the extra "result".
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader mLoader;

    private ISNav() {
    }

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        mLoader = loader;
    }

    public void displayImage(Context context, String path, ImageView imageView) {
        if (mLoader != null) {
            mLoader.displayImage(context, path, imageView);
        }
    }

    /**
     * Opens the picker from an Activity or a platform Fragment. A null config
     * means multi-select of up to 9.
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        boolean multi = config == null || config.multiSelect;
        int max = config == null ? 9 : config.maxNum;
        if (source instanceof Activity) {
            Activity a = (Activity) source;
            a.startActivityForResult(intent(a, multi, max), requestCode);
        } else if (source instanceof android.app.Fragment) {
            android.app.Fragment f = (android.app.Fragment) source;
            f.startActivityForResult(intent(f.getActivity(), multi, max), requestCode);
        } else {
            // Support-library Fragments end up here; the library accepts them as a source too.
            throw new IllegalArgumentException("source must be an Activity or an android.app.Fragment");
        }
    }

    private static Intent intent(Context context, boolean multi, int max) {
        Intent intent = new Intent(context, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_MULTI, multi);
        intent.putExtra(ISListActivity.EXTRA_MAX, multi ? Math.max(1, max) : 1);
        return intent;
    }
}
