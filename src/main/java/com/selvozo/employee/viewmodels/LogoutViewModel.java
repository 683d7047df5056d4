/*
 * Connects a logout screen to LogoutRepository. performLogout hands the token to the repository,
 * and callers observe the status LiveData, which is taken once in the constructor.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.repositories.LogoutRepository;

public class LogoutViewModel extends AndroidViewModel {
    private LiveData<String> logoutStatus;
    private LogoutRepository logoutRepository;

    public LogoutViewModel(@NonNull Application application) {
        super(application);
        this.logoutRepository=new LogoutRepository(application);
        this.logoutStatus=logoutRepository.getLogoutStatus();
    }

    public LiveData<String> getLogoutStatus() {
        return logoutStatus;
    }

    /**
     * Returns nothing; the only result this ViewModel exposes is the LiveData from
     * getLogoutStatus.
     */
    public void performLogout(String accesstoken){
        logoutRepository.performLogout(accesstoken);
    }
}
