/*
 * Host adjustment for Robolectric, the app's stand-in host: Robolectric's own Geocoder shadow
 * answers per instance, out of reach of the Geocoder that the app makes itself. This one answers
 * every Geocoder with the city that a run or a test sets (registered in robolectric.properties).
 */
package com.hikvision.park.stub.host;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class HostGeocoder {

    private static final List<Address> addresses = new ArrayList<>();

    /**
     * The city every position is in from now on; null for none.
     */
    public static void setCity(String city) {
        addresses.clear();
        if (city != null) {
            Address address = new Address(Locale.getDefault());
            address.setLocality(city);
            addresses.add(address);
        }
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses);
    }
}
