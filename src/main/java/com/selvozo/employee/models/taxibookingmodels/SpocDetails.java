/*
 * Gson model for a booking's contact person: name, phone number and email, each kept as raw text.
 */
package com.selvozo.employee.models.taxibookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpocDetails {

    @SerializedName("spoc_name")
    @Expose
    public String spocName;
    @SerializedName("spoc_contact_no")
    @Expose
    public String spocContactNo;
    @SerializedName("spoc_contact_email")
    @Expose
    public String spocContactEmail;

}
