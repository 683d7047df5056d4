/*
 * Implements LoginResponseDAO on top of a RoomDatabase by flattening each LoginResponse, together
 * with its nested Employee and that Employee's SpocDetails, into one 21-column row. The
 * constructor builds two reusable adapters: an insert adapter that binds all 21 columns and a
 * delete adapter keyed on accessToken. addLoginInfo and deleteLoginInfo run these adapters inside
 * a transaction. getLoginData returns LiveData that reruns the select on the database's query
 * executor each time the LoginResponse table is invalidated, and it rebuilds the nested objects
 * from the flat columns.
 */
package com.selvozo.employee.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvozo.employee.models.loginmodels.Employee;
import com.selvozo.employee.models.loginmodels.LoginResponse;
import com.selvozo.employee.models.loginmodels.SpocDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LoginResponseDAO_Impl implements LoginResponseDAO {
  /**
   * The single database that the adapters, the transactions, the query executor and the
   * invalidation tracker all come from.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every addLoginInfo call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoginResponse;

  /**
   * Used by deleteLoginInfo; it matches rows on the accessToken column alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoginResponse;

  public LoginResponseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes below must follow the column order in createQuery: 1 is accessToken, 2 to
    // 17 are Employee fields, and 18 to 21 are SpocDetails fields.
    this.__insertionAdapterOfLoginResponse = new EntityInsertionAdapter<LoginResponse>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the insert with an
        // exception instead of replacing the stored row.
        return "INSERT OR ABORT INTO `LoginResponse`(`accessToken`,`empId`,`employeeId`,`employeeName`,`employeeContact`,`admin_id`,`spoc_id`,`group_id`,`subgroup_id`,`employeeEmail`,`subgroupName`,`groupName`,`companyName`,`validationCode`,`selvozoNumbers`,`corporate_code`,`is_frro`,`spocEmpid`,`spocName`,`spocContact`,`spocEmail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResponse value) {
        // A null string is bound with bindNull explicitly rather than passed to bindString, so a
        // missing value is stored as SQL NULL.
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
        // Employee has no table of its own; its fields are stored in columns 2 to 17 of the same
        // row.
        final Employee _tmpEmployee;
        _tmpEmployee = value.getEmployee();
        // A null Employee takes the else branch, which stores NULL in all of columns 2 to 21.
        if (_tmpEmployee != null) {
          if (_tmpEmployee.empId == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpEmployee.empId);
          }
          if (_tmpEmployee.employeeId == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpEmployee.employeeId);
          }
          if (_tmpEmployee.employeeName == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpEmployee.employeeName);
          }
          if (_tmpEmployee.employeeContact == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpEmployee.employeeContact);
          }
          if (_tmpEmployee.admin_id == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpEmployee.admin_id);
          }
          if (_tmpEmployee.spoc_id == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpEmployee.spoc_id);
          }
          if (_tmpEmployee.group_id == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpEmployee.group_id);
          }
          if (_tmpEmployee.subgroup_id == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpEmployee.subgroup_id);
          }
          if (_tmpEmployee.employeeEmail == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpEmployee.employeeEmail);
          }
          if (_tmpEmployee.subgroupName == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpEmployee.subgroupName);
          }
          if (_tmpEmployee.groupName == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpEmployee.groupName);
          }
          if (_tmpEmployee.companyName == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpEmployee.companyName);
          }
          if (_tmpEmployee.validationCode == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpEmployee.validationCode);
          }
          if (_tmpEmployee.selvozoNumbers == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpEmployee.selvozoNumbers);
          }
          if (_tmpEmployee.corporate_code == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpEmployee.corporate_code);
          }
          if (_tmpEmployee.is_frro == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpEmployee.is_frro);
          }
          // SpocDetails is reached only through Employee and fills columns 18 to 21.
          final SpocDetails _tmpSpocDetails;
          _tmpSpocDetails = _tmpEmployee.spocDetails;
          if (_tmpSpocDetails != null) {
            if (_tmpSpocDetails.spocEmpid == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpSpocDetails.spocEmpid);
            }
            if (_tmpSpocDetails.spocName == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpSpocDetails.spocName);
            }
            if (_tmpSpocDetails.spocContact == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpSpocDetails.spocContact);
            }
            if (_tmpSpocDetails.spocEmail == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpSpocDetails.spocEmail);
            }
          } else {
            // A null SpocDetails still has to bind its four slots, otherwise the statement would
            // keep values bound for an earlier row.
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
          }
        } else {
          // Without an Employee there is no SpocDetails either, so all twenty columns after
          // accessToken are set to NULL.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__deletionAdapterOfLoginResponse = new EntityDeletionOrUpdateAdapter<LoginResponse>(__db) {
      @Override
      public String createQuery() {
        // With a null accessToken the condition becomes accessToken = NULL, which SQL never
        // evaluates as true, so no row is deleted.
        return "DELETE FROM `LoginResponse` WHERE `accessToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResponse value) {
        if (value.getAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccessToken());
        }
      }
    };
  }

  @Override
  public void addLoginInfo(LoginResponse loginResponse) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back, so the database is never left mid-write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginResponse.insert(loginResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginInfo(LoginResponse loginResponse) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here; deleting a
      // row that does not exist is not an error.
      __deletionAdapterOfLoginResponse.handle(loginResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LoginResponse>> getLoginData() {
    final String _sql = "SELECT * FROM LoginResponse";
    // The query has no arguments, so the statement is acquired with zero bind slots. Each call to
    // getLoginData acquires its own statement, which finalize releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor rather than the caller's thread;
    // getLiveData at the end returns the value that observers subscribe to.
    return new ComputableLiveData<List<LoginResponse>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LoginResponse> compute() {
        // The observer is created and registered only on the first compute. The tracker holds it
        // weakly, so this _observer field is what keeps it alive for as long as this LiveData
        // exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LoginResponse") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so compute runs again; for example, an addLoginInfo call
              // invalidates LoginResponse and causes a fresh list to be emitted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block even if reading a column throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // The indices are looked up by column name, so a missing column throws here, before any
          // row is read.
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
          final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
          final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeeName");
          final int _cursorIndexOfEmployeeContact = _cursor.getColumnIndexOrThrow("employeeContact");
          final int _cursorIndexOfAdminId = _cursor.getColumnIndexOrThrow("admin_id");
          final int _cursorIndexOfSpocId = _cursor.getColumnIndexOrThrow("spoc_id");
          final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
          final int _cursorIndexOfSubgroupId = _cursor.getColumnIndexOrThrow("subgroup_id");
          final int _cursorIndexOfEmployeeEmail = _cursor.getColumnIndexOrThrow("employeeEmail");
          final int _cursorIndexOfSubgroupName = _cursor.getColumnIndexOrThrow("subgroupName");
          final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfValidationCode = _cursor.getColumnIndexOrThrow("validationCode");
          final int _cursorIndexOfSelvozoNumbers = _cursor.getColumnIndexOrThrow("selvozoNumbers");
          final int _cursorIndexOfCorporateCode = _cursor.getColumnIndexOrThrow("corporate_code");
          final int _cursorIndexOfIsFrro = _cursor.getColumnIndexOrThrow("is_frro");
          final int _cursorIndexOfSpocEmpid = _cursor.getColumnIndexOrThrow("spocEmpid");
          final int _cursorIndexOfSpocName = _cursor.getColumnIndexOrThrow("spocName");
          final int _cursorIndexOfSpocContact = _cursor.getColumnIndexOrThrow("spocContact");
          final int _cursorIndexOfSpocEmail = _cursor.getColumnIndexOrThrow("spocEmail");
          // Presizing with the row count avoids growing the list; an empty table yields an empty
          // list, not null.
          final List<LoginResponse> _result = new ArrayList<LoginResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoginResponse _item;
            final Employee _tmpEmployee;
            // An Employee is built only if at least one of its twenty columns, including the
            // SpocDetails columns, is non-null. An Employee whose fields were all null is
            // therefore stored as NULLs and read back as a null employee, the same as a null
            // Employee.
            if (! (_cursor.isNull(_cursorIndexOfEmpId) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfEmployeeName) && _cursor.isNull(_cursorIndexOfEmployeeContact) && _cursor.isNull(_cursorIndexOfAdminId) && _cursor.isNull(_cursorIndexOfSpocId) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfSubgroupId) && _cursor.isNull(_cursorIndexOfEmployeeEmail) && _cursor.isNull(_cursorIndexOfSubgroupName) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfValidationCode) && _cursor.isNull(_cursorIndexOfSelvozoNumbers) && _cursor.isNull(_cursorIndexOfCorporateCode) && _cursor.isNull(_cursorIndexOfIsFrro) && _cursor.isNull(_cursorIndexOfSpocEmpid) && _cursor.isNull(_cursorIndexOfSpocName) && _cursor.isNull(_cursorIndexOfSpocContact) && _cursor.isNull(_cursorIndexOfSpocEmail))) {
              final SpocDetails _tmpSpocDetails;
              // SpocDetails is handled the same way on its own four columns. For example, spocName
              // set to "x" with the other three NULL gives a SpocDetails holding "x" and three
              // nulls, while all four NULL gives null.
              if (! (_cursor.isNull(_cursorIndexOfSpocEmpid) && _cursor.isNull(_cursorIndexOfSpocName) && _cursor.isNull(_cursorIndexOfSpocContact) && _cursor.isNull(_cursorIndexOfSpocEmail))) {
                _tmpSpocDetails = new SpocDetails();
                _tmpSpocDetails.spocEmpid = _cursor.getString(_cursorIndexOfSpocEmpid);
                _tmpSpocDetails.spocName = _cursor.getString(_cursorIndexOfSpocName);
                _tmpSpocDetails.spocContact = _cursor.getString(_cursorIndexOfSpocContact);
                _tmpSpocDetails.spocEmail = _cursor.getString(_cursorIndexOfSpocEmail);
              } else {
                _tmpSpocDetails = null;
              }
              _tmpEmployee = new Employee();
              _tmpEmployee.empId = _cursor.getString(_cursorIndexOfEmpId);
              _tmpEmployee.employeeId = _cursor.getString(_cursorIndexOfEmployeeId);
              _tmpEmployee.employeeName = _cursor.getString(_cursorIndexOfEmployeeName);
              _tmpEmployee.employeeContact = _cursor.getString(_cursorIndexOfEmployeeContact);
              _tmpEmployee.admin_id = _cursor.getString(_cursorIndexOfAdminId);
              _tmpEmployee.spoc_id = _cursor.getString(_cursorIndexOfSpocId);
              _tmpEmployee.group_id = _cursor.getString(_cursorIndexOfGroupId);
              _tmpEmployee.subgroup_id = _cursor.getString(_cursorIndexOfSubgroupId);
              _tmpEmployee.employeeEmail = _cursor.getString(_cursorIndexOfEmployeeEmail);
              _tmpEmployee.subgroupName = _cursor.getString(_cursorIndexOfSubgroupName);
              _tmpEmployee.groupName = _cursor.getString(_cursorIndexOfGroupName);
              _tmpEmployee.companyName = _cursor.getString(_cursorIndexOfCompanyName);
              _tmpEmployee.validationCode = _cursor.getString(_cursorIndexOfValidationCode);
              _tmpEmployee.selvozoNumbers = _cursor.getString(_cursorIndexOfSelvozoNumbers);
              _tmpEmployee.corporate_code = _cursor.getString(_cursorIndexOfCorporateCode);
              _tmpEmployee.is_frro = _cursor.getString(_cursorIndexOfIsFrro);
              // The SpocDetails may be null here even though the Employee exists, when only the
              // Employee columns held values.
              _tmpEmployee.spocDetails = _tmpSpocDetails;
            } else {
              _tmpEmployee = null;
            }
            // A LoginResponse is added for every row, even when both accessToken and employee are
            // null.
            _item = new LoginResponse();
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccessToken(_tmpAccessToken);
            _item.setEmployee(_tmpEmployee);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when this object is garbage-collected, so
        // the timing of its release is not fixed.
        _statement.release();
      }
    }.getLiveData();
  }
}
