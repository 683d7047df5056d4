/*
 * Wraps the BookingDetail object of a bus booking reply; getBookingDetail returns null when that
 * key is absent.
 */
package com.selvozo.employee.models.busbookingdetailsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("BookingDetail")
    @Expose
    private BusBookingDetail bookingDetail;

    public BusBookingDetail getBookingDetail() {
        return bookingDetail;
    }
}
