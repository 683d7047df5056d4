/*
 * Shows an employee's completed taxi and bus bookings in a swipe-to-refresh list. onCreateView
 * wires the RecyclerView to completedBookings and observes two LiveData from the activity-scoped
 * TaxiBookingsViewModel: one delivers the bookings fetched with the access token from
 * EmployeeViewModel, the other delivers error text. Both observers stop the refresh spinner, which
 * is turned on before the first result and again by each swipe or retry. Refreshes go through
 * refreshCompletedBooking with the current token, and their results come back through the same two
 * observers.
 */
package com.selvozo.employee.fragments.taxibookingfragments;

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
import com.selvozo.employee.adapters.TaxiBookingAdapter;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TaxiBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ArchivedTaxiBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private TaxiBookingAdapter taxiBookingAdapter;
    EmployeeViewModel employeeViewModel;
    RecyclerView recyclerView;
    List<TaxiBusBookings> completedBookings;
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout connectionErrorLayout;
    TextView connectionErrorTextView;
    TaxiBookingsViewModel taxiBookingsViewModel;
    public ArchivedTaxiBookingsFragment() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both ViewModels come from the activity, so the access token and the booking data are
        // shared with the activity's other fragments.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        taxiBookingsViewModel = ViewModelProviders.of(getActivity()).get(TaxiBookingsViewModel.class);
        completedBookings = new ArrayList<>();
        View view= inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        Log.d("Taxi Booking Fragment",getActivity().getClass().getSimpleName());
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        taxiBookingAdapter = new TaxiBookingAdapter(getActivity(),completedBookings,"completed");
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);
        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        // The spinner starts on so the first load shows progress; the observers below turn it off.
        swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(taxiBookingAdapter);

        // The token is the LiveData's current value at the moment the view is created.
        taxiBookingsViewModel.getCompletedBookingd(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<TaxiBusBookings>>() {
            @Override
            public void onChanged(List<TaxiBusBookings> taxiBusBookings) {

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A null result leaves the previous bookings and the error layout as they were; a
                // non-null one, even an empty one, hides the error layout and replaces the list
                // contents in place.
                if(taxiBusBookings!=null) {
                    connectionErrorLayout.setVisibility(View.GONE);
                    completedBookings.clear();
                    completedBookings.addAll(taxiBusBookings);
                }
                taxiBookingAdapter.notifyDataSetChanged();
            }
        });

        taxiBookingsViewModel.getCompletedConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The no-bookings message gets the empty-state layout and a Snackbar without a
                // retry action; any other text is treated as a failure that offers a retry.
                if(s.equals("No Bookings Available")) {
                    Snackbar.make(view,s,Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);

                } else {
                    // The error layout covers the list only when nothing is cached, so bookings
                    // from an earlier load stay visible behind the Snackbar.
                    if (completedBookings.size() == 0) {
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG)
                            .setAction("try again", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    // Reads the token again at click time, so a token updated
                                    // since the view was created is used.
                                    taxiBookingsViewModel.refreshCompletedBooking(employeeViewModel.getAccessToken().getValue());
                                }
                            }).show();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        return view;
    }
    @Override
    public void onRefresh() {
        doThis();
    }

    /**
     * Called by onRefresh; it shows the spinner and asks for a fresh completed list with the
     * current token, and the result arrives through the observers above.
     */
    public void doThis(){
        swipeRefreshLayout.setRefreshing(true);
        taxiBookingsViewModel.refreshCompletedBooking(employeeViewModel.getAccessToken().getValue());
    }

}
