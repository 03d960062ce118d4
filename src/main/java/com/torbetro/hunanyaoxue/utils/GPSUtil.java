/*
 * Keeps one process-wide holder of the system LocationManager and a single listener object, so
 * removeUpdates is always called with the same listener instance.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * One location listener for the app; screens that stop needing the position remove it.
 */
public class GPSUtil {
    private static GPSUtil instance;
    private final LocationManager locationManager;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GPSUtil(Context context) {
        // Using the application context means the static instance does not keep a passed Activity
        // alive.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Lazily creates the instance under the class lock; only the first call's context is used, and
     * contexts passed later are ignored.
     */
    public static synchronized GPSUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtil(context);
        }
        return instance;
    }

    public void removeLocationUpdatesListener() {
        // getSystemService may return null, in which case there is nothing to remove.
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
