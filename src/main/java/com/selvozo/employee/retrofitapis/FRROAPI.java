/*
 * Declares the Retrofit form-encoded POST endpoints under the frros/ path. Every method returns
 * Call<FrroAPIResponse>, so callers parse the same response type whichever endpoint they hit. Each
 * request sends access_token. Most also send user_type, and booking-scoped ones send a booking
 * identifier. Uploads pass the document as the string field document_img_string, or as
 * upload_document, together with an extension or a letter or status field. Paths are relative and
 * resolve against the base URL of the Retrofit instance that creates the proxy.
 */
package com.selvozo.employee.retrofitapis;

import com.selvozo.employee.models.frro.FrroAPIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FRROAPI {
    /**
     * The only method here that sends an employee_id.
     */
    @FormUrlEncoded
    @POST("frros/getEmployeeQuestionnaireDetails")
    Call<FrroAPIResponse> getEmployeeQuestionnaireDetails(@Field("access_token") String accessToken,
                                                          @Field("employee_id") String employee_id,
                                                          @Field("user_type") String user_type);

    /**
     * Sends no request_type, unlike the document-list and rules lookups that follow.
     */
    @FormUrlEncoded
    @POST("frros/getAllFrroRequestType")
    Call<FrroAPIResponse> getAllFrroRequestType(@Field("access_token") String accessToken,
                                                @Field("user_type") String user_type);

    /**
     * Takes a request_type together with user_type, the same pair used by getFRRORulesToDisplay.
     */
    @FormUrlEncoded
    @POST("frros/getFRRODocumentListByRequestType")
    Call<FrroAPIResponse> getFRRODocumentListByRequestType(@Field("access_token") String accessToken,
                                                           @Field("request_type") String request_type,
                                                           @Field("user_type") String user_type
    );

    /**
     * Sends the document string and its extension with no booking or document_id, unlike
     * changeDocumentFRROBooking, which adds a document_id.
     */
    @FormUrlEncoded
    @POST("frros/saveFrroDocumentGetPath")
    Call<FrroAPIResponse> saveFrroDocumentGetPath(@Field("access_token") String accessToken,
                                                  @Field("user_type") String user_type,
                                                  @Field("document_img_string") String document_img_string,
                                                  @Field("document_img_ext") String document_img_ext);

    @FormUrlEncoded
    @POST("frros/getFRRORulesToDisplay")
    Call<FrroAPIResponse> getFRRORulesToDisplay(@Field("access_token") String accessToken,
                                                @Field("request_type") String request_type,
                                                @Field("user_type") String user_type
    );

    /**
     * Sends only the access token, with no user_type or booking id.
     */
    @FormUrlEncoded
    @POST("frros/getAllEmployeeFrroBookings")
    Call<FrroAPIResponse> getFRROBookings(@Field("access_token") String accessToken);

    /**
     * This and the next three methods send the same three fields, token, booking_id and user_type,
     * and differ only in path.
     */
    @FormUrlEncoded
    @POST("frros/getFrroBookingOfficeStatus")
    Call<FrroAPIResponse> getFrroBookingOfficeStatus(@Field("access_token") String accessToken,
                                                     @Field("booking_id") String booking_id,
                                                     @Field("user_type") String user_type);
    @FormUrlEncoded
    @POST("frros/getFrroBookingActionLogs")
    Call<FrroAPIResponse> getFrroBookingActionLogs(@Field("access_token") String accessToken,
                                                   @Field("booking_id") String booking_id,
                                                   @Field("user_type") String user_type);
    @FormUrlEncoded
    @POST("frros/getFrroBookingRequestLatters")
    Call<FrroAPIResponse> getFrroBookingRequestLatters(@Field("access_token") String accessToken,
                                                       @Field("booking_id") String booking_id,
                                                       @Field("user_type") String user_type);
    @FormUrlEncoded
    @POST("frros/getFrroBookingEmployeeDocument")
    Call<FrroAPIResponse> getFRRODoc(@Field("access_token") String accessToken,
                                     @Field("booking_id") String booking_id,
                                     @Field("user_type") String user_type);

    /**
     * Takes booking_id but, unlike the other booking lookups, no user_type.
     */
    @FormUrlEncoded
    @POST("frros/viewFrroBooking")
    Call<FrroAPIResponse> getFRRODetails(@Field("access_token") String accessToken,
                                         @Field("booking_id") String booking_id);

    /**
     * The booking key is sent as booking_id_main here, not booking_id, and the document travels in
     * upload_document.
     */
    @FormUrlEncoded
    @POST("frros/changeDocumentLetterFRROBooking")
    Call<FrroAPIResponse> changeDocumentLetterFRROBooking(@Field("access_token") String accessToken,
                                                          @Field("booking_id_main") String booking_id_main,
                                                          @Field("letter_id") String letter_id,
                                                          @Field("upload_document") String upload_document,
                                                          @Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("frros/changeDocumentFRROBooking")
    Call<FrroAPIResponse> changeDocumentFRROBooking(@Field("access_token") String accessToken,
                                                    @Field("user_type") String user_type,
                                                    @Field("document_id") String document_id,
                                                    @Field("document_img_string") String document_img_string,
                                                    @Field("document_img_ext") String document_img_ext);

    /**
     * The Java name differs from the path changeRequestLetterSpocFRROBooking, so search by method
     * name to find callers; it sends seven fields, including both office status fields and a
     * comment.
     */
    @FormUrlEncoded
    @POST("frros/changeRequestLetterSpocFRROBooking")
    Call<FrroAPIResponse> addOfficeUpdate(@Field("access_token") String accessToken,
                                                    @Field("booking_id") String booking_id,
                                                    @Field("office_status_type") String office_status_type,
                                                    @Field("office_status") String office_status,
                                                    @Field("spoc_comment") String spoc_comment,
                                                    @Field("upload_document") String upload_document,
                                                    @Field("user_type") String user_type);



}
