/*
 * Declares two form-encoded feedback POSTs with identical fields: access token, booking id and
 * comment. The taxi endpoint sits at the root path, while the hotel one sits under hotels/. Both
 * return AddFeedbackApiResponse.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.feedbackmodel.AddFeedbackApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackAPI {

    @FormUrlEncoded
    @POST("addTaxiEmployeeFeedback")
    Call<AddFeedbackApiResponse> addTaxiFeedback(@Field("access_token") String accessToken, @Field("booking_id") String bookingId, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("hotels/addHotelEmployeeFeedback")
    Call<AddFeedbackApiResponse> addHotelFeedback(@Field("access_token") String accessToken, @Field("booking_id") String bookingId, @Field("comment") String comment);
}
