package com.selvozo.employee.fragments;

import androidx.fragment.app.Fragment;

import com.selvozo.employee.fragments.placesfragments.RailwayStationFragment;

/**
 * The book-a-train screen: the railway stations near the employee.
 */
public class BookTrainFragment extends BookRadioFragment {

    @Override
    Fragment placeSearch() {
        return new RailwayStationFragment();
    }
}
