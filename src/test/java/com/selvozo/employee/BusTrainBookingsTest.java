/*
 * Robolectric tests of the bus and train screens. Each test signs in against the test server and
 * opens a screen from the home menu or from an intent that opens details directly. It then waits
 * for tab rows or detail fields filled from the server's data, and checks the texts shown and the
 * intents started by taps. One test edits backend.data between requests, and one stops the server
 * to check the failure path.
 */
package com.selvozo.employee;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.selvozo.employee.activities.BusBookingActivity;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.TrainBookingActivity;
import com.selvozo.employee.fragments.busbookingfragments.BusBookingDetailsFragment;
import com.selvozo.employee.fragments.busbookingfragments.CancelledBusBookingFragment;
import com.selvozo.employee.fragments.busbookingfragments.CurrentBusBookingsFragment;
import com.selvozo.employee.fragments.trainbookingfragments.ArchivedTrainBookingsFragment;
import com.selvozo.employee.fragments.trainbookingfragments.CancelledTrainBookingFragment;
import com.selvozo.employee.fragments.trainbookingfragments.CurrentTrainBookingFragment;
import com.selvozo.employee.fragments.trainbookingfragments.TrainBookingDetailsFragment;
import com.selvozo.employee.fragments.trainbookingfragments.UpcomingTrainBookingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BusTrainBookingsTest extends AppTestBase {

    <T extends androidx.fragment.app.FragmentActivity> T open(int menuItem, Class<T> screen) {
        // Each call signs in again and starts from a new home screen, so no two tests share
        // screens.
        HomeActivity home = signIn(EMPLOYEE);
        shadowOf(home).clickMenuItem(menuItem);
        return next(home, screen).get();
    }

    @Test
    public void busTabsAndDetailsWithDialerTicketAndTracking() {
        BusBookingActivity buses = open(R.id.menu_bus, BusBookingActivity.class);
        rows(buses, CancelledBusBookingFragment.class, 1);
        RecyclerView current = rows(buses, CurrentBusBookingsFragment.class, 1);
        // Row views exist because rows laid the list out; child 0 is the first booking shown.
        View row = current.getChildAt(0);
        assertEquals("Kashmere Gate ISBT", text(row, R.id.pick_up_location));
        assertEquals("2026-12-17 21:00:00", text(row, R.id.pic_up_time));

        // The tracking button passes the row's booking id, 2006, as the bookingId extra of the
        // screen it starts.
        row.findViewById(R.id.send_tracking_status).performClick();
        assertEquals("2006", shadowOf(buses).getNextStartedActivity().getStringExtra("bookingId"));

        row.findViewById(R.id.btn_detail_current_bus_taxi).performClick();
        View details = shown(buses, BusBookingDetailsFragment.class).getView();
        // The details fragment shows before its reply arrives, so the wait ends when the reference
        // for booking 2006 is filled in.
        waitFor("the details", () -> text(details, R.id.booking_id).equals("TVSELBUS2006"));
        assertEquals("AC-2006", text(details, R.id.assessment_code));
        assertEquals("Royal Travels", text(details, R.id.operator_name));
        assertEquals("Jaipur Sindhi Camp", text(details, R.id.drop_location));
        details.findViewById(R.id.operator_contact).performClick();
        // The operator contact opens the dialer with a tel: URI built from the operator's number.
        assertEquals("tel:+919840000006", shadowOf(buses).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.download_ticket).performClick();
        Intent ticket = shadowOf(buses).getNextStartedActivity();
        // The ticket opens as a view intent on the ticket URL from the server's data.
        assertEquals(Intent.ACTION_VIEW, ticket.getAction());
        assertEquals("https://tickets.company.example/bus/2006.pdf", ticket.getData().toString());
    }

    @Test
    public void cancelledBusPanelGoesWhenBookingsArrive() {
        // backend.data is the server's live JSON; removing the cancelled bookings before the
        // screen opens leaves the cancelled tab empty.
        JsonArray all = backend.data.getAsJsonArray("bookings");
        JsonArray kept = new JsonArray();
        // Only bookings whose _status is not cancelled are kept, in a new array, so the original
        // array stays whole for later.
        for (JsonElement b : all)
            if (!b.getAsJsonObject().get("_status").getAsString().equals("cancelled")) kept.add(b);
        backend.data.add("bookings", kept);
        BusBookingActivity buses = open(R.id.menu_bus, BusBookingActivity.class);
        CancelledBusBookingFragment cancelled = shown(buses, CancelledBusBookingFragment.class);
        View empty = cancelled.getView().findViewById(R.id.error_empty_layout);
        waitFor("the empty panel", () -> empty.getVisibility() == View.VISIBLE);
        // Putting the full array back and calling onRefresh directly makes the tab fetch again,
        // and this time the fetch returns the cancelled booking. The empty panel must then hide
        // once the row arrives.
        backend.data.add("bookings", all);
        cancelled.onRefresh();
        rows(buses, CancelledBusBookingFragment.class, 1);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void trainTabsAndDetailsWithDialerAndTicket() {
        TrainBookingActivity trains = open(R.id.menu_train, TrainBookingActivity.class);
        // Each of the four train tabs must load exactly one row, and only the archived row is
        // inspected.
        rows(trains, UpcomingTrainBookingsFragment.class, 1);
        rows(trains, CancelledTrainBookingFragment.class, 1);
        rows(trains, CurrentTrainBookingFragment.class, 1);
        RecyclerView archived = rows(trains, ArchivedTrainBookingsFragment.class, 1);
        View row = archived.getChildAt(0);
        assertEquals("2026-11-03 06:00:00", text(row, R.id.pic_up_time));
        row.findViewById(R.id.train_details_button).performClick();
        View details = shown(trains, TrainBookingDetailsFragment.class).getView();
        waitFor("the details", () -> text(details, R.id.booking_id).equals("TVSELTRN3012"));
        assertEquals("PNR3012", text(details, R.id.pnr_no));
        // Train details dial the SPOC instead of an operator.
        details.findViewById(R.id.spoc_contact).performClick();
        assertEquals("tel:+919810000001", shadowOf(trains).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.download_ticket).performClick();
        assertEquals("https://tickets.company.example/train/3012.pdf", shadowOf(trains).getNextStartedActivity().getData().toString());
    }

    @Test
    public void notificationsOpenBusAndTrainDetails() {
        // Only the effect of signing in is needed here, because the activities below are built
        // straight from intents without the home screen.
        signIn(EMPLOYEE);
        // show_details "1" together with a bookingId opens the details fragment directly instead
        // of the tabs.
        Intent bus = new Intent(context(), BusBookingActivity.class).putExtra("show_details", "1").putExtra("bookingId", "2007");
        View busDetails = shown(Robolectric.buildActivity(BusBookingActivity.class, bus).setup().get(), BusBookingDetailsFragment.class).getView();
        waitFor("the bus details", () -> text(busDetails, R.id.booking_id).equals("TVSELBUS2007"));
        // recreate mimics a configuration change. Exactly one details fragment must remain, so the
        // activity must not add a second one on top of the restored one.
        BusBookingActivity turned = Robolectric.buildActivity(BusBookingActivity.class, bus).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BusBookingDetailsFragment).count());
        Intent train = new Intent(context(), TrainBookingActivity.class).putExtra("show_details", "1").putExtra("bookingId", "3011");
        View trainDetails = shown(Robolectric.buildActivity(TrainBookingActivity.class, train).setup().get(), TrainBookingDetailsFragment.class).getView();
        waitFor("the train details", () -> text(trainDetails, R.id.booking_id).equals("TVSELTRN3011"));

        // the server can't be reached: the wait ends with the error
        backend.stop();
        // The same train intent is reused, and with the server stopped, the wait ends when the
        // progress bar hides.
        View unreached = shown(Robolectric.buildActivity(TrainBookingActivity.class, train).setup().get(), TrainBookingDetailsFragment.class).getView();
        waitFor("the connection error", () -> unreached.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }
}
