/*
 * Supplies the four taxi booking tab pages (current, upcoming, archived and cancelled) to a
 * ViewPager by position. As a FragmentPagerAdapter it keeps created fragments in the manager and
 * calls getItem only when a position has no fragment yet.
 */
package com.selvozo.employee.adapters;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvozo.employee.fragments.taxibookingfragments.ArchivedTaxiBookingsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.CancelledTaxiBookingsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.CurrentTaxiBookingsFragment;
import com.selvozo.employee.fragments.taxibookingfragments.UpComingTaxiBookingsFragment;

public class TaxiPagerAdapter extends FragmentPagerAdapter {

    private int tabCount;
    FragmentManager fragmentManager;

    public TaxiPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.fragmentManager = fm;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the tabs in order; any other returns null, and the page count is
        // simply the constructor's tabCount.
        switch (position) {

            case 0:
                return new CurrentTaxiBookingsFragment();

            case 1:
                return new UpComingTaxiBookingsFragment();

            case 2:
                return new ArchivedTaxiBookingsFragment();

            case 3:
                return new CancelledTaxiBookingsFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
