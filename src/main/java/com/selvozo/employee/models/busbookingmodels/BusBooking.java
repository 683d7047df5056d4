/*
 * One bus booking as Gson reads it from the Bookings array. It holds identifiers, pickup and drop
 * details, status text and two nested objects, one for the contact person and one for the ticket.
 */
package com.selvozo.employee.models.busbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusBooking {

    @SerializedName("booking_id")
    @Expose
    public String bookingId;
    @SerializedName("assessment_code")
    @Expose
    public String assessmentCode;
    @SerializedName("reference_no")
    @Expose
    public String referenceNo;
    @SerializedName("is_assign")
    @Expose
    public String isAssign;
    @SerializedName("pickup_datetime")
    @Expose
    public String pickupDatetime;
    @SerializedName("booking_date")
    @Expose
    public String bookingDate;
    @SerializedName("pickup_location")
    @Expose
    public String pickupLocation;
    @SerializedName("drop_location")
    @Expose
    public String dropLocation;
    @SerializedName("booking_reason")
    @Expose
    public String bookingReason;
    /**
     * Nested objects stay null when their key is absent, so read fields of spocDetails or
     * busDetails only after a null check.
     */
    @SerializedName("spoc_details")
    @Expose
    public SpocDetails spocDetails;
    @SerializedName("bus_details")
    @Expose
    public BusDetails busDetails;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("tour_type")
    @Expose
    public String tourType;
    @SerializedName("ticket")
    @Expose
    public String ticket;
    @SerializedName("status_company")
    @Expose
    public String statusCompany;
    @SerializedName("status_tv")
    @Expose
    public String statusTv;
    /**
     * A separate date string is carried only for ordering bookings; this class does not fix its
     * format.
     */
    @SerializedName("p_date_for_sort")
    @Expose
    public String pDateForSort;
    /**
     * Unlike isAssign, which is text, this flag is a boxed Integer. A missing key leaves it null,
     * and unboxing it into an int then throws NullPointerException.
     */
    @SerializedName("is_cancel_allowed")
    @Expose
    public Integer isCancelAllowed;

}
