/*
 * Inflates the booking layout and puts the child fragment returned by placeSearch into its
 * container; subclasses change only that child.
 */
package com.selvozo.employee.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.placesfragments.SearchPlacesFragment;

/**
 * The radio-taxi tab of the book-a-taxi screen: the place search.
 */
public class BookRadioFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book, container, false);
        // Only on first creation; afterwards the child fragment manager restores the existing
        // search.
        if (savedInstanceState == null)
            getChildFragmentManager().beginTransaction().replace(R.id.book_place_container, placeSearch()).commit();
        return view;
    }

    /**
     * The bus and train screens override this with station lists; the local and outstation tabs
     * keep this default.
     */
    Fragment placeSearch() {
        return new SearchPlacesFragment();
    }
}
