/*
 * Maps rows of the SQLite table medicacion to Medicacion objects and back through Room. The
 * constructor builds three reusable statements: an insert-or-replace, an update keyed by _id, and
 * a delete of every row. The write methods run these inside transactions on the calling thread.
 * The read methods either run a query at once and return a list, or wrap the same cursor-to-object
 * loop in a Callable that Room's invalidation tracker reruns whenever the medicacion table
 * changes. Every read selects all seven columns, finds them by name, and fills one new Medicacion
 * per row, keeping SQL NULL as Java null for name, manufacturer and reminder.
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

import com.lorlemex.android.database.model.Medicacion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MedicacionDao against one RoomDatabase. The database handle is passed in and never
 * swapped, so every statement and query below runs on that same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicacionDao_Impl implements MedicacionDao {
    // Database that owns the connection, the transactions and the invalidation tracker used by
    // every method here.
    private final RoomDatabase db;
    
    // Built once and reused for each insertAll call. It compiles its SQL lazily and binds one
    // Medicacion per execution.
    private final EntityInsertionAdapter<Medicacion> insertionAdapterOfMedicacion;
    
    // Binds a Medicacion into an UPDATE that matches on its _id. update() is the only method that
    // uses it.
    private final EntityDeletionOrUpdateAdapter<Medicacion> updateAdapterOfMedicacion;
    
    // Holds the single DELETE statement so that repeated nukeTable calls can reuse it instead of
    // recompiling it. A caller must acquire it before use and release it afterwards.
    private final SharedSQLiteStatement preparedStmtOfNukeTable;
    
    // Creates the adapters and the shared statement, but no SQL runs yet. Each one builds its
    // statement from createQuery when it is first used.
    public MedicacionDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfMedicacion = new EntityInsertionAdapter<Medicacion>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an _id of 0 into NULL, so the column receives NULL instead of
                // 0, while an _id such as 5 is written as 5. OR REPLACE means a row that clashes
                // with an existing one on a unique constraint replaces it rather than failing the
                // batch.
                return "INSERT OR REPLACE INTO `medicacion` (`_id`,`code`,`name`,`type`,`favorite`,`manufacturer`,`reminder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            
            @Override
            protected void bind(SupportSQLiteStatement stmt, Medicacion value) {
                // Placeholder numbers follow the column list above: 1 _id, 2 code, 3 name, 4 type,
                // 5 favorite, 6 manufacturer, 7 reminder. Reordering either side would put values
                // in the wrong columns.
                stmt.bindLong(1, value.get_id());
                stmt.bindLong(2, value.getCode());
                // A null name binds SQL NULL; the reads below turn it back into null.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getType());
                stmt.bindLong(5, value.getFavorite());
                if (value.getManufacturer() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getManufacturer());
                }
                // reminder is an object that may be null. When it is null the column gets SQL
                // NULL; otherwise the int is widened to a long for binding.
                if (value.getReminder() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getReminder());
                }
            }
        };
        this.updateAdapterOfMedicacion = new EntityDeletionOrUpdateAdapter<Medicacion>(db) {
            @Override
            protected String createQuery() {
                // _id is bound twice, once in SET and once in WHERE, both from the same object, so
                // the row keeps its id. If no row has that _id, nothing changes and no error is
                // raised. OR ABORT rolls back only this statement when a constraint fails.
                return "UPDATE OR ABORT `medicacion` SET `_id` = ?,`code` = ?,`name` = ?,`type` = ?,`favorite` = ?,`manufacturer` = ?,`reminder` = ? WHERE `_id` = ?";
            }
            
            @Override
            protected void bind(SupportSQLiteStatement stmt, Medicacion value) {
                // Placeholders 1 to 7 mirror the insert binding, column for column.
                stmt.bindLong(1, value.get_id());
                stmt.bindLong(2, value.getCode());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getType());
                stmt.bindLong(5, value.getFavorite());
                if (value.getManufacturer() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getManufacturer());
                }
                if (value.getReminder() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getReminder());
                }
                // Placeholder 8 is the WHERE key. It uses the same value as placeholder 1, so this
                // statement updates a row in place and cannot move it to another id.
                stmt.bindLong(8, value.get_id());
            }
        };
        this.preparedStmtOfNukeTable = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of medicacion is removed and the table itself
                // stays.
                final String _query = "DELETE FROM medicacion";
                return _query;
            }
        };
    }
    
    @Override
    public void insertAll(List<Medicacion> todosLosDatos) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Binds and runs the insert once per element, in list order. A later element with the
            // same _id replaces an earlier one through OR REPLACE.
            this.insertionAdapterOfMedicacion.insert(todosLosDatos);
            // Reached only if no insert threw. Without it, endTransaction in the finally block
            // rolls everything back.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
    
    @Override
    public void update(Medicacion medicacion) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The row count that handle returns is dropped, so a caller cannot tell whether a
            // matching row existed.
            this.updateAdapterOfMedicacion.handle(medicacion);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
    
    @Override
    public void nukeTable() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfNukeTable.acquire();
        try {
            this.db.beginTransaction();
            try {
                // Runs the DELETE. The rows it removes are the ones the table holds at that
                // moment; the count it returns is not used.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            // Hands the statement back so the next nukeTable call can reuse the already compiled
            // DELETE.
            this.preparedStmtOfNukeTable.release(_stmt);
        }
    }
    
    @Override
    public LiveData<List<Medicacion>> getInsulinas() {
        final String _sql = "Select * from medicacion";
        // Zero bind arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells Room which writes trigger a rerun of call(). false marks the query
        // as not needing a transaction. The same _statement is reused on every rerun, which is why
        // it is released only in finalize and not after each query.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"medicacion"}, false, new Callable<List<Medicacion>>() {
            @Override
            public List<Medicacion> call() throws Exception {
                // Runs the compiled query with no cancellation signal and no cursor copy. The
                // cursor is closed in the finally block on each run.
                final Cursor _cursor = DBUtil.query(MedicacionDao_Impl.this.db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the loop does not
                    // depend on the column order that SELECT * returns. The lookup throws if the
                    // table lacks one of the seven columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
                    final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
                    // Sized to the row count, so an empty table gives an empty list and never
                    // null.
                    final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Medicacion _item;
                        _item = new Medicacion();
                        final long _tmp;
                        // _id is read as a long, the same width that the insert and update bind it
                        // with.
                        _tmp = _cursor.getLong(_cursorIndexOfId);
                        _item.set_id(_tmp);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                        _item.setCode(_tmp_1);
                        final String _tmp_2;
                        // Checks for NULL explicitly, so a missing name stays null on the object.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                        _item.setFavorite(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                        }
                        _item.setManufacturer(_tmp_5);
                        // Integer instead of int so that a NULL reminder comes back as null and
                        // cannot be mistaken for 0.
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmp_6);
                        _result.add(_item);
                    }
                    // Each run returns a new list of new objects; rows are not shared between
                    // emissions.
                    return _result;
                } finally {
                    // Closes only the cursor. The statement must stay alive for later reruns.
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
    public List<Medicacion> getInsulins() {
        final String _sql = "Select * from medicacion";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Rejects the call if it is made while a suspending transaction is active on this thread,
        // before any query runs.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            // An empty table yields an empty list.
            final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Medicacion _item;
                _item = new Medicacion();
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfId);
                _item.set_id(_tmp);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                _item.setCode(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmp_3);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                _item.setFavorite(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                }
                _item.setManufacturer(_tmp_5);
                final Integer _tmp_6;
                // A NULL reminder stays null, not 0, the same as in the LiveData readers.
                if (_cursor.isNull(_cursorIndexOfReminder)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                }
                _item.setReminder(_tmp_6);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released together because this query runs
            // only once. Releasing returns it to Room's pool for other queries.
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public LiveData<List<Medicacion>> getPillsFavoritas(int type) {
        final String _sql = "Select * from medicacion where favorite=1 and type=?";
        // One bind argument for the single placeholder in the WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type is bound once, before the LiveData is built, so every rerun uses the same
        // value. For type 2 the query selects rows matching favorite=1 and type=2, and a new call
        // is needed to watch a different type.
        _statement.bindLong(_argIndex, type);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"medicacion"}, false, new Callable<List<Medicacion>>() {
            @Override
            public List<Medicacion> call() throws Exception {
                // Reuses the statement with the argument already bound. Reading through the cursor
                // does not clear that binding.
                final Cursor _cursor = DBUtil.query(MedicacionDao_Impl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
                    final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
                    final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Medicacion _item;
                        _item = new Medicacion();
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfId);
                        _item.set_id(_tmp);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                        _item.setCode(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                        _item.setFavorite(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                        }
                        _item.setManufacturer(_tmp_5);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmp_6);
                        _result.add(_item);
                    }
                    // Contains only rows that matched both conditions when this run executed; the
                    // list is rebuilt after each change to the table.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            
            @Override
            protected void finalize() {
                // Frees the statement and its bound argument once the LiveData's Callable is
                // collected.
                _statement.release();
            }
        });
    }
    
    @Override
    public LiveData<List<Medicacion>> getInsulines() {
        final String _sql = "Select * from medicacion where type=1";
        // Zero arguments, because the type value is part of the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns after any write to medicacion, including writes that touch no row with type 1.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"medicacion"}, false, new Callable<List<Medicacion>>() {
            @Override
            public List<Medicacion> call() throws Exception {
                final Cursor _cursor = DBUtil.query(MedicacionDao_Impl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
                    final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
                    final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Medicacion _item;
                        _item = new Medicacion();
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfId);
                        _item.set_id(_tmp);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                        _item.setCode(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                        _item.setFavorite(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                        }
                        _item.setManufacturer(_tmp_5);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmp_6);
                        _result.add(_item);
                    }
                    // An empty list when no row has type 1.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            
            @Override
            protected void finalize() {
                // Released only when the Callable is collected, the same lifetime rule as the
                // other LiveData queries.
                _statement.release();
            }
        });
    }
    
    @Override
    public List<Medicacion> getInsulinesMain() {
        final String _sql = "Select * from medicacion where type=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Blocks until the query finishes. If it throws, the finally block below still closes the
        // cursor and releases the statement.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
            final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Medicacion _item;
                _item = new Medicacion();
                final long _tmp;
                _tmp = _cursor.getLong(_cursorIndexOfId);
                _item.set_id(_tmp);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                _item.setCode(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_2);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmp_3);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                _item.setFavorite(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                }
                _item.setManufacturer(_tmp_5);
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfReminder)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                }
                _item.setReminder(_tmp_6);
                _result.add(_item);
            }
            // Each element is a new Medicacion built from one row.
            return _result;
        } finally {
            // Cleanup happens right away because nothing holds on to this statement after the
            // method returns.
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public LiveData<List<Medicacion>> getPastillas() {
        final String _sql = "Select * from medicacion where type=2";
        // No arguments to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"medicacion"}, false, new Callable<List<Medicacion>>() {
            @Override
            public List<Medicacion> call() throws Exception {
                // Queries run again after each invalidation of medicacion, using this same
                // statement.
                final Cursor _cursor = DBUtil.query(MedicacionDao_Impl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
                    final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
                    final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Medicacion _item;
                        _item = new Medicacion();
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfId);
                        _item.set_id(_tmp);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                        _item.setCode(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                        _item.setFavorite(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                        }
                        _item.setManufacturer(_tmp_5);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmp_6);
                        _result.add(_item);
                    }
                    // An empty list when no row has type 2.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            
            @Override
            protected void finalize() {
                // The statement lives as long as the Callable and is released when it is
                // collected.
                _statement.release();
            }
        });
    }
    
    @Override
    public LiveData<List<Medicacion>> getPillsExceptFavorites(int type) {
        final String _sql = "Select * from medicacion where favorite=0 and type=?";
        // One bind argument for the type placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once when the LiveData is built. For type 1 every rerun selects rows matching
        // favorite=0 and type=1.
        _statement.bindLong(_argIndex, type);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"medicacion"}, false, new Callable<List<Medicacion>>() {
            @Override
            public List<Medicacion> call() throws Exception {
                // Uses the statement with the type still bound, so each rerun applies the same
                // filter.
                final Cursor _cursor = DBUtil.query(MedicacionDao_Impl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
                    final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
                    final List<Medicacion> _result = new ArrayList<Medicacion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Medicacion _item;
                        _item = new Medicacion();
                        final long _tmp;
                        _tmp = _cursor.getLong(_cursorIndexOfId);
                        _item.set_id(_tmp);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCode);
                        _item.setCode(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmp_2);
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmp_3);
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
                        _item.setFavorite(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfManufacturer);
                        }
                        _item.setManufacturer(_tmp_5);
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmp_6);
                        _result.add(_item);
                    }
                    // Rebuilt from scratch after each change to the table, so items removed from
                    // the table drop out of the next list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            
            @Override
            protected void finalize() {
                // Releases the statement and its bound argument when the Callable is garbage
                // collected.
                _statement.release();
            }
        });
    }
    
    // Returns an empty list because no column here needs a type converter: every value is read and
    // bound as a long, an int, a String or a nullable Integer.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
