/*
 * Declares the logout call, a form-encoded POST to employeeLogout carrying only the access token
 * and returning a LogoutResponse.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.logoutmodels.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogoutAPI {

    @FormUrlEncoded
    @POST("employeeLogout")
    public Call<LogoutResponse> logoutEmployee(@Field("access_token") String accessToken);

}
