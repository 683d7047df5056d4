/*
 * Reuses the archived list screen whole and swaps its four hooks for the cancelled adapter, live
 * data, error stream and refresh call of the shared flight view model.
 */
package com.selvozo.employee.fragments.PlaneBookingsFragment;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.adapters.PlaneBookingAdapter;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;

import java.util.List;

/**
 * Lists the employee's cancelled flight bookings, as the archived tab lists the completed ones.
 */
public class CancelledPlaneBookingFragment extends ArchivedPlaneBookingsFragment {

    @Override
    RecyclerView.Adapter<?> adapter() {
        // The inherited bookings list already exists here, because the parent creates it before
        // calling adapter().
        return new PlaneBookingAdapter(getActivity(), bookings, "cancelled");
    }

    @Override
    LiveData<List<PlaneBooking>> bookings(String token) {
        return planeBookingsViewModel.getCancelledLiveData(token);
    }

    @Override
    LiveData<String> errors() {
        return planeBookingsViewModel.getCancelledConnectionError();
    }

    @Override
    void refresh(String token) {
        planeBookingsViewModel.refreshCancelledBookings(token);
    }
}
