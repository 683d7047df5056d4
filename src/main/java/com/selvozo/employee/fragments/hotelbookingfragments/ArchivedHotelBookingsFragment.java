/*
 * Shows one of the view model's booking lists in a RecyclerView and reacts to its data and error
 * streams. The subclasses shown override only the four hooks adapter, bookings, errors and
 * refresh; onCreateView calls adapter, bookings and errors once each, in that order, and refresh
 * runs on each pull or retry. Each new list replaces the contents of the bookings list in place,
 * because the adapter holds that same list object, and each error either shows the empty panel or
 * keeps the old rows and offers a retry.
 */
package com.selvozo.employee.fragments.hotelbookingfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.HotelBookingAdapter;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.HotelBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the employee's completed hotel bookings from the activity-scoped HotelBookingsViewModel,
 * with pull-to-refresh and a retry action on errors. The current and cancelled tabs are this list
 * with their own bookings.
 */
public class ArchivedHotelBookingsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private EmployeeViewModel employeeViewModel;
    HotelBookingsViewModel hotelBookingsViewModel;
    private RecyclerView.Adapter<?> bookingAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in onCreateView before adapter() runs and never replaced afterwards, since the
     * adapter keeps a reference to this exact list.
     */
    List<HotelBooking> bookings;
    private LinearLayout connectionErrorLayout;
    TextView connectionErrorTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both view models are scoped to the activity, so every tab under it shares the same
        // instances.
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        hotelBookingsViewModel = ViewModelProviders.of(getActivity()).get(HotelBookingsViewModel.class);
        bookings = new ArrayList<>();
        final View view = inflater.inflate(R.layout.fragment_taxi_booking_recyvler_view, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh);
        // The spinner stays on until the first list or error arrives.
        swipeRefreshLayout.setRefreshing(true);
        bookingAdapter = adapter();
        RecyclerView recyclerView = view.findViewById(R.id.taxi_booking_recycler_view);
        connectionErrorLayout = view.findViewById(R.id.error_empty_layout);
        connectionErrorTextView = view.findViewById(R.id.no_booking_connection_error);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bookingAdapter);
        // The token is read once, here; if EmployeeViewModel holds no value yet, null is passed.
        // Observing with the view's lifecycle drops these observers when the view is destroyed.
        bookings(employeeViewModel.getAccessToken().getValue()).observe(getViewLifecycleOwner(), new Observer<List<HotelBooking>>() {
            @Override
            public void onChanged(List<HotelBooking> list) {
                swipeRefreshLayout.setRefreshing(false);
                // A null list leaves the old rows in place, yet the adapter is still told to
                // redraw.
                if (list != null) {
                    connectionErrorLayout.setVisibility(View.GONE);
                    bookings.clear();
                    bookings.addAll(list);
                }
                bookingAdapter.notifyDataSetChanged();
            }
        });
        errors().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                swipeRefreshLayout.setRefreshing(false);
                // This exact text shows the empty panel whatever the list holds, and its snackbar
                // has no retry action.
                if (error.equals("No Bookings Available")) {
                    connectionErrorTextView.setText(error);
                    connectionErrorLayout.setVisibility(View.VISIBLE);
                    Snackbar.make(view, error, Snackbar.LENGTH_LONG).show();
                } else {
                    // Other errors show the panel only when nothing has loaded: after 5 rows
                    // arrived, a failed refresh keeps the 5 rows and only adds the snackbar.
                    if (bookings.size() == 0) {
                        connectionErrorTextView.setText(error);
                        connectionErrorLayout.setVisibility(View.VISIBLE);
                    }
                    Snackbar.make(view, error, Snackbar.LENGTH_LONG).setAction("try again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry takes the same path as a pull, spinner included.
                            onRefresh();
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
        swipeRefreshLayout.setRefreshing(true);
        // The token is read again on every refresh, not reused from onCreateView.
        refresh(employeeViewModel.getAccessToken().getValue());
    }

    /**
     * Hooks for subclasses, each picking the completed list here; they are package-private, so an
     * override must live in this package.
     */
    RecyclerView.Adapter<?> adapter() {
        return new HotelBookingAdapter(getActivity(), bookings, "completed");
    }

    LiveData<List<HotelBooking>> bookings(String token) {
        return hotelBookingsViewModel.getCompletedLiveData(token);
    }

    LiveData<String> errors() {
        return hotelBookingsViewModel.getCompletedConnectionError();
    }

    void refresh(String token) {
        hotelBookingsViewModel.refreshCompletedBooking(token);
    }
}
