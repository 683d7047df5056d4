/*
 * Inflates the stations layout and, through the activity-scoped PlacesViewModel, observes stations
 * near one fixed coordinate, logging each name; nothing from the list reaches the view.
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
import com.selvozo.employee.models.places.Stations;
import com.selvozo.employee.viewmodels.PlacesViewModel;

import java.util.List;

public class StationsFragment extends Fragment {


    View view;
    PlacesViewModel placesViewModel;

    public StationsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Taken from the activity, so every fragment in that activity shares this ViewModel.
        placesViewModel = ViewModelProviders.of(getActivity()).get(PlacesViewModel.class);
        view = inflater.inflate(R.layout.fragment_stations, container, false);
        // Tied to the view lifecycle, so the observer goes away with the view.
        placesViewModel.getStations(new LatLng(28.519349,77.178153)).observe(getViewLifecycleOwner(), new Observer<List<Stations>>() {
            @Override
            public void onChanged(List<Stations> stations) {
                // Both null and an empty list fall to the not-found log; for example, a list of
                // size 0 logs Stations: Not Found.
                if(stations!=null&&stations.size()>0){
                    for(Stations s : stations){
                        Log.d("StationName",s.getName());
                    }
                }
                else Log.d("Stations","Not Found");
            }
        });

        return view;
    }
}
