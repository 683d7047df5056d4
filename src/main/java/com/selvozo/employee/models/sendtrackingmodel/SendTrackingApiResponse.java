/*
 * Top-level Gson model for the tracking reply: status and message text, any error text, and the
 * nested Data object.
 */
package com.selvozo.employee.models.sendtrackingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTrackingApiResponse {

    @SerializedName("success")
    @Expose
    public String success;
    /**
     * Stays null when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("error")
    @Expose
    public String error;

}
