/*
 * Top level of the bus booking detail reply: success and error strings, and the response wrapper
 * that holds the booking.
 */
package com.selvozo.employee.models.busbookingdetailsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewBusBookingApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    /**
     * No getter; the error is read through the public field.
     */
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("response")
    @Expose
    public Response response;

    public String getSuccess() {
        return success;
    }

    public Response getResponse() {
        return response;
    }
}
