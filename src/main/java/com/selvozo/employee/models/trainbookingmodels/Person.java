/*
 * One traveller on a train booking, read by Gson from each entry of the People array. Every field,
 * age included, is kept as a string, so callers must parse numbers and flags themselves.
 */
package com.selvozo.employee.models.trainbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Person {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("group_id")
    @Expose
    public String groupId;
    @SerializedName("subgroup_id")
    @Expose
    public String subgroupId;
    @SerializedName("people_name")
    @Expose
    public String peopleName;
    @SerializedName("people_contact")
    @Expose
    public String peopleContact;
    @SerializedName("people_email")
    @Expose
    public String peopleEmail;
    /**
     * Kept as text, so the caller must parse a numeric age; Gson's String reading also accepts a
     * bare JSON number here.
     */
    @SerializedName("age")
    @Expose
    public String age;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("id_proof_type")
    @Expose
    public String idProofType;
    @SerializedName("id_proof_no")
    @Expose
    public String idProofNo;
    @SerializedName("people_cid")
    @Expose
    public String peopleCid;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("admin_id")
    @Expose
    public String adminId;
    /**
     * The active flag is text, not a boolean, so a check must compare against the exact string
     * form.
     */
    @SerializedName("is_active")
    @Expose
    public String isActive;
    @SerializedName("created")
    @Expose
    public String created;
    @SerializedName("modified")
    @Expose
    public String modified;

}
