/*
 * Shows the employee's upcoming train bookings in a pull-to-refresh list and copies them into the
 * device calendar. The activity-scoped view models supply the bookings and any connection error as
 * LiveData keyed by the access token. Each emission stops the spinner, refills the shared list and
 * notifies the adapter. Calendar export goes through checkPermission: without the three
 * permissions it asks for them, without a stored calendar id it restarts CalenderCursorLoader, and
 * otherwise it calls addEvents. A granted permission result and a finished load both lead back to
 * addEvents, which writes only when the list holds bookings.
 */
package com.selvozo.employee.fragments.trainbookingfragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.TrainBookingAdapter;
import com.selvozo.employee.loaders.CalenderCursorLoader;
import com.selvozo.employee.models.trainbookingmodels.TrainBooking;
import com.selvozo.employee.repositories.CalenderRepository;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TrainBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpcomingTrainBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,LoaderManager.LoaderCallbacks<Cursor> {


    private TrainBookingsViewModel trainBookingsViewModel;
    private EmployeeViewModel employeeViewModel;
    private CalenderRepository calenderRepository;
    private RecyclerView recyclerView;
    private TrainBookingAdapter trainBookingAdapter;
    /**
     * A single list instance that the observer clears and refills, handed to the adapter once and
     * read by addEvents as the bookings to export.
     */
    private List<TrainBooking> upcommingBookings;
    private SwipeRefreshLayout swipeRefreshLayout;
    TextView connectionErrorTextView;
    private LinearLayout connectionErrorLayout;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on this
     * value.
     */
    private static final int WRITE_CALENDER_PERMISSION_CODE = 60;
    /**
     * Loader id used by both restartLoader calls; each restart builds a fresh CalenderCursorLoader
     * through onCreateLoader.
     */
    private static final int GET_CALENDER_LOADER_ID = 62;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Both view models are scoped to the host activity, so any other fragment of that activity
        // asking for the same classes shares them.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        trainBookingsViewModel = ViewModelProviders.of(getActivity()).get(TrainBookingsViewModel.class);
        upcommingBookings = new ArrayList<>();
        calenderRepository = new CalenderRepository(getActivity().getApplicationContext());
        // Runs before any booking has arrived, so the list is still empty: it can prompt for
        // permissions or start the calendar lookup, but addEvents writes nothing yet.
        checkPermission();

        View rootview = inflater.inflate(
                R.layout.fragment_taxi_booking_recyvler_view, container, false);

        Log.d("Taxi Booking Fragment",getActivity().getClass().getSimpleName());

        swipeRefreshLayout = rootview.findViewById(R.id.swipe_to_refresh);
        trainBookingAdapter = new TrainBookingAdapter(getActivity(),upcommingBookings);
        recyclerView = rootview.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = rootview.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = rootview.findViewById(R.id.no_booking_connection_error);



        // The spinner stays on until the first emission of either the bookings or the error
        // LiveData turns it off.
        swipeRefreshLayout.setRefreshing(true);


        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(trainBookingAdapter);







        LiveData<List<TrainBooking>> bookingLiveData = trainBookingsViewModel
                .getUpcomingLivedata(employeeViewModel.getAccessToken().getValue());



        // Bound to the view lifecycle, so the observer is dropped with the view and a recreated
        // view registers a new one rather than stacking them.
        bookingLiveData.observe(getViewLifecycleOwner(), new Observer<List<TrainBooking>>() {
            @Override
            public void onChanged(List<TrainBooking> taxiBookings) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                // A null list leaves the current bookings unchanged, though the adapter is still
                // notified below.
                if(taxiBookings != null ){


                    // Refilled in place rather than reassigned, so the list given to the adapter
                    // at construction is the one that changes.
                    upcommingBookings.clear();
                    upcommingBookings.addAll(taxiBookings);
                    // All three permissions plus a stored calendar id are needed to get here, as
                    // checkPermission needs them, so a refresh never prompts again.
                    if(( ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) &&
                            calenderRepository.getCalenderId()!=null){

                        // With an id stored this normally goes straight to addEvents, now that the
                        // list holds the new bookings; a stored but empty id restarts the calendar
                        // lookup instead.
                        checkPermission();
                    }


                }


                trainBookingAdapter.notifyDataSetChanged();


            }
        });


        trainBookingsViewModel.getUpcomingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }


                // For the no-bookings message the empty-state layout is shown even if older
                // bookings are still listed, and no retry action is offered.
                if(s.equals("No Bookings Available")){

                    Snackbar.make(rootview,s,Snackbar.LENGTH_LONG).show();

                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);

                }else {

                    // Other errors cover the list with the empty-state layout only when nothing is
                    // loaded; otherwise the stale bookings stay visible beneath the snackbar.
                    if(upcommingBookings.size() == 0){
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }

                    Snackbar.make(rootview,s,Snackbar.LENGTH_LONG).
                            setAction("try again", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    // Retry follows the same path as a swipe: spinner on, then a
                                    // refresh with the current token, with the result coming back
                                    // through the two observers above.
                                    trainBookingsViewModel.refreshUpComingBooking(employeeViewModel.getAccessToken().getValue());
                                }
                            }).show();

                }



            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        return rootview;
    }







    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        trainBookingsViewModel.refreshUpComingBooking(employeeViewModel.getAccessToken().getValue());

    }





    /**
     * Chooses the next calendar step from permission state. For example, all three granted with no
     * stored id leads to a loader restart, then onLoadFinished, then addEvents. One permission
     * missing with a rationale due shows the dialog first. Otherwise the system prompt appears
     * directly.
     */
    void checkPermission(){

        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)) {

            Log.d("Step","Permission Available");
            Log.d("Permission","Already granted");

            if (calenderRepository.getCalenderId() == null ||
                    calenderRepository.getCalenderId().length() == 0) {
                Log.d("Step","Calender id unavailable");
                Log.d("CalenderId","is Null");
                // restartLoader discards any earlier loader with this id, so the account and
                // calendar lookup runs again instead of reusing a finished result.
                getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID,null,this);
            }else {

                Log.d("Step","Calender is available");
                Log.d("Calender Id","is Generated");
                addEvents();
            }



        }else
            {
                Log.d("Step","Permission Unavailable");
            // Any one of the three permissions needing a rationale is enough to show the
            // explanatory dialog before the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR) ||
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CALENDAR) ||
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.GET_ACCOUNTS)){







            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("PERMISSION REQUIRED")
                    .setMessage("Read Calender,Write Calender and Account Permission is required" +
                            " so that your upcoming bookings can be added to your calender")
                    .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Log.d("Step","Should show Permission");
                            // The fragment's own requestPermissions is used so the answer arrives
                            // in this fragment's onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,
                                            Manifest.permission.READ_CALENDAR,
                                            Manifest.permission.GET_ACCOUNTS},
                                    WRITE_CALENDER_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                        // Deny only closes the dialog; nothing is requested, and export stays off
                        // until checkPermission runs again.
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .create();
            dialog.show();
        } else {
                Log.d("Step","Request Permission");
                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.GET_ACCOUNTS},
                        WRITE_CALENDER_PERMISSION_CODE);
        }

            }
    }



    void addEvents(){

        // The size check keeps the repository from being called with no bookings, as happens on
        // the early call from onCreateView.
        if(upcommingBookings.size() >0) {
            Log.d("Step","AddEvents");
            calenderRepository.addUpcomingTrainEvent(upcommingBookings);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults){

        Log.d("Step","OnPermissionRequest");
        Log.d("CalenderPermission","OnRequestPermission "+requestCode);
        switch (requestCode){
            // All three results must be granted, in the order requested; for example, granted,
            // granted, denied takes the denied branch and nothing further happens.
            case WRITE_CALENDER_PERMISSION_CODE:

                // an empty result means the request was cancelled
                if(grantResults.length >= 3
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                    Log.d("CalenderPermission","Granted");

                    Log.d("Step","OnPermissionGranted");
                    // After a grant the calendar lookup starts directly, even if an id is already
                    // stored; its finish then calls addEvents.
                    getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID,null,this);



                }else {
                    Log.d("CalenderPermission","Denied");
                    Log.d("Step","OnPermissionDenied");
                }

                break;

        }

    }







    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Log.d("Step","OnLoaderCreated");
        Log.d("Loader","Started");
        return new CalenderCursorLoader(getActivity());
    }

    /**
     * The cursor argument is not used. The loader records "AVAILABLE" or "UNAVAILABLE" through the
     * repository, and events are added only when the repository reports "AVAILABLE".
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        Log.d("Step","OnLoaderFinished");
        Log.d("Loader","Finished");



       if(calenderRepository.getIsGoogleAccountAvailable().equals("AVAILABLE")){
            addEvents();
        }else {
           Log.d("GoogleAccount","UnAvailable");
       }


    }

    /**
     * There is nothing to release, since no cursor is kept from onLoadFinished.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
