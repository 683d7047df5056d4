/*
 * Top-level reply for the booking list: success and error are plain strings, and response nests
 * the token and bookings in a PlaneResponse.
 */
package com.selvozo.employee.models.planebookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneBookingApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;

    @SerializedName("response")
    @Expose
    public PlaneResponse response;
}
