/*
 * Copies taxi, bus, hotel, plane and train bookings into the device calendar through the
 * CalendarContract provider. It uses a calendar ID and one last-added booking ID per type, all
 * kept in the private "calenderPref" preferences file. The constructor loads those values into
 * fields and registers the instance as a change listener. Later commits to that file, from the add
 * methods or from addToCalenderPreference, then refresh the cached fields. Each add method inserts
 * events only for bookings whose numeric ID is above its type's cached mark, then stores the first
 * list element's ID as the new mark.
 */
package com.selvozo.employee.repositories;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import com.selvozo.employee.models.busbookingmodels.BusBooking;
import com.selvozo.employee.models.hotelbookingmodel.HotelBooking;
import com.selvozo.employee.models.planebookingmodel.PlaneBooking;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.models.trainbookingmodels.TrainBooking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CalenderRepository implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Preference keys for the per-type marks. Renaming one strands any mark already stored under
     * the old string, so the next run reads "0" and treats every booking of that type as new
     * again.
     */
    private static final String LAST_BUS_BOOKING_ID_ADDED = "last_bus_booking_id_added";
    private static final String LAST_HOTEL_BOOKING_ID_ADDED = "last_hotel_booking_id_added";
    private static final String LAST_PLANE_BOOKING_ID_ADDED = "last_plane_booking_id_added";
    private static final String LAST_TAXI_BOOKING_ID_ADDED = "last_booking_id_added";
    private static final String LAST_TRAIN_BOOKING_ID_ADDED = "last+train_booking_id_added";

    SharedPreferences calenderPreferences;
    Context context;

    /**
     * Cached copies of preference values, all kept as strings. The marks are parsed with
     * Integer.parseInt on every comparison, so a stored mark must be a decimal integer or the add
     * method throws NumberFormatException.
     */
    String accountName, accountType, calenderId, isGoogleAccountAvailable, lastTaxiBookingIdAdded, lastBusBookingIdAdded, lastHotelBookingIdAdded,
            lastPlaneBookingIdAdded, lastTrainBookingIdAdded;

    /**
     * Loads every cached value before any add method runs. A missing mark defaults to "0", so on
     * first use every booking with a positive ID counts as new.
     */
    public CalenderRepository(Context context){
        calenderPreferences = context.getSharedPreferences("calenderPref", Context.MODE_PRIVATE);
        accountName = calenderPreferences.getString("account_name", null);
        accountType = calenderPreferences.getString("account_type", null);
        calenderId = calenderPreferences.getString("calender_id", null);
        // "UNCHECKED" is what callers see when "google_account_info" has never been written.
        isGoogleAccountAvailable = calenderPreferences.getString("google_account_info", "UNCHECKED");
        // Registers on this preferences file only, so writes to other files never reach
        // onSharedPreferenceChanged.
        calenderPreferences.registerOnSharedPreferenceChangeListener(this);

        this.context = context;

        lastTaxiBookingIdAdded = calenderPreferences.getString(LAST_TAXI_BOOKING_ID_ADDED, "0");
        lastBusBookingIdAdded = calenderPreferences.getString(LAST_BUS_BOOKING_ID_ADDED, "0");
        lastHotelBookingIdAdded = calenderPreferences.getString(LAST_HOTEL_BOOKING_ID_ADDED, "0");
        lastPlaneBookingIdAdded = calenderPreferences.getString(LAST_PLANE_BOOKING_ID_ADDED, "0");
        lastTrainBookingIdAdded = calenderPreferences.getString(LAST_TRAIN_BOOKING_ID_ADDED, "0");


        Log.d("lastBookingIdAdded", lastTaxiBookingIdAdded);
        Log.d("lastBusBookingIdAdded", lastBusBookingIdAdded);
        Log.d("lastHotelBookingIdAdded", lastHotelBookingIdAdded);
        Log.d("lastPlaneBookingIdAdded", lastPlaneBookingIdAdded);
        Log.d("lastTrainBookingIdAdded", lastTrainBookingIdAdded);
    }

    /**
     * Returns null until a "calender_id" entry has been stored, for example through
     * addToCalenderPreference.
     */
    public String getCalenderId(){
        return calenderId;
    }
    public String getIsGoogleAccountAvailable() {return isGoogleAccountAvailable;}

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("SharedPreferenceChanged", key+ " " + sharedPreferences.getString(key, "n"));
        // Each case re-reads from calenderPreferences, the only file this listener is registered
        // on. Missing keys fall back to the same defaults the constructor uses.
        // clear() reports a null key on SDK 30+; the cleared marks are read again by new instances.
        if (key == null) return;
        // Only keys that have a matching case refresh a field; any other key written to the file
        // is logged above and otherwise ignored.
        switch (key){
            case "account_name":
                accountName = calenderPreferences.getString("account_name", null);
                break;
            case "account_type":
                accountType = calenderPreferences.getString("account_type", null);
                break;
            case "calender_id":
                calenderId = calenderPreferences.getString("calender_id", null);
                break;
            case LAST_TAXI_BOOKING_ID_ADDED:
                lastTaxiBookingIdAdded = calenderPreferences.getString(LAST_TAXI_BOOKING_ID_ADDED, "0");
                break;
            case LAST_BUS_BOOKING_ID_ADDED:
                lastBusBookingIdAdded = calenderPreferences.getString(LAST_BUS_BOOKING_ID_ADDED, "0");
                break;
            case LAST_HOTEL_BOOKING_ID_ADDED:
                lastHotelBookingIdAdded = calenderPreferences.getString(LAST_HOTEL_BOOKING_ID_ADDED, "0");
                break;
            case LAST_PLANE_BOOKING_ID_ADDED:
                lastPlaneBookingIdAdded = calenderPreferences.getString(LAST_PLANE_BOOKING_ID_ADDED, "0");
            case LAST_TRAIN_BOOKING_ID_ADDED:
                lastTrainBookingIdAdded = calenderPreferences.getString(LAST_TRAIN_BOOKING_ID_ADDED, "0");
            case "google_account_info":
                isGoogleAccountAvailable = calenderPreferences.getString("google_account_info", "UNCHECKED");
                break;
        }

    }

    /**
     * Inserts one calendar event for each taxi booking whose bookingId is above
     * lastTaxiBookingIdAdded. The event starts at the pickup time in pDateForSort and ends four
     * hours later. The list must not be empty, because the mark update after the loop reads
     * element 0. A stored calendar ID is needed whenever at least one booking is new.
     */
    public void addUpcomingTaxiEvent(List<TaxiBusBookings> taxiBusBookingsList){
        for(int i=0; i<taxiBusBookingsList.size(); i++){
            TaxiBusBookings taxiBooking = taxiBusBookingsList.get(i);
            // The mark field is not changed inside the loop, so every element is compared with the
            // mark from before the call. Example: mark "105" and IDs 108, 106, 105 insert events
            // for 108 and 106 only. A booking listed twice with an ID above the mark is inserted
            // twice.
            if(Integer.parseInt(lastTaxiBookingIdAdded) < Integer.parseInt(taxiBooking.bookingId)) {
                Log.d("LastBookingId", lastTaxiBookingIdAdded+" "+taxiBooking.bookingId);
                // Both values passed to set here are replaced by setTime below. Only the Calendar
                // instances carry on into the event.
                Calendar startTime = Calendar.getInstance();
                startTime.set(2017, 9, 3, 13, 59);
                Calendar endTime = Calendar.getInstance();
                endTime.set(2017, 9, 3, 14, 45);

                // Long.parseLong throws NumberFormatException when no calendar ID has been stored,
                // because calenderId is then null.
                long CALENDER_ID = Long.parseLong(calenderId);

                // The pattern is read in the default time zone, the same zone written as
                // EVENT_TIMEZONE below. If parsing fails, eventStartTime keeps the current time
                // from new Date(), so the event starts at the moment of insertion.
                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date eventStartTime = new Date();
                try {
                    eventStartTime = originalFormat.parse(taxiBooking.pDateForSort);
                    Log.i("EventDateTime", eventStartTime.toString() + " "+taxiBooking.pDateForSort);
                } catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                startTime.setTime(eventStartTime);

                // The end is parsed from the same pickup string as the start. The event length
                // therefore comes only from the fixed offset added below.
                Date eventEndTime = new Date();
                try{
                    eventEndTime = originalFormat.parse(taxiBooking.pDateForSort);
                }catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                // Event lasts four hours from pickup
                endTime.setTime(eventEndTime);
                // Adding to HOUR_OF_DAY carries over into the date. Example: a 22:00 pickup gives
                // an end of 02:00 on the next day.
                endTime.add(Calendar.HOUR_OF_DAY, 4);

                ContentResolver cr = context.getContentResolver();
                ContentValues values = new ContentValues();
                // DTSTART and DTEND are epoch milliseconds. For a timed event (ALL_DAY 0), the
                // calendar provider also requires EVENT_TIMEZONE, which is set to the device's
                // default zone ID.
                values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
                values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
                values.put(CalendarContract.Events.TITLE, "Taxi Booking by RideDesk");
                values.put(CalendarContract.Events.DESCRIPTION, taxiBooking.bookingReason);
                values.put(CalendarContract.Events.CALENDAR_ID, CALENDER_ID);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                values.put(CalendarContract.Events.ALL_DAY, 0);
                // The insert returns the URI of the new Events row, and its last path segment is
                // that row's ID. The ID is parsed here only for the log line.
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                long eventID = Long.parseLong(uri.getLastPathSegment());

                Log.d("Event", "Added "+eventID+" "+TimeZone.getDefault().getID()+" "+startTime.get(Calendar.YEAR)+"/"
                        +startTime.get(Calendar.MONTH)+"/"+startTime.get(Calendar.DATE) +" "+startTime.get(Calendar.HOUR_OF_DAY)+":"
                        +startTime.get(Calendar.MINUTE));
            }
        }
        // The saved mark is the first element's ID, not the largest one seen, and it is written
        // even when no event was inserted. commit writes synchronously and notifies the listener,
        // which reloads lastTaxiBookingIdAdded for the next call.
        SharedPreferences.Editor editor = calenderPreferences.edit();
        editor.putString(LAST_TAXI_BOOKING_ID_ADDED, taxiBusBookingsList.get(0).bookingId);
        editor.commit();
    }



    /**
     * Works the same way as addUpcomingTaxiEvent, using BusBooking.bookingId for the comparison
     * and pDateForSort for the times. The event lasts four hours from the parsed start. The list
     * must not be empty, because element 0 supplies the new mark.
     */
    public void addUpcomingBusEvent(List<BusBooking> busBookingList){
        Log.d("InsideBusBookingList", busBookingList.size()+" ");
        for(int i=0; i<busBookingList.size(); i++){
            BusBooking busBooking = busBookingList.get(i);
            // Compared against the mark cached before the call. Example: mark "20" and IDs 22, 19
            // insert only booking 22.
            if(Integer.parseInt(lastBusBookingIdAdded) < Integer.parseInt(busBooking.bookingId)) {
                Log.d("LastBusBookingId", lastBusBookingIdAdded+" "+busBooking.bookingId);
                Calendar startTime = Calendar.getInstance();
                startTime.set(2017, 9, 3, 13, 59);
                Calendar endTime = Calendar.getInstance();
                endTime.set(2017, 9, 3, 14, 45);

                // Needs a stored calendar ID. With none stored, this throws NumberFormatException
                // as soon as one booking is new.
                long CALENDER_ID = Long.parseLong(calenderId);

                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date eventStartTime = new Date();
                try {
                    // A pDateForSort value that does not match "yyyy-MM-dd HH:mm:ss" falls back to
                    // the current time for both start and end.
                    eventStartTime = originalFormat.parse(busBooking.pDateForSort);
                    Log.i("EventDateTime", eventStartTime.toString() + " "+busBooking.pDateForSort);
                } catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                startTime.setTime(eventStartTime);

                Date eventEndTime = new Date();
                try{
                    eventEndTime = originalFormat.parse(busBooking.pDateForSort);
                }catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                endTime.setTime(eventEndTime);
                // Example: a start of 07:45 gives an end of 11:45.
                endTime.add(Calendar.HOUR_OF_DAY, 4);

                ContentResolver cr = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
                values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
                values.put(CalendarContract.Events.TITLE, "Bus Booking by RideDesk");
                values.put(CalendarContract.Events.DESCRIPTION, busBooking.bookingReason);
                values.put(CalendarContract.Events.CALENDAR_ID, CALENDER_ID);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                values.put(CalendarContract.Events.ALL_DAY, 0);
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                long eventID = Long.parseLong(uri.getLastPathSegment());

                Log.d("Event", "Added "+eventID+" "+TimeZone.getDefault().getID()+" "+startTime.get(Calendar.YEAR)+"/"
                        +startTime.get(Calendar.MONTH)+"/"+startTime.get(Calendar.DATE) +" "+startTime.get(Calendar.HOUR_OF_DAY)+":"
                        +startTime.get(Calendar.MINUTE));
            }
        }
        SharedPreferences.Editor editor = calenderPreferences.edit();
        // The first element's ID becomes the bus mark, whatever the IDs of the other elements are.
        // The listener then refreshes lastBusBookingIdAdded.
        editor.putString(LAST_BUS_BOOKING_ID_ADDED, busBookingList.get(0).bookingId);
        editor.commit();
    }

    /**
     * Adds one event per hotel booking whose id is above lastHotelBookingIdAdded. The event runs
     * from arrivalDatetime to depDatetime, so its length comes from the booking and not from a
     * fixed offset. The list must be non-empty.
     */
    public void addUpcomingHotelEvent(List<HotelBooking> hotelBookingList){
        Log.d("InsideBusBookingList", hotelBookingList.size()+" ");
        for(int i=0; i<hotelBookingList.size(); i++){
            HotelBooking hotelBooking = hotelBookingList.get(i);
            if(Integer.parseInt(lastHotelBookingIdAdded) < Integer.parseInt(hotelBooking.id)) {
                Log.d("LastBusBookingId", lastHotelBookingIdAdded+" "+hotelBooking.id);
                Calendar startTime = Calendar.getInstance();
                startTime.set(2017, 9, 3, 13, 59);
                Calendar endTime = Calendar.getInstance();
                endTime.set(2017, 9, 3, 14, 45);

                long CALENDER_ID = Long.parseLong(calenderId);


                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date eventStartTime = new Date();
                try {
                    // If the arrival string fails to parse, the event starts at the current time.
                    eventStartTime = originalFormat.parse(hotelBooking.arrivalDatetime);
                    Log.i("EventDateTime", eventStartTime.toString() + " "+hotelBooking.arrivalDatetime);
                } catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                startTime.setTime(eventStartTime);

                Date eventEndTime = new Date();
                try{
                    // If the departure string fails to parse, the end falls back to the current
                    // time on its own. The start still comes from the arrival.
                    eventEndTime = originalFormat.parse(hotelBooking.depDatetime);
                }catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                // No hours are added here. DTEND is exactly the parsed departure time.
                endTime.setTime(eventEndTime);

                ContentResolver cr = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
                values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
                values.put(CalendarContract.Events.TITLE, "Hotel Booking by RideDesk");
                values.put(CalendarContract.Events.DESCRIPTION, hotelBooking.reasonBooking);
                values.put(CalendarContract.Events.CALENDAR_ID, CALENDER_ID);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                values.put(CalendarContract.Events.ALL_DAY, 0);
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                long eventID = Long.parseLong(uri.getLastPathSegment());

                Log.d("Event", "Added "+eventID+" "+TimeZone.getDefault().getID()+" "+startTime.get(Calendar.YEAR)+"/"
                        +startTime.get(Calendar.MONTH)+"/"+startTime.get(Calendar.DATE) +" "+startTime.get(Calendar.HOUR_OF_DAY)+":"
                        +startTime.get(Calendar.MINUTE));

            }
        }
        SharedPreferences.Editor editor = calenderPreferences.edit();
        // Stores the first element's id as the hotel mark. The commit triggers the listener, which
        // updates lastHotelBookingIdAdded.
        editor.putString(LAST_HOTEL_BOOKING_ID_ADDED, hotelBookingList.get(0).id);
        editor.commit();

    }

    /**
     * Adds one event per new plane booking, from its departure to its arrival.
     */
    public void addUpcomingPlaneEvent(List<PlaneBooking> planeBookingList){
        Log.d("InsideBusBookingList", planeBookingList.size()+" ");
        for(int i=0; i<planeBookingList.size(); i++){
            PlaneBooking planeBooking = planeBookingList.get(i);
            // Uses the id field of PlaneBooking, compared against the plane mark cached before
            // this call.
            if(Integer.parseInt(lastPlaneBookingIdAdded) < Integer.parseInt(planeBooking.id)) {
                Log.d("LastBusBookingId", lastPlaneBookingIdAdded+" "+planeBooking.id);
                Calendar startTime = Calendar.getInstance();
                startTime.set(2017, 9, 3, 13, 59);
                Calendar endTime = Calendar.getInstance();
                endTime.set(2017, 9, 3, 14, 45);

                // Throws NumberFormatException when no calendar ID is stored and at least one
                // booking is new.
                long CALENDER_ID = Long.parseLong(calenderId);

                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date eventStartTime = new Date();
                try {
                    // If depDatetime fails to parse, the start falls back to the current time.
                    eventStartTime = originalFormat.parse(planeBooking.depDatetime);
                    Log.i("EventDateTime", eventStartTime.toString() + " "+planeBooking.depDatetime);
                } catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                startTime.setTime(eventStartTime);

                Date eventEndTime = new Date();
                try{
                    // If arrivalDatetime fails to parse, the end falls back to the current time.
                    eventEndTime = originalFormat.parse(planeBooking.arrivalDatetime);
                }catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                // The flight starts at its departure and ends at its arrival.
                endTime.setTime(eventEndTime);

                ContentResolver cr = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
                values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
                values.put(CalendarContract.Events.TITLE, "Plane Booking by RideDesk");
                values.put(CalendarContract.Events.DESCRIPTION, planeBooking.reasonBooking);
                values.put(CalendarContract.Events.CALENDAR_ID, CALENDER_ID);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                values.put(CalendarContract.Events.ALL_DAY, 0);
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                long eventID = Long.parseLong(uri.getLastPathSegment());

                Log.d("Event", "Added "+eventID+" "+TimeZone.getDefault().getID()+" "+startTime.get(Calendar.YEAR)+"/"
                        +startTime.get(Calendar.MONTH)+"/"+startTime.get(Calendar.DATE) +" "+startTime.get(Calendar.HOUR_OF_DAY)+":"
                        +startTime.get(Calendar.MINUTE));

            }
        }
        SharedPreferences.Editor editor = calenderPreferences.edit();
        // The first element's id becomes the plane mark for later calls. An empty list throws
        // here.
        editor.putString(LAST_PLANE_BOOKING_ID_ADDED, planeBookingList.get(0).id);
        editor.commit();

    }

    /**
     * Adds one event per train booking whose id is above lastTrainBookingIdAdded. The event starts
     * at dateOfJourney and lasts 24 hours. The list must not be empty, because element 0 supplies
     * the new mark.
     */
    public void addUpcomingTrainEvent(List<TrainBooking> trainBookingList){
        Log.d("InsideBusBookingList", trainBookingList.size()+" ");
        for(int i=0; i<trainBookingList.size(); i++){
            TrainBooking trainBooking = trainBookingList.get(i);
            if(Integer.parseInt(lastTrainBookingIdAdded) < Integer.parseInt(trainBooking.id)) {
                Log.d("LastBusBookingId", lastTrainBookingIdAdded+" "+trainBooking.id);
                Calendar startTime = Calendar.getInstance();
                startTime.set(2017, 9, 3, 13, 59);
                Calendar endTime = Calendar.getInstance();
                endTime.set(2017, 9, 3, 14, 45);

                long CALENDER_ID = Long.parseLong(calenderId);

                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date eventStartTime = new Date();
                try {
                    // dateOfJourney must include a time of day to match "yyyy-MM-dd HH:mm:ss". A
                    // date-only string throws ParseException here, and the start falls back to the
                    // current time.
                    eventStartTime = originalFormat.parse(trainBooking.dateOfJourney);
                    Log.i("EventDateTime", eventStartTime.toString() + " "+trainBooking.dateOfJourney);
                } catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                startTime.setTime(eventStartTime);

                Date eventEndTime = new Date();
                try{
                    // The end is parsed from the same journey string as the start, so only the
                    // fixed offset below separates the two.
                    eventEndTime = originalFormat.parse(trainBooking.dateOfJourney);
                }catch (ParseException e) {
                    Log.e("Date Error", e.getMessage());
                    e.printStackTrace();
                }

                endTime.setTime(eventEndTime);
                // Example: a journey at 08:15 gives an end of 08:15 on the following day.
                endTime.add(Calendar.HOUR_OF_DAY, 24);

                ContentResolver cr = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
                values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
                values.put(CalendarContract.Events.TITLE, "Train Booking by RideDesk");
                values.put(CalendarContract.Events.DESCRIPTION, trainBooking.reasonOfBooking);
                values.put(CalendarContract.Events.CALENDAR_ID, CALENDER_ID);
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                values.put(CalendarContract.Events.HAS_ALARM, 1);
                values.put(CalendarContract.Events.ALL_DAY, 0);
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                long eventID = Long.parseLong(uri.getLastPathSegment());

                Log.d("Event", "Added "+eventID+" "+TimeZone.getDefault().getID()+" "+startTime.get(Calendar.YEAR)+"/"
                        +startTime.get(Calendar.MONTH)+"/"+startTime.get(Calendar.DATE) +" "+startTime.get(Calendar.HOUR_OF_DAY)+":"
                        +startTime.get(Calendar.MINUTE));

            }
        }
        SharedPreferences.Editor editor = calenderPreferences.edit();
        // Stores the first element's id as the train mark. The commit notifies the listener for
        // this key.
        editor.putString(LAST_TRAIN_BOOKING_ID_ADDED, trainBookingList.get(0).id);
        editor.commit();
    }


    /**
     * Writes any string key to the calendar preferences and commits it synchronously. A key that
     * has a case in onSharedPreferenceChanged, such as "calender_id", also updates the cached
     * field. Storing "calender_id" this way is what lets the add methods parse a calendar ID.
     */
    public void addToCalenderPreference(String key, String value){
        SharedPreferences.Editor editor = calenderPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * Removes every entry, including the calendar ID, the account values and all five marks. A new
     * instance then reads a null calendar ID and marks of "0". Once a calendar ID is stored again,
     * every booking with a positive ID is added again.
     */
    public void deleteCalenderPreference(){
        SharedPreferences.Editor editor = calenderPreferences.edit();
        editor.clear();
        editor.commit();
    }

}
