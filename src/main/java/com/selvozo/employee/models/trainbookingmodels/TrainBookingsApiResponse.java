/*
 * Outer Gson wrapper for the train bookings reply, carrying status and error text around the
 * nested Response that holds the bookings.
 */
package com.selvozo.employee.models.trainbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainBookingsApiResponse {

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("response")
    @Expose
    public Response response;
    @SerializedName("error")
    @Expose
    public String error;
}
