/*
 * Holds one city row, filled field by field through setters, and declares no getters. Every value,
 * codes and coordinates included, is kept as a string, so a code keeps any leading zeros.
 */
package com.selvozo.employee.models.places;

/**
 * A row of the bundled database's cities table.
 */
public class Cities {
    private String id;
    private String name;
    private String state_id;
    private String std_code;
    private String city_code;
    /**
     * Coordinates stay text, as in Airports, and converting them is left to callers.
     */
    private String latitude;
    private String longitude;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setStd_code(String std_code) {
        this.std_code = std_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
