/*
 * Gson model of one FRRO request type: its id and name, both strings, read through getters.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FRRORequestType {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
