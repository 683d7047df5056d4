/*
 * Payload of the bus booking list, holding a token and the Bookings array. The list stays null,
 * not empty, when the key is absent, so guard before iterating.
 */
package com.selvozo.employee.models.busbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("Bookings")
    @Expose
    public List<BusBooking> bookings = null;
}
