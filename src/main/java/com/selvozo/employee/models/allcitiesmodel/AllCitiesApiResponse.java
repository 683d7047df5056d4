/*
 * Top-level Gson envelope for the city list: success and error arrive as text, and the payload
 * sits under the response key.
 */
package com.selvozo.employee.models.allcitiesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllCitiesApiResponse {
    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("response")
    @Expose
    public CitiesResponse response;
}
