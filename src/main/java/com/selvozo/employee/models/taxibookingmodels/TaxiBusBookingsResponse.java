/*
 * Holds the booking list and the access token from the inner response object of the taxi and bus
 * reply.
 */
package com.selvozo.employee.models.taxibookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaxiBusBookingsResponse {

    /**
     * The JSON key is capitalised, and the list stays null if that key is absent.
     */
    @SerializedName("Bookings")
    @Expose
    public List<TaxiBusBookings> bookings = null;
    @SerializedName("access_token")
    @Expose
    public String accessToken;

}
