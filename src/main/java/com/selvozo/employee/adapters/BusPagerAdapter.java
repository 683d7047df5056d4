/*
 * Supplies the four bus booking list pages to a ViewPager, building a new fragment for each
 * position: 0 current, 1 upcoming, 2 archived, 3 cancelled. As a FragmentStatePagerAdapter it may
 * destroy pages far from the one on screen. It later calls getItem again for a fresh fragment,
 * restoring only that page's saved state.
 */
package com.selvozo.employee.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvozo.employee.fragments.busbookingfragments.ArchivedBusBookingsFragment;
import com.selvozo.employee.fragments.busbookingfragments.CancelledBusBookingFragment;
import com.selvozo.employee.fragments.busbookingfragments.CurrentBusBookingsFragment;
import com.selvozo.employee.fragments.busbookingfragments.UpcomingBusBookingFragment;

public class BusPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem covers positions 0 to 3 only, so the tab count passed in is meant to be at most 4.
     */
    private int mNumOfTabs;

    public BusPagerAdapter(FragmentManager fm, int NoofTabs) {
        super(fm);
        this.mNumOfTabs = NoofTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                CurrentBusBookingsFragment currentBusBookingsFragment=new CurrentBusBookingsFragment();
                return currentBusBookingsFragment;
            case 1:
                UpcomingBusBookingFragment upcomingBusBookingsFragment = new UpcomingBusBookingFragment();
                return upcomingBusBookingsFragment;
            case 2:
                ArchivedBusBookingsFragment archivedBusBookingsFragment = new ArchivedBusBookingsFragment();
                return archivedBusBookingsFragment;

            case 3:
                CancelledBusBookingFragment cancelledBusBookingFragment = new CancelledBusBookingFragment();
                return cancelledBusBookingFragment;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
