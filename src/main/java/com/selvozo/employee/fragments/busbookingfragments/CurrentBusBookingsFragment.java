/*
 * Shows current bus bookings in a pull-to-refresh list, with the same flow as the cancelled list
 * but using the current-booking calls of BusBookingsViewModel and a CurrentBusBookingAdapter.
 * onCreateView obtains the activity-scoped view models, turns the spinner on and observes two
 * LiveData streams: booking lists refill currentBookings in place, and message strings choose
 * between a persistent empty panel and a snackbar with a retry. A swipe goes through onRefresh to
 * doThis, and the retry does the same work inline; the spinner goes off only when one of the
 * observers receives a value.
 */
package com.selvozo.employee.fragments.busbookingfragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.CurrentBusBookingAdapter;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.viewmodels.BusBookingsViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

import java.util.ArrayList;
import java.util.List;

public class CurrentBusBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout connectionErrorLayout;
    private TextView connectionErrorTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter is built over this instance, and later updates clear and refill it in place
     * instead of replacing it.
     */
    private List<BusBooking> currentBookings;
    private CurrentBusBookingAdapter busBookingAdapter;
    private EmployeeViewModel employeeViewModel;
    private BusBookingsViewModel busBookingsViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no layout id, Fragment's default implementation returns null; that result is
        // ignored and the view inflated below is the one returned.
        super.onCreateView(inflater, container, savedInstanceState);

        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        busBookingsViewModel = ViewModelProviders.of(getActivity()).get(BusBookingsViewModel.class);

        // Passes whatever the token LiveData holds right now, which is null if no value has been
        // set yet.
        busBookingsViewModel.InitBusBookingsViewModels(employeeViewModel.getAccessToken().getValue());

        currentBookings = new ArrayList<>();

        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);

        Log.d("Taxi Booking Fragment", (getActivity().getClass().getSimpleName()));

        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);

        busBookingAdapter = new CurrentBusBookingAdapter(getActivity(), currentBookings);

        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);

        // The spinner goes on before the request; only the observers below switch it off.
        swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(busBookingAdapter);

        // Bound to the view lifecycle owner, so these observers drop out when the view is
        // destroyed and new ones are added for the next view. On a non-null list the panel is
        // hidden and the contents are replaced wholesale; a null list leaves both as they were,
        // though the spinner still stops and the adapter is still notified.
        busBookingsViewModel.getCurrentBookings(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<BusBooking>>() {
            @Override
            public void onChanged(List<BusBooking> busBookings) {

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (busBookings != null) {

                    connectionErrorLayout.setVisibility(View.GONE);
                    currentBookings.clear();
                    currentBookings.addAll(busBookings);
                }
                busBookingAdapter.notifyDataSetChanged();
            }
        });

        busBookingsViewModel.getCurrentConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                Log.d("BusBooking", s);

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // This exact string is treated as an empty result rather than a failure: the panel
                // is always shown and the snackbar has no action.
                if (s.equals("No Bookings Available")) {
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    // Other messages show the panel only over an empty list, so bookings loaded
                    // earlier stay visible after a later failure, with the snackbar offering a
                    // retry.
                    if (currentBookings.size() == 0) {
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction("try again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The retry does the same as doThis, reading the token afresh when
                            // tapped.
                            swipeRefreshLayout.setRefreshing(true);

                            busBookingsViewModel.refreshCurrentBookings(

                                    employeeViewModel.getAccessToken().getValue()
                            );
                        }
                    }).show();
                }
            }
        });

        // Equivalent to registering this, since the fragment is its own OnRefreshListener.
        swipeRefreshLayout.setOnRefreshListener(CurrentBusBookingsFragment.this::onRefresh);

        return view;
    }

    @Override
    public void onRefresh() {

        // Delegates so that the refresh steps live in a public method callable without a swipe.
        doThis();
    }

    /**
     * Turns the spinner on and asks the view model to refresh current bookings; the spinner stays
     * on until an observer from onCreateView gets a value.
     */
    public void doThis() {

        swipeRefreshLayout.setRefreshing(true);

        busBookingsViewModel.refreshCurrentBookings(

                employeeViewModel.getAccessToken().getValue()
        );
    }
}
