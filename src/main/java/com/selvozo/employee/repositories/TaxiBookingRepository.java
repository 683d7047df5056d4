/*
 * Loads cab bookings from a Retrofit service in four status groups plus one booking's detail,
 * publishing results and error text through separate LiveData objects. Each list fetch passes the
 * token, a fixed single-space argument, a status word and the type "cab" to getTaxiBookings,
 * enqueues the call and returns its LiveData immediately; the callback fills it in later. Every
 * status has its own service field, data LiveData and error LiveData, all created in the
 * constructor, and the detail fetch has its own pair. Callers read data from the fetch method's
 * return value and errors from the matching getter, and need to observe both.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookingApiResponse;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.models.taxidetailsmodels.TaxiBookingDetail;
import com.selvozo.employee.models.taxidetailsmodels.TaxiBookingDetailsApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.TaxiBusBookingsAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaxiBookingRepository {

    private Application application;
    private String TAG = "TaxiBookingRepository";
    /**
     * A separate service per status; the four list services all call getTaxiBookings and differ
     * only by the status word sent with it.
     */
    private TaxiBusBookingsAPI completedTaxiBookingAPI;
    private TaxiBusBookingsAPI upcommingTaxiBookingAPI;
    private TaxiBusBookingsAPI currentTaxiBookingAPI;
    private TaxiBusBookingsAPI cancelledTaxBookingsAPI;
    private TaxiBusBookingsAPI detailsAPI;


    /**
     * Reused across calls: each fetch returns the same instance, so fetching again updates
     * existing observers instead of creating a new stream.
     */
    private MutableLiveData<List<TaxiBusBookings>> completedLiveData;
    private MutableLiveData<List<TaxiBusBookings>> cancelledLiveData;
    private MutableLiveData<List<TaxiBusBookings>> upcomingLiveData;
    private MutableLiveData<List<TaxiBusBookings>> currentLiveData;
    private MutableLiveData<TaxiBookingDetail> bookingDetails;


    /**
     * Error channels, one per status plus one for details; setting an error leaves the matching
     * data LiveData holding whatever it last received.
     */
    private MutableLiveData<String> currentConnectionError;
    private MutableLiveData<String> upcomingConnectionError;
    private MutableLiveData<String> completedConnectionError;
    private MutableLiveData<String> cancelledConnectionError;
    private MutableLiveData<String> detailsConnectionError;



    /**
     * Creates all services and LiveData up front so every getter returns a non-null LiveData from
     * its first call.
     */
    public TaxiBookingRepository(Application application) {
        this.application = application;
        completedTaxiBookingAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        cancelledTaxBookingsAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        upcommingTaxiBookingAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        currentTaxiBookingAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);
        detailsAPI = ConfigRetrofit.configRetrofit(TaxiBusBookingsAPI.class);

        completedLiveData = new MutableLiveData<>();
        cancelledLiveData = new MutableLiveData<>();
        upcomingLiveData = new MutableLiveData<>();
        currentLiveData = new MutableLiveData<>();
        bookingDetails = new MutableLiveData<>();


        currentConnectionError = new MutableLiveData<>();
        upcomingConnectionError = new MutableLiveData<>();
        completedConnectionError = new MutableLiveData<>();
        cancelledConnectionError = new MutableLiveData<>();
        detailsConnectionError = new MutableLiveData<>();

    }

    /**
     * Requests status "completed" of type "cab" and returns completedLiveData at once; until the
     * callback runs it holds the previous result, or null if none has arrived yet.
     */
    public LiveData<List<TaxiBusBookings>> getCompletedTaxiBookings(String token) {
        completedTaxiBookingAPI.getTaxiBookings(token, " ", "completed", "cab").enqueue(new Callback<TaxiBusBookingApiResponse>() {
            @Override
            public void onResponse(Call<TaxiBusBookingApiResponse> call, Response<TaxiBusBookingApiResponse> response) {
                // A 2xx reply with a non-null response field publishes its bookings, even when
                // that list is empty; a 2xx reply with a null response field publishes "No
                // Bookings Available"; any other status publishes "Connection Error".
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
            public void onFailure(Call<TaxiBusBookingApiResponse> call, Throwable t) {
                // Reached when no HTTP response exists, for example on network loss or a body
                // Retrofit could not convert; the error text becomes "Connection Error " plus the
                // throwable's message.
                Log.e(TAG, "Connection Error");
                completedConnectionError.setValue("Connection Error "+t.getMessage());

            }
        });

        return this.completedLiveData;
    }


    /**
     * Same flow with status "cancelled", writing to cancelledLiveData or cancelledConnectionError.
     */
    public LiveData<List<TaxiBusBookings>> getCancelledTaxiBookings(String token) {
        cancelledTaxBookingsAPI.getTaxiBookings(token, " ", "cancelled", "cab").enqueue(new Callback<TaxiBusBookingApiResponse>() {
            @Override
            public void onResponse(Call<TaxiBusBookingApiResponse> call, Response<TaxiBusBookingApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response != null ) {
                        cancelledLiveData.setValue(response.body().response.bookings);
                    }
                    else {
                        cancelledConnectionError.setValue("No Bookings Available");
                    }
                }
                else{
                    cancelledConnectionError.setValue("Connection Error");
                }

            }

            @Override
            public void onFailure(Call<TaxiBusBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                cancelledConnectionError.setValue("Connection Error "+t.getMessage());

            }
        });

        return cancelledLiveData;
    }

    /**
     * Same flow with status "upcoming", writing to upcomingLiveData or upcomingConnectionError.
     */
    public  LiveData<List<TaxiBusBookings>> getUpcommingTaxiBookings(String token) {
        upcommingTaxiBookingAPI.getTaxiBookings(token, " ", "upcoming", "cab").enqueue(new Callback<TaxiBusBookingApiResponse>() {
            @Override
            public void onResponse(Call<TaxiBusBookingApiResponse> call, Response<TaxiBusBookingApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response != null ) {
                        upcomingLiveData.setValue(response.body().response.bookings);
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
            public void onFailure(Call<TaxiBusBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                upcomingConnectionError.setValue("Connection Error "+t.getMessage());

            }
        });

        return upcomingLiveData;
    }

    /**
     * Same flow with status "current", writing to currentLiveData or currentConnectionError.
     */
    public LiveData<List<TaxiBusBookings>> getCurrentTaxiBookings(String token) {
        currentTaxiBookingAPI.getTaxiBookings(token, " ", "current", "cab").enqueue(new Callback<TaxiBusBookingApiResponse>() {
            @Override
            public void onResponse(Call<TaxiBusBookingApiResponse> call, Response<TaxiBusBookingApiResponse> response) {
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
            public void onFailure(Call<TaxiBusBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                currentConnectionError.setValue("Connection Error "+t.getMessage());

            }
        });

        return currentLiveData;
    }



    /**
     * Error getters hand out the MutableLiveData itself, so an observer registered here sees every
     * later error from the matching fetch method.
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
    public  MutableLiveData<String> getUpcomingConnectionError() {
        return upcomingConnectionError;
    }

    /**
     * Detail fetch for one bookingId; the result LiveData is shared across calls, so asking for a
     * second booking replaces the first once its response arrives.
     */
    public MutableLiveData<TaxiBookingDetail> getBookingDetails(String token, String bookingId) {
        detailsAPI.getTaxiBookingDetail(token, bookingId).enqueue(new Callback<TaxiBookingDetailsApiResponse>() {
            @Override
            public void onResponse(Call<TaxiBookingDetailsApiResponse> call, Response<TaxiBookingDetailsApiResponse> response) {
                if(response.isSuccessful()) {
                    // Requires both success equal to the string "1" and a non-null response
                    // object, a stricter check than the plane detail one; if either fails, the
                    // body's error string is forwarded instead, whatever text the server put
                    // there.
                    if(response.body().success.equals("1") && response.body().response != null) {
                        bookingDetails.setValue(response.body().getResponse().getBookingDetail());
                    }
                    else {
                        detailsConnectionError.setValue( response.body().error);
                    }
                }
                else {
                    detailsConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<TaxiBookingDetailsApiResponse> call, Throwable t) {
                // Uses "Connection Error: " with a colon, unlike the list methods, and writes no
                // log entry.
                detailsConnectionError.setValue("Connection Error: " + t.getMessage());
            }
        });
        return bookingDetails;
    }

    /**
     * Pair this with getBookingDetails: a detail request reports problems only here, never through
     * bookingDetails.
     */
    public MutableLiveData<String> getDetailsConnectionError() {
        return detailsConnectionError;
    }
}
