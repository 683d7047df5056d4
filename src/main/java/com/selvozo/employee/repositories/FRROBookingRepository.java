/*
 * Wraps the FRRO booking endpoints of the FRROAPI Retrofit client and publishes their results
 * through LiveData holders kept as fields for the life of the repository. Each fetch method
 * enqueues an asynchronous call and returns its holder at once, before any data arrives. When the
 * callback runs, it posts the payload, and in most methods it posts an error string to a separate
 * holder that callers read through its getter. The holders are fields, not per-call objects, so
 * repeated calls to one method post into the same instance and the newest response replaces the
 * older one. The constructor only builds the API client, so any method may be called first.
 */
package com.selvozo.employee.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.frro.AllFRROResponse;
import com.selvozo.employee.models.frro.BookingLog;
import com.selvozo.employee.models.frro.FRROBookingDetails;
import com.selvozo.employee.models.frro.FRROBookings;
import com.selvozo.employee.models.frro.FRRODoc;
import com.selvozo.employee.models.frro.FRRODocuments;
import com.selvozo.employee.models.frro.FRRORequestType;
import com.selvozo.employee.models.frro.FrroAPIResponse;
import com.selvozo.employee.retrofitapis.ConfigRetrofit;
import com.selvozo.employee.retrofitapis.FRROAPI;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FRROBookingRepository {



    private static final String TAG = "FRROBookingRepository";
    /**
     * Built once in the constructor; every request in this class goes through this one client.
     */
    private FRROAPI frroapi;

    /**
     * Result holders, one per endpoint. Each fetch method returns the same instance on every call,
     * so an observer attached once keeps receiving later results.
     */
    private MutableLiveData<List<FRROBookings>> liveBookings = new MutableLiveData<>();
    private MutableLiveData<List<FRRODocuments>> FRRODocList= new MutableLiveData<>();
    private MutableLiveData<List<FRRODocuments>> FRROReqLetterList= new MutableLiveData<>();
    private MutableLiveData<List<FRRODocuments>> FRROOfficeStatusList= new MutableLiveData<>();
    /**
     * Carries only the strings "success" or "error" from getAddOfficeStatus, never a server
     * payload.
     */
    private MutableLiveData<String> addOfficeStatus = new MutableLiveData<>();
    private MutableLiveData<FRROBookingDetails> FRROBookingDetail = new MutableLiveData<>();
    private MutableLiveData<List<FRRORequestType>> frroReqType = new MutableLiveData<>();
    private MutableLiveData<List<FRRODoc>> FRROReqDoc = new MutableLiveData<>();

    private MutableLiveData<String> letterUploaded = new MutableLiveData<>();
    /**
     * Shared by getBookings and getRequestType, so an error string seen here may come from either
     * request.
     */
    private  MutableLiveData<String> ConnectionError= new MutableLiveData<>();
    private MutableLiveData<String> docError = new MutableLiveData<>();
    private MutableLiveData<String> reqLetterError= new MutableLiveData<>();
    private MutableLiveData<String> officeUpdateError = new MutableLiveData<>();
    private MutableLiveData<String> ruleError= new MutableLiveData<>();
    /**
     * Used only by getBookingDetail. Unlike the other error holders, it can carry the server's own
     * error text or a throwable message.
     */
    private  MutableLiveData<String> DetailConnectionError= new MutableLiveData<>();
    private MutableLiveData<String> frroRule = new MutableLiveData<>();
    private MutableLiveData<String> bookingLogMutableLiveDataError= new MutableLiveData<>();
    private MutableLiveData<List<BookingLog>> bookingLogMutableLiveData = new MutableLiveData<>();
    /**
     * Has no error counterpart: a failed questionnaire request leaves this holder unchanged.
     */
    private MutableLiveData<AllFRROResponse> employeeQues = new MutableLiveData<>();


    public FRROBookingRepository(Application application) {
        this.frroapi = ConfigRetrofit.configRetrofit(FRROAPI.class);


    }

    public MutableLiveData<AllFRROResponse> getEmployeeQuestionnaireDetails(String accessToken,String employeeId){
        Call<FrroAPIResponse> call;
        call = frroapi.getEmployeeQuestionnaireDetails(accessToken,employeeId, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                // Only a 2xx response with a non-null payload posts a value. HTTP errors and
                // network failures post nothing, and network failures are only logged.
                if (response.isSuccessful() && response.body().getResponse()!=null) {
                    employeeQues.setValue(response.body().getResponse());
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                Log.d(TAG,String.valueOf(t.getMessage()));
            }
        });

        return employeeQues;
    }

    public MutableLiveData<List<BookingLog>> getBookingLogMutableLiveData() {
        return bookingLogMutableLiveData;
    }


    public MutableLiveData<String> getBookingLogMutableLiveDataError() {
        return bookingLogMutableLiveDataError;
    }

    public LiveData<List<BookingLog>> getlog(String accessToken,String bookingId) {
        Call<FrroAPIResponse> call;
        call = frroapi.getFrroBookingActionLogs(accessToken,bookingId, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                // A null payload and a non-2xx code both post the same plain "error" as a network
                // failure, so observers of the error holder cannot tell the three cases apart.
                if (response.isSuccessful()){
                    if (response.body().getResponse()!=null )
                        bookingLogMutableLiveData.setValue(response.body().getResponse().getLogs());
                    else
                        bookingLogMutableLiveDataError.setValue("error");
                }else {
                    bookingLogMutableLiveDataError.setValue("error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
            bookingLogMutableLiveDataError.setValue("error");
            }
        });

        return bookingLogMutableLiveData;
    }

    public LiveData<List<FRROBookings>> getBookings(String accessToken) {
        Call<FrroAPIResponse> call;
        // Unlike most calls in this class, this request passes only the access token, with no
        // booking id and no fixed "6" argument.
        call = frroapi.getFRROBookings(accessToken);
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    // A null payload is reported as "No Bookings Available" rather than
                    // "Connection Error", which lets a screen tell an empty server answer from a
                    // transport failure.
                    if (response.body().getResponse()!=null)
                    liveBookings.setValue(response.body().getResponse().getBookings());
                    else
                        ConnectionError.setValue("No Bookings Available");
                }else {
                    ConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                ConnectionError.setValue("Connection Error");
            }
        });

        return liveBookings;
    }


    public LiveData<List<FRRORequestType>> getRequestType(String accessToken) {
        Call<FrroAPIResponse> call;
        call = frroapi.getAllFrroRequestType(accessToken, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    // Follows the same pattern as getBookings and writes to the same
                    // ConnectionError holder, so a missing type list shows up as "No Types
                    // Available" there.
                    if (response.body().getResponse()!=null)
                        frroReqType.setValue(response.body().getResponse().getTypes());
                    else
                        ConnectionError.setValue("No Types Available");
                }else {
                    ConnectionError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                ConnectionError.setValue("Connection Error");
            }
        });

        return frroReqType;
    }

    public MutableLiveData<List<FRRODoc>> getFRROReqDoc(String accessToken,String requestType) {
        Call<FrroAPIResponse> call;
        call = frroapi.getFRRODocumentListByRequestType(accessToken,requestType, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                // This is the only path that writes. Because onFailure below is empty, a failed
                // request leaves the previously posted document list in place.
                if (response.isSuccessful() && response.body().getResponse()!=null ){
                    FRROReqDoc.setValue(response.body().getResponse().getDocument());
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {

            }
        });

        return FRROReqDoc;
    }


    /**
     * Only the first rule string of the returned list is kept; an empty list counts as an error.
     */
    public LiveData<String> getFRRORulesToDisplay(String accessToken, String requestType) {
        Call<FrroAPIResponse> call;
        call = frroapi.getFRRORulesToDisplay(accessToken,requestType, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    // The rule list is checked for emptiness only after the payload is checked for
                    // null. For example, a list of ["A", "B"] posts "A" and drops "B".
                    if (response.body().getResponse()!=null && !response.body().getResponse().getRulesToDisplay().isEmpty())
                        frroRule.setValue(response.body().getResponse().getRulesToDisplay().get(0));
                    else
                        ruleError.setValue("error");
                }else {
                    ruleError.setValue("error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                ruleError.setValue("error");
            }
        });

        return frroRule;
    }

    /**
     * The no-argument getters return the shared holders without starting a request, so a screen
     * can observe results of a call made elsewhere.
     */
    public MutableLiveData<String> getFrroRule() {
        return frroRule;
    }
    public MutableLiveData<List<FRRODoc>> getFRROReqDoc() {
        return FRROReqDoc;
    }
    public MutableLiveData<String> getFrroRuleError() {
        return ruleError;
    }

    public LiveData<List<FRRODocuments>> getFRRODoc(String accessToken,String bookingId) {


        Call<FrroAPIResponse> call;
        call = frroapi.getFRRODoc(accessToken,bookingId, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    // A null payload here posts "No Bookings Available" to docError, the same text
                    // getBookings uses, even though this request fetches documents.
                    if (response.body().getResponse()!=null)
                    FRRODocList.setValue(response.body().getResponse().getDocuments());
                    else
                        docError.setValue("No Bookings Available");
                }else {
                    docError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                docError.setValue("Connection Error");
            }
        });


        return FRRODocList;
    }

    public MutableLiveData<String> getReqLetterError() {
        return reqLetterError;
    }

    /**
     * Replaces the holder outright. Observers attached to the previous instance stop receiving
     * values, and later errors from getFrroBookingRequestLatters go to the new one.
     */
    public void setReqLetterError(MutableLiveData<String> reqLetterError) {
        this.reqLetterError = reqLetterError;
    }

    public LiveData<String> changeDocumentLetterFRROBooking(String accessToken,String bookingId,String letterId,String document) {

        Call<FrroAPIResponse> call;
        call = frroapi.changeDocumentLetterFRROBooking(accessToken,bookingId,letterId,document, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){

                     // The server message is only logged. "success" below is posted for any 2xx
                     // response, whatever the payload says.
                     if (response.body().getResponse() != null)
                         Log.d(TAG,String.valueOf(response.body().getResponse().getMessage()));

                    // A non-2xx response posts nothing, so an observer sees neither "success" nor
                    // "error" in that case.
                    letterUploaded.setValue("success");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                Log.d(TAG,String.valueOf(t.getMessage()));
                letterUploaded.setValue("error");
            }
        });
        return   letterUploaded;
    }
    /**
     * Reports the same way as changeDocumentLetterFRROBooking: "success" on any 2xx, nothing on
     * other HTTP codes, "error" on network failure. bookingId goes second to the API, ahead of
     * officeStatusType, unlike its place in this parameter list.
     */
    public  MutableLiveData<String> getAddOfficeStatus ( String accessToken,String officeStatusType,String officeStatus,String remark,String uploadDocument,String bookingId) {

        Call<FrroAPIResponse> call;

        call = frroapi.addOfficeUpdate(accessToken,bookingId, officeStatusType,officeStatus,remark,uploadDocument, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    addOfficeStatus.setValue("success");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {

                addOfficeStatus.setValue("error");
            }
        });
        return  addOfficeStatus;
    }

    public LiveData<List<FRRODocuments>> getFrroBookingRequestLatters(String accessToken,String bookingId) {

        Call<FrroAPIResponse> call;
        // The request letters land in FRROReqLetterList; their failures go to reqLetterError,
        // which setReqLetterError can swap out.
        call = frroapi.getFrroBookingRequestLatters(accessToken, bookingId, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResponse()!=null)
                    FRROReqLetterList.setValue(response.body().getResponse().getDocuments());
                    else
                        reqLetterError.setValue("No Bookings Available");
                }else {
                    reqLetterError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {

                reqLetterError.setValue("Connection Error");
            }
        });

        return FRROReqLetterList;
    }

    public LiveData<List<FRRODocuments>> getFrroBookingOfficeStatus(String accessToken,String bookingId) {

        Call<FrroAPIResponse> call;
        // The office status entries are read through getDocuments(), like the document lists, and
        // are typed as FRRODocuments. Their failures go to officeUpdateError.
        call = frroapi.getFrroBookingOfficeStatus(accessToken, bookingId, "6");
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getResponse()!=null)
                    FRROOfficeStatusList.setValue(response.body().getResponse().getDocuments());
                    else
                        officeUpdateError.setValue("No Bookings Available");
                }else {
                    officeUpdateError.setValue("Connection Error");
                }
            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {

                officeUpdateError.setValue("Connection Error");
            }
        });

        return FRROOfficeStatusList;
    }


    public MutableLiveData<FRROBookingDetails> getBookingDetail(String accessToken,String bookingId) {
        // Like getFRRODetails' sibling getBookings, this request takes no fixed "6" argument.
        Call<FrroAPIResponse> call = frroapi.getFRRODetails(accessToken,bookingId);
        call.enqueue(new Callback<FrroAPIResponse>() {
            @Override
            public void onResponse(Call<FrroAPIResponse> call, Response<FrroAPIResponse> response) {

                if (response.isSuccessful()) {
                    // All four checks must pass: success equals "1", the payload is non-null, and
                    // the detail list is non-null and non-empty. Only the first detail is kept.
                    // For example, a body with success "0" skips the list entirely and posts the
                    // body's getError() text instead.
                    if (response.body().getSuccess().equals("1") && response.body().getResponse() != null
                            && response.body().getResponse().getBookingDetail() != null && !response.body().getResponse().getBookingDetail().isEmpty()) {
                        FRROBookingDetail.setValue(response.body().getResponse().getBookingDetail().get(0));
                    }
                    else
                    {
                        DetailConnectionError.setValue(response.body().getError());
                    }
                }
                else
                {
                    DetailConnectionError.setValue("Connection Error");
                }



            }

            @Override
            public void onFailure(Call<FrroAPIResponse> call, Throwable t) {
                // The throwable message is appended after the prefix, giving a value such as
                // "Connection Error: timeout".
                DetailConnectionError.setValue("Connection Error: "+t.getMessage());
            }
        });
        return FRROBookingDetail;
    }
    public MutableLiveData<String> getDetailConnectionError() {
        return DetailConnectionError;
    }

    public MutableLiveData<String> getOfficeUpdateError() {
        return officeUpdateError;
    }

    /**
     * Replaces the holder the same way setReqLetterError does; observers of the old instance no
     * longer see getFrroBookingOfficeStatus failures.
     */
    public void setOfficeUpdateError(MutableLiveData<String> officeUpdateError) {
        this.officeUpdateError = officeUpdateError;
    }


    /**
     * Overloads the posting method of the same name but starts no request, returning the holder
     * that the six-argument version fills.
     */
    public MutableLiveData<String> getAddOfficeStatus() {
        return addOfficeStatus;
    }

    /**
     * Swapping this holder detaches existing observers from later "success" and "error" posts.
     */
    public void setAddOfficeStatus(MutableLiveData<String> addOfficeStatus) {
        this.addOfficeStatus = addOfficeStatus;
    }

    public MutableLiveData<String> getDocError() {
        return docError;
    }

    public MutableLiveData<String> getConnectionError() {
        return ConnectionError;
    }
}
