/*
 * Declares the employee login call, a form-encoded POST to employeeLogin that sends only an email
 * field and returns LoginApiResponse.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.loginmodels.LoginApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPI {

    @FormUrlEncoded
    @POST("employeeLogin")
    public Call<LoginApiResponse> performLogin(@Field("email") String email);

}
