/*
 * Shows train bookings in four tabs (current, upcoming, archived, cancelled). Each tab is a page
 * of a ViewPager fed by TrainPagerAdapter, and the tab strip and pager follow each other in both
 * directions. onCreate builds the toolbar, the tabs and the pager. On a first launch whose intent
 * carries a non-empty "show_details" extra, it then calls onNotification to lay a
 * TrainBookingDetailsFragment for the "bookingId" extra over the pager. The up arrow in the action
 * bar is routed to ordinary back navigation.
 */
package com.selvozo.employee.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvozo.employee.R;
import com.selvozo.employee.adapters.TrainPagerAdapter;
import com.selvozo.employee.fragments.trainbookingfragments.TrainBookingDetailsFragment;

@SuppressWarnings("All")
public class TrainBookingActivity extends AppCompatActivity implements LifecycleRegistryOwner {


    private TabLayout tabLayout;

    private TrainPagerAdapter pagerAdapter;

    private ViewPager viewPager;

    Toolbar toolbar;


    /**
     * The registry AppCompatActivity provides and moves through the activity's states.
     */
    LifecycleRegistry lifecycleRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.pager_fragment);

        tabLayout = findViewById(R.id.tab_layout_sample);

        /**
         * lifecycle
         */

        lifecycleRegistry = getLifecycle();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The null check lets the title and up-arrow setup be skipped when no support action bar
        // is available, instead of failing.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle(getString(R.string.train_bookings_string));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }



        // Tab i selects pager page i, so the order of these four tabs fixes which label each page
        // gets.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.current_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.upcoming_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.archived_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.cancelled_bookings_string)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.container);
        // The adapter's page count is taken from the tab count, which is 4 after the tabs above
        // are added.
        pagerAdapter = new TrainPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so with four
        // pages none is destroyed while the user swipes between them.
        viewPager.setOffscreenPageLimit(4);

        // Pager swipes move the selected tab; the tab listener below moves the pager the other
        // way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Selecting a tab moves the pager to the page with the same index, for example tab
                // 2 (archived) shows page 2.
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

            // Requiring savedInstanceState to be null limits this to the first creation. When the
            // activity is recreated, for example on rotation, the fragment manager restores the
            // details fragment already added instead of this code adding a second one.
            if (savedInstanceState == null && getIntent().getStringExtra("show_details") != null && getIntent().getStringExtra("show_details").length()>0 ) {
            onNotification(getIntent().getStringExtra("bookingId"));

        }

    }




    /**
     * The details fragment is added over the pager in pager_container with its status fixed to
     * "upcoming". It is not put on the back stack, so Back finishes the activity rather than
     * returning to the tabs.
     */
    void onNotification(String id){


        TrainBookingDetailsFragment fragment = new TrainBookingDetailsFragment();

        Bundle bundle =  new Bundle();

        bundle.putString("bookingId",id);
        bundle.putString("booking_status","upcoming");

        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.pager_container ,fragment).commit();

    }

    @Override
    public LifecycleRegistry getLifecycle() {
        // The cast relies on AppCompatActivity's lifecycle being a LifecycleRegistry, which is
        // what LifecycleRegistryOwner requires this method to return.
        return (LifecycleRegistry) super.getLifecycle();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Do something when the menu item is selected.
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is handled the
            // same as the Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



}
