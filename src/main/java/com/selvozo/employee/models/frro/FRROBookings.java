/*
 * Gson fills the private fields from the JSON keys in their annotations, and the getters are the
 * only way to read them; with no setters, an instance is not changed by this class after parsing.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One FRRO request of the employee. tabStatus is its stage: unapproved, approved, acknowledged,
 * submitted, under-process or completed.
 */
public class FRROBookings {
    /**
     * The server's id, kept as a string.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reference_no")
    @Expose
    private String referenceNo;
    /**
     * user_name and employee_name come from separate keys; nothing here ties one to the other.
     */
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("employee_email")
    @Expose
    private String employeeEmail;
    @SerializedName("request_type_name")
    @Expose
    private String requestTypeName;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    @SerializedName("booking_datetime")
    @Expose
    private String bookingDatetime;
    /**
     * Four separate status strings from the server; this class derives none of them from another,
     * nor from tabStatus.
     */
    @SerializedName("status_company")
    @Expose
    private String statusCompany;
    @SerializedName("status_selvozo")
    @Expose
    private String statusSelvozo;
    @SerializedName("status_frro")
    @Expose
    private String statusFrro;
    @SerializedName("status_auth_selvozo")
    @Expose
    private String statusAuthSelvozo;
    @SerializedName("tab_status")
    @Expose
    private String tabStatus;

    public String getId() {
        return id;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeEmail() {
        return employeeEmail;
    }

    public String getRequestTypeName() {
        return requestTypeName;
    }

    public String getBookingDatetime() {
        return bookingDatetime;
    }

    public String getStatusCompany() {
        return statusCompany;
    }

    public String getStatusSelvozo() {
        return statusSelvozo;
    }

    public String getStatusFrro() {
        return statusFrro;
    }

    public String getStatusAuthSelvozo() {
        return statusAuthSelvozo;
    }

    public String getTabStatus() {
        return tabStatus;
    }
}
