/*
 * Gson envelope of the taxi-detail reply: the status strings plus response, whose BookingDetail
 * holds the booking. Both levels may be null.
 */
package com.selvozo.employee.models.taxidetailsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxiBookingDetailsApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("response")
    @Expose
    public Response response;

    public Response getResponse() {
        return response;
    }
}
