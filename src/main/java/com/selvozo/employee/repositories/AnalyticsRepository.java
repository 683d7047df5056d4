/*
 * Keeps analytics data in a Room table and refreshes it from a Retrofit API. getAnalyticsData
 * starts a network refresh and at once returns the DAO's LiveData query. Observers first see
 * whatever is cached, then the rows written when the call succeeds. Errors from the server, a bad
 * status or a failed call go to a separate error LiveData.
 */
package com.selvozo.employee.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.selvozo.employee.models.analyticsmodels.AnalyticsApiResponse;
import com.selvozo.employee.models.analyticsmodels.AnalyticsResponse;
import com.selvozo.employee.retrofitapis.AnalyticsAPI;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.room.AppDatabase;
import com.selvozo.employee.room.dao.AnalyticsResponseDAO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnalyticsRepository {

    private final String TAG = "AnalyticsRepository";
    private AnalyticsAPI analyticsAPI;

    private AnalyticsResponseDAO analyticsResponseDAO;
    private AppDatabase database;
    private MutableLiveData<String> error;

    public AnalyticsRepository(Application application) {

        analyticsAPI = ConfigRetrofit.configRetrofit(AnalyticsAPI.class);
        // allowMainThreadQueries lets the DAO write from the main-thread callback.
        // fallbackToDestructiveMigration rebuilds the tables when no migration path exists, which
        // discards cached rows.
        database = Room.databaseBuilder(application, AppDatabase.class, "employee-database").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        error = new MutableLiveData<>();
        analyticsResponseDAO = database.getAnalyticsResponseDAO();
    }

    public LiveData<List<AnalyticsResponse>> getAnalyticsData(String accessToken) {
        refreshAnalyticsData(accessToken);
        return analyticsResponseDAO.getAnalyticsData();
    }

    public LiveData<String> getError() {
        return error;
    }

    public void refreshAnalyticsData(String accessToken) {
        analyticsAPI.getAnalyticsResponse(accessToken).enqueue(new Callback<AnalyticsApiResponse>() {
            @Override
            public void onResponse(Call<AnalyticsApiResponse> call, Response<AnalyticsApiResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().success.equals("1")) {
                        // Writes the fetched response through the DAO; the LiveData query returned
                        // by getAnalyticsData then emits the stored rows.
                        analyticsResponseDAO.addAnalyticsData(response.body().response);
                    } else {
                        error.setValue(response.body().error);
                    }
                } else {
                    error.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<AnalyticsApiResponse> call, Throwable t) {
                error.setValue("Connection Error");
            }
        });
    }

    /**
     * Delegates to the DAO's truncatetable on the calling thread, which the main-thread setting
     * permits.
     */
    public void deleteTable() {
        analyticsResponseDAO.truncatetable();
    }
}
