/*
 * Robolectric tests of the taxi booking screens, reached the way a user does: signing in, picking
 * the taxi menu item and working through the tabs, details, feedback dialog and tracking screen.
 * Each test checks what the screens show against the bookings the backend holds for the signed-in
 * employee. openTaxis is the shared entry path, while the last test opens the details straight
 * from an intent such as a notification carries.
 */
package com.selvozo.employee;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.TaxiBookingActivity;
import com.selvozo.employee.dialog.FeedbackDialog;
import com.selvozo.employee.fragments.taxibookingfragments.ArchivedTaxiBookingsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.CurrentTaxiBookingsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.TaxiBookingDetailsFragment;
import com.selvozo.employee.tracking.TrackingRequestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaxiBookingsTest extends AppTestBase {

    /**
     * The menu click only records the started activity. next builds that activity so the test can
     * work with it.
     */
    TaxiBookingActivity openTaxis(String email) {
        HomeActivity home = signIn(email);
        shadowOf(home).clickMenuItem(R.id.menu_taxi);
        return next(home, TaxiBookingActivity.class).get();
    }

    @Test
    public void taxiTabsListTheEmployeesBookingsByStatus() {
        TaxiBookingActivity taxis = openTaxis(EMPLOYEE);
        assertEquals("Taxi Bookings", taxis.getSupportActionBar().getTitle().toString());
        // The counts 1, 2, 1 and 1 across these tabs are what this employee's bookings should list
        // per status.
        RecyclerView current = rows(taxis, CurrentTaxiBookingsFragment.class, 1);
        assertEquals("TVSEL1001", text(current.getChildAt(0), R.id.booking_id));
        assertEquals("4321", text(current.getChildAt(0), R.id.start_otp));
        rows(taxis, com.selvozo.employee.fragments.taxibookingfragments.UpComingTaxiBookingsFragment.class, 2);
        rows(taxis, ArchivedTaxiBookingsFragment.class, 1);
        rows(taxis, com.selvozo.employee.fragments.taxibookingfragments.CancelledTaxiBookingsFragment.class, 1);
    }

    @Test
    public void anEmployeeWithoutTaxisSeesTheEmptyPanel() {
        // This employee has no taxi bookings. The server's list call then answers with an error
        // whose message, "No Bookings Available", the fragment shows in its empty panel.
        TaxiBookingActivity taxis = openTaxis(FRRO_EMPLOYEE);
        CurrentTaxiBookingsFragment current = shown(taxis, CurrentTaxiBookingsFragment.class);
        View empty = current.getView().findViewById(R.id.error_empty_layout);
        waitFor("the empty panel", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No Bookings Available", text(current.getView(), R.id.no_booking_connection_error));
    }

    @Test
    public void detailsShowTheBookingAndDialTheDriver() {
        TaxiBookingActivity taxis = openTaxis(EMPLOYEE);
        RecyclerView current = rows(taxis, CurrentTaxiBookingsFragment.class, 1);
        // Opens the details of the current booking from its row button. That moves the activity to
        // the details fragment instead of starting a new activity.
        current.getChildAt(0).findViewById(R.id.btn_detail_current_bus_taxi).performClick();
        View details = shown(taxis, TaxiBookingDetailsFragment.class).getView();
        waitFor("the details", () -> text(details, R.id.booking_id).equals("TVSEL1001"));
        assertEquals("AC-1001", text(details, R.id.assessment_code));
        assertEquals("Ravi Kumar", text(details, R.id.spoc_name));
        assertEquals("DL1C1001", text(details, R.id.taxi_reg_no));
        // Feedback is offered only for completed bookings, so the button stays hidden on a current
        // one.
        assertEquals(View.GONE, details.findViewById(R.id.fab).getVisibility());
        // A dial intent only fills in the dialer, so the app needs no call permission. The number
        // comes from the booking's driver contact.
        details.findViewById(R.id.driver_contact).performClick();
        Intent dial = shadowOf(taxis).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919830000001", dial.getData().toString());
    }

    @Test
    public void feedbackOnACompletedBookingIsSentAndShown() {
        TaxiBookingActivity taxis = openTaxis(EMPLOYEE);
        RecyclerView archived = rows(taxis, ArchivedTaxiBookingsFragment.class, 1);
        archived.getChildAt(0).findViewById(R.id.taxi_details_button).performClick();
        View details = shown(taxis, TaxiBookingDetailsFragment.class).getView();
        waitFor("the feedback button", () -> details.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.fab).performClick();
        FeedbackDialog dialog = shown(taxis, FeedbackDialog.class);
        // Idling the main looper lets the dialog finish creating its view before the test looks up
        // its fields.
        ShadowLooper.idleMainLooper();
        TextView feedback = dialog.getView().findViewById(R.id.feedback);
        // Sending empty text must be stopped in the dialog with a field error. The server would
        // also refuse it with "Feedback is empty".
        dialog.getView().findViewById(R.id.send_feedback).performClick();
        assertEquals("Required", feedback.getError().toString());
        feedback.setText("Driver was on time");
        dialog.getView().findViewById(R.id.send_feedback).performClick();
        // "Feedback added" is the server's reply message. The server has by then stored the
        // comment and a timestamp on this employee's entry in the booking's People list.
        waitFor("the saved feedback", () -> shows(taxis, "Feedback added"));
        // The details reload after saving. The date is shown in quotes and the server stamps it as
        // year first, so the text starts with a quote and the year's first two digits.
        waitFor("the reloaded details", () -> text(details, R.id.added_feedback_date).startsWith("\"20"));
        assertEquals("\"Driver was on time\"", text(details, R.id.added_feedback));
    }

    @Test
    public void trackingRequestShowsTheServersAnswer() {
        TaxiBookingActivity taxis = openTaxis(EMPLOYEE);
        RecyclerView current = rows(taxis, CurrentTaxiBookingsFragment.class, 1);
        // The tracking button on a current row starts TrackingRequestActivity for that booking.
        current.getChildAt(0).findViewById(R.id.send_tracking_status).performClick();
        TrackingRequestActivity tracking = next(taxis, TrackingRequestActivity.class).get();
        // The server builds this reply from the posted contact number. It answers only for cab or
        // bus bookings whose status is current.
        waitFor("the answer", () -> shows(tracking, "Tracking link sent to 9820000100"));
        assertTrue(shows(tracking, "Pickup: 2026-12-17 09:30:00"));

        // Booking 1002 is upcoming, so the server refuses with the message polled below.
        Intent upcoming = new Intent(context(), TrackingRequestActivity.class).putExtra("bookingId", "1002");
        TrackingRequestActivity refused = Robolectric.buildActivity(TrackingRequestActivity.class, upcoming).setup().get();
        waitFor("the refusal", () -> shows(refused, "Tracking is only for current bookings"));
    }

    @Test
    public void aNotificationOpensTheBookingsDetails() {
        signIn(EMPLOYEE);
        // show_details "1" together with a booking id makes the activity open that booking's
        // details at once, as a tapped booking notification does.
        Intent intent = new Intent(context(), TaxiBookingActivity.class).putExtra("show_details", "1").putExtra("bookingId", "1003");
        TaxiBookingActivity taxis = Robolectric.buildActivity(TaxiBookingActivity.class, intent).setup().get();
        View details = shown(taxis, TaxiBookingDetailsFragment.class).getView();
        waitFor("the details", () -> text(details, R.id.booking_id).equals("TVSEL1003"));
    }
}
