/*
 * Outer Gson wrapper for the taxi and bus bookings reply; the booking list and access token sit
 * one level down, inside response.
 */
package com.selvozo.employee.models.taxibookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxiBusBookingApiResponse {

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("response")
    @Expose
    public TaxiBusBookingsResponse response;
    @SerializedName("error")
    @Expose
    public String error;
}
