/*
 * Declares the Room database over three entity tables at schema version 6 and exposes one DAO per
 * table. AppDatabase_Impl supplies the concrete class, whose getters each hand out a single shared
 * DAO.
 */
package com.selvozo.employee.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.selvozo.employee.models.analyticsmodels.AnalyticsResponse;
import com.selvozo.employee.models.loginmodels.LoginResponse;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.room.dao.AnalyticsResponseDAO;
import com.selvozo.employee.room.dao.LoginResponseDAO;
import com.selvozo.employee.room.dao.TaxiBusBookingDAO;

/**
 * Changing an entity means raising version and supplying a migration, or opening an existing file
 * fails Room's schema checks. With exportSchema false, no schema file is written.
 */
@Database(entities = {LoginResponse.class,
        AnalyticsResponse.class,
        TaxiBusBookings.class}, version = 6, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract LoginResponseDAO getLoginresponseDAO();

    public abstract AnalyticsResponseDAO getAnalyticsResponseDAO();

    public abstract TaxiBusBookingDAO getTaxiBusBookingDAO();

}
