package com.selvozo.employee.models.places;

import java.util.ArrayList;

/**
 * The cab services of a city, with their customer-care numbers.
 */
public class CabServicesByCityData {
    private Response response;

    public void setResponse(Response response) {
        this.response = response;
    }

    public static class Response {
        private ArrayList<Services> services;

        public void setServices(ArrayList<Services> services) {
            this.services = services;
        }
    }
}
