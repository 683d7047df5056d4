package com.selvozo.employee.fragments;

/**
 * The outstation-taxi tab of the book-a-taxi screen: the place search.
 */
public class BookOutstationFragment extends BookRadioFragment {
}
