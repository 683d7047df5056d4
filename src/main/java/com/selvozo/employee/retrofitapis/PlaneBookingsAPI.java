/*
 * Declares the flight-booking endpoints under flights/. One fetches a list filtered by a type
 * field, and the other views one booking keyed by booking_id, each with its own response model.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.planebookingdetaismodel.PlaneBookingDetailsApiResponse;
import com.selvozo.employee.models.planebookingmodel.PlaneBookingApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlaneBookingsAPI {
    /**
     * type is a plain string, sent exactly as given by the caller.
     */
    @FormUrlEncoded
    @POST("flights/getAllEmployeeFlightBookings")
    Call<PlaneBookingApiResponse> getPlaneBookings(@Field("access_token") String accessToken, @Field("type") String type);

    @FormUrlEncoded
    @POST("flights/viewFlightBooking")
    Call<PlaneBookingDetailsApiResponse> getPlaneBookingDetail(@Field("access_token") String accessToken, @Field("booking_id") String bookingId);

}
