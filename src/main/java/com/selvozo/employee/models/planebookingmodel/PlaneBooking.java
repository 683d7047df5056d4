/*
 * Gson target for one booking record in the Bookings array: each public field takes the JSON key
 * in its @SerializedName, and the People array becomes a list of Person. Besides from and to city
 * fields, the record also has room, hotel, seat and approval-status fields, all held as sent. No
 * field is parsed into a date or number beyond what Gson does for its declared type.
 */
package com.selvozo.employee.models.planebookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaneBooking {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("from_city")
    @Expose
    public String fromCity;
    /**
     * The field name city differs from its JSON key to_city, so code wanting the destination must
     * read city.
     */
    @SerializedName("to_city")
    @Expose
    public String city;
    /**
     * Filled from departure_date and kept as the raw string from the JSON; nothing here parses it
     * into a date.
     */
    @SerializedName("departure_date")
    @Expose
    public String depDatetime;
    /**
     * Separate from arrival_datetime further down; each key fills its own string field.
     */
    @SerializedName("arrival_details")
    @Expose
    public String arrivalDetails;
    @SerializedName("booking_date")
    @Expose
    public String bookingDate;
    @SerializedName("is_invoice")
    @Expose
    public String isInvoice;
    /**
     * This is the class's single Integer field. A JSON number such as 1, or a numeric string such
     * as "1", becomes 1. A non-numeric string makes Gson throw JsonSyntaxException. A missing or
     * null value leaves the field null, so unboxing it to int needs a null check.
     */
    @SerializedName("is_cancel_allowed")
    @Expose
    public Integer isCancelAllowed;
    @SerializedName("reference_no")
    @Expose
    public String referenceNo;
    @SerializedName("invoice_id")
    @Expose
    public String invoiceId;
    @SerializedName("is_assign")
    @Expose
    public String isAssign;
    @SerializedName("admin_id")
    @Expose
    public String adminId;
    @SerializedName("new_bucket_requested")
    @Expose
    public String newBucketRequested;
    /**
     * The status of each party (spoc, tv, company, auth1, auth2, selvozo) and the overall status
     * are independent strings; nothing here combines them.
     */
    @SerializedName("status_spoc")
    @Expose
    public String statusSpoc;
    @SerializedName("status_tv")
    @Expose
    public String statusTv;
    @SerializedName("status_company")
    @Expose
    public String statusCompany;
    @SerializedName("selvozo_assign_time")
    @Expose
    public String selvozoAssignTime;
    @SerializedName("assessment_city")
    @Expose
    public String assessmentCity;
    @SerializedName("created")
    @Expose
    public String created;
    @SerializedName("modified")
    @Expose
    public String modified;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("ass_code")
    @Expose
    public String assCode;
    @SerializedName("subgroup_id")
    @Expose
    public String subgroupId;
    @SerializedName("group_id")
    @Expose
    public String groupId;
    /**
     * Object-typed fields such as is_cancelled, cancel_date and cancelled_by take any JSON value:
     * null, a String, a Double for any number, or a map or list for nested data. Casting them
     * needs a type check first.
     */
    @SerializedName("is_cancelled")
    @Expose
    public Object isCancelled;
    @SerializedName("cancel_date")
    @Expose
    public Object cancelDate;
    @SerializedName("cancelled_by")
    @Expose
    public Object cancelledBy;
    @SerializedName("auth_accept_time")
    @Expose
    public String authAcceptTime;
    @SerializedName("auth_reject_time")
    @Expose
    public String authRejectTime;
    @SerializedName("duty_slip")
    @Expose
    public String dutySlip;
    @SerializedName("selvozo_accept_time")
    @Expose
    public String selvozoAcceptTime;
    @SerializedName("selvozo_reject_time")
    @Expose
    public String selvozoRejectTime;
    /**
     * Because total_amount is an Object, 1500 arrives as the Double 1500.0 while "1500" arrives as
     * a String; both forms need handling before arithmetic.
     */
    @SerializedName("total_amount")
    @Expose
    public Object totalAmount;
    @SerializedName("status_auth1")
    @Expose
    public String statusAuth1;
    @SerializedName("status_auth2")
    @Expose
    public String statusAuth2;
    @SerializedName("status_auth_selvozo")
    @Expose
    public String statusAuthSelvozo;
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("user_email")
    @Expose
    public String userEmail;
    @SerializedName("user_contact")
    @Expose
    public String userContact;
    @SerializedName("agent_id")
    @Expose
    public String agentId;
    @SerializedName("subgroup_name")
    @Expose
    public String subgroupName;
    @SerializedName("name_mainoe")
    @Expose
    public String nameMainoe;
    @SerializedName("no_of_seats")
    @Expose
    public String noOfSeats;
    @SerializedName("is_ac_room")
    @Expose
    public String isAcRoom;
    @SerializedName("room_no")
    @Expose
    public String roomNo;
    @SerializedName("days")
    @Expose
    public String days;
    @SerializedName("room_type")
    @Expose
    public String roomType;
    @SerializedName("room_occupancy")
    @Expose
    public String roomOccupancy;
    @SerializedName("room_type_2")
    @Expose
    public String roomType2;
    @SerializedName("preferred_hotel")
    @Expose
    public String preferredHotel;
    @SerializedName("preferred_hotel_address")
    @Expose
    public String preferredHotelAddress;
    @SerializedName("reason_booking")
    @Expose
    public String reasonBooking;
    @SerializedName("extra_bed")
    @Expose
    public String extraBed;
    @SerializedName("daily_breakfast")
    @Expose
    public String dailyBreakfast;
    @SerializedName("assigned_hotel")
    @Expose
    public String assignedHotel;
    @SerializedName("assigned_hotel_address")
    @Expose
    public String assignedHotelAddress;
    @SerializedName("hotel_contact")
    @Expose
    public String hotelContact;
    @SerializedName("hotel_email")
    @Expose
    public String hotelEmail;
    @SerializedName("reason_bucket_approval")
    @Expose
    public String reasonBucketApproval;
    @SerializedName("voucher_number")
    @Expose
    public String voucherNumber;
    @SerializedName("arrival_datetime")
    @Expose
    public String arrivalDatetime;
    @SerializedName("contact_1")
    @Expose
    public String contact1;
    @SerializedName("spoc_cancel_date")
    @Expose
    public Object spocCancelDate;
    @SerializedName("spoc_cancel_reason")
    @Expose
    public Object spocCancelReason;
    @SerializedName("selvozo_comment")
    @Expose
    public String selvozoComment;
    @SerializedName("is_payment_complete")
    @Expose
    public String isPaymentComplete;
    @SerializedName("assigned_room_type")
    @Expose
    public String assignedRoomType;
    @SerializedName("selvozo_reject_reason")
    @Expose
    public String selvozoRejectReason;
    @SerializedName("auth_reject_reason")
    @Expose
    public String authRejectReason;
    @SerializedName("bucket_approved_time")
    @Expose
    public Object bucketApprovedTime;
    @SerializedName("room_type_name")
    @Expose
    public String roomTypeName;
    @SerializedName("portal_used")
    @Expose
    public String portalUsed;
    @SerializedName("is_prepaid_booking")
    @Expose
    public String isPrepaidBooking;
    /**
     * prepaid_amount is also an Object, so it follows the same Double-or-String rule as
     * total_amount, while is_prepaid_booking beside it is plain text.
     */
    @SerializedName("prepaid_amount")
    @Expose
    public Object prepaidAmount;
    @SerializedName("request_bucket_time")
    @Expose
    public Object requestBucketTime;
    @SerializedName("is_prepaid_payment_verified")
    @Expose
    public String isPrepaidPaymentVerified;
    @SerializedName("city_id")
    @Expose
    public Object cityId;
    @SerializedName("nearby_location")
    @Expose
    public String nearbyLocation;
    @SerializedName("operator_name")
    @Expose
    public Object operatorName;
    /**
     * Starts as null rather than an empty list, so a booking without a People key leaves it null
     * and callers must check before iterating. When the key is present, Gson replaces it with the
     * parsed list.
     */
    @SerializedName("People")
    @Expose
    public List<Person> people = null;

}
