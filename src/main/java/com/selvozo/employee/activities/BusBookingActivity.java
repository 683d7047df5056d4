/*
 * Shows bus bookings in four tabs (current, upcoming, archived and cancelled) over a ViewPager fed
 * by BusPagerAdapter. Tab taps move the pager and page swipes move the tab selection. If it is
 * started with a non-empty show_details extra on first creation, it also adds a
 * BusBookingDetailsFragment for the intent's bookingId over the pager.
 */
package com.selvozo.employee.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.BusPagerAdapter;
import com.selvozo.employee.fragments.busbookingfragments.BusBookingDetailsFragment;

/**
 * getLifecycle returns the LifecycleRegistry that AppCompatActivity moves through the activity's
 * states.
 */
public class BusBookingActivity extends AppCompatActivity implements LifecycleRegistryOwner {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private BusPagerAdapter pagerAdapter;
    private Toolbar toolbar;
    private LifecycleRegistry lifecycleRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_fragment);

        tabLayout = findViewById(R.id.tab_layout_sample);
        // Holds the same registry that getLifecycle returns, through the cast override below.
        lifecycleRegistry = getLifecycle();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.bus_bookings_string));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        //add tabs here;

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.current_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.upcoming_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.archived_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.cancelled_bookings_string)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //viewPager and its pager adapter
        viewPager = findViewById(R.id.container);
        // The adapter receives the tab count, 4, so the tabs must be added before this line.
        pagerAdapter = new BusPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // A limit of 4 pages on each side keeps every tab's fragment alive once created.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Taps move the pager; together with the page-change listener, tabs and pages stay in step
        // in both directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //check notification
        if(savedInstanceState == null && getIntent().getStringExtra("show_details") != null && getIntent().getStringExtra("show_details").length() > 0){
            // Only on first creation, so a recreated activity does not add a second details
            // fragment. An absent or empty show_details skips this.
            onNotification(getIntent().getStringExtra("bookingId"));
        }

    }

    /**
     * Adds the details fragment in pager_container over the tabs, always with status "upcoming".
     * It is not put on the back stack, so back leaves the activity.
     */
    void onNotification(String bookingId){
        BusBookingDetailsFragment busBookingDetailsFragment = new BusBookingDetailsFragment();

        Bundle args = new Bundle();
        args.putString("bookingId", bookingId);
        args.putString("booking_status", "upcoming");

        busBookingDetailsFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().add(R.id.pager_container, busBookingDetailsFragment).commit();
    }

    /**
     * The cast holds because AppCompatActivity's lifecycle object is a LifecycleRegistry.
     */
    @Override
    public LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) super.getLifecycle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
