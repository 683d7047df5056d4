/*
 * Holds the Bookings array of a list reply, each element parsed as a HotelBooking.
 */
package com.selvozo.employee.models.hotelbookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {
    @SerializedName("Bookings")
    @Expose
    public List<HotelBooking> bookings;
}
