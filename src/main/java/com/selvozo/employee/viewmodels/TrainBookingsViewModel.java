/*
 * Provides train bookings to the UI as four LiveData lists (cancelled, upcoming, current,
 * completed), their connection-error streams, a booking-detail stream and its error stream, all
 * from TrainBookingRepository. The constructor captures all five error streams once. initViewModel
 * fetches with the access token and stores the four list instances. The list getters repeat the
 * fetch but return those stored instances, so initViewModel must run first or they return null.
 * Refresh methods only re-issue fetches, and the detail lookup is passed through without being
 * stored.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.trainbookingdetailsmodel.TrainBookingDetail;
import com.selvozo.employee.models.trainbookingmodels.TrainBooking;
import com.selvozo.employee.repositories.TrainBookingRepository;

import java.util.List;

public class TrainBookingsViewModel extends AndroidViewModel {

    /**
     * This is initialized after super(application) completes, which is what lets getApplication()
     * return the application here.
     */
    private TrainBookingRepository trainBookingRepository = new TrainBookingRepository(getApplication());
    /**
     * trainDetailsError is captured once like the list errors, even though the detail LiveData
     * itself is fetched per call.
     */
    private LiveData<String> currentConnectionError,upcomingConnectionError, completedConnectionError, cancelledConnectionError,trainDetailsError;

    /**
     * Null until initViewModel runs.
     */
    private LiveData<List<TrainBooking>> cancelledLivedata,upcomingLivedata,currentLivedata,completedLivedata;

    public TrainBookingsViewModel(@NonNull Application application) {
        super(application);

        currentConnectionError = trainBookingRepository.getCurrentConnectionError();
        upcomingConnectionError = trainBookingRepository.getUpcomingConnectionError();
        completedConnectionError = trainBookingRepository.getCompletedConnectionError();
        cancelledConnectionError = trainBookingRepository.getCancelledConnectionError();
        trainDetailsError = trainBookingRepository.getTrainBookingDetailsError();
    }

    /**
     * Each fetch result is kept so that the getters below return the same instance that observers
     * subscribed to.
     */
    public void initViewModel(String accessToken){
        cancelledLivedata = trainBookingRepository.getCancelledTrainBookings(accessToken);
        upcomingLivedata = trainBookingRepository.getUpcomingTrainBookings(accessToken);
        currentLivedata = trainBookingRepository.getCurrentTrainBookings(accessToken);
        completedLivedata = trainBookingRepository.getCompletedTrainBookings(accessToken);
    }

    /**
     * Refetches for accessToken but hands back the instance stored by initViewModel, not the
     * repository's return value.
     */
    public LiveData<List<TrainBooking>> getCurrentLivedata(String accessToken) {
        trainBookingRepository.getCurrentTrainBookings(accessToken);
        return currentLivedata;
    }

    /**
     * Same pattern as getCurrentLivedata: the fetch result is discarded and the instance from
     * initViewModel is returned.
     */
    public LiveData<List<TrainBooking>> getUpcomingLivedata(String accessToken) {
        trainBookingRepository.getUpcomingTrainBookings(accessToken);
        return upcomingLivedata;
    }

    public LiveData<List<TrainBooking>> getCompletedLivedata(String accessToken) {
        trainBookingRepository.getCompletedTrainBookings(accessToken);
        return completedLivedata;
    }

    public LiveData<List<TrainBooking>> getCancelledLivedata(String accessToken) {
        trainBookingRepository.getCancelledTrainBookings(accessToken);
        return cancelledLivedata;
    }

    /**
     * Triggers the fetch only. Nothing is returned or stored, so the UI sees new data only through
     * the instance kept by initViewModel.
     */
    public void refreshCurrentBooking(String accessToken){
        trainBookingRepository.getCurrentTrainBookings(accessToken);
    }
    public void refreshUpComingBooking(String accessToken){
        trainBookingRepository.getUpcomingTrainBookings(accessToken);
    }

    public void refreshCompletedBookings(String accessToken){
        trainBookingRepository.getCompletedTrainBookings(accessToken);
    }

    public void refreshCancelledBookings(String accessToken){
        trainBookingRepository.getCancelledTrainBookings(accessToken);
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
     * Not stored in a field, so each call returns the repository's LiveData for this token and
     * booking id. Its error stream is the one captured in the constructor and returned by
     * getTrainDetailsError.
     */
    public LiveData<TrainBookingDetail> getTrainBookingDetails(String accessToken,String bookingId){
        return trainBookingRepository.getTrainBookingDetails(accessToken,bookingId);
    }

    public LiveData<String> getTrainDetailsError(){
        return trainDetailsError;
    }
}
