/*
 * Declares the form-encoded POST to employeehome, carrying only the access token and parsing the
 * body into AnalyticsApiResponse.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.analyticsmodels.AnalyticsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnalyticsAPI {
    @FormUrlEncoded
    @POST("employeehome")
    public Call<AnalyticsApiResponse> getAnalyticsResponse(@Field("access_token") String accessToken);

}
