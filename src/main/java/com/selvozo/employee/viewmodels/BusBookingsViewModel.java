package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.busbookingdetailsmodels.ViewBusBookingApiResponse;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.repositories.BusBookingRepository;

import java.util.List;

/**
 * Holds one LiveData per booking state (current, upcoming, completed, cancelled), plus a matching
 * connection-error stream for each.
 */
public class BusBookingsViewModel extends AndroidViewModel {
    /**
     * Field initializers run in declaration order after super(application), so the repository
     * exists before the error fields below read from it.
     */
    private BusBookingRepository busBookingRepository=new BusBookingRepository(getApplication());
    private LiveData<List<BusBooking>> cancelledBookings,completedBookingd,upcomingBookings,currentBookings;
    private LiveData<String> currentConnectionError=busBookingRepository.getCurrentConnectionError();
    private LiveData<String> upcomingConnectionError=busBookingRepository.getUpcomingConnectionError();
    private LiveData<String> completedConnectionError=busBookingRepository.getCompletedConnectionError();
    private LiveData<String> cancelledConnectionError=busBookingRepository.getCancelledConnectionError();

    public BusBookingsViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Must run before the getters, which return null until then. Each call replaces all four list
     * fields with what the repository returns.
     */
    public void InitBusBookingsViewModels(String employeekey) {
        this.completedBookingd =busBookingRepository.getCompletedBusBookings(employeekey);
        this.cancelledBookings=busBookingRepository.getCancelledBusBookings(employeekey);
        this.upcomingBookings=busBookingRepository.getUpcommingBusBookings(employeekey);
        this.currentBookings=busBookingRepository.getCurrentBusBookings(employeekey);

    }
    /**
     * Calls the repository again but discards its return value. It hands back the field stored by
     * InitBusBookingsViewModels.
     */
    public LiveData<List<BusBooking>> getCompletedBookingd(String employeekey){
        busBookingRepository.getCompletedBusBookings(employeekey);
        return completedBookingd;
    }

    public LiveData<List<BusBooking>> getCancelledBookings(String employeekey){
        busBookingRepository.getCancelledBusBookings(employeekey);
        return cancelledBookings;
    }

    public LiveData<List<BusBooking>> getUpcominingBookings(String employeekey){
        busBookingRepository.getUpcommingBusBookings(employeekey);
        return upcomingBookings;
    }

    public LiveData<List<BusBooking>> getCurrentBookings(String employeekey){
        busBookingRepository.getCurrentBusBookings(employeekey);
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
     * The refresh methods repeat the init requests but keep the stored LiveData fields as they
     * are.
     */
    public void refreshCompletedBooking(String employeekey){
        busBookingRepository.getCompletedBusBookings(employeekey);

    }

    public void refreshUpcomingBookings(String employeekey){
        busBookingRepository.getUpcommingBusBookings(employeekey);
    }

    public void refreshCancelledBookings(String employeekey){
        busBookingRepository.getCancelledBusBookings(employeekey);
    }

    public void refreshCurrentBookings(String employeekey){
        busBookingRepository.getCurrentBusBookings(employeekey);

    }
    /**
     * Not cached: every call returns whatever LiveData the repository gives for this booking.
     */
    public LiveData<ViewBusBookingApiResponse> getBusBookingDetails(String bookingid, String employeekey) {
        return busBookingRepository.getBusBookigDetails(bookingid, employeekey);
    }
    public LiveData<String> getBusBookingError() {
        return busBookingRepository.getBusBookingDetailsError();
    }
}
