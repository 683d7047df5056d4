/*
 * Runs place autocomplete as the user types: each edit of the search bar sends the text to the
 * Play services GeoDataClient with a country filter, and the predictions are copied into
 * AutoCompletePlaces entries in placesList, which the RecyclerView adapter shows. onCreateView
 * must run before any edit, since it creates the client, list, adapter and filter that
 * onTextChanged uses. The field holding the latest prediction task is the state that lets replies
 * to older text be ignored. The view also logs airports and stations near a fixed coordinate from
 * PlacesRepository, and a selected result is only logged.
 */
package com.selvozo.employee.fragments.placesfragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;
import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.PlacesSearchResultAdapter;
import com.selvozo.employee.models.places.Airports;
import com.selvozo.employee.models.places.AutoCompletePlaces;
import com.selvozo.employee.models.places.Stations;
import com.selvozo.employee.repositories.PlacesRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchPlacesFragment extends Fragment implements TextWatcher , PlacesSearchResultAdapter.OnItemSelectedListener{

    EditText editText;
    View view;
    PlacesSearchResultAdapter placesSearchResultAdapter;
    RecyclerView recyclerView;
    ArrayList<AutoCompletePlaces> placesList;
    private GeoDataClient mGeoDataClient;
    Task<AutocompletePredictionBufferResponse> autocompletePredictionBufferResponseTask;
    public SearchPlacesFragment() {}
    AutocompleteFilter typeFilter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_places, container, false);
        editText = view.findViewById(R.id.placeSearchBar);
        recyclerView = view.findViewById(R.id.place_recyclerView);
        // Built with no options; only onTextChanged uses it, for autocomplete requests.
        mGeoDataClient = Places.getGeoDataClient(getActivity(), null);
        placesList = new ArrayList<>();
        // The adapter gets this fragment as its selection listener, and the same placesList that
        // onTextChanged clears and refills.
        placesSearchResultAdapter = new PlacesSearchResultAdapter(this ,placesList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(placesSearchResultAdapter);
        // Registering this fragment as the TextWatcher routes every edit to onTextChanged.
        editText.addTextChangedListener(this);
        // Restricts predictions to country code IN; onTextChanged passes it with each request.
        typeFilter =  new AutocompleteFilter.Builder()
                .setCountry("IN")
                .build();

        // Uses the repository singleton directly rather than a ViewModel; both lookups below use
        // the same fixed coordinate and only log names.
        PlacesRepository placesRepository = PlacesRepository.getInstance(getActivity().getApplication());

        placesRepository.getAirports(new LatLng(28.519349,77.178153)).observe(getViewLifecycleOwner(), new Observer<List<Airports>>() {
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

        placesRepository.getStations(new LatLng(28.519349,77.178153)).observe(getViewLifecycleOwner(), new Observer<List<Stations>>() {
            @Override
            public void onChanged(List<Stations> stations) {
                // Unlike the airport observer, an empty station list also logs Not Found, while an
                // empty airport list logs nothing.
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Its updateDrawState does nothing, so the span it marks matched text with has no effect,
        // and toString below drops spans anyway.
        CharacterStyle styleBold= new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint textPaint) {

            }
        };
        // An empty query clears the list without sending a request. A request already in flight
        // is dropped when it completes.
        if(s.length()==0){
            autocompletePredictionBufferResponseTask = null;
            placesList.clear();
            placesSearchResultAdapter.notifyDataSetChanged();
            return;
        }
        // A new request starts on every change. Only the latest request's results are applied.
        // Null bounds means only the country filter applies.
        autocompletePredictionBufferResponseTask = mGeoDataClient.getAutocompletePredictions(s.toString(), null,
                typeFilter);
        autocompletePredictionBufferResponseTask.addOnCompleteListener(new OnCompleteListener<AutocompletePredictionBufferResponse>() {
            @Override
            public void onComplete(@NonNull Task<AutocompletePredictionBufferResponse> task) {
                // Compared by reference: for example, typing a then ab starts two tasks, and if
                // the a task finishes last it finds the field pointing at the ab task and returns.
                if (task != autocompletePredictionBufferResponseTask)
                    return;
                // Cleared before the result is read, so a failed task leaves the list empty after
                // the notify below.
                placesList.clear();
                try{
                    // getResult throws when the task failed, which lands in the catch below.
                    AutocompletePredictionBufferResponse  autocompletePredictions= task.getResult();
                    for(AutocompletePrediction autocompletePrediction : autocompletePredictions){
                        placesList.add( new AutoCompletePlaces(
                                        autocompletePrediction.getPrimaryText(styleBold).toString(),
                                        autocompletePrediction.getSecondaryText(styleBold).toString(),
                                        autocompletePrediction.getFullText(styleBold).toString()
                                )
                        );
                    }
                    // Each text was already copied out with toString, so releasing the prediction
                    // buffer leaves placesList untouched.
                    autocompletePredictions.release();
                }catch (Exception e){
                    // getActivity is null once the fragment is detached, and the toast is then
                    // skipped.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs on success and on failure alike, refreshing the rows shown.
                placesSearchResultAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called by the adapter with the chosen entry's text, which is only logged.
     */
    @Override
    public void onItemSelected(String text) {
        Log.d("FullName",text);
    }
}
