/*
 * Stand-in for the legacy Google Places client (play-services-places), which no registry here
 * serves and whose service is gone: autocomplete predictions are the places of a small list kept
 * here, in the filter's country, whose words begin with the query.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoDataClient {

    /** name, address, country code */
    private static final String[][] PLACES = {
            {"Indira Gandhi International Airport", "New Delhi, Delhi, India", "IN"},
            {"New Delhi Railway Station", "Paharganj, New Delhi, Delhi, India", "IN"},
            {"Hauz Khas", "New Delhi, Delhi, India", "IN"},
            {"Cyber City", "DLF Phase 2, Gurugram, Haryana, India", "IN"},
            {"Chhatrapati Shivaji Maharaj International Airport", "Mumbai, Maharashtra, India", "IN"},
            {"MG Road", "Bengaluru, Karnataka, India", "IN"},
            {"Heathrow Airport", "Hounslow, London, United Kingdom", "GB"},
    };

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (String[] place : PLACES) {
            if (filter != null && filter.country != null && !filter.country.equals(place[2]))
                continue;
            String words = " " + (place[0] + " " + place[1]).toLowerCase(Locale.ROOT).replace(",", "");
            if (!q.isEmpty() && words.contains(" " + q))
                found.add(new AutocompletePrediction(place[0], place[1]));
        }
        return Tasks.forResult(new AutocompletePredictionBufferResponse(found));
    }
}
