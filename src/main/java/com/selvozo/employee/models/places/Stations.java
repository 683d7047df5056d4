package com.selvozo.employee.models.places;

/**
 * A row of the bundled database's stations table, which has the airports table's columns.
 */
public class Stations extends Airports {
}
