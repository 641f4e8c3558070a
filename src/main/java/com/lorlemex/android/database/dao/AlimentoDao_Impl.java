/*
 * Stores and reads Alimento rows in the SQLite table alimentos through a RoomDatabase. The
 * constructor builds three reusable statements: an insert-or-replace, a delete by _id and a delete
 * of every row. Each write method runs its statement inside its own transaction, so a failure part
 * way through rolls the whole call back. The two read methods bind their argument into a pooled
 * query and hand a Callable to the invalidation tracker. The tracker returns LiveData that re-runs
 * the query whenever the alimentos table changes, mapping each cursor row to an Alimento through
 * its setters.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Alimento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AlimentoDao_Impl implements AlimentoDao {
  /**
   * Database handle shared by every adapter and query below; all transactions and invalidation
   * tracking go through it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert statement, reused for every insert and insertAll call.
   */
  private final EntityInsertionAdapter<Alimento> __insertionAdapterOfAlimento;

  /**
   * Compiled delete-by-key statement; only the _id of the passed entity is bound.
   */
  private final EntityDeletionOrUpdateAdapter<Alimento> __deletionAdapterOfAlimento;

  /**
   * Pooled statement that deletes every row; deleteAlimentos and nukeTable both acquire it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlimentos;

  /**
   * Only builds the adapters; no SQL runs until a DAO method is called.
   */
  public AlimentoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlimento = new EntityInsertionAdapter<Alimento>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row with the same key instead of failing. nullif(?, 0)
        // turns an _id of 0 into NULL so SQLite assigns a new rowid. For example, an Alimento with
        // _id 0 gets a fresh id, while one with _id 42 replaces the stored row 42.
        return "INSERT OR REPLACE INTO `alimentos` (`_id`,`guid`,`ean`,`user`,`title`,`producer`,`peso`,`unidades`,`hidratos`,`calorias`,`grasas`,`proteinas`,`gramos1unidad`,`categoria`,`pais`,`categoria_id`,`created`,`updated`,`sync_pending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Alimento value) {
        // Bind positions 1 to 19 follow the column list in the query above, so adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.get_id());
        // Each nullable text field binds SQL NULL when unset rather than passing null to
        // bindString.
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getEan() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEan());
        }
        if (value.getUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getProducer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProducer());
        }
        // Float fields are widened to double for binding; no null check is needed because they are
        // primitives.
        stmt.bindDouble(7, value.getPeso());
        stmt.bindLong(8, value.getUnidades());
        stmt.bindDouble(9, value.getHidratos());
        stmt.bindDouble(10, value.getCalorias());
        stmt.bindDouble(11, value.getGrasas());
        stmt.bindDouble(12, value.getProteinas());
        stmt.bindDouble(13, value.getGramos1unidad());
        if (value.getCategoria() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoria());
        }
        if (value.getPais() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPais());
        }
        // categoria_id, created and updated are bound as integers, and their getters are not
        // null-checked.
        stmt.bindLong(16, value.getCategoria_id());
        stmt.bindLong(17, value.getCreated());
        stmt.bindLong(18, value.getUpdated());
        // sync_pending is the last bound column and is stored as text or NULL.
        if (value.getSync_pending() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSync_pending());
        }
      }
    };
    this.__deletionAdapterOfAlimento = new EntityDeletionOrUpdateAdapter<Alimento>(__db) {
      @Override
      protected String createQuery() {
        // Matching is by primary key only, so the other fields of the passed Alimento do not
        // affect which row is removed.
        return "DELETE FROM `alimentos` WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Alimento value) {
        // A row whose _id is not in the table deletes nothing and raises no error.
        stmt.bindLong(1, value.get_id());
      }
    };
    // The query has no parameters, so the same compiled statement can be reused between calls
    // without rebinding.
    this.__preparedStmtOfDeleteAlimentos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alimentos";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction: either every row is written or, if any insert
   * throws, none are. An empty list runs an empty transaction.
   */
  @Override
  public void insertAll(final List<Alimento> alimentos) {
    // Throws if called from inside a suspending transaction, where this blocking call could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted in list order. With OR REPLACE, a later element with the same _id
      // overwrites an earlier one.
      __insertionAdapterOfAlimento.insert(alimentos);
      // Without this mark, endTransaction rolls back the inserts.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, committing only when it was marked
      // successful.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertAll, for one entity.
   */
  @Override
  public void insert(final Alimento alimentos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Existing rows with the same key are replaced, so this also serves as an update.
      __insertionAdapterOfAlimento.insert(alimentos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's _id inside a transaction.
   */
  @Override
  public void delete(final Alimento alimento) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the _id and runs the delete; the affected-row count it returns is discarded.
      __deletionAdapterOfAlimento.handle(alimento);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from alimentos in one transaction. Observers of the LiveData queries below
   * are notified through the invalidation tracker.
   */
  @Override
  public void deleteAlimentos() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be released afterwards, which the outer finally
    // guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlimentos.acquire();
    try {
      // The transaction is nested inside the acquire/release block so the statement is returned
      // even if the transaction fails.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its owner for reuse by later calls.
      __preparedStmtOfDeleteAlimentos.release(_stmt);
    }
  }

  /**
   * Runs exactly the same DELETE FROM alimentos statement as deleteAlimentos, with the same
   * transaction and release steps.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Shares the statement with deleteAlimentos; acquire and release keep the two from using it at
    // once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlimentos.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAlimentos.release(_stmt);
    }
  }

  /**
   * Returns observable, title-sorted rows whose title contains the filter. The LiveData re-queries
   * whenever alimentos changes, for example after insert or delete.
   */
  @Override
  public LiveData<List<Alimento>> getAlimentos(final String filter) {
    // The filter is concatenated inside SQL, not into the string, so it stays a bound parameter.
    // For filter "pan" the pattern becomes %pan%, which matches any title containing pan. An empty
    // filter gives %% and matches every non-null title. Wildcards % and _ typed in the filter keep
    // their LIKE meaning.
    final String _sql = "SELECT * from alimentos where title like '%' || ? || '%' order by title";
    // Takes a pooled query with one argument slot; it is held by the Callable and released in its
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null filter binds NULL. The concatenation then yields NULL, so the LIKE never matches and
    // the list is empty.
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Observes only the alimentos table. false means the query does not run inside a transaction.
    // The Callable runs off the main thread each time the table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alimentos"}, false, new Callable<List<Alimento>>() {
      @Override
      public List<Alimento> call() throws Exception {
        // Runs the bound query without a cancellation signal; the cursor is closed in finally even
        // if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop. A missing column throws instead of
          // silently reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProducer = CursorUtil.getColumnIndexOrThrow(_cursor, "producer");
          final int _cursorIndexOfPeso = CursorUtil.getColumnIndexOrThrow(_cursor, "peso");
          final int _cursorIndexOfUnidades = CursorUtil.getColumnIndexOrThrow(_cursor, "unidades");
          final int _cursorIndexOfHidratos = CursorUtil.getColumnIndexOrThrow(_cursor, "hidratos");
          final int _cursorIndexOfCalorias = CursorUtil.getColumnIndexOrThrow(_cursor, "calorias");
          final int _cursorIndexOfGrasas = CursorUtil.getColumnIndexOrThrow(_cursor, "grasas");
          final int _cursorIndexOfProteinas = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinas");
          final int _cursorIndexOfGramos1unidad = CursorUtil.getColumnIndexOrThrow(_cursor, "gramos1unidad");
          final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
          final int _cursorIndexOfPais = CursorUtil.getColumnIndexOrThrow(_cursor, "pais");
          final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          // Pre-sized to the row count; the result is empty, never null, when nothing matches.
          final List<Alimento> _result = new ArrayList<Alimento>(_cursor.getCount());
          // One new Alimento per row, in the ORDER BY title order.
          while(_cursor.moveToNext()) {
            final Alimento _item;
            _item = new Alimento();
            final long _tmp_id;
            // Numeric columns go straight into primitive setters without an isNull check.
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmp_id);
            final String _tmpGuid;
            // Text columns are checked for NULL so an absent value stays null instead of being
            // read as a string.
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _item.setGuid(_tmpGuid);
            final String _tmpEan;
            if (_cursor.isNull(_cursorIndexOfEan)) {
              _tmpEan = null;
            } else {
              _tmpEan = _cursor.getString(_cursorIndexOfEan);
            }
            _item.setEan(_tmpEan);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _item.setUser(_tmpUser);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpProducer;
            if (_cursor.isNull(_cursorIndexOfProducer)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = _cursor.getString(_cursorIndexOfProducer);
            }
            _item.setProducer(_tmpProducer);
            final float _tmpPeso;
            // Stored doubles are read back as float, so values wider than float precision are
            // rounded.
            _tmpPeso = _cursor.getFloat(_cursorIndexOfPeso);
            _item.setPeso(_tmpPeso);
            final int _tmpUnidades;
            _tmpUnidades = _cursor.getInt(_cursorIndexOfUnidades);
            _item.setUnidades(_tmpUnidades);
            final float _tmpHidratos;
            _tmpHidratos = _cursor.getFloat(_cursorIndexOfHidratos);
            _item.setHidratos(_tmpHidratos);
            final float _tmpCalorias;
            _tmpCalorias = _cursor.getFloat(_cursorIndexOfCalorias);
            _item.setCalorias(_tmpCalorias);
            final float _tmpGrasas;
            _tmpGrasas = _cursor.getFloat(_cursorIndexOfGrasas);
            _item.setGrasas(_tmpGrasas);
            final float _tmpProteinas;
            _tmpProteinas = _cursor.getFloat(_cursorIndexOfProteinas);
            _item.setProteinas(_tmpProteinas);
            final float _tmpGramos1unidad;
            _tmpGramos1unidad = _cursor.getFloat(_cursorIndexOfGramos1unidad);
            _item.setGramos1unidad(_tmpGramos1unidad);
            final String _tmpCategoria;
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            _item.setCategoria(_tmpCategoria);
            final String _tmpPais;
            if (_cursor.isNull(_cursorIndexOfPais)) {
              _tmpPais = null;
            } else {
              _tmpPais = _cursor.getString(_cursorIndexOfPais);
            }
            _item.setPais(_tmpPais);
            final int _tmpCategoria_id;
            _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
            _item.setCategoria_id(_tmpCategoria_id);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _item.setUpdated(_tmpUpdated);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _item.setSync_pending(_tmpSync_pending);
            _result.add(_item);
          }
          // Each run returns a fresh list, which the LiveData emits to its observers.
          return _result;
        } finally {
          // Closing here releases the cursor before the list is handed on.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because every
      // invalidation re-runs it with the same bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the Alimento whose ean equals the argument, re-emitting whenever alimentos changes.
   */
  @Override
  public LiveData<Alimento> getAlimentoPorEan(final String ean) {
    // Exact match on ean, unlike the substring LIKE used by getAlimentos.
    final String _sql = "Select * from alimentos where ean=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ean binds NULL, and ean=NULL is never true in SQL, so the LiveData emits null.
    if (ean == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ean);
    }
    // Same tracker setup as getAlimentos, but it emits a single Alimento or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alimentos"}, false, new Callable<Alimento>() {
      @Override
      public Alimento call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfProducer = CursorUtil.getColumnIndexOrThrow(_cursor, "producer");
          final int _cursorIndexOfPeso = CursorUtil.getColumnIndexOrThrow(_cursor, "peso");
          final int _cursorIndexOfUnidades = CursorUtil.getColumnIndexOrThrow(_cursor, "unidades");
          final int _cursorIndexOfHidratos = CursorUtil.getColumnIndexOrThrow(_cursor, "hidratos");
          final int _cursorIndexOfCalorias = CursorUtil.getColumnIndexOrThrow(_cursor, "calorias");
          final int _cursorIndexOfGrasas = CursorUtil.getColumnIndexOrThrow(_cursor, "grasas");
          final int _cursorIndexOfProteinas = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinas");
          final int _cursorIndexOfGramos1unidad = CursorUtil.getColumnIndexOrThrow(_cursor, "gramos1unidad");
          final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
          final int _cursorIndexOfPais = CursorUtil.getColumnIndexOrThrow(_cursor, "pais");
          final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_pending");
          final Alimento _result;
          // Only the first row is mapped. If several rows share an ean, the others are ignored,
          // and with no ORDER BY which one comes first is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new Alimento();
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            _result.set_id(_tmp_id);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            _result.setGuid(_tmpGuid);
            final String _tmpEan;
            if (_cursor.isNull(_cursorIndexOfEan)) {
              _tmpEan = null;
            } else {
              _tmpEan = _cursor.getString(_cursorIndexOfEan);
            }
            _result.setEan(_tmpEan);
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _result.setUser(_tmpUser);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpProducer;
            if (_cursor.isNull(_cursorIndexOfProducer)) {
              _tmpProducer = null;
            } else {
              _tmpProducer = _cursor.getString(_cursorIndexOfProducer);
            }
            _result.setProducer(_tmpProducer);
            final float _tmpPeso;
            _tmpPeso = _cursor.getFloat(_cursorIndexOfPeso);
            _result.setPeso(_tmpPeso);
            final int _tmpUnidades;
            _tmpUnidades = _cursor.getInt(_cursorIndexOfUnidades);
            _result.setUnidades(_tmpUnidades);
            final float _tmpHidratos;
            _tmpHidratos = _cursor.getFloat(_cursorIndexOfHidratos);
            _result.setHidratos(_tmpHidratos);
            final float _tmpCalorias;
            _tmpCalorias = _cursor.getFloat(_cursorIndexOfCalorias);
            _result.setCalorias(_tmpCalorias);
            final float _tmpGrasas;
            _tmpGrasas = _cursor.getFloat(_cursorIndexOfGrasas);
            _result.setGrasas(_tmpGrasas);
            final float _tmpProteinas;
            _tmpProteinas = _cursor.getFloat(_cursorIndexOfProteinas);
            _result.setProteinas(_tmpProteinas);
            final float _tmpGramos1unidad;
            _tmpGramos1unidad = _cursor.getFloat(_cursorIndexOfGramos1unidad);
            _result.setGramos1unidad(_tmpGramos1unidad);
            final String _tmpCategoria;
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            _result.setCategoria(_tmpCategoria);
            final String _tmpPais;
            if (_cursor.isNull(_cursorIndexOfPais)) {
              _tmpPais = null;
            } else {
              _tmpPais = _cursor.getString(_cursorIndexOfPais);
            }
            _result.setPais(_tmpPais);
            final int _tmpCategoria_id;
            _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
            _result.setCategoria_id(_tmpCategoria_id);
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            _result.setCreated(_tmpCreated);
            final long _tmpUpdated;
            _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
            _result.setUpdated(_tmpUpdated);
            final String _tmpSync_pending;
            if (_cursor.isNull(_cursorIndexOfSyncPending)) {
              _tmpSync_pending = null;
            } else {
              _tmpSync_pending = _cursor.getString(_cursorIndexOfSyncPending);
            }
            _result.setSync_pending(_tmpSync_pending);
          } else {
            // No matching row produces a null emission rather than an exception, so observers must
            // handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same late release as in getAlimentos: the statement must stay bound for re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every mapped field is a primitive or a String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
