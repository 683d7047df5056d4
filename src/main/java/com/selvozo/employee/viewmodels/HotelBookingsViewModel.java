/*
 * Supplies four hotel booking lists (current, upcoming, completed and cancelled) with their
 * connection errors, single booking details and the posting of hotel feedback.
 * InitHotelBookingViewModel stores the LiveData the repository returns for each list. The list
 * getters and refresh methods then repeat the repository call and discard its result, so callers
 * keep the LiveData stored at init. Feedback goes through a separate AddFeebackRepository.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.feedbackmodel.AddFeedbackResponse;
import com.selvozo.employee.models.hotelbookingdetaismodel.HotelBookingDetail;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.repositories.AddFeebackRepository;
import com.selvozo.employee.repositories.HotelBookingRepository;

import java.util.List;

public class HotelBookingsViewModel extends AndroidViewModel {
    /**
     * Initialized before the constructor body runs, so the error reads there can already use it.
     */
    private HotelBookingRepository hotelBookingRepository=new HotelBookingRepository(getApplication());
    private AddFeebackRepository addFeebackRepository;
    /**
     * Null until InitHotelBookingViewModel runs; the list getters return these fields as they are.
     */
    private LiveData<List<HotelBooking>> cancelledLiveData,completedLiveData,upcommingLiveData,currentLiveData;
    private LiveData<String> currentConnectionError,upcomingConnectionError,completedConnectionError,cancelledConnectionError;

    public HotelBookingsViewModel(@NonNull Application application) {
        super(application);
        // Uses the constructor's application argument, the same object getApplication() returns
        // once super(application) has run.
        addFeebackRepository=new AddFeebackRepository(application);
        // The four error LiveData are read once here and never replaced.
        currentConnectionError=hotelBookingRepository.getCurrentConnectionError();
        upcomingConnectionError=hotelBookingRepository.getUpcomingConnectionError();
        completedConnectionError=hotelBookingRepository.getCompletedConnectionError();
        cancelledConnectionError=hotelBookingRepository.getCancelledConnectionError();

    }

    /**
     * Has no guard against repeat calls: each call fetches all four lists again and replaces every
     * stored LiveData.
     */
    public void InitHotelBookingViewModel(String accessToken){
        this.currentLiveData=hotelBookingRepository.getCurrentHotelBookings(accessToken);
        this.upcommingLiveData =hotelBookingRepository.getUpcommingHotelBookings(accessToken);
        this.completedLiveData=hotelBookingRepository.getCompletedHotelBookings(accessToken);
        this.cancelledLiveData=hotelBookingRepository.getCancelledHotelBookings(accessToken);

    }

    /**
     * Returns the field stored at init, not what this repository call returns; the other three
     * list getters work the same way.
     */
    public LiveData<List<HotelBooking>> getCompletedLiveData(String accessToken) {
        hotelBookingRepository.getCompletedHotelBookings(accessToken);
        return completedLiveData;
    }

    public LiveData<List<HotelBooking>> getCancelledLiveData(String accessToken){
        hotelBookingRepository.getCancelledHotelBookings(accessToken);
        return this.cancelledLiveData;
    }

    public LiveData<List<HotelBooking>> getCurrentLiveData(String accessToken) {
        hotelBookingRepository.getCurrentHotelBookings(accessToken);
        return this.currentLiveData;
    }

    public LiveData<List<HotelBooking>> getUpcommingLiveData(String accessToken) {
        hotelBookingRepository.getUpcommingHotelBookings(accessToken);
        return upcommingLiveData;
    }

    public LiveData<String> getCurrentConnectionError(){
        return currentConnectionError;
    }

    public LiveData<String> getUpcomingConnectionError(){
        return upcomingConnectionError;
    }

    public LiveData<String> getCompletedConnectionError() {
        return completedConnectionError;
    }

    public LiveData<String> getCancelledConnectionError() {
        return cancelledConnectionError;
    }

    /**
     * The refresh methods only repeat the repository call; they return nothing and do not touch
     * the stored LiveData.
     */
    public void refreshCurrentBookings(String accessToken){
        hotelBookingRepository.getCurrentHotelBookings(accessToken);
    }

    public void refreshCompletedBooking(String accessToken){
        hotelBookingRepository.getCompletedHotelBookings(accessToken);
    }

    public void refreshUpComingBookings(String accessToken){
        hotelBookingRepository.getUpcommingHotelBookings(accessToken);
    }

    public void refreshCancelledBookings(String accessToken){
        hotelBookingRepository.getCancelledHotelBookings(accessToken);
    }

    /**
     * Not cached: each call asks the repository for this booking id.
     */
    public LiveData<HotelBookingDetail> getHotelBooking(String accessToken,String bookingId){
        return hotelBookingRepository.getHotelBookingDetail(accessToken, bookingId);
    }

    public LiveData<String> getHotelBookingConnectionError() {
        return hotelBookingRepository.getHotelDetailConnectionError();
    }

    /**
     * Returns the feedback repository's LiveData for this booking and comment without storing it.
     */
    public LiveData<AddFeedbackResponse> addFeedback(String accessToken,String bookingId,String comment){
        return addFeebackRepository.addHotelFeedback(accessToken, bookingId, comment);
    }

    /**
     * Read from the feedback repository on each call.
     */
    public LiveData<String> getFeedbackCoonectionError() {
        return addFeebackRepository.getConnectionError();
    }
}
