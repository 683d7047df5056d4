/*
 * Adds only the voucher field to the inherited keys; the other getters expose fields declared in
 * PlaneBooking, which this subclass reads directly.
 */
package com.selvozo.employee.models.hotelbookingdetaismodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;
import com.selvozo.employee.models.planebookingmodel.Person;

import java.util.List;

/**
 * One hotel booking as viewHotelBooking gives it: the keys of a PlaneBooking, and the voucher's link.
 */
public class HotelBookingDetail extends PlaneBooking {
    /**
     * Read from the voucher key; null when the reply lacks it.
     */
    @SerializedName("voucher")
    @Expose
    private String voucher;

    public String getNearbyLocation() {
        return nearbyLocation;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getAssignedRoomType() {
        return assignedRoomType;
    }

    public String getId() {
        return id;
    }

    public List<Person> getPeople() {
        return people;
    }
}
