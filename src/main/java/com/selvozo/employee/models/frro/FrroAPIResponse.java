package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of every FRRO call; which parts of the response are filled depends on the call.
 */
public class FrroAPIResponse {
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private AllFRROResponse response;

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public AllFRROResponse getResponse() {
        return response;
    }
}
