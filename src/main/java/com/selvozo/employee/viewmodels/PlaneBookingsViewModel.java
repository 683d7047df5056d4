/*
 * Exposes plane bookings to the UI as four LiveData lists (current, upcoming, completed,
 * cancelled), each with its own connection-error LiveData, plus a single-booking detail stream and
 * a feedback error stream. Every call goes through PlaneBookingRepository with the caller's access
 * token. The error streams are captured once in the constructor, while the list streams are
 * captured only by InitPlaneBookingViewModel. The list getters return those stored fields, so
 * InitPlaneBookingViewModel must run before any of them or they return null. The refresh methods
 * re-issue the repository call and discard what it returns.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.planebookingdetaismodel.PlaneBookingDetail;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;
import com.selvozo.employee.repositories.AddFeebackRepository;
import com.selvozo.employee.repositories.PlaneBookingRepository;

import java.util.List;

public class PlaneBookingsViewModel extends AndroidViewModel {

    /**
     * These stay null until InitPlaneBookingViewModel assigns them from the repository.
     */
    private LiveData<List<PlaneBooking>> completedLiveData,currentLiveData,upcommingLiveData,cancelledLiveData;
    private LiveData<String> currentConnectionError,upcomingConnectionError,completedConnectionError,cancelledConnectionError;

    /**
     * Field initializers run after super(application), so getApplication() already returns the
     * application when this repository is built.
     */
    private PlaneBookingRepository planeBookingRepository = new PlaneBookingRepository(getApplication());
    private AddFeebackRepository addFeebackRepository;


    public PlaneBookingsViewModel(@NonNull Application application) {
        super(application);
        addFeebackRepository = new AddFeebackRepository(application);
        // The error streams are read from the repository once, and the getters below hand back
        // these same instances.
        currentConnectionError = planeBookingRepository.getCurrentConnectionError();
        upcomingConnectionError = planeBookingRepository.getUpcomingConnectionError();
        completedConnectionError = planeBookingRepository.getCompletedConnectionError();
        cancelledConnectionError = planeBookingRepository.getCancelledConnectionError();

    }

    /**
     * Issues all four fetches with accessToken and keeps each returned LiveData, because the later
     * getters return these stored instances.
     */
    public void InitPlaneBookingViewModel(String accessToken){
        currentLiveData = planeBookingRepository.getCurrentPlaneBookings(accessToken);
        upcommingLiveData = planeBookingRepository.getUpcommingPlaneBookings(accessToken);
        completedLiveData = planeBookingRepository.getCompletedPlaneBookings(accessToken);
        cancelledLiveData = planeBookingRepository.getCancelledPlaneBookings(accessToken);

    }

    /**
     * Repeats the completed fetch but returns the field stored by InitPlaneBookingViewModel, not
     * this call's result. The next three getters follow the same pattern.
     */
    public LiveData<List<PlaneBooking>> getCompletedLiveData(String accessToken){
        planeBookingRepository.getCompletedPlaneBookings(accessToken);
        return completedLiveData;
    }

    public LiveData<List<PlaneBooking>> getCancelledLiveData(String accessToken){
        planeBookingRepository.getCancelledPlaneBookings(accessToken);
        return cancelledLiveData;
    }

    public LiveData<List<PlaneBooking>> getCurrentLiveData(String accessToken){
        planeBookingRepository.getCurrentPlaneBookings(accessToken);
        return currentLiveData;
    }

    public LiveData<List<PlaneBooking>> getUpcommingLiveData(String accessToken){
        planeBookingRepository.getUpcommingPlaneBookings(accessToken);
        return upcommingLiveData;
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
     * Only re-issues the fetch and drops its result, so observers see new data only through the
     * LiveData stored at init.
     */
    public void refreshCurrentBookings(String accessToken){
         planeBookingRepository.getCurrentPlaneBookings(accessToken);
    }

    public void refreshCompletedBooking(String accessToken){
         planeBookingRepository.getCompletedPlaneBookings(accessToken);
    }

    public void refreshUpComingBookings(String accessToken){
        planeBookingRepository.getUpcommingPlaneBookings(accessToken);
    }

    public void refreshCancelledBookings(String accessToken){
        planeBookingRepository.getCancelledPlaneBookings(accessToken);
    }

    /**
     * The result is not cached, so each call returns the repository's LiveData for this token and
     * booking id.
     */
    public LiveData<PlaneBookingDetail> getPlaneBooking(String accessToken, String bookingId){
        return planeBookingRepository.getPlaneBookingDetail(accessToken, bookingId);
    }

    public LiveData<String> getPlaneBookingConnectionError(){
        return planeBookingRepository.getPlaneDetailConnectionError();
    }

    /**
     * Error stream of the feedback repository created in the constructor.
     */
    public LiveData<String> getFeedbackCoonectionError(){
        return addFeebackRepository.getConnectionError();
    }
}
