/*
 * Shows hotel bookings as four swipeable pages (current, upcoming, archived and cancelled) under
 * matching tabs, and can open one booking's details straight from the launching intent. onCreate
 * wires things in order: the toolbar as action bar, then the tabs, then the pager, whose adapter
 * is sized from the tab count, then the listeners that keep tab and page in step. When the intent
 * carries a non-empty "show_details" extra, onNotification places a details fragment for the
 * "bookingId" extra over the pager.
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
import com.selvozo.employee.adapters.HotelPagerAdapter;
import com.selvozo.employee.fragments.hotelbookingfragments.HotelBookingDetailsFragment;

public class HotelBookingActivity extends AppCompatActivity implements LifecycleRegistryOwner {


    private ViewPager viewPager;
    private HotelPagerAdapter pagerAdapter;


    private Toolbar toolbar;
    private TabLayout tabLayout;
    LifecycleRegistry lifecycleRegistry;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pager_fragment);
        tabLayout = findViewById(R.id.tab_layout_sample);
        toolbar = findViewById(R.id.toolbar);
        lifecycleRegistry = getLifecycle();

        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setTitle(getString(R.string.hotel_bookings_string));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }




        // The tabs must exist before the adapter is built, because the page count passed to it is
        // read from getTabCount(), which is 4 here.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.current_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.upcoming_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.archived_bookings_string)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.cancelled_bookings_string)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.container);
        pagerAdapter = new HotelPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with 4 pages keeps every page alive, so switching tabs doesn't rebuild
        // their fragments.
        viewPager.setOffscreenPageLimit(4);
        // Swipes move the tab selection, and the listener below does the reverse, so tapping a tab
        // moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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


        // This runs only on a fresh start. After a recreate the fragment manager restores any
        // details fragment already added, so adding it again would stack a second copy.
        if(savedInstanceState == null && getIntent().getStringExtra("show_details")!=null&&getIntent().getStringExtra("show_details").length()>0){

            onNotification(getIntent().getStringExtra("bookingId"));

        }

    }


    @Override
    public LifecycleRegistry getLifecycle() {
        // The cast relies on the superclass returning its LifecycleRegistry, which is what lets
        // this class satisfy LifecycleRegistryOwner.
        return (LifecycleRegistry) super.getLifecycle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's Up arrow, enabled in onCreate, is handled as the system Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens HotelBookingDetailsFragment over the tabs in pager_container with status "upcoming",
     * whichever tab is selected. The transaction isn't put on the back stack, so Back closes the
     * activity rather than the fragment.
     */
    void onNotification(String bookingId){

        HotelBookingDetailsFragment hotelBookingDetailsFragment = new HotelBookingDetailsFragment();
        Bundle args = new Bundle();

        args.putString("bookingId",bookingId);

        args.putString("booking_status", "upcoming");
        hotelBookingDetailsFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().add(R.id.pager_container, hotelBookingDetailsFragment).commit();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
