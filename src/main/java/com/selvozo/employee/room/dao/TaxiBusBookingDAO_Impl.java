/*
 * Stores TaxiBusBookings records in the SQLite table `TaxiBusBookings` through Room and reads them
 * back, flattening the nested SPOC, driver and taxi objects into plain columns on write and
 * rebuilding them on read. Both adapters are built once in the constructor, and each write method
 * wraps one adapter call in a transaction on the shared RoomDatabase. The read methods return
 * LiveData that runs its query on the database's query executor. The LiveData registers with the
 * invalidation tracker and recomputes whenever the table changes, so the writes in this class also
 * refresh any active readers. The column order bound on insert must stay in step with the column
 * names read back from the cursor.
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

import com.selvozo.employee.models.taxibookingmodels.DriverDetails;
import com.selvozo.employee.models.taxibookingmodels.SpocDetails;
import com.selvozo.employee.models.taxibookingmodels.TaxiBusBookings;
import com.selvozo.employee.models.taxibookingmodels.TaxiDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TaxiBusBookingDAO_Impl implements TaxiBusBookingDAO {
  /**
   * Shared by every method: it supplies the transactions, the query executor and the invalidation
   * tracker that keeps the LiveData results current.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 24 columns of one booking. Because the statement is INSERT OR REPLACE, a row that
   * hits a key conflict replaces the stored row instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTaxiBusBookings;

  /**
   * Deletes by bookingId alone, so every other field of the object passed in is ignored when it
   * matches rows.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaxiBusBookings;

  public TaxiBusBookingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The 24 placeholders are positional. Bind index n fills the n-th column named in the INSERT
    // list, so adding or reordering a column means changing the query text and the bind indexes
    // together.
    this.__insertionAdapterOfTaxiBusBookings = new EntityInsertionAdapter<TaxiBusBookings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TaxiBusBookings`(`bookingId`,`referenceNo`,`tourType`,`pickupLocation`,`bookingDate`,`pickupDatetime`,`pDateForSort`,`status`,`bookingReason`,`assessmentCode`,`isAssign`,`statusCompany`,`statusTv`,`isCancelAllowed`,`dropLocation`,`startOTP`,`endOTP`,`spocName`,`spocContactEmail`,`spocContactNo`,`driverName`,`driverContact`,`taxiModelName`,`taxiRegNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxiBusBookings value) {
        // Each nullable field is tested first and bound as SQL NULL, because the platform
        // statement's bindString rejects a null value.
        if (value.bookingId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookingId);
        }
        if (value.referenceNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.referenceNo);
        }
        if (value.tourType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tourType);
        }
        if (value.pickupLocation == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pickupLocation);
        }
        if (value.bookingDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.bookingDate);
        }
        if (value.pickupDatetime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pickupDatetime);
        }
        if (value.pDateForSort == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pDateForSort);
        }
        if (value.status == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.status);
        }
        if (value.bookingReason == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.bookingReason);
        }
        if (value.assessmentCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.assessmentCode);
        }
        if (value.isAssign == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.isAssign);
        }
        if (value.statusCompany == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.statusCompany);
        }
        if (value.statusTv == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.statusTv);
        }
        // This is the only column bound as an integer. The boxed value is unboxed only after the
        // null test, which keeps a null field from throwing during unboxing.
        if (value.isCancelAllowed == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isCancelAllowed);
        }
        if (value.dropLocation == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.dropLocation);
        }
        if (value.startOTP == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.startOTP);
        }
        if (value.endOTP == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.endOTP);
        }

        // The nested SPOC object is spread over columns 18 to 20. A null SpocDetails and one whose
        // three fields are all null are stored as the same three NULLs, and both read back as a
        // null spocDetails.
        final SpocDetails _tmpSpocDetails = value.spocDetails;
        if (_tmpSpocDetails != null) {
          if (_tmpSpocDetails.spocName == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSpocDetails.spocName);
          }
          if (_tmpSpocDetails.spocContactEmail == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSpocDetails.spocContactEmail);
          }
          if (_tmpSpocDetails.spocContactNo == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSpocDetails.spocContactNo);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }

        // The same flattening applies to the driver object in columns 21 and 22. A missing object
        // writes NULL to both columns.
        final DriverDetails _tmpDriverDetails = value.driverDetails;
        if (_tmpDriverDetails != null) {
          if (_tmpDriverDetails.driverName == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDriverDetails.driverName);
          }
          if (_tmpDriverDetails.driverContact == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDriverDetails.driverContact);
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }

        // The taxi object fills the last two columns, 23 and 24. A null object leaves both NULL.
        final TaxiDetails _tmpTaxiDetails = value.taxiDetails;
        if (_tmpTaxiDetails != null) {
          if (_tmpTaxiDetails.taxiModelName == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpTaxiDetails.taxiModelName);
          }
          if (_tmpTaxiDetails.taxiRegNo == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpTaxiDetails.taxiRegNo);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__deletionAdapterOfTaxiBusBookings = new EntityDeletionOrUpdateAdapter<TaxiBusBookings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaxiBusBookings` WHERE `bookingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaxiBusBookings value) {
        // A null bookingId binds NULL. In SQL, `bookingId = NULL` is never true, so that call
        // deletes nothing.
        if (value.bookingId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.bookingId);
        }
      }
    };
  }

  @Override
  public void addBookings(List<TaxiBusBookings> booking) {
    // The order is begin, run, mark successful, end. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back, so none of the list is
    // stored.
    __db.beginTransaction();
    try {
      // Every element goes in inside the one transaction, so other readers see all of the list or
      // none of it. An empty list commits nothing, and invalidation only fires if a tracked table
      // actually changed.
      __insertionAdapterOfTaxiBusBookings.insert(booking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addBooking(TaxiBusBookings booking) {
    __db.beginTransaction();
    try {
      // A single booking still gets its own transaction. A replace and its effect on the LiveData
      // readers therefore happen as one unit.
      __insertionAdapterOfTaxiBusBookings.insert(booking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBooking(TaxiBusBookings booking) {
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped, so deleting a booking that is not
      // stored completes without error.
      __deletionAdapterOfTaxiBusBookings.handle(booking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookings(List<TaxiBusBookings> booking) {
    __db.beginTransaction();
    try {
      // Every element's DELETE runs inside the same transaction, so a failure part way through
      // leaves every booking in place.
      __deletionAdapterOfTaxiBusBookings.handleMultiple(booking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TaxiBusBookings>> getBookings() {
    // The query has no ORDER BY, so row order is whatever SQLite returns. The pDateForSort column
    // is loaded but not used for ordering here.
    final String _sql = "SELECT * FROM TaxiBusBookings";
    // The pooled statement is taken here with no arguments and held for the life of this LiveData.
    // It is only given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The ComputableLiveData calls compute on the query executor, off the main thread, and posts
    // the result to the LiveData returned by getLiveData.
    return new ComputableLiveData<List<TaxiBusBookings>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TaxiBusBookings> compute() {
        // The observer is created on the first compute only. The null check stops repeat runs from
        // registering further observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TaxiBusBookings") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the table marks this data stale, so compute runs again and observers
              // receive a freshly read list.
              invalidate();
            }
          };
          // The tracker holds only a weak reference, so the `_observer` field is what keeps the
          // observer alive for as long as this LiveData object is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query rather than once per row.
          // getColumnIndexOrThrow raises IllegalArgumentException if the table lacks any of these
          // columns.
          final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
          final int _cursorIndexOfReferenceNo = _cursor.getColumnIndexOrThrow("referenceNo");
          final int _cursorIndexOfTourType = _cursor.getColumnIndexOrThrow("tourType");
          final int _cursorIndexOfPickupLocation = _cursor.getColumnIndexOrThrow("pickupLocation");
          final int _cursorIndexOfBookingDate = _cursor.getColumnIndexOrThrow("bookingDate");
          final int _cursorIndexOfPickupDatetime = _cursor.getColumnIndexOrThrow("pickupDatetime");
          final int _cursorIndexOfPDateForSort = _cursor.getColumnIndexOrThrow("pDateForSort");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfBookingReason = _cursor.getColumnIndexOrThrow("bookingReason");
          final int _cursorIndexOfAssessmentCode = _cursor.getColumnIndexOrThrow("assessmentCode");
          final int _cursorIndexOfIsAssign = _cursor.getColumnIndexOrThrow("isAssign");
          final int _cursorIndexOfStatusCompany = _cursor.getColumnIndexOrThrow("statusCompany");
          final int _cursorIndexOfStatusTv = _cursor.getColumnIndexOrThrow("statusTv");
          final int _cursorIndexOfIsCancelAllowed = _cursor.getColumnIndexOrThrow("isCancelAllowed");
          final int _cursorIndexOfDropLocation = _cursor.getColumnIndexOrThrow("dropLocation");
          final int _cursorIndexOfStartOTP = _cursor.getColumnIndexOrThrow("startOTP");
          final int _cursorIndexOfEndOTP = _cursor.getColumnIndexOrThrow("endOTP");
          final int _cursorIndexOfSpocName = _cursor.getColumnIndexOrThrow("spocName");
          final int _cursorIndexOfSpocContactEmail = _cursor.getColumnIndexOrThrow("spocContactEmail");
          final int _cursorIndexOfSpocContactNo = _cursor.getColumnIndexOrThrow("spocContactNo");
          final int _cursorIndexOfDriverName_ = _cursor.getColumnIndexOrThrow("driverName");
          final int _cursorIndexOfDriverContact = _cursor.getColumnIndexOrThrow("driverContact");
          final int _cursorIndexOfTaxiModelName = _cursor.getColumnIndexOrThrow("taxiModelName");
          final int _cursorIndexOfTaxiRegNo = _cursor.getColumnIndexOrThrow("taxiRegNo");
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<TaxiBusBookings> _result = new ArrayList<TaxiBusBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaxiBusBookings _item;
            SpocDetails _tmpSpocDetails;
            // The SPOC object is rebuilt if at least one of its three columns is non-NULL. For
            // example, spocName "A" with the other two NULL gives a SpocDetails holding "A", null,
            // null, while three NULLs give a null spocDetails.
            if (!(_cursor.isNull(_cursorIndexOfSpocName) && _cursor.isNull(_cursorIndexOfSpocContactEmail) && _cursor.isNull(_cursorIndexOfSpocContactNo))) {
              _tmpSpocDetails = new SpocDetails();
              _tmpSpocDetails.spocName = _cursor.getString(_cursorIndexOfSpocName);
              _tmpSpocDetails.spocContactEmail = _cursor.getString(_cursorIndexOfSpocContactEmail);
              _tmpSpocDetails.spocContactNo = _cursor.getString(_cursorIndexOfSpocContactNo);
            }  else  {
              _tmpSpocDetails = null;
            }
            DriverDetails _tmpDriverDetails;
            // The driver object follows the same rule over its two columns. Both NULL leaves
            // driverDetails null.
            if (!(_cursor.isNull(_cursorIndexOfDriverName_) && _cursor.isNull(_cursorIndexOfDriverContact))) {
              _tmpDriverDetails = new DriverDetails();
              _tmpDriverDetails.driverName = _cursor.getString(_cursorIndexOfDriverName_);
              _tmpDriverDetails.driverContact = _cursor.getString(_cursorIndexOfDriverContact);
            }  else  {
              _tmpDriverDetails = null;
            }
            TaxiDetails _tmpTaxiDetails;
            // Likewise for the taxi object: it exists only if model name or registration is
            // present.
            if (!(_cursor.isNull(_cursorIndexOfTaxiModelName) && _cursor.isNull(_cursorIndexOfTaxiRegNo))) {
              _tmpTaxiDetails = new TaxiDetails();
              _tmpTaxiDetails.taxiModelName = _cursor.getString(_cursorIndexOfTaxiModelName);
              _tmpTaxiDetails.taxiRegNo = _cursor.getString(_cursorIndexOfTaxiRegNo);
            }  else  {
              _tmpTaxiDetails = null;
            }
            _item = new TaxiBusBookings();
            _item.bookingId = _cursor.getString(_cursorIndexOfBookingId);
            _item.referenceNo = _cursor.getString(_cursorIndexOfReferenceNo);
            _item.tourType = _cursor.getString(_cursorIndexOfTourType);
            _item.pickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
            _item.bookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            _item.pickupDatetime = _cursor.getString(_cursorIndexOfPickupDatetime);
            _item.pDateForSort = _cursor.getString(_cursorIndexOfPDateForSort);
            _item.status = _cursor.getString(_cursorIndexOfStatus);
            _item.bookingReason = _cursor.getString(_cursorIndexOfBookingReason);
            _item.assessmentCode = _cursor.getString(_cursorIndexOfAssessmentCode);
            _item.isAssign = _cursor.getString(_cursorIndexOfIsAssign);
            _item.statusCompany = _cursor.getString(_cursorIndexOfStatusCompany);
            _item.statusTv = _cursor.getString(_cursorIndexOfStatusTv);
            // The isNull test comes first because getInt returns 0 for NULL. Without it, an
            // unknown value would read back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfIsCancelAllowed)) {
              _item.isCancelAllowed = null;
            } else {
              _item.isCancelAllowed = _cursor.getInt(_cursorIndexOfIsCancelAllowed);
            }
            _item.dropLocation = _cursor.getString(_cursorIndexOfDropLocation);
            _item.startOTP = _cursor.getString(_cursorIndexOfStartOTP);
            _item.endOTP = _cursor.getString(_cursorIndexOfEndOTP);
            _item.spocDetails = _tmpSpocDetails;
            _item.driverDetails = _tmpDriverDetails;
            _item.taxiDetails = _tmpTaxiDetails;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws. The pooled statement stays open
          // for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is returned only when this ComputableLiveData is garbage
        // collected, because compute may need it again on every invalidation.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<TaxiBusBookings> getBookingDetail(String bookingId) {
    // The booking id is passed as a bound argument rather than joined into the SQL text, so its
    // content is never parsed as SQL.
    final String _sql = "SELECT * FROM TaxiBusBookings WHERE bookingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, `bookingId=NULL` matches no row, so this LiveData always
    // yields null.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // The same lazy observer and recompute cycle as getBookings is used here. The whole table is
    // observed, so a change to any booking re-runs this single-row query.
    return new ComputableLiveData<TaxiBusBookings>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TaxiBusBookings compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TaxiBusBookings") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBookingId = _cursor.getColumnIndexOrThrow("bookingId");
          final int _cursorIndexOfReferenceNo = _cursor.getColumnIndexOrThrow("referenceNo");
          final int _cursorIndexOfTourType = _cursor.getColumnIndexOrThrow("tourType");
          final int _cursorIndexOfPickupLocation = _cursor.getColumnIndexOrThrow("pickupLocation");
          final int _cursorIndexOfBookingDate = _cursor.getColumnIndexOrThrow("bookingDate");
          final int _cursorIndexOfPickupDatetime = _cursor.getColumnIndexOrThrow("pickupDatetime");
          final int _cursorIndexOfPDateForSort = _cursor.getColumnIndexOrThrow("pDateForSort");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfBookingReason = _cursor.getColumnIndexOrThrow("bookingReason");
          final int _cursorIndexOfAssessmentCode = _cursor.getColumnIndexOrThrow("assessmentCode");
          final int _cursorIndexOfIsAssign = _cursor.getColumnIndexOrThrow("isAssign");
          final int _cursorIndexOfStatusCompany = _cursor.getColumnIndexOrThrow("statusCompany");
          final int _cursorIndexOfStatusTv = _cursor.getColumnIndexOrThrow("statusTv");
          final int _cursorIndexOfIsCancelAllowed = _cursor.getColumnIndexOrThrow("isCancelAllowed");
          final int _cursorIndexOfDropLocation = _cursor.getColumnIndexOrThrow("dropLocation");
          final int _cursorIndexOfStartOTP = _cursor.getColumnIndexOrThrow("startOTP");
          final int _cursorIndexOfEndOTP = _cursor.getColumnIndexOrThrow("endOTP");
          final int _cursorIndexOfSpocName = _cursor.getColumnIndexOrThrow("spocName");
          final int _cursorIndexOfSpocContactEmail = _cursor.getColumnIndexOrThrow("spocContactEmail");
          final int _cursorIndexOfSpocContactNo = _cursor.getColumnIndexOrThrow("spocContactNo");
          final int _cursorIndexOfDriverName_ = _cursor.getColumnIndexOrThrow("driverName");
          final int _cursorIndexOfDriverContact = _cursor.getColumnIndexOrThrow("driverContact");
          final int _cursorIndexOfTaxiModelName = _cursor.getColumnIndexOrThrow("taxiModelName");
          final int _cursorIndexOfTaxiRegNo = _cursor.getColumnIndexOrThrow("taxiRegNo");
          final TaxiBusBookings _result;
          // Only the first row is read. If several rows share the id, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final SpocDetails _tmpSpocDetails;
            if (!(_cursor.isNull(_cursorIndexOfSpocName) && _cursor.isNull(_cursorIndexOfSpocContactEmail) && _cursor.isNull(_cursorIndexOfSpocContactNo))) {
              _tmpSpocDetails = new SpocDetails();
              _tmpSpocDetails.spocName = _cursor.getString(_cursorIndexOfSpocName);
              _tmpSpocDetails.spocContactEmail = _cursor.getString(_cursorIndexOfSpocContactEmail);
              _tmpSpocDetails.spocContactNo = _cursor.getString(_cursorIndexOfSpocContactNo);
            }  else  {
              _tmpSpocDetails = null;
            }
            final DriverDetails _tmpDriverDetails;
            if (!(_cursor.isNull(_cursorIndexOfDriverName_) && _cursor.isNull(_cursorIndexOfDriverContact))) {
              _tmpDriverDetails = new DriverDetails();
              _tmpDriverDetails.driverName = _cursor.getString(_cursorIndexOfDriverName_);
              _tmpDriverDetails.driverContact = _cursor.getString(_cursorIndexOfDriverContact);
            }  else  {
              _tmpDriverDetails = null;
            }
            final TaxiDetails _tmpTaxiDetails;
            if (!(_cursor.isNull(_cursorIndexOfTaxiModelName) && _cursor.isNull(_cursorIndexOfTaxiRegNo))) {
              _tmpTaxiDetails = new TaxiDetails();
              _tmpTaxiDetails.taxiModelName = _cursor.getString(_cursorIndexOfTaxiModelName);
              _tmpTaxiDetails.taxiRegNo = _cursor.getString(_cursorIndexOfTaxiRegNo);
            }  else  {
              _tmpTaxiDetails = null;
            }
            _result = new TaxiBusBookings();
            _result.bookingId = _cursor.getString(_cursorIndexOfBookingId);
            _result.referenceNo = _cursor.getString(_cursorIndexOfReferenceNo);
            _result.tourType = _cursor.getString(_cursorIndexOfTourType);
            _result.pickupLocation = _cursor.getString(_cursorIndexOfPickupLocation);
            _result.bookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            _result.pickupDatetime = _cursor.getString(_cursorIndexOfPickupDatetime);
            _result.pDateForSort = _cursor.getString(_cursorIndexOfPDateForSort);
            _result.status = _cursor.getString(_cursorIndexOfStatus);
            _result.bookingReason = _cursor.getString(_cursorIndexOfBookingReason);
            _result.assessmentCode = _cursor.getString(_cursorIndexOfAssessmentCode);
            _result.isAssign = _cursor.getString(_cursorIndexOfIsAssign);
            _result.statusCompany = _cursor.getString(_cursorIndexOfStatusCompany);
            _result.statusTv = _cursor.getString(_cursorIndexOfStatusTv);
            if (_cursor.isNull(_cursorIndexOfIsCancelAllowed)) {
              _result.isCancelAllowed = null;
            } else {
              _result.isCancelAllowed = _cursor.getInt(_cursorIndexOfIsCancelAllowed);
            }
            _result.dropLocation = _cursor.getString(_cursorIndexOfDropLocation);
            _result.startOTP = _cursor.getString(_cursorIndexOfStartOTP);
            _result.endOTP = _cursor.getString(_cursorIndexOfEndOTP);
            _result.spocDetails = _tmpSpocDetails;
            _result.driverDetails = _tmpDriverDetails;
            _result.taxiDetails = _tmpTaxiDetails;
          } else {
            // When no row matches, null is posted to observers. For example, after deleteBooking
            // removes this id, the invalidation triggers a recompute and observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The argument-bound statement is released when this LiveData is collected. Each call to
        // getBookingDetail acquires its own statement.
        _statement.release();
      }
    }.getLiveData();
  }
}
