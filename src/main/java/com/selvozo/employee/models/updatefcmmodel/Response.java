/*
 * Gson maps a JSON object's "user" and "access_token" keys onto these public fields when parsing.
 */
package com.selvozo.employee.models.updatefcmmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("user")
    @Expose
    public User user;
    @SerializedName("access_token")
    @Expose
    public String accessToken;

}
