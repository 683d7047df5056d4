/*
 * Stand-in for the legacy Google Places client (play-services-places), which no registry here
 * serves and whose service is gone: the filter of an autocomplete request (the country the places must lie in).
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {

    final String country;

    AutocompleteFilter(String country) {
        this.country = country;
    }

    public static class Builder {
        private String country;

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(country);
        }
    }
}
