/*
 * Sends taxi or hotel feedback through a Retrofit API and reports the outcome through LiveData.
 * Each add method enqueues an asynchronous call and returns at once a LiveData that is filled
 * later, when the server answers with success "1". Every other outcome (a server-side error
 * message, a non-2xx status or a failed call) goes to one shared error LiveData. Callers should
 * therefore observe getConnectionError alongside the returned result.
 */
package com.selvozo.employee.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.feedbackmodel.AddFeedbackApiResponse;
import com.selvozo.employee.models.feedbackmodel.AddFeedbackResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.FeedbackAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFeebackRepository {

    private FeedbackAPI feedbackAPI;
    /**
     * There is one result holder per feedback kind, and it is reused across calls, so a repeated
     * submission overwrites the earlier value and observers see only the latest.
     */
    private MutableLiveData<AddFeedbackResponse> taxiFeedbackResponse, hotelFeedbackResponse;
    private MutableLiveData<String> connectionError;

    public AddFeebackRepository(Application application) {
        feedbackAPI = ConfigRetrofit.configRetrofit(FeedbackAPI.class);
        taxiFeedbackResponse = new MutableLiveData<>();
        hotelFeedbackResponse = new MutableLiveData<>();
        connectionError = new MutableLiveData<>();
    }

    /**
     * Returns before the request completes; the value arrives in the callback, which Retrofit on
     * Android runs on the main thread, as setValue requires.
     */
    public LiveData<AddFeedbackResponse> addTaxiFeedback(String accessToken, String bookingId, String comment) {
        feedbackAPI.addTaxiFeedback(accessToken, bookingId, comment).enqueue(new Callback<AddFeedbackApiResponse>() {
            @Override
            public void onResponse(Call<AddFeedbackApiResponse> call, Response<AddFeedbackApiResponse> response) {
                if (response.isSuccessful()) {
                    // The server signals success with the string "1" in the body; any other value
                    // carries its reason in the error field.
                    if (response.body().success.equals("1")) {
                        taxiFeedbackResponse.setValue(response.body().response);
                    } else {
                        connectionError.setValue(response.body().error);
                    }
                } else
                    connectionError.setValue("Connection Error");
            }

            @Override
            public void onFailure(Call<AddFeedbackApiResponse> call, Throwable t) {
                connectionError.setValue("Connection Error: " + t.getMessage());
            }
        });
        return taxiFeedbackResponse;
    }

    public LiveData<AddFeedbackResponse> addHotelFeedback(String accessToken, String bookingId, String comment) {
        feedbackAPI.addHotelFeedback(accessToken, bookingId, comment).enqueue(new Callback<AddFeedbackApiResponse>() {
            @Override
            public void onResponse(Call<AddFeedbackApiResponse> call, Response<AddFeedbackApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().success.equals("1")) {
                        hotelFeedbackResponse.setValue(response.body().response);
                    } else {
                        connectionError.setValue(response.body().error);
                    }
                } else
                    connectionError.setValue("Connection Error");
            }

            @Override
            public void onFailure(Call<AddFeedbackApiResponse> call, Throwable t) {
                // A failed call adds the throwable's message after a fixed prefix, so the text
                // differs from the non-2xx case.
                connectionError.setValue("Connection Error: " + t.getMessage());
            }
        });
        return hotelFeedbackResponse;
    }

    public MutableLiveData<String> getConnectionError() {
        return connectionError;
    }
}
