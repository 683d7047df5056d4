/*
 * Gson model of one flight booking. The summary fields are public and read directly, while the
 * legs and the ticket are read through getters.
 */
package com.selvozo.employee.models.planebookingdetaismodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One flight booking as viewFlightBooking gives it, with up to four legs.
 */
public class PlaneBookingDetail {
    @SerializedName("reference_no")
    @Expose
    public String referenceNo;
    @SerializedName("from_city")
    @Expose
    public String fromCity;
    @SerializedName("departure_date")
    @Expose
    public String departureDate;
    @SerializedName("trip_type")
    @Expose
    public String tripType;
    @SerializedName("to_city")
    @Expose
    public String toCity;
    @SerializedName("flight_type")
    @Expose
    public String flightType;
    @SerializedName("booking_datetime")
    @Expose
    public String bookingDatetime;
    @SerializedName("assessment_code")
    @Expose
    public String assessmentCode;
    @SerializedName("assessment_city")
    @Expose
    public String assessmentCity;
    @SerializedName("reason_of_booking")
    @Expose
    public String reasonOfBooking;
    /**
     * Gson matches key names exactly, and this key is capitalised unlike the others. If it is
     * missing, the list stays null rather than empty.
     */
    @SerializedName("Flights")
    @Expose
    private List<Flight> flights;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a string, a
     * map or a list, and callers must check its type.
     */
    @SerializedName("ticket")
    @Expose
    private Object ticket;

    public List<Flight> getFlights() {
        return flights;
    }

    public Object getTicket() {
        return ticket;
    }
}
