/*
 * Ticket data nested inside a bus booking: ticket and PNR numbers, operator name and contact,
 * allocated bus type and seat number. Every field is a String mapped from a snake_case key, and a
 * field stays null when the JSON omits it.
 */
package com.selvozo.employee.models.busbookingmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusDetails {
    @SerializedName("ticket_number")
    @Expose
    public String ticketNumber;
    @SerializedName("pnr_number")
    @Expose
    public String pnrNumber;
    @SerializedName("operator_contact")
    @Expose
    public String operatorContact;
    @SerializedName("bus_type_allocated")
    @Expose
    public String busTypeAllocated;
    @SerializedName("seat_number")
    @Expose
    public String seatNumber;
    @SerializedName("operator_name")
    @Expose
    public String operatorName;
}
