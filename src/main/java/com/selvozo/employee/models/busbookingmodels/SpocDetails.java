/*
 * Contact person attached to a bus booking: a name, a phone number and an email, each held as text
 * and null when missing.
 */
package com.selvozo.employee.models.busbookingmodels;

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
