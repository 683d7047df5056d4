/*
 * Stores and reads AnalyticsResponse rows in one SQLite table through Room, flattening each
 * response's five nested booking-count groups into 30 text columns next to the accessToken column.
 * The constructor builds three statement adapters once: insert-or-replace, delete by token and
 * update by token. The public write methods run those adapters inside a transaction, and a shared
 * DELETE statement empties the whole table. Reads come back as LiveData: getAnalyticsData re-runs
 * its SELECT on the database's query executor whenever the table is reported changed, and it
 * rebuilds each nested group, turning a group whose six columns are all NULL back into null. The
 * placeholder numbers in every bind method must stay in step with the column lists written in the
 * SQL strings.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvozo.employee.models.analyticsmodels.AnalyticsResponse;
import com.selvozo.employee.models.analyticsmodels.PendingApprovalBookings;
import com.selvozo.employee.models.analyticsmodels.PendingInvoice;
import com.selvozo.employee.models.analyticsmodels.TomorrowBookings;
import com.selvozo.employee.models.analyticsmodels.TotalBookings;
import com.selvozo.employee.models.analyticsmodels.UpcomingBookings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter and statement fields are declared with raw types, so the unchecked warnings from
 * calling insert and handle with an AnalyticsResponse are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class AnalyticsResponseDAO_Impl implements AnalyticsResponseDAO {
  /**
   * The single database every adapter, statement and query here runs against; it also supplies the
   * transaction calls, the query executor and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; addAnalyticsData is its only caller
   * here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAnalyticsResponse;

  /**
   * Holds the delete-by-accessToken statement; deleteAnalyticsData is its only caller here.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAnalyticsResponse;

  /**
   * Holds the full-row UPDATE statement, whose WHERE clause also matches on accessToken;
   * updateAnalyticsData is its only caller here.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAnalyticsResponse;

  /**
   * Holds the table-wide DELETE used by truncatetable, which acquires it and releases it again on
   * every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncatetable;

  /**
   * Builds every write statement eagerly against the given database, so each public method only
   * borrows a ready adapter and none of them builds SQL at call time.
   */
  public AnalyticsResponseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one AnalyticsResponse into 31 placeholders: slot 1 is accessToken, and then come five
    // blocks of six slots. The blocks are totalBookings (2-7), upcomingBookings (8-13),
    // tomorrowBookings (14-19), pendingApprovalBookings (20-25) and pendingInvoice (26-31). Inside
    // a block the order is total, taxi, bus, train, hotel, flight.
    this.__insertionAdapterOfAnalyticsResponse = new EntityInsertionAdapter<AnalyticsResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row breaks a uniqueness constraint on the table, SQLite
        // removes the clashing row first, so re-adding a response with an existing key overwrites
        // it instead of failing. The 31 column names here must match the 31 placeholders and the
        // slot numbers used in bind.
        return "INSERT OR REPLACE INTO `AnalyticsResponse`(`accessToken`,`total_bookingstotalBookingsCount`,`total_bookingstaxiBookingsCount`,`total_bookingsbusBookingsCount`,`total_bookingstrainBookingsCount`,`total_bookingshotelBookingsCount`,`total_bookingsflightBookingsCount`,`upcomming_bookingstotalBookingsCount`,`upcomming_bookingstaxiBookingsCount`,`upcomming_bookingsbusBookingsCount`,`upcomming_bookingstrainBookingsCount`,`upcomming_bookingshotelBookingsCount`,`upcomming_bookingsflightBookingsCount`,`tomorrow_bookingstotalBookingsCount`,`tomorrow_bookingstaxiBookingsCount`,`tomorrow_bookingsbusBookingsCount`,`tomorrow_bookingstrainBookingsCount`,`tomorrow_bookingshotelBookingsCount`,`tomorrow_bookingsflightBookingsCount`,`pending_approvedtotalBookingsCount`,`pending_approvedtaxiBookingsCount`,`pending_approvedbusBookingsCount`,`pending_approvedtrainBookingsCount`,`pending_approvedhotelBookingsCount`,`pending_approvedflightBookingsCount`,`pending_invoicetotalBookingsCount`,`pending_invoicetaxiBookingsCount`,`pending_invoicebusBookingsCount`,`pending_invoicetrainBookingsCount`,`pending_invoicehotelBookingsCount`,`pending_invoiceflightBookingsCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every count is bound as text, since the model fields are Strings. Example:
      // pendingInvoice.hotelBookingsCount lands in slot 26 + 4 = 30, because hotel is the fifth
      // field in its block and the pendingInvoice block starts at 26.
      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsResponse value) {
        // A null accessToken is stored as SQL NULL rather than rejected here; any constraint on
        // the column decides whether the insert then fails.
        if (value.accessToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accessToken);
        }
        // When a nested group is null, all six of its slots get NULL. On reading, a group with six
        // NULL columns comes back as null, so a non-null group whose six fields are all null does
        // not survive a round trip: it is read back as a null group.
        if (value.totalBookings != null) {
          if (value.totalBookings.totalBookingsCount == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.totalBookings.totalBookingsCount);
          }
          if (value.totalBookings.taxiBookingsCount == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.totalBookings.taxiBookingsCount);
          }
          if (value.totalBookings.busBookingsCount == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.totalBookings.busBookingsCount);
          }
          if (value.totalBookings.trainBookingsCount == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.totalBookings.trainBookingsCount);
          }
          if (value.totalBookings.hotelBookingsCount == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.totalBookings.hotelBookingsCount);
          }
          if (value.totalBookings.flightBookingsCount == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.totalBookings.flightBookingsCount);
          }
        } else {
          // Every one of the 31 slots gets a value on each path, so the statement never runs with
          // a slot left unset.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // The upcomingBookings block fills slots 8-13 and is stored under the "upcomming_bookings"
        // column prefix, which the SELECT mapping must keep using.
        if (value.upcomingBookings != null) {
          if (value.upcomingBookings.totalBookingsCount == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.upcomingBookings.totalBookingsCount);
          }
          if (value.upcomingBookings.taxiBookingsCount == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.upcomingBookings.taxiBookingsCount);
          }
          if (value.upcomingBookings.busBookingsCount == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.upcomingBookings.busBookingsCount);
          }
          if (value.upcomingBookings.trainBookingsCount == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, value.upcomingBookings.trainBookingsCount);
          }
          if (value.upcomingBookings.hotelBookingsCount == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.upcomingBookings.hotelBookingsCount);
          }
          if (value.upcomingBookings.flightBookingsCount == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.upcomingBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The tomorrowBookings block fills slots 14-19, following the same null rules as the first
        // block.
        if (value.tomorrowBookings != null) {
          if (value.tomorrowBookings.totalBookingsCount == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, value.tomorrowBookings.totalBookingsCount);
          }
          if (value.tomorrowBookings.taxiBookingsCount == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.tomorrowBookings.taxiBookingsCount);
          }
          if (value.tomorrowBookings.busBookingsCount == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.tomorrowBookings.busBookingsCount);
          }
          if (value.tomorrowBookings.trainBookingsCount == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.tomorrowBookings.trainBookingsCount);
          }
          if (value.tomorrowBookings.hotelBookingsCount == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.tomorrowBookings.hotelBookingsCount);
          }
          if (value.tomorrowBookings.flightBookingsCount == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, value.tomorrowBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The pendingApprovalBookings block fills slots 20-25 and is stored under the
        // "pending_approved" prefix.
        if (value.pendingApprovalBookings != null) {
          if (value.pendingApprovalBookings.totalBookingsCount == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, value.pendingApprovalBookings.totalBookingsCount);
          }
          if (value.pendingApprovalBookings.taxiBookingsCount == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, value.pendingApprovalBookings.taxiBookingsCount);
          }
          if (value.pendingApprovalBookings.busBookingsCount == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, value.pendingApprovalBookings.busBookingsCount);
          }
          if (value.pendingApprovalBookings.trainBookingsCount == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.pendingApprovalBookings.trainBookingsCount);
          }
          if (value.pendingApprovalBookings.hotelBookingsCount == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, value.pendingApprovalBookings.hotelBookingsCount);
          }
          if (value.pendingApprovalBookings.flightBookingsCount == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, value.pendingApprovalBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The pendingInvoice block fills slots 26-31; these are the last placeholders of the
        // INSERT.
        if (value.pendingInvoice != null) {
          if (value.pendingInvoice.totalBookingsCount == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, value.pendingInvoice.totalBookingsCount);
          }
          if (value.pendingInvoice.taxiBookingsCount == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, value.pendingInvoice.taxiBookingsCount);
          }
          if (value.pendingInvoice.busBookingsCount == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, value.pendingInvoice.busBookingsCount);
          }
          if (value.pendingInvoice.trainBookingsCount == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, value.pendingInvoice.trainBookingsCount);
          }
          if (value.pendingInvoice.hotelBookingsCount == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, value.pendingInvoice.hotelBookingsCount);
          }
          if (value.pendingInvoice.flightBookingsCount == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, value.pendingInvoice.flightBookingsCount);
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    // Deletion looks only at accessToken; the counts in the passed object are ignored, so a stale
    // copy still deletes the stored row.
    this.__deletionAdapterOfAnalyticsResponse = new EntityDeletionOrUpdateAdapter<AnalyticsResponse>(__db) {
      @Override
      public String createQuery() {
        // A null token binds NULL, and in SQL "accessToken = NULL" is never true, so deleting an
        // entity without a token removes nothing and raises no error.
        return "DELETE FROM `AnalyticsResponse` WHERE `accessToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsResponse value) {
        if (value.accessToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accessToken);
        }
      }
    };
    // Rewrites every column of the row whose accessToken equals the entity's token, using the same
    // slot layout as the insert plus one extra slot for the WHERE clause.
    this.__updateAdapterOfAnalyticsResponse = new EntityDeletionOrUpdateAdapter<AnalyticsResponse>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes its changes and
        // throws. No row matching, including the case of a null token, is not an error and simply
        // changes nothing.
        return "UPDATE OR ABORT `AnalyticsResponse` SET `accessToken` = ?,`total_bookingstotalBookingsCount` = ?,`total_bookingstaxiBookingsCount` = ?,`total_bookingsbusBookingsCount` = ?,`total_bookingstrainBookingsCount` = ?,`total_bookingshotelBookingsCount` = ?,`total_bookingsflightBookingsCount` = ?,`upcomming_bookingstotalBookingsCount` = ?,`upcomming_bookingstaxiBookingsCount` = ?,`upcomming_bookingsbusBookingsCount` = ?,`upcomming_bookingstrainBookingsCount` = ?,`upcomming_bookingshotelBookingsCount` = ?,`upcomming_bookingsflightBookingsCount` = ?,`tomorrow_bookingstotalBookingsCount` = ?,`tomorrow_bookingstaxiBookingsCount` = ?,`tomorrow_bookingsbusBookingsCount` = ?,`tomorrow_bookingstrainBookingsCount` = ?,`tomorrow_bookingshotelBookingsCount` = ?,`tomorrow_bookingsflightBookingsCount` = ?,`pending_approvedtotalBookingsCount` = ?,`pending_approvedtaxiBookingsCount` = ?,`pending_approvedbusBookingsCount` = ?,`pending_approvedtrainBookingsCount` = ?,`pending_approvedhotelBookingsCount` = ?,`pending_approvedflightBookingsCount` = ?,`pending_invoicetotalBookingsCount` = ?,`pending_invoicetaxiBookingsCount` = ?,`pending_invoicebusBookingsCount` = ?,`pending_invoicetrainBookingsCount` = ?,`pending_invoicehotelBookingsCount` = ?,`pending_invoiceflightBookingsCount` = ? WHERE `accessToken` = ?";
      }

      // Slots 1-31 are bound exactly as in the insert binder, so both binders must be changed
      // together whenever a column is added or moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsResponse value) {
        if (value.accessToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accessToken);
        }
        if (value.totalBookings != null) {
          if (value.totalBookings.totalBookingsCount == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.totalBookings.totalBookingsCount);
          }
          if (value.totalBookings.taxiBookingsCount == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.totalBookings.taxiBookingsCount);
          }
          if (value.totalBookings.busBookingsCount == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, value.totalBookings.busBookingsCount);
          }
          if (value.totalBookings.trainBookingsCount == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.totalBookings.trainBookingsCount);
          }
          if (value.totalBookings.hotelBookingsCount == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.totalBookings.hotelBookingsCount);
          }
          if (value.totalBookings.flightBookingsCount == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.totalBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        if (value.upcomingBookings != null) {
          if (value.upcomingBookings.totalBookingsCount == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, value.upcomingBookings.totalBookingsCount);
          }
          if (value.upcomingBookings.taxiBookingsCount == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, value.upcomingBookings.taxiBookingsCount);
          }
          if (value.upcomingBookings.busBookingsCount == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.upcomingBookings.busBookingsCount);
          }
          if (value.upcomingBookings.trainBookingsCount == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, value.upcomingBookings.trainBookingsCount);
          }
          if (value.upcomingBookings.hotelBookingsCount == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, value.upcomingBookings.hotelBookingsCount);
          }
          if (value.upcomingBookings.flightBookingsCount == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, value.upcomingBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        if (value.tomorrowBookings != null) {
          if (value.tomorrowBookings.totalBookingsCount == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, value.tomorrowBookings.totalBookingsCount);
          }
          if (value.tomorrowBookings.taxiBookingsCount == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.tomorrowBookings.taxiBookingsCount);
          }
          if (value.tomorrowBookings.busBookingsCount == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.tomorrowBookings.busBookingsCount);
          }
          if (value.tomorrowBookings.trainBookingsCount == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.tomorrowBookings.trainBookingsCount);
          }
          if (value.tomorrowBookings.hotelBookingsCount == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, value.tomorrowBookings.hotelBookingsCount);
          }
          if (value.tomorrowBookings.flightBookingsCount == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, value.tomorrowBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        if (value.pendingApprovalBookings != null) {
          if (value.pendingApprovalBookings.totalBookingsCount == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, value.pendingApprovalBookings.totalBookingsCount);
          }
          if (value.pendingApprovalBookings.taxiBookingsCount == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, value.pendingApprovalBookings.taxiBookingsCount);
          }
          if (value.pendingApprovalBookings.busBookingsCount == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, value.pendingApprovalBookings.busBookingsCount);
          }
          if (value.pendingApprovalBookings.trainBookingsCount == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, value.pendingApprovalBookings.trainBookingsCount);
          }
          if (value.pendingApprovalBookings.hotelBookingsCount == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, value.pendingApprovalBookings.hotelBookingsCount);
          }
          if (value.pendingApprovalBookings.flightBookingsCount == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, value.pendingApprovalBookings.flightBookingsCount);
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        if (value.pendingInvoice != null) {
          if (value.pendingInvoice.totalBookingsCount == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, value.pendingInvoice.totalBookingsCount);
          }
          if (value.pendingInvoice.taxiBookingsCount == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, value.pendingInvoice.taxiBookingsCount);
          }
          if (value.pendingInvoice.busBookingsCount == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, value.pendingInvoice.busBookingsCount);
          }
          if (value.pendingInvoice.trainBookingsCount == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, value.pendingInvoice.trainBookingsCount);
          }
          if (value.pendingInvoice.hotelBookingsCount == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, value.pendingInvoice.hotelBookingsCount);
          }
          if (value.pendingInvoice.flightBookingsCount == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, value.pendingInvoice.flightBookingsCount);
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // Slot 32 feeds the WHERE clause from the same field as slot 1, so the token is set to
        // itself. This method can never change a row's token; it can only rewrite the counts of
        // the row that already has that token.
        if (value.accessToken == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.accessToken);
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands the same statement out again;
    // callers must release it after use so it can be reused.
    this.__preparedStmtOfTruncatetable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed, whatever the token.
        final String _query = "DELETE FROM AnalyticsResponse";
        return _query;
      }
    };
  }

  /**
   * Wrapping the insert in a transaction makes it atomic. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the change
   * back; otherwise endTransaction commits.
   */
  @Override
  public void addAnalyticsData(AnalyticsResponse data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticsResponse.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete-by-token adapter in its own transaction, with the same commit-or-rollback
   * pattern as addAnalyticsData.
   */
  @Override
  public void deleteAnalyticsData(AnalyticsResponse data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAnalyticsResponse.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update adapter in a transaction; a constraint violation under OR ABORT propagates as
   * an exception after the rollback in the finally block.
   */
  @Override
  public void updateAnalyticsData(AnalyticsResponse data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAnalyticsResponse.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the DELETE removed, for example 0 on an empty table or 1 when one cached
   * response existed.
   */
  @Override
  public int truncatetable() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it goes back to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncatetable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncatetable.release(_stmt);
    }
  }

  /**
   * Returns LiveData that holds every stored row. The SELECT runs off the calling thread on the
   * database's query executor and runs again each time the AnalyticsResponse table is reported
   * changed.
   */
  @Override
  public LiveData<List<AnalyticsResponse>> getAnalyticsData() {
    final String _sql = "select * from AnalyticsResponse";
    // The query has zero bind arguments; the pooled query object is kept for the life of the
    // LiveData and reused on every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the given executor and posts the returned list to the
    // LiveData obtained at the end of this method.
    return new ComputableLiveData<List<AnalyticsResponse>>(__db.getQueryExecutor()) {
      // Created lazily on the first compute and then kept, so the table is watched exactly once
      // per LiveData no matter how often it recomputes.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AnalyticsResponse> compute() {
        // Registration happens inside compute, on the executor, rather than when the LiveData is
        // built. The tracker holds the observer weakly, so the registration by itself does not
        // keep this LiveData reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("AnalyticsResponse") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to the table marks this LiveData stale; invalidate schedules compute to
              // run again so observers receive a freshly read list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is read on the executor thread and closed in the finally block even if a
        // column lookup or row read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // All 31 column positions are resolved once per compute, before the row loop. A renamed
          // or missing column makes getColumnIndexOrThrow throw instead of silently reading the
          // wrong column.
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfTotalBookingsTotalBookingsCount = _cursor.getColumnIndexOrThrow("total_bookingstotalBookingsCount");
          final int _cursorIndexOfTotalBookingsTaxiBookingsCount = _cursor.getColumnIndexOrThrow("total_bookingstaxiBookingsCount");
          final int _cursorIndexOfTotalBookingsBusBookingsCount = _cursor.getColumnIndexOrThrow("total_bookingsbusBookingsCount");
          final int _cursorIndexOfTotalBookingsTrainBookingsCount = _cursor.getColumnIndexOrThrow("total_bookingstrainBookingsCount");
          final int _cursorIndexOfTotalBookingsHotelBookingsCount = _cursor.getColumnIndexOrThrow("total_bookingshotelBookingsCount");
          final int _cursorIndexOfTotalBookingsFlightBookingsCount = _cursor.getColumnIndexOrThrow("total_bookingsflightBookingsCount");
          final int _cursorIndexOfUpcomingBookingsTotalBookingsCount = _cursor.getColumnIndexOrThrow("upcomming_bookingstotalBookingsCount");
          final int _cursorIndexOfUpcomingBookingsTaxiBookingsCount = _cursor.getColumnIndexOrThrow("upcomming_bookingstaxiBookingsCount");
          final int _cursorIndexOfUpcomingBookingsBusBookingsCount = _cursor.getColumnIndexOrThrow("upcomming_bookingsbusBookingsCount");
          final int _cursorIndexOfUpcomingBookingsTrainBookingsCount = _cursor.getColumnIndexOrThrow("upcomming_bookingstrainBookingsCount");
          final int _cursorIndexOfUpcomingBookingsHotelBookingsCount = _cursor.getColumnIndexOrThrow("upcomming_bookingshotelBookingsCount");
          final int _cursorIndexOfUpcomingBookingsFlightBookingsCount = _cursor.getColumnIndexOrThrow("upcomming_bookingsflightBookingsCount");
          final int _cursorIndexOfTomorrowBookingsTotalBookingsCount = _cursor.getColumnIndexOrThrow("tomorrow_bookingstotalBookingsCount");
          final int _cursorIndexOfTomorrowBookingsTaxiBookingsCount = _cursor.getColumnIndexOrThrow("tomorrow_bookingstaxiBookingsCount");
          final int _cursorIndexOfTomorrowBookingsBusBookingsCount = _cursor.getColumnIndexOrThrow("tomorrow_bookingsbusBookingsCount");
          final int _cursorIndexOfTomorrowBookingsTrainBookingsCount = _cursor.getColumnIndexOrThrow("tomorrow_bookingstrainBookingsCount");
          final int _cursorIndexOfTomorrowBookingsHotelBookingsCount = _cursor.getColumnIndexOrThrow("tomorrow_bookingshotelBookingsCount");
          final int _cursorIndexOfTomorrowBookingsFlightBookingsCount = _cursor.getColumnIndexOrThrow("tomorrow_bookingsflightBookingsCount");
          final int _cursorIndexOfPendingApprovalBookingsTotalBookingsCount = _cursor.getColumnIndexOrThrow("pending_approvedtotalBookingsCount");
          final int _cursorIndexOfPendingApprovalBookingsTaxiBookingsCount = _cursor.getColumnIndexOrThrow("pending_approvedtaxiBookingsCount");
          final int _cursorIndexOfPendingApprovalBookingsBusBookingsCount = _cursor.getColumnIndexOrThrow("pending_approvedbusBookingsCount");
          final int _cursorIndexOfPendingApprovalBookingsTrainBookingsCount = _cursor.getColumnIndexOrThrow("pending_approvedtrainBookingsCount");
          final int _cursorIndexOfPendingApprovalBookingsHotelBookingsCount = _cursor.getColumnIndexOrThrow("pending_approvedhotelBookingsCount");
          final int _cursorIndexOfPendingApprovalBookingsFlightBookingsCount = _cursor.getColumnIndexOrThrow("pending_approvedflightBookingsCount");
          final int _cursorIndexOfPendingInvoiceTotalBookingsCount = _cursor.getColumnIndexOrThrow("pending_invoicetotalBookingsCount");
          final int _cursorIndexOfPendingInvoiceTaxiBookingsCount = _cursor.getColumnIndexOrThrow("pending_invoicetaxiBookingsCount");
          final int _cursorIndexOfPendingInvoiceBusBookingsCount = _cursor.getColumnIndexOrThrow("pending_invoicebusBookingsCount");
          final int _cursorIndexOfPendingInvoiceTrainBookingsCount = _cursor.getColumnIndexOrThrow("pending_invoicetrainBookingsCount");
          final int _cursorIndexOfPendingInvoiceHotelBookingsCount = _cursor.getColumnIndexOrThrow("pending_invoicehotelBookingsCount");
          final int _cursorIndexOfPendingInvoiceFlightBookingsCount = _cursor.getColumnIndexOrThrow("pending_invoiceflightBookingsCount");
          // The list is pre-sized to the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<AnalyticsResponse> _result = new ArrayList<AnalyticsResponse>(_cursor.getCount());
          // Each row becomes one new AnalyticsResponse, appended in the order the unsorted SELECT
          // returns the rows.
          while(_cursor.moveToNext()) {
            final AnalyticsResponse _item;
            final TotalBookings _tmpTotalBookings;
            // The group becomes null only when all six of its columns are NULL. If even one is
            // set, an object is built and the remaining fields stay null. Example: only the hotel
            // column holds "2", so the result is a TotalBookings with hotelBookingsCount "2" and
            // five null counts.
            if (_cursor.isNull(_cursorIndexOfTotalBookingsTotalBookingsCount) && _cursor.isNull(_cursorIndexOfTotalBookingsTaxiBookingsCount) && _cursor.isNull(_cursorIndexOfTotalBookingsBusBookingsCount) && _cursor.isNull(_cursorIndexOfTotalBookingsTrainBookingsCount) && _cursor.isNull(_cursorIndexOfTotalBookingsHotelBookingsCount) && _cursor.isNull(_cursorIndexOfTotalBookingsFlightBookingsCount)) {
              _tmpTotalBookings = null;
            } else {
              _tmpTotalBookings = new TotalBookings();
              _tmpTotalBookings.totalBookingsCount = _cursor.getString(_cursorIndexOfTotalBookingsTotalBookingsCount);
              _tmpTotalBookings.taxiBookingsCount = _cursor.getString(_cursorIndexOfTotalBookingsTaxiBookingsCount);
              _tmpTotalBookings.busBookingsCount = _cursor.getString(_cursorIndexOfTotalBookingsBusBookingsCount);
              _tmpTotalBookings.trainBookingsCount = _cursor.getString(_cursorIndexOfTotalBookingsTrainBookingsCount);
              _tmpTotalBookings.hotelBookingsCount = _cursor.getString(_cursorIndexOfTotalBookingsHotelBookingsCount);
              _tmpTotalBookings.flightBookingsCount = _cursor.getString(_cursorIndexOfTotalBookingsFlightBookingsCount);
            }
            final UpcomingBookings _tmpUpcomingBookings;
            // The upcoming group is rebuilt from the "upcomming_bookings" columns with the same
            // all-six-NULL rule.
            if (_cursor.isNull(_cursorIndexOfUpcomingBookingsTotalBookingsCount) && _cursor.isNull(_cursorIndexOfUpcomingBookingsTaxiBookingsCount) && _cursor.isNull(_cursorIndexOfUpcomingBookingsBusBookingsCount) && _cursor.isNull(_cursorIndexOfUpcomingBookingsTrainBookingsCount) && _cursor.isNull(_cursorIndexOfUpcomingBookingsHotelBookingsCount) && _cursor.isNull(_cursorIndexOfUpcomingBookingsFlightBookingsCount)) {
              _tmpUpcomingBookings = null;
            } else {
              _tmpUpcomingBookings = new UpcomingBookings();
              _tmpUpcomingBookings.totalBookingsCount = _cursor.getString(_cursorIndexOfUpcomingBookingsTotalBookingsCount);
              _tmpUpcomingBookings.taxiBookingsCount = _cursor.getString(_cursorIndexOfUpcomingBookingsTaxiBookingsCount);
              _tmpUpcomingBookings.busBookingsCount = _cursor.getString(_cursorIndexOfUpcomingBookingsBusBookingsCount);
              _tmpUpcomingBookings.trainBookingsCount = _cursor.getString(_cursorIndexOfUpcomingBookingsTrainBookingsCount);
              _tmpUpcomingBookings.hotelBookingsCount = _cursor.getString(_cursorIndexOfUpcomingBookingsHotelBookingsCount);
              _tmpUpcomingBookings.flightBookingsCount = _cursor.getString(_cursorIndexOfUpcomingBookingsFlightBookingsCount);
            }
            final TomorrowBookings _tmpTomorrowBookings;
            // The tomorrow group follows the same rule using slots 14-19's columns.
            if (_cursor.isNull(_cursorIndexOfTomorrowBookingsTotalBookingsCount) && _cursor.isNull(_cursorIndexOfTomorrowBookingsTaxiBookingsCount) && _cursor.isNull(_cursorIndexOfTomorrowBookingsBusBookingsCount) && _cursor.isNull(_cursorIndexOfTomorrowBookingsTrainBookingsCount) && _cursor.isNull(_cursorIndexOfTomorrowBookingsHotelBookingsCount) && _cursor.isNull(_cursorIndexOfTomorrowBookingsFlightBookingsCount)) {
              _tmpTomorrowBookings = null;
            } else {
              _tmpTomorrowBookings = new TomorrowBookings();
              _tmpTomorrowBookings.totalBookingsCount = _cursor.getString(_cursorIndexOfTomorrowBookingsTotalBookingsCount);
              _tmpTomorrowBookings.taxiBookingsCount = _cursor.getString(_cursorIndexOfTomorrowBookingsTaxiBookingsCount);
              _tmpTomorrowBookings.busBookingsCount = _cursor.getString(_cursorIndexOfTomorrowBookingsBusBookingsCount);
              _tmpTomorrowBookings.trainBookingsCount = _cursor.getString(_cursorIndexOfTomorrowBookingsTrainBookingsCount);
              _tmpTomorrowBookings.hotelBookingsCount = _cursor.getString(_cursorIndexOfTomorrowBookingsHotelBookingsCount);
              _tmpTomorrowBookings.flightBookingsCount = _cursor.getString(_cursorIndexOfTomorrowBookingsFlightBookingsCount);
            }
            final PendingApprovalBookings _tmpPendingApprovalBookings;
            // The pending-approval group is read back from the "pending_approved" columns.
            if (_cursor.isNull(_cursorIndexOfPendingApprovalBookingsTotalBookingsCount) && _cursor.isNull(_cursorIndexOfPendingApprovalBookingsTaxiBookingsCount) && _cursor.isNull(_cursorIndexOfPendingApprovalBookingsBusBookingsCount) && _cursor.isNull(_cursorIndexOfPendingApprovalBookingsTrainBookingsCount) && _cursor.isNull(_cursorIndexOfPendingApprovalBookingsHotelBookingsCount) && _cursor.isNull(_cursorIndexOfPendingApprovalBookingsFlightBookingsCount)) {
              _tmpPendingApprovalBookings = null;
            } else {
              _tmpPendingApprovalBookings = new PendingApprovalBookings();
              _tmpPendingApprovalBookings.totalBookingsCount = _cursor.getString(_cursorIndexOfPendingApprovalBookingsTotalBookingsCount);
              _tmpPendingApprovalBookings.taxiBookingsCount = _cursor.getString(_cursorIndexOfPendingApprovalBookingsTaxiBookingsCount);
              _tmpPendingApprovalBookings.busBookingsCount = _cursor.getString(_cursorIndexOfPendingApprovalBookingsBusBookingsCount);
              _tmpPendingApprovalBookings.trainBookingsCount = _cursor.getString(_cursorIndexOfPendingApprovalBookingsTrainBookingsCount);
              _tmpPendingApprovalBookings.hotelBookingsCount = _cursor.getString(_cursorIndexOfPendingApprovalBookingsHotelBookingsCount);
              _tmpPendingApprovalBookings.flightBookingsCount = _cursor.getString(_cursorIndexOfPendingApprovalBookingsFlightBookingsCount);
            }
            final PendingInvoice _tmpPendingInvoice;
            // The pending-invoice group is read from the last six columns with the same rule.
            if (_cursor.isNull(_cursorIndexOfPendingInvoiceTotalBookingsCount) && _cursor.isNull(_cursorIndexOfPendingInvoiceTaxiBookingsCount) && _cursor.isNull(_cursorIndexOfPendingInvoiceBusBookingsCount) && _cursor.isNull(_cursorIndexOfPendingInvoiceTrainBookingsCount) && _cursor.isNull(_cursorIndexOfPendingInvoiceHotelBookingsCount) && _cursor.isNull(_cursorIndexOfPendingInvoiceFlightBookingsCount)) {
              _tmpPendingInvoice = null;
            } else {
              _tmpPendingInvoice = new PendingInvoice();
              _tmpPendingInvoice.totalBookingsCount = _cursor.getString(_cursorIndexOfPendingInvoiceTotalBookingsCount);
              _tmpPendingInvoice.taxiBookingsCount = _cursor.getString(_cursorIndexOfPendingInvoiceTaxiBookingsCount);
              _tmpPendingInvoice.busBookingsCount = _cursor.getString(_cursorIndexOfPendingInvoiceBusBookingsCount);
              _tmpPendingInvoice.trainBookingsCount = _cursor.getString(_cursorIndexOfPendingInvoiceTrainBookingsCount);
              _tmpPendingInvoice.hotelBookingsCount = _cursor.getString(_cursorIndexOfPendingInvoiceHotelBookingsCount);
              _tmpPendingInvoice.flightBookingsCount = _cursor.getString(_cursorIndexOfPendingInvoiceFlightBookingsCount);
            }
            // The token is copied as stored, so a row inserted with a NULL token comes back with a
            // null accessToken.
            _item = new AnalyticsResponse();
            _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _item.totalBookings = _tmpTotalBookings;
            _item.upcomingBookings = _tmpUpcomingBookings;
            _item.tomorrowBookings = _tmpTomorrowBookings;
            _item.pendingApprovalBookings = _tmpPendingApprovalBookings;
            _item.pendingInvoice = _tmpPendingInvoice;
            _result.add(_item);
          }
          // The list returned here is the value the LiveData emits for this pass of compute.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is held for every recompute, so it goes back to Room's pool only when
      // this computing object is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
