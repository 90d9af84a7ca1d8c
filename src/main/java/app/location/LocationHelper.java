/*
 * Keeps the device's last known latitude and longitude as strings, first loaded from stored values
 * in init and then refreshed by a location listener that saves each fix back to storage.
 * requestUpdate registers that listener with the network provider and also with the best enabled
 * provider when that is a different one. The first fix the listener receives stores the
 * coordinates and unregisters it, so a newer fix needs another requestUpdate call. init must run
 * before the other methods, because they use the context and location manager it sets.
 */
package app.location;

import a.b.i.a.PermissionUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.arch.lifecycle.LifecycleOwner;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

public class LocationHelper {
    /**
     * Shared instance; SignatureInterceptor reads its latitude and longitude as the lat and lon
     * parameters of every request.
     */
    public static final LocationHelper instance = new LocationHelper();

    /**
     * Empty until init loads a stored value or the listener receives a fix.
     */
    public String latitude = "";

    public String longitude = "";

    public Context context;
    public Location location;
    public LocationManager locationManager;

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold the caller's context.
        this.context = context.getApplicationContext();
        this.latitude = PermissionUtils.getString("location_latitude", "");
        this.longitude = PermissionUtils.getString("location_longitude", "");
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts location updates (called when the app comes to the foreground; owner is unused). */
    @SuppressLint("MissingPermission")
    public void requestUpdate(LifecycleOwner owner) {
        // Updates are only requested with fine-location permission and with at least one of the
        // two providers enabled; otherwise the call does nothing.
        if (PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && (locationManager.isProviderEnabled("network")
                || locationManager.isProviderEnabled("gps"))) {
            // updates every 5 minutes
            locationManager.requestLocationUpdates("network", 300000L, 0.0F, locationListener);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(1);
            criteria.setSpeedRequired(false);
            criteria.setCostAllowed(false);
            criteria.setBearingRequired(false);
            criteria.setAltitudeRequired(false);
            criteria.setPowerRequirement(1);
            // Passing true limits the choice to providers that are currently enabled.
            String bestProvider = locationManager.getBestProvider(criteria, true);
            // Skips a second registration when the best provider is the network one already
            // registered above; otherwise both providers feed the same listener.
            if (!TextUtils.equals("network", bestProvider)) {
                locationManager.requestLocationUpdates(bestProvider, 300000L, 0.0F, locationListener);
            }
        }
    }

    /** Stops location updates (called when the app goes to the background). */
    public void removeUpdate() {
        // Uses the same permission condition as requestUpdate before removing updates.
        if (PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public final LocationListener locationListener =
            new LocationListener() {
                @SuppressLint("MissingPermission")
                @Override
                public void onLocationChanged(Location location) {
                    // Coordinates are saved under the same keys that init reads, so the last fix
                    // is still available after a restart.
                    LocationHelper.this.location = location;
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    PermissionUtils.putString("location_latitude", latitude);
                    PermissionUtils.putString("location_longitude", longitude);

                    // One fix is enough: this removes the listener from every provider it was
                    // registered with, until requestUpdate runs again.
                    if (PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationManager.removeUpdates(locationListener);
                    }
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

}
