/*
 * Carries one saved place as plain strings: its id, city id, a tag, the place text, latitude,
 * longitude, full address and city name, each reached through a getter, a setter or both, with no
 * checks or conversion.
 */
package com.selvozo.employee;

/**
 * A saved place of the employee, a row of the bundled database's favorite_locations table.
 */
public class FavoriteLocation {
    private String id;
    private String city_id;
    private String location_tag;
    private String location;
    /**
     * Coordinates stay as text, so an empty or malformed value is kept as given and fails only
     * when a caller converts it to a number.
     */
    private String latitude;
    private String longitude;
    private String full_address;
    private String city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getLocation_tag() {
        return location_tag;
    }

    public void setLocation_tag(String location_tag) {
        this.location_tag = location_tag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
