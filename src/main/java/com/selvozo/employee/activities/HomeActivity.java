/*
 * Starts the signed-in home screen. It shows the dashboard fragment, sends the device's push token
 * when it differs from the registered one, and warns when the installed build is below the minimum
 * that the version view model reports. The options menu starts each booking, search and location
 * screen as a new activity on top of this one, while logout swaps the dashboard for the logout
 * fragment in the same container.
 */
package com.selvozo.employee.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.HomeFragment;
import com.selvozo.employee.fragments.LogoutFragment;
import com.selvozo.employee.viewmodels.ApkVersionViewModel;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.UpdateFcmTokenViewModel;

/**
 * The signed-in employee's home: the dashboard, and a menu that opens every other screen.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Static so other classes can reach the bar through getToolbar; each onCreate overwrites it,
     * so it points at the toolbar of the most recently created home screen.
     */
    private static Toolbar toolbar;

    public static Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only on a fresh start: after recreation the fragment manager restores whichever fragment
        // was showing, the dashboard or the logout fragment, and replacing it would discard that.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new HomeFragment()).commit();

        // The push token goes to the server when it is not the one the server has. The view model
        // hands its arguments on in another order: these reach access_token, auth_type and fcm_regid.
        UpdateFcmTokenViewModel updateFcmTokenViewModel = ViewModelProviders.of(this).get(UpdateFcmTokenViewModel.class);
        String token = updateFcmTokenViewModel.getCurrentFcmToken();
        if (!token.equals(updateFcmTokenViewModel.getRegFcmToken())) {
            // getValue reads whatever token the employee view model holds right now, without
            // waiting, so it is null if none has been set yet.
            String accessToken = ViewModelProviders.of(this).get(EmployeeViewModel.class).getAccessToken().getValue();
            updateFcmTokenViewModel.updateFcmToken(accessToken, "android", token);
        }

        ViewModelProviders.of(this).get(ApkVersionViewModel.class).getSuccessStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String minimumVersion) {
                try {
                    // An installed versionCode of 12 against a minimum of "15" gives 12 < 15 and
                    // shows the dialog, while a minimum of "12" does not; the dialog's ok only
                    // closes it, so the app stays usable.
                    if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode < Integer.parseInt(minimumVersion))
                        new AlertDialog.Builder(HomeActivity.this).setTitle("Update required")
                                .setMessage("This version of the app is no longer supported. Please update it.")
                                .setPositiveButton("ok", null).show();
                } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                    // A minimum that is null or not an integer makes parseInt throw, so no dialog
                    // appears and only the raw value is logged.
                    Log.d("ApkVersion", minimumVersion);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_taxi:
                open(TaxiBookingActivity.class);
                return true;
            case R.id.menu_bus:
                open(BusBookingActivity.class);
                return true;
            case R.id.menu_train:
                open(TrainBookingActivity.class);
                return true;
            case R.id.menu_flight:
                open(PlaneBookingActivity.class);
                return true;
            case R.id.menu_hotel:
                open(HotelBookingActivity.class);
                return true;
            case R.id.menu_frro:
                open(FRROActivity.class);
                return true;
            case R.id.menu_search:
                open(SearchBookingActivity.class);
                return true;
            case R.id.menu_book_taxi:
                open(BookTaxiActivity.class);
                return true;
            case R.id.menu_book_bus:
                open(BookBusActivity.class);
                return true;
            case R.id.menu_book_train:
                open(BookTrainActivity.class);
                return true;
            case R.id.menu_location:
                open(Location.class);
                return true;
            case R.id.menu_logout:
                // The transaction is not added to the back stack, so back then leaves the home
                // screen rather than returning to the dashboard.
                getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new LogoutFragment()).commit();
                return true;
        }
        // Any other item id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
