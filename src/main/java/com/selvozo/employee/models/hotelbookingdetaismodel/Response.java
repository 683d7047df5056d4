/*
 * Wraps the BookingDetail object of a hotel booking detail reply, parsed as a HotelBookingDetail.
 */
package com.selvozo.employee.models.hotelbookingdetaismodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("BookingDetail")
    @Expose
    private HotelBookingDetail bookingDetail;

    public HotelBookingDetail getBookingDetail() {
        return bookingDetail;
    }
}
