/*
 * Holds the city list for a screen as LiveData. It asks the repository once per ViewModel instance
 * and hands back that same LiveData afterwards.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.models.allcitiesmodel.City;
import com.selvozo.employee.repositories.AllCitiesRepository;

import java.util.List;

public class AllCitiesViewModel extends AndroidViewModel {

    /**
     * Field initializers run after the superclass constructor has stored the application, so
     * getApplication() already returns it here.
     */
    private AllCitiesRepository allCitiesRepository=new AllCitiesRepository(this.getApplication());
    private LiveData<List<City>> citiesLiveData;


    public AllCitiesViewModel(@NonNull Application application) {
        super(application);

    }

    public void initAllCitiesViewModel(String accessToken,String user) {
        if (citiesLiveData != null) {
            return;
        }
        citiesLiveData=allCitiesRepository.getAllCities(accessToken, user);


    }

    /**
     * Shares the cache with initAllCitiesViewModel: whichever runs first makes the only repository
     * call, and later token and user arguments are ignored.
     */
    public LiveData<List<City>> getCitiesLiveData(String accessToken,String user) {
        if (citiesLiveData == null) {
            citiesLiveData=allCitiesRepository.getAllCities(accessToken, user);
        }
        return citiesLiveData;
    }


}
