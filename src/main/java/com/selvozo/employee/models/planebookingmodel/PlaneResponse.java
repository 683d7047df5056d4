/*
 * Carries the access token and the Bookings array; bookings stays null when that key is absent, so
 * callers check it before iterating.
 */
package com.selvozo.employee.models.planebookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaneResponse {
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("Bookings")
    @Expose
    public List<PlaneBooking> bookings = null;
}
