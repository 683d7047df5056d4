/*
 * Gson model of the token-update reply; only the success string is read, and it is null when
 * absent.
 */
package com.selvozo.employee.models.updatefcmmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFcmTokenApiResponse {
    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }
}
