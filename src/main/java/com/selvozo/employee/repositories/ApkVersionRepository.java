/*
 * The request starts in the constructor, so each new instance asks the server once.
 * getSuccessStatus always hands out the same LiveData, which keeps its last value for observers
 * that attach late.
 */
package com.selvozo.employee.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.apkversionmodel.ApkVersionApiResponse;
import com.selvozo.employee.retrofitapis.AppVersionAPI;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the lowest app version the server still supports; the status is that version, or
 * "Connection Error".
 */
public class ApkVersionRepository {

    /**
     * This LiveData is set only from the main-thread callback, so setValue may be used.
     */
    private MutableLiveData<String> successStatus = new MutableLiveData<>();

    public ApkVersionRepository() {
        ConfigRetrofit.configRetrofit(AppVersionAPI.class).getMinimumSupportedApkVersion().enqueue(new Callback<ApkVersionApiResponse>() {
            @Override
            public void onResponse(Call<ApkVersionApiResponse> call, Response<ApkVersionApiResponse> response) {
                // All three checks must pass. "1".equals also handles a null success field, and a
                // reply whose success is any other value gives the same error text as a network
                // failure.
                if (response.isSuccessful() && "1".equals(response.body().success) && response.body().response != null)
                    successStatus.setValue(response.body().response.minimumVersion);
                else
                    successStatus.setValue("Connection Error");
            }

            @Override
            public void onFailure(Call<ApkVersionApiResponse> call, Throwable t) {
                successStatus.setValue("Connection Error");
            }
        });
    }

    public LiveData<String> getSuccessStatus() {
        return successStatus;
    }
}
