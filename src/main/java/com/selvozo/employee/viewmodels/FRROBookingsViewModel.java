/*
 * Gathers FRRO booking data for screens: the booking list, booking details, request types, rules,
 * required documents, request letters, office status updates, booking logs and an employee
 * questionnaire, with matching error streams. Most getters that take an access token call the
 * repository, store the returned LiveData in a field and return it, so the field holds the result
 * of the latest call. getRuleDisplay, getFRROReqDoc() and getOfficeUpdate() read the repository's
 * current LiveData without a token. Some error getters re-read the repository on each call, while
 * others return what was captured at construction.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selvozo.employee.models.frro.AllFRROResponse;
import com.selvozo.employee.models.frro.BookingLog;
import com.selvozo.employee.models.frro.FRROBookingDetails;
import com.selvozo.employee.models.frro.FRROBookings;
import com.selvozo.employee.models.frro.FRRODoc;
import com.selvozo.employee.models.frro.FRRODocuments;
import com.selvozo.employee.models.frro.FRRORequestType;
import com.selvozo.employee.repositories.FRROBookingRepository;

import java.util.List;

public class FRROBookingsViewModel extends AndroidViewModel {


    private LiveData<List<FRROBookings>> FRROLiveData;
    private LiveData<List<FRRODocuments>> FRROReqLetterList;
    private LiveData<List<FRRODoc>> FRROReqDoc;
    private LiveData<List<FRRODocuments>> FRROOfficeUpdateList;
    private LiveData<List<FRRODocuments>> FRRODoc;
    private LiveData<List<FRRORequestType>> frroReqType;
    private FRROBookingRepository frroBookingRepository = new FRROBookingRepository(getApplication());
    /**
     * Five error streams are read from the repository while the field initializers run, right
     * after the repository field above exists. getDocError and getOfficeUpdateError later re-read
     * theirs, while getReqLetterError and getRuleError return the values captured here.
     */
    private LiveData<String> ConnectionError = frroBookingRepository.getConnectionError(), ruleError = frroBookingRepository.getFrroRuleError(), docError = frroBookingRepository.getDocError(),
            reqLetterError = frroBookingRepository.getReqLetterError(), officeUpdateError = frroBookingRepository.getOfficeUpdateError();
    /**
     * These start as empty MutableLiveData holding no value. The getters for rule, officeUpdate,
     * bookingLogMutableLiveData and employeeQues always overwrite them before returning.
     * getLetterUploaded returns the empty one until changeDocumentLetterFRROBooking has run.
     */
    private LiveData<String> rule = new MutableLiveData<>();
    private LiveData<String> officeUpdate = new MutableLiveData<>();
    private LiveData<String> letterUploaded = new MutableLiveData<>();
    private LiveData<String> detailsConnectionError = frroBookingRepository.getDetailConnectionError();
    private LiveData<String> bookingLogMutableLiveDataError = frroBookingRepository.getBookingLogMutableLiveDataError();
    private LiveData<List<BookingLog>> bookingLogMutableLiveData = new MutableLiveData<>();

    private LiveData<AllFRROResponse> employeeQues = new MutableLiveData<>();


    public FRROBookingsViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Each call asks the repository for this booking's log and replaces the field, so observers of
     * an earlier call stay on the earlier LiveData.
     */
    public LiveData<List<BookingLog>> getBookingLogMutableLiveData(String accessToken, String bookingId) {
        bookingLogMutableLiveData = frroBookingRepository.getlog(accessToken, bookingId);
        return bookingLogMutableLiveData;
    }

    public LiveData<AllFRROResponse> getEmployeeQues(String accessToken, String employeeId) {
        employeeQues = frroBookingRepository.getEmployeeQuestionnaireDetails(accessToken, employeeId);
        return employeeQues;
    }
    /**
     * Re-reads the error LiveData from the repository on every call instead of returning the one
     * captured at construction.
     */
    public LiveData<String> getBookingLogMutableLiveDataError() {
        bookingLogMutableLiveDataError = frroBookingRepository.getBookingLogMutableLiveDataError();
        return bookingLogMutableLiveDataError;
    }

    /**
     * getRule passes the token and request type, while getRuleDisplay below reads the repository's
     * rule LiveData without either. Both overwrite the same field, so the last call decides what
     * it holds.
     */
    public LiveData<String> getRule(String accessToken, String requestType) {
        rule = frroBookingRepository.getFRRORulesToDisplay(accessToken, requestType);
        return rule;
    }

    public LiveData<String> getRuleDisplay() {
        rule = frroBookingRepository.getFrroRule();
        return rule;
    }

    public LiveData<String> getReqLetterError() {
        return reqLetterError;
    }

    /**
     * Replaces the captured error stream; getReqLetterError then returns the supplied LiveData.
     */
    public void setReqLetterError(LiveData<String> reqLetterError) {
        this.reqLetterError = reqLetterError;
    }

    public LiveData<String> getRuleError() {
        return ruleError;
    }

    /**
     * Reads the repository's required-document LiveData without a token; the overload below passes
     * token and request type. Both store into the same field.
     */
    public LiveData<List<FRRODoc>> getFRROReqDoc() {
        FRROReqDoc = frroBookingRepository.getFRROReqDoc();
        return FRROReqDoc;
    }

    public LiveData<List<FRRODoc>> getFRROReqDoc(String accessToken, String requestType) {
        FRROReqDoc = frroBookingRepository.getFRROReqDoc(accessToken, requestType);
        return FRROReqDoc;
    }

    public LiveData<List<FRRODocuments>> getFRROReqLetterList(String accessToken, String bookingId) {
        FRROReqLetterList = frroBookingRepository.getFrroBookingRequestLatters(accessToken, bookingId);
        return FRROReqLetterList;
    }

    /**
     * The setters let a caller swap the cached LiveData, but the matching token-taking getter
     * overwrites it again on its next call.
     */
    public void setFRROReqLetterList(LiveData<List<FRRODocuments>> FRROReqLetterList) {
        this.FRROReqLetterList = FRROReqLetterList;
    }

    public LiveData<List<FRRODocuments>> getFRROOfficeUpdateList(String accessToken, String bookingId) {
        FRROOfficeUpdateList = frroBookingRepository.getFrroBookingOfficeStatus(accessToken, bookingId);
        return FRROOfficeUpdateList;
    }

    public void setFRROOfficeUpdateList(LiveData<List<FRRODocuments>> FRROOfficeUpdateList) {
        this.FRROOfficeUpdateList = FRROOfficeUpdateList;
    }

    public LiveData<List<FRRORequestType>> getFrroReqType(String accessToken) {
        frroReqType = frroBookingRepository.getRequestType(accessToken);
        return frroReqType;
    }

    /**
     * Stores the returned upload result so getLetterUploaded can hand the same LiveData to other
     * observers.
     */
    public LiveData<String> changeDocumentLetterFRROBooking(String accessToken, String bookingId, String letterId, String document) {
        letterUploaded = frroBookingRepository.changeDocumentLetterFRROBooking(accessToken, bookingId, letterId, document);
        return letterUploaded;
    }

    public LiveData<String> getLetterUploaded() {
        return letterUploaded;
    }

    public LiveData<List<FRRODocuments>> getFRRODoc(String accessToken, String bookingId) {
        FRRODoc = frroBookingRepository.getFRRODoc(accessToken, bookingId);
        return FRRODoc;
    }

    public LiveData<List<FRROBookings>> getFRROLiveData(String accessToken) {
        FRROLiveData = frroBookingRepository.getBookings(accessToken);
        return FRROLiveData;
    }

    /**
     * Reads straight from the repository, not from the ConnectionError field captured at
     * construction.
     */
    public LiveData<String> getConnectionError() {
        return frroBookingRepository.getConnectionError();
    }

    /**
     * Not cached: returns the repository's LiveData for this booking directly.
     */
    public LiveData<FRROBookingDetails> getFRRODetails(String accessToken, String bookingId) {
        return frroBookingRepository.getBookingDetail(accessToken, bookingId);
    }

    /**
     * Captured at construction and never re-read, unlike getDocError.
     */
    public LiveData<String> getDetailsConnectionError() {
        return detailsConnectionError;
    }

    public LiveData<String> getDocError() {
        docError = frroBookingRepository.getDocError();
        return docError;
    }

    public LiveData<String> getOfficeUpdateError() {
        officeUpdateError = frroBookingRepository.getOfficeUpdateError();
        return officeUpdateError;
    }

    /**
     * Passes the office status type, status, remark, uploaded document and booking id to the
     * repository with the token. The no-argument overload below reads the repository's LiveData
     * without these, and both overwrite officeUpdate.
     */
    public LiveData<String> getOfficeUpdate(String accessToken, String officeStatusType, String officeStatus, String remark, String uploadDocument, String bookingId) {
        officeUpdate = frroBookingRepository.getAddOfficeStatus(accessToken, officeStatusType, officeStatus, remark, uploadDocument, bookingId);
        return officeUpdate;
    }

    public LiveData<String> getOfficeUpdate() {
        officeUpdate = frroBookingRepository.getAddOfficeStatus();
        return officeUpdate;
    }

}
