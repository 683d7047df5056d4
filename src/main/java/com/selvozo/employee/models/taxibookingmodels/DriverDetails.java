/*
 * Carries a driver's name and contact as strings, which Gson reads from the driver_name and
 * driver_contact keys.
 */
package com.selvozo.employee.models.taxibookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverDetails {

    @SerializedName("driver_name")
    @Expose
    public String driverName;
    @SerializedName("driver_contact")
    @Expose
    public String driverContact;

}
