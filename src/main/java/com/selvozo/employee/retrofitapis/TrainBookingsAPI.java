/*
 * Declares the Retrofit calls for train bookings: a list selected by the type field, and one
 * booking's details looked up by id. Both are sent as form-encoded POSTs.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.trainbookingdetailsmodel.TrainBookingDetailsApiResponse;
import com.selvozo.employee.models.trainbookingmodels.TrainBookingsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TrainBookingsAPI {

    /**
     * Unlike the taxi and bus list call, this sends no auth_type or status field, and its path
     * carries a trains/ prefix relative to the base URL.
     */
    @FormUrlEncoded
    @POST("trains/getAllEmployeeTrainBookings")
    Call<TrainBookingsApiResponse> getTrainBookings(@Field("access_token") String accessToken, @Field("type") String type);

    @FormUrlEncoded
    @POST("trains/viewTrainBooking")
    Call<TrainBookingDetailsApiResponse> getBookingDetails(@Field("access_token") String accessToken, @Field("booking_id") String bookingId);
}
