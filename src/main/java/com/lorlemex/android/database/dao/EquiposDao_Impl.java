/*
 * Reads and writes care team rows through the shared RoomDatabase: one insertion adapter and one
 * shared delete statement are built once in the constructor and reused. Each query method acquires
 * a pooled RoomSQLiteQuery, binds its argument and maps rows through the private cursor converter.
 * A lookup by id comes in three shapes: a synchronous call that frees its cursor and statement at
 * once, and two LiveData variants that rerun the same query whenever the equipos table is
 * invalidated. The full list is offered as LiveData or as a suspend call, and insertAll writes a
 * whole batch in one transaction so a failing row leaves the table unchanged.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Equipos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements EquiposDao against the `equipos` table, the care teams keyed by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EquiposDao_Impl implements EquiposDao {
  // Database shared by every method; it supplies the transactions, the invalidation tracker and
  // query execution.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it compiles the INSERT OR REPLACE below and calls bind
  // once per entity.
  private final EntityInsertionAdapter<Equipos> __insertionAdapterOfEquipos;

  // Reusable DELETE statement for nukeTable, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public EquiposDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipos = new EntityInsertionAdapter<Equipos>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an entity whose key already exists overwrites the stored row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `equipos` (`centerID`,`name`,`id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Equipos value) {
        if (value.getCenterID() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer centerID is unboxed and widened to a long for binding.
          stmt.bindLong(1, value.getCenterID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM equipos";
        return _query;
      }
    };
  }

  @Override
  public LiveData<Equipos> getEquipo(final String team) {
    final String _sql = "SELECT * FROM equipos WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null team is bound as NULL, and since id = NULL is never true in SQL, the query then
    // matches no row and the result is null.
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    // The statement stays bound for the life of the LiveData because the callable reruns it on
    // each invalidation; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"equipos"}, false, new Callable<Equipos>() {
      @Override
      public Equipos call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Equipos _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelEquipos(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Equipos getTeam(final String team) {
    final String _sql = "SELECT * FROM equipos WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    // Fails fast if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Equipos _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelEquipos(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Equipos> getTeamLiveData(final String team) {
    final String _sql = "SELECT * FROM equipos WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"equipos"}, false, new Callable<Equipos>() {
      @Override
      public Equipos call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Equipos _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelEquipos(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Equipos>> getEquipos() {
    final String _sql = "SELECT * FROM equipos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"equipos"}, false, new Callable<List<Equipos>>() {
      @Override
      public List<Equipos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count so the list does not grow while it is filled.
          final List<Equipos> _result = new ArrayList<Equipos>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Equipos _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelEquipos(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getEquiposSuspend(final Continuation<? super List<Equipos>> continuation) {
    final String _sql = "SELECT * FROM equipos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Equipos>>() {
      @Override
      public List<Equipos> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Equipos> _result = new ArrayList<Equipos>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Equipos _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelEquipos(_cursor);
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

  @Override
  public void insertAll(final List<Equipos> equipo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipos.insert(equipo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Empty because every column maps to an Integer or a String, so no custom converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to an Equipos by column name; a column missing from the result
  // (index -1) or holding SQL NULL becomes a null field, so an entity is built even from a partial
  // row.
  private Equipos __entityCursorConverter_comLorlemexAndroidDatabaseModelEquipos(Cursor cursor) {
    final Equipos _entity;
    final int _cursorIndexOfCenterID = CursorUtil.getColumnIndex(cursor, "centerID");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final Integer _tmpCenterID;
    if (_cursorIndexOfCenterID == -1) {
      _tmpCenterID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCenterID)) {
        _tmpCenterID = null;
      } else {
        _tmpCenterID = cursor.getInt(_cursorIndexOfCenterID);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    _entity = new Equipos(_tmpCenterID, _tmpName, _tmpId);
    return _entity;
  }
}
