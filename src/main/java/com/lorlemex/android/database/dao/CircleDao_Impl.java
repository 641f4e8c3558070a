/*
 * Stores and reads Circle rows in the circles table through Room. The constructor prepares two
 * reusable statements: an INSERT OR REPLACE adapter and a DELETE of the whole table. insert and
 * nukeTable each run one of them inside a transaction that commits only if the statement did not
 * throw. getCircle and getCircleSync run the same first-row query, one as LiveData that reruns
 * when circles changes and one on the calling thread. Both map the row through the private cursor
 * converter and yield null when the table is empty.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Circle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CircleDao against the `circles` table, which holds the user's professional.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CircleDao_Impl implements CircleDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT; insert() binds one Circle into it on each call.
  private final EntityInsertionAdapter<Circle> __insertionAdapterOfCircle;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CircleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircle = new EntityInsertionAdapter<Circle>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL. If _id is the table's integer primary
        // key, a Circle whose id was never set then gets a key from SQLite, while a Circle with
        // _id 1 replaces row 1 under OR REPLACE.
        return "INSERT OR REPLACE INTO `circles` (`_id`,`doctor`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Circle value) {
        // get_id() is bound with no null check, so it is a primitive. doctor and name are nullable
        // and are bound as SQL NULL when unset.
        stmt.bindLong(1, value.get_id());
        if (value.getDoctor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctor());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM circles";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Circle circle) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful runs. An exception from the insert skips
    // that call, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCircle.insert(circle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Circle> getCircle() {
    final String _sql = "SELECT * FROM circles LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the callable whenever the circles table is invalidated, so observers see
    // each insert and each delete.
    return __db.getInvalidationTracker().createLiveData(new String[] {"circles"}, false, new Callable<Circle>() {
      @Override
      public Circle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Circle _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelCircle(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, because the
      // LiveData may run it again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Circle getCircleSync() {
    final String _sql = "SELECT * FROM circles LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Circle _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelCircle(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally so the shared statement goes back to its pool even
      // if beginTransaction throws.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Circle __entityCursorConverter_comLorlemexAndroidDatabaseModelCircle(Cursor cursor) {
    final Circle _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfDoctor = CursorUtil.getColumnIndex(cursor, "doctor");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    _entity = new Circle();
    // getColumnIndex gives -1 for a column the query did not return. In that case the field keeps
    // whatever value new Circle() gave it.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.set_id(_tmpId);
    }
    if (_cursorIndexOfDoctor != -1) {
      final String _tmpDoctor;
      if (cursor.isNull(_cursorIndexOfDoctor)) {
        _tmpDoctor = null;
      } else {
        _tmpDoctor = cursor.getString(_cursorIndexOfDoctor);
      }
      _entity.setDoctor(_tmpDoctor);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    return _entity;
  }
}
