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

/**
 * Unlike the other booking ViewModels, most getters here fetch again on every call and overwrite
 * the stored field. Callers must observe the object each call returns.
 */
public class FRROBookingsViewModel extends AndroidViewModel {


    private LiveData<List<FRROBookings>> FRROLiveData;
    private LiveData<List<FRRODocuments>> FRROReqLetterList;
    private LiveData<List<FRRODoc>> FRROReqDoc;
    private LiveData<List<FRRODocuments>> FRROOfficeUpdateList;
    private LiveData<List<FRRODocuments>> FRRODoc;
    private LiveData<List<FRRORequestType>> frroReqType;
    private FRROBookingRepository frroBookingRepository = new FRROBookingRepository(getApplication());
    /**
     * These error streams are captured once at construction. getDocError, getOfficeUpdateError and
     * getBookingLogMutableLiveDataError re-read theirs from the repository on each call.
     */
    private LiveData<String> ConnectionError = frroBookingRepository.getConnectionError(), ruleError = frroBookingRepository.getFrroRuleError(), docError = frroBookingRepository.getDocError(),
            reqLetterError = frroBookingRepository.getReqLetterError(), officeUpdateError = frroBookingRepository.getOfficeUpdateError();
    /**
     * These empty MutableLiveData objects are replaced by the repository's objects the first time
     * the matching getter runs.
     */
    private LiveData<String> rule = new MutableLiveData<>();
    private LiveData<String> officeUpdate = new MutableLiveData<>();
    private LiveData<String> letterUploaded = new MutableLiveData<>();
    private LiveData<String> detailsConnectionError = frroBookingRepository.getDetailConnectionError();
    private LiveData<String> bookingLogMutableLiveDataError = frroBookingRepository.getBookingLogMutableLiveDataError();
    private LiveData<List<BookingLog>> bookingLogMutableLiveData = new MutableLiveData<>();

    /**
     * Stays empty until getEmployeeQues is called with an employee and booking ID.
     */
    private LiveData<AllFRROResponse> employeeQues = new MutableLiveData<>();


    public FRROBookingsViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Replaces the field with whatever the repository returns for this booking and option.
     */
    public LiveData<List<BookingLog>> getBookingLogMutableLiveData(String bookingid, String optID) {
        bookingLogMutableLiveData = frroBookingRepository.getlog(bookingid, optID);
        return bookingLogMutableLiveData;
    }

    public LiveData<AllFRROResponse> getEmployeeQues(String employeeID, String bookingID) {
        employeeQues = frroBookingRepository.getEmployeeQuestionnaireDetails(employeeID, bookingID);
        return employeeQues;
    }
    public LiveData<String> getBookingLogMutableLiveDataError() {
        bookingLogMutableLiveDataError = frroBookingRepository.getBookingLogMutableLiveDataError();
        return bookingLogMutableLiveDataError;
    }

    public LiveData<String> getRule(String reqid, String optId) {
        rule = frroBookingRepository.getFRRORulesToDisplay(reqid, optId);
        return rule;
    }

    /**
     * The no-argument form takes the repository's getFrroRule. It shares the rule field with
     * getRule(reqid, optId), so each overwrites the other.
     */
    public LiveData<String> getRuleDisplay() {
        rule = frroBookingRepository.getFrroRule();
        return rule;
    }

    public LiveData<String> getReqLetterError() {
        return reqLetterError;
    }

    public void setReqLetterError(LiveData<String> reqLetterError) {
        this.reqLetterError = reqLetterError;
    }

    public LiveData<String> getRuleError() {
        return ruleError;
    }

    /**
     * The no-argument overload reads the repository's getFRROReqDoc. The two-argument one requests
     * documents for a request and option ID.
     */
    public LiveData<List<FRRODoc>> getFRROReqDoc() {
        FRROReqDoc = frroBookingRepository.getFRROReqDoc();
        return FRROReqDoc;
    }

    public LiveData<List<FRRODoc>> getFRROReqDoc(String reqId, String optId) {
        FRROReqDoc = frroBookingRepository.getFRROReqDoc(reqId, optId);
        return FRROReqDoc;
    }

    public LiveData<List<FRRODocuments>> getFRROReqLetterList(String reqId, String optId) {
        FRROReqLetterList = frroBookingRepository.getFrroBookingRequestLatters(reqId, optId);
        return FRROReqLetterList;
    }

    public void setFRROReqLetterList(LiveData<List<FRRODocuments>> FRROReqLetterList) {
        this.FRROReqLetterList = FRROReqLetterList;
    }

    public LiveData<List<FRRODocuments>> getFRROOfficeUpdateList(String bookingID, String OptID) {
        FRROOfficeUpdateList = frroBookingRepository.getFrroBookingOfficeStatus(bookingID, OptID);
        return FRROOfficeUpdateList;
    }

    public void setFRROOfficeUpdateList(LiveData<List<FRRODocuments>> FRROOfficeUpdateList) {
        this.FRROOfficeUpdateList = FRROOfficeUpdateList;
    }

    public LiveData<List<FRRORequestType>> getFrroReqType(String employeeID) {
        frroReqType = frroBookingRepository.getRequestType(employeeID);
        return frroReqType;
    }

    /**
     * Until this runs, getLetterUploaded returns the empty placeholder created at construction.
     */
    public LiveData<String> changeDocumentLetterFRROBooking(String employeeID, String bookingID, String optID, String documentUrl) {
        letterUploaded = frroBookingRepository.changeDocumentLetterFRROBooking(employeeID, bookingID, optID, documentUrl);
        return letterUploaded;
    }

    public LiveData<String> getLetterUploaded() {
        return letterUploaded;
    }

    public LiveData<List<FRRODocuments>> getFRRODoc(String bookingid, String optID) {
        FRRODoc = frroBookingRepository.getFRRODoc(bookingid, optID);
        return FRRODoc;
    }

    public LiveData<List<FRROBookings>> getFRROLiveData(String employeeId) {
        FRROLiveData = frroBookingRepository.getBookings(employeeId);
        return FRROLiveData;
    }

    /**
     * Goes to the repository on every call rather than returning a stored field.
     */
    public LiveData<String> getConnectionError() {
        return frroBookingRepository.getConnectionError();
    }

    /**
     * Not cached: each call returns the repository's LiveData for this employee and booking.
     */
    public LiveData<FRROBookingDetails> getFRRODetails(String EmployeeID, String bookingID) {
        return frroBookingRepository.getBookingDetail(EmployeeID, bookingID);
    }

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
     * Sends the remark, request date and follow-up date for one booking option. The result
     * overwrites officeUpdate.
     */
    public LiveData<String> getOfficeUpdate(String EmployeeID, String bookingid, String optID, String remark, String requestdate, String followupdate) {
        officeUpdate = frroBookingRepository.getAddOfficeStatus(EmployeeID, bookingid, optID, remark, requestdate, followupdate);
        return officeUpdate;
    }

    /**
     * The no-argument form reads the repository's getAddOfficeStatus into the same officeUpdate
     * field.
     */
    public LiveData<String> getOfficeUpdate() {
        officeUpdate = frroBookingRepository.getAddOfficeStatus();
        return officeUpdate;
    }

}
