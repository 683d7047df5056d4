/*
 * Supplies the four train booking tab pages (current, upcoming, archived and cancelled) to a
 * ViewPager by position. As a FragmentStatePagerAdapter it may drop off-screen pages and call
 * getItem again, so each call creates a new fragment.
 */
package com.selvozo.employee.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvozo.employee.fragments.trainbookingfragments.ArchivedTrainBookingsFragment;
import com.selvozo.employee.fragments.trainbookingfragments.CancelledTrainBookingFragment;
import com.selvozo.employee.fragments.trainbookingfragments.CurrentTrainBookingFragment;
import com.selvozo.employee.fragments.trainbookingfragments.UpcomingTrainBookingsFragment;

public class TrainPagerAdapter extends FragmentStatePagerAdapter {

    private int tabCount;

    public TrainPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the tabs in order; anything else returns null, and the page
        // count is just the constructor's tabCount.
        switch (position) {
            case 0:
                return new CurrentTrainBookingFragment();
            case 1:
                return new UpcomingTrainBookingsFragment();
            case 2:
                return new ArchivedTrainBookingsFragment();
            case 3:
                return new CancelledTrainBookingFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
