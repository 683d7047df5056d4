/*
 * Gson model of one taxi booking's details. Each private field maps from its reply key and is read
 * only through its getter, and the class has no setters. Its keys differ from those of the list
 * model TaxiBusBookings: for example, ass_code stands against assessment_code and reason_booking
 * against booking_reason. So neither class can read the other's JSON.
 */
package com.selvozo.employee.models.taxidetailsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.selvozo.employee.models.planebookingmodel.Person;

import java.util.List;

/**
 * One taxi booking as viewBookingSelvoZo gives it; user_* are the SPOC's details.
 */
public class TaxiBookingDetail {
    /**
     * The id comes as a string, so callers that need a number must parse it and handle a
     * non-numeric value.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reference_no")
    @Expose
    private String referenceNo;
    @SerializedName("tour_type")
    @Expose
    private String tourType;
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    @SerializedName("pickup_datetime")
    @Expose
    private String pickupDatetime;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ass_code")
    @Expose
    private String assCode;
    @SerializedName("assessment_city")
    @Expose
    private String assessmentCity;
    @SerializedName("reason_booking")
    @Expose
    private String reasonBooking;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_contact")
    @Expose
    private String userContact;
    /**
     * The driver and taxi keys may be missing from a reply, and their getters then return null, so
     * screens should not assume these values are present.
     */
    @SerializedName("driver_contact")
    @Expose
    private String driverContact;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("taxi_reg_no")
    @Expose
    private String taxiRegNo;
    @SerializedName("taxi_model_name")
    @Expose
    private String taxiModelName;
    /**
     * Gson leaves this null when People is absent, so callers get null rather than an empty list.
     */
    @SerializedName("People")
    @Expose
    private List<Person> people = null;

    public String getId() {
        return id;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getTourType() {
        return tourType;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getPickupDatetime() {
        return pickupDatetime;
    }

    public String getStatus() {
        return status;
    }

    public String getAssCode() {
        return assCode;
    }

    public String getAssessmentCity() {
        return assessmentCity;
    }

    public String getReasonBooking() {
        return reasonBooking;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getDriverContact() {
        return driverContact;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getTaxiRegNo() {
        return taxiRegNo;
    }

    public String getTaxiModelName() {
        return taxiModelName;
    }

    /**
     * Returns the list Gson built, not a copy, so changes a caller makes to it show in this
     * object.
     */
    public List<Person> getPeople() {
        return people;
    }
}
