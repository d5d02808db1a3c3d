/*
 * Keeps the latest known position and city in two volatile fields, written by the location
 * callbacks and by requestLocation on another thread. init must come first, since start, stop and
 * requestLocation use the manager and geocoder it creates. onLocationChanged overwrites the
 * position with every fix. requestLocation adopts a last known fix only when it is newer, then
 * looks up the city of whatever position is current. getLatLng and getAddress read the fields
 * without waiting.
 */
package com.hikvision.park.common.third.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * 定位<br>
 * Takes the device position from the platform's location service and the city from its
 * geocoder. start() listens for fixes; requestLocation() (which may block, so call it off the
 * main thread) falls back to the last known fix and looks up its city.
 */
public class LocationHelper implements LocationListener {

    private LocationManager locationManager;
    private Geocoder geocoder;
    /**
     * volatile so that a fix written by a callback is seen by requestLocation on another thread.
     */
    private volatile Location location;
    private volatile Address address;

    public void init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    /**
     * Listens for fixes from every enabled provider. Without the location permission nothing is
     * heard.
     */
    public void start() {
        try {
            // Only enabled providers are asked; one that is turned on later gets no request.
            for (String provider : locationManager.getProviders(true)) {
                // Asks for updates at most about every 5000 ms with no minimum distance, so even a
                // still device keeps getting fixes.
                locationManager.requestLocationUpdates(provider, 5000, 0, this);
            }
        } catch (SecurityException e) {
            // No permission: no fix.
        }
    }

    public void stop() {
        // Stops the callbacks; requestLocation still works afterwards from last known fixes.
        locationManager.removeUpdates(this);
    }

    /**
     * Takes the newest last known fix when none has been heard, then the city of the fix.
     */
    public void requestLocation() {
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // Example: with a held fix from time 100 and a last known one from time 200, the
                // one from 200 replaces it; an older last known fix never replaces a newer one.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // No permission: no fix.
        }
        // Read once into a local, so the latitude and longitude come from the same fix even if a
        // callback replaces it meanwhile.
        Location fix = location;
        if (fix != null) {
            try {
                List<android.location.Address> found =
                        geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    // A failed or empty lookup leaves the earlier address in place; a result with
                    // no locality gives a null city.
                    address = new Address(found.get(0).getLocality());
                }
            } catch (IOException e) {
                // Geocoder unavailable: no city.
            }
        }
    }

    /** The city of the fix, or null before one is known. */
    public Address getAddress() {
        return address;
    }

    /** The position, or null before a fix. */
    public LatLng getLatLng() {
        // Read once into a local, so both coordinates come from the same fix.
        Location fix = location;
        return fix != null ? new LatLng(fix.getLatitude(), fix.getLongitude()) : null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The newest fix heard always wins here, even over a last known fix taken later.
        this.location = location;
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

    /**
     * 地址
     */
    public static class Address {
        /**
         * May be null when the geocoder returns no locality.
         */
        public final String city;

        Address(String city) {
            this.city = city;
        }
    }
}
