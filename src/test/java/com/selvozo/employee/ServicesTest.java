/*
 * Robolectric tests of push messaging, push-token upload, calendar export of upcoming bookings and
 * the minimum-version check, each driven through the app's real services and activities. Pushes go
 * straight into a freshly set-up messaging service, and what survives a push (posted
 * notifications, started or stopped services) is read back from Robolectric's shadows.
 * Asynchronous results are polled with waitFor, since network replies arrive after the call that
 * asked for them.
 */
package com.selvozo.employee;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.activities.PlaneBookingActivity;
import com.selvozo.employee.activities.TaxiBookingActivity;
import com.selvozo.employee.fragments.taxibookingfragments.TaxiBookingDetailsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.UpComingTaxiBookingsFragment;
import com.selvozo.employee.services.MyFirebaseInstanceIDService;
import com.selvozo.employee.services.MyFirebaseMessagingService;
import com.selvozo.employee.tracking.DriverEstimateTime;
import com.selvozo.employee.viewmodels.ApkVersionViewModel;
import com.selvozo.host.CalendarProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicesTest extends AppTestBase {

    /**
     * Each call builds and sets up a new service instance and hands it one data message. The
     * service object therefore carries nothing from one push to the next, and any effect must be
     * looked for in the shared Robolectric environment.
     */
    static void push(Map<String, String> data) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
    }

    /**
     * Builds the data payload. In the tests below, type picks what the service does and the posted
     * notification's id equals the booking id: pushing "1002" is later looked up as notification
     * 1002.
     */
    static Map<String, String> message(String type, String bookingId) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("booking_id", bookingId);
        data.put("ContentHead", "Booking Approved");
        data.put("ContentText", "Your taxi is booked");
        return data;
    }

    /**
     * The shadow records every notification posted to the system manager, so tests can fetch one
     * by id or count them all.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aBookingPushIsShownAndOpensTheBooking() {
        signIn(EMPLOYEE);
        push(message("taxi", "1002"));
        // A second taxi push is needed so the count check at the end is 2: two taxi pushes post
        // two notifications and the later push posts none.
        push(message("taxi", "1003"));
        Notification shown = notifications().getNotification(1002);
        assertNotNull(shown);
        assertEquals("channel1", shown.getChannelId());
        // The channel must really exist on the manager, not just be named on the notification,
        // because from Android 8 a notification whose channel is missing is not shown.
        assertNotNull(((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("channel1"));
        // contentIntent is a PendingIntent, and the shadow gives back the Intent it wraps, so
        // launching that intent stands for the user tapping the notification.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(TaxiBookingActivity.class.getName(), open.getComponent().getClassName());
        View details = shown(Robolectric.buildActivity(TaxiBookingActivity.class, open).setup().get(), TaxiBookingDetailsFragment.class).getView();
        // The details load asynchronously, so this polls until the shown id carries the pushed
        // booking number.
        waitFor("the pushed booking", () -> text(details, R.id.booking_id).equals("TVSEL1002"));

        // An unknown type must post nothing, which is checked by id and by the unchanged total of
        // 2.
        push(message("lottery", "77"));
        assertNull(notifications().getNotification(77));
        assertEquals(2, notifications().size());
    }

    @Test
    public void anEtaPushRunsTheDriverServiceUntilTheTripEnds() {
        Map<String, String> eta = message("eta", "1001");
        eta.put("start_otp", "4321");
        eta.put("firebase_key", "trip-1001");
        push(eta);
        // For "eta" the messaging service starts the driver service instead of posting itself.
        // getNextStartedService takes the intent off Robolectric's queue.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DriverEstimateTime.class.getName(), start.getComponent().getClassName());
        assertEquals("Start OTP", start.getStringExtra("otp_type"));
        // Robolectric records started services but does not run them, so the test builds one from
        // the captured intent and runs onCreate and onStartCommand (flags 0, start id 1) itself.
        ServiceController<DriverEstimateTime> driver = Robolectric.buildService(DriverEstimateTime.class, start).create().startCommand(0, 1);
        Notification ongoing = notifications().getNotification(1001);
        // The driver service's notification reuses the booking id and is ongoing, so the user
        // cannot swipe it away while the trip lasts.
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Start OTP: 4321", shadowOf(ongoing).getContentText().toString());

        Map<String, String> done = message("eta", "1001");
        done.put("status", "trip_completed");
        // A trip_completed status on the same booking makes the messaging service stop the driver
        // service.
        push(done);
        assertEquals(DriverEstimateTime.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // stopService is only recorded by Robolectric, so destroy is called by hand. Only after
        // that is notification 1001 gone.
        driver.destroy();
        assertNull(notifications().getNotification(1001));
    }

    @Test
    public void theRefreshedPushTokenReachesTheServer() {
        // onTokenRefresh is called directly as the platform would. FirebaseInstanceId keeps the
        // first token it makes, so the next line reads the same token the service saw.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Before sign-in the token can only be kept locally, under current_token.
        assertEquals(token, context().getSharedPreferences("fcmTokenPref", Context.MODE_PRIVATE).getString("current_token", null));
        signIn(EMPLOYEE);
        // Once signed in, the app sends the token and records it again under current_reg_token.
        // That key is polled because the upload is asynchronous.
        waitFor("the stored token", () -> token.equals(context().getSharedPreferences("fcmTokenPref", Context.MODE_PRIVATE).getString("current_reg_token", null)));
        // The server's updateFCMRegID stores the posted value as fcm_regid on the signed-in
        // employee's record, which is the first entry of employees here.
        assertEquals(token, backend.data.getAsJsonArray("employees").get(0).getAsJsonObject().get("fcm_regid").getAsString());
    }

    /**
     * Reads every row of the calendar events provider. Columns are taken by index, and the
     * assertions below treat 3, 4 and 5 as title, start and end, so they depend on the column
     * order of the installed provider.
     */
    static List<String[]> events() {
        List<String[]> out = new ArrayList<>();
        Cursor c = context().getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null);
        while (c.moveToNext())
            out.add(new String[]{c.getString(3), c.getString(4), c.getString(5)});
        return out;
    }

    @Test
    public void upcomingBookingsGoToTheCalendarOnceAfterPermission() {
        // Set up before sign-in, since the booking screens write to the calendar as soon as their
        // lists load.
        CalendarProvider.install(EMPLOYEE);
        HomeActivity home = signIn(EMPLOYEE);
        shadowOf(home).clickMenuItem(R.id.menu_taxi);
        TaxiBookingActivity taxis = next(home, TaxiBookingActivity.class).get();
        rows(taxis, UpComingTaxiBookingsFragment.class, 2);
        // Loading the upcoming list asks for calendar permissions with GET_ACCOUNTS third. Until
        // they are granted nothing is written.
        assertEquals(Manifest.permission.GET_ACCOUNTS, shadowOf(taxis).getLastRequestedPermission().requestedPermissions[2]);
        assertTrue(events().isEmpty());

        String[] permissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR, Manifest.permission.GET_ACCOUNTS};
        // Robolectric neither grants a request nor calls back, so the test grants in the shadow
        // application and then delivers the result to the fragment itself with request code 40.
        shadowOf(taxis.getApplication()).grantPermissions(permissions);
        shown(taxis, UpComingTaxiBookingsFragment.class).onRequestPermissionsResult(40, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("the taxi events", () -> events().size() == 2);
        // Events follow the list order, and the server sorts bookings highest id first, so 1003
        // comes before 1002.
        assertEquals("Client meeting 1003", events().get(0)[0]);
        assertEquals("Client meeting 1002", events().get(1)[0]);

        // Reopening the taxi screen must not add the same two bookings again: the count only grows
        // to 3 once the flight screen adds its one booking.
        shadowOf(home).clickMenuItem(R.id.menu_taxi);
        rows(next(home, TaxiBookingActivity.class).get(), UpComingTaxiBookingsFragment.class, 2);
        shadowOf(home).clickMenuItem(R.id.menu_flight);
        next(home, PlaneBookingActivity.class);
        waitFor("the flight event", () -> events().size() == 3);
        String[] flight = events().get(2);
        assertEquals("Quarterly review 4015", flight[0]);
        // The flight event's start must be earlier than its end.
        assertTrue(Long.parseLong(flight[1]) < Long.parseLong(flight[2]));
    }

    @Test
    public void anAppBelowTheMinimumVersionIsToldToUpdate() {
        HomeActivity current = signIn(EMPLOYEE);
        LiveData<String> minimum = ViewModelProviders.of(current).get(ApkVersionViewModel.class).getSuccessStatus();
        // The view model's first value is the server's current minimum, 1. With the app at or
        // above that, no dialog appears.
        waitFor("the minimum version", () -> "1".equals(minimum.getValue()));
        assertNull(ShadowDialog.getLatestDialog());
        // Raising the server's minimum to 2 and creating a fresh HomeActivity repeats the version
        // check, which this time must show the update dialog.
        backend.data.addProperty("minimum_app_version", "2");
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Update required"));
    }
}
