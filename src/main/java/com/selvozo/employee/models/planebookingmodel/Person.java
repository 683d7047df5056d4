/*
 * Gson maps a traveller's JSON object onto the private fields below, using the keys named in
 * @SerializedName. The class declares just three getters, so the other values are filled by
 * reflection but cannot be read from outside the class.
 */
package com.selvozo.employee.models.planebookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One traveller of a booking. Gson fills the private fields; the app reads only the traveller's id
 * and the feedback comment with its date.
 */
public class Person {

    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * An Object field takes whatever JSON value arrives. Gson stores null as null, a string as a
     * String and any number as a Double.
     */
    @SerializedName("date_of_birth")
    @Expose
    private Object dateOfBirth;
    /**
     * Age is held as text. Gson stores a JSON number such as 34 as the string "34", so arithmetic
     * needs parsing first.
     */
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("people_name")
    @Expose
    private String peopleName;
    @SerializedName("people_email")
    @Expose
    private String peopleEmail;
    @SerializedName("people_contact")
    @Expose
    private String peopleContact;
    @SerializedName("people_cid")
    @Expose
    private String peopleCid;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("id_proof_type")
    @Expose
    private String idProofType;
    @SerializedName("id_proof_no")
    @Expose
    private String idProofNo;
    @SerializedName("home_address")
    @Expose
    private String homeAddress;
    @SerializedName("home_city")
    @Expose
    private String homeCity;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("subgroup_id")
    @Expose
    private String subgroupId;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("assistant_id")
    @Expose
    private Object assistantId;
    @SerializedName("core_employee_id")
    @Expose
    private Object coreEmployeeId;
    @SerializedName("fcm_regid")
    @Expose
    private String fcmRegid;
    /**
     * Flags such as is_active, is_cxo and has_dummy_email are strings, not booleans. Gson stores
     * the text of a JSON string, number or boolean here, for example true becomes "true".
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("is_cxo")
    @Expose
    private String isCxo;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("has_dummy_email")
    @Expose
    private String hasDummyEmail;
    /**
     * This id is separate from people_cid; getPeopleCid returns people_cid, and no getter returns
     * this field.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("comment_date")
    @Expose
    private String commentDate;

    public String getPeopleCid() {
        return peopleCid;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentDate() {
        return commentDate;
    }
}
