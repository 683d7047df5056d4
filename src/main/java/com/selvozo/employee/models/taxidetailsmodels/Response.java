/*
 * Inner object of the taxi-detail reply that only unwraps the BookingDetail key, which is null
 * when the server leaves it out.
 */
package com.selvozo.employee.models.taxidetailsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("BookingDetail")
    @Expose
    private TaxiBookingDetail bookingDetail;

    public TaxiBookingDetail getBookingDetail() {
        return bookingDetail;
    }
}
