/*
 * Count block for upcoming bookings. Gson maps each snake_case key onto a camelCase String field.
 */
package com.selvozo.employee.models.analyticsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingBookings {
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
    @SerializedName("total_bookings_count")
    @Expose
    public String totalBookingsCount;

}
