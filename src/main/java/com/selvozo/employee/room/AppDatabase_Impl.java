/*
 * Implements AppDatabase on Room's runtime. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the three entity tables. createInvalidationTracker registers the
 * same tables for change notification, and clearAllTables empties them. RoomOpenHelper calls the
 * delegate's hooks as the SQLite file is created, migrated or opened, so the CREATE statements,
 * the expected TableInfo and the tracker's table list must all describe the same schema. Each DAO
 * getter builds its DAO once on first use and returns that instance afterwards.
 */
package com.selvozo.employee.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selvozo.employee.room.dao.AnalyticsResponseDAO;
import com.selvozo.employee.room.dao.AnalyticsResponseDAO_Impl;
import com.selvozo.employee.room.dao.LoginResponseDAO;
import com.selvozo.employee.room.dao.LoginResponseDAO_Impl;
import com.selvozo.employee.room.dao.TaxiBusBookingDAO;
import com.selvozo.employee.room.dao.TaxiBusBookingDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Set lazily by getLoginresponseDAO. It is volatile so that a thread reading it outside the lock
  // sees a fully built DAO; the next two fields follow the same rule.
  private volatile LoginResponseDAO _loginResponseDAO;

  private volatile AnalyticsResponseDAO _analyticsResponseDAO;

  private volatile TaxiBusBookingDAO _taxiBusBookingDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 must equal the @Database version, because RoomOpenHelper compares it with the file's
    // stored version to choose between create, migrate and open. The two hash strings after the
    // delegate are checked against room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has a TEXT NOT NULL primary key and uses IF NOT EXISTS, so rerunning this
        // method over existing tables does not fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginResponse` (`accessToken` TEXT NOT NULL, `empId` TEXT, `employeeId` TEXT, `employeeName` TEXT, `employeeContact` TEXT, `admin_id` TEXT, `spoc_id` TEXT, `group_id` TEXT, `subgroup_id` TEXT, `employeeEmail` TEXT, `subgroupName` TEXT, `groupName` TEXT, `companyName` TEXT, `validationCode` TEXT, `selvozoNumbers` TEXT, `corporate_code` TEXT, `is_frro` TEXT, `spocEmpid` TEXT, `spocName` TEXT, `spocContact` TEXT, `spocEmail` TEXT, PRIMARY KEY(`accessToken`))");
        // The column names join five prefixes (total_bookings, upcomming_bookings,
        // tomorrow_bookings, pending_approved, pending_invoice) with six count names, giving 31
        // columns with the key. Every count is stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsResponse` (`accessToken` TEXT NOT NULL, `total_bookingstotalBookingsCount` TEXT, `total_bookingstaxiBookingsCount` TEXT, `total_bookingsbusBookingsCount` TEXT, `total_bookingstrainBookingsCount` TEXT, `total_bookingshotelBookingsCount` TEXT, `total_bookingsflightBookingsCount` TEXT, `upcomming_bookingstotalBookingsCount` TEXT, `upcomming_bookingstaxiBookingsCount` TEXT, `upcomming_bookingsbusBookingsCount` TEXT, `upcomming_bookingstrainBookingsCount` TEXT, `upcomming_bookingshotelBookingsCount` TEXT, `upcomming_bookingsflightBookingsCount` TEXT, `tomorrow_bookingstotalBookingsCount` TEXT, `tomorrow_bookingstaxiBookingsCount` TEXT, `tomorrow_bookingsbusBookingsCount` TEXT, `tomorrow_bookingstrainBookingsCount` TEXT, `tomorrow_bookingshotelBookingsCount` TEXT, `tomorrow_bookingsflightBookingsCount` TEXT, `pending_approvedtotalBookingsCount` TEXT, `pending_approvedtaxiBookingsCount` TEXT, `pending_approvedbusBookingsCount` TEXT, `pending_approvedtrainBookingsCount` TEXT, `pending_approvedhotelBookingsCount` TEXT, `pending_approvedflightBookingsCount` TEXT, `pending_invoicetotalBookingsCount` TEXT, `pending_invoicetaxiBookingsCount` TEXT, `pending_invoicebusBookingsCount` TEXT, `pending_invoicetrainBookingsCount` TEXT, `pending_invoicehotelBookingsCount` TEXT, `pending_invoiceflightBookingsCount` TEXT, PRIMARY KEY(`accessToken`))");
        // isCancelAllowed is the only INTEGER column. bookingId is the key, so no two rows can
        // share one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaxiBusBookings` (`bookingId` TEXT NOT NULL, `referenceNo` TEXT, `tourType` TEXT, `pickupLocation` TEXT, `bookingDate` TEXT, `pickupDatetime` TEXT, `pDateForSort` TEXT, `status` TEXT, `bookingReason` TEXT, `assessmentCode` TEXT, `isAssign` TEXT, `statusCompany` TEXT, `statusTv` TEXT, `isCancelAllowed` INTEGER, `dropLocation` TEXT, `startOTP` TEXT, `endOTP` TEXT, `spocName` TEXT, `spocContactEmail` TEXT, `spocContactNo` TEXT, `driverName` TEXT, `driverContact` TEXT, `taxiModelName` TEXT, `taxiRegNo` TEXT, PRIMARY KEY(`bookingId`))");
        // dropAllTables leaves this table in place, so IF NOT EXISTS here and INSERT OR REPLACE
        // below let a rebuild rerun cleanly and keep exactly one identity row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored string must equal the identity hash passed to RoomOpenHelper below, or
        // opening the database throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d399cfdefbe9b0cbe76bb17c80b91651\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables; Room calls this before createAllTables when it rebuilds
        // the schema instead of migrating.
        _db.execSQL("DROP TABLE IF EXISTS `LoginResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `AnalyticsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `TaxiBusBookings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the registered RoomDatabase callbacks and is null when none were added.
        // They run in registration order after the tables have been created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection and sets up invalidation tracking on it before any user
        // onOpen callback sees the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after a migration runs. For each table it builds the expected
      // TableInfo and compares it with what TableInfo.read finds in the file. Any difference, such
      // as a missing column, a changed type or a moved key, throws IllegalStateException listing
      // both, so a migration must leave each table exactly as createAllTables would.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 21 equals the column count; it only presizes the map.
        final HashMap<String, TableInfo.Column> _columnsLoginResponse = new HashMap<String, TableInfo.Column>(21);
        // The arguments are name, type affinity, notNull and primary-key position; 1 marks the
        // only key column and 0 marks every other column.
        _columnsLoginResponse.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 1));
        _columnsLoginResponse.put("empId", new TableInfo.Column("empId", "TEXT", false, 0));
        _columnsLoginResponse.put("employeeId", new TableInfo.Column("employeeId", "TEXT", false, 0));
        _columnsLoginResponse.put("employeeName", new TableInfo.Column("employeeName", "TEXT", false, 0));
        _columnsLoginResponse.put("employeeContact", new TableInfo.Column("employeeContact", "TEXT", false, 0));
        _columnsLoginResponse.put("admin_id", new TableInfo.Column("admin_id", "TEXT", false, 0));
        _columnsLoginResponse.put("spoc_id", new TableInfo.Column("spoc_id", "TEXT", false, 0));
        _columnsLoginResponse.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsLoginResponse.put("subgroup_id", new TableInfo.Column("subgroup_id", "TEXT", false, 0));
        _columnsLoginResponse.put("employeeEmail", new TableInfo.Column("employeeEmail", "TEXT", false, 0));
        _columnsLoginResponse.put("subgroupName", new TableInfo.Column("subgroupName", "TEXT", false, 0));
        _columnsLoginResponse.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsLoginResponse.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0));
        _columnsLoginResponse.put("validationCode", new TableInfo.Column("validationCode", "TEXT", false, 0));
        _columnsLoginResponse.put("selvozoNumbers", new TableInfo.Column("selvozoNumbers", "TEXT", false, 0));
        _columnsLoginResponse.put("corporate_code", new TableInfo.Column("corporate_code", "TEXT", false, 0));
        _columnsLoginResponse.put("is_frro", new TableInfo.Column("is_frro", "TEXT", false, 0));
        _columnsLoginResponse.put("spocEmpid", new TableInfo.Column("spocEmpid", "TEXT", false, 0));
        _columnsLoginResponse.put("spocName", new TableInfo.Column("spocName", "TEXT", false, 0));
        _columnsLoginResponse.put("spocContact", new TableInfo.Column("spocContact", "TEXT", false, 0));
        _columnsLoginResponse.put("spocEmail", new TableInfo.Column("spocEmail", "TEXT", false, 0));
        // These sets are empty because the expected tables declare no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginResponse = new TableInfo("LoginResponse", _columnsLoginResponse, _foreignKeysLoginResponse, _indicesLoginResponse);
        final TableInfo _existingLoginResponse = TableInfo.read(_db, "LoginResponse");
        if (! _infoLoginResponse.equals(_existingLoginResponse)) {
          throw new IllegalStateException("Migration didn't properly handle LoginResponse(com.selvozo.employee.models.loginmodels.LoginResponse).\n"
                  + " Expected:\n" + _infoLoginResponse + "\n"
                  + " Found:\n" + _existingLoginResponse);
        }
        // The same check for AnalyticsResponse, with 31 columns and accessToken as the sole key.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsResponse = new HashMap<String, TableInfo.Column>(31);
        _columnsAnalyticsResponse.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 1));
        _columnsAnalyticsResponse.put("total_bookingstotalBookingsCount", new TableInfo.Column("total_bookingstotalBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("total_bookingstaxiBookingsCount", new TableInfo.Column("total_bookingstaxiBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("total_bookingsbusBookingsCount", new TableInfo.Column("total_bookingsbusBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("total_bookingstrainBookingsCount", new TableInfo.Column("total_bookingstrainBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("total_bookingshotelBookingsCount", new TableInfo.Column("total_bookingshotelBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("total_bookingsflightBookingsCount", new TableInfo.Column("total_bookingsflightBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("upcomming_bookingstotalBookingsCount", new TableInfo.Column("upcomming_bookingstotalBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("upcomming_bookingstaxiBookingsCount", new TableInfo.Column("upcomming_bookingstaxiBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("upcomming_bookingsbusBookingsCount", new TableInfo.Column("upcomming_bookingsbusBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("upcomming_bookingstrainBookingsCount", new TableInfo.Column("upcomming_bookingstrainBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("upcomming_bookingshotelBookingsCount", new TableInfo.Column("upcomming_bookingshotelBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("upcomming_bookingsflightBookingsCount", new TableInfo.Column("upcomming_bookingsflightBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("tomorrow_bookingstotalBookingsCount", new TableInfo.Column("tomorrow_bookingstotalBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("tomorrow_bookingstaxiBookingsCount", new TableInfo.Column("tomorrow_bookingstaxiBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("tomorrow_bookingsbusBookingsCount", new TableInfo.Column("tomorrow_bookingsbusBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("tomorrow_bookingstrainBookingsCount", new TableInfo.Column("tomorrow_bookingstrainBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("tomorrow_bookingshotelBookingsCount", new TableInfo.Column("tomorrow_bookingshotelBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("tomorrow_bookingsflightBookingsCount", new TableInfo.Column("tomorrow_bookingsflightBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_approvedtotalBookingsCount", new TableInfo.Column("pending_approvedtotalBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_approvedtaxiBookingsCount", new TableInfo.Column("pending_approvedtaxiBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_approvedbusBookingsCount", new TableInfo.Column("pending_approvedbusBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_approvedtrainBookingsCount", new TableInfo.Column("pending_approvedtrainBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_approvedhotelBookingsCount", new TableInfo.Column("pending_approvedhotelBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_approvedflightBookingsCount", new TableInfo.Column("pending_approvedflightBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_invoicetotalBookingsCount", new TableInfo.Column("pending_invoicetotalBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_invoicetaxiBookingsCount", new TableInfo.Column("pending_invoicetaxiBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_invoicebusBookingsCount", new TableInfo.Column("pending_invoicebusBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_invoicetrainBookingsCount", new TableInfo.Column("pending_invoicetrainBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_invoicehotelBookingsCount", new TableInfo.Column("pending_invoicehotelBookingsCount", "TEXT", false, 0));
        _columnsAnalyticsResponse.put("pending_invoiceflightBookingsCount", new TableInfo.Column("pending_invoiceflightBookingsCount", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsResponse = new TableInfo("AnalyticsResponse", _columnsAnalyticsResponse, _foreignKeysAnalyticsResponse, _indicesAnalyticsResponse);
        final TableInfo _existingAnalyticsResponse = TableInfo.read(_db, "AnalyticsResponse");
        if (! _infoAnalyticsResponse.equals(_existingAnalyticsResponse)) {
          throw new IllegalStateException("Migration didn't properly handle AnalyticsResponse(com.selvozo.employee.models.analyticsmodels.AnalyticsResponse).\n"
                  + " Expected:\n" + _infoAnalyticsResponse + "\n"
                  + " Found:\n" + _existingAnalyticsResponse);
        }
        // The same check for TaxiBusBookings, with 24 columns keyed by bookingId.
        final HashMap<String, TableInfo.Column> _columnsTaxiBusBookings = new HashMap<String, TableInfo.Column>(24);
        _columnsTaxiBusBookings.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1));
        _columnsTaxiBusBookings.put("referenceNo", new TableInfo.Column("referenceNo", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("tourType", new TableInfo.Column("tourType", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("pickupLocation", new TableInfo.Column("pickupLocation", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("bookingDate", new TableInfo.Column("bookingDate", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("pickupDatetime", new TableInfo.Column("pickupDatetime", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("pDateForSort", new TableInfo.Column("pDateForSort", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("bookingReason", new TableInfo.Column("bookingReason", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("assessmentCode", new TableInfo.Column("assessmentCode", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("isAssign", new TableInfo.Column("isAssign", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("statusCompany", new TableInfo.Column("statusCompany", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("statusTv", new TableInfo.Column("statusTv", "TEXT", false, 0));
        // This must stay INTEGER to match the CREATE statement, or a migrated file fails this
        // comparison.
        _columnsTaxiBusBookings.put("isCancelAllowed", new TableInfo.Column("isCancelAllowed", "INTEGER", false, 0));
        _columnsTaxiBusBookings.put("dropLocation", new TableInfo.Column("dropLocation", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("startOTP", new TableInfo.Column("startOTP", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("endOTP", new TableInfo.Column("endOTP", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("spocName", new TableInfo.Column("spocName", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("spocContactEmail", new TableInfo.Column("spocContactEmail", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("spocContactNo", new TableInfo.Column("spocContactNo", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("driverContact", new TableInfo.Column("driverContact", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("taxiModelName", new TableInfo.Column("taxiModelName", "TEXT", false, 0));
        _columnsTaxiBusBookings.put("taxiRegNo", new TableInfo.Column("taxiRegNo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaxiBusBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaxiBusBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaxiBusBookings = new TableInfo("TaxiBusBookings", _columnsTaxiBusBookings, _foreignKeysTaxiBusBookings, _indicesTaxiBusBookings);
        final TableInfo _existingTaxiBusBookings = TableInfo.read(_db, "TaxiBusBookings");
        if (! _infoTaxiBusBookings.equals(_existingTaxiBusBookings)) {
          throw new IllegalStateException("Migration didn't properly handle TaxiBusBookings(com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings).\n"
                  + " Expected:\n" + _infoTaxiBusBookings + "\n"
                  + " Found:\n" + _existingTaxiBusBookings);
        }
      }
    }, "d399cfdefbe9b0cbe76bb17c80b91651", "ecb3da463267e5316de2e8da3ff874ab");
    // A null configuration.name gives an in-memory database. The RoomOpenHelper above becomes the
    // callback that receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the Room builder creates the helper. The file is not opened here but
    // on the first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE TABLE names exactly; a write to a table left off this list
    // would notify no observer.
    return new InvalidationTracker(this, "LoginResponse","AnalyticsResponse","TaxiBusBookings");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    // Opens the database if it is not yet open, since DELETE and VACUUM need a writable handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure rolls back every table. There are no
      // foreign keys, so the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoginResponse`");
      _db.execSQL("DELETE FROM `AnalyticsResponse`");
      _db.execSQL("DELETE FROM `TaxiBusBookings`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is closed and the checkpoint and VACUUM
      // are attempted either way.
      super.endTransaction();
      // A FULL checkpoint writes committed write-ahead-log pages into the main file before VACUUM
      // rebuilds it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when the caller holds an outer transaction the
      // file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginResponseDAO getLoginresponseDAO() {
    // Uses double-checked locking: the unlocked read serves the cached DAO, and the second null
    // check inside the lock stops two threads that both saw null from building two instances.
    if (_loginResponseDAO != null) {
      return _loginResponseDAO;
    } else {
      synchronized(this) {
        if(_loginResponseDAO == null) {
          _loginResponseDAO = new LoginResponseDAO_Impl(this);
        }
        return _loginResponseDAO;
      }
    }
  }

  // Follows the same lazy single-instance pattern as getLoginresponseDAO.
  @Override
  public AnalyticsResponseDAO getAnalyticsResponseDAO() {
    if (_analyticsResponseDAO != null) {
      return _analyticsResponseDAO;
    } else {
      synchronized(this) {
        if(_analyticsResponseDAO == null) {
          _analyticsResponseDAO = new AnalyticsResponseDAO_Impl(this);
        }
        return _analyticsResponseDAO;
      }
    }
  }

  // All three getters lock on this database, so building one DAO briefly blocks the other two
  // getters.
  @Override
  public TaxiBusBookingDAO getTaxiBusBookingDAO() {
    if (_taxiBusBookingDAO != null) {
      return _taxiBusBookingDAO;
    } else {
      synchronized(this) {
        if(_taxiBusBookingDAO == null) {
          _taxiBusBookingDAO = new TaxiBusBookingDAO_Impl(this);
        }
        return _taxiBusBookingDAO;
      }
    }
  }
}
