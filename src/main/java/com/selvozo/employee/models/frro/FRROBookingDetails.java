package com.selvozo.employee.models.frro;

/**
 * One FRRO request as viewFrroBooking gives it: the same keys as a row of the request list.
 */
public class FRROBookingDetails extends FRROBookings {
}
