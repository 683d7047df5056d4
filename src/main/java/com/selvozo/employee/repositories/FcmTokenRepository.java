/*
 * Keeps FCM token state in the private SharedPreferences file "fcmTokenPref" and sends the token
 * to the server through UpdateFcmTokenAPI. setCurrentFcmToken stores the device token under
 * "current_token". updateFcmToken stores a token as "current_reg_token" only after the server
 * confirms it, so the two keys differ until a confirmed update succeeds. Every write uses
 * commit(), which blocks until the file is written.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.selvozo.employee.models.updatefcmmodel.UpdateFcmTokenApiResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.UpdateFcmTokenAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmTokenRepository {

    private UpdateFcmTokenAPI updateFcmTokenAPI;
    private SharedPreferences fcmTokenPref;
    /**
     * Re-read from preferences on every getIsTokenGenerated call, so this cached copy matters only
     * between reads.
     */
    private Boolean isTokenGenerated;
    /**
     * Read once in the constructor and changed afterwards only by setIsTokenUpdated. The writes in
     * updateFcmToken go to preferences alone, so getIsTokenUpdated keeps its old value until a new
     * instance is built.
     */
    private Boolean isTokenUpdated;

    public FcmTokenRepository(Application application){
        this.fcmTokenPref = application.getSharedPreferences("fcmTokenPref", Context.MODE_PRIVATE);
        this.isTokenGenerated = fcmTokenPref.getBoolean("is_token_generated",false);
        this.isTokenUpdated = fcmTokenPref.getBoolean("is_token_updated",false);
        this.updateFcmTokenAPI = ConfigRetrofit.configRetrofit(UpdateFcmTokenAPI.class);
    }


    public Boolean getIsTokenGenerated() {
        isTokenGenerated = fcmTokenPref.getBoolean("is_token_generated",false);
        return isTokenGenerated;
    }

    public void setIsTokenGenerated(Boolean isTokenGenerated) {
        this.isTokenGenerated = isTokenGenerated;
        fcmTokenPref.edit().putBoolean("is_token_generated", isTokenGenerated).commit();
    }

    public void setCurrentFcmToken(String fcmToken) {
        fcmTokenPref.edit().putString("current_token", fcmToken).commit();
    }
    public String getRegFcmToken() {

        // Returns "n" when no token has been registered yet or after deleteDAtabase has cleared
        // the file.
        return fcmTokenPref.getString("current_reg_token","n");
    }

    public String getCurrentFcmToken() {

        return fcmTokenPref.getString("current_token","n");
    }

    public Boolean getIsTokenUpdated() {
        return isTokenUpdated;
    }

    /**
     * Changes only the in-memory flag; the "is_token_updated" preference is not touched here.
     */
    public void setIsTokenUpdated(Boolean isTokenUpdated) {
        this.isTokenUpdated = isTokenUpdated;
    }

    public void updateFcmToken(String accessToken,String authType, String fcmTokenToUpdate){
        Call<UpdateFcmTokenApiResponse> updateFcmTokenCall = updateFcmTokenAPI.updateFcmToken(accessToken,authType,fcmTokenToUpdate);
        updateFcmTokenCall.enqueue(new Callback<UpdateFcmTokenApiResponse>() {
            @Override
            public void onResponse(Call<UpdateFcmTokenApiResponse> call, Response<UpdateFcmTokenApiResponse> response) {
                // Success needs a 2xx code, a non-null body and a success value of "1". Writing
                // "1".equals(...) also handles a null success field without throwing.
                if (response.isSuccessful() && response.body() != null && "1".equals(response.body().getSuccess())){
                    fcmTokenPref.edit().putBoolean("is_token_updated", true).commit();
                    // The registered token is written only on confirmed success. On failure the
                    // previously registered token stays, and only the flag is set to false.
                    fcmTokenPref.edit().putString("current_reg_token",fcmTokenToUpdate).commit();

                }
                else {
                    fcmTokenPref.edit().putBoolean("is_token_updated", false).commit();
                }
            }

            @Override
            public void onFailure(Call<UpdateFcmTokenApiResponse> call, Throwable t) {
                fcmTokenPref.edit().putBoolean("is_token_updated", false).commit();
            }
        });
    }
    /**
     * Removes every key in the file, including both flags and both tokens, while the
     * isTokenUpdated field keeps whatever value it held.
     */
    public void deleteDAtabase(){
        fcmTokenPref.edit().clear().commit();
    }





}
