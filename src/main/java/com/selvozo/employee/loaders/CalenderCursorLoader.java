/*
 * Looks up the device calendar for the first Google account in the background and records the
 * result through CalenderRepository preferences instead of returning a cursor. loadInBackground
 * stores the account name and type, then queries the Calendars provider for a calendar that this
 * account both holds and owns. On a match it saves the calendar id with an "AVAILABLE" flag; with
 * no match, or with no usable name and type, it saves "UNAVAILABLE". The caller reads those
 * preferences once the load finishes, because the method always returns null.
 */
package com.selvozo.employee.loaders;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.loader.content.CursorLoader;

import com.selvozo.employee.repositories.CalenderRepository;

public class CalenderCursorLoader extends CursorLoader {
   /**
    * The column order fixes the PROJECTION_*_INDEX values below, so reordering this array means
    * changing those indices with it.
    */
   public static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Calendars._ID,                           // 0
            CalendarContract.Calendars.ACCOUNT_NAME,                  // 1
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,         // 2
            CalendarContract.Calendars.OWNER_ACCOUNT                  // 3
    };

    /**
     * These fields are kept across loads of the same instance, so an account seen earlier still
     * drives the query if the first account later lacks a name or type.
     */
    String accountname;
    String accountType;
    Context context;


    // The indices for the projection array above.
    private static final int PROJECTION_ID_INDEX = 0;
    private static final int PROJECTION_ACCOUNT_NAME_INDEX = 1;
    private static final int PROJECTION_DISPLAY_NAME_INDEX = 2;
    private static final int PROJECTION_OWNER_ACCOUNT_INDEX = 3;


    CalenderRepository calenderRepository;

    public CalenderCursorLoader(Context context){
        super(context);
        this.context = context;
        calenderRepository = new CalenderRepository(context.getApplicationContext());
    }

    @Override
    public Cursor loadInBackground() {

        AccountManager accountManager;
        Account[] accounts;



            accountManager = AccountManager.get(context);

            // Only the first Google account is used, in whatever order the account manager returns
            // them.
            accounts = accountManager.getAccountsByType("com.google");


            // With no Google accounts nothing is written, so the preferences keep their earlier
            // values.
            if(accounts.length > 0) {
                if(accounts[0].name!=null && accounts[0].name.length() >0
                        && accounts[0].type!=null && accounts[0].type.length() >0 ) {


                    accountname = accounts[0].name;
                    accountType = accounts[0].type;

                    calenderRepository.addToCalenderPreference(CalendarContract.Calendars.ACCOUNT_NAME,accounts[0].name);
                    calenderRepository.addToCalenderPreference(CalendarContract.Calendars.ACCOUNT_TYPE,accounts[0].type);

                }


                if(accountname!=null && accountType!=null) {
                    ContentResolver cr = context.getContentResolver();

                    // look up the calendar owned by the Google account
                    Uri uri = CalendarContract.Calendars.CONTENT_URI;
                    String selection = "((" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND (" +
                            CalendarContract.Calendars.ACCOUNT_TYPE + " = ?) AND (" +
                            CalendarContract.Calendars.OWNER_ACCOUNT + " = ?))";
                    // The account name fills both the name and the owner slots. With an account
                    // named N of type com.google, only calendars whose account name and owner are
                    // both N match.
                    String[] selectionArgs = new String[]{accountname, accountType, accountname};

                    Cursor cur = cr.query(uri, EVENT_PROJECTION, selection, selectionArgs, null);

                    // Only the first matching row is read, and its _ID is stored as the calendar
                    // id in decimal string form.
                    if (cur.moveToFirst()) {

                        // Get the field values
                        long calID = cur.getLong(PROJECTION_ID_INDEX);
                        String displayName = cur.getString(PROJECTION_DISPLAY_NAME_INDEX);
                        String accountName = cur.getString(PROJECTION_ACCOUNT_NAME_INDEX);
                        String ownerName = cur.getString(PROJECTION_OWNER_ACCOUNT_INDEX);

                        calenderRepository.addToCalenderPreference("google_account_info","AVAILABLE");
                        calenderRepository.addToCalenderPreference("calender_id", calID + "");

                        Log.d("CalenderId", calID + "");
                        Log.d("CalenderDisplayName", displayName);
                        Log.d("CalenderAccountName", accountName);
                        Log.d("CalenderOwnerName", ownerName);


                    }else {
                        calenderRepository.addToCalenderPreference("google_account_info","UNAVAILABLE");
                    }
                    cur.close();
                }else{
                    calenderRepository.addToCalenderPreference("google_account_info","UNAVAILABLE");
                }
            }

        // Callers get the result from the preferences, not from the returned value.
        return null;

    }


}
