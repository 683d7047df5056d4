/*
 * Declares the Room data-access methods for AnalyticsResponse rows: insert, delete and update
 * single rows, observe every row as LiveData, and clear the table.
 */
package com.selvozo.employee.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.selvozo.employee.models.analyticsmodels.AnalyticsResponse;

import java.util.List;

@Dao
public interface AnalyticsResponseDAO {
    @Insert
    void addAnalyticsData(AnalyticsResponse analyticsResponse);

    @Query("SELECT * FROM AnalyticsResponse")
    LiveData<List<AnalyticsResponse>> getAnalyticsData();

    @Delete
    void deleteAnalyticsData(AnalyticsResponse analyticsResponse);

    @Update
    void updateAnalyticsData(AnalyticsResponse analyticsResponse);

    /**
     * Removes every row in one statement and returns how many rows were deleted; this is 0 when
     * the table is already empty.
     */
    @Query("DELETE FROM AnalyticsResponse")
    int truncatetable();

}
