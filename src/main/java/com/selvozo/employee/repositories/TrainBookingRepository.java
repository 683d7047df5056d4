/*
 * Fetches an employee's train bookings from a Retrofit service in four categories and publishes
 * them through LiveData. The categories are chosen by the type strings "1" to "4", and the
 * repository can also fetch the detail of a single booking. Each getter enqueues an asynchronous
 * call and returns its category's LiveData at once; the list arrives later, when the callback
 * runs. Missing payloads and failures go instead to a separate error LiveData, which callers read
 * through the matching error getter. Each category keeps its own API proxy, result holder and
 * error holder in fields, so repeated calls for one category write into the same objects.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.trainbookingdetailsmodel.TrainBookingDetail;
import com.selvozo.employee.models.trainbookingdetailsmodel.TrainBookingDetailsApiResponse;
import com.selvozo.employee.models.trainbookingmodels.TrainBooking;
import com.selvozo.employee.models.trainbookingmodels.TrainBookingsApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.TrainBookingsAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainBookingRepository {
    /**
     * Log tag used only by the onFailure handlers of the list methods.
     */
    private String TAG = "TrainBookingRepository";
    /**
     * Four proxies built the same way, one per category method; getTrainBookingDetails also uses
     * this first one.
     */
    private TrainBookingsAPI currentTrainBookingAPI = ConfigRetrofit.configRetrofit(TrainBookingsAPI.class);
    private TrainBookingsAPI upcommingTrainBookingAPI= ConfigRetrofit.configRetrofit(TrainBookingsAPI.class);
    private TrainBookingsAPI completedTrainBookingAPI= ConfigRetrofit.configRetrofit(TrainBookingsAPI.class);
    private TrainBookingsAPI cancelledTrainBookingAPI= ConfigRetrofit.configRetrofit(TrainBookingsAPI.class);

    /**
     * Result holders, returned before their call completes; they stay null until a successful
     * response carries a non-null payload, and an empty bookings list is published as-is.
     */
    private MutableLiveData<List<TrainBooking>> currentLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TrainBooking>> upcomingLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TrainBooking>> completedLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TrainBooking>> cancelledLiveData = new MutableLiveData<>();
    /**
     * Error holders, one per category: "No Bookings Available" when the payload is missing,
     * "Connection Error" on a non-2xx status, and "Connection Error " plus the throwable message
     * on failure.
     */
    private MutableLiveData<String> currentConnectionError = new MutableLiveData<>();
    private MutableLiveData<String> upcomingConnectionError = new MutableLiveData<>();
    private MutableLiveData<String> completedConnectionError = new MutableLiveData<>();
    private MutableLiveData<String> cancelledConnectionError = new MutableLiveData<>();

    /**
     * No access modifier, so classes in the same package can reach these directly as well as
     * through the getters.
     */
    MutableLiveData<TrainBookingDetail> trainBookingDetail = new MutableLiveData<>();
    MutableLiveData<String> trainBookingDetailsError = new MutableLiveData<>();

    /**
     * The application argument is ignored; all state is set up by the field initialisers.
     */
    public TrainBookingRepository(Application application) {

    }

    /**
     * Sends type "1" and returns currentLiveData immediately; calling again queues a second
     * request into the same holder, so whichever response arrives last sets the value.
     */
    public LiveData<List<TrainBooking>> getCurrentTrainBookings(String accessToken) {
        Call<TrainBookingsApiResponse> callCurrentTrainBookingApi = currentTrainBookingAPI.getTrainBookings(accessToken, "1");
        callCurrentTrainBookingApi.enqueue(new Callback<TrainBookingsApiResponse>() {
            @Override
            public void onResponse(Call<TrainBookingsApiResponse> call, Response<TrainBookingsApiResponse> response) {
                // isSuccessful is true only for 2xx codes; any other status is reported as a plain
                // "Connection Error" without the code.
                if(response.isSuccessful()) {

                    // A 2xx body whose response object is null is reported as no bookings rather
                    // than as an error of the connection.
                    if(response.body().response!=null) {
                        System.out.print("Hello tester");
                        // setValue must run on the main thread, so this relies on Retrofit
                        // delivering the callback there.
                        currentLiveData.setValue(response.body().response.bookings);
                    }
                    else
                    {
                        currentConnectionError.setValue("No Bookings Available");
                    }
                }
                else
                {
                    currentConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<TrainBookingsApiResponse> call, Throwable throwable) {
                // Retrofit calls onFailure for a network exception or an exception while building
                // the request or handling the response; a message of "timeout" yields "Connection
                // Error timeout".
                Log.e(TAG, "Connection Error "+throwable.getMessage());
                currentConnectionError.setValue("Connection Error "+throwable.getMessage());
            }
        });

        return currentLiveData;
    }

    /**
     * Same flow as the current bookings, with type "2" and the upcoming proxy and holders.
     */
    public LiveData<List<TrainBooking>> getUpcomingTrainBookings(String accessToken) {
        Call<TrainBookingsApiResponse> callUpcomingTrainBookingApi = upcommingTrainBookingAPI.getTrainBookings(accessToken, "2");
        callUpcomingTrainBookingApi.enqueue(new Callback<TrainBookingsApiResponse>() {
            @Override
            public void onResponse(Call<TrainBookingsApiResponse> call, Response<TrainBookingsApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response!=null) {
                        System.out.print("Hello tester");
                        upcomingLiveData.setValue(response.body().response.bookings);
                    }
                    else
                    {
                        upcomingConnectionError.setValue("No Bookings Available");
                    }
                }
                else
                {
                    upcomingConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<TrainBookingsApiResponse> call, Throwable throwable) {
                Log.e(TAG, "Connection Error "+throwable.getMessage());
                upcomingConnectionError.setValue("Connection Error "+throwable.getMessage());
            }
        });

        return upcomingLiveData;
    }

    /**
     * Same flow with type "3", writing to the completed holders.
     */
    public LiveData<List<TrainBooking>> getCompletedTrainBookings(String accessToken) {
        Call<TrainBookingsApiResponse> callCompletedTrainBookingApi = completedTrainBookingAPI.getTrainBookings(accessToken, "3");
        callCompletedTrainBookingApi.enqueue(new Callback<TrainBookingsApiResponse>() {
            @Override
            public void onResponse(Call<TrainBookingsApiResponse> call, Response<TrainBookingsApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response!=null) {
                        System.out.print("Hello tester");
                        completedLiveData.setValue(response.body().response.bookings);
                    }
                    else
                    {
                        completedConnectionError.setValue("No Bookings Available");
                    }
                }
                else
                {
                    completedConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<TrainBookingsApiResponse> call, Throwable throwable) {
                Log.e(TAG, "Connection Error "+throwable.getMessage());
                completedConnectionError.setValue("Connection Error "+throwable.getMessage());
            }
        });

        return completedLiveData;
    }

    /**
     * Same flow with type "4", writing to the cancelled holders.
     */
    public LiveData<List<TrainBooking>> getCancelledTrainBookings(String accessToken) {
        Call<TrainBookingsApiResponse> callCancelledTrainBookingApi = cancelledTrainBookingAPI.getTrainBookings(accessToken, "4");
        callCancelledTrainBookingApi.enqueue(new Callback<TrainBookingsApiResponse>() {
            @Override
            public void onResponse(Call<TrainBookingsApiResponse> call, Response<TrainBookingsApiResponse> response) {
                if(response.isSuccessful()) {
                    if(response.body().response!=null) {
                        System.out.print("Hello tester");
                        cancelledLiveData.setValue(response.body().response.bookings);
                    }
                    else
                    {
                        cancelledConnectionError.setValue("No Bookings Available");
                    }
                }
                else
                {
                    cancelledConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<TrainBookingsApiResponse> call, Throwable throwable) {
                Log.e(TAG, "Connection Error"+throwable.getMessage());
                cancelledConnectionError.setValue("Connection Error "+throwable.getMessage());
            }
        });

        return cancelledLiveData;
    }

    /**
     * Success requires a 2xx status, a success field equal to "1" and a non-null response object;
     * otherwise the error text goes to trainBookingDetailsError and the returned holder keeps its
     * earlier value.
     */
    public LiveData<TrainBookingDetail> getTrainBookingDetails(String accessToken, String bookingId){
        Call<TrainBookingDetailsApiResponse> callTrainBookingApi = currentTrainBookingAPI.getBookingDetails(accessToken, bookingId);
        callTrainBookingApi.enqueue(new Callback<TrainBookingDetailsApiResponse>() {
            @Override
            public void onResponse(Call<TrainBookingDetailsApiResponse> call, Response<TrainBookingDetailsApiResponse> response) {
                if(response.isSuccessful()) {
                    // equals compares strings, so a success of "0" or any other text takes the
                    // else branch and publishes the server's own error string.
                    if(response.body().getSuccess().equals("1") && response.body().getResponse()!=null){
                        trainBookingDetail.setValue(response.body().getResponse().getBookingDetail());
                    }else{
                        trainBookingDetailsError.setValue(response.body().getError());
                    }
                }
                else{
                    trainBookingDetailsError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<TrainBookingDetailsApiResponse> call, Throwable throwable) {
                // Unlike the list methods, a transport failure here gives a fixed message without
                // the throwable's detail and is not logged.
                trainBookingDetailsError.setValue("Connection Error");
            }
        });

        return trainBookingDetail;
    }

    /**
     * These getters return the MutableLiveData itself, so a caller can also write to it, not only
     * observe it.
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

    public MutableLiveData<String> getTrainBookingDetailsError() {
        return trainBookingDetailsError;
    }
}
