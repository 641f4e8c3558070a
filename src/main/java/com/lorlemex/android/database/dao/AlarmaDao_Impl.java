/*
 * Implements AlarmaDao against a Room database for the alarmas table, turning Alarma objects into
 * statement parameters and cursor rows back into Alarma objects. The constructor prepares the
 * reusable write statements once. insert, delete and nukeTable then run them on the caller's
 * thread inside a transaction, while insertAll and the suspend readers hand a Callable to
 * CoroutinesRoom. getAlarmas returns LiveData that re-runs its query whenever the invalidation
 * tracker reports a change to alarmas. Every reader maps the same nine columns by name in the same
 * way, so a column change must be made in each of them.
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

import com.lorlemex.android.database.model.Alarma;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The adapters and the shared statement below are all built on the same database as __db, so the
 * transactions opened on __db cover the writes they perform.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmaDao_Impl implements AlarmaDao {
  // Every query and transaction in this class runs against this database, and it also supplies the
  // invalidation tracker behind getAlarmas.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter, used only by insertAll: a row that conflicts with a stored one, for
  // example by _id, is skipped and the stored row is kept.
  private final EntityInsertionAdapter<Alarma> __insertionAdapterOfAlarma;

  // INSERT OR REPLACE adapter, used only by insert: a conflicting row overwrites the stored one
  // instead of being skipped.
  private final EntityInsertionAdapter<Alarma> __insertionAdapterOfAlarma_1;

  // Deletes by _id alone; no other field of the passed Alarma is bound.
  private final EntityDeletionOrUpdateAdapter<Alarma> __deletionAdapterOfAlarma;

  // Parameterless statement that empties alarmas; it is acquired and released on each call so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only builds the statement holders; no SQL runs until one of the DAO methods is called.
  public AlarmaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarma = new EntityInsertionAdapter<Alarma>(__db) {
      @Override
      protected String createQuery() {
        // Nine placeholders in column order; bind below must fill positions 1 to 9 in exactly this
        // order, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `alarmas` (`_id`,`chora`,`dose`,`code`,`name`,`type`,`guid`,`username`,`insuline_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Alarma value) {
        // _id is a nullable Long, so it is bound as SQL NULL rather than unboxed, which would
        // throw a NullPointerException on null.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getChora() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChora());
        }
        // dose, code and type come from primitive getters, so they have no null branch and are
        // never bound as NULL; dose is bound as a double.
        stmt.bindDouble(3, value.getDose());
        stmt.bindLong(4, value.getCode());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getType());
        if (value.getGuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGuid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUsername());
        }
        // insuline_type is a nullable Integer, unlike type, so it keeps a null branch.
        if (value.getInsulineType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getInsulineType());
        }
      }
    };
    this.__insertionAdapterOfAlarma_1 = new EntityInsertionAdapter<Alarma>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and binding as the ignore adapter above; only the conflict clause
        // differs, so both bind methods must be changed together.
        return "INSERT OR REPLACE INTO `alarmas` (`_id`,`chora`,`dose`,`code`,`name`,`type`,`guid`,`username`,`insuline_type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Alarma value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getChora() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChora());
        }
        stmt.bindDouble(3, value.getDose());
        stmt.bindLong(4, value.getCode());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        stmt.bindLong(6, value.getType());
        if (value.getGuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGuid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUsername());
        }
        if (value.getInsulineType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getInsulineType());
        }
      }
    };
    this.__deletionAdapterOfAlarma = new EntityDeletionOrUpdateAdapter<Alarma>(__db) {
      @Override
      protected String createQuery() {
        // With a null _id the condition `_id` = NULL is never true in SQL, so no row is deleted.
        return "DELETE FROM `alarmas` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Alarma value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed, whatever its username or type.
        final String _query = "DELETE FROM alarmas";
        return _query;
      }
    };
  }

  // Suspend entry point returning an Object in the Kotlin continuation style; true tells
  // CoroutinesRoom.execute that the callable runs in a transaction.
  @Override
  public Object insertAll(final List<? extends Alarma> alarmas,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: if an insert throws,
        // endTransaction runs without setTransactionSuccessful and the earlier rows of the list
        // are rolled back.
        __db.beginTransaction();
        try {
          // Conflicts are ignored rather than raised, so a list of 3 where 1 row already exists
          // adds 2 rows, leaves the third untouched and reports no error.
          __insertionAdapterOfAlarma.insert(alarmas);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs on the calling thread and returns the row id that insertAndReturnId reports for the
  // inserted or replacing row.
  @Override
  public long insert(final Alarma alarma) {
    // Throws if the call is made from inside a coroutine-driven transaction, where this blocking
    // transaction would not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAlarma_1.insertAndReturnId(alarma);
      // Only after this flag does endTransaction commit; an exception in insertAndReturnId skips
      // it, so the transaction rolls back and the exception propagates.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Alarma alarma) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is not used, so deleting an
      // absent row raises no error.
      __deletionAdapterOfAlarma.handle(alarma);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The same compiled statement is handed out again later, so it must go back through release in
    // the outer finally even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the deleted row count, which is not used; on an empty table
        // it deletes nothing and the call still succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Unlike the other readers, no query runs here: the callable runs later, on each LiveData
  // refresh.
  @Override
  public LiveData<List<Alarma>> getAlarmas() {
    final String _sql = "SELECT * from alarmas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the alarmas table; false means the callable is not wrapped in a transaction. Any
    // insert, delete or nukeTable invalidates the table and causes a fresh full read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarmas"}, false, new Callable<List<Alarma>>() {
      @Override
      public List<Alarma> call() throws Exception {
        // The same _statement is reused on every refresh, which is why call does not release it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, not position, so the SELECT * column order does not
          // matter, but a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfChora = CursorUtil.getColumnIndexOrThrow(_cursor, "chora");
          final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfInsulineType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuline_type");
          // Presizing with getCount avoids regrowth; an empty table gives an empty list, never
          // null.
          final List<Alarma> _result = new ArrayList<Alarma>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alarma _item;
            _item = new Alarma();
            final Long _tmp;
            // Every nullable column is checked with isNull first, so SQL NULL becomes Java null
            // instead of a default value from the getter.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChora)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChora);
            }
            _item.setChora(_tmp_1);
            final float _tmp_2;
            // dose, code and type are read as primitives without an isNull check, matching how
            // they are written.
            _tmp_2 = _cursor.getFloat(_cursorIndexOfDose);
            _item.setDose(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCode);
            _item.setCode(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUsername);
            }
            _item.setUsername(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInsulineType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfInsulineType);
            }
            _item.setInsulineType(_tmp_8);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as this callable, so it goes back to the pool only when the
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking full read on the calling thread; unlike getAlarmas, the statement is used once and
  // released in finally.
  @Override
  public List<Alarma> getTodasAlarmas() {
    final String _sql = "SELECT * from alarmas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means no transaction; a failing column lookup still reaches the finally
    // block, which closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfChora = CursorUtil.getColumnIndexOrThrow(_cursor, "chora");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfInsulineType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuline_type");
      final List<Alarma> _result = new ArrayList<Alarma>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Alarma _item;
        _item = new Alarma();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChora)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChora);
        }
        _item.setChora(_tmp_1);
        final float _tmp_2;
        _tmp_2 = _cursor.getFloat(_cursorIndexOfDose);
        _item.setDose(_tmp_2);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCode);
        _item.setCode(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmp_7);
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfInsulineType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfInsulineType);
        }
        _item.setInsulineType(_tmp_8);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, because this statement is not used again.
      _statement.release();
    }
  }

  // Suspend form of the full read: false means no transaction, and a cancellation signal is
  // created and handed to CoroutinesRoom.execute.
  @Override
  public Object getAlarmasSuspend(Continuation<? super List<? extends Alarma>> continuation) {
    final String _sql = "SELECT * from alarmas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends Alarma>>() {
      @Override
      public List<? extends Alarma> call() throws Exception {
        // The cursor and statement are both released inside call, after the rows are mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfChora = CursorUtil.getColumnIndexOrThrow(_cursor, "chora");
          final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfInsulineType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuline_type");
          final List<Alarma> _result = new ArrayList<Alarma>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alarma _item;
            _item = new Alarma();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChora)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChora);
            }
            _item.setChora(_tmp_1);
            final float _tmp_2;
            _tmp_2 = _cursor.getFloat(_cursorIndexOfDose);
            _item.setDose(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCode);
            _item.setCode(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUsername);
            }
            _item.setUsername(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInsulineType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfInsulineType);
            }
            _item.setInsulineType(_tmp_8);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the row of the given type whose chora is the smallest value strictly greater than
  // hora, or null if none is greater. Example: chora values A, B, C and hora B: the strict
  // comparison skips B and the result is C.
  @Override
  public Object getLastAlarmToday(final int type, final String hora,
      Continuation<? super Alarma> continuation) {
    // The comparison and ordering follow SQLite's rules for the stored chora values and the bound
    // text; limit 1 keeps only the first row after the ascending sort.
    final String _sql = "SELECT * FROM alarmas where type=? AND chora >? order by chora asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 takes type and placeholder 2 takes hora, matching their order in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null hora binds NULL, and chora > NULL is never true, so the query then returns no row and
    // the method yields null.
    if (hora == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hora);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Alarma>() {
      @Override
      public Alarma call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfChora = CursorUtil.getColumnIndexOrThrow(_cursor, "chora");
          final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfInsulineType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuline_type");
          final Alarma _result;
          // moveToFirst is false on an empty result, which maps to a null Alarma rather than an
          // exception.
          if (_cursor.moveToFirst()) {
            _result = new Alarma();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _result.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChora)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChora);
            }
            _result.setChora(_tmp_1);
            final float _tmp_2;
            _tmp_2 = _cursor.getFloat(_cursorIndexOfDose);
            _result.setDose(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCode);
            _result.setCode(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUsername);
            }
            _result.setUsername(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInsulineType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfInsulineType);
            }
            _result.setInsulineType(_tmp_8);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the row of the given type with the smallest chora overall, or null if that type has no
  // rows. Example: chora values A, B, C give A, whatever time the call is made.
  @Override
  public Object getFirstAlarmTomorrow(final int type, Continuation<? super Alarma> continuation) {
    // Unlike getLastAlarmToday there is no lower bound on chora, so only type filters the rows.
    final String _sql = "SELECT * FROM alarmas where type=?  order by chora asc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Alarma>() {
      @Override
      public Alarma call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfChora = CursorUtil.getColumnIndexOrThrow(_cursor, "chora");
          final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfInsulineType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuline_type");
          final Alarma _result;
          // Same single-row mapping as getLastAlarmToday: an empty result leaves _result null.
          if (_cursor.moveToFirst()) {
            _result = new Alarma();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _result.set_id(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChora)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChora);
            }
            _result.setChora(_tmp_1);
            final float _tmp_2;
            _tmp_2 = _cursor.getFloat(_cursorIndexOfDose);
            _result.setDose(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCode);
            _result.setCode(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfUsername);
            }
            _result.setUsername(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInsulineType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfInsulineType);
            }
            _result.setInsulineType(_tmp_8);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that none of the queries here needs a type converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
