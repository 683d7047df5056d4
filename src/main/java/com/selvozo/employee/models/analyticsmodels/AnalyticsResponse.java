/*
 * Analytics payload that groups five count blocks, each read from its own capitalised key into its
 * own class with the same per-mode fields. Any block missing from the JSON stays null, so check a
 * block before reading its counts.
 */
package com.selvozo.employee.models.analyticsmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnalyticsResponse {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("TotalBookings")
    @Expose
    public TotalBookings totalBookings;
    @SerializedName("UpcomingBookings")
    @Expose
    public UpcomingBookings upcomingBookings;
    @SerializedName("TomorrowBookings")
    @Expose
    public TomorrowBookings tomorrowBookings;
    @SerializedName("PendingApprovalBookings")
    @Expose
    public PendingApprovalBookings pendingApprovalBookings;
    @SerializedName("PendingInvoice")
    @Expose
    public PendingInvoice pendingInvoice;

}
