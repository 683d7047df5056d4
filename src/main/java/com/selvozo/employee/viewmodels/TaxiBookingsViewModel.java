/*
 * Serves taxi and bus bookings to the UI as four LiveData lists (completed, cancelled, upcoming,
 * current) with matching connection-error streams, plus a booking-detail stream and feedback
 * submission. TaxiBookingRepository supplies every stream using the caller's access token, and
 * AddFeebackRepository handles feedback. initTaxiBusBooking stores the first list instances.
 * getCompletedBookingd replaces its field on every call, but the upcoming, current and cancelled
 * getters return what initTaxiBusBooking stored, so it must run before them. The refresh methods
 * re-issue fetches without touching any field.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.feedbackmodel.AddFeedbackResponse;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.models.taxidetailsmodels.TaxiBookingDetail;
import com.selvozo.employee.repositories.AddFeebackRepository;
import com.selvozo.employee.repositories.TaxiBookingRepository;

import java.util.List;

public class TaxiBookingsViewModel extends AndroidViewModel {


    /**
     * These are null until initTaxiBusBooking runs, and completedBookingd is also overwritten by
     * each getCompletedBookingd call.
     */
    private LiveData<List<TaxiBusBookings>> completedBookingd,cancelledBookings,upcominingBookings,currentBookings;
    private LiveData<TaxiBookingDetail> taxiBookingDetails;

    private LiveData<String> taxidetailsConnectionError;


    /**
     * This initializer runs after super(application), so getApplication() is already set, and the
     * constructor body can then read error streams from this repository.
     */
    private TaxiBookingRepository taxiBookingRepository = new TaxiBookingRepository(getApplication());
    private LiveData<String> currentConnectionError, upcomingConnectionError,completedConnectionError,cancelledConnectionError;

    private AddFeebackRepository addFeebackRepository;

    /**
     * Unlike the error streams, this is not called by the constructor. Until it runs, every list
     * getter except getCompletedBookingd returns null.
     */
    public void initTaxiBusBooking(String accessToken){
        completedBookingd = taxiBookingRepository.getCompletedTaxiBookings(accessToken);
        cancelledBookings = taxiBookingRepository.getCancelledTaxiBookings(accessToken);
        upcominingBookings = taxiBookingRepository.getUpcommingTaxiBookings(accessToken);
        currentBookings = taxiBookingRepository.getCurrentTaxiBookings(accessToken);
    }


    public TaxiBookingsViewModel(@NonNull Application application) {
        super(application);
        currentConnectionError = taxiBookingRepository.getCurrentConnectionError();
        upcomingConnectionError = taxiBookingRepository.getUpcomingConnectionError();
        completedConnectionError = taxiBookingRepository.getCompletedConnectionError();
        cancelledConnectionError = taxiBookingRepository.getCancelledConnectionError();

        addFeebackRepository = new AddFeebackRepository(application);
    }

    /**
     * Unlike the other list getters, this stores and returns the LiveData produced by this call's
     * fetch, so observers get this call's repository result.
     */
    public LiveData<List<TaxiBusBookings>> getCompletedBookingd(String accessToken) {
        return completedBookingd = taxiBookingRepository.getCompletedTaxiBookings(accessToken);
    }

    /**
     * Takes no token and issues no fetch. It only returns what initTaxiBusBooking stored, so
     * refetching goes through refreshCancelledBookings.
     */
    public LiveData<List<TaxiBusBookings>> getCancelledBookings() {
        return cancelledBookings;
    }

    /**
     * The fetch result is discarded, and the instance stored by initTaxiBusBooking is returned.
     */
    public LiveData<List<TaxiBusBookings>> getUpcominingBookings(String accessToken) {
        taxiBookingRepository.getUpcommingTaxiBookings(accessToken);
        return upcominingBookings;
    }

    /**
     * Same pattern as the upcoming getter: it refetches, then returns the currentBookings field.
     */
    public LiveData<List<TaxiBusBookings>> getCurrentBookings(String accessToken) {
        taxiBookingRepository.getCurrentTaxiBookings(accessToken);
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
     * The returned LiveData is ignored, so updates reach the UI only through the instance already
     * held by the observer.
     */
    public void refreshCompletedBooking(String accessToken){
        taxiBookingRepository.getCompletedTaxiBookings(accessToken);
    }


    public void refreshUpcomingBookings(String accessToken){
        taxiBookingRepository.getUpcommingTaxiBookings(accessToken);
    }

    public void refreshCancelledBookings(String accessToken){
        taxiBookingRepository.getCancelledTaxiBookings(accessToken);
    }

    public void refreshCurrentBookings(String accessToken){
        taxiBookingRepository.getCurrentTaxiBookings(accessToken);
    }


    public LiveData<TaxiBookingDetail> getTaxiBookingDetails(String accessToken, String bookingId){
        // Each call overwrites taxiBookingDetails with the repository's result for this token and
        // booking id, and returns it.
        return taxiBookingDetails = taxiBookingRepository.getBookingDetails(accessToken, bookingId);

    }

    public LiveData<String> getTaxidetailsConnectionError(){
        // Re-reads the detail error stream from the repository on each call, rather than once in
        // the constructor like the list errors.
        return taxidetailsConnectionError = taxiBookingRepository.getDetailsConnectionError();
    }

    /**
     * The feedback text is passed to the repository's taxi feedback call and the response arrives
     * through the returned LiveData. Connection errors are exposed separately by
     * addFeedbackConnectionError.
     */
    public LiveData<AddFeedbackResponse> addFeedback(String accessToken, String bookingId, String feedback){
        return addFeebackRepository.addTaxiFeedback(accessToken,bookingId,feedback);
    }

    public LiveData<String> addFeedbackConnectionError(){
        return addFeebackRepository.getConnectionError();
    }
}
