/*
 * Holds the pickup time and the hours from a tracking reply, as Gson fills them from JSON keys.
 */
package com.selvozo.employee.models.sendtrackingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("pickup_datetime")
    @Expose
    public String pickupDatetime;
    @SerializedName("hours")
    @Expose
    public String hours;

}
