/*
 * Shows cancelled bus bookings in a pull-to-refresh list, fetched with the access token held by
 * the activity-scoped EmployeeViewModel. onCreateView wires the views, turns the spinner on and
 * subscribes to two LiveData streams of the activity-scoped BusBookingsViewModel: one carries
 * booking lists, which refill the adapter's list in place, and one carries message strings, which
 * drive the empty/error panel and a snackbar. A swipe and the snackbar's retry both call
 * refreshCancelledBookings, and only those two observers turn the spinner off again.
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
import com.selvozo.employee.adapters.BusBookingAdapter;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.viewmodels.BusBookingsViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

import java.util.ArrayList;
import java.util.List;

public class CancelledBusBookingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout connectionErrorLayout;
    private TextView connectionErrorTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Handed to busBookingAdapter's constructor; the bookings observer only clears and refills
     * this same instance before notifyDataSetChanged, so it is never reassigned after the adapter
     * is built.
     */
    private List<BusBooking> cancelledBookings;
    private BusBookingAdapter busBookingAdapter;
    private EmployeeViewModel employeeViewModel;
    private BusBookingsViewModel busBookingsViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both view models are scoped to the hosting activity, so any other fragment of that
        // activity asking for the same classes gets the same instances and the same token.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        busBookingsViewModel = ViewModelProviders.of(getActivity()).get(BusBookingsViewModel.class);

        // The token is read once, at this moment; if its LiveData has no value yet, getValue
        // returns null and that null is what gets passed.
        busBookingsViewModel.InitBusBookingsViewModels(employeeViewModel.getAccessToken().getValue());

        cancelledBookings = new ArrayList<>();

        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);

        Log.d("Taxi Booking Fragment", (getActivity().getClass().getSimpleName()));

        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);

        busBookingAdapter = new BusBookingAdapter(getActivity(), cancelledBookings);

        recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);

        // The spinner is turned on before any data arrives, and only the two observers below turn
        // it off, whichever gets a value first.
        swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(busBookingAdapter);

        // Observers tied to the view lifecycle owner detach when the view is destroyed, so a
        // recreated view registers fresh ones bound to its new widgets. A null list still stops
        // the spinner and notifies the adapter, but it keeps the bookings already shown and leaves
        // the error panel as it was.
        busBookingsViewModel.getCancelledBookings(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<BusBooking>>() {
            @Override
            public void onChanged(List<BusBooking> busBookings) {

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (busBookings != null) {
                    connectionErrorLayout.setVisibility(View.GONE);
                    cancelledBookings.clear();
                    cancelledBookings.addAll(busBookings);
                }
                busBookingAdapter.notifyDataSetChanged();
            }
        });

        busBookingsViewModel.getCancelledConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                Log.d("BusBooking", s);

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only this exact text shows the panel even when bookings are already listed, and
                // it gets a plain snackbar with no retry.
                if (s.equals("No Bookings Available")) {
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(s);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    // Any other message counts as a failed fetch: the panel appears only when
                    // nothing is listed, so an error after 3 bookings have loaded keeps those 3 on
                    // screen and only the snackbar reports it.
                    if (cancelledBookings.size() == 0) {
                        connectionErrorTextView.setText(s);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).setAction("try again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The retry action repeats onRefresh's two steps and reads the token
                            // again at tap time.
                            swipeRefreshLayout.setRefreshing(true);

                            busBookingsViewModel.refreshCancelledBookings(

                                    employeeViewModel.getAccessToken().getValue()
                            );

                        }
                    }).show();
                }

            }
        });

        // The method reference does the same as passing this, since the fragment itself implements
        // the listener.
        swipeRefreshLayout.setOnRefreshListener(CancelledBusBookingFragment.this::onRefresh);

        return view;
    }

    @Override
    public void onRefresh() {

        // A swipe already shows the spinner; setting it here keeps it on until a value reaches one
        // of the observers set up in onCreateView.
        swipeRefreshLayout.setRefreshing(true);

        busBookingsViewModel.refreshCancelledBookings(

                employeeViewModel.getAccessToken().getValue()
        );
    }

}
