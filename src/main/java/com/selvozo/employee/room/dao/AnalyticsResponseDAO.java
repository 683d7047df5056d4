package com.selvozo.employee.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * DAO for the AnalyticsResponse table.
 */
@Dao
public interface AnalyticsResponseDAO {
    @Insert
    void addAnalyticsData(com.selvozo.employee.models.analyticsmodels.AnalyticsResponse analyticsResponse);

    @Query("SELECT * FROM AnalyticsResponse")
    LiveData<List<com.selvozo.employee.models.analyticsmodels.AnalyticsResponse>> getAnalyticsData();

    @Delete
    void deleteAnalyticsData(com.selvozo.employee.models.analyticsmodels.AnalyticsResponse analyticsResponse);

    @Update
    void updateAnalyticsData(com.selvozo.employee.models.analyticsmodels.AnalyticsResponse analyticsResponse);

    /**
     * Deletes every row and returns how many were removed; returns zero when the table is already
     * empty.
     */
    @Query("DELETE FROM AnalyticsResponse")
    int truncatetable();

}
