package com.selvozo.employee.fragments.hotelbookingfragments;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.adapters.CurrentHotelBookingAdapter;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;

import java.util.List;

/**
 * Lists the employee's current hotel bookings, as the archived tab lists the completed ones.
 */
public class CurrentHotelBookingsFragment extends ArchivedHotelBookingsFragment {

    @Override
    RecyclerView.Adapter<?> adapter() {
        return new CurrentHotelBookingAdapter(getActivity(), bookings, "current");
    }

    @Override
    LiveData<List<HotelBooking>> bookings(String token) {
        // the first tab starts the view model's lists, which the upcoming tab observes too
        hotelBookingsViewModel.InitHotelBookingViewModel(token);
        return hotelBookingsViewModel.getCurrentLiveData(token);
    }

    @Override
    LiveData<String> errors() {
        return hotelBookingsViewModel.getCurrentConnectionError();
    }

    @Override
    void refresh(String token) {
        hotelBookingsViewModel.refreshCurrentBookings(token);
    }
}
