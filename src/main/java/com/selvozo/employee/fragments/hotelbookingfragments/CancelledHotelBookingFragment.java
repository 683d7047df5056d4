/*
 * Reuses the archived tab's screen and error handling, changing only the four hooks: the adapter
 * gets the "cancelled" label, and data, errors and refresh come from the view model's cancelled
 * list.
 */
package com.selvozo.employee.fragments.hotelbookingfragments;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.adapters.HotelBookingAdapter;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;

import java.util.List;

/**
 * Lists the employee's cancelled hotel bookings, as the archived tab lists the completed ones.
 */
public class CancelledHotelBookingFragment extends ArchivedHotelBookingsFragment {

    @Override
    RecyclerView.Adapter<?> adapter() {
        // The same HotelBookingAdapter as the completed tab, told "cancelled" instead.
        return new HotelBookingAdapter(getActivity(), bookings, "cancelled");
    }

    @Override
    LiveData<List<HotelBooking>> bookings(String token) {
        return hotelBookingsViewModel.getCancelledLiveData(token);
    }

    @Override
    LiveData<String> errors() {
        return hotelBookingsViewModel.getCancelledConnectionError();
    }

    @Override
    void refresh(String token) {
        hotelBookingsViewModel.refreshCancelledBookings(token);
    }
}
