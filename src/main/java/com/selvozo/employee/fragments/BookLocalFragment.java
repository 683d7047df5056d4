package com.selvozo.employee.fragments;

/**
 * The local-taxi tab of the book-a-taxi screen: the place search.
 */
public class BookLocalFragment extends BookRadioFragment {
}
