/*
 * Stand-in for the legacy Google Places client (play-services-places), which no registry here
 * serves and whose service is gone: the entry point, with only the member the app calls.
 */
package com.google.android.gms.location.places;

import android.content.Context;

public class Places {

    public static GeoDataClient getGeoDataClient(Context context, Object options) {
        return new GeoDataClient();
    }
}
