/*
 * Lists the employee's upcoming hotel bookings with pull-to-refresh and, once calendar access is
 * granted, copies them into the device calendar. onCreateView binds the list to a
 * HotelBookingAdapter over upcommingBookings, which the booking observer refills in place, and
 * shows an error panel or a Snackbar on failure. Calendar work goes through checkPermission:
 * without all three permissions it asks for them; with them it either starts CalenderCursorLoader
 * when CalenderRepository has no calendar id, or calls addEvents directly. A granted permission
 * result restarts the loader, onLoadFinished adds events only when the repository reports a Google
 * account, and addEvents does nothing until the list holds bookings.
 */
package com.selvozo.employee.fragments.hotelbookingfragments;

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
import com.selvozo.employee.adapters.HotelBookingAdapter;
import com.selvozo.employee.loaders.CalenderCursorLoader;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.repositories.CalenderRepository;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.HotelBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpcomingHotelBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LoaderManager.LoaderCallbacks<Cursor>  {

    private HotelBookingsViewModel hotelBookingsViewModel ;
    private EmployeeViewModel employeeViewModel ;
    private RecyclerView recyclerView ;
    private SwipeRefreshLayout swipeRefreshLayout ;
    private HotelBookingAdapter hotelBookingAdapter ;
    /**
     * Shared with the adapter: the observer clears and refills it instead of replacing it, so the
     * adapter keeps the same reference and notifyDataSetChanged is enough.
     */
    private List<HotelBooking> upcommingBookings ;

    private LinearLayout connectionErrorLayout ;
    private CalenderRepository calenderRepository ;
    /**
     * The permission request code is matched in onRequestPermissionsResult, and the loader id
     * below is passed to every restartLoader call.
     */
    private static final int WRITE_CALENDER_PERMISSION_CODE = 60 ;
    private static final int GET_CALENDER_LOADER_ID = 62 ;

    TextView connectionErrorTextView ;

    /**
     * An empty public constructor lets the framework recreate the fragment.
     */
    public UpcomingHotelBookingFragment() {
    }

    /**
     * Both view models are scoped to the activity, so any fragment of that activity that asks for
     * them gets the same instances and the same booking data.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        hotelBookingsViewModel = ViewModelProviders.of(getActivity()).get(HotelBookingsViewModel.class);
        upcommingBookings = new ArrayList<>() ;
        calenderRepository = new CalenderRepository(getActivity().getApplicationContext());

        // Runs before any bookings arrive, so addEvents finds an empty list here and adds nothing;
        // the call's effect at this point is to request permissions or start the calendar loader.
        checkPermission();

        View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        Log.d("Taxi Booking Fragment", getActivity().getClass().getSimpleName());

        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        hotelBookingAdapter = new HotelBookingAdapter(getActivity(),upcommingBookings,"upcoming");

        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);


        // The spinner is on from the start, and both observers below turn it off when a result or
        // an error arrives.
        swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(hotelBookingAdapter);


        // Fires for the first load and for each refresh; a null list keeps the old rows but still
        // notifies the adapter.
        hotelBookingsViewModel.getUpcommingLiveData(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<HotelBooking>>() {
            @Override
            public void onChanged(List<HotelBooking> upcomingHotelBookings) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (upcomingHotelBookings != null){

                    connectionErrorLayout.setVisibility(View.GONE);
                    upcommingBookings.clear();
                    upcommingBookings.addAll(upcomingHotelBookings);

                    // All three permissions must already be granted, as checkPermission requires, so a
                    // refresh never asks for them again.
                    if((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) ==  PackageManager.PERMISSION_GRANTED&&
                            ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_CALENDAR) ==  PackageManager.PERMISSION_GRANTED)&&
                            ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.GET_ACCOUNTS) ==  PackageManager.PERMISSION_GRANTED){
                    
                    // With a calendar id already known, checkPermission goes straight to
                    // addEvents, so each refreshed list is written to the calendar; without one,
                    // nothing happens here and the loader path takes over.
                    if (calenderRepository.getCalenderId() != null){
                        checkPermission();
                    }
                }
                }

                hotelBookingAdapter.notifyDataSetChanged();
            }
        });



        // The message "No Bookings Available" is treated as an empty result: the panel shows
        // whatever rows are present, and no retry is offered. Other messages show the panel only
        // when the list is empty, so older rows stay visible, and the Snackbar's "try again"
        // action starts a refresh with the spinner on.
        hotelBookingsViewModel.getUpcomingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(final String errorMessage) {
                Log.d("HotelBooking", errorMessage);
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (errorMessage.equals("No Bookings Available")){
                    Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(errorMessage);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                }else{
                    if (upcommingBookings.size() == 0){
                        connectionErrorTextView.setText(errorMessage);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }

                    Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).setAction("try again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            swipeRefreshLayout.setRefreshing(true);
                            hotelBookingsViewModel.refreshUpComingBookings(employeeViewModel.getAccessToken().getValue());
                        }
                    }).show();
                }



            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        return view ;
    }

    /**
     * Triggered by the pull gesture; results come back through the observers set up in
     * onCreateView, which also stop the spinner.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        hotelBookingsViewModel.refreshUpComingBookings(employeeViewModel.getAccessToken().getValue());

    }


    /**
     * Write calendar, read calendar and accounts must all be granted before any calendar work, so
     * a partial grant falls to the request branch. An empty or null calendar id sends the work
     * through the loader before events are added.
     */
    void checkPermission(){


        if ((ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) ==  PackageManager.PERMISSION_GRANTED&&
                ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_CALENDAR) ==  PackageManager.PERMISSION_GRANTED)&&
                ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.GET_ACCOUNTS) ==  PackageManager.PERMISSION_GRANTED){
            Log.d("Step","Permission Available");
            Log.d("Permission","Already granted");
            if (calenderRepository.getCalenderId() == null || calenderRepository.getCalenderId().length() == 0){
                Log.d("Step","Calender id unavailable");

                Log.d("CalenderId","is Null");
                getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID,null,this);


            }else {
                Log.d("Step","Calender is available");
                Log.d("Calender Id", "is Generated");
                addEvents();
            }
            return;
        }else{
            Log.d("Step","Permission Unavailable");
            // The rationale dialog appears if any one of the three permissions is due an
            // explanation; Deny only closes it, so no request is made until checkPermission runs
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.WRITE_CALENDAR) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CALENDAR)||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.GET_ACCOUNTS)){
                /* ShowPermissionRationale */
                new AlertDialog.Builder(getActivity()).setTitle("PERMISSION REQUIRED")
                        .setMessage("Read Calender,Write Calender and Account Permission is required so that your upcoming bookings can be added to your calender")
                        .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.d("Step","Should show Permission");
                                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR,Manifest.permission.GET_ACCOUNTS}, WRITE_CALENDER_PERMISSION_CODE);
                            }
                        })
                        .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();

            }else {
                Log.d("Step","Request Permission");
                // Asks directly when no rationale is due, as on a first request; the answer
                // arrives in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR,Manifest.permission.GET_ACCOUNTS}, WRITE_CALENDER_PERMISSION_CODE);
            }
        }
    }

    /**
     * Hands the whole current list to the repository and skips an empty one; because the list
     * observer can call this on every refresh, the repository receives the same bookings again
     * each time.
     */
    void addEvents(){
        if (upcommingBookings.size() > 0) {
            Log.d("Step","AddEvents");
            calenderRepository.addUpcomingHotelEvent(upcommingBookings);
        }
    }
    /**
     * Results at indexes 0, 1 and 2 follow the order of the requested array: write calendar, read
     * calendar, accounts. Only a full grant restarts the loader; anything else waits for the next
     * checkPermission, and other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("Step","OnPermissionRequest");
        Log.d("CalenderPermission", "OnRequestPermission " + requestCode);
        switch (requestCode) {
            case WRITE_CALENDER_PERMISSION_CODE:
                // An interrupted request delivers empty result arrays
                if (grantResults.length >= 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED&& grantResults[1] == PackageManager.PERMISSION_GRANTED&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("CalenderPermission", "Granted");
                    Log.d("Step","OnPermissionGranted");
                    // restartLoader rather than initLoader forces a fresh load even if a loader
                    // with this id has already run.
                    getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID,null,this);
                } else {
                    Log.d("CalenderPermission", "Denied");
                    Log.d("Step","OnPermissionDenied");
                    return;
                }
                return;
        }

    }

    /**
     * The id and bundle are ignored; each restart builds a new CalenderCursorLoader on the
     * activity.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int i, @Nullable Bundle bundle) {
        Log.d("Step","OnLoaderCreated");
        Log.d("Loader","Started");
        return  new CalenderCursorLoader(getActivity());
    }

    /**
     * The cursor itself is not read; the decision rests on the repository's Google account flag,
     * and only the exact string "AVAILABLE" leads to addEvents. If bookings have not arrived yet,
     * addEvents adds nothing, and the list observer adds them later once a calendar id exists.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        Log.d("Step","OnLoaderFinished");
        Log.d("Loader","Finished");
        String googleAccount = calenderRepository.getIsGoogleAccountAvailable();
        if (googleAccount.equals("AVAILABLE")){
            addEvents();
        }else{
            Log.d("GoogleAccount","UnAvailable");

        }
    }

    /**
     * No reference to the cursor is kept, so there is nothing to release on reset.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
