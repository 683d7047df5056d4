/*
 * Count block for bookings waiting for approval. It holds one count per travel mode plus a total,
 * each kept as the text the JSON gave.
 */
package com.selvozo.employee.models.analyticsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingApprovalBookings {
    @SerializedName("taxi_bookings_count")
    @Expose
    public String taxiBookingsCount;
    @SerializedName("flight_bookings_count")
    @Expose
    public String flightBookingsCount;
    @SerializedName("bus_bookings_count")
    @Expose
    public String busBookingsCount;
    @SerializedName("hotel_bookings_count")
    @Expose
    public String hotelBookingsCount;
    @SerializedName("train_bookings_count")
    @Expose
    public String trainBookingsCount;
    /**
     * The total comes from the server as its own key; nothing here sums the five mode counts, so
     * it may differ from their sum if the server sends it that way.
     */
    @SerializedName("total_bookings_count")
    @Expose
    public String totalBookingsCount;
}
