/*
 * Declares the Retrofit calls that list an employee's taxi and bus bookings and fetch one
 * booking's details. Each method sends its arguments as a form-encoded POST body. Each returns a
 * Call that does nothing until the caller executes or enqueues it.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.busbookingdetailsmodels.ViewBusBookingApiResponse;
import com.selvozo.employee.models.busbookingmodels.BusBookingApiResponse;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookingApiResponse;
import com.selvozo.employee.models.taxidetailsmodels.TaxiBookingDetailsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaxiBusBookingsAPI {

    /**
     * Posts to the same endpoint with the same four fields as getBusBookings, so the caller's
     * status and type values are all that tell the two requests apart.
     */
    @FormUrlEncoded
    @POST("getAllEmployeeBookings")
    Call<TaxiBusBookingApiResponse> getTaxiBookings(@Field("access_token") String accessToken, @Field("auth_type") String authType, @Field("status") String status, @Field("type") String type);

    /**
     * This request is identical to getTaxiBookings; only the response class that the body is
     * parsed into differs.
     */
    @FormUrlEncoded
    @POST("getAllEmployeeBookings")
    Call<BusBookingApiResponse> getBusBookings(@Field("access_token") String accessToken, @Field("auth_type") String authType, @Field("status") String status, @Field("type") String type);

    /**
     * The detail calls send just the token and booking id. Taxi and bus details come from
     * different endpoints and map to different response classes.
     */
    @FormUrlEncoded
    @POST("viewBookingSelvoZo")
    Call<TaxiBookingDetailsApiResponse> getTaxiBookingDetail(@Field("access_token") String accessToken, @Field("booking_id") String bookingId);

    @FormUrlEncoded
    @POST("viewBusBookingSelvozo")
    Call<ViewBusBookingApiResponse> getBusBookingDetails(@Field("access_token") String accessToken, @Field("booking_id") String bookingId);
}
