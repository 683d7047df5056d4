/*
 * Maps a JSON object with an access_token string and a BookingDetail object onto fields for Gson.
 * @SerializedName gives the JSON keys, and @Expose keeps both fields when Gson is built to skip
 * unexposed fields. The fields are public and also have getter and setter pairs.
 */
package com.selvozo.employee.models.planebookingdetaismodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneBookingResponse {
    @Expose
    @SerializedName("access_token")
    public String accessToken;
    @Expose
    @SerializedName("BookingDetail")
    public PlaneBookingDetail bookingDetail;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public PlaneBookingDetail getBookingDetail() {
        return bookingDetail;
    }

    public void setBookingDetail(PlaneBookingDetail bookingDetail) {
        this.bookingDetail = bookingDetail;
    }
}
