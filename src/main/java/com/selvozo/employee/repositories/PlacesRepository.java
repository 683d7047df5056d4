/*
 * Serves nearby railway stations and airports from a bundled asset database through a single
 * shared instance. Each query runs synchronously on the caller's thread and publishes its list
 * through a LiveData that is reused on every call.
 */
package com.selvozo.employee.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.selvozo.employee.models.places.Airports;
import com.selvozo.employee.models.places.Stations;
import com.selvozo.employee.sqlite.AssetDatabaseOpenHelper;

import java.util.List;

public class PlacesRepository {
    /**
     * Created lazily by getInstance; later calls reuse it and ignore their Application argument.
     */
    public static PlacesRepository INSTANCE;
    private AssetDatabaseOpenHelper assetDatabaseOpenHelper;

    private MutableLiveData<List<Stations>> stations;
    private MutableLiveData<List<Airports>> airports;

    private PlacesRepository(Application application){
        assetDatabaseOpenHelper = new AssetDatabaseOpenHelper(application.getApplicationContext());
        stations = new MutableLiveData<>();
        airports = new MutableLiveData<>();
    }

    /**
     * The first caller's Application supplies the context for the database helper.
     */
    public static PlacesRepository getInstance(Application application){
        if(INSTANCE==null){
            INSTANCE = new PlacesRepository(application);
        }

        return INSTANCE;
    }

    public LiveData<List<Stations>> getStations(LatLng currentLocation){
        // The lookup blocks until it returns, and setValue must run on the main thread, so callers
        // query from the main thread.
        stations.setValue(assetDatabaseOpenHelper.getStationByCurrentLocation(currentLocation.latitude,currentLocation.longitude));
        return stations;
    }

    public LiveData<List<Airports>> getAirports(LatLng currentLocation){
        airports.setValue(assetDatabaseOpenHelper.getAirPortByCurrentLocation(currentLocation.latitude,currentLocation.longitude));
        return airports;
    }
}
