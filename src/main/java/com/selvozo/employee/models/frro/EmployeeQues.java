/*
 * Holds one employee's questionnaire record as Gson reads it from JSON and writes it back. Each
 * private field is bound to one snake_case JSON key by its annotation, and Gson fills the fields
 * directly, bypassing the setters. Every value, including dates, height and the military flag, is
 * kept as a String with no parsing or checks. The getters and setters only read and replace those
 * fields, so any conversion or validation is left to the callers.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so Gson can create instances directly, and
 * every field stays null until a matching key is read or a setter runs.
 */
public class EmployeeQues {

@SerializedName("id")
@Expose
private String id;
@SerializedName("employee_id")
@Expose
private String employeeId;
@SerializedName("passport_no")
@Expose
private String passportNo;
/**
 * Dates are stored exactly as the JSON text, in whatever format the sender used. Comparing or
 * ordering them, such as checking expiry, needs a parse first, and an absent key leaves null
 * rather than a default date.
 */
@SerializedName("passport_issue_date")
@Expose
private String passportIssueDate;
@SerializedName("passport_expiry_date")
@Expose
private String passportExpiryDate;
@SerializedName("visa_number")
@Expose
private String visaNumber;
@SerializedName("visa_expiry_date")
@Expose
private String visaExpiryDate;
@SerializedName("current_location")
@Expose
private String currentLocation;
@SerializedName("current_stay_address")
@Expose
private String currentStayAddress;
@SerializedName("company_contract_expiry_date")
@Expose
private String companyContractExpiryDate;
@SerializedName("formc_expiry_date")
@Expose
private String formcExpiryDate;
@SerializedName("lease_status")
@Expose
private String leaseStatus;
@SerializedName("father_name")
@Expose
private String fatherName;
@SerializedName("mother_name")
@Expose
private String motherName;
@SerializedName("spouse_name")
@Expose
private String spouseName;
@SerializedName("height")
@Expose
private String height;
/**
 * The JSON key must match this string character for character, or the field silently stays null on
 * reading.
 */
@SerializedName("relegion")
@Expose
private String relegion;
/**
 * This address, city and country triple and the ind_ triple below it share a shape but use
 * separate keys. They are filled independently, so one group can be set while the other is null.
 */
@SerializedName("outind_address")
@Expose
private String outindAddress;
@SerializedName("outind_city")
@Expose
private String outindCity;
@SerializedName("outind_country")
@Expose
private String outindCountry;
@SerializedName("ind_address")
@Expose
private String indAddress;
@SerializedName("ind_city")
@Expose
private String indCity;
@SerializedName("ind_country")
@Expose
private String indCountry;
@SerializedName("embarkation_place")
@Expose
private String embarkationPlace;
@SerializedName("embarkation_city")
@Expose
private String embarkationCity;
@SerializedName("embarkation_country")
@Expose
private String embarkationCountry;
@SerializedName("date_of_arrival")
@Expose
private String dateOfArrival;
@SerializedName("disembarkation_place")
@Expose
private String disembarkationPlace;
@SerializedName("mode_of_journey")
@Expose
private String modeOfJourney;
@SerializedName("trip_number")
@Expose
private String tripNumber;
@SerializedName("purpose_of_visit")
@Expose
private String purposeOfVisit;
/**
 * Held as a String even though it reads like a flag. Gson turns a JSON boolean true into "true"
 * and a number 1 into "1", so callers must compare text, for example
 * "true".equals(getIsMilitary()), rather than cast it.
 */
@SerializedName("is_military")
@Expose
private String isMilitary;
/**
 * The created and modified timestamps are carried through as sent and are not set or refreshed by
 * anything in this class.
 */
@SerializedName("created")
@Expose
private String created;
@SerializedName("modified")
@Expose
private String modified;

/**
 * Every accessor below just returns or replaces one field. Null is accepted and returned as is,
 * and because String is immutable, no copy is needed to keep a caller from changing the stored
 * value.
 */
public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getEmployeeId() {
return employeeId;
}

public void setEmployeeId(String employeeId) {
this.employeeId = employeeId;
}

public String getPassportNo() {
return passportNo;
}

public void setPassportNo(String passportNo) {
this.passportNo = passportNo;
}

public String getPassportIssueDate() {
return passportIssueDate;
}

public void setPassportIssueDate(String passportIssueDate) {
this.passportIssueDate = passportIssueDate;
}

public String getPassportExpiryDate() {
return passportExpiryDate;
}

public void setPassportExpiryDate(String passportExpiryDate) {
this.passportExpiryDate = passportExpiryDate;
}

public String getVisaNumber() {
return visaNumber;
}

public void setVisaNumber(String visaNumber) {
this.visaNumber = visaNumber;
}

public String getVisaExpiryDate() {
return visaExpiryDate;
}

public void setVisaExpiryDate(String visaExpiryDate) {
this.visaExpiryDate = visaExpiryDate;
}

public String getCurrentLocation() {
return currentLocation;
}

public void setCurrentLocation(String currentLocation) {
this.currentLocation = currentLocation;
}

public String getCurrentStayAddress() {
return currentStayAddress;
}

public void setCurrentStayAddress(String currentStayAddress) {
this.currentStayAddress = currentStayAddress;
}

public String getCompanyContractExpiryDate() {
return companyContractExpiryDate;
}

public void setCompanyContractExpiryDate(String companyContractExpiryDate) {
this.companyContractExpiryDate = companyContractExpiryDate;
}

public String getFormcExpiryDate() {
return formcExpiryDate;
}

public void setFormcExpiryDate(String formcExpiryDate) {
this.formcExpiryDate = formcExpiryDate;
}

public String getLeaseStatus() {
return leaseStatus;
}

public void setLeaseStatus(String leaseStatus) {
this.leaseStatus = leaseStatus;
}

public String getFatherName() {
return fatherName;
}

public void setFatherName(String fatherName) {
this.fatherName = fatherName;
}

public String getMotherName() {
return motherName;
}

public void setMotherName(String motherName) {
this.motherName = motherName;
}

public String getSpouseName() {
return spouseName;
}

public void setSpouseName(String spouseName) {
this.spouseName = spouseName;
}

public String getHeight() {
return height;
}

public void setHeight(String height) {
this.height = height;
}

public String getRelegion() {
return relegion;
}

public void setRelegion(String relegion) {
this.relegion = relegion;
}

public String getOutindAddress() {
return outindAddress;
}

public void setOutindAddress(String outindAddress) {
this.outindAddress = outindAddress;
}

public String getOutindCity() {
return outindCity;
}

public void setOutindCity(String outindCity) {
this.outindCity = outindCity;
}

public String getOutindCountry() {
return outindCountry;
}

public void setOutindCountry(String outindCountry) {
this.outindCountry = outindCountry;
}

public String getIndAddress() {
return indAddress;
}

public void setIndAddress(String indAddress) {
this.indAddress = indAddress;
}

public String getIndCity() {
return indCity;
}

public void setIndCity(String indCity) {
this.indCity = indCity;
}

public String getIndCountry() {
return indCountry;
}

public void setIndCountry(String indCountry) {
this.indCountry = indCountry;
}

public String getEmbarkationPlace() {
return embarkationPlace;
}

public void setEmbarkationPlace(String embarkationPlace) {
this.embarkationPlace = embarkationPlace;
}

public String getEmbarkationCity() {
return embarkationCity;
}

public void setEmbarkationCity(String embarkationCity) {
this.embarkationCity = embarkationCity;
}

public String getEmbarkationCountry() {
return embarkationCountry;
}

public void setEmbarkationCountry(String embarkationCountry) {
this.embarkationCountry = embarkationCountry;
}

public String getDateOfArrival() {
return dateOfArrival;
}

public void setDateOfArrival(String dateOfArrival) {
this.dateOfArrival = dateOfArrival;
}

public String getDisembarkationPlace() {
return disembarkationPlace;
}

public void setDisembarkationPlace(String disembarkationPlace) {
this.disembarkationPlace = disembarkationPlace;
}

public String getModeOfJourney() {
return modeOfJourney;
}

public void setModeOfJourney(String modeOfJourney) {
this.modeOfJourney = modeOfJourney;
}

public String getTripNumber() {
return tripNumber;
}

public void setTripNumber(String tripNumber) {
this.tripNumber = tripNumber;
}

public String getPurposeOfVisit() {
return purposeOfVisit;
}

public void setPurposeOfVisit(String purposeOfVisit) {
this.purposeOfVisit = purposeOfVisit;
}

public String getIsMilitary() {
return isMilitary;
}

/**
 * Accepts any text, including null, and makes no attempt to normalise it to a boolean form.
 */
public void setIsMilitary(String isMilitary) {
this.isMilitary = isMilitary;
}

public String getCreated() {
return created;
}

public void setCreated(String created) {
this.created = created;
}

public String getModified() {
return modified;
}

/**
 * Callers have to set this themselves after changing other fields, because no setter updates it.
 */
public void setModified(String modified) {
this.modified = modified;
}

}
