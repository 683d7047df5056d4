/*
 * Shows upcoming bus bookings in a pull-to-refresh list and copies them into the device calendar.
 * onCreateView sets up the activity-scoped view models, a CalenderRepository and the list, calls
 * checkPermission once, and observes booking lists and message strings as the other booking lists
 * do, with one difference: a list with bookings not yet held may also trigger checkPermission
 * again. checkPermission either writes events through addEvents when a calendar id is already
 * stored, or restarts a CalenderCursorLoader whose completion calls addEvents when the repository
 * reports an available account. Missing permissions are requested, with a dialog first when a
 * rationale is due, and a grant in onRequestPermissionsResult restarts the same loader.
 */
package com.selvozo.employee.fragments.busbookingfragments;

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
import com.selvozo.employee.adapters.BusBookingAdapter;
import com.selvozo.employee.loaders.CalenderCursorLoader;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.repositories.CalenderRepository;
import com.selvozo.employee.viewmodels.BusBookingsViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpcomingBusBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LoaderManager.LoaderCallbacks<Cursor> {

    private LinearLayout connectionErrorLayout;
    private TextView connectionErrorTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter is built over this instance; it is refilled in place and also supplies the
     * bookings that addEvents sends to the calendar.
     */
    private List<BusBooking> upcommingBookings;
    private BusBookingAdapter busBookingAdapter;
    private EmployeeViewModel employeeViewModel;
    private BusBookingsViewModel busBookingsViewModel;
    /**
     * Built in onCreateView with the application context; supplies the stored calendar id and
     * account flag, and writes the events.
     */
    private CalenderRepository calenderRepository;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the calendar permission
     * request.
     */
    private static final int WRITE_CALENDER_PERMISSION_CODE = 50;
    /**
     * Loader id passed to restartLoader on both paths that start the calendar query.
     */
    private static final int GET_CALENDER_LOADER_ID = 52;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        busBookingsViewModel = ViewModelProviders.of(getActivity()).get(BusBookingsViewModel.class);

        upcommingBookings = new ArrayList<>();

        // Must exist before checkPermission runs on the next line, since that method reads the
        // calendar id from it.
        calenderRepository = new CalenderRepository(getActivity().getApplicationContext());

        // Runs while upcommingBookings is still empty, so even with permissions and a stored id
        // the addEvents call it reaches writes nothing; events are only written later, once the
        // observer has filled the list.
        checkPermission();

        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);

        Log.d("Taxi Booking Fragment", (getActivity().getClass().getSimpleName()));

        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);

        busBookingAdapter = new BusBookingAdapter(getActivity(), upcommingBookings);

        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);

        // The spinner stays on until one of the two observers below gets a value.
        swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(busBookingAdapter);

        // Observers tied to the view lifecycle owner are dropped when the view is destroyed and
        // added again for a new view.
        busBookingsViewModel.getUpcominingBookings(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<BusBooking>>() {
            @Override
            public void onChanged(List<BusBooking> busBookings) {

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // Unlike the other booking lists, a null or empty list changes nothing here except
                // the spinner and the adapter notification.
                if (busBookings != null && busBookings.size() > 0) {

                    // The list is replaced only when the new one has at least one booking that
                    // containsAll does not find among those held, so an emission repeating the
                    // same bookings neither redraws the list nor writes to the calendar again.
                    if (!upcommingBookings.containsAll(busBookings)) {

                        connectionErrorLayout.setVisibility(View.GONE);
                        upcommingBookings.clear();
                        upcommingBookings.addAll(busBookings);

                        //for saving bookings to calender
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

                            // All three permissions must be granted, as checkPermission needs, so
                            // a refresh never asks for them again. A null id skips this step. An empty id reaches checkPermission, which then
                            // restarts the loader.
                            if (calenderRepository.getCalenderId() != null) {

                                checkPermission();
                            }
                        }
                    }
                }

                // Called on every emission, including those that changed nothing.
                busBookingAdapter.notifyDataSetChanged();
            }
        });

        busBookingsViewModel.getUpcomingConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                Log.d("BusBooking", s);

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // This exact string always shows the panel, even over listed bookings, and its
                // snackbar has no retry.
                if (s.equals("No Bookings Available")) {
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    // Other messages show the panel only when the list is empty, so bookings
                    // loaded earlier stay visible and the snackbar's retry is the way to fetch
                    // again.
                    if (upcommingBookings.size() == 0) {
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction("try again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same two steps as onRefresh, reading the token again when the retry
                            // is tapped.
                            swipeRefreshLayout.setRefreshing(true);

                            busBookingsViewModel.refreshUpcomingBookings(

                                    employeeViewModel.getAccessToken().getValue()
                            );

                        }
                    }).show();
                }

            }
        });

        // Same as registering this, because the fragment implements the listener.
        swipeRefreshLayout.setOnRefreshListener(UpcomingBusBookingFragment.this::onRefresh);

        return view;
    }

    @Override
    public void onRefresh() {

        // A swipe already shows the spinner; this keeps it on until an observer gets a value.
        swipeRefreshLayout.setRefreshing(true);

        busBookingsViewModel.refreshUpcomingBookings(

                employeeViewModel.getAccessToken().getValue()
        );
    }

    /**
     * All three permissions must be granted to reach the calendar branch; if any one is missing,
     * all three are requested together. With permissions, a non-empty stored id writes events at
     * once, and a null or empty id starts the loader instead.
     */
    void checkPermission() {

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {

            Log.d("Step", "Permission Available");

            Log.d("Permission", "Already granted");

            // Both null and a zero-length id lead to the loader branch.
            if (calenderRepository.getCalenderId() != null && calenderRepository.getCalenderId().length() != 0) {

                Log.d("Step", "Calender is available");

                Log.d("Calender Id", "is Generated");

                addEvents();

            } else {

                Log.d("Step", "Calender id unavailable");

                Log.d("CalenderId", "is Null");

                // restartLoader drops any earlier loader with this id and starts a new one, so
                // each call runs a fresh query instead of reusing a finished result.
                getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID, null, UpcomingBusBookingFragment.this);

            }

        } else {

            Log.d("Step", "Permission Unavailable");

            // The dialog is shown if a rationale is due for any of the three permissions;
            // otherwise the request goes out directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CALENDAR) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CALENDAR) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.GET_ACCOUNTS)) {

                new AlertDialog.Builder(getActivity())
                        .setTitle("PERMISSION REQUIRED")
                        .setMessage("Read Calender,Write Calender and Account Permission is required so that your upcoming bookings can be added to your calender")
                        .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Log.d("Step", "Should show Permission");

                                // Uses the fragment's requestPermissions, so the result comes back
                                // to this fragment's onRequestPermissionsResult under
                                // WRITE_CALENDER_PERMISSION_CODE.
                                requestPermissions(new String[]{

                                        Manifest.permission.WRITE_CALENDAR,
                                        Manifest.permission.READ_CALENDAR,
                                        Manifest.permission.GET_ACCOUNTS,

                                }, WRITE_CALENDER_PERMISSION_CODE);
                            }
                        })
                        .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                            // Deny sends no request, so nothing is written to the calendar until
                            // checkPermission runs again.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            } else {

                Log.d("Step", "Request Permission");

                requestPermissions(new String[]{

                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.GET_ACCOUNTS,

                }, WRITE_CALENDER_PERMISSION_CODE);
            }

        }
    }

    void addEvents() {

        // Skips the repository call when there are no bookings, for example when the loader
        // finishes before the first list has arrived.
        if (upcommingBookings.size() > 0) {

            Log.d("Step", "AddEvents");

            // The whole current list is passed on each call; this method does not track which
            // bookings were already written.
            calenderRepository.addUpcomingBusEvent(upcommingBookings);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.d("Step", "OnPermissionRequest");

        Log.d("CalenderPermission", "OnRequestPermission " + requestCode);
        // Other request codes are ignored.
        switch (requestCode) {
            case WRITE_CALENDER_PERMISSION_CODE:
                // results are empty when the permission request was cancelled
                if (grantResults.length >= 3 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    Log.d("CalenderPermission", "Granted");
                    Log.d("Step", "OnPermissionGranted");

                    // After a grant this goes straight to the loader, without checking the stored
                    // calendar id as checkPermission does.
                    getLoaderManager().restartLoader(GET_CALENDER_LOADER_ID, null, UpcomingBusBookingFragment.this);
                } else {

                    // A denial is only logged; the list is unaffected and no retry is scheduled.
                    Log.d("CalenderPermission", "Denied");
                    Log.d("Step", "OnPermissionDenied");
                }


                break;
        }
    }


    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

        Log.d("Step", "OnLoaderCreated");

        Log.d("Loader", "Started");

        // The id and args are not used, so every restart of GET_CALENDER_LOADER_ID builds a new
        // CalenderCursorLoader for the activity.
        return new CalenderCursorLoader(getActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {

        Log.d("Step", "OnLoaderFinished");

        Log.d("Loader", "Finished");

        // The cursor is not read here; whether events are added depends only on the repository's
        // account flag being the string AVAILABLE.
        if (calenderRepository.getIsGoogleAccountAvailable().equals("AVAILABLE")) {

            addEvents();

        } else {
            Log.d("GoogleAccount", "UnAvailable");

        }

    }

    /**
     * No cursor data is kept by this fragment, so there is nothing to release when the loader
     * resets.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
