/*
 * Payload of the city list. Gson fills it with a token and the Cities array, and a key missing
 * from the JSON leaves its field null rather than empty.
 */
package com.selvozo.employee.models.allcitiesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesResponse {


    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("Cities")
    @Expose
    public List<City> cities = null;

}
