/*
 * Gson model of one taxi booking in a list, with public fields that are read directly and three
 * nested objects for SPOC, driver and taxi. With the default Gson that ConfigRetrofit's converter
 * builds, @Expose has no effect, and the @SerializedName keys alone decide the mapping.
 */
package com.selvozo.employee.models.taxibookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One taxi booking of a list; also the TaxiBusBookings table of AppDatabase, whose columns are
 * these fields with the three nested objects flattened in.
 */
public class TaxiBusBookings {

    @SerializedName("booking_id")
    @Expose
    public String bookingId;
    @SerializedName("reference_no")
    @Expose
    public String referenceNo;
    @SerializedName("tour_type")
    @Expose
    public String tourType;
    @SerializedName("pickup_location")
    @Expose
    public String pickupLocation;
    @SerializedName("booking_date")
    @Expose
    public String bookingDate;
    @SerializedName("pickup_datetime")
    @Expose
    public String pickupDatetime;
    @SerializedName("p_date_for_sort")
    @Expose
    public String pDateForSort;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("booking_reason")
    @Expose
    public String bookingReason;
    @SerializedName("assessment_code")
    @Expose
    public String assessmentCode;
    @SerializedName("is_assign")
    @Expose
    public String isAssign;
    @SerializedName("status_company")
    @Expose
    public String statusCompany;
    @SerializedName("status_tv")
    @Expose
    public String statusTv;
    /**
     * This is an Integer rather than a String, so a missing key gives null and unboxing it to int
     * throws. Check for null before comparing it as a number.
     */
    @SerializedName("is_cancel_allowed")
    @Expose
    public Integer isCancelAllowed;
    @SerializedName("drop_location")
    @Expose
    public String dropLocation;
    @SerializedName("start_otp")
    @Expose
    public String startOTP;
    @SerializedName("end_otp")
    @Expose
    public String endOTP;
    /**
     * Each of these three nested objects stays null when the server omits it, so check each one
     * before reading its fields.
     */
    @SerializedName("spoc_details")
    @Expose
    public SpocDetails spocDetails;
    @SerializedName("driver_details")
    @Expose
    public DriverDetails driverDetails;
    @SerializedName("taxi_details")
    @Expose
    public TaxiDetails taxiDetails;
}
