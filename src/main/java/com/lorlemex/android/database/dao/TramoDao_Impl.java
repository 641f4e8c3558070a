/*
 * Implements TramoDao on a Room database for the `tramos` table. Writes go through one insertion
 * adapter that replaces conflicting rows, and both delete methods reuse one shared unconditional
 * DELETE statement. Reads map each cursor row into a Tramo by column name. Each write first checks
 * that no suspending transaction is open, then runs inside begin, setTransactionSuccessful and
 * end, so a write that throws is rolled back. The two LiveData readers watch the `tramos` table
 * through the invalidation tracker, so inserts and deletes made here cause them to run their query
 * again; getTramosSync runs the same SELECT once on the calling thread.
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

import com.lorlemex.android.database.model.Tramo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TramoDao_Impl implements TramoDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions that
   * the write methods open and close.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert helper shared by insert and insertTramos; its bind step fills the sixteen
   * placeholders from one Tramo per row.
   */
  private final EntityInsertionAdapter<Tramo> __insertionAdapterOfTramo;

  /**
   * Single DELETE statement shared by deleteTramos and nukeTable; each caller acquires it and must
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTramos;

  /**
   * Builds the insertion adapter and the delete statement once, so every later call reuses the
   * same SQL text instead of assembling its own.
   */
  public TramoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTramo = new EntityInsertionAdapter<Tramo>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one on a unique key replaces that
        // row instead of failing, so inserting the same key twice leaves one row holding the newer
        // values. The column order here fixes the placeholder indexes 1 to 16 that bind uses.
        return "INSERT OR REPLACE INTO `tramos` (`_id`,`tramo`,`inicio`,`final`,`fsi`,`ratio_rapida`,`ratio_mixta`,`unidades_lenta`,`target`,`target_final`,`rapida`,`mixta`,`lenta`,`duracion_rapida`,`duracion_lenta`,`duracion_mixta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each field to the placeholder at its column's position: text through bindString,
      // Integer fields through bindLong and Float fields through bindDouble, with bindNull for any
      // null getter. If an index stops matching the column order in createQuery, values land in
      // the wrong columns without any error. For example, getFsi() must stay at index 5 because
      // `fsi` is the fifth column listed.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Tramo value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getTramo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTramo());
        }
        if (value.getInicio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInicio());
        }
        if (value.getFinal_() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFinal_());
        }
        if (value.getFsi() == null) {
          stmt.bindNull(5);
        } else {
          // The Float is widened to double for binding, and the readers below narrow it back with
          // getFloat. A float that is stored and then read back therefore keeps its value.
          stmt.bindDouble(5, value.getFsi());
        }
        if (value.getRatio_rapida() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRatio_rapida());
        }
        if (value.getRatio_mixta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getRatio_mixta());
        }
        if (value.getUnidades_lenta() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getUnidades_lenta());
        }
        if (value.getTarget() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getTarget());
        }
        if (value.getTarget_final() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTarget_final());
        }
        if (value.getRapida() == null) {
          stmt.bindNull(11);
        } else {
          // Integer fields are widened to long for binding and read back with getInt.
          stmt.bindLong(11, value.getRapida());
        }
        if (value.getMixta() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMixta());
        }
        if (value.getLenta() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLenta());
        }
        if (value.getDuracion_rapida() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getDuracion_rapida());
        }
        if (value.getDuracion_lenta() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDuracion_lenta());
        }
        if (value.getDuracion_mixta() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getDuracion_mixta());
        }
      }
    };
    // No WHERE clause, so each execution removes every row in `tramos`.
    this.__preparedStmtOfDeleteTramos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tramos";
        return _query;
      }
    };
  }

  /**
   * Writes a single row in its own transaction. The call first asserts that it is not running
   * inside a suspending transaction on this database.
   */
  @Override
  public void insert(final Tramo config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; otherwise
      // endTransaction rolls the insert back.
      __insertionAdapterOfTramo.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so either every row is kept or, if one insert
   * throws, none are. Rows are written in list order, so if two elements conflict on a key, the
   * later one replaces the earlier. An empty list commits without changing anything.
   */
  @Override
  public void insertTramos(final List<Tramo> tramos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTramo.insert(tramos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table by running the shared DELETE inside a transaction. The statement is acquired
   * before the transaction begins and released in the outer finally, so it is returned even when
   * the delete or the commit throws.
   */
  @Override
  public void deleteTramos() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTramos.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned by executeUpdateDelete is ignored, and an already
        // empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTramos.release(_stmt);
    }
  }

  /**
   * Same steps and same shared statement as deleteTramos, so calling either one removes all rows
   * in `tramos`.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTramos.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTramos.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that runs the SELECT when it is observed and runs it again whenever
   * `tramos` is invalidated, so the list reflects inserts and deletes made through this DAO.
   */
  @Override
  public LiveData<List<Tramo>> getTramos() {
    final String _sql = "SELECT * from tramos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the "tramos" table. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tramos"}, false, new Callable<List<Tramo>>() {
      @Override
      public List<Tramo> call() throws Exception {
        // The query runs without a copy of the cursor and without a cancellation signal. The
        // cursor is closed in the finally block below, even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // here instead of returning a misplaced value, and a change in column order does not
          // affect the mapping.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTramo = CursorUtil.getColumnIndexOrThrow(_cursor, "tramo");
          final int _cursorIndexOfInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
          final int _cursorIndexOfFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "final");
          final int _cursorIndexOfFsi = CursorUtil.getColumnIndexOrThrow(_cursor, "fsi");
          final int _cursorIndexOfRatioRapida = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio_rapida");
          final int _cursorIndexOfRatioMixta = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio_mixta");
          final int _cursorIndexOfUnidadesLenta = CursorUtil.getColumnIndexOrThrow(_cursor, "unidades_lenta");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfTargetFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "target_final");
          final int _cursorIndexOfRapida = CursorUtil.getColumnIndexOrThrow(_cursor, "rapida");
          final int _cursorIndexOfMixta = CursorUtil.getColumnIndexOrThrow(_cursor, "mixta");
          final int _cursorIndexOfLenta = CursorUtil.getColumnIndexOrThrow(_cursor, "lenta");
          final int _cursorIndexOfDuracionRapida = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion_rapida");
          final int _cursorIndexOfDuracionLenta = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion_lenta");
          final int _cursorIndexOfDuracionMixta = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion_mixta");
          // The list is sized from the row count, so an empty table yields an empty list rather
          // than null.
          final List<Tramo> _result = new ArrayList<Tramo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tramo _item;
            _item = new Tramo();
            final Integer _tmp_id;
            // Each column is checked for NULL before it is read, so a NULL in the database becomes
            // a null field rather than a primitive default such as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmp_id);
            final String _tmpTramo;
            if (_cursor.isNull(_cursorIndexOfTramo)) {
              _tmpTramo = null;
            } else {
              _tmpTramo = _cursor.getString(_cursorIndexOfTramo);
            }
            _item.setTramo(_tmpTramo);
            final String _tmpInicio;
            if (_cursor.isNull(_cursorIndexOfInicio)) {
              _tmpInicio = null;
            } else {
              _tmpInicio = _cursor.getString(_cursorIndexOfInicio);
            }
            _item.setInicio(_tmpInicio);
            final String _tmpFinal;
            if (_cursor.isNull(_cursorIndexOfFinal)) {
              _tmpFinal = null;
            } else {
              _tmpFinal = _cursor.getString(_cursorIndexOfFinal);
            }
            _item.setFinal_(_tmpFinal);
            final Float _tmpFsi;
            if (_cursor.isNull(_cursorIndexOfFsi)) {
              _tmpFsi = null;
            } else {
              // The stored double is read as float, matching the Float type of the field.
              _tmpFsi = _cursor.getFloat(_cursorIndexOfFsi);
            }
            _item.setFsi(_tmpFsi);
            final Float _tmpRatio_rapida;
            if (_cursor.isNull(_cursorIndexOfRatioRapida)) {
              _tmpRatio_rapida = null;
            } else {
              _tmpRatio_rapida = _cursor.getFloat(_cursorIndexOfRatioRapida);
            }
            _item.setRatio_rapida(_tmpRatio_rapida);
            final Float _tmpRatio_mixta;
            if (_cursor.isNull(_cursorIndexOfRatioMixta)) {
              _tmpRatio_mixta = null;
            } else {
              _tmpRatio_mixta = _cursor.getFloat(_cursorIndexOfRatioMixta);
            }
            _item.setRatio_mixta(_tmpRatio_mixta);
            final Float _tmpUnidades_lenta;
            if (_cursor.isNull(_cursorIndexOfUnidadesLenta)) {
              _tmpUnidades_lenta = null;
            } else {
              _tmpUnidades_lenta = _cursor.getFloat(_cursorIndexOfUnidadesLenta);
            }
            _item.setUnidades_lenta(_tmpUnidades_lenta);
            final Float _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
            }
            _item.setTarget(_tmpTarget);
            final Float _tmpTarget_final;
            if (_cursor.isNull(_cursorIndexOfTargetFinal)) {
              _tmpTarget_final = null;
            } else {
              _tmpTarget_final = _cursor.getFloat(_cursorIndexOfTargetFinal);
            }
            _item.setTarget_final(_tmpTarget_final);
            final Integer _tmpRapida;
            if (_cursor.isNull(_cursorIndexOfRapida)) {
              _tmpRapida = null;
            } else {
              _tmpRapida = _cursor.getInt(_cursorIndexOfRapida);
            }
            _item.setRapida(_tmpRapida);
            final Integer _tmpMixta;
            if (_cursor.isNull(_cursorIndexOfMixta)) {
              _tmpMixta = null;
            } else {
              _tmpMixta = _cursor.getInt(_cursorIndexOfMixta);
            }
            _item.setMixta(_tmpMixta);
            final Integer _tmpLenta;
            if (_cursor.isNull(_cursorIndexOfLenta)) {
              _tmpLenta = null;
            } else {
              _tmpLenta = _cursor.getInt(_cursorIndexOfLenta);
            }
            _item.setLenta(_tmpLenta);
            final Float _tmpDuracion_rapida;
            if (_cursor.isNull(_cursorIndexOfDuracionRapida)) {
              _tmpDuracion_rapida = null;
            } else {
              _tmpDuracion_rapida = _cursor.getFloat(_cursorIndexOfDuracionRapida);
            }
            _item.setDuracion_rapida(_tmpDuracion_rapida);
            final Float _tmpDuracion_lenta;
            if (_cursor.isNull(_cursorIndexOfDuracionLenta)) {
              _tmpDuracion_lenta = null;
            } else {
              _tmpDuracion_lenta = _cursor.getFloat(_cursorIndexOfDuracionLenta);
            }
            _item.setDuracion_lenta(_tmpDuracion_lenta);
            final Float _tmpDuracion_mixta;
            if (_cursor.isNull(_cursorIndexOfDuracionMixta)) {
              _tmpDuracion_mixta = null;
            } else {
              _tmpDuracion_mixta = _cursor.getFloat(_cursorIndexOfDuracionMixta);
            }
            _item.setDuracion_mixta(_tmpDuracion_mixta);
            // Each row becomes a new Tramo, so the returned list shares no objects with earlier
            // emissions.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when this callable is garbage-collected. The LiveData
      // reuses the same statement each time it reruns, so it must outlive every single call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData that holds the row count and recomputes it whenever `tramos` is
   * invalidated.
   */
  @Override
  public LiveData<Integer> getNumTramos() {
    // count(*) always yields exactly one row, so an empty table produces 0.
    final String _sql = "SELECT count(*) from tramos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tramos"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Reads column 0 of the first row. The result is null only when there is no row or the
          // value in that column is NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getTramos, the query is released only when the callable is collected, because each
      // rerun reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of getTramos: it runs the SELECT once on the calling thread and returns a
   * plain list, with no observation afterwards.
   */
  @Override
  public List<Tramo> getTramosSync() {
    final String _sql = "SELECT * from tramos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check that no suspending transaction is open comes before the query starts, so a misuse
    // fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTramo = CursorUtil.getColumnIndexOrThrow(_cursor, "tramo");
      final int _cursorIndexOfInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
      final int _cursorIndexOfFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "final");
      final int _cursorIndexOfFsi = CursorUtil.getColumnIndexOrThrow(_cursor, "fsi");
      final int _cursorIndexOfRatioRapida = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio_rapida");
      final int _cursorIndexOfRatioMixta = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio_mixta");
      final int _cursorIndexOfUnidadesLenta = CursorUtil.getColumnIndexOrThrow(_cursor, "unidades_lenta");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfTargetFinal = CursorUtil.getColumnIndexOrThrow(_cursor, "target_final");
      final int _cursorIndexOfRapida = CursorUtil.getColumnIndexOrThrow(_cursor, "rapida");
      final int _cursorIndexOfMixta = CursorUtil.getColumnIndexOrThrow(_cursor, "mixta");
      final int _cursorIndexOfLenta = CursorUtil.getColumnIndexOrThrow(_cursor, "lenta");
      final int _cursorIndexOfDuracionRapida = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion_rapida");
      final int _cursorIndexOfDuracionLenta = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion_lenta");
      final int _cursorIndexOfDuracionMixta = CursorUtil.getColumnIndexOrThrow(_cursor, "duracion_mixta");
      // For an empty table the loop does not run, and the list comes back empty.
      final List<Tramo> _result = new ArrayList<Tramo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tramo _item;
        _item = new Tramo();
        final Integer _tmp_id;
        // The NULL check matters most for `_id`: without it a NULL key would read back as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final String _tmpTramo;
        if (_cursor.isNull(_cursorIndexOfTramo)) {
          _tmpTramo = null;
        } else {
          _tmpTramo = _cursor.getString(_cursorIndexOfTramo);
        }
        _item.setTramo(_tmpTramo);
        final String _tmpInicio;
        if (_cursor.isNull(_cursorIndexOfInicio)) {
          _tmpInicio = null;
        } else {
          _tmpInicio = _cursor.getString(_cursorIndexOfInicio);
        }
        _item.setInicio(_tmpInicio);
        final String _tmpFinal;
        if (_cursor.isNull(_cursorIndexOfFinal)) {
          _tmpFinal = null;
        } else {
          _tmpFinal = _cursor.getString(_cursorIndexOfFinal);
        }
        _item.setFinal_(_tmpFinal);
        final Float _tmpFsi;
        if (_cursor.isNull(_cursorIndexOfFsi)) {
          _tmpFsi = null;
        } else {
          _tmpFsi = _cursor.getFloat(_cursorIndexOfFsi);
        }
        _item.setFsi(_tmpFsi);
        final Float _tmpRatio_rapida;
        if (_cursor.isNull(_cursorIndexOfRatioRapida)) {
          _tmpRatio_rapida = null;
        } else {
          _tmpRatio_rapida = _cursor.getFloat(_cursorIndexOfRatioRapida);
        }
        _item.setRatio_rapida(_tmpRatio_rapida);
        final Float _tmpRatio_mixta;
        if (_cursor.isNull(_cursorIndexOfRatioMixta)) {
          _tmpRatio_mixta = null;
        } else {
          _tmpRatio_mixta = _cursor.getFloat(_cursorIndexOfRatioMixta);
        }
        _item.setRatio_mixta(_tmpRatio_mixta);
        final Float _tmpUnidades_lenta;
        if (_cursor.isNull(_cursorIndexOfUnidadesLenta)) {
          _tmpUnidades_lenta = null;
        } else {
          _tmpUnidades_lenta = _cursor.getFloat(_cursorIndexOfUnidadesLenta);
        }
        _item.setUnidades_lenta(_tmpUnidades_lenta);
        final Float _tmpTarget;
        if (_cursor.isNull(_cursorIndexOfTarget)) {
          _tmpTarget = null;
        } else {
          _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
        }
        _item.setTarget(_tmpTarget);
        final Float _tmpTarget_final;
        if (_cursor.isNull(_cursorIndexOfTargetFinal)) {
          _tmpTarget_final = null;
        } else {
          _tmpTarget_final = _cursor.getFloat(_cursorIndexOfTargetFinal);
        }
        _item.setTarget_final(_tmpTarget_final);
        final Integer _tmpRapida;
        if (_cursor.isNull(_cursorIndexOfRapida)) {
          _tmpRapida = null;
        } else {
          _tmpRapida = _cursor.getInt(_cursorIndexOfRapida);
        }
        _item.setRapida(_tmpRapida);
        final Integer _tmpMixta;
        if (_cursor.isNull(_cursorIndexOfMixta)) {
          _tmpMixta = null;
        } else {
          _tmpMixta = _cursor.getInt(_cursorIndexOfMixta);
        }
        _item.setMixta(_tmpMixta);
        final Integer _tmpLenta;
        if (_cursor.isNull(_cursorIndexOfLenta)) {
          _tmpLenta = null;
        } else {
          _tmpLenta = _cursor.getInt(_cursorIndexOfLenta);
        }
        _item.setLenta(_tmpLenta);
        final Float _tmpDuracion_rapida;
        if (_cursor.isNull(_cursorIndexOfDuracionRapida)) {
          _tmpDuracion_rapida = null;
        } else {
          _tmpDuracion_rapida = _cursor.getFloat(_cursorIndexOfDuracionRapida);
        }
        _item.setDuracion_rapida(_tmpDuracion_rapida);
        final Float _tmpDuracion_lenta;
        if (_cursor.isNull(_cursorIndexOfDuracionLenta)) {
          _tmpDuracion_lenta = null;
        } else {
          _tmpDuracion_lenta = _cursor.getFloat(_cursorIndexOfDuracionLenta);
        }
        _item.setDuracion_lenta(_tmpDuracion_lenta);
        final Float _tmpDuracion_mixta;
        if (_cursor.isNull(_cursorIndexOfDuracionMixta)) {
          _tmpDuracion_mixta = null;
        } else {
          _tmpDuracion_mixta = _cursor.getFloat(_cursorIndexOfDuracionMixta);
        }
        _item.setDuracion_mixta(_tmpDuracion_mixta);
        _result.add(_item);
      }
      // The list is built entirely inside the try block, so it never holds rows from a partly read
      // cursor that was interrupted by an exception.
      return _result;
    } finally {
      // Unlike the LiveData readers, this method is finished with the query once it returns, so
      // both the cursor and the statement are released here.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters, since every field above maps directly to a String, Integer or
   * Float cursor accessor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
