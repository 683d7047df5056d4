/*
 * Shows the employee's cancelled train bookings in a pull-to-refresh list, using view models
 * shared with the activity: EmployeeViewModel for the access token and TrainBookingsViewModel for
 * the data. onCreateView wires up the list, then observes the cancelled-bookings LiveData and its
 * error-message LiveData. onRefresh and the snackbar's retry action both call
 * refreshCancelledBookings, and the results come back through the same two observers.
 * cancelledBookings is shared by reference with the adapter, so updates clear and refill it rather
 * than replacing it.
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

public class CancelledTrainBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    TextView connectionErrorTextView;
    private RecyclerView recyclerView;
    private LinearLayout connectionErrorLayout;


    private TrainBookingAdapter trainBookingAdapter;
    /**
     * Must stay the same list object the adapter was given; the observer refills it in place.
     */
    private List<TrainBooking> cancelledBookings;
    private TrainBookingsViewModel trainBookingsViewModel;
    private EmployeeViewModel employeeViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);

        trainBookingsViewModel = ViewModelProviders.of(getActivity()).get(TrainBookingsViewModel.class);

        cancelledBookings = new ArrayList<>();

        // Reuses the taxi booking layout and its view ids for this train list.
        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        Log.d("Taxi Booking Fragment", getActivity().getClass().getSimpleName());
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        trainBookingAdapter = new TrainBookingAdapter(getActivity(),cancelledBookings);
        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);

        // The spinner shows until the first emission from either observer turns it off.
        swipeRefreshLayout.setRefreshing(true);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(trainBookingAdapter);

        // The token is read once here; later refreshes read it again. The observers stop when the
        // fragment's view is destroyed.
        trainBookingsViewModel.getCancelledLivedata(employeeViewModel.getAccessToken().getValue())
                .observe(getViewLifecycleOwner(), new Observer<List<TrainBooking>>() {
                    @Override
                    public void onChanged(List<TrainBooking> trainBookings) {

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Any non-null list, including an empty one, replaces the shown items and
                        // hides the error layout; a null emission keeps the old items.
                        if (trainBookings != null) {


                                connectionErrorLayout.setVisibility(View.GONE);

                                cancelledBookings.clear();
                                cancelledBookings.addAll(trainBookings);



                        }

                        // Called on every emission, including null ones.
                        trainBookingAdapter.notifyDataSetChanged();

                    }
                });

        trainBookingsViewModel.getCancelledConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The literal "No Bookings Available" always shows the empty layout and a plain
                // snackbar. Other messages show the layout only when nothing is displayed, and add
                // a retry action.
                if (s.equals("No Bookings Available")) {
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);

                } else {

                    if (cancelledBookings.size() == 0) {

                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);

                    }
                    // Retry shows the spinner and asks for cancelled bookings again with the
                    // current token.
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction("try again",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    trainBookingsViewModel
                                            .refreshCancelledBookings(employeeViewModel.getAccessToken().getValue());

                                }
                            }).show();

                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);



        return view;


    }

    /**
     * Swipe handler registered at the end of onCreateView; it refreshes with the token's current
     * value.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        trainBookingsViewModel.refreshCancelledBookings(employeeViewModel.getAccessToken().getValue());

    }
}
