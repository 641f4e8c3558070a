/*
 * Stores and reads `centro` rows for CentroDao through one RoomDatabase. Writes go through a
 * shared insert-or-replace adapter inside a transaction. Reads take the row returned by `SELECT *
 * FROM centro LIMIT 1` and turn it into a Centro through the private cursor converter, either once
 * on the calling thread or as LiveData that Room re-runs when the table changes. nukeTable empties
 * the table with a reusable DELETE statement. The constructor builds every adapter and statement
 * against the database it is given, so all later calls share that one database.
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

import com.lorlemex.android.database.model.Centro;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CentroDao against the `centro` table, which holds the centre of the user's
 * professional.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CentroDao_Impl implements CentroDao {
  // Database that every query, adapter and transaction here runs against; the adapters below are
  // bound to it in the constructor.
  private final RoomDatabase __db;

  // Reused insert statement: it keeps one SQL text and rebinds each Centro, so insert and
  // insertAll share it.
  private final EntityInsertionAdapter<Centro> __insertionAdapterOfCentro;

  // Holds the compiled DELETE; acquire hands out the cached statement when it is free, and each
  // acquire must be followed by a release so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CentroDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCentro = new EntityInsertionAdapter<Centro>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that clashes on a key or unique column delete the old row and
        // write this one, so saving a centre again overwrites it instead of failing; the
        // placeholder order must match the bind indices below.
        return "INSERT OR REPLACE INTO `centro` (`code`,`name`,`imgURL`,`postalAddress`,`province`,`phone`,`country`,`email`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Centro value) {
        // Each nullable getter is bound as SQL NULL when it returns null; index n is the nth
        // column listed in the INSERT, for example email is 8.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgURL());
        }
        if (value.getPostalAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostalAddress());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvince());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every centro row is removed.
        final String _query = "DELETE FROM centro";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Centro> centros) {
    // Room check that this blocking call is not being made from inside a suspending coroutine
    // transaction by a thread that does not hold it.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: endTransaction commits only if
    // setTransactionSuccessful was reached, so an exception on any element rolls back the earlier
    // ones too; an empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCentro.insert(centros);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Centro centro) {
    // Same transaction pattern as insertAll, for one row, so a failed write leaves the table as it
    // was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCentro.insert(centro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Centro> getCentro() {
    // There is no ORDER BY, so the row returned is whichever one the scan meets first; an empty
    // table gives null.
    final String _sql = "SELECT * FROM centro LIMIT 1";
    // The statement is bound once here and reused by every re-run of the callable below, so it is
    // released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable on its query executor each time the `centro` table is invalidated
    // while the LiveData is active, and pushes the new Centro or null; false means the read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"centro"}, false, new Callable<Centro>() {
      @Override
      public Centro call() throws Exception {
        // The cursor is opened and closed on each run, unlike the statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Centro _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelCentro(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once the callable is garbage-collected, the point at which
      // no re-run can use it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Centro getCentroSync() {
    // Same query as getCentro, but run once on the calling thread and returned directly.
    final String _sql = "SELECT * FROM centro LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Centro _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelCentro(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement serves a single query, so it is released right after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete or the commit throws.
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
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a String, so no type converter class is needed.
    return Collections.emptyList();
  }

  // Builds a Centro from the cursor's current row; the caller must already have moved the cursor
  // onto a row.
  private Centro __entityCursorConverter_comLorlemexAndroidDatabaseModelCentro(Cursor cursor) {
    final Centro _entity;
    // getColumnIndex yields -1 for a column the query did not return; that field's setter is then
    // skipped, and the field keeps the value the no-arg constructor gave it.
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfImgURL = CursorUtil.getColumnIndex(cursor, "imgURL");
    final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndex(cursor, "postalAddress");
    final int _cursorIndexOfProvince = CursorUtil.getColumnIndex(cursor, "province");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    _entity = new Centro();
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      // A NULL column becomes a null field without a string read, so a centre saved without a
      // phone reads back with phone null.
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
      _entity.setCode(_tmpCode);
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
    if (_cursorIndexOfImgURL != -1) {
      final String _tmpImgURL;
      if (cursor.isNull(_cursorIndexOfImgURL)) {
        _tmpImgURL = null;
      } else {
        _tmpImgURL = cursor.getString(_cursorIndexOfImgURL);
      }
      _entity.setImgURL(_tmpImgURL);
    }
    if (_cursorIndexOfPostalAddress != -1) {
      final String _tmpPostalAddress;
      if (cursor.isNull(_cursorIndexOfPostalAddress)) {
        _tmpPostalAddress = null;
      } else {
        _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
      }
      _entity.setPostalAddress(_tmpPostalAddress);
    }
    if (_cursorIndexOfProvince != -1) {
      final String _tmpProvince;
      if (cursor.isNull(_cursorIndexOfProvince)) {
        _tmpProvince = null;
      } else {
        _tmpProvince = cursor.getString(_cursorIndexOfProvince);
      }
      _entity.setProvince(_tmpProvince);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfCountry != -1) {
      final String _tmpCountry;
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
      _entity.setCountry(_tmpCountry);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    return _entity;
  }
}
