/*
 * Fetches the user's bus bookings from a Retrofit API, one list per status (completed, cancelled,
 * upcoming and current), plus the details of a single booking. Each fetch method enqueues an
 * asynchronous call with the status and the "bus" type, then returns at once a LiveData that is
 * filled when the response arrives. Each status has its own list LiveData and its own error
 * LiveData, and the details request has its own pair too, so a screen observes a result and its
 * matching error getter together. The holders are created once in the constructor and reused, so
 * repeated calls replace the earlier value.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.busbookingdetailsmodels.ViewBusBookingApiResponse;
import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.models.busbookingmodels.BusBookingApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.TaxiBusBookingsAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusBookingRepository {

    private final String TAG = "BusBookingRepository ";
    private Application application;
    /**
     * All four are built by the same call with the same interface, and the details request reuses
     * the upcoming one.
     */
    private TaxiBusBookingsAPI completedBusBookingAPI, cancelledBusBookingsAPI, upcommingBusBookingAPI, currentBusBookingAPI;
    /**
     * These are per-status list holders; each is returned by its fetch method and updated only by
     * that method's callback.
     */
    private MutableLiveData<List<BusBooking>> completedLiveData, cancelledLiveData, upcomingLiveData, currentLiveData;
    /**
     * These per-status error texts are set to "No Bookings Available", to "Connection Error", or
     * to "Connection Error" followed by the failure's message.
     */
    private MutableLiveData<String> currentConnectionError, upcomingConnectionError, completedConnectionError, cancelledConnectionError;
    /**
     * This pair holds the results of the single-booking details request: the full response on
     * success, or a message otherwise.
     */
    private MutableLiveData<ViewBusBookingApiResponse> busBookingApiResponse;
    private MutableLiveData<String> busBookingDetailsError;

    public BusBookingRepository(Application application) {
        this.application = application;
        completedBusBookingAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        cancelledBusBookingsAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        upcommingBusBookingAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        currentBusBookingAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        completedLiveData = new MutableLiveData<>();
        cancelledLiveData = new MutableLiveData<>();
        upcomingLiveData = new MutableLiveData<>();
        currentLiveData = new MutableLiveData<>();
        currentConnectionError = new MutableLiveData<>();
        upcomingConnectionError = new MutableLiveData<>();
        completedConnectionError = new MutableLiveData<>();
        cancelledConnectionError = new MutableLiveData<>();
        busBookingApiResponse = new MutableLiveData<>();
        busBookingDetailsError = new MutableLiveData<>();
    }

    /**
     * Asks for completed bus bookings; the second argument is a single space, passed to the API
     * as-is.
     */
    public LiveData<List<BusBooking>> getCompletedBusBookings(String accessToken) {
        completedBusBookingAPI.getBusBookings(accessToken, " ", "completed", "bus").enqueue(new Callback<BusBookingApiResponse>() {
            @Override
            public void onResponse(Call<BusBookingApiResponse> call, Response<BusBookingApiResponse> response) {
                if (response.isSuccessful()) {
                    // A successful status with no response object counts as having no bookings and
                    // is reported through the error holder rather than as an empty list. If the
                    // response exists but its bookings field is null, that null is posted to the
                    // list.
                    if (response.body().response != null) {
                        completedLiveData.setValue(response.body().response.bookings);
                    } else {
                        completedConnectionError.setValue("No Bookings Available");
                    }
                } else {
                    completedConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<BusBookingApiResponse> call, Throwable t) {
                // The log line holds only a fixed text; the throwable's message goes into the
                // error LiveData instead.
                Log.e(TAG, "Connection Error");
                completedConnectionError.setValue("Connection Error " + t.getMessage());
            }
        });
        return completedLiveData;
    }

    /**
     * Follows the same flow as the completed query, with status "cancelled", and writes to the
     * cancelled pair.
     */
    public LiveData<List<BusBooking>> getCancelledBusBookings(String accessToken) {
        cancelledBusBookingsAPI.getBusBookings(accessToken, " ", "cancelled", "bus").enqueue(new Callback<BusBookingApiResponse>() {
            @Override
            public void onResponse(Call<BusBookingApiResponse> call, Response<BusBookingApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().response != null)
                        cancelledLiveData.setValue(response.body().response.bookings);
                    else
                        cancelledConnectionError.setValue("No Bookings Available");
                } else {
                    cancelledConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<BusBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                cancelledConnectionError.setValue("Connection Error " + t.getMessage());
            }
        });
        return cancelledLiveData;
    }

    /**
     * Follows the same flow with status "upcoming", writing to the upcoming pair.
     */
    public LiveData<List<BusBooking>> getUpcommingBusBookings(String accessToken) {
        upcommingBusBookingAPI.getBusBookings(accessToken, " ", "upcoming", "bus").enqueue(new Callback<BusBookingApiResponse>() {
            @Override
            public void onResponse(Call<BusBookingApiResponse> call, Response<BusBookingApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().response != null) {
                        upcomingLiveData.setValue(response.body().response.bookings);
                    } else {
                        upcomingConnectionError.setValue("No Bookings Available");
                    }
                } else {
                    upcomingConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<BusBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error ");
                upcomingConnectionError.setValue("Connection Error " + t.getMessage());
            }
        });
        return upcomingLiveData;
    }

    /**
     * Follows the same flow with status "current"; its failure text joins "Connection Error" and
     * the throwable's message with no separating space.
     */
    public LiveData<List<BusBooking>> getCurrentBusBookings(String accessToken) {
        currentBusBookingAPI.getBusBookings(accessToken, " ", "current", "bus").enqueue(new Callback<BusBookingApiResponse>() {
            @Override
            public void onResponse(Call<BusBookingApiResponse> call, Response<BusBookingApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().response != null) {
                        currentLiveData.setValue(response.body().response.bookings);
                    } else {
                        currentConnectionError.setValue("No Bookings Available");
                    }
                } else {
                    currentConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<BusBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                currentConnectionError.setValue("Connection Error" + t.getMessage());
            }
        });
        return currentLiveData;
    }

    /**
     * Requests one booking's details through the upcoming proxy. The whole body is published only
     * when success is "1" and a booking detail is present. For example, success "1" with a null
     * detail goes to the error holder with the body's error field, which may itself be null.
     */
    public LiveData<ViewBusBookingApiResponse> getBusBookigDetails(String accessToken, String bookingId) {
        upcommingBusBookingAPI.getBusBookingDetails(accessToken, bookingId).enqueue(new Callback<ViewBusBookingApiResponse>() {
            @Override
            public void onResponse(Call<ViewBusBookingApiResponse> call, Response<ViewBusBookingApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("1") && response.body().getResponse().getBookingDetail() != null) {
                        busBookingApiResponse.setValue(response.body());
                    } else {
                        busBookingDetailsError.setValue(response.body().error);
                    }
                } else {
                    busBookingDetailsError.setValue("Connection Error");
                }
            }

            // A failed call reports a fixed text without the throwable's message, unlike the list
            // queries.
            @Override
            public void onFailure(Call<ViewBusBookingApiResponse> call, Throwable t) {
                busBookingDetailsError.setValue("Connection Error");
            }
        });
        return busBookingApiResponse;
    }

    /**
     * Pairs with getBusBookigDetails and receives every outcome of that request except a complete
     * successful body.
     */
    public MutableLiveData<String> getBusBookingDetailsError() {
        return busBookingDetailsError;
    }

    /**
     * Each error getter returns the holder filled by the fetch method of the same status, so
     * observe it alongside the LiveData that method returns.
     */
    public MutableLiveData<String> getCompletedConnectionError() {
        return completedConnectionError;
    }

    public MutableLiveData<String> getCancelledConnectionError() {
        return cancelledConnectionError;
    }

    public MutableLiveData<String> getCurrentConnectionError() {
        return currentConnectionError;
    }

    public MutableLiveData<String> getUpcomingConnectionError() {
        return upcomingConnectionError;
    }
}
