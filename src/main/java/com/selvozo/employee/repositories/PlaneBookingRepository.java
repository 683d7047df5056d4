/*
 * Fetches plane bookings from a Retrofit service for four list categories and for a single
 * booking's detail, and exposes each result through LiveData. Every fetch method enqueues an
 * asynchronous call and returns its LiveData at once; the value appears only when the callback
 * sets it. Results and failures are kept apart: each category has one LiveData for its bookings
 * and a paired String LiveData for error text, which callers get from the matching error getter
 * and must observe alongside the data. All of this state lives in instance fields, so callers that
 * want shared results must share one repository instance.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.planebookingdetaismodel.PlaneBookingDetail;
import com.selvozo.employee.models.planebookingdetaismodel.PlaneBookingDetailsApiResponse;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;
import com.selvozo.employee.models.planebookingmodel.PlaneBookingApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.PlaneBookingsAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaneBookingRepository  {
    private String TAG = "PlaneBookingRepository";
    /**
     * One service instance per list category plus one for details, each built by
     * ConfigRetrofit.configRetrofit in the constructor; the four list services all call the same
     * getPlaneBookings endpoint and differ only in the code sent with the request.
     */
    private PlaneBookingsAPI currentPlaneBookingAPI;
    private PlaneBookingsAPI upcommingPlaneBookingAPI;
    private PlaneBookingsAPI completedPlaneBookingAPI;
    private PlaneBookingsAPI cancelledPlaneBookingAPI;
    private PlaneBookingsAPI detailPlaneBookingAPI;

    /**
     * Each list LiveData is created once and returned by every call of its fetch method, so
     * observers stay attached across refreshes and keep the last delivered list until a newer one
     * replaces it.
     */
    private MutableLiveData<List<PlaneBooking>> currentLiveData;
    private MutableLiveData<List<PlaneBooking>> upcommingLiveData;
    private MutableLiveData<List<PlaneBooking>> completedLiveData;
    private MutableLiveData<List<PlaneBooking>> cancelledLiveData;
    private MutableLiveData<PlaneBookingDetail> planeBookingDetail;

    /**
     * Error channels paired one-to-one with the data LiveData above; an error never clears the
     * data LiveData, so a screen can hold an old list and a new error at the same time.
     */
    private MutableLiveData<String> currentConnectionError;
    private MutableLiveData<String> upcomingConnectionError;
    private MutableLiveData<String> completedConnectionError;
    private MutableLiveData<String> cancelledConnectionError;
    private MutableLiveData<String> planeDetailConnectionError;


    /**
     * Builds every service and LiveData eagerly so that no getter returns null, even before any
     * request has completed.
     */
    public PlaneBookingRepository(Application application) {
        currentPlaneBookingAPI = ConfigRetrofit.configRetrofit(PlaneBookingsAPI.class);
        upcommingPlaneBookingAPI = ConfigRetrofit.configRetrofit(PlaneBookingsAPI.class);
        completedPlaneBookingAPI = ConfigRetrofit.configRetrofit(PlaneBookingsAPI.class);
        cancelledPlaneBookingAPI = ConfigRetrofit.configRetrofit(PlaneBookingsAPI.class);
        detailPlaneBookingAPI =  ConfigRetrofit.configRetrofit(PlaneBookingsAPI.class);
        currentLiveData = new MutableLiveData<>();
        upcommingLiveData = new MutableLiveData<>();
        completedLiveData = new MutableLiveData<>();
        cancelledLiveData = new MutableLiveData<>();
        planeBookingDetail = new MutableLiveData<>();
        currentConnectionError = new MutableLiveData<>();
        upcomingConnectionError = new MutableLiveData<>();
        completedConnectionError =  new MutableLiveData<>();
        cancelledConnectionError =  new MutableLiveData<>();
        planeDetailConnectionError =  new MutableLiveData<>();
    }

    /**
     * Enqueues getPlaneBookings with the token and the code "1" and returns currentLiveData before
     * the response arrives; calling it again starts another request into the same LiveData, and
     * whichever response lands last wins.
     */
    public LiveData<List<PlaneBooking>> getCurrentPlaneBookings(String token) {
        currentPlaneBookingAPI.getPlaneBookings(token, "1").enqueue(new Callback<PlaneBookingApiResponse>() {
            @Override
            public void onResponse(Call<PlaneBookingApiResponse> call, Response<PlaneBookingApiResponse> response) {
                // Three outcomes: a 2xx body with a non-null response field sets the list; a 2xx
                // body whose response field is null reports "No Bookings Available"; any other
                // HTTP status reports "Connection Error". Only that null check separates data from
                // no data, so an empty bookings list is still set as data.
                if(response.isSuccessful()) {
                    if(response.body().response != null ) {
                        currentLiveData.setValue(response.body().response.bookings);
                    }
                    else {
                        currentConnectionError.setValue("No Bookings Available");
                    }
                }
                else {
                    currentConnectionError.setValue("Connection Error");
                }

            }

            @Override
            public void onFailure(Call<PlaneBookingApiResponse> call, Throwable t) {
                // onFailure runs when no HTTP response was obtained, such as network loss or a
                // body Retrofit could not convert; the throwable's message is appended after
                // "Connection Error ".
                Log.e(TAG, "Connection Error");
                currentConnectionError.setValue("Connection Error " + t.getMessage());
            }
        });

        return currentLiveData;
    }

    /**
     * Same flow as getCurrentPlaneBookings but with the code "2", feeding upcommingLiveData and
     * upcomingConnectionError.
     */
    public LiveData<List<PlaneBooking>> getUpcommingPlaneBookings(String token) {
        upcommingPlaneBookingAPI.getPlaneBookings(token, "2").enqueue(new Callback<PlaneBookingApiResponse>() {
            @Override
            public void onResponse(Call<PlaneBookingApiResponse> call, Response<PlaneBookingApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response != null) {
                        upcommingLiveData.setValue(response.body().response.bookings);
                    }
                    else {
                        upcomingConnectionError.setValue("No Bookings Available");
                    }

                }
                else {
                    upcomingConnectionError.setValue("Connection Error");
                }

            }

            @Override
            public void onFailure(Call<PlaneBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                upcomingConnectionError.setValue("Connection Error "+t.getMessage());

            }
        });

        return upcommingLiveData;
    }

    /**
     * Same flow with the code "3", feeding completedLiveData and completedConnectionError.
     */
    public LiveData<List<PlaneBooking>> getCompletedPlaneBookings(String token) {
        completedPlaneBookingAPI.getPlaneBookings(token, "3").enqueue(new Callback<PlaneBookingApiResponse>() {
            @Override
            public void onResponse(Call<PlaneBookingApiResponse> call, Response<PlaneBookingApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response != null ) {
                       completedLiveData.setValue(response.body().response.bookings);
                    }
                    else {
                        completedConnectionError.setValue("No Bookings Available");
                    }
                }
                else {
                    completedConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<PlaneBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                completedConnectionError.setValue("Connection Error " +t.getMessage());
            }
        });

        return completedLiveData;
    }

    /**
     * Same flow with the code "4", feeding cancelledLiveData and cancelledConnectionError.
     */
    public LiveData<List<PlaneBooking>> getCancelledPlaneBookings(String token) {
        cancelledPlaneBookingAPI.getPlaneBookings(token, "4").enqueue(new Callback<PlaneBookingApiResponse>() {
            @Override
            public void onResponse(Call<PlaneBookingApiResponse> call, Response<PlaneBookingApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response != null) {
                        cancelledLiveData.setValue(response.body().response.bookings);
                    }
                    else {
                        cancelledConnectionError.setValue("No Bookings Available");
                    }
                }
                else {
                    cancelledConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<PlaneBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
               cancelledConnectionError.setValue("Connection Error "+t.getMessage());
            }
        });

        return cancelledLiveData;
    }

    /**
     * Returned as MutableLiveData, so a caller holding it can also set values; the repository
     * itself writes to it only from the completed-bookings callbacks.
     */
    public MutableLiveData<String> getCompletedConnectionError() {
        return this.completedConnectionError;
    }

    public MutableLiveData<String> getCancelledConnectionError() {
        return this.cancelledConnectionError;
    }

    public MutableLiveData<String> getCurrentConnectionError() {
        return this.currentConnectionError;
    }
    public MutableLiveData<String> getUpcomingConnectionError() {
        return upcomingConnectionError;
    }

    /**
     * Fetches one booking by bookingId; unlike the list methods, it decides success from the
     * body's success field, which must equal the string "1", rather than from whether data is
     * present.
     */
    public MutableLiveData<PlaneBookingDetail> getPlaneBookingDetail(String token, String bookingId) {
        detailPlaneBookingAPI.getPlaneBookingDetail(token, bookingId).enqueue(new Callback<PlaneBookingDetailsApiResponse>() {
            @Override
            public void onResponse(Call<PlaneBookingDetailsApiResponse> call, Response<PlaneBookingDetailsApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().success.equals("1")) {
                        planeBookingDetail.setValue(response.body().getResponse().getBookingDetail());
                    }
                    else {
                        // When success is not "1", the server's error text is forwarded as is, so
                        // the message shown comes entirely from the backend.
                        planeDetailConnectionError.setValue(response.body().error);
                    }
                }
                else {
                    planeDetailConnectionError.setValue("Connection Error");
                }

            }

            @Override
            public void onFailure(Call<PlaneBookingDetailsApiResponse> call, Throwable t) {
                // Unlike the list methods this path writes no log, and its message uses a colon:
                // "Connection Error: " followed by the throwable's message.
                planeDetailConnectionError.setValue("Connection Error: "+t.getMessage());
            }
        });

        return planeBookingDetail;
    }

    /**
     * Observe this together with the LiveData from getPlaneBookingDetail; a failed detail request
     * reports only here and leaves the detail value unchanged.
     */
    public MutableLiveData<String> getPlaneDetailConnectionError() {
        return planeDetailConnectionError;
    }
}
