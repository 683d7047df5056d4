/*
 * Shows the employee's current taxi bookings in a pull-to-refresh list. It reads the access token
 * from an activity-scoped EmployeeViewModel and loads bookings through an activity-scoped
 * TaxiBookingsViewModel. That view model must be initialised before its current-bookings LiveData
 * is observed. Swipe-to-refresh and the snackbar retry both call refreshCurrentBookings and never
 * read a return value; fresh data and errors come back through the two observers registered in
 * onCreateView. The list given to the adapter is filled in place by the bookings observer, which
 * then notifies the adapter.
 */
package com.selvozo.employee.fragments.taxibookingfragments;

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
import com.selvozo.employee.adapters.CurrentTaxiBookingAdapter;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.TaxiBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CurrentTaxiBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private CurrentTaxiBookingAdapter taxiBookingAdapter;
    /**
     * The adapter keeps a reference to this list, so it has to be cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<TaxiBusBookings> currentBookings;

    EmployeeViewModel employeeViewModel;
    TaxiBookingsViewModel taxiBookingsViewModel;

    CurrentTaxiBookingAdapter currentTaxiBookingAdapter;

    TextView connectionErrorTextView;

    RecyclerView recyclerView;

    private LinearLayout connectionErrorLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Both view models are scoped to the activity, so this fragment sees the token and
        // bookings state set by other screens of the same activity; the token is read with
        // getValue() at each call, not observed.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        taxiBookingsViewModel = ViewModelProviders.of(getActivity()).get(TaxiBookingsViewModel.class);

        taxiBookingsViewModel.initTaxiBusBooking(employeeViewModel.getAccessToken().getValue());

        currentBookings = new ArrayList<>();
        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);

        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);

        currentTaxiBookingAdapter = new CurrentTaxiBookingAdapter(getActivity(), currentBookings,"current");


        swipeRefreshLayout=view.findViewById(R.id.swipe_to_refresh);
        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);

        // The spinner is on before the first load and is turned off by whichever observer fires
        // first, bookings or error.
        swipeRefreshLayout.setRefreshing(true);

        RecyclerView.LayoutManager layoutManager=
                new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

        taxiBookingAdapter=new CurrentTaxiBookingAdapter(getActivity(), currentBookings,"current");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This adapter instance is the one notified by the bookings observer, so both places must
        // refer to the same object.
        recyclerView.setAdapter(currentTaxiBookingAdapter);




        swipeRefreshLayout.setOnRefreshListener(this);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so recreating the view does not stack duplicate observers.
        taxiBookingsViewModel.getCurrentBookings(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<TaxiBusBookings>>() {
            @Override
            public void onChanged(List<TaxiBusBookings> taxiBusBookings) {
                // Clearing first means a null emission leaves the list empty: for example, 3 rows
                // then null gives size 0 and an empty list after notify.
                currentBookings.clear();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (taxiBusBookings != null) {
                    currentBookings.clear();
                    connectionErrorLayout.setVisibility(View.GONE);
                    currentBookings.addAll(taxiBusBookings);
                }

                Log.d("CurrentBookingList", String.valueOf(currentBookings.size()));

                currentTaxiBookingAdapter.notifyDataSetChanged();
            }

        });

        // The error text also carries the empty state: "No Bookings Available" always shows the
        // message panel and a plain snackbar, while any other text shows a snackbar with a retry
        // action.
        taxiBookingsViewModel.getCurrentConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }


                if (s.equals("No Bookings Available")) {

                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();

                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);

                } else {

                    // Existing rows stay on screen after a failed refresh; for example, with 3
                    // bookings shown, an error only raises the snackbar and the panel stays
                    // hidden.
                    if (currentBookings.size() == 0) {
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG)
                            .setAction("try again", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The spinner is set here because the retry does not come from
                                    // a swipe; the next emission on either LiveData turns it off
                                    // again.
                                    swipeRefreshLayout.setRefreshing(true);
                                    taxiBookingsViewModel.refreshCurrentBookings(employeeViewModel.getAccessToken().getValue());
                                }
                            }).show();

                }

            }
        });

        return view;
    }

    @Override
    public void onRefresh() {
        doThis();
    }

    /**
     * Shared by the swipe callback; the reload result is delivered to the observers from
     * onCreateView.
     */
    public void doThis() {
        swipeRefreshLayout.setRefreshing(true);
        taxiBookingsViewModel.refreshCurrentBookings(employeeViewModel.getAccessToken().getValue());
    }
}
