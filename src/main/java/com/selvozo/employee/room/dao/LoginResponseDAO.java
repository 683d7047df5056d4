/*
 * Declares Room access to stored LoginResponse rows: insert one row, delete one row by its primary
 * key, and observe all rows as LiveData that refreshes when the table changes.
 */
package com.selvozo.employee.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.selvozo.employee.models.loginmodels.LoginResponse;

import java.util.List;

@Dao
public interface LoginResponseDAO {

    @Insert
    void addLoginInfo(LoginResponse loginResponse);

    @Query("SELECT * FROM LoginResponse")
    LiveData<List<LoginResponse>> getLoginData();

    @Delete
    void deleteLoginInfo(LoginResponse loginResponse);
}
