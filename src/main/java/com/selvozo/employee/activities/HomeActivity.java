package com.selvozo.employee.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.HomeFragment;
import com.selvozo.employee.fragments.LogoutFragment;

/**
 * The signed-in employee's home: the dashboard, and a menu that opens every other screen.
 */
public class HomeActivity extends AppCompatActivity {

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
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new HomeFragment()).commit();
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
                getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new LogoutFragment()).commit();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
