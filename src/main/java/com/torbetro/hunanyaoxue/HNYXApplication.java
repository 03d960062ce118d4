package com.torbetro.hunanyaoxue;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torbetro.hunanyaoxue.utils.ActivityCollector;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * The application: holds the app context, a main-thread handler, the few values screens share
 * (VIP page addresses, payment flags, the WeChat pay result, the camera crop sizes) and the image
 * selector set-up; every activity is tracked by ActivityCollector.
 */
public class HNYXApplication extends Application {

    /**
     * WeChat pay result set by the pay callback screen; -1000 means no result yet, 0 success.
     */
    public static int wxCode = -1000;
    /** Set after a course purchase so the course page reloads. */
    public static boolean mPaySuccess;
    /** Set after a payment so the order list reloads. */
    public static boolean mRefreshOrder;
    /** Camera preview size and the side of its square crop frame, used to crop captured photos. */
    public static int measuredWidth;
    public static int measuredHeight;
    public static int picWidth;
    /** Image selector settings: one picture per pick. */
    public static ISListConfig config;

    /**
     * Null until onCreate runs.
     */
    private static HNYXApplication sApp;

    private String vip_url;
    private String person_url;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code called during the rest of onCreate can use getContext.
        sApp = this;
        // Initialised before any activity is created, so screens can read preferences from their
        // first onCreate.
        SPUtil.init(this);
        // Registered before the first activity is created, so every activity is tracked.
        registerActivityLifecycleCallbacks(ActivityCollector.getCallbacks());
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // The image selector shows its pictures through Glide.
                Glide.with(context).load(path).into(imageView);
            }
        });
        config = new ISListConfig.Builder().multiSelect(false).needCamera(false).build();
    }

    public static Context getContext() {
        return sApp;
    }

    public static HNYXApplication getApp() {
        return sApp;
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously, before this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // A new Handler each call, so a posted runnable cannot be removed afterwards.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void postDelay(Runnable runnable, long delayMillis) {
        // Always posted, even from the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public String getVip_url() {
        return vip_url;
    }

    public void setVip_url(String vip_url) {
        this.vip_url = vip_url;
    }

    public String getPerson_url() {
        return person_url;
    }

    public void setPerson_url(String person_url) {
        this.person_url = person_url;
    }
}
