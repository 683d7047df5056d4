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

/**
 * Taxi and bus booking lists per mobile number, plus booking detail and taxi feedback, all passed
 * through to repositories.
 */
public class TaxiBookingsViewModel extends AndroidViewModel {


    private LiveData<List<TaxiBusBookings>> completedBookingd,cancelledBookings,upcominingBookings,currentBookings;
    private LiveData<TaxiBookingDetail> taxiBookingDetails;

    private LiveData<String> taxidetailsConnectionError;


    /**
     * Built in a field initializer, which runs after super(application), so getApplication() is
     * already valid here.
     */
    private TaxiBookingRepository taxiBookingRepository = new TaxiBookingRepository(getApplication());
    private LiveData<String> currentConnectionError, upcomingConnectionError,completedConnectionError,cancelledConnectionError;

    private AddFeebackRepository addFeebackRepository;

    /**
     * Fills the four list fields; getCancelledBookings, getUpcominingBookings and
     * getCurrentBookings return null until this has run.
     */
    public void initTaxiBusBooking(String mobileNumber){
        completedBookingd = taxiBookingRepository.getCompletedTaxiBookings(mobileNumber);
        cancelledBookings = taxiBookingRepository.getCancelledTaxiBookings(mobileNumber);
        upcominingBookings = taxiBookingRepository.getUpcommingTaxiBookings(mobileNumber);
        currentBookings = taxiBookingRepository.getCurrentTaxiBookings(mobileNumber);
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
     * Unlike the other list getters, this replaces the stored field with whatever the repository
     * returns, so it works without initTaxiBusBooking.
     */
    public LiveData<List<TaxiBusBookings>> getCompletedBookingd(String moboNumber) {
        return completedBookingd = taxiBookingRepository.getCompletedTaxiBookings(moboNumber);
    }

    /**
     * Takes no number and starts no fetch; refreshCancelledBookings is the way to reload this
     * list.
     */
    public LiveData<List<TaxiBusBookings>> getCancelledBookings() {
        return cancelledBookings;
    }

    /**
     * Fetches again but returns the instance stored by initTaxiBusBooking, not the one from this
     * call.
     */
    public LiveData<List<TaxiBusBookings>> getUpcominingBookings(String mobileNumber) {
        taxiBookingRepository.getUpcommingTaxiBookings(mobileNumber);
        return upcominingBookings;
    }

    public LiveData<List<TaxiBusBookings>> getCurrentBookings(String mobileNumber) {
        taxiBookingRepository.getCurrentTaxiBookings(mobileNumber);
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

    public void refreshCompletedBooking(String mobileNumber){
        taxiBookingRepository.getCompletedTaxiBookings(mobileNumber);
    }


    public void refreshUpcomingBookings(String mobileNumber){
        taxiBookingRepository.getUpcommingTaxiBookings(mobileNumber);
    }

    public void refreshCancelledBookings(String mobileNumber){
        taxiBookingRepository.getCancelledTaxiBookings(mobileNumber);
    }

    public void refreshCurrentBookings(String mobileNumber){
        taxiBookingRepository.getCurrentTaxiBookings(mobileNumber);
    }


    /**
     * Each call overwrites the stored detail field with the repository's latest instance.
     */
    public LiveData<TaxiBookingDetail> getTaxiBookingDetails(String moboNumber, String bookingId){
        return taxiBookingDetails = taxiBookingRepository.getBookingDetails(moboNumber, bookingId);

    }

    /**
     * Looked up from the repository on each call rather than once in the constructor like the list
     * errors.
     */
    public LiveData<String> getTaxidetailsConnectionError(){
        return taxidetailsConnectionError = taxiBookingRepository.getDetailsConnectionError();
    }

    /**
     * The response and the connection error arrive on separate streams; errors are read through
     * addFeedbackConnectionError.
     */
    public LiveData<AddFeedbackResponse> addFeedback(String mobioNumber, String bookingId, String feedback){
        return addFeebackRepository.addTaxiFeedback(mobioNumber,bookingId,feedback);
    }

    public LiveData<String> addFeedbackConnectionError(){
        return addFeebackRepository.getConnectionError();
    }
}
