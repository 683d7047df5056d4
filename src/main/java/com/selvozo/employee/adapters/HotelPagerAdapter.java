/*
 * Supplies the hotel booking tabs to a ViewPager. The tab count is fixed by the constructor, and
 * each position maps to a fresh list fragment. Because it extends FragmentStatePagerAdapter, the
 * pager calls getItem only when it needs a new fragment, and it saves the state of fragments it
 * destroys off screen.
 */
package com.selvozo.employee.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvozo.employee.fragments.hotelbookingfragments.ArchivedHotelBookingsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.CancelledHotelBookingFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.CurrentHotelBookingsFragment;
import com.selvozo.employee.fragments.hotelbookingfragments.UpcomingHotelBookingFragment;

public class HotelPagerAdapter extends FragmentStatePagerAdapter {
    private int tabCount;
    private FragmentManager fragmentManager;

    public HotelPagerAdapter(FragmentManager supportFragmentManager, int tabCount) {
        super(supportFragmentManager);
        this.fragmentManager = supportFragmentManager;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the current, upcoming, archived and cancelled lists; any other
        // position leaves this null and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CurrentHotelBookingsFragment();
                break;
            case 1:
                fragment = new UpcomingHotelBookingFragment();
                break;
            case 2:
                fragment = new ArchivedHotelBookingsFragment();
                break;
            case 3:
                fragment = new CancelledHotelBookingFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The pager shows exactly this many pages, so the value passed in decides which of the
        // positions above are ever requested.
        return tabCount;
    }
}
