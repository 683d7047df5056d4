/*
 * Declares a POST to getEmployeeAppVersion with no fields, whose Call yields an
 * ApkVersionApiResponse.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.apkversionmodel.ApkVersionApiResponse;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AppVersionAPI {
    @POST("getEmployeeAppVersion")
    Call<ApkVersionApiResponse> getMinimumSupportedApkVersion();
}
