/*
 * Stores tag rows and exposes their names as an observable, sorted list. Inserts and the table
 * wipe are blocking calls that each run in their own transaction, while getTags returns LiveData
 * that re-queries tags whenever that table changes.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements TagDao against the `tags` table. A tag name is stored once; inserting it again keeps
 * the stored row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag_IGNORE;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public TagDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag_IGNORE = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that conflicts on a unique or key column and keeps the stored one;
        // nullif writes NULL in _id when get_id() is 0.
        return "INSERT OR IGNORE INTO `tags` (`_id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Tag value) {
        stmt.bindLong(1, value.get_id());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tags";
        return _query;
      }
    };
  }

  @Override
  public void insertTags(final List<Tag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All tags go in one transaction; a thrown error rolls back the whole list, while rows
      // skipped by OR IGNORE do not count as errors.
      __insertionAdapterOfTag_IGNORE.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<String>> getTags() {
    final String _sql = "SELECT name FROM tags ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query each time tags changes while the LiveData is observed; false means each
    // run opens no transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tags"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL name is kept in the list as null rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is collected, since every refresh reuses
        // it.
        _statement.release();
      }
    });
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every tag row in one transaction.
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
    // No type converters are needed for a Tag.
    return Collections.emptyList();
  }
}
