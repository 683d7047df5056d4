/*
 * Passes push-token state and updates straight through to FcmTokenRepository, which is created in
 * the constructor; the view model keeps no other state of its own.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.selvozo.employee.repositories.FcmTokenRepository;

public class UpdateFcmTokenViewModel extends AndroidViewModel {

   FcmTokenRepository fcmTokenRepository;

    public UpdateFcmTokenViewModel(@NonNull Application application) {
        super(application);
        fcmTokenRepository = new FcmTokenRepository(application);
    }

    /**
     * Returns the repository's Boxed Boolean as is, read synchronously rather than observed as
     * LiveData.
     */
    public Boolean getIsTokenGenerated(){
       return fcmTokenRepository.getIsTokenGenerated();
    }

    public Boolean getIsTokenUpdated(){
        return fcmTokenRepository.getIsTokenUpdated();
    }

    /**
     * Returns nothing; getIsTokenUpdated is the only update status this class exposes.
     */
    public void updateFcmToken(String accessToken,String authType,String fcmToken){
        fcmTokenRepository.updateFcmToken(accessToken,authType,fcmToken);
    }

    public String getRegFcmToken(){
        return fcmTokenRepository.getRegFcmToken();
    }

    public String getCurrentFcmToken(){
        return fcmTokenRepository.getCurrentFcmToken();
    }

    /**
     * Setter counterpart of getCurrentFcmToken; both delegate to the repository's current-token
     * accessors.
     */
    public void setFcmToken(String token){
        fcmTokenRepository.setCurrentFcmToken(token);
    }

}
