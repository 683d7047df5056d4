/*
 * Gson fills these two public string fields from a JSON object's "message" and "user_id" keys.
 */
package com.selvozo.employee.models.updatefcmmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("message")
    @Expose
    public  String message;
    @SerializedName("user_id")
    @Expose
    public String userId;
}
