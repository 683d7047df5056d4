/*
 * Lets the user switch between three taxi booking screens with a bottom navigation bar, all shown
 * in one container. The radio screen appears on first creation. Each tap replaces the container's
 * content with a fresh fragment instance.
 */
package com.selvozo.employee.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvozo.employee.R;
import com.selvozo.employee.fragments.BookLocalFragment;
import com.selvozo.employee.fragments.BookOutstationFragment;
import com.selvozo.employee.fragments.BookRadioFragment;

public class BookTaxiActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottomNavigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_taxi);
        bottomNavigationView = findViewById(R.id.navigation);

        // The radio fragment is shown first; a recreated activity gets its shown fragment back.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.booking_taxi_container, new BookRadioFragment()).commit();
        // The listener is attached after the initial fragment is added, so the first fragment is
        // not added twice.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // With no reselect listener set, tapping the item already selected also comes here and
        // swaps in a new copy of its fragment. That new copy drops the old one's state.
        switch (item.getItemId())
        {
            case R.id.radio_taxi:
                getSupportFragmentManager().beginTransaction().replace(R.id.booking_taxi_container, new BookRadioFragment()).commit();
                break;
            case R.id.outstation_taxi:
                getSupportFragmentManager().beginTransaction().replace(R.id.booking_taxi_container, new BookOutstationFragment()).commit();
                break;
            case R.id.local_taxi:
                getSupportFragmentManager().beginTransaction().replace(R.id.booking_taxi_container, new BookLocalFragment()).commit();
                break;
            // An id outside the three cases leaves the container unchanged but still returns true.
            default:
                break;
        }
        // Returning true shows the tapped item as selected, so the highlight follows the shown
        // fragment.
        return true;
    }
}
