/*
 * Gson envelope of the flight-booking detail reply. success and error carry the server's status
 * strings, and response holds the booking part, which is null when absent.
 */
package com.selvozo.employee.models.planebookingdetaismodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneBookingDetailsApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("response")
    @Expose
    public PlaneBookingResponse response;

    public PlaneBookingResponse getResponse() {
        return response;
    }
}
