/*
 * Gson model of one city, mapped from the JSON keys id and name.
 */
package com.selvozo.employee.models.allcitiesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
}
