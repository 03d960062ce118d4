package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every live activity (fed by the application's lifecycle callbacks) so a screen can close
 * others it does not hold a reference to.
 */
public class ActivityCollector {

    /**
     * Kept in creation order. Each activity is held strongly until its onActivityDestroyed removes
     * it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    private static Activity sCurrent;

    private static final Application.ActivityLifecycleCallbacks sCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Added at creation, so an activity counts before it has been shown.
            sActivities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The last activity resumed. It stays set while that activity is paused or stopped and
            // is cleared only when it is destroyed.
            sCurrent = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sActivities.remove(activity);
            if (sCurrent == activity) {
                sCurrent = null;
            }
        }
    };

    /**
     * Track only activities created after the Application registers these callbacks. Any created
     * earlier never enter the list.
     */
    public static Application.ActivityLifecycleCallbacks getCallbacks() {
        return sCallbacks;
    }

    /**
     * Finishes every open activity of this class.
     */
    public static void finish(Class<? extends Activity> clazz) {
        finish(clazz, null);
    }

    /**
     * Finishes every open activity of this class except the one in front, so the screen that
     * calls it can close the earlier copies and the screens behind it.
     */
    public static void finishExcept(Class<? extends Activity> clazz) {
        // When sCurrent is null or of another class, every open activity of clazz is finished.
        finish(clazz, sCurrent);
    }

    private static void finish(Class<? extends Activity> clazz, Activity keep) {
        // Loops over a copy, so a change to the list during the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(sActivities)) {
            // Compares the exact class, so subclasses are left open. Activities already finishing
            // are skipped, so none is finished twice.
            if (activity.getClass() == clazz && activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
