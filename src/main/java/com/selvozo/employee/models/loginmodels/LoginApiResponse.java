/*
 * Top level of the sign-in reply: an error string, and the response key mapped to loginResponse.
 */
package com.selvozo.employee.models.loginmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginApiResponse {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private LoginResponse loginResponse;

    public String getError() {
        return error;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }
}
