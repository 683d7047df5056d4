/*
 * Holds one place suggestion as three strings: a primary name, a secondary name and a full city
 * name. The constructor sets them and getters read them back; there are no setters, but the fields
 * are package-private rather than final.
 */
package com.selvozo.employee.models.places;

public class AutoCompletePlaces {
    String primaryName;
    String secondaryName;
    String fullCityName;

    public AutoCompletePlaces(String primaryName, String secondaryName, String fullCityName) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.fullCityName = fullCityName;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String getFullCityName() {
        return fullCityName;
    }
}
