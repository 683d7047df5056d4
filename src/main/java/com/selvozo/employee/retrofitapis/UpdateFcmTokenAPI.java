/*
 * Declares one form-encoded POST that sends the access token, auth type and FCM registration id to
 * updateFCMRegID; Retrofit leaves a null field out of the body.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.updatefcmmodel.UpdateFcmTokenApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdateFcmTokenAPI {

    @FormUrlEncoded
    @POST("updateFCMRegID")
    Call<UpdateFcmTokenApiResponse> updateFcmToken(@Field("access_token") String accessToken, @Field("auth_type") String authType, @Field("fcm_regid") String fcm_regId);
}
