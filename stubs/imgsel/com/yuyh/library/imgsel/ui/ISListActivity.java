/*
 * Stand-in for the ImageSelector library (com.yuyh.library.imgsel.ui): instead of its own gallery
 * screen it opens the device's image picker, as the multi-image-selector stand-in does, and returns
 * the chosen file paths as an ArrayList<String> under INTENT_RESULT ("result") with RESULT_OK;
 * nothing chosen gives RESULT_CANCELED. Must be declared in the app's manifest.
 */
package com.yuyh.library.imgsel.ui;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ISListActivity extends MultiImageSelectorActivity {
    public static final String INTENT_RESULT = "result";
    public static final String EXTRA_MULTI = "imgsel_multi";
    public static final String EXTRA_MAX = "imgsel_max";

    @Override
    protected int maxCount() {
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, true);
        return multi ? Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 9)) : 1;
    }

    @Override
    protected String resultKey() {
        return INTENT_RESULT;
    }
}
