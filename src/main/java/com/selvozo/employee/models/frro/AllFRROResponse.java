/*
 * One payload class maps every key an FRRO response may carry, lists and single objects alike,
 * each under its own JSON key. A given response fills only the keys it sends and leaves the rest
 * null. Fields are private and reached through plain getters and setters that return and store the
 * same references, with no copying and no default to an empty list.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllFRROResponse {
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("Bookings")
    @Expose
    private List<FRROBookings> bookings = null;
    @SerializedName("BookingDetail")
    @Expose
    private List<FRROBookingDetails> bookingDetail = null;
    @SerializedName("Documents")
    @Expose
    private List<FRRODocuments> documents = null;
    /**
     * Two keys differ only in case and size: Documents fills documents with FRRODocuments, while
     * document fills this list with FRRODoc. JSON keys are case-sensitive, so the two never share
     * data.
     */
    @SerializedName("document")
    @Expose
    private List<FRRODoc> document = null;
    @SerializedName("rules_to_display")
    @Expose
    private List<String> rulesToDisplay = null;
    @SerializedName("Types")
    @Expose
    private List<FRRORequestType> types = null;

    /**
     * The booking key holds a single FilePathResponse object, not a list like its neighbours.
     */
    @SerializedName("booking")
    @Expose
    private FilePathResponse booking;

    /**
     * The field is named Message with a capital M. This lets setMessage assign it without this.,
     * because its parameter message differs in case.
     */
    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Logs")
    @Expose
    private List<BookingLog> logs = null;

    @SerializedName("Employee")
    @Expose
    private List<EmployeeQues> employee = null;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns the list itself, so a caller's changes show up in this object. The result is null
     * when the response lacked the Bookings key.
     */
    public List<FRROBookings> getBookings() {
        return bookings;
    }

    public void setBookings(List<FRROBookings> bookings) {
        this.bookings = bookings;
    }

    public List<FRROBookingDetails> getBookingDetail() {
        return bookingDetail;
    }

    public void setBookingDetail(List<FRROBookingDetails> bookingDetail) {
        this.bookingDetail = bookingDetail;
    }

    public List<FRRODocuments> getDocuments() {
        return documents;
    }

    public void setDocuments(List<FRRODocuments> documents) {
        this.documents = documents;
    }

    public List<FRRORequestType> getTypes() {
        return types;
    }

    public void setTypes(List<FRRORequestType> types) {
        this.types = types;
    }

    public List<String> getRulesToDisplay() {
        return rulesToDisplay;
    }

    public void setRulesToDisplay(List<String> rulesToDisplay) {
        this.rulesToDisplay = rulesToDisplay;
    }

    public FilePathResponse getBooking() {
        return booking;
    }

    public void setBooking(FilePathResponse booking) {
        this.booking = booking;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<FRRODoc> getDocument() {
        return document;
    }

    public void setDocument(List<FRRODoc> document) {
        this.document = document;
    }

    public List<BookingLog> getLogs() {
        return logs;
    }

    public void setLogs(List<BookingLog> logs) {
        this.logs = logs;
    }

    public List<EmployeeQues> getEmployee() {
        return employee;
    }

    public void setEmployee(List<EmployeeQues> employee) {
        this.employee = employee;
    }
}
