/*
 * Result of adding feedback: a message from the server and the booking id it refers to, both as
 * text.
 */
package com.selvozo.employee.models.feedbackmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFeedbackResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("booking_id")
    @Expose
    public String bookingId;

}
