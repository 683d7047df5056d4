/*
 * Fetches an employee's hotel bookings from a Retrofit API and publishes them through LiveData.
 * Each of the four list methods enqueues the same getHotelBookings request with a different status
 * argument, returns its own LiveData at once, and fills it later from the callback; problems go to
 * a matching error LiveData instead. The detail method works the same way for one booking id. Each
 * category owns one result holder and one error holder, created once in the constructor and reused
 * by every later call, so a new result replaces the previous one for existing observers.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.hotelbookingdetaismodel.HotelBookingDetail;
import com.selvozo.employee.models.hotelbookingdetaismodel.HotelBookingDetailsApiResponse;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.models.hotelbookingmodel.HotelBookingApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.HotelBookingsAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelBookingRepository {

    /**
     * Used only as the log tag in the onFailure callbacks.
     */
    private String TAG = "HotelBookingRepository";
    /**
     * Five proxies of the same interface, one per request category, all built by
     * ConfigRetrofit.configRetrofit in the constructor.
     */
    private HotelBookingsAPI currentHotelBookingAPI ;
    private HotelBookingsAPI upcommingHotelBookingAPI;
    private HotelBookingsAPI completedHotelBookingAPI;
    private HotelBookingsAPI cancelledHotelBookingAPI;
    private HotelBookingsAPI detailHotelBookingAPI;

    /**
     * Result holders; each getter returns the same instance on every call, so observers attached
     * after the first call still receive later results.
     */
    private MutableLiveData<List<HotelBooking>> currentLiveData;
    private MutableLiveData<List<HotelBooking>> upcommingLiveData;
    private MutableLiveData<List<HotelBooking>> completedLiveData;
    private MutableLiveData<List<HotelBooking>> cancelledLiveData;
    private MutableLiveData<HotelBookingDetail> hotelBookingDetail;

    /**
     * Error holders paired one-to-one with the result holders; a failed request sets only its
     * error holder and leaves the result holder's last value in place.
     */
    private MutableLiveData<String> currentConnectionError ;
    private MutableLiveData<String> upcomingConnectionError ;
    private MutableLiveData<String> completedConnectionError ;
    private MutableLiveData<String> cancelledConnectionError ;
    private MutableLiveData<String> hotelDetailConnectionError ;


    public HotelBookingRepository(Application application) {
        currentHotelBookingAPI = ConfigRetrofit.configRetrofit(HotelBookingsAPI.class);
        upcommingHotelBookingAPI = ConfigRetrofit.configRetrofit(HotelBookingsAPI.class);
        completedHotelBookingAPI = ConfigRetrofit.configRetrofit(HotelBookingsAPI.class);
        cancelledHotelBookingAPI = ConfigRetrofit.configRetrofit(HotelBookingsAPI.class);
        detailHotelBookingAPI = ConfigRetrofit.configRetrofit(HotelBookingsAPI.class);

        currentLiveData = new MutableLiveData<>();
        upcommingLiveData = new MutableLiveData<>();
        completedLiveData = new MutableLiveData<>();
        cancelledLiveData = new MutableLiveData<>();
        hotelBookingDetail = new MutableLiveData<>();
        currentConnectionError = new MutableLiveData<>();
        upcomingConnectionError = new MutableLiveData<>();
        completedConnectionError = new MutableLiveData<>();
        cancelledConnectionError = new MutableLiveData<>();
        hotelDetailConnectionError = new MutableLiveData<>();

    }

    /**
     * Starts the request and returns currentLiveData before any response arrives; callers must
     * observe it, since its value is null or stale until the callback runs.
     */
    public LiveData<List<HotelBooking>> getCurrentHotelBookings(String access_token){

        // The status argument "1" is the only thing that separates this request from the upcoming,
        // completed and cancelled ones, which send "2", "3" and "4".
        currentHotelBookingAPI.getHotelBookings(access_token,"1").enqueue(new Callback<HotelBookingApiResponse>() {
            @Override
            public void onResponse(Call<HotelBookingApiResponse> call, Response<HotelBookingApiResponse> response) {
                // A non-2xx HTTP status gives "Connection Error", while a 2xx reply whose body has
                // no response object is reported as "No Bookings Available".
                if(response.isSuccessful()){
                    if(response.body().response!= null) {
                        // setValue is legal here because Retrofit delivers Android callbacks on
                        // the main thread.
                        currentLiveData.setValue(response.body().response.bookings);
                    }
                    else currentConnectionError.setValue("No Bookings Available");
                }
                else currentConnectionError.setValue("Connection Error");
            }

            // Network or parsing failures land here; the throwable's message is appended, for
            // example "Connection Error timeout".
            @Override
            public void onFailure(Call<HotelBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                currentConnectionError.setValue("Connection Error "+ t.getMessage());
            }
        });

        return currentLiveData;
    }

    /**
     * Same flow as getCurrentHotelBookings, but sends status "2" and writes to the upcoming
     * holders.
     */
    public LiveData<List<HotelBooking>> getUpcommingHotelBookings(String access_token){

        upcommingHotelBookingAPI.getHotelBookings(access_token,"2").enqueue(new Callback<HotelBookingApiResponse>() {
            @Override
            public void onResponse(Call<HotelBookingApiResponse> call, Response<HotelBookingApiResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().response!= null) {
                        upcommingLiveData.setValue(response.body().response.bookings);
                    }
                    else upcomingConnectionError.setValue("No Bookings Available");
                }
                else upcomingConnectionError.setValue("Connection Error");
            }

            @Override
            public void onFailure(Call<HotelBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                upcomingConnectionError.setValue("Connection Error "+ t.getMessage());
            }
        });

        return upcommingLiveData;

    }

    /**
     * Same flow as getCurrentHotelBookings, but sends status "3" and writes to the completed
     * holders.
     */
    public LiveData<List<HotelBooking>> getCompletedHotelBookings(String access_token){

        completedHotelBookingAPI.getHotelBookings(access_token,"3").enqueue(new Callback<HotelBookingApiResponse>() {
            @Override
            public void onResponse(Call<HotelBookingApiResponse> call, Response<HotelBookingApiResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().response!= null) {
                        completedLiveData.setValue(response.body().response.bookings);
                    }
                    else completedConnectionError.setValue("No Bookings Available");
                }
                else completedConnectionError.setValue("Connection Error");
            }

            @Override
            public void onFailure(Call<HotelBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                completedConnectionError.setValue("Connection Error "+ t.getMessage());
            }
        });

        return completedLiveData;
    }

    /**
     * Same flow as getCurrentHotelBookings, but sends status "4" and writes to the cancelled
     * holders.
     */
    public LiveData<List<HotelBooking>> getCancelledHotelBookings(String access_token){

        cancelledHotelBookingAPI.getHotelBookings(access_token,"4").enqueue(new Callback<HotelBookingApiResponse>() {
            @Override
            public void onResponse(Call<HotelBookingApiResponse> call, Response<HotelBookingApiResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().response!= null) {
                        cancelledLiveData.setValue(response.body().response.bookings);
                    }
                    else cancelledConnectionError.setValue("No Bookings Available");
                }
                else cancelledConnectionError.setValue("Connection Error");
            }

            @Override
            public void onFailure(Call<HotelBookingApiResponse> call, Throwable t) {
                Log.e(TAG, "Connection Error");
                cancelledConnectionError.setValue("Connection Error "+ t.getMessage());
            }
        });

        return cancelledLiveData;
    }

    /**
     * The error getters return the MutableLiveData itself, so callers can also write to these
     * holders.
     */
    public MutableLiveData<String> getCompletedConnectionError() { return completedConnectionError; }

    public MutableLiveData<String> getCancelledConnectionError() {
        return cancelledConnectionError;
    }

    public MutableLiveData<String> getCurrentConnectionError() {
        return currentConnectionError;
    }

    public MutableLiveData<String> getUpcomingConnectionError() {
        return upcomingConnectionError;
    }

    /**
     * Loads one booking by id and returns hotelBookingDetail immediately; the value arrives later
     * from the callback, and errors go to hotelDetailConnectionError.
     */
    public MutableLiveData<HotelBookingDetail> getHotelBookingDetail(String access_token,String id) {
        detailHotelBookingAPI.getHotelBookingDetail(access_token,id).enqueue(new Callback<HotelBookingDetailsApiResponse>() {
            @Override
            public void onResponse(Call<HotelBookingDetailsApiResponse> call, Response<HotelBookingDetailsApiResponse> response) {
                if (response.isSuccessful()){

                    // Unlike the list calls, success here is judged by the body's success flag
                    // being the string "1", not by a non-null response object.
                    if(response.body().success.equals("1")){
                        hotelBookingDetail.setValue(response.body().getResponse().getBookingDetail());
                    }
                    else {
                        // When the flag is anything else, the server's own error text is shown
                        // rather than a fixed message.
                        hotelDetailConnectionError.setValue(response.body().error);
                    }
                }
                else{
                    hotelDetailConnectionError.setValue("Connection Error");
                }

            }

            @Override
            public void onFailure(Call<HotelBookingDetailsApiResponse> call, Throwable t) {
                // This message uses "Connection Error: " with a colon, unlike the list methods'
                // "Connection Error ".
                hotelDetailConnectionError.setValue("Connection Error: " + t.getMessage());
            }
        });
        return hotelBookingDetail;
    }

    public MutableLiveData<String> getHotelDetailConnectionError() {
        return hotelDetailConnectionError;
    }
}
