package com.torbetro.hunanyaoxue.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Puts values into a fragment's arguments (before it is added) and reads them back inside it.
 */
public class FragmentUtil {

    /**
     * keysAndValues alternate: key (String), value (Serializable), key, value, ...
     */
    public static void putSerializable(Fragment fragment, Object... keysAndValues) {
        Bundle bundle = arguments(fragment);
        // Reads pairs only. A trailing key with no value is ignored, and a wrong type throws
        // ClassCastException.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putSerializable((String) keysAndValues[i], (Serializable) keysAndValues[i + 1]);
        }
    }

    public static void putString(Fragment fragment, String key, String value) {
        arguments(fragment).putString(key, value);
    }

    /**
     * The value as text (a number put as an int reads as its digits); null when absent.
     */
    public static String getString(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        // Goes through get and toString, so an int argument 5 reads as "5".
        Object value = bundle == null ? null : bundle.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The int value, 0 when absent.
     */
    public static int getInt(Fragment fragment, String key) {
        Bundle bundle = fragment.getArguments();
        // getInt gives 0 when the key is missing or holds another type.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    private static Bundle arguments(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            // Created once and attached, so later puts add to the same Bundle instead of replacing
            // earlier values.
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return bundle;
    }
}
