/*
 * Tests cover the booking search screen and the taxi, bus and train booking screens. open signs in
 * once per test and keeps the home activity, so later menu clicks in the same test start from the
 * same home. logged collects the messages written under a log tag. The tests use it to check what
 * the place, airport and station lookups produced, since those results go to the log and not to
 * checked views.
 */
package com.selvozo.employee;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvozo.employee.activities.BookBusActivity;
import com.selvozo.employee.activities.BookTaxiActivity;
import com.selvozo.employee.activities.BookTrainActivity;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.Location;
import com.selvozo.employee.activities.SearchBookingActivity;
import com.selvozo.employee.fragments.BookBusFragment;
import com.selvozo.employee.fragments.BookOutstationFragment;
import com.selvozo.employee.fragments.BookRadioFragment;
import com.selvozo.employee.fragments.BookTrainFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.PlaneBookingDetailsFragment;
import com.selvozo.employee.fragments.busbookingfragments.BusBookingDetailsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.HotelBookingDetailsFragment;
import com.selvozo.employee.fragments.placesfragments.RailwayStationFragment;
import com.selvozo.employee.fragments.placesfragments.SearchPlacesFragment;
import com.selvozo.employee.fragments.placesfragments.StationsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.TaxiBookingDetailsFragment;
import com.selvozo.employee.fragments.trainbookingfragments.TrainBookingDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchAndBookTest extends AppTestBase {

    /**
     * Null until open first runs; JUnit makes a new test instance for each test, so each test
     * signs in once.
     */
    HomeActivity home;

    <T extends android.app.Activity> T open(int menuItem, Class<T> screen) {
        if (home == null)
            home = signIn(EMPLOYEE);
        shadowOf(home).clickMenuItem(menuItem);
        return next(home, screen).get();
    }

    static List<String> logged(String tag) {
        // Keeps only the message text of each ShadowLog entry for the tag, in the order they were
        // logged.
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            out.add(item.msg);
        return out;
    }

    @Test
    public void searchingABookingIdOpensItsDetailsForEveryKind() {
        SearchBookingActivity search = open(R.id.menu_search, SearchBookingActivity.class);
        TextView id = search.findViewById(R.id.booking_id_txt);
        // Each row holds the image to tap, the prefix it writes into the id field, the number
        // appended, and the details fragment expected.
        Object[][] kinds = {{R.id.taxiimage, "TVSEL", "1004", TaxiBookingDetailsFragment.class},
                {R.id.busimage, "TVSELBUS", "2008", BusBookingDetailsFragment.class},
                {R.id.trainimage, "TVSELTRN", "3012", TrainBookingDetailsFragment.class},
                {R.id.flightimage, "TVFLY", "4016", PlaneBookingDetailsFragment.class},
                {R.id.hotelimage, "TVSELHTL", "5020", HotelBookingDetailsFragment.class}};
        for (Object[] kind : kinds) {
            search.findViewById((Integer) kind[0]).performClick();
            assertEquals(kind[1], id.getText().toString());
            // append keeps the prefix the image wrote, so the search runs on prefix plus number.
            id.append((String) kind[2]);
            search.findViewById(R.id.searchbtn).performClick();
            @SuppressWarnings("unchecked")
            View details = shown(search, (Class<? extends Fragment>) kind[3]).getView();
            waitFor(kind[1] + " details", () -> text(details, R.id.booking_id).equals((String) kind[1] + kind[2]));
        }
        // After five searches only one fragment remains, so each search replaces the previous
        // details.
        assertEquals(1, search.getSupportFragmentManager().getFragments().size());

        // An id without a known prefix shows a toast and empties the field. After
        // ShadowToast.reset, searching on the empty field must raise the same toast anew.
        id.setText("XY123");
        search.findViewById(R.id.searchbtn).performClick();
        assertEquals("Wrong Booking ID", ShadowToast.getTextOfLatestToast());
        assertEquals("", id.getText().toString());
        ShadowToast.reset();
        search.findViewById(R.id.searchbtn).performClick();
        assertEquals("Wrong Booking ID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookATaxiSearchesPlacesInIndia() {
        BookTaxiActivity book = open(R.id.menu_book_taxi, BookTaxiActivity.class);
        SearchPlacesFragment places = shown(book, SearchPlacesFragment.class);
        assertTrue(places.getParentFragment() instanceof BookRadioFragment);
        TextView bar = places.getView().findViewById(R.id.placeSearchBar);
        RecyclerView list = places.getView().findViewById(R.id.place_recyclerView);
        bar.setText("hauz");
        // Predictions arrive asynchronously, and the list must then be laid out for getChildAt(0)
        // to exist.
        waitFor("the predictions", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Hauz Khas", text(list.getChildAt(0), R.id.primaryName));
        assertEquals("New Delhi, Delhi, India", text(list.getChildAt(0), R.id.secondaryName));
        list.getChildAt(0).performClick();
        // Clicking a prediction logs its primary and secondary names joined by a comma and a
        // space.
        assertEquals("Hauz Khas, New Delhi, Delhi, India", logged("FullName").get(0));
        bar.setText("heathrow");
        // Predictions are limited to India, so a place abroad gives an empty list.
        waitFor("no predictions outside India", () -> list.getAdapter().getItemCount() == 0);
        bar.setText("air");
        waitFor("two airports", () -> list.getAdapter().getItemCount() == 2);
        bar.setText("");
        assertEquals(0, list.getAdapter().getItemCount());
        // a request still out when the text is cleared is dropped
        bar.setText("hauz");
        bar.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        // the bundled database gives the airports near the fixed point
        assertEquals(2, logged("AirPortName").size());

        ((BottomNavigationView) book.findViewById(R.id.navigation)).setSelectedItemId(R.id.outstation_taxi);
        shown(book, BookOutstationFragment.class);

        // turned, each screen keeps the one fragment it showed
        ActivityController<BookTaxiActivity> turned = Robolectric.buildActivity(BookTaxiActivity.class).setup();
        ((BottomNavigationView) turned.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.outstation_taxi);
        ShadowLooper.idleMainLooper();
        assertEquals(BookOutstationFragment.class, onlyFragment(turned.recreate().get()));
        assertEquals(BookBusFragment.class, onlyFragment(Robolectric.buildActivity(BookBusActivity.class).setup().recreate().get()));
        assertEquals(BookTrainFragment.class, onlyFragment(Robolectric.buildActivity(BookTrainActivity.class).setup().recreate().get()));
    }

    @Test
    public void bookABusOrTrainShowsNearbyStationsAndLocationOpens() {
        BookBusActivity bus = open(R.id.menu_book_bus, BookBusActivity.class);
        shown(bus, StationsFragment.class);
        List<String> stations = logged("StationName");
        // Stations near the fixed location are logged, and a distant one must not appear.
        assertTrue(stations.toString(), stations.contains("Hazrat Nizamuddin") && stations.contains("New Delhi") && !stations.contains("Mumbai CSMT"));
        BookTrainActivity train = open(R.id.menu_book_train, BookTrainActivity.class);
        shown(train, RailwayStationFragment.class);
        Location location = open(R.id.menu_location, Location.class);
        // The location screen opens from the same signed-in home and shows a "Location" label.
        assertTrue(texts(location).contains("Location"));
    }
}
