package com.selvozo.employee.models.hotelbookingmodel;

import com.selvozo.employee.models.planebookingmodel.PlaneBooking;

/**
 * One hotel booking of a list. The server sends hotel bookings with the keys of PlaneBooking,
 * which already holds every hotel field (city is "to_city", the check-out is "departure_date").
 */
public class HotelBooking extends PlaneBooking {
}
