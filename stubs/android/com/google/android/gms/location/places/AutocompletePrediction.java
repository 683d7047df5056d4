/*
 * Stand-in for the legacy Google Places client (play-services-places), which no registry here
 * serves and whose service is gone: one prediction, a place's name and address.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String primaryText, secondaryText;

    AutocompletePrediction(String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public CharSequence getPrimaryText(CharacterStyle style) {
        return primaryText;
    }

    public CharSequence getSecondaryText(CharacterStyle style) {
        return secondaryText;
    }

    public CharSequence getFullText(CharacterStyle style) {
        return primaryText + ", " + secondaryText;
    }
}
