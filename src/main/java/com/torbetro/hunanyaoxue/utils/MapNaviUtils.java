/*
 * Checks whether the Baidu or Gaode map app is installed, and starts driving navigation by
 * building that app's URI and sending a VIEW intent pinned to its package. Callers should check
 * installation first, because startActivity throws ActivityNotFoundException when the pinned
 * package is missing.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torbetro.hunanyaoxue.HNYXApplication;

/**
 * Driving navigation through the Baidu or Gaode map app, when installed. A start point of 0, 0
 * means "from where I am".
 */
public class MapNaviUtils {
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    private static boolean isInstalled(String pkg) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that is read
        // as not installed.
        try {
            HNYXApplication.getApp().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // The origin is dropped only when both coordinates are 0, so 0, 10 still sends one;
        // coord_type marks the coordinates as GCJ-02.
        String origin = slat == 0 && slon == 0 ? "" : "origin=latlng:" + slat + "," + slon + "|name:" + sname + "&";
        open(context, BAIDU, "baidumap://map/direction?" + origin + "destination=latlng:" + dlat + "," + dlon
                + "|name:" + dname + "&coord_type=gcj02&mode=driving");
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String origin = slat == 0 && slon == 0 ? "" : "slat=" + slat + "&slon=" + slon + "&sname=" + sname + "&";
        open(context, GAODE, "amapuri://route/plan/?" + origin + "dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&t=0");
    }

    private static void open(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage stops any other app from handling the map URI.
        intent.setPackage(pkg);
        context.startActivity(intent);
    }
}
