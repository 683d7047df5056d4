/*
 * Declares the hotel-booking endpoints under hotels/. One fetches a list filtered by a type field,
 * and the other views a single booking keyed by booking_id, each with its own response model.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.hotelbookingdetaismodel.HotelBookingDetailsApiResponse;
import com.selvozo.employee.models.hotelbookingmodel.HotelBookingApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HotelBookingsAPI {
    /**
     * type is a plain string; the interface places no limit on which values are sent.
     */
    @FormUrlEncoded
    @POST("hotels/getAllEmployeeHotelBookings")
    Call<HotelBookingApiResponse> getHotelBookings(@Field("access_token") String accessToken, @Field("type") String type);

    @FormUrlEncoded
    @POST("hotels/viewHotelBooking")
    Call<HotelBookingDetailsApiResponse> getHotelBookingDetail(@Field("access_token") String accessToken, @Field("booking_id") String bookingId);
}
