/*
 * Holds one airport row, filled through setters. Coordinates are kept as strings, so callers parse
 * them to numbers themselves. Stations extends this class and shares its fields.
 */
package com.selvozo.employee.models.places;

/**
 * A row of the bundled database's airports table.
 */
public class Airports {
    private String id;
    private String name;
    /**
     * Latitude and longitude stay as stored text, so a blank or malformed value only fails where a
     * caller converts it.
     */
    private String latitude;
    private String longitude;
    private String city_id;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
