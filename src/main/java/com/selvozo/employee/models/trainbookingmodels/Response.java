/*
 * Inner response of the train bookings reply: the TrainBooking entries under Bookings, and an
 * access token.
 */
package com.selvozo.employee.models.trainbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("Bookings")
    @Expose
    public List<TrainBooking> bookings = null;
    @SerializedName("access_token")
    @Expose
    public String accessToken;

}
