/*
 * Gson model of the employee object in the sign-in reply; every field is a public string except
 * spocDetails, a nested object.
 */
package com.selvozo.employee.models.loginmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in employee. validationCode is the sign-in code the app checks the typed code against.
 */
public class Employee {
    /**
     * emp_id and employee_id are different keys, held in separate fields.
     */
    @SerializedName("emp_id")
    @Expose
    public String empId;
    @SerializedName("employee_id")
    @Expose
    public String employeeId;
    @SerializedName("employee_name")
    @Expose
    public String employeeName;
    @SerializedName("employee_contact")
    @Expose
    public String employeeContact;
    /**
     * These snake_case fields keep the JSON key names, while the others are camelCase; both map
     * through their annotations.
     */
    @SerializedName("admin_id")
    @Expose
    public String admin_id;
    @SerializedName("spoc_id")
    @Expose
    public String spoc_id;
    @SerializedName("group_id")
    @Expose
    public String group_id;
    @SerializedName("subgroup_id")
    @Expose
    public String subgroup_id;
    @SerializedName("employee_email")
    @Expose
    public String employeeEmail;
    @SerializedName("subgroup_name")
    @Expose
    public String subgroupName;
    @SerializedName("group_name")
    @Expose
    public String groupName;
    @SerializedName("company_name")
    @Expose
    public String companyName;
    @SerializedName("validation_code")
    @Expose
    public String validationCode;
    @SerializedName("selvozo_numbers")
    @Expose
    public String selvozoNumbers;
    @SerializedName("corporate_code")
    @Expose
    public String corporate_code;
    /**
     * Kept as a string; no conversion to a boolean happens here.
     */
    @SerializedName("is_frro")
    @Expose
    public String is_frro;
    /**
     * Null when the reply has no spoc_details object.
     */
    @SerializedName("spoc_details")
    @Expose
    public SpocDetails spocDetails;
}
