package com.selvozo.employee.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LoginResponseDAO {

    @Insert
    void addLoginInfo(com.selvozo.employee.models.loginmodels.LoginResponse loginResponse);

    @Query("SELECT * FROM LoginResponse")
    LiveData<List<com.selvozo.employee.models.loginmodels.LoginResponse>> getLoginData();

    /**
     * Matches the stored row by access token only, as the delete query in the implementation
     * shows.
     */
    @Delete
    void deleteLoginInfo(com.selvozo.employee.models.loginmodels.LoginResponse loginResponse);
}
