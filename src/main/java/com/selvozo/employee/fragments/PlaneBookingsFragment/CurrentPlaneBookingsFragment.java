package com.selvozo.employee.fragments.PlaneBookingsFragment;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.adapters.CurrentPlaneBookingAdapter;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;

import java.util.List;

/**
 * Lists the employee's current flight bookings, as the archived tab lists the completed ones.
 */
public class CurrentPlaneBookingsFragment extends ArchivedPlaneBookingsFragment {

    @Override
    RecyclerView.Adapter<?> adapter() {
        return new CurrentPlaneBookingAdapter(getActivity(), bookings, "current");
    }

    @Override
    LiveData<List<PlaneBooking>> bookings(String token) {
        // the first tab starts the view model's lists, which the upcoming tab observes too
        planeBookingsViewModel.InitPlaneBookingViewModel(token);
        return planeBookingsViewModel.getCurrentLiveData(token);
    }

    @Override
    LiveData<String> errors() {
        return planeBookingsViewModel.getCurrentConnectionError();
    }

    @Override
    void refresh(String token) {
        planeBookingsViewModel.refreshCurrentBookings(token);
    }
}
