/*
 * Stand-in for the device's calendar provider, which Robolectric lacks: each Google account has
 * one calendar (CalendarContract.Calendars, query), and events (CalendarContract.Events, insert
 * and query) are kept in memory. The start and the tests register it with Robolectric.
 */
package com.selvozo.host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public class CalendarProvider extends ContentProvider {

    public static final String[] EVENT_COLUMNS = {CalendarContract.Events._ID, CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};
    private final List<Account> calendars = new ArrayList<>();
    private final List<ContentValues> events = new ArrayList<>();

    /** Adds the employee's Google account to the device and registers the calendar. */
    public static CalendarProvider install(String googleAccount) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(googleAccount, "com.google"));
        return Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath().startsWith("/calendars")) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Account account = new Account(args[0], args[1]);
            if (!calendars.contains(account) && AccountManager.get(getContext()).getAccountsByType(args[1]).length > 0)
                calendars.add(account);
            int id = calendars.indexOf(account) + 1;
            if (id > 0) {
                Object[] row = new Object[projection.length];
                // the account's name is also the calendar's name and owner
                for (int i = 0; i < projection.length; i++)
                    row[i] = projection[i].equals(CalendarContract.Calendars._ID) ? (Object) id : account.name;
                cursor.addRow(row);
            }
            return cursor;
        }
        // Events come back unfiltered and unsorted with these fixed columns, whatever projection,
        // selection and sort order are passed, unlike the device's calendar provider, which
        // applies them.
        MatrixCursor cursor = new MatrixCursor(EVENT_COLUMNS);
        for (ContentValues event : events) {
            Object[] row = new Object[EVENT_COLUMNS.length];
            for (int i = 0; i < row.length; i++)
                row[i] = event.get(EVENT_COLUMNS[i]);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues event = new ContentValues(values);
        event.put(CalendarContract.Events._ID, events.size() + 1);
        events.add(event);
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, events.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes nothing and reports zero rows, unlike the device's calendar provider, which
        // deletes the matching rows and returns their count.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Changes nothing and reports zero rows, unlike the device's calendar provider, which
        // updates the matching rows.
        return 0;
    }
}
