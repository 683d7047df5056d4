package com.selvozo.employee.fragments;

import androidx.fragment.app.Fragment;

import com.selvozo.employee.fragments.placesfragments.StationsFragment;

/**
 * The book-a-bus screen: the stations near the employee.
 */
public class BookBusFragment extends BookRadioFragment {

    @Override
    Fragment placeSearch() {
        return new StationsFragment();
    }
}
