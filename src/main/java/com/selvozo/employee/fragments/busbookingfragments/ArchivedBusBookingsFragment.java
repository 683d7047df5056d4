/*
 * Lists the employee's completed bus bookings in a swipe-to-refresh list. It reads the access
 * token from the activity-scoped EmployeeViewModel, then observes completed bookings and
 * completed-booking errors on BusBookingsViewModel. Booking updates refill the adapter's backing
 * list in place, while error strings show a snackbar and sometimes an empty-state panel.
 * Pull-to-refresh and the snackbar's retry action both call refreshCompletedBooking, and their
 * results arrive through the same two observers.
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

public class ArchivedBusBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter and only cleared and refilled, never reassigned after
     * onCreateView, so notifyDataSetChanged is all the adapter needs.
     */
    private List<BusBooking> archivedBookings;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BusBookingAdapter busBookingAdapter;
    private EmployeeViewModel employeeViewModel;
    private BusBookingsViewModel busBookingsViewModel;
    private TextView connectionErrorTextView;
    private LinearLayout connectionErrorLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view models are scoped to the activity, so the token and booking data are shared
        // with sibling fragments and survive this fragment's view being recreated.
        employeeViewModel= ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        busBookingsViewModel=ViewModelProviders.of(getActivity()).get(BusBookingsViewModel.class);
        archivedBookings=new ArrayList<>();

        View view= inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view,container,false);
        Log.d("Taxi Booking Fragment", getActivity().getClass().getSimpleName());

        swipeRefreshLayout=view.findViewById(R.id.swipe_to_refresh);
        busBookingAdapter=new BusBookingAdapter(getActivity(),archivedBookings);
        recyclerView=view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout=view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView=view.findViewById(R.id.no_booking_connection_error) ;

        // The spinner is shown at once because the first fetch starts when the observer below is
        // registered; either observer turns it off.
        swipeRefreshLayout.setRefreshing(true);

        RecyclerView.LayoutManager layoutManager = new
                LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(busBookingAdapter);


        // The token's current value is read once here; later refreshes read it again when they are
        // triggered.
        busBookingsViewModel.getCompletedBookingd(employeeViewModel.getAccessToken().getValue())
                .observe(getViewLifecycleOwner(), new Observer<List<BusBooking>>() {
                    @Override
                    public void onChanged(List<BusBooking> buildBusBookingCollections) {
                        if(swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // A null update leaves the previous bookings and the panel state
                        // unchanged, but the adapter is still notified below.
                        if(buildBusBookingCollections != null)
                        {
                            connectionErrorLayout.setVisibility(View.GONE);
                            archivedBookings.clear();
                            archivedBookings.addAll(buildBusBookingCollections);
                        }

                        busBookingAdapter.notifyDataSetChanged();
                    }
                });


        busBookingsViewModel.getCompletedConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                Log.d("BusBooking", errorMsg);

                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }

                // The exact text "No Bookings Available" means an empty result: the panel is shown
                // regardless of what is already listed, and no retry is offered.
                if(errorMsg.equals("No Bookings Available"))
                {
                    Snackbar.make(view,errorMsg,Snackbar.LENGTH_LONG).show();
                    connectionErrorTextView.setText(errorMsg);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                }else
                {
                    // Other errors show the panel only if nothing has loaded yet; otherwise the
                    // old bookings stay on screen and only the snackbar reports the error.
                    if(archivedBookings.size()==0)
                    {
                        connectionErrorTextView.setText(errorMsg);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view,errorMsg,Snackbar.LENGTH_LONG)
                            .setAction("try again", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    swipeRefreshLayout.setRefreshing(true);
                                    // A retry shows the spinner again and requests fresh data; the
                                    // observers above hide it when the result or the next error
                                    // arrives.
                                    busBookingsViewModel.refreshCompletedBooking(employeeViewModel.getAccessToken().getValue());
                                }
                            })
                            .show();
                }

            }
        });
        // Registered last, after both observers exist, so a pull always has somewhere to deliver
        // its result.
        swipeRefreshLayout.setOnRefreshListener(this);

        return view;
    }


    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        busBookingsViewModel.refreshCompletedBooking(employeeViewModel.getAccessToken().getValue());
    }
}
