/*
 * Top-level Gson envelope for adding feedback: success and error come as text, and the result sits
 * under response.
 */
package com.selvozo.employee.models.feedbackmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFeedbackApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("response")
    @Expose
    public AddFeedbackResponse response;

}
