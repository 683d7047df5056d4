/*
 * Tests cover the home screen's booking counts and the logout path. notInvoiced sets status_tv to
 * Completed on matching entries in backend.data. The counts test calls it once before sign-in and
 * again before a refresh, and checks that only the matching invoice count moves. The logout test
 * checks that the sign-in screen replaces home and that both preference files lose their keys.
 */
package com.selvozo.employee;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.LoginActivity;
import com.selvozo.employee.fragments.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Marks the stand-in's completed booking as done but not yet invoiced. */
    void notInvoiced(String bookingId) {
        // Entries without booking_id are skipped, every entry with a matching id is changed, and
        // an id that matches nothing leaves the data as it was.
        for (JsonElement b : backend.data.getAsJsonArray("bookings"))
            if (b.getAsJsonObject().has("booking_id") && bookingId.equals(b.getAsJsonObject().get("booking_id").getAsString()))
                b.getAsJsonObject().addProperty("status_tv", "Completed");
    }

    @Test
    public void homeShowsTheEmployeesCountsAndRefreshes() {
        notInvoiced("1004");
        HomeActivity home = signIn(EMPLOYEE);
        // The counts load after the screen appears, so the test waits for the total to reach 21
        // before checking the rest.
        waitFor("the counts", () -> text(home, R.id.total_number).equals("21"));
        // two upcoming taxis, one of each other kind; upcoming bookings wait for approval
        assertEquals("2", text(home, R.id.upcoming_taxi_number));
        assertEquals("1", text(home, R.id.upcoming_flight_number));
        assertEquals("2", text(home, R.id.taxi_number));
        // Booking 1004, marked before sign-in, gives one taxi waiting for an invoice, while the
        // bus count stays 0.
        assertEquals("1", text(home, R.id.invoice_taxi_number));
        assertEquals("0", text(home, R.id.invoice_bus_number));
        assertEquals("Selvozo", HomeActivity.getToolbar().getTitle().toString());

        notInvoiced("2008");
        ((HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container)).onRefresh();
        waitFor("the refreshed counts", () -> text(home, R.id.invoice_bus_number).equals("1"));
        assertEquals("21", text(home, R.id.total_number));
    }

    @Test
    public void logoutClearsTheEmployeeAndShowsSignIn() {
        HomeActivity home = signIn(EMPLOYEE);
        // the logout also clears the calendar marks, whose listener gets a null key
        context().getSharedPreferences("calenderPref", Context.MODE_PRIVATE).edit().putString("calender_id", "3").commit();
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        waitFor("the sign-in screen", () -> home.isFinishing());
        LoginActivity login = next(home, LoginActivity.class).get();
        assertFalse(login.isFinishing());
        assertTrue(texts(login).contains("Send code"));
        assertFalse(context().getSharedPreferences("employee_info", Context.MODE_PRIVATE).getBoolean("is_login", false));
        assertFalse(context().getSharedPreferences("calenderPref", Context.MODE_PRIVATE).contains("calender_id"));
    }
}
