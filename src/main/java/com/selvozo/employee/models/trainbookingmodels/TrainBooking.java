/*
 * Describes one train booking as Gson reads it from each entry of the Bookings array: who booked
 * it, the route and train, the seats and coach, the approval and cancellation states, and the
 * travellers. Almost every value stays raw JSON text, so whoever reads dates, counts, charges and
 * yes/no flags must parse them. Only isCancelAllowed, people and dropPoint use other types, and
 * this changes how a bad or missing value behaves.
 */
package com.selvozo.employee.models.trainbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainBooking {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("group_id")
    @Expose
    public String groupId;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("user_contact")
    @Expose
    public String userContact;
    @SerializedName("user_email")
    @Expose
    public String userEmail;
    @SerializedName("subgroup_id")
    @Expose
    public String subgroupId;
    @SerializedName("subgroup_name")
    @Expose
    public String subgroupName;
    @SerializedName("admin_id")
    @Expose
    public String adminId;
    @SerializedName("reference_no")
    @Expose
    public String referenceNo;
    @SerializedName("from_city")
    @Expose
    public String fromCity;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("to_city")
    @Expose
    public String toCity;
    @SerializedName("pickup_datetime_selvozo")
    @Expose
    public String pickupDatetimeSelvozo;
    /**
     * Each of the four approval stages arrives as its own text value; this class does not combine
     * them into one overall state.
     */
    @SerializedName("status_spoc")
    @Expose
    public String statusSpoc;
    @SerializedName("status_company")
    @Expose
    public String statusCompany;
    @SerializedName("status_auth1")
    @Expose
    public String statusAuth1;
    @SerializedName("status_auth2")
    @Expose
    public String statusAuth2;
    @SerializedName("is_invoice")
    @Expose
    public String isInvoice;
    @SerializedName("invoice_id")
    @Expose
    public String invoiceId;
    @SerializedName("is_assign")
    @Expose
    public String isAssign;
    @SerializedName("status_tv")
    @Expose
    public String statusTv;
    @SerializedName("auth_reject_reason")
    @Expose
    public String authRejectReason;
    @SerializedName("auth_reject_time")
    @Expose
    public String authRejectTime;
    @SerializedName("auth_accept_time")
    @Expose
    public String authAcceptTime;
    @SerializedName("is_cancelled")
    @Expose
    public String isCancelled;
    @SerializedName("cancelled_by")
    @Expose
    public String cancelledBy;
    /**
     * Unlike the other flags, this is an Integer. A whole JSON number or numeric string fills it,
     * while JSON null or a missing key leaves it null, so unboxing it without a check can throw. A
     * value such as "yes" makes Gson fail the whole parse.
     */
    @SerializedName("is_cancel_allowed")
    @Expose
    public Integer isCancelAllowed;
    @SerializedName("spoc_cancel_reason")
    @Expose
    public String spocCancelReason;
    @SerializedName("spoc_cancel_date")
    @Expose
    public String spocCancelDate;
    /**
     * The charge is held as text; convert it before doing any arithmetic.
     */
    @SerializedName("cancellation_charge")
    @Expose
    public String cancellationCharge;
    @SerializedName("account_used")
    @Expose
    public String accountUsed;
    @SerializedName("reason_of_booking")
    @Expose
    public String reasonOfBooking;
    @SerializedName("selvozo_assign_time")
    @Expose
    public String selvozoAssignTime;
    @SerializedName("selvozo_accept_time")
    @Expose
    public String selvozoAcceptTime;
    @SerializedName("selvozo_reject_time")
    @Expose
    public String selvozoRejectTime;
    @SerializedName("selvozo_comment")
    @Expose
    public String selvozoComment;
    @SerializedName("created")
    @Expose
    public String created;
    @SerializedName("modified")
    @Expose
    public String modified;
    /**
     * Each entry becomes a Person. The list is null, not empty, when the People key is missing, so
     * check for null before looping over it.
     */
    @SerializedName("People")
    @Expose
    public List<Person> people = null;
    @SerializedName("train_name")
    @Expose
    public String trainName;
    @SerializedName("train_number")
    @Expose
    public String trainNumber;
    @SerializedName("quota")
    @Expose
    public String quota;
    /**
     * The journey date, like the other date and time fields, stays an unparsed string in whatever
     * format the reply uses.
     */
    @SerializedName("date_of_journey")
    @Expose
    public String dateOfJourney;
    @SerializedName("no_of_seats")
    @Expose
    public String noOfSeats;
    @SerializedName("status_auth_selvozo")
    @Expose
    public String statusAuthSelvozo;
    @SerializedName("ticket")
    @Expose
    public String ticket;
    @SerializedName("seat_number")
    @Expose
    public String seatNumber;
    @SerializedName("coach_number")
    @Expose
    public String coachNumber;
    @SerializedName("coach_type_allocated")
    @Expose
    public String coachTypeAllocated;
    @SerializedName("boarding_point")
    @Expose
    public String boardingPoint;
    @SerializedName("boarding_point_selvozo")
    @Expose
    public String boardingPointSelvozo;
    @SerializedName("assessment_city")
    @Expose
    public String assessmentCity;
    @SerializedName("assessment_code")
    @Expose
    public String assessmentCode;
    @SerializedName("pnr_number")
    @Expose
    public String pnrNumber;
    /**
     * Three ranked coach type choices, from first to third, each held as text; any of them may be
     * null.
     */
    @SerializedName("coach_type_priority_1")
    @Expose
    public String coachTypePriority1;
    @SerializedName("coach_type_priority_2")
    @Expose
    public String coachTypePriority2;
    @SerializedName("coach_type_priority_3")
    @Expose
    public String coachTypePriority3;
    @SerializedName("preferred_trains")
    @Expose
    public String preferredTrains;
    @SerializedName("time_range")
    @Expose
    public String timeRange;
    @SerializedName("booking_datetime")
    @Expose
    public String bookingDatetime;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array becomes a list. Callers must
     * check the type before casting.
     */
    @SerializedName("drop_point")
    @Expose
    public Object dropPoint;


}
