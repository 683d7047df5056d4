/*
 * Read-only Gson model of one flight leg. Each snake_case key of the reply maps to a camelCase
 * field through @SerializedName, and the getters return the values as sent. Dates and times stay
 * strings, so formatting or parsing belongs to the screen that shows them, and a key missing from
 * the JSON makes its getter return null.
 */
package com.selvozo.employee.models.planebookingdetaismodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leg of a flight booking.
 */
public class Flight {
    @SerializedName("from_city")
    @Expose
    private String fromCity;
    @SerializedName("to_city")
    @Expose
    private String toCity;
    @SerializedName("flight_no")
    @Expose
    private String flightNo;
    @SerializedName("flight_name")
    @Expose
    private String flightName;
    @SerializedName("pnr_no")
    @Expose
    private String pnrNo;
    @SerializedName("departure_datetime")
    @Expose
    private String departureDatetime;
    @SerializedName("arrival_datetime")
    @Expose
    private String arrivalDatetime;

    public String getFromCity() {
        return fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getFlightName() {
        return flightName;
    }

    public String getPnrNo() {
        return pnrNo;
    }

    public String getDepartureDatetime() {
        return departureDatetime;
    }

    public String getArrivalDatetime() {
        return arrivalDatetime;
    }
}
