/*
 * Robolectric tests drive the flight and hotel booking screens, both from the home menu and from
 * intents that carry a booking id. The menu tests sign in, check that each status tab lists one
 * row, open the first archived row's details fragment, and wait for its fields to load. They then
 * check the intents started by the contact and ticket buttons. Each getNextStartedActivity call
 * removes the oldest queued intent, so each intent is read right after its click. The hotel test
 * also sends feedback through a dialog and waits for the details view to show it.
 */
package com.selvozo.employee;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.HotelBookingActivity;
import com.selvozo.employee.activities.PlaneBookingActivity;
import com.selvozo.employee.dialog.FeedbackDialog;
import com.selvozo.employee.fragments.PlaneBookingsFragment.ArchivedPlaneBookingsFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.CancelledPlaneBookingFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.CurrentPlaneBookingsFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.PlaneBookingDetailsFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.UpcomingPlaneBookingFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.ArchivedHotelBookingsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.CancelledHotelBookingFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.CurrentHotelBookingsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.HotelBookingDetailsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.UpcomingHotelBookingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FlightHotelBookingsTest extends AppTestBase {

    <T extends FragmentActivity> T open(int menuItem, Class<T> screen) {
        HomeActivity home = signIn(EMPLOYEE);
        shadowOf(home).clickMenuItem(menuItem);
        return next(home, screen).get();
    }

    @Test
    public void flightTabsAndDetailsWithLegsDialerAndTicket() {
        PlaneBookingActivity flights = open(R.id.menu_flight, PlaneBookingActivity.class);
        // Each status tab must show exactly one row; only the archived list is kept, because its
        // first row is clicked next.
        rows(flights, CurrentPlaneBookingsFragment.class, 1);
        rows(flights, UpcomingPlaneBookingFragment.class, 1);
        rows(flights, CancelledPlaneBookingFragment.class, 1);
        RecyclerView archived = rows(flights, ArchivedPlaneBookingsFragment.class, 1);
        // The details button inside the first archived row opens PlaneBookingDetailsFragment in
        // the same activity.
        archived.getChildAt(0).findViewById(R.id.plane_details_button).performClick();
        View details = shown(flights, PlaneBookingDetailsFragment.class).getView();
        // The details load after the fragment's view exists, so the test polls until the booking
        // id reads the flight prefix followed by 4016 before checking the other fields.
        waitFor("the details", () -> text(details, R.id.booking_id).equals("TVFLY4016"));
        assertEquals("AC-4016", text(details, R.id.assessment_code));
        assertEquals("AI 887", text(details, R.id.flight_no1));
        assertEquals(View.VISIBLE, details.findViewById(R.id.stop_lay1).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.stop_lay2).getVisibility());
        // The contact click starts a dial intent, whose data URI is read straight away so that the
        // ticket click's intent is not taken in its place.
        details.findViewById(R.id.spoc_contact).performClick();
        assertEquals("tel:+919810000001", shadowOf(flights).getNextStartedActivity().getData().toString());
        // The ticket button starts a second intent whose data is the ticket's PDF URL.
        details.findViewById(R.id.download_ticket).performClick();
        assertEquals("https://tickets.company.example/flight/4016.pdf", shadowOf(flights).getNextStartedActivity().getData().toString());
    }

    @Test
    public void hotelTabsDetailsAndFeedback() {
        HotelBookingActivity hotels = open(R.id.menu_hotel, HotelBookingActivity.class);
        rows(hotels, CurrentHotelBookingsFragment.class, 1);
        rows(hotels, UpcomingHotelBookingFragment.class, 1);
        rows(hotels, CancelledHotelBookingFragment.class, 1);
        RecyclerView archived = rows(hotels, ArchivedHotelBookingsFragment.class, 1);
        archived.getChildAt(0).findViewById(R.id.hotel_details_button).performClick();
        View details = shown(hotels, HotelBookingDetailsFragment.class).getView();
        // The hotel id uses its own prefix with 5020, and the same polling is needed before the
        // fields are filled.
        waitFor("the details", () -> text(details, R.id.booking_id).equals("TVSELHTL5020"));
        assertEquals("AC-5020", text(details, R.id.assessment_code));
        details.findViewById(R.id.hotel_contact).performClick();
        assertEquals("tel:+919850000020", shadowOf(hotels).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.download_ticket).performClick();
        assertEquals("https://tickets.company.example/hotel/5020.pdf", shadowOf(hotels).getNextStartedActivity().getData().toString());

        // The fab opens FeedbackDialog; idling the main looper lets the dialog's view be built
        // before its feedback field is filled.
        details.findViewById(R.id.fab).performClick();
        FeedbackDialog dialog = shown(hotels, FeedbackDialog.class);
        ShadowLooper.idleMainLooper();
        ((TextView) dialog.getView().findViewById(R.id.feedback)).setText("Quiet room");
        dialog.getView().findViewById(R.id.send_feedback).performClick();
        // Sending refreshes the details. The date field is quoted and starts with a year beginning
        // with 20, and the feedback text is shown in quotes.
        waitFor("the saved feedback", () -> text(details, R.id.added_feedback_date).startsWith("\"20"));
        assertEquals("\"Quiet room\"", text(details, R.id.added_feedback));
    }

    @Test
    public void notificationsOpenFlightAndHotelDetails() {
        // Signing in only stores the login. Each booking activity is then built directly with
        // show_details and bookingId extras instead of being opened from the menu.
        signIn(EMPLOYEE);
        Intent flight = new Intent(context(), PlaneBookingActivity.class).putExtra("show_details", "1").putExtra("bookingId", "4015");
        // setup() takes the activity through create, start and resume, after which the extras make
        // it show the details fragment for booking 4015.
        View flightDetails = shown(Robolectric.buildActivity(PlaneBookingActivity.class, flight).setup().get(), PlaneBookingDetailsFragment.class).getView();
        waitFor("the flight details", () -> text(flightDetails, R.id.booking_id).equals("TVFLY4015"));
        Intent hotel = new Intent(context(), HotelBookingActivity.class).putExtra("show_details", "1").putExtra("bookingId", "5019");
        View hotelDetails = shown(Robolectric.buildActivity(HotelBookingActivity.class, hotel).setup().get(), HotelBookingDetailsFragment.class).getView();
        waitFor("the hotel details", () -> text(hotelDetails, R.id.booking_id).equals("TVSELHTL5019"));
    }
}
