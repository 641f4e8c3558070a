/*
 * Stores, reads and deletes Documents rows in the `documents` table through Room. The constructor
 * builds one insertion adapter, one update adapter and three reusable delete statements. Every
 * write method opens a transaction, runs one of these, and marks the transaction successful before
 * ending it, so a thrown exception rolls the write back. Reads come in three forms: a list
 * returned directly, LiveData that re-queries whenever the table changes, or a coroutine that
 * suspends until one row is found. All of them turn cursor rows into Documents through the one
 * private converter at the end.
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

import com.lorlemex.android.database.model.Documents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DocumentsDao against the `documents` table, keyed by uuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentsDao_Impl implements DocumentsDao {
  // Database handle shared by every adapter and statement below; all queries and transactions run
  // through it.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so inserting a uuid that already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<Documents> __insertionAdapterOfDocuments;

  // Rewrites every column of the row whose uuid matches the entity's own uuid.
  private final EntityDeletionOrUpdateAdapter<Documents> __updateAdapterOfDocuments;

  // Each shared statement is acquired before use and released afterwards, so one compiled
  // statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds the same DELETE text as the statement above; nukeTable uses this one and deleteAll uses
  // the other.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only builds the adapters and statements; no SQL runs until one of the methods below is called.
  public DocumentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocuments = new EntityInsertionAdapter<Documents>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `documents` (`uuid`,`title`,`desc`,`url`,`ext`,`owner`,`milis`,`size`,`doctor`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Documents value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getExt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExt());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwner());
        }
        stmt.bindLong(7, value.getMilis());
        stmt.bindLong(8, value.getSize());
        if (value.getDoctor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDoctor());
        }
      }
    };
    this.__updateAdapterOfDocuments = new EntityDeletionOrUpdateAdapter<Documents>(__db) {
      @Override
      protected String createQuery() {
        // The uuid is bound twice from the same getter, once as the new value at position 1 and
        // once as the WHERE key at position 10, so an update can't move a row to another uuid. OR
        // ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `documents` SET `uuid` = ?,`title` = ?,`desc` = ?,`url` = ?,`ext` = ?,`owner` = ?,`milis` = ?,`size` = ?,`doctor` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Documents value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getExt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExt());
        }
        if (value.getOwner() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwner());
        }
        stmt.bindLong(7, value.getMilis());
        stmt.bindLong(8, value.getSize());
        if (value.getDoctor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDoctor());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM documents WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM documents";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM documents";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Documents>> getDocumentsLiveData() {
    // The LiveData re-runs this query each time Room's invalidation tracker sees `documents`
    // change, so observers get a fresh list after every insert, update or delete made here.
    final String _sql = "SELECT * FROM documents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"documents"}, false, new Callable<List<Documents>>() {
      @Override
      public List<Documents> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor count only sizes the list; an empty table yields an empty list, not null.
          final List<Documents> _result = new ArrayList<Documents>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Documents _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelDocuments(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled query is reused on every re-run, so it can only go back to Room's pool
      // once this callable is collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Documents> getDocuments() {
    final String _sql = "SELECT * FROM documents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the caller's thread; the assertion fails if this runs inside a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Documents> _result = new ArrayList<Documents>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Documents _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelDocuments(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getDocument(final String uuid, final Continuation<? super Documents> continuation) {
    final String _sql = "SELECT * FROM documents WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Documents>() {
      @Override
      public Documents call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Documents _result;
          // Only the first row is read. With no match the result is null, and a null uuid is bound
          // as NULL, which `uuid = ?` never matches.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelDocuments(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside the callable because this query runs exactly once.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final Documents document, final Continuation<? super Unit> continuation) {
    // The true flag runs the block in Room's transaction context. The block still brackets the
    // insert in its own begin and end calls.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDocuments.insert(document);
          // Without this mark endTransaction rolls back. An exception from insert skips the mark,
          // so no partial write stays.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertNow(final Documents document) {
    // Blocking form of insertSuspend, with the same replace-on-conflict behaviour.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocuments.insert(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Documents> documents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row lands or, on an
      // exception, none do. An empty list commits nothing.
      __insertionAdapterOfDocuments.insert(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNow(final Documents document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here. A uuid with no
      // row is not an error and changes nothing.
      __updateAdapterOfDocuments.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDocument(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so it is released in the outer finally even if binding or the
    // delete throws; that way later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocument.acquire();
    int _argIndex = 1;
    // A null uuid is bound as NULL and deletes nothing, because `uuid = NULL` is never true in
    // SQL.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDocument.release(_stmt);
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Suspending form of nukeTable: the same DELETE, transaction and release steps, run through a
    // coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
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
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // No type converters are needed, because every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks up each column by name rather than by position, so SELECT * works whatever the column
  // order. A column missing from the cursor gives index -1, and its field falls back to null, or
  // to 0 for milis and size.
  private Documents __entityCursorConverter_comLorlemexAndroidDatabaseModelDocuments(Cursor cursor) {
    final Documents _entity;
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndex(cursor, "desc");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
    final int _cursorIndexOfExt = CursorUtil.getColumnIndex(cursor, "ext");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(cursor, "owner");
    final int _cursorIndexOfMilis = CursorUtil.getColumnIndex(cursor, "milis");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(cursor, "size");
    final int _cursorIndexOfDoctor = CursorUtil.getColumnIndex(cursor, "doctor");
    final String _tmpUuid;
    if (_cursorIndexOfUuid == -1) {
      _tmpUuid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUuid)) {
        _tmpUuid = null;
      } else {
        _tmpUuid = cursor.getString(_cursorIndexOfUuid);
      }
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    final String _tmpDesc;
    if (_cursorIndexOfDesc == -1) {
      _tmpDesc = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDesc)) {
        _tmpDesc = null;
      } else {
        _tmpDesc = cursor.getString(_cursorIndexOfDesc);
      }
    }
    final String _tmpUrl;
    if (_cursorIndexOfUrl == -1) {
      _tmpUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
    }
    final String _tmpExt;
    if (_cursorIndexOfExt == -1) {
      _tmpExt = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExt)) {
        _tmpExt = null;
      } else {
        _tmpExt = cursor.getString(_cursorIndexOfExt);
      }
    }
    final String _tmpOwner;
    if (_cursorIndexOfOwner == -1) {
      _tmpOwner = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOwner)) {
        _tmpOwner = null;
      } else {
        _tmpOwner = cursor.getString(_cursorIndexOfOwner);
      }
    }
    final long _tmpMilis;
    if (_cursorIndexOfMilis == -1) {
      _tmpMilis = 0;
    } else {
      // milis and size skip the isNull check that the string columns get; they are read straight
      // as longs.
      _tmpMilis = cursor.getLong(_cursorIndexOfMilis);
    }
    final long _tmpSize;
    if (_cursorIndexOfSize == -1) {
      _tmpSize = 0;
    } else {
      _tmpSize = cursor.getLong(_cursorIndexOfSize);
    }
    final String _tmpDoctor;
    if (_cursorIndexOfDoctor == -1) {
      _tmpDoctor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDoctor)) {
        _tmpDoctor = null;
      } else {
        _tmpDoctor = cursor.getString(_cursorIndexOfDoctor);
      }
    }
    // All nine values go through the constructor in the same order as the INSERT column list.
    _entity = new Documents(_tmpUuid, _tmpTitle, _tmpDesc, _tmpUrl, _tmpExt, _tmpOwner, _tmpMilis, _tmpSize, _tmpDoctor);
    return _entity;
  }
}
