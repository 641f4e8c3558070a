/*
 * Stores and queries Ejercicio rows in the `ejercicios` table through Room. Writes go through one
 * INSERT OR REPLACE adapter and one reusable DELETE, each inside a transaction that commits only
 * when the step completes without throwing. There are two kinds of read: LiveData over the whole
 * table or over a fecha range, which re-runs when the table changes, and blocking single-row
 * lookups by date or by date and hour. Every row read becomes an Ejercicio through the private
 * converter at the end, which sets _id after construction because the constructor leaves it out.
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

import com.lorlemex.android.database.model.Ejercicio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EjercicioDao against the `ejercicios` table, the exercise plan. fecha is "yyyyMMdd"
 * and hora "HH:mm", so both order as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EjercicioDao_Impl implements EjercicioDao {
  // Database handle shared by the adapter, the delete statement and every query below.
  private final RoomDatabase __db;

  // Writes all fourteen columns. On a conflict, REPLACE deletes the conflicting row and inserts
  // the new one in its place.
  private final EntityInsertionAdapter<Ejercicio> __insertionAdapterOfEjercicio;

  // Shared DELETE used by nukeTable. It is acquired per call and released afterwards so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public EjercicioDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEjercicio = new EntityInsertionAdapter<Ejercicio>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL in _id when the bound id is 0, as it is for an entity whose id
        // was never set. That lets SQLite choose the key if _id is the integer primary key. Any
        // other id is stored as given and can replace an existing row with that id.
        return "INSERT OR REPLACE INTO `ejercicios` (`guid`,`fecha`,`hora`,`descripcion`,`realizado`,`realizado_aerobico`,`aerobico`,`aerobico_descripcion`,`aerobico_duracion`,`ejercicio_aerobico`,`video_aerobico`,`fuerza`,`username`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Ejercicio value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGuid());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFecha());
        }
        if (value.getHora() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHora());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescripcion());
        }
        if (value.getRealizado() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRealizado());
        }
        if (value.getRealizado_aerobico() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRealizado_aerobico());
        }
        if (value.getAerobico() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAerobico());
        }
        if (value.getAerobico_descripcion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAerobico_descripcion());
        }
        if (value.getAerobico_duracion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAerobico_duracion());
        }
        if (value.getEjercicio_aerobico() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEjercicio_aerobico());
        }
        if (value.getVideo_aerobico() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideo_aerobico());
        }
        if (value.getFuerza() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFuerza());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUsername());
        }
        // The id is a primitive and is always bound. A value of 0 turns into NULL through the
        // nullif in the INSERT text.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ejercicios";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Ejercicio ejercicio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEjercicio.insertAndReturnId(ejercicio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Ejercicio> ejercicios) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEjercicio.insert(ejercicios);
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

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT count(*) FROM ejercicios";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ejercicios"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // This path handles a missing or NULL value, giving null; the count query itself returns
          // one non-null row.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is reused for every re-run of this LiveData, so it is released only once
      // the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Ejercicio>> getLiveData() {
    // Sorts by fecha, then by hora. With fixed-width text such as '09:30' and '10:00', the text
    // order is the time order, so '09:30' comes first.
    final String _sql = "SELECT * FROM ejercicios ORDER BY fecha ASC, hora ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ejercicios"}, false, new Callable<List<Ejercicio>>() {
      @Override
      public List<Ejercicio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Ejercicio> _result = new ArrayList<Ejercicio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ejercicio _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelEjercicio(_cursor);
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
  public LiveData<List<Ejercicio>> getLiveData(final String desde, final String hasta) {
    // Both bounds are inclusive, so passing the same day for desde and hasta returns only that
    // day. If either bound is null, the comparison is never true and the list is empty.
    final String _sql = "SELECT * FROM ejercicios WHERE fecha >= ? AND fecha <= ? ORDER BY fecha ASC, hora ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (desde == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desde);
    }
    _argIndex = 2;
    if (hasta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hasta);
    }
    // The bounds are bound once, before the LiveData exists, so they stay fixed for its whole
    // life. Watching another range needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ejercicios"}, false, new Callable<List<Ejercicio>>() {
      @Override
      public List<Ejercicio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Ejercicio> _result = new ArrayList<Ejercicio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Ejercicio _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelEjercicio(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same reason as the other LiveData queries: the bound query lives as long as the callable
      // that re-runs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the earliest exercise on or after date, breaking ties within a day by hora. For rows
  // on that day at '18:00' and '07:00', the '07:00' row comes back. The result is null when
  // nothing lies ahead or when date is null.
  @Override
  public Ejercicio getNextExercise(final String date) {
    final String _sql = "SELECT * FROM ejercicios WHERE fecha >= ? ORDER BY fecha ASC, hora ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Blocking read on the caller's thread; the assertion fails inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Ejercicio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelEjercicio(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the earliest-hour exercise of that exact day, or null when the day has none.
  @Override
  public Ejercicio getEjercicio(final String date) {
    final String _sql = "SELECT * FROM ejercicios WHERE fecha = ? ORDER BY hora ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Ejercicio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelEjercicio(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the latest exercise on date at or before hour whose realizado is exactly 1; rows with
  // other values, including NULL, are skipped. With done rows at '08:00' and '12:00' and hour
  // '10:00', the '08:00' row is returned, because '12:00' is past the cutoff.
  @Override
  public Ejercicio getLastEjercicioRealizado(final String date, final String hour) {
    final String _sql = "SELECT * FROM ejercicios WHERE fecha = ? AND hora <= ? AND realizado = 1 ORDER BY hora DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Ejercicio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelEjercicio(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released here, even if converting the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a String, Integer, Long
  // or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads columns by name, so a column missing from the cursor (index -1) falls back to null for
  // boxed fields and to 0 for _id. guid is read as a long, and realizado, realizado_aerobico,
  // aerobico_duracion and fuerza are read as ints.
  private Ejercicio __entityCursorConverter_comLorlemexAndroidDatabaseModelEjercicio(Cursor cursor) {
    final Ejercicio _entity;
    final int _cursorIndexOfGuid = CursorUtil.getColumnIndex(cursor, "guid");
    final int _cursorIndexOfFecha = CursorUtil.getColumnIndex(cursor, "fecha");
    final int _cursorIndexOfHora = CursorUtil.getColumnIndex(cursor, "hora");
    final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndex(cursor, "descripcion");
    final int _cursorIndexOfRealizado = CursorUtil.getColumnIndex(cursor, "realizado");
    final int _cursorIndexOfRealizadoAerobico = CursorUtil.getColumnIndex(cursor, "realizado_aerobico");
    final int _cursorIndexOfAerobico = CursorUtil.getColumnIndex(cursor, "aerobico");
    final int _cursorIndexOfAerobicoDescripcion = CursorUtil.getColumnIndex(cursor, "aerobico_descripcion");
    final int _cursorIndexOfAerobicoDuracion = CursorUtil.getColumnIndex(cursor, "aerobico_duracion");
    final int _cursorIndexOfEjercicioAerobico = CursorUtil.getColumnIndex(cursor, "ejercicio_aerobico");
    final int _cursorIndexOfVideoAerobico = CursorUtil.getColumnIndex(cursor, "video_aerobico");
    final int _cursorIndexOfFuerza = CursorUtil.getColumnIndex(cursor, "fuerza");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final Long _tmpGuid;
    if (_cursorIndexOfGuid == -1) {
      _tmpGuid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = cursor.getLong(_cursorIndexOfGuid);
      }
    }
    final String _tmpFecha;
    if (_cursorIndexOfFecha == -1) {
      _tmpFecha = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFecha)) {
        _tmpFecha = null;
      } else {
        _tmpFecha = cursor.getString(_cursorIndexOfFecha);
      }
    }
    final String _tmpHora;
    if (_cursorIndexOfHora == -1) {
      _tmpHora = null;
    } else {
      if (cursor.isNull(_cursorIndexOfHora)) {
        _tmpHora = null;
      } else {
        _tmpHora = cursor.getString(_cursorIndexOfHora);
      }
    }
    final String _tmpDescripcion;
    if (_cursorIndexOfDescripcion == -1) {
      _tmpDescripcion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescripcion)) {
        _tmpDescripcion = null;
      } else {
        _tmpDescripcion = cursor.getString(_cursorIndexOfDescripcion);
      }
    }
    final Integer _tmpRealizado;
    if (_cursorIndexOfRealizado == -1) {
      _tmpRealizado = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRealizado)) {
        _tmpRealizado = null;
      } else {
        _tmpRealizado = cursor.getInt(_cursorIndexOfRealizado);
      }
    }
    final Integer _tmpRealizadoAerobico;
    if (_cursorIndexOfRealizadoAerobico == -1) {
      _tmpRealizadoAerobico = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRealizadoAerobico)) {
        _tmpRealizadoAerobico = null;
      } else {
        _tmpRealizadoAerobico = cursor.getInt(_cursorIndexOfRealizadoAerobico);
      }
    }
    final String _tmpAerobico;
    if (_cursorIndexOfAerobico == -1) {
      _tmpAerobico = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAerobico)) {
        _tmpAerobico = null;
      } else {
        _tmpAerobico = cursor.getString(_cursorIndexOfAerobico);
      }
    }
    final String _tmpAerobicoDescripcion;
    if (_cursorIndexOfAerobicoDescripcion == -1) {
      _tmpAerobicoDescripcion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAerobicoDescripcion)) {
        _tmpAerobicoDescripcion = null;
      } else {
        _tmpAerobicoDescripcion = cursor.getString(_cursorIndexOfAerobicoDescripcion);
      }
    }
    final Integer _tmpAerobicoDuracion;
    if (_cursorIndexOfAerobicoDuracion == -1) {
      _tmpAerobicoDuracion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAerobicoDuracion)) {
        _tmpAerobicoDuracion = null;
      } else {
        _tmpAerobicoDuracion = cursor.getInt(_cursorIndexOfAerobicoDuracion);
      }
    }
    final String _tmpEjercicioAerobico;
    if (_cursorIndexOfEjercicioAerobico == -1) {
      _tmpEjercicioAerobico = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEjercicioAerobico)) {
        _tmpEjercicioAerobico = null;
      } else {
        _tmpEjercicioAerobico = cursor.getString(_cursorIndexOfEjercicioAerobico);
      }
    }
    final String _tmpVideoAerobico;
    if (_cursorIndexOfVideoAerobico == -1) {
      _tmpVideoAerobico = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVideoAerobico)) {
        _tmpVideoAerobico = null;
      } else {
        _tmpVideoAerobico = cursor.getString(_cursorIndexOfVideoAerobico);
      }
    }
    final Integer _tmpFuerza;
    if (_cursorIndexOfFuerza == -1) {
      _tmpFuerza = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFuerza)) {
        _tmpFuerza = null;
      } else {
        _tmpFuerza = cursor.getInt(_cursorIndexOfFuerza);
      }
    }
    final String _tmpUsername;
    if (_cursorIndexOfUsername == -1) {
      _tmpUsername = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = cursor.getString(_cursorIndexOfUsername);
      }
    }
    // _id is a primitive and gets no isNull check; it is read straight with getInt.
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    // The constructor takes the thirteen non-id columns in the same order as the INSERT column
    // list.
    _entity = new Ejercicio(_tmpGuid, _tmpFecha, _tmpHora, _tmpDescripcion, _tmpRealizado, _tmpRealizadoAerobico, _tmpAerobico, _tmpAerobicoDescripcion, _tmpAerobicoDuracion, _tmpEjercicioAerobico, _tmpVideoAerobico, _tmpFuerza, _tmpUsername);
    // _id is applied separately because the constructor has no parameter for it. Without this
    // call, the stored key would not reach the returned entity.
    _entity.setId(_tmpId);
    return _entity;
  }
}
