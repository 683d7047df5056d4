/*
 * Gives a screen the analytics list and an error stream from one repository.
 * InitAnalyticsViewModel must run before getLiveAnalyticsresponse, and refreshAnalyticsData asks
 * the repository again without replacing the held LiveData.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.analyticsmodels.AnalyticsResponse;
import com.selvozo.employee.repositories.AnalyticsRepository;

import java.util.List;

public class AnalyticsViewModel extends AndroidViewModel {

    private AnalyticsRepository analyticsRepository=new AnalyticsRepository(this.getApplication());
    private LiveData<List<AnalyticsResponse>> liveAnalyticsresponse;
    /**
     * Read once during construction, after the repository field above has been set, since field
     * initializers run in declaration order.
     */
    private LiveData<String> error=analyticsRepository.getError();

    /**
     * Only the first call fetches. Later calls return at once, so a different token is ignored
     * here and a refresh has to go through refreshAnalyticsData.
     */
    public void InitAnalyticsViewModel(String accessToken){
        if(liveAnalyticsresponse!=null){
            return;
        }
        this.liveAnalyticsresponse=analyticsRepository.getAnalyticsData(accessToken);
    }



    public AnalyticsViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Returns null until InitAnalyticsViewModel has run.
     */
    public LiveData<List<AnalyticsResponse>> getLiveAnalyticsresponse() {
        return liveAnalyticsresponse;
    }

    public void refreshAnalyticsData(String accessToken){
        analyticsRepository.refreshAnalyticsData(accessToken);
    }

    public LiveData<String> getError() {
        return error;
    }
}
