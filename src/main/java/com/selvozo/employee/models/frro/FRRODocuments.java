/*
 * Describes one document attached to a request or booking, in the JSON shape Gson reads and writes
 * through the annotated keys. Most fields are Strings copied verbatim from the JSON, while two
 * upload fields are typed Object because their JSON type is not fixed. The accessors only get and
 * replace fields, so type checks on the Object fields and any date or status handling fall to the
 * callers.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FRRODocuments {

@SerializedName("id")
@Expose
private String id;
/**
 * The request, employee and booking ids are all Strings, so a numeric id in the JSON arrives as
 * its digits, and an absent key leaves null.
 */
@SerializedName("request_id")
@Expose
private String requestId;
@SerializedName("employee_id")
@Expose
private String employeeId;
/**
 * The doc_name and doc_file pair and the document_name and document_path pair further down are
 * distinct keys. Gson fills each pair only from its own keys, so one can be null while the other
 * is set.
 */
@SerializedName("doc_name")
@Expose
private String docName;
@SerializedName("doc_file")
@Expose
private String docFile;
@SerializedName("created")
@Expose
private String created;
@SerializedName("modified")
@Expose
private String modified;
@SerializedName("booking_id")
@Expose
private String bookingId;
@SerializedName("document_name")
@Expose
private String documentName;
@SerializedName("document_path")
@Expose
private String documentPath;
/**
 * As an Object, this takes whatever Gson's default mapping gives: String, Double, Boolean,
 * LinkedTreeMap for a JSON object, ArrayList for an array, or null. A JSON number 5 becomes the
 * Double 5.0.
 */
@SerializedName("upload_document")
@Expose
private Object uploadDocument;
@SerializedName("action_date")
@Expose
private String actionDate;
@SerializedName("office_status")
@Expose
private String officeStatus;
@SerializedName("office_status_type")
@Expose
private String officeStatusType;
@SerializedName("spoc_comment")
@Expose
private String spocComment;
@SerializedName("selvozo_comment")
@Expose
private String selvozoComment;
@SerializedName("spoc_doc")
@Expose
private String spocDoc;
/**
 * The same Object mapping as upload_document applies here, so callers must check the runtime type
 * with instanceof before casting.
 */
@SerializedName("selvozo_doc")
@Expose
private Object selvozoDoc;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getRequestId() {
return requestId;
}

public void setRequestId(String requestId) {
this.requestId = requestId;
}

public String getEmployeeId() {
return employeeId;
}

public void setEmployeeId(String employeeId) {
this.employeeId = employeeId;
}

public String getDocName() {
return docName;
}

public void setDocName(String docName) {
this.docName = docName;
}

public String getDocFile() {
return docFile;
}

public void setDocFile(String docFile) {
this.docFile = docFile;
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

public void setModified(String modified) {
this.modified = modified;
}

public String getBookingId() {
return bookingId;
}

public void setBookingId(String bookingId) {
this.bookingId = bookingId;
}

public String getDocumentName() {
return documentName;
}

public void setDocumentName(String documentName) {
this.documentName = documentName;
}

public String getDocumentPath() {
return documentPath;
}

public void setDocumentPath(String documentPath) {
this.documentPath = documentPath;
}

public Object getUploadDocument() {
return uploadDocument;
}

public void setUploadDocument(Object uploadDocument) {
this.uploadDocument = uploadDocument;
}

public String getActionDate() {
return actionDate;
}

public void setActionDate(String actionDate) {
this.actionDate = actionDate;
}

public String getOfficeStatus() {
return officeStatus;
}

public void setOfficeStatus(String officeStatus) {
this.officeStatus = officeStatus;
}

public String getOfficeStatusType() {
return officeStatusType;
}

public void setOfficeStatusType(String officeStatusType) {
this.officeStatusType = officeStatusType;
}

public String getSpocComment() {
return spocComment;
}

public void setSpocComment(String spocComment) {
this.spocComment = spocComment;
}

public String getSelvozoComment() {
return selvozoComment;
}

public void setSelvozoComment(String selvozoComment) {
this.selvozoComment = selvozoComment;
}

public String getSpocDoc() {
return spocDoc;
}

public void setSpocDoc(String spocDoc) {
this.spocDoc = spocDoc;
}

/**
 * Returns the stored reference itself, so changes made to a returned map or list also change this
 * object's state.
 */
public Object getSelvozoDoc() {
return selvozoDoc;
}

public void setSelvozoDoc(Object selvozoDoc) {
this.selvozoDoc = selvozoDoc;
}

}
