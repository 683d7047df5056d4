/*
 * Top level of a hotel booking list reply; only the response key is mapped.
 */
package com.selvozo.employee.models.hotelbookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelBookingApiResponse {
    @SerializedName("response")
    @Expose
    public Response response;
}
