/*
 * Stores and reads AgendaEvent rows in the agendaEvent table through Room. On write, the nested
 * Doctor, Equipo and CentroAgenda objects are flattened into extra columns, and on read they are
 * rebuilt from those columns. insertAll upserts a whole list in one transaction and nukeTable
 * empties the table; both are blocking calls. The two reads use the same row mapping.
 * getAgendaEvents is a suspend call that returns one snapshot, and getAgendaEventsFlow emits a
 * fresh list whenever the table changes. Every member works against the one RoomDatabase passed to
 * the constructor, and the insert adapter and delete statement are built there once and then
 * reused.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.AgendaEvent;
import com.lorlemex.android.database.model.CentroAgenda;
import com.lorlemex.android.database.model.Doctor;
import com.lorlemex.android.database.model.Equipo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgendaEventDao_Impl implements AgendaEventDao {
  // Owns the transactions, the query execution and the table-change tracking that every method
  // below relies on.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every insertAll call. It holds the upsert SQL and
  // the per-object binding logic.
  private final EntityInsertionAdapter<AgendaEvent> insertionAdapterOfAgendaEvent;

  // A single DELETE statement that is handed out by acquire and given back by release. Callers
  // must pair the two calls so that the compiled statement can be reused.
  private final SharedSQLiteStatement preparedStmtOfNukeTable;

  // Only prepares SQL and binding rules here. Nothing touches the database until a DAO method
  // runs.
  public AgendaEventDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfAgendaEvent = new EntityInsertionAdapter<AgendaEvent>(db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 25 used in bind, so a column
        // added or moved must be matched there. OR REPLACE makes an insert that clashes on a
        // unique key overwrite the old row. nullif(?, 0) turns an id of 0 into NULL; for an
        // integer primary key, SQLite then picks the next key itself. For example, a new event
        // with id 0 gets a fresh _id, while an event read back with _id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `agendaEvent` (`event_id`,`username`,`title`,`description`,`start`,`end`,`type`,`color`,`txt_color`,`payload`,`action`,`footer`,`all_day`,`banner`,`ico`,`imported`,`_id`,`name`,`id_doctor`,`img`,`equipo_id`,`name_equipo`,`centro_id`,`centro_name`,`centro_img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AgendaEvent value) {
        if (value.getEvent_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEvent_id());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // start is a primitive long and always has a value, so no null check is needed.
        stmt.bindLong(5, value.getStart());
        // end is a boxed Long, so an event with no end is stored as NULL rather than 0.
        if (value.getEnd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEnd());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        if (value.getTxt_color() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTxt_color());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPayload());
        }
        if (value.getAction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAction());
        }
        if (value.getFooter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFooter());
        }
        final int _tmp;
        // SQLite has no boolean type, so all_day is stored as 1 or 0. The read side turns any
        // non-zero value back into true.
        _tmp = value.getAll_day() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getBanner() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBanner());
        }
        if (value.getIco() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIco());
        }
        final int _tmp_1;
        _tmp_1 = value.getImported() ? 1 : 0;
        // imported uses the same 1/0 encoding as all_day.
        stmt.bindLong(16, _tmp_1);
        // Feeds the nullif(?, 0) placeholder in the query, so an id of 0 is what requests a
        // generated key.
        stmt.bindLong(17, value.getId());
        // Doctor is flattened into columns 18 to 20: name, id_doctor and img. Note that the
        // doctor's username is what lands in id_doctor. A null Doctor writes NULL to all three
        // columns, which the read side then maps back to a null Doctor.
        final Doctor _tmpDoctor = value.getDoctor();
        if (_tmpDoctor != null) {
          if (_tmpDoctor.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpDoctor.getName());
          }
          if (_tmpDoctor.getUsername() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDoctor.getUsername());
          }
          if (_tmpDoctor.getImg() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDoctor.getImg());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Equipo fills columns 21 and 22 (equipo_id and name_equipo). A missing Equipo nulls both.
        final Equipo _tmpEquipo = value.getEquipo();
        if (_tmpEquipo != null) {
          if (_tmpEquipo.getEquipo_id() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpEquipo.getEquipo_id());
          }
          if (_tmpEquipo.getName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpEquipo.getName());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // CentroAgenda fills columns 23 to 25. A missing centro nulls all three, so reading it
        // back yields null again.
        final CentroAgenda _tmpCentro = value.getCentro();
        if (_tmpCentro != null) {
          if (_tmpCentro.getCentro_id() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCentro.getCentro_id());
          }
          if (_tmpCentro.getName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpCentro.getName());
          }
          if (_tmpCentro.getImg() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpCentro.getImg());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Deletes every row with no WHERE clause. The statement takes no arguments, so the same
    // compiled form can be shared between calls.
    this.preparedStmtOfNukeTable = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM agendaEvent";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AgendaEvent> agendaEventList) {
    // Room throws here if this blocking call is made from inside a coroutine-based transaction,
    // where it could run on the wrong connection.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfAgendaEvent.insert(agendaEventList);
      // Must come after the insert and before endTransaction. Without it, endTransaction treats
      // the transaction as failed and undoes the inserts.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfNukeTable.acquire();
    // The outer try makes sure the shared statement is released even when beginTransaction or the
    // delete throws. Otherwise later calls could not reuse it.
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public Object getAgendaEvents(final Continuation<? super List<AgendaEvent>> continuation) {
    // Sorts by start in descending order, so the latest-starting event comes first. For example,
    // starts 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM agendaEvent ORDER BY start DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Links the query to the coroutine. Cancelling the caller signals SQLite to abort the running
    // query instead of reading every row.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, false, runs the read outside a transaction. CoroutinesRoom.execute
    // moves the callable off the caller's thread and resumes the continuation with its result.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AgendaEvent>>() {
      @Override
      public List<AgendaEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before the loop, rather than per row.
          // getColumnIndexOrThrow fails fast if the table lacks a column the mapping expects.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_color");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfIco = CursorUtil.getColumnIndexOrThrow(_cursor, "ico");
          final int _cursorIndexOfImported = CursorUtil.getColumnIndexOrThrow(_cursor, "imported");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id_doctor");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfEquipoId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipo_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name_equipo");
          final int _cursorIndexOfCentroId = CursorUtil.getColumnIndexOrThrow(_cursor, "centro_id");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "centro_name");
          final int _cursorIndexOfImg_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centro_img");
          // The list is sized to the row count up front. An empty table returns an empty list,
          // never null.
          final List<AgendaEvent> _result = new ArrayList<AgendaEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpEvent_id;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEvent_id = null;
            } else {
              _tmpEvent_id = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpStart;
            // Read without a null check because the write side always binds a number here.
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpTxt_color;
            if (_cursor.isNull(_cursorIndexOfTxtColor)) {
              _tmpTxt_color = null;
            } else {
              _tmpTxt_color = _cursor.getString(_cursorIndexOfTxtColor);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final boolean _tmpAll_day;
            final int _tmp;
            // Reads the stored 1/0 back as a boolean. Any non-zero value, for example 2, counts as
            // true.
            _tmp = _cursor.getInt(_cursorIndexOfAllDay);
            _tmpAll_day = _tmp != 0;
            final String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmpBanner = null;
            } else {
              _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }
            final String _tmpIco;
            if (_cursor.isNull(_cursorIndexOfIco)) {
              _tmpIco = null;
            } else {
              _tmpIco = _cursor.getString(_cursorIndexOfIco);
            }
            final boolean _tmpImported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfImported);
            _tmpImported = _tmp_1 != 0;
            final Doctor _tmpDoctor;
            // A Doctor is built unless all three of its columns are NULL. For example, name NULL,
            // id_doctor "d1" and img NULL yields Doctor(null, "d1", null), while three NULLs yield
            // a null Doctor. This mirrors bind, which writes three NULLs for a missing Doctor.
            if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfImg))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUsername_1;
              if (_cursor.isNull(_cursorIndexOfUsername_1)) {
                _tmpUsername_1 = null;
              } else {
                // id_doctor becomes the Doctor's second constructor argument, matching bind, which
                // stores getUsername in that column.
                _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
              }
              final String _tmpImg;
              if (_cursor.isNull(_cursorIndexOfImg)) {
                _tmpImg = null;
              } else {
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
              }
              _tmpDoctor = new Doctor(_tmpName,_tmpUsername_1,_tmpImg);
            } else {
              _tmpDoctor = null;
            }
            final Equipo _tmpEquipo;
            // Equipo follows the same rule: it is null only when both equipo_id and name_equipo
            // are NULL.
            if (!(_cursor.isNull(_cursorIndexOfEquipoId) && _cursor.isNull(_cursorIndexOfName_1))) {
              final String _tmpEquipo_id;
              if (_cursor.isNull(_cursorIndexOfEquipoId)) {
                _tmpEquipo_id = null;
              } else {
                _tmpEquipo_id = _cursor.getString(_cursorIndexOfEquipoId);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpEquipo = new Equipo(_tmpEquipo_id,_tmpName_1);
            } else {
              _tmpEquipo = null;
            }
            final CentroAgenda _tmpCentro;
            // CentroAgenda is null only when centro_id, centro_name and centro_img are all NULL. A
            // single non-null column is enough to create one.
            if (!(_cursor.isNull(_cursorIndexOfCentroId) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImg_1))) {
              final String _tmpCentro_id;
              if (_cursor.isNull(_cursorIndexOfCentroId)) {
                _tmpCentro_id = null;
              } else {
                _tmpCentro_id = _cursor.getString(_cursorIndexOfCentroId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
              }
              final String _tmpImg_1;
              if (_cursor.isNull(_cursorIndexOfImg_1)) {
                _tmpImg_1 = null;
              } else {
                _tmpImg_1 = _cursor.getString(_cursorIndexOfImg_1);
              }
              _tmpCentro = new CentroAgenda(_tmpCentro_id,_tmpName_2,_tmpImg_1);
            } else {
              _tmpCentro = null;
            }
            final AgendaEvent _item;
            // The argument order differs from the column order. Doctor, Equipo and CentroAgenda
            // come before banner, ico and imported, so a reordered constructor must be matched
            // here.
            _item = new AgendaEvent(_tmpEvent_id,_tmpUsername,_tmpTitle,_tmpDescription,_tmpStart,_tmpEnd,_tmpType,_tmpColor,_tmpTxt_color,_tmpPayload,_tmpAction,_tmpFooter,_tmpAll_day,_tmpDoctor,_tmpEquipo,_tmpCentro,_tmpBanner,_tmpIco,_tmpImported);
            final int _tmpId;
            // _id is not a constructor parameter, so it is read as an int and applied through
            // setId after construction.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the one-shot query to Room's pool. Each call acquired
          // its own query, so releasing it here ends its use.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<AgendaEvent>> getAgendaEventsFlow() {
    final String _sql = "SELECT * FROM agendaEvent ORDER BY start DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the tables listed here. Any insert, replace or delete on agendaEvent, including
    // insertAll and nukeTable, triggers a new query and emission.
    return CoroutinesRoom.createFlow(db, false, new String[]{"agendaEvent"}, new Callable<List<AgendaEvent>>() {
      @Override
      public List<AgendaEvent> call() throws Exception {
        // No cancellation signal is passed; stopping the Flow's collection is what ends further
        // runs.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are re-resolved on every run, because each run opens a new cursor.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTxtColor = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_color");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "all_day");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfIco = CursorUtil.getColumnIndexOrThrow(_cursor, "ico");
          final int _cursorIndexOfImported = CursorUtil.getColumnIndexOrThrow(_cursor, "imported");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUsername_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id_doctor");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfEquipoId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipo_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name_equipo");
          final int _cursorIndexOfCentroId = CursorUtil.getColumnIndexOrThrow(_cursor, "centro_id");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "centro_name");
          final int _cursorIndexOfImg_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "centro_img");
          // Each emission is a new list built from scratch, and an emptied table emits an empty
          // list.
          final List<AgendaEvent> _result = new ArrayList<AgendaEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpEvent_id;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEvent_id = null;
            } else {
              _tmpEvent_id = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            final Long _tmpEnd;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmpEnd = null;
            } else {
              _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpTxt_color;
            if (_cursor.isNull(_cursorIndexOfTxtColor)) {
              _tmpTxt_color = null;
            } else {
              _tmpTxt_color = _cursor.getString(_cursorIndexOfTxtColor);
            }
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final boolean _tmpAll_day;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllDay);
            _tmpAll_day = _tmp != 0;
            final String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmpBanner = null;
            } else {
              _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }
            final String _tmpIco;
            if (_cursor.isNull(_cursorIndexOfIco)) {
              _tmpIco = null;
            } else {
              _tmpIco = _cursor.getString(_cursorIndexOfIco);
            }
            final boolean _tmpImported;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfImported);
            _tmpImported = _tmp_1 != 0;
            final Doctor _tmpDoctor;
            // Same rule as the one-shot read: the Doctor is null only when name, id_doctor and img
            // are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUsername_1) && _cursor.isNull(_cursorIndexOfImg))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpUsername_1;
              if (_cursor.isNull(_cursorIndexOfUsername_1)) {
                _tmpUsername_1 = null;
              } else {
                _tmpUsername_1 = _cursor.getString(_cursorIndexOfUsername_1);
              }
              final String _tmpImg;
              if (_cursor.isNull(_cursorIndexOfImg)) {
                _tmpImg = null;
              } else {
                _tmpImg = _cursor.getString(_cursorIndexOfImg);
              }
              _tmpDoctor = new Doctor(_tmpName,_tmpUsername_1,_tmpImg);
            } else {
              _tmpDoctor = null;
            }
            final Equipo _tmpEquipo;
            // Equipo is null only when both of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfEquipoId) && _cursor.isNull(_cursorIndexOfName_1))) {
              final String _tmpEquipo_id;
              if (_cursor.isNull(_cursorIndexOfEquipoId)) {
                _tmpEquipo_id = null;
              } else {
                _tmpEquipo_id = _cursor.getString(_cursorIndexOfEquipoId);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpEquipo = new Equipo(_tmpEquipo_id,_tmpName_1);
            } else {
              _tmpEquipo = null;
            }
            final CentroAgenda _tmpCentro;
            // CentroAgenda is built if any of its three columns has a value.
            if (!(_cursor.isNull(_cursorIndexOfCentroId) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImg_1))) {
              final String _tmpCentro_id;
              if (_cursor.isNull(_cursorIndexOfCentroId)) {
                _tmpCentro_id = null;
              } else {
                _tmpCentro_id = _cursor.getString(_cursorIndexOfCentroId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
              }
              final String _tmpImg_1;
              if (_cursor.isNull(_cursorIndexOfImg_1)) {
                _tmpImg_1 = null;
              } else {
                _tmpImg_1 = _cursor.getString(_cursorIndexOfImg_1);
              }
              _tmpCentro = new CentroAgenda(_tmpCentro_id,_tmpName_2,_tmpImg_1);
            } else {
              _tmpCentro = null;
            }
            final AgendaEvent _item;
            _item = new AgendaEvent(_tmpEvent_id,_tmpUsername,_tmpTitle,_tmpDescription,_tmpStart,_tmpEnd,_tmpType,_tmpColor,_tmpTxt_color,_tmpPayload,_tmpAction,_tmpFooter,_tmpAll_day,_tmpDoctor,_tmpEquipo,_tmpCentro,_tmpBanner,_tmpIco,_tmpImported);
            final int _tmpId;
            // The row key is applied after construction, just as in getAgendaEvents.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must stay alive because every later re-run
          // of this callable reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The boolean columns and the embedded objects are mapped inline above, so this DAO needs no
  // type converters and reports an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
