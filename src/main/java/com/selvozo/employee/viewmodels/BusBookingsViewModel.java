/*
 * Supplies four bus booking lists (current, upcoming, completed and cancelled), each with its own
 * connection error stream, plus lookups of single booking details. InitBusBookingsViewModels
 * stores the LiveData the repository returns for each list. After that, the list getters and
 * refresh methods repeat the repository call and discard what it returns, so callers keep getting
 * the LiveData stored at init. The four error LiveData are read once at construction.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.busbookingdetailsmodels.ViewBusBookingApiResponse;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.repositories.BusBookingRepository;

import java.util.List;

public class BusBookingsViewModel extends AndroidViewModel {
    private BusBookingRepository busBookingRepository=new BusBookingRepository(getApplication());
    /**
     * Assigned only by InitBusBookingsViewModels, so they stay null until it runs.
     */
    private LiveData<List<BusBooking>> cancelledBookings,completedBookingd,upcomingBookings,currentBookings;
    private LiveData<String> currentConnectionError=busBookingRepository.getCurrentConnectionError();
    private LiveData<String> upcomingConnectionError=busBookingRepository.getUpcomingConnectionError();
    private LiveData<String> completedConnectionError=busBookingRepository.getCompletedConnectionError();
    private LiveData<String> cancelledConnectionError=busBookingRepository.getCancelledConnectionError();

    public BusBookingsViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Has no guard against repeat calls: each call fetches all four lists again and replaces every
     * stored LiveData, and observers of the earlier objects keep the earlier ones.
     */
    public void InitBusBookingsViewModels(String accessToken) {
        this.completedBookingd =busBookingRepository.getCompletedBusBookings(accessToken);
        this.cancelledBookings=busBookingRepository.getCancelledBusBookings(accessToken);
        this.upcomingBookings=busBookingRepository.getUpcommingBusBookings(accessToken);
        this.currentBookings=busBookingRepository.getCurrentBusBookings(accessToken);

    }
    /**
     * Calls the repository with the given token but returns the field stored by
     * InitBusBookingsViewModels, not the result of this call. The three list getters below work
     * the same way.
     */
    public LiveData<List<BusBooking>> getCompletedBookingd(String accessToken){
        busBookingRepository.getCompletedBusBookings(accessToken);
        return completedBookingd;
    }

    public LiveData<List<BusBooking>> getCancelledBookings(String accessToken){
        busBookingRepository.getCancelledBusBookings(accessToken);
        return cancelledBookings;
    }

    public LiveData<List<BusBooking>> getUpcominingBookings(String accessToken){
        busBookingRepository.getUpcommingBusBookings(accessToken);
        return upcomingBookings;
    }

    public LiveData<List<BusBooking>> getCurrentBookings(String accessToken){
        busBookingRepository.getCurrentBusBookings(accessToken);
        return currentBookings;
    }

    public LiveData<String> getCurrentConnectionError() {
        return currentConnectionError;
    }

    public LiveData<String> getUpcomingConnectionError() {
        return upcomingConnectionError;
    }

    public LiveData<String> getCompletedConnectionError() {
        return completedConnectionError;
    }

    public LiveData<String> getCancelledConnectionError() {
        return cancelledConnectionError;
    }

    /**
     * The refresh methods return nothing; each repeats the repository call for one list and leaves
     * the stored LiveData untouched.
     */
    public void refreshCompletedBooking(String accessToken){
        busBookingRepository.getCompletedBusBookings(accessToken);

    }

    public void refreshUpcomingBookings(String accessToken){
        busBookingRepository.getUpcommingBusBookings(accessToken);
    }

    public void refreshCancelledBookings(String accessToken){
        busBookingRepository.getCancelledBusBookings(accessToken);
    }

    public void refreshCurrentBookings(String accessToken){
        busBookingRepository.getCurrentBusBookings(accessToken);

    }
    /**
     * Not cached: each call asks the repository anew for the given booking id.
     */
    public LiveData<ViewBusBookingApiResponse> getBusBookingDetails(String accessToken, String bookingId) {
        return busBookingRepository.getBusBookigDetails(accessToken, bookingId);
    }
    /**
     * Fetched from the repository on each call rather than held in a field like the four list
     * errors.
     */
    public LiveData<String> getBusBookingError() {
        return busBookingRepository.getBusBookingDetailsError();
    }
}
