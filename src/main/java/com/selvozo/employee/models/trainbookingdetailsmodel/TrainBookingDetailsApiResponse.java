/*
 * Gson envelope of the train-detail reply, with getters for the success string, the error string
 * and the response. The fields are also public, so both ways of reading give the same values.
 */
package com.selvozo.employee.models.trainbookingdetailsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainBookingDetailsApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("response")
    @Expose
    public TrainBookingResponse response;

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public TrainBookingResponse getResponse() {
        return response;
    }
}
