package com.torbetro.hunanyaoxue.utils;

import android.view.View;

/**
 * Marks an input field and its row as selected while it has the focus, so their selector
 * backgrounds show which field is being edited.
 */
public class ViewStateChangeUtil {

    public static void changeState(boolean hasFocus, View v) {
        v.setSelected(hasFocus);
        // The parent is the row; a view without a View parent changes only itself.
        if (v.getParent() instanceof View) {
            ((View) v.getParent()).setSelected(hasFocus);
        }
    }
}
