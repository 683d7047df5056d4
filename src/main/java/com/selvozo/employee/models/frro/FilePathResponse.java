/*
 * Gson maps a two-key JSON result here: a booking id typed Object, which may arrive as a String, a
 * Double or null, and a document path kept as a String.
 */
package com.selvozo.employee.models.frro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilePathResponse {

@SerializedName("booking_id")
@Expose
private Object bookingId;
@SerializedName("document_path")
@Expose
private String documentPath;

public Object getBookingId() {
return bookingId;
}

public void setBookingId(Object bookingId) {
this.bookingId = bookingId;
}

public String getDocumentPath() {
return documentPath;
}

public void setDocumentPath(String documentPath) {
this.documentPath = documentPath;
}

}
