/*
 * Declares Room access for TaxiBusBookings rows: insert or delete one booking or a list of
 * bookings, observe all bookings not marked deleted, and observe the booking that has a given
 * batchId.
 */
package com.selvozo.employee.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;

import java.util.List;

@Dao
public interface TaxiBusBookingDAO {
    @Insert
    void addBooking(TaxiBusBookings taxiBusBookings);

    @Insert
    void addBookings(List<TaxiBusBookings> listOfTaxiBusBookings);

    /**
     * Rows with deleted set to any value other than 0 stay in the table but are left out of this
     * list.
     */
    @Query("SELECT * FROM TaxiBusBookings WHERE deleted=0")
    LiveData<List<TaxiBusBookings>> getBookings();

    @Delete
    void deleteBooking(TaxiBusBookings taxiBusBookings);

    @Delete
    void deleteBookings(List<TaxiBusBookings> listOfTaxiBusBookings);

    /**
     * The batchId argument is bound to :batchId. The LiveData holds null when no row matches and
     * one row when several match.
     */
    @Query("SELECT * FROM TaxiBusBookings WHERE batchId=:batchId")
    LiveData<TaxiBusBookings> getBookingDetail(String batchId);
}
