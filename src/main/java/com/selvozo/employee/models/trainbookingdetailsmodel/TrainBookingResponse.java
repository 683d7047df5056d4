/*
 * Gson model for the detail reply of one train booking: an access token, and a TrainBookingDetail
 * read from the BookingDetail key. Both fields are public, so the getters, the setters and direct
 * field access all read and write the same values.
 */
package com.selvozo.employee.models.trainbookingdetailsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainBookingResponse {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
    /**
     * Left null when BookingDetail is missing from the JSON.
     */
    @SerializedName("BookingDetail")
    @Expose
    public TrainBookingDetail bookingDetail;

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken The access_token
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @return The bookingDetail
     */
    public TrainBookingDetail getBookingDetail() {
        return bookingDetail;
    }

    /**
     * @param bookingDetail The BookingDetail
     */
    public void setBookingDetail(TrainBookingDetail bookingDetail) {
        this.bookingDetail = bookingDetail;
    }
}
