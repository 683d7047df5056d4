/*
 * Shows the employee's current train bookings in a swipe-to-refresh list and reports load
 * failures. Both view models are scoped to the host activity, so the access token comes from the
 * shared EmployeeViewModel and the bookings and error streams come from TrainBookingsViewModel.
 * Two LiveData observers, one for the list and one for the error message, each stop the refresh
 * spinner. A swipe or the snackbar's retry action asks the view model to reload, and the answer
 * arrives through the same observers.
 */
package com.selvozo.employee.fragments.trainbookingfragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.TrainBookingAdapter;
import com.selvozo.employee.models.trainbookingmodels.TrainBooking;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TrainBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CurrentTrainBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private EmployeeViewModel employeeViewModel;
    private TrainBookingsViewModel trainBookingsViewModel;
    private TrainBookingAdapter trainBookingAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter when it is created; the list observer clears and refills
     * this same object and then notifies the adapter, instead of assigning a new list.
     */
    private List<TrainBooking> currentBookings;
    private LinearLayout connectionErrorLayout;
    TextView connectionErrorTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        trainBookingsViewModel = ViewModelProviders.of(getActivity()).get(TrainBookingsViewModel.class);
        // Passes the token value held at this moment; later changes to the token LiveData are not
        // seen here, and each refresh reads the value again.
        trainBookingsViewModel.initViewModel(employeeViewModel.getAccessToken().getValue());
        currentBookings = new ArrayList<>();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        Log.d("Taxi Booking Fragment", getActivity().getClass().getSimpleName());
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        // The spinner stays on until the first list or error arrives, since both observers turn it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        trainBookingAdapter = new TrainBookingAdapter(getActivity(), currentBookings);
        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(trainBookingAdapter);
        trainBookingsViewModel.getCurrentLivedata(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<TrainBooking>>() {
            @Override
            public void onChanged(List<TrainBooking> taxiBookings) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A null list leaves the current items and the empty-state layout as they were. A
                // non-null one, even an empty one, hides the error layout and replaces the
                // contents, so 3 old rows and 2 new ones give 2 rows.
                if (taxiBookings != null) {
                    connectionErrorLayout.setVisibility(View.GONE);
                    currentBookings.clear();
                    currentBookings.addAll(taxiBookings);
                }

                trainBookingAdapter.notifyDataSetChanged();

            }
        });
        trainBookingsViewModel.getCurrentConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(final String error) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // This exact message marks an empty result rather than a failure, so it always
                // shows the empty state and offers no retry.
                if (error.equals("No Bookings Available")) {
                    connectionErrorTextView.setText(error);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                    Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
                } else {
                    // For other errors the empty-state text appears only when nothing is listed,
                    // so bookings from an earlier load stay visible behind the snackbar.
                    if (currentBookings.size() == 0) {
                        connectionErrorTextView.setText(error);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, error, Snackbar.LENGTH_LONG).setAction("try again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            swipeRefreshLayout.setRefreshing(true);
                            // Same reload as a swipe; the spinner is turned on here because this
                            // request is not started by the SwipeRefreshLayout.
                            trainBookingsViewModel.refreshCurrentBooking(employeeViewModel.getAccessToken().getValue());
                        }
                    }).show();
                }

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    /**
     * Called by the SwipeRefreshLayout on a swipe; results come back through the observers
     * registered in onCreateView.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        trainBookingsViewModel.refreshCurrentBooking(employeeViewModel.getAccessToken().getValue());
    }
}
