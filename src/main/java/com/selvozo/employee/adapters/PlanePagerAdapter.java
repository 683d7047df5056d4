/*
 * Supplies the four plane booking tab pages (current, upcoming, archived and cancelled) to a
 * ViewPager by position. As a FragmentStatePagerAdapter it may destroy pages that move off screen
 * and call getItem again later, so each call builds a new fragment.
 */
package com.selvozo.employee.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvozo.employee.fragments.PlaneBookingsFragment.ArchivedPlaneBookingsFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.CancelledPlaneBookingFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.CurrentPlaneBookingsFragment;
import com.selvozo.employee.fragments.PlaneBookingsFragment.UpcomingPlaneBookingFragment;

public class PlanePagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private int tabCount;

    public PlanePagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        fragmentManager = fm;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the tabs in order; any other position returns null, and the page
        // count comes only from the tabCount given to the constructor.
        switch (position) {
            case 0:
                return new CurrentPlaneBookingsFragment();
            case 1:
                return new UpcomingPlaneBookingFragment();
            case 2:
                return new ArchivedPlaneBookingsFragment();
            case 3:
                return new CancelledPlaneBookingFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
