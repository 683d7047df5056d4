/*
 * Declares one form-encoded POST to getAllCities that sends an access token and a user field and
 * yields an AllCitiesApiResponse.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.allcitiesmodel.AllCitiesApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AllCitiesAPI {
    @FormUrlEncoded
    @POST("getAllCities")
    Call<AllCitiesApiResponse> getAllCities(@Field("access_token") String accessToken, @Field("user") String user);
}
