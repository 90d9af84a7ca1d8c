package com.kuaishou.android.platform;

import a.b.i.a.d0;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.location.Criteria;
import android.location.LocationManager;
import android.text.TextUtils;

import lib.app.common.platform.Platform;
import app.location.LocationHelper;

public class Platform$3 implements DefaultLifecycleObserver {
    public final LocationHelper val$locationListener;

    public Platform$3(Platform platform, LocationHelper locationListener) {
        this.val$locationListener = locationListener;
    }

    @Override
    public void a(LifecycleOwner owner) {
        LocationHelper locationHelper = this.val$locationListener;
        // Uses the same d0.a condition as b before removing updates.
        if (d0.a(locationHelper.context, "android.permission.ACCESS_FINE_LOCATION")) {
            locationHelper.locationManager.removeUpdates(locationHelper.locationListener);
        }
    }

    @Override
    public void b(LifecycleOwner owner) {
        LocationHelper locationHelper = this.val$locationListener;
        // Updates are requested only when network or gps is enabled; otherwise nothing is
        // registered.
        if (d0.a(locationHelper.context, "android.permission.ACCESS_FINE_LOCATION")
                && (locationHelper.locationManager.isProviderEnabled("network")
                || locationHelper.locationManager.isProviderEnabled("gps"))) {
            // updates every 5 minutes
            locationHelper.locationManager.requestLocationUpdates("network", 300000L, 0.0F, locationHelper.locationListener);
            LocationManager locationManager = locationHelper.locationManager;
            Criteria criteria = new Criteria();
            // Accuracy 1 is ACCURACY_FINE and power 1 is POWER_LOW.
            criteria.setAccuracy(1);
            criteria.setSpeedRequired(false);
            criteria.setCostAllowed(false);
            criteria.setBearingRequired(false);
            criteria.setAltitudeRequired(false);
            criteria.setPowerRequirement(1);
            // Passing true limits the choice to enabled providers.
            String bestProvider = locationManager.getBestProvider(criteria, true);
            // Skips a duplicate registration when the best provider is network, which already
            // receives updates; a minimum distance of 0 makes both requests time-based only.
            if (!TextUtils.equals("network", bestProvider)) {
                locationHelper.locationManager.requestLocationUpdates(bestProvider, 300000L, 0.0F, locationHelper.locationListener);
            }
        }
    }
}
