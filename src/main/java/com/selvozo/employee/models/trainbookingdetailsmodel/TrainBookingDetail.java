package com.selvozo.employee.models.trainbookingdetailsmodel;

import com.selvozo.employee.models.trainbookingmodels.TrainBooking;

/**
 * One train booking as viewTrainBooking gives it: the same keys as a row of the list.
 */
public class TrainBookingDetail extends TrainBooking {
}
