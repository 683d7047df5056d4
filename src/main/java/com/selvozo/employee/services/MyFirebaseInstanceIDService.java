package com.selvozo.employee.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.selvozo.employee.repositories.LoginRepositoty;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.UpdateFcmTokenAPI;

/**
 * Receives token refresh callbacks and stores only the newest token under "current_token" in the
 * "fcmTokenPref" preferences.
 */
public class   MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    LoginRepositoty loginRepository;
    UpdateFcmTokenAPI updateFcmTokenAPI;
    SharedPreferences fcmTokenPref;

    /**
     * Called when the InstanceID token is updated. This is also called when the InstanceID token
     * is initially generated, so this is where the token is retrieved.
     */
    @Override
    public void onTokenRefresh() {

        loginRepository = new LoginRepositoty(getApplication());
        updateFcmTokenAPI = ConfigRetrofit.configRetrofit(UpdateFcmTokenAPI.class);
        fcmTokenPref = getSharedPreferences("fcmTokenPref", Context.MODE_PRIVATE);

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // apply() writes asynchronously, so a read made straight after this may still see the
        // previous token.
        fcmTokenPref.edit().putString("current_token",refreshedToken).apply();

        Log.d("TOKEN", "Refreshed token");
    }

}
