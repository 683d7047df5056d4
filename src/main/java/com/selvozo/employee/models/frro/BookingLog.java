/*
 * Gson model of one log entry of an FRRO request: an action and its date, both strings, read
 * through getters.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingLog {
    @SerializedName("action_date")
    @Expose
    private String actionDate;
    @SerializedName("action")
    @Expose
    private String action;

    public String getActionDate() {
        return actionDate;
    }

    public String getAction() {
        return action;
    }
}
