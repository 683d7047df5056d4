/*
 * Looks up stations and airports near a map coordinate through the PlacesRepository obtained from
 * getInstance, returning the repository's LiveData directly.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;
import com.selvozo.employee.models.places.Airports;
import com.selvozo.employee.models.places.Stations;
import com.selvozo.employee.repositories.PlacesRepository;

import java.util.List;

public class PlacesViewModel extends AndroidViewModel {
    PlacesRepository placesRepository;
    LiveData<List<Stations>> stationList;
    LiveData<List<Airports>> airportList;

    public PlacesViewModel(@NonNull Application application) {
        super(application);
        placesRepository = PlacesRepository.getInstance(application);
    }

    /**
     * Nothing is cached: every call passes the coordinate to the repository and returns its
     * LiveData, and the same holds for getAirportList.
     */
    public LiveData<List<Stations>> getStations(LatLng latLng){
        return placesRepository.getStations(latLng);
    }

    public LiveData<List<Airports>> getAirportList(LatLng latLng){
        return placesRepository.getAirports(latLng);
    }
}
