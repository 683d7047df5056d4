/*
 * Gson maps each field from the JSON key in its annotation, and every value, dates and flags
 * included, arrives as a string.
 */
package com.selvozo.employee.models.busbookingdetailsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bus booking as viewBusBookingSelvozo gives it; user_* are the SPOC's details.
 */
public class BusBookingDetail {
    @SerializedName("reference_no")
    @Expose
    public String referenceNo;
    @SerializedName("pickup_city")
    @Expose
    public String pickupCity;
    @SerializedName("drop_location")
    @Expose
    public String dropLocation;
    /**
     * Both dates stay in whatever format the server sends; nothing in this class parses them.
     */
    @SerializedName("booking_datetime")
    @Expose
    public String bookingDatetime;
    @SerializedName("date_of_journey")
    @Expose
    public String dateOfJourney;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("assessment_code")
    @Expose
    public String assessmentCode;
    @SerializedName("assessment_city")
    @Expose
    public String assessmentCity;
    @SerializedName("reason_of_booking")
    @Expose
    public String reasonOfBooking;
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("user_email")
    @Expose
    public String userEmail;
    @SerializedName("user_contact")
    @Expose
    public String userContact;
    /**
     * Kept as the server's string; no conversion to a boolean happens here.
     */
    @SerializedName("is_assign")
    @Expose
    public String isAssign;
    @SerializedName("operator_name")
    @Expose
    public String operatorName;
    @SerializedName("operator_contact")
    @Expose
    public String operatorContact;
    /**
     * ticket_number and ticket are separate keys, each held in its own field.
     */
    @SerializedName("ticket_number")
    @Expose
    public String ticketNumber;
    @SerializedName("ticket")
    @Expose
    public String ticket;
    /**
     * These last three fields are private and read only through the getters below; Gson fills them
     * by reflection, so no setters are needed.
     */
    @SerializedName("pnr_number")
    @Expose
    private String pnrNumber;
    @SerializedName("seat_number")
    @Expose
    private String seatNumber;
    @SerializedName("bus_type_allocated")
    @Expose
    private String busTypeAllocated;

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getBusTypeAllocated() {
        return busTypeAllocated;
    }
}
