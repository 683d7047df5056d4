/*
 * Shows the employee's cancelled taxi and bus bookings in a swipe-to-refresh list. Two LiveData
 * from the activity-scoped TaxiBookingsViewModel deliver the bookings and the error text, and each
 * one stops the spinner. The initial bookings LiveData is fetched without a token; the access
 * token from EmployeeViewModel is read only when a swipe or a retry calls
 * refreshCancelledBookings. cancelledBookings is the list given to the adapter, and the bookings
 * observer refills it in place.
 */
package com.selvozo.employee.fragments.taxibookingfragments;

import android.os.Bundle;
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

public class CancelledTaxiBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private TaxiBookingAdapter taxiBookingAdapter;
    TaxiBookingsViewModel taxiBookingsViewModel;
    public CancelledTaxiBookingsFragment() {}
    EmployeeViewModel employeeViewModel;
    RecyclerView recyclerView;
    List<TaxiBusBookings> cancelledBookings;
    SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout connectionErrorLayout;
    TextView connectionErrorTextView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Activity scope shares these ViewModels, and with them the token and the cached bookings,
        // with the activity's other fragments.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        taxiBookingsViewModel = ViewModelProviders.of(getActivity()).get(TaxiBookingsViewModel.class);
        cancelledBookings = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        // Registered before the observers, so a swipe is handled from the moment the view exists.
        swipeRefreshLayout.setOnRefreshListener(this);
        taxiBookingAdapter = new TaxiBookingAdapter(getActivity(),cancelledBookings,"cancelled");
        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // On before any data arrives; whichever observer fires first turns it off.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(taxiBookingAdapter);
        // Observed through the view lifecycle, so updates stop when the view is destroyed, and the
        // latest value is delivered again to a recreated view.
        taxiBookingsViewModel.getCancelledBookings().observe(getViewLifecycleOwner(), new Observer<List<TaxiBusBookings>>() {
            @Override
            public void onChanged(List<TaxiBusBookings> taxiBusBookings) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Null keeps the old list and leaves the error layout as it was; a non-null list,
                // even an empty one, hides the error layout, so a fresh empty list clears the rows
                // and hides the message.
                if(taxiBusBookings!=null) {
                    connectionErrorLayout.setVisibility(View.GONE);
                    cancelledBookings.clear();
                    cancelledBookings.addAll(taxiBusBookings);
                }

                taxiBookingAdapter.notifyDataSetChanged();
            }
        });

        taxiBookingsViewModel.getCancelledConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Exact match only: this text means an empty result, shown as the empty-state
                // layout with no retry action.
                if(s.equals("No Bookings Available")){
                    Snackbar.make(view,s,Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                }
                else {
                    // With cached rows present, the layout stays hidden and only the Snackbar
                    // reports the failure.
                    if (cancelledBookings.size() == 0) {
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG)
                            .setAction("Try Again", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    // The token is read at click time from EmployeeViewModel.
                                    taxiBookingsViewModel.refreshCancelledBookings(employeeViewModel.getAccessToken().getValue());
                                }
                            }).show();
                }
            }
        });
        return view;
    }

    /**
     * Swipe handler: sets the spinner explicitly and requests the cancelled bookings with the
     * current token; the result arrives through the observers above.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        taxiBookingsViewModel.refreshCancelledBookings(employeeViewModel.getAccessToken().getValue());
    }
}
