/*
 * Gson model of the SPOC's id, name, contact and email as strings, nested under spoc_details in
 * the employee object.
 */
package com.selvozo.employee.models.loginmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpocDetails {
    @SerializedName("spoc_empid")
    @Expose
    public String spocEmpid;
    @SerializedName("spoc_name")
    @Expose
    public String spocName;
    @SerializedName("spoc_contact")
    @Expose
    public String spocContact;
    @SerializedName("spoc_email")
    @Expose
    public String spocEmail;
}
