/*
 * Reads the device position from the network provider when coarse location permission is held,
 * storing each reading in DataStore as the last latitude and longitude. getLocation returns the
 * last known position right away, or -1 for both values when permission, the provider or the
 * lookup fails. It also keeps one listener registered for further updates. That listener and the
 * error handler live in static fields, and each call replaces both.
 */
package com.dallero.sdk.logic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;

import com.dallero.sdk.data.local.pref.DataStore;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

/**
 * dataStore and errorHandler are static and replaced on every getLocation call. Each call
 * replaces the one registered listener, which writes to whichever DataStore was set last.
 */
public class LocationService {

    private static String className = "LocationService";
    private static ErrorHandler errorHandler;

    private static DataStore dataStore;

    private static LocationListener locationListener;

    public static double[] getLocation(Context context, ErrorHandler errorHandler) {
        // One-element arrays so the anonymous listener in findLocation can write into them; the
        // returned array copies the values at return time, so later updates reach only DataStore.
        final double[] lat = {-1};
        final double[] lon = {-1};

        dataStore = new DataStore(context);
        LocationService.errorHandler = errorHandler;
        if (Utils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // From API 23 the runtime permission is checked again. If the support library
                    // lacks checkSelfPermission, or the check throws, the lookup still runs and
                    // the error is registered.
                    if (Build.VERSION.SDK_INT >= 23) {
                        try {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                findLocation(locationManager, context, lat, lon);
                            }
                        } catch (NoSuchMethodError e) {
                            MrLog.dalleroLog("<<<------ Exception on Ad : Error 20101 ------>>>", Log.WARN);
                            MrLog.dalleroLog("Your support-v4 library does not have \"checkSelfPermission method\".  you should use at least version \"23.0.0\" of the support library.", Log.WARN);
                            errorHandler.registerErrors(e);
                            findLocation(locationManager, context, lat, lon);
                        } catch (Exception e) {
                            MrLog.dalleroLog("<<<------ Exception on Ad : Error 15112 ------>>>", Log.WARN);
                            errorHandler.registerErrors(e, className, "getLocation");
                            findLocation(locationManager, context, lat, lon);
                        }
                    } else {
                        findLocation(locationManager, context, lat, lon);
                    }
                }

            } catch (Exception e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 15113 ------>>>", Log.WARN);
                errorHandler.registerErrors(e, className, "getLocation");
            }
        }
        return new double[]{lat[0], lon[0]};
    }

    /**
     * Unregisters the previous listener before adding a new one, so repeated calls keep a single
     * listener. Updates are requested at most every 10 seconds (10 * 1000 ms) and after 10 metres
     * of movement.
     */
    private static void findLocation(LocationManager locationManager, Context context, double[] lat, double[] lon) {
        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10 * 1000, 10, locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lat[0] = location.getLatitude();
                lon[0] = location.getLongitude();
                dataStore.setLastLatRead(lat[0] + "");
                dataStore.setLastLonRead(lon[0] + "");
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
        });

        if (locationManager != null) {
            try {

                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // getLastKnownLocation can return null; getLatitude then throws, the generic
                    // catch registers the error, and lat and lon keep -1.
                    Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    lat[0] = location.getLatitude();
                    lon[0] = location.getLongitude();
                    dataStore.setLastLatRead(lat[0] + "");
                    dataStore.setLastLonRead(lon[0] + "");
                }
            } catch (NoSuchMethodError e) {
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 20102 ------>>>", Log.WARN);
                MrLog.dalleroLog("Your support-v4 library does not have \"checkSelfPermission\" method. you should use at least version \"23.0.0\" of the support library.", Log.WARN);
                errorHandler.registerErrors(e);
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                lat[0] = location.getLatitude();
                lon[0] = location.getLongitude();
                dataStore.setLastLatRead(lat[0] + "");
                dataStore.setLastLonRead(lon[0] + "");
            } catch (Exception e) {
                errorHandler.registerErrors(e, className, "findLocation");
                MrLog.dalleroLog("<<<------ Exception on Ad : Error 15114 ------>>>", Log.WARN);
            }
        }
    }

}
