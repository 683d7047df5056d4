/*
 * Declares one form-encoded POST to sendTrackingLink. It sends no access_token, and its six fields
 * use camelCase keys. The Java parameter token goes out under the key fbKey.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.sendtrackingmodel.SendTrackingApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendTrckingLinkAPI {

    @FormUrlEncoded
    @POST("sendTrackingLink")
    Call<SendTrackingApiResponse> sendTrackingLinkt(@Field("projectType") String projectType, @Field("senderType") String senderType,
                                                    @Field("senderId") String senderId, @Field("bookingId") String bookingId,
                                                    @Field("fbKey") String token, @Field("contactNo") String contactNo);
}
