/*
 * Fetches the city list over Retrofit and hands it out as LiveData for callers to observe. The
 * request runs in the background, and its callback, which ConfigRetrofit posts to the main thread,
 * sets the value.
 */
package com.selvozo.employee.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.allcitiesmodel.AllCitiesApiResponse;
import com.selvozo.employee.models.allcitiesmodel.City;
import com.selvozo.employee.retrofitapis.AllCitiesAPI;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCitiesRepository {

    private AllCitiesAPI allCitiesAPI;

    public AllCitiesRepository(Application application) {
        allCitiesAPI = ConfigRetrofit.configRetrofit(AllCitiesAPI.class);
    }

    /**
     * The list stays null when the server sends no cities or cannot be reached.
     */
    public LiveData<List<City>> getAllCities(String accessToken, String user) {
        // A fresh LiveData is made on each call, so each call starts its own request, and its
        // observers see nothing until that reply sets a value.
        final MutableLiveData<List<City>> cities = new MutableLiveData<>();
        allCitiesAPI.getAllCities(accessToken, user).enqueue(new Callback<AllCitiesApiResponse>() {
            @Override
            public void onResponse(Call<AllCitiesApiResponse> call, Response<AllCitiesApiResponse> response) {
                // A 2xx reply without a response object counts as a failure, so observers get null
                // rather than a partial result.
                if (response.isSuccessful() && response.body().response != null)
                    cities.setValue(response.body().response.cities);
                else
                    cities.setValue(null);
            }

            @Override
            public void onFailure(Call<AllCitiesApiResponse> call, Throwable t) {
                cities.setValue(null);
            }
        });
        return cities;
    }
}
