/*
 * Gson model for a taxi's model name and registration number, both read as plain strings.
 */
package com.selvozo.employee.models.taxibookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxiDetails {

    @SerializedName("taxi_model_name")
    @Expose
    public String taxiModelName;
    @SerializedName("taxi_reg_no")
    @Expose
    public String taxiRegNo;

}
