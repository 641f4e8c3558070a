/*
 * Stores and reads glucose readings in the cgm table through Room, converting between rows and Cgm
 * objects. Every row read selects all thirteen columns and copies them field by field, and every
 * write binds the same thirteen values in one fixed column order. Writes run inside a database
 * transaction that rolls back if a step throws. Reads come as blocking calls that close the cursor
 * and return the pooled query before returning, as LiveData that reruns its query whenever the cgm
 * table changes, or as suspend functions run through Room's coroutine helper. Insert and update
 * adapters and two reusable delete statements are built once in the constructor and shared by
 * every call.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Cgm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements CgmDao over one RoomDatabase. An instance holds no row data, only the database handle
 * plus the adapters and shared statements built in the constructor, so every result comes straight
 * from the cgm table at the moment of the call.
 */
public final class CgmDao_Impl implements CgmDao {
  /**
   * Database used by every method here: it opens and ends transactions, runs the queries, and
   * supplies the invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement replaces a conflicting row; used only by insert(Cgm), which
   * needs the new row's id back.
   */
  private final EntityInsertionAdapter<Cgm> __insertionAdapterOfCgm;

  /**
   * Second insert adapter over the same thirteen columns, differing only in skipping conflicting
   * rows instead of replacing them; used by insertCgm for batches.
   */
  private final EntityInsertionAdapter<Cgm> __insertionAdapterOfCgm_1;

  /**
   * Update adapter that rewrites all columns of the row matched by _id; used by update(Cgm).
   */
  private final EntityDeletionOrUpdateAdapter<Cgm> __updateAdapterOfCgm;

  /**
   * Reusable statement that empties the cgm table; acquired and released around each nukeTable
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Reusable statement with one parameter, the cut-off compared against date; acquired inside each
   * deleteBeforeDate run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeDate;

  /**
   * Only wires objects together; each adapter and shared statement supplies its SQL through
   * createQuery, which is compiled when the statement is first acquired rather than here.
   */
  public CgmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order here must match the column list in createQuery: parameter n feeds the nth
    // listed column. Adding a Cgm field means editing this list, the bindings, the other two
    // adapters and every read below together.
    this.__insertionAdapterOfCgm = new EntityInsertionAdapter<Cgm>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL, leaving the key for the database to
        // assign; any other id is stored as given. With OR REPLACE, an existing row that clashes
        // on that id or another unique constraint is deleted first. Example: _id 0 adds a new row,
        // _id 42 overwrites row 42.
        return "INSERT OR REPLACE INTO `cgm` (`_id`,`guid`,`cgm`,`hour`,`date`,`glucose`,`source`,`trendarrow`,`trendrate`,`sync_pending`,`time`,`sequence`,`bgestimate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cgm value) {
        // Position 1 feeds the nullif above, so a Cgm whose id is 0 is treated as a new row.
        stmt.bindLong(1, value.get_id());
        // Nullable String fields need an explicit bindNull, because bindString does not accept
        // null; the same check repeats for each text column below.
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getCgm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgm());
        }
        if (value.getHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHour());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        // glucose is a primitive on the model, so it is bound directly with no null branch.
        stmt.bindDouble(6, value.getGlucose());
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
        if (value.getTrendarrow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrendarrow());
        }
        // trendrate is a boxed Float, so unlike glucose a missing value reaches the column as NULL
        // rather than as a number.
        if (value.getTrendrate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTrendrate());
        }
        if (value.getSync_pending() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSync_pending());
        }
        // time, sequence and bgestimate are primitives and are bound without null checks; the
        // reads below restore them with getLong and getFloat.
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getSequence());
        stmt.bindDouble(13, value.getBgestimate());
      }
    };
    // Same thirteen bindings as the replace adapter; the two must stay in step, or batch and
    // single inserts would store different columns.
    this.__insertionAdapterOfCgm_1 = new EntityInsertionAdapter<Cgm>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips any row that conflicts with an existing one instead of failing the
        // batch, so a list that repeats stored ids inserts only the new rows and raises no error.
        return "INSERT OR IGNORE INTO `cgm` (`_id`,`guid`,`cgm`,`hour`,`date`,`glucose`,`source`,`trendarrow`,`trendrate`,`sync_pending`,`time`,`sequence`,`bgestimate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cgm value) {
        // Identical parameter layout to the replace adapter, with _id again passed through nullif.
        stmt.bindLong(1, value.get_id());
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getCgm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgm());
        }
        if (value.getHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHour());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        stmt.bindDouble(6, value.getGlucose());
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
        if (value.getTrendarrow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrendarrow());
        }
        if (value.getTrendrate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTrendrate());
        }
        if (value.getSync_pending() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSync_pending());
        }
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getSequence());
        stmt.bindDouble(13, value.getBgestimate());
      }
    };
    // handle binds one Cgm and executes the UPDATE, finding the stored row by the same _id it
    // rewrites.
    this.__updateAdapterOfCgm = new EntityDeletionOrUpdateAdapter<Cgm>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement; with the caller's
        // transaction the row stays unchanged. A Cgm whose _id matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `cgm` SET `_id` = ?,`guid` = ?,`cgm` = ?,`hour` = ?,`date` = ?,`glucose` = ?,`source` = ?,`trendarrow` = ?,`trendrate` = ?,`sync_pending` = ?,`time` = ?,`sequence` = ?,`bgestimate` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cgm value) {
        // Position 1 rewrites _id with its own value, so the key stays as it was for the row found
        // through position 14.
        stmt.bindLong(1, value.get_id());
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getCgm() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgm());
        }
        if (value.getHour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHour());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        stmt.bindDouble(6, value.getGlucose());
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSource());
        }
        if (value.getTrendarrow() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrendarrow());
        }
        if (value.getTrendrate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTrendrate());
        }
        if (value.getSync_pending() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSync_pending());
        }
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getSequence());
        stmt.bindDouble(13, value.getBgestimate());
        // Position 14 is the WHERE key. Example: a Cgm with _id 7 binds 7 both here and at
        // position 1, touching only row 7.
        stmt.bindLong(14, value.get_id());
      }
    };
    // Deletes every row; with no WHERE clause and no parameters, the compiled statement is reused
    // as-is on each call.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cgm";
        return _query;
      }
    };
    // Delete with one text parameter, compared against the date column.
    this.__preparedStmtOfDeleteBeforeDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When both sides are text they compare character by character, so the cut-off follows
        // time order only for zero-padded, most-significant-first strings: '10' sorts before '9'.
        // A NULL cut-off makes date<NULL unknown for every row, deleting nothing.
        final String _query = "DELETE  from cgm where date<?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row in a transaction and returns the rowid SQLite reports for it.
   */
  @Override
  public long insert(Cgm cgm) {
    // Refuses to run when the thread is inside a suspending Room transaction, where blocking DAO
    // calls are not allowed; every blocking method here starts with this guard.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds cgm through the replace adapter and executes it; the return value is the rowid
      // SQLite reports for the inserted row.
      long _result = __insertionAdapterOfCgm.insertAndReturnId(cgm);
      // Reached only after the insert returned; if it threw, this is skipped and endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always reached: commits when marked successful, rolls back otherwise. Skipping it would
      // leave the transaction open on this connection.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a batch in one transaction, ignoring rows that conflict; an empty list opens and
   * commits an empty transaction.
   */
  @Override
  public void insertCgm(List<Cgm> listCgm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list, rebinding one compiled statement per element; an
      // exception on any element rolls back the whole batch, while ignored conflicts do not.
      __insertionAdapterOfCgm_1.insert(listCgm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored row with the same _id, inside a transaction.
   */
  @Override
  public void update(Cgm cgm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so a caller cannot tell
      // an unmatched _id from a successful update.
      __updateAdapterOfCgm.handle(cgm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows in a transaction; observed LiveData queries below then rerun and emit empty
   * results.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // acquire lends the cached compiled statement, or compiles a new one if the cached one is
    // already in use; it must go back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      // The transaction begins inside the outer try so the statement is released even if
      // beginTransaction itself throws.
      __db.beginTransaction();
      try {
        // The count of deleted rows that executeUpdateDelete returns is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its shared slot in every outcome; otherwise later calls would
      // keep compiling fresh statements.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Suspend delete of rows whose date sorts before the given text. The Continuation is the
   * coroutine parameter Kotlin adds; the returned Object is either the result or the suspension
   * marker.
   */
  @Override
  public Object deleteBeforeDate(final String date9months,
      Continuation<? super Unit> arg1) {
    // Passing true makes Room's coroutine helper run the block on its transaction executor; the
    // block still opens its own transaction, which nests inside that one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the block, so it is taken on the thread that runs the delete, not the
        // caller's.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBeforeDate.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, and date<NULL is true for no row, so nothing is deleted.
        if (date9months == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, date9months);
        }
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded here as in nukeTable.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit.INSTANCE is Kotlin's empty result; returning inside the inner try still lets
            // both finally blocks end the transaction and release the statement before the
            // coroutine resumes.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBeforeDate.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Blocking lookup of one row by key; returns null when no row has that id.
   */
  @Override
  public Cgm getCGM(long id) {
    final String _sql = "Select * from cgm  where _id = ?";
    // Takes a query object from Room's pool sized for one argument; it goes back in the finally
    // below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Same guard as the write methods: this read blocks, so it may not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false means the cursor is not copied into memory
    // first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the order SELECT * returns them in does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      final Cgm _result;
      // moveToFirst is false on an empty result, which leads to the null return below; only the
      // first row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new Cgm();
        final int _tmp;
        // _id is read as an int to fit set_id.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmpGuid;
        // isNull is tested first so a NULL text column becomes a null field; the same test repeats
        // for each nullable column below.
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _result.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _result.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final float _tmpGlucose;
        // No null branch: the model field is a primitive float, so the cursor's value is copied
        // directly.
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _result.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _result.setTrendarrow(_tmpTrendarrow);
        // trendrate is kept as a boxed Float so a NULL column stays null in the model instead of
        // becoming a number.
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _result.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _result.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _result.setBgestimate(_tmpBgestimate);
      } else {
        // No matching row: callers get null, not an empty Cgm.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the query goes back to the pool, on both the return and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of rows passing the date and hour filters, newest first; the LiveData reruns
   * the query whenever the cgm table changes while it is observed.
   */
  @Override
  public LiveData<List<Cgm>> getCGM(String fecha, String hora) {
    // Both comparisons apply to each row separately and as text: a row passes only if date >=
    // fecha and, on its own, hour >= hora. Example with fecha 'b' and hora '10': a row with date
    // 'c' and hour '09' fails, since '09' < '10'. Sorted by date, then hour, both descending.
    final String _sql = "Select * from cgm where date >= ? AND hour >= ? order by date DESC, hour DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // null binds SQL NULL, and a comparison with NULL is never true, so the list is empty.
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    // The statement is bound once here and reused by every rerun, so the filter is fixed for this
    // LiveData's life and new arguments need a new call. false means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        // Each rerun opens a fresh cursor on the statement bound above; the invalidation tracker
        // runs this on a background executor, not the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          // getCount sizes the list up front to the exact number of rows.
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and an empty
          // list is returned, never null.
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run; the statement stays alive for reruns and is released
          // in finalize.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is garbage collected; the JVM does not
      // promise when, or whether, finalize runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filters as getCGM(String, String) but oldest first.
   */
  @Override
  public LiveData<List<Cgm>> getCGMChart(String fecha, String hora) {
    // ASC on both keys puts the earliest date text first and, within a date, the smallest hour
    // text first.
    final String _sql = "Select * from cgm where date >= ? AND hour >= ? order by date ASC, hour ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    _argIndex = 2;
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    // Observed on the cgm table only, so changes to other tables never rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        // Runs again on each invalidation of cgm, using the arguments bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          // Presized from getCount; the loop appends one Cgm per row in cursor order, keeping the
          // ascending sort.
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          // Becomes the LiveData's new value for this run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement release deferred to collection, as in the other LiveData queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of rows whose time is at or after the given value, oldest first; time is bound
   * as a number.
   */
  @Override
  public LiveData<List<Cgm>> getCGMChart(long time) {
    // Inclusive bound: a row whose time equals the argument is included, unlike getCGMChartTime,
    // which uses >.
    final String _sql = "Select * from cgm where time >= ? order by time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long cannot be null, so no null branch is needed.
    _statement.bindLong(_argIndex, time);
    // Reruns on cgm changes with the same bound time, so every newer row joins the list as it is
    // written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          // Built per run with the same field copying as the other row reads.
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of rows strictly after time, oldest first. Example: rows at 100, 200 and 300
   * with time 200 give only the 300 row.
   */
  @Override
  public List<Cgm> getCGMChartTime(long time) {
    // Exclusive bound: passing the time of the last row already read returns only rows written
    // after it.
    final String _sql = "Select * from cgm where time > ? order by time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    // Blocking read; the guard throws if called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      // Zero rows give an empty list; the caller never receives null.
      final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cgm _item;
        _item = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _item.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _item.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _item.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _item.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _item.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _item.setBgestimate(_tmpBgestimate);
        _result.add(_item);
      }
      // Returned only after the whole cursor is copied, so the list does not depend on the cursor
      // closed below.
      return _result;
    } finally {
      _cursor.close();
      // Query goes back to the pool after the cursor closes.
      _statement.release();
    }
  }

  /**
   * Observable form of getCGMChartTime, with the same exclusive bound and ascending order.
   */
  @Override
  public LiveData<List<Cgm>> getCGMChartTimeLiveData(long time) {
    // SQL identical to getCGMChartTime; only the delivery differs.
    final String _sql = "Select * from cgm where time > ? order by time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    // Bound once above and rerun on every cgm change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release, tied to collection of the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of rows flagged for sync, newest date and hour first.
   */
  @Override
  public List<Cgm> getPending() {
    // Matches only the exact text 'Y'; rows whose sync_pending is NULL or any other value are left
    // out.
    final String _sql = "Select * from cgm  where sync_pending = 'Y' order by date DESC, hour DESC";
    // Zero-argument query, so nothing is bound before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      // Presized; an empty table or no flagged rows gives an empty list.
      final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cgm _item;
        _item = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _item.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _item.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _item.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _item.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _item.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _item.setBgestimate(_tmpBgestimate);
        _result.add(_item);
      }
      // Each row comes back with its flag as stored; this read does not clear it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the row with the largest time, or null when the table is empty.
   */
  @Override
  public Cgm getLastCgm() {
    // LIMIT 1 after ordering by time descending; when two rows share the largest time, which one
    // is returned is not fixed by the query.
    final String _sql = "Select * from cgm order by time DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      final Cgm _result;
      // Only the first row is read; an empty table returns null.
      if(_cursor.moveToFirst()) {
        _result = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _result.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _result.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _result.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _result.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _result.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _result.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _result.setBgestimate(_tmpBgestimate);
      } else {
        // No rows: null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend form of getLastCgm with the same SQL; the caller resumes with the row or null.
   */
  @Override
  public Object getlastCgm(Continuation<? super Cgm> arg0) {
    final String _sql = "Select * from cgm order by time DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Signal handed to Room's coroutine helper, which cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the block runs on Room's query executor without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cgm>() {
      @Override
      public Cgm call() throws Exception {
        // Runs on the thread Room's helper picked, not in the caller's coroutine.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          final Cgm _result;
          if(_cursor.moveToFirst()) {
            _result = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _result.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _result.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _result.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _result.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _result.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _result.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _result.setBgestimate(_tmpBgestimate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the block, so this query object serves exactly one execution.
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Observable latest row by time; emits null while the table is empty.
   */
  @Override
  public LiveData<Cgm> getLastCgmLiveData() {
    final String _sql = "Select * from cgm order by time DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Typed Callable<Cgm>: each rerun yields one row or null, never a list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<Cgm>() {
      @Override
      public Cgm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          final Cgm _result;
          // First row only, since the SQL limits to one.
          if(_cursor.moveToFirst()) {
            _result = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _result.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _result.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _result.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _result.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _result.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _result.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _result.setBgestimate(_tmpBgestimate);
          } else {
            // An empty table makes the LiveData emit null, which observers must handle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred pooled-query release.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the single row whose guid text sorts last; time and sequence play no part in
   * the choice.
   */
  @Override
  public Cgm getLastCgmSequence() {
    // Text order: 'b9' sorts after 'b10'. SQLite orders NULL before every value, so with DESC a
    // row with a NULL guid is returned only when every guid is NULL.
    final String _sql = "Select * from cgm order by guid DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      final Cgm _result;
      // Empty table leads to null.
      if(_cursor.moveToFirst()) {
        _result = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _result.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _result.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _result.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _result.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _result.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _result.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _result.setBgestimate(_tmpBgestimate);
      } else {
        // No row: null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of the two most recent rows by time, newest first; it holds one or zero rows
   * when the table is smaller.
   */
  @Override
  public List<Cgm> getLastTwo() {
    // LIMIT 2 caps the list; ties on time leave the pick among equal rows to SQLite.
    final String _sql = "Select * from cgm  order by time DESC limit 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      // getCount is at most 2 here, so the list never grows past its initial capacity.
      final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
      // Index 0 holds the newer row and index 1 the older one, when present.
      while(_cursor.moveToNext()) {
        final Cgm _item;
        _item = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _item.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _item.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _item.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _item.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _item.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _item.setBgestimate(_tmpBgestimate);
        _result.add(_item);
      }
      // Size can be 0, 1 or 2, so a caller comparing two readings must check it first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getLastTwo, rerun on each cgm change.
   */
  @Override
  public LiveData<List<Cgm>> getLastTwoLiveData() {
    final String _sql = "Select * from cgm  order by time DESC limit 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is bound, so each rerun reads the current two newest rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          // Size 0 to 2, as in getLastTwo.
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable rows for one exact date, latest hour text first.
   */
  @Override
  public LiveData<List<Cgm>> getCgmByDate(String fecha) {
    // Equality on date, so the argument must match the stored text exactly; hour DESC sorts as
    // text.
    final String _sql = "Select * from cgm  where  date = ? order by hour desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, which equals nothing, so the list stays empty.
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    // The date is fixed here; a different day needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          // Presized per rerun.
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getCgmByDate, with identical SQL.
   */
  @Override
  public List<Cgm> getCgmDate(String fecha) {
    final String _sql = "Select * from cgm  where  date = ? order by hour desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    // Binding above only fills the pooled object; no database work happens before this guard.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      // Zero matches give an empty list.
      final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cgm _item;
        _item = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _item.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _item.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _item.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _item.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _item.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _item.setBgestimate(_tmpBgestimate);
        _result.add(_item);
      }
      // Fully copied list returned; cursor and query are released below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of rows dated on or after fecha; there is no ORDER BY, so row order is whatever
   * SQLite produces.
   */
  @Override
  public List<Cgm> getCgmFromDate(String fecha) {
    // Inclusive text comparison on date alone; hour is not filtered.
    final String _sql = "Select * from cgm  where  date >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // null yields an empty list, since date >= NULL is never true.
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      // Presized list.
      final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cgm _item;
        _item = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _item.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _item.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _item.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _item.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _item.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _item.setBgestimate(_tmpBgestimate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking mean of glucose over rows dated on or after fecha.
   */
  @Override
  public float getAvgCgmDate(String fecha) {
    // AVG skips NULL glucose values; without GROUP BY the query returns exactly one row, holding
    // NULL when no row matches. Example: glucose 100 and 120 give 110.
    final String _sql = "Select avg(glucose) from cgm  where  date >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final float _result;
      // Because of that single aggregate row, moveToFirst succeeds even when no date matches.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the average, read as float.
        _result = _cursor.getFloat(0);
      } else {
        // Fallback used only when the cursor holds no row at all.
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable rows dated strictly after fecha, newest first.
   */
  @Override
  public LiveData<List<Cgm>> getCgmBFromDate(String fecha) {
    // > excludes the given date itself, unlike getCgmFromDate's >=; ordered by date, then hour,
    // both descending.
    final String _sql = "Select * from cgm  where  date > ? order by date DESC, hour DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fecha == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fecha);
    }
    // Fixed argument, rerun on each cgm change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cgm"}, false, new Callable<List<Cgm>>() {
      @Override
      public List<Cgm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Cgm _item;
            _item = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _item.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _item.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _item.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _item.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _item.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _item.setBgestimate(_tmpBgestimate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred release.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by guid; null when nothing matches.
   */
  @Override
  public Cgm getCgmByGuid(String guid) {
    // Equality on guid: a null argument binds NULL, matches nothing, and the method returns null.
    final String _sql = "Select * from cgm  where guid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      final Cgm _result;
      // If several rows share the guid, only the first the cursor yields is returned, and the
      // query sets no order among them.
      if(_cursor.moveToFirst()) {
        _result = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _result.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _result.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _result.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _result.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _result.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _result.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _result.setBgestimate(_tmpBgestimate);
      } else {
        _result = null;
      }
      // The row, or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of rows whose time is at or after timestamp, in no set order.
   */
  @Override
  public List<Cgm> getFromTime(Long timestamp) {
    final String _sql = "Select * from cgm where time >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boxed Long may be null; that binds NULL, so the list is empty.
    if (timestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Unboxed only on this branch, after the null case is taken above.
      _statement.bindLong(_argIndex, timestamp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
      final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
      // Presized list; with no ORDER BY, a caller that needs time order must sort it.
      final List<Cgm> _result = new ArrayList<Cgm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cgm _item;
        _item = new Cgm();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final String _tmpCgm;
        if (_cursor.isNull(_cursorIndexOfCgm)) {
          _tmpCgm = null;
        } else {
          _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
        }
        _item.setCgm(_tmpCgm);
        final String _tmpHour;
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _tmpHour = null;
        } else {
          _tmpHour = _cursor.getString(_cursorIndexOfHour);
        }
        _item.setHour(_tmpHour);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final float _tmpGlucose;
        _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
        _item.setGlucose(_tmpGlucose);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpTrendarrow;
        if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
          _tmpTrendarrow = null;
        } else {
          _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
        }
        _item.setTrendarrow(_tmpTrendarrow);
        final Float _tmpTrendrate;
        if (_cursor.isNull(_cursorIndexOfTrendrate)) {
          _tmpTrendrate = null;
        } else {
          _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
        }
        _item.setTrendrate(_tmpTrendrate);
        final String _tmpSync_pending;
        if (_cursor.isNull(_cursorIndexOfSyncPending)) {
          _tmpSync_pending = null;
        } else {
          _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
        }
        _item.setSync_pending(_tmpSync_pending);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpSequence;
        _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final float _tmpBgestimate;
        _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
        _item.setBgestimate(_tmpBgestimate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Suspend read of the row with the largest time among rows later than time, or null.
   */
  @Override
  public Object getCgmFromdate(long time, Continuation<? super Cgm> arg1) {
    // Strictly later, then newest first, limit 1: with rows at 100, 200 and 300 and time 150, the
    // result is the 300 row, not the 200 one.
    final String _sql = "select *  from cgm where time>? order by time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query executor without a transaction; the signal is cancelled with the
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cgm>() {
      @Override
      public Cgm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          final Cgm _result;
          // No row after time: null.
          if(_cursor.moveToFirst()) {
            _result = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _result.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _result.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _result.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _result.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _result.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _result.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _result.setBgestimate(_tmpBgestimate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the block; each call uses its query once.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Suspend read of the newest row, by time, whose date and hour both match the arguments exactly.
   */
  @Override
  public Object getCgmDateHour(String date, String hour, Continuation<? super Cgm> arg2) {
    // Exact matches on both text columns; when several rows share that date and hour, the one with
    // the largest time is returned.
    final String _sql = "select *  from cgm where date=? and hour=? order by time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either argument binds NULL, which matches no row, so the result is null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (hour == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hour);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Not in a transaction; the block owns the pooled query and releases it in its finally.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Cgm>() {
      @Override
      public Cgm call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfCgm = CursorUtil.getColumnIndexOrThrow(_cursor, "cgm");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTrendarrow = CursorUtil.getColumnIndexOrThrow(_cursor, "trendarrow");
          final int _cursorIndexOfTrendrate = CursorUtil.getColumnIndexOrThrow(_cursor, "trendrate");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfBgestimate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgestimate");
          final Cgm _result;
          // First row only, the newest by time.
          if(_cursor.moveToFirst()) {
            _result = new Cgm();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
            final String _tmpCgm;
            if (_cursor.isNull(_cursorIndexOfCgm)) {
              _tmpCgm = null;
            } else {
              _tmpCgm = _cursor.getString(_cursorIndexOfCgm);
            }
            _result.setCgm(_tmpCgm);
            final String _tmpHour;
            if (_cursor.isNull(_cursorIndexOfHour)) {
              _tmpHour = null;
            } else {
              _tmpHour = _cursor.getString(_cursorIndexOfHour);
            }
            _result.setHour(_tmpHour);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final float _tmpGlucose;
            _tmpGlucose = _cursor.getFloat(_cursorIndexOfGlucose);
            _result.setGlucose(_tmpGlucose);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
            final String _tmpTrendarrow;
            if (_cursor.isNull(_cursorIndexOfTrendarrow)) {
              _tmpTrendarrow = null;
            } else {
              _tmpTrendarrow = _cursor.getString(_cursorIndexOfTrendarrow);
            }
            _result.setTrendarrow(_tmpTrendarrow);
            final Float _tmpTrendrate;
            if (_cursor.isNull(_cursorIndexOfTrendrate)) {
              _tmpTrendrate = null;
            } else {
              _tmpTrendrate = _cursor.getFloat(_cursorIndexOfTrendrate);
            }
            _result.setTrendrate(_tmpTrendrate);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _result.setSync_pending(_tmpSync_pending);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final long _tmpSequence;
            _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
            final float _tmpBgestimate;
            _tmpBgestimate = _cursor.getFloat(_cursorIndexOfBgestimate);
            _result.setBgestimate(_tmpBgestimate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Query returned to the pool after the cursor closes.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Lists the type converters this DAO depends on; the list is empty because each column maps
   * straight to a String, a number or a boxed Float.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
