/*
 * Shows the employee's upcoming taxi bookings in a pull-to-refresh list and, when calendar
 * permissions allow, hands them to CalenderRepository to be added as calendar events. onCreateView
 * gets view models shared with the activity, calls checkPermission, then observes a bookings
 * LiveData and an error-message LiveData, both requested with the current access token.
 * checkPermission adds events when a calendar id is already stored, restarts the calendar loader
 * when it is not, or requests the three permissions; a full grant also restarts the loader, and
 * onLoadFinished adds events when the repository's account status is "AVAILABLE".
 * upcommingBookings is shared by reference with the adapter, so every update mutates it in place
 * and then notifies the adapter.
 */
package com.selvozo.employee.fragments.taxibookingfragments;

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
import com.selvozo.employee.adapters.TaxiBookingAdapter;
import com.selvozo.employee.loaders.CalenderCursorLoader;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.repositories.CalenderRepository;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TaxiBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpComingTaxiBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Request code for the single request covering write calendar, read calendar and get accounts;
     * onRequestPermissionsResult acts only on this value.
     */
    private static final int WRITE_CALENDER_PERMISSION_CODE = 40;
    /**
     * Loader id used with restartLoader, which discards any existing loader with this id and makes
     * onCreateLoader build a new CalenderCursorLoader.
     */
    private static final int GET_CALENDER_LOADER_ID = 42;


    private SwipeRefreshLayout swipeRefreshLayout;
    TextView connectionErrorTextView;
    private RecyclerView recyclerView;
    private LinearLayout connectionErrorLayout;

    private TaxiBookingAdapter taxiBookingAdapter;

    /**
     * Owned by this fragment and passed to the adapter at construction, so it must be cleared and
     * refilled rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<TaxiBusBookings> upcommingBookings;
    private TaxiBookingsViewModel taxiBookingsViewModel;
    private EmployeeViewModel employeeViewModel;
    /**
     * Built with the application context; supplies the stored calendar id, the account status and
     * the call that adds booking events.
     */
    private CalenderRepository calenderRepository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);

        taxiBookingsViewModel = ViewModelProviders.of(getActivity()).get(TaxiBookingsViewModel.class);

        upcommingBookings = new ArrayList<>();

        calenderRepository = new CalenderRepository(getActivity().getApplicationContext());

        // Runs before the view exists and while upcommingBookings is still empty, so an addEvents
        // call made from here adds nothing; events are added later from the bookings observer or
        // from onLoadFinished.
        checkPermission();

        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        Log.d("Taxi Booking Fragment", getActivity().getClass().getSimpleName());
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);

        taxiBookingAdapter = new TaxiBookingAdapter(getActivity(), upcommingBookings, "upcoming");

        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);

        // The spinner shows until the first emission from either observer, each of which turns it
        // off.
        swipeRefreshLayout.setRefreshing(true);

        Log.d("Step", "OnCreate");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(taxiBookingAdapter);

        // The token's value is read once here; refreshes read it again. Observing with the view
        // lifecycle owner detaches the observer when the view is destroyed.
        taxiBookingsViewModel.getUpcominingBookings(employeeViewModel.getAccessToken().getValue())
                .observe(getViewLifecycleOwner(), new Observer<List<TaxiBusBookings>>() {
                    @Override
                    public void onChanged(List<TaxiBusBookings> bookings) {

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // A null or empty emission leaves the current items and the error layout
                        // untouched; only the spinner stops and the adapter is notified.
                        if (bookings != null && bookings.size() > 0) {

                            // An emission whose bookings all already appear in the list is
                            // skipped, so a repeated emission does not add calendar events again.
                            // Example: with [A, B] shown and [A, B, C] arriving, containsAll is
                            // false, so the list becomes [A, B, C] and events are added.
                            if (!upcommingBookings.containsAll(bookings)) {

                                connectionErrorLayout.setVisibility(View.GONE);

                                upcommingBookings.clear();

                                upcommingBookings.addAll(bookings);

                                Log.d("Step", "Calling Check Permission");

                                // Any single granted permission satisfies this check, while
                                // checkPermission requires all three.
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                                        || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                                        || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

                                    // Only a null calendar id stops event creation here;
                                    // checkPermission also treats an empty id as missing.
                                    if (calenderRepository.getCalenderId() != null) {

                                        addEvents();
                                    }
                                }
                            }
                        }

                        // Called on every emission, including null or skipped ones.
                        taxiBookingAdapter.notifyDataSetChanged();

                    }
                });


        taxiBookingsViewModel.getUpcomingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                if (swipeRefreshLayout.isRefreshing()) {

                    swipeRefreshLayout.setRefreshing(false);
                }

                // The literal "No Bookings Available" marks an empty result: it always shows the
                // empty layout and a plain snackbar. Any other message shows the layout only when
                // no bookings are displayed, and its snackbar gets a retry action.
                if (s.equals("No Bookings Available")) {
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();

                } else {

                    if (upcommingBookings.size() == 0) {

                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);

                    }
                    // Retry shows the spinner again and re-requests with the current token; the
                    // result arrives through the same two observers.
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction("try again",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    taxiBookingsViewModel
                                            .refreshUpcomingBookings(employeeViewModel.getAccessToken().getValue());

                                }
                            }).show();

                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    /**
     * Swipe-gesture handler registered at the end of onCreateView; it re-reads the token because
     * it may have changed since the view was created.
     */
    @Override
    public void onRefresh() {

        swipeRefreshLayout.setRefreshing(true);
        taxiBookingsViewModel.refreshUpcomingBookings(employeeViewModel.getAccessToken().getValue());
    }

    /**
     * Needs all three results granted, in the order requested: write calendar, read calendar, get
     * accounts. A grant restarts the loader instead of adding events directly; a denial only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.d("Step", "OnPermissionRequest");
        Log.d("CalenderPermission", "OnRequestPermission " + requestCode);

        switch (requestCode) {

            case WRITE_CALENDER_PERMISSION_CODE: {

                // grantResults is empty when the request was interrupted
                if (grantResults.length >= 3
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    Log.d("CalenderPermission", "Granted");
                    Log.d("Step", "OnPermissionGranted");

                    // Leads to onCreateLoader and then onLoadFinished, which decides whether to
                    // add events.
                    getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID, null, this);

                } else {
                    Log.d("CalenderPermission", "Denied");
                    Log.d("Step", "OnPermissionDenied");

                }

            }

        }

    }

    /**
     * Chooses among adding events now, starting the loader, or asking for permissions; it only
     * proceeds to calendar work when all three permissions are held.
     */
    void checkPermission() {

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS)==PackageManager.PERMISSION_GRANTED) {

            Log.d("Step", "Permission Available");

            Log.d("Permission", "Already granted");

            // A null or empty id counts as missing and sends control to the loader.
            if (calenderRepository.getCalenderId() != null && calenderRepository.getCalenderId().length() != 0) {

                Log.d("Step", "Calender is available");
                Log.d("Calender Id", "is Generated");

                addEvents();
            } else {

                Log.d("Step", "Calender id unavailable");
                Log.d("CalenderId", "is Null");
                // This fragment is passed as the loader callbacks, so the result comes back to
                // onLoadFinished.
                getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID, null, UpComingTaxiBookingsFragment.this);
            }

        } else {

            Log.d("Step", "Permission Unavailable");

            // When the system says a rationale should be shown for any of the three, a dialog
            // explains why; Grant sends the same request as the branch below, and Deny closes the
            // dialog without requesting, so no events are added.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR)
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CALENDAR)
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.GET_ACCOUNTS)) {

                new AlertDialog.Builder(getActivity()).setTitle("PERMISSION REQUIRED")
                        .setMessage("Read Calender,Write Calender and Account Permission is required so that your upcoming bookings can be added to your calender")

                        .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                Log.d("Step", "Should show Permission");
                                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,
                                        Manifest.permission.READ_CALENDAR,Manifest.permission.GET_ACCOUNTS}, WRITE_CALENDER_PERMISSION_CODE);
                            }
                        })

                        .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).create().show();

            } else {

                Log.d("Step", "Request Permission");
                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR,Manifest.permission.GET_ACCOUNTS}
                        , WRITE_CALENDER_PERMISSION_CODE);
            }

        }

    }

    /**
     * Sends the whole current list each time it is called; an empty list is skipped.
     */
    void addEvents() {

        if (upcommingBookings.size() > 0) {

            Log.d("Step", "AddEvents");

            calenderRepository.addUpcomingTaxiEvent(upcommingBookings);
        }

    }

    /**
     * Ignores id and args and always returns a new CalenderCursorLoader for the activity.
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

        Log.d("Step", "OnLoaderCreated");
        Log.d("Loader", "Started");
        return new CalenderCursorLoader(getActivity());
    }

    /**
     * The returned cursor is not read here; the decision rests only on the repository's account
     * status string.
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        Log.d("Step", "OnLoaderFinished");
        Log.d("Loader", "Finished");

        if(calenderRepository.getIsGoogleAccountAvailable().equals("AVAILABLE")) {

            addEvents();
        }
        else
        {
            Log.d("GoogleAccount","UnAvailable");
        }
    }

    /**
     * Nothing from the cursor is kept, so nothing needs releasing.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
