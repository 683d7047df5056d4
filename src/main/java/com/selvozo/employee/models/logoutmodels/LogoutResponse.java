/*
 * Gson model of the logout reply; success and error stay null when their keys are absent.
 */
package com.selvozo.employee.models.logoutmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;
}
