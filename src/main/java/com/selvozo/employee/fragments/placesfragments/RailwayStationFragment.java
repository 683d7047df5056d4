/*
 * Inflates the railway station layout and, through the activity-scoped PlacesViewModel, observes
 * the airport list for one fixed coordinate. It writes each airport name to the log, or a
 * not-found line when the list is null; nothing from the list is shown in the view.
 */
package com.selvozo.employee.fragments.placesfragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.model.LatLng;
import com.selvozo.employee.R;
import com.selvozo.employee.models.places.Airports;
import com.selvozo.employee.viewmodels.PlacesViewModel;

import java.util.List;

public class RailwayStationFragment extends Fragment {

    View view;
    PlacesViewModel placesViewModel;
    public RailwayStationFragment() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to the activity, so fragments in the same activity get the same PlacesViewModel
        // instance.
        placesViewModel = ViewModelProviders.of(getActivity()).get(PlacesViewModel.class);
        view = inflater.inflate(R.layout.fragment_railway_station, container, false);
        // Observing with the view lifecycle owner stops callbacks once this view is destroyed; an
        // empty non-null list logs nothing at all.
        placesViewModel.getAirportList(new LatLng(28.519349,77.178153)).observe(getViewLifecycleOwner(), new Observer<List<Airports>>() {
            @Override
            public void onChanged(List<Airports> airportsList) {
                if(airportsList!=null){
                    for(Airports airports : airportsList){
                        Log.d("AirPortName",airports.getName());
                    }
                }
                else Log.d("AirPorts","Not Found");
            }
        });
        return view;
    }
}
