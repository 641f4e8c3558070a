/*
 * Maps Task objects to rows of the `task` table and back through Room. Writes use two adapters
 * built once in the constructor: an INSERT OR REPLACE one and an UPDATE that finds its row by id.
 * A shared DELETE statement empties the table. insertTask, insertTaskList and updateTasks are
 * suspend calls that CoroutinesRoom.execute runs inside a transaction, while nukeTable blocks the
 * caller. Reads come either as Flows that re-run their query whenever a watched table changes or
 * as one-shot suspend calls, and all five of them build Task objects through the one private
 * cursor converter.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.Task;
import com.lorlemex.android.database.model.TaskWithDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TaskDao against the `task` table. A document task carries the uuid of its document
 * in action.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // Database that every adapter, query and transaction in this DAO runs against. Writes begin and
  // end their transactions on it, so nested calls share one transaction.
  private final RoomDatabase __db;

  // Insert statement that the insert methods reuse. With INSERT OR REPLACE, SQLite deletes an
  // existing row that clashes on a unique or primary key and then inserts the new one, so
  // re-inserting a known task overwrites it instead of throwing.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  // Update statement that updateTasks reuses. UPDATE OR ABORT backs out the failing statement and
  // raises an error on a constraint violation.
  private final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

  // Reusable DELETE statement; each use must pair acquire with release so that later calls can use
  // it again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only builds the adapters and the shared statement; no SQL runs until a DAO method is called.
  public TaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 17 placeholders must stay in the same order as the bind indices
        // below. A new column needs an entry here, a placeholder and a matching bind call, or the
        // values shift into the wrong columns.
        return "INSERT OR REPLACE INTO `task` (`id`,`action`,`answer`,`answered`,`created`,`description`,`expired`,`program_id`,`status`,`task_id`,`title`,`type`,`expiration`,`updated`,`statusColor`,`eventIdCalendar`,`init`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 17 from the task's getters. A nullable text or Long field binds
      // SQL NULL when it is absent, because bindString and bindLong need a value.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Task value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        // answered is a primitive flag stored as an integer: true binds 1 and false binds 0. The
        // converter reads any non-zero value back as true.
        final int _tmp_4 = value.getAnswered() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        if (value.getCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // expired is stored the same way as answered, as 1 or 0.
        final int _tmp_7 = value.getExpired() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getProgram_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProgram_id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getTask_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTask_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getExpiration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpiration());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdated());
        }
        if (value.getStatusColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatusColor());
        }
        // eventIdCalendar is the only numeric nullable field in the table. It is bound as an
        // integer, and a missing value becomes NULL rather than 0.
        if (value.getEventIdCalendar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEventIdCalendar());
        }
        if (value.getInit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInit());
        }
      }
    };
    this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 17 set every column, including id. The extra 18th placeholder selects
        // the row by id.
        return "UPDATE OR ABORT `task` SET `id` = ?,`action` = ?,`answer` = ?,`answered` = ?,`created` = ?,`description` = ?,`expired` = ?,`program_id` = ?,`status` = ?,`task_id` = ?,`title` = ?,`type` = ?,`expiration` = ?,`updated` = ?,`statusColor` = ?,`eventIdCalendar` = ?,`init` = ? WHERE `id` = ?";
      }

      // Binds the same 17 values as the insert adapter, then binds id a second time for the WHERE
      // clause.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Task value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        final int _tmp_4 = value.getAnswered() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        if (value.getCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreated());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_7 = value.getExpired() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getProgram_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProgram_id());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getTask_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTask_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getExpiration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExpiration());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdated());
        }
        if (value.getStatusColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatusColor());
        }
        if (value.getEventIdCalendar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEventIdCalendar());
        }
        if (value.getInit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInit());
        }
        // Placeholder 18 receives the same id as placeholder 1. An update can therefore match only
        // a row that already has this id, and it leaves the id unchanged. A task with no stored
        // row is not inserted.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each run removes every task row.
        final String _query = "DELETE FROM task";
        return _query;
      }
    };
  }

  // Emits the task with the given id, or null when no row matches, and emits again each time the
  // `task` table changes, even if that row itself did not change.
  @Override
  public Flow<Task> getTask(final String id) {
    final String _sql = "SELECT * FROM task WHERE id = ?";
    // The 1 is the number of arguments the query expects.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition id = NULL, which SQL never treats as true, so a null id
    // always yields a null emission.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // false means the query runs without a transaction. The table array tells Room's invalidation
    // tracker which tables should trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task"}, new Callable<Task>() {
      @Override
      public Task call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Task _result;
          // Only the first row is read; if several rows shared an id, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelTask(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may call call() many times, so the statement cannot be released after one run; it
      // is released only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getTaskSuspend(final String id, final Continuation<? super Task> continuation) {
    final String _sql = "SELECT * FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Task>() {
      @Override
      public Task call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Task _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelTask(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs exactly once here, so the statement is released as soon as the cursor
          // is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend insert of one task. The true flag marks the work as transactional for Room's
  // dispatcher.
  @Override
  public Object insertTask(final Task task, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTask.insert(task);
          // Marking success before endTransaction is what commits the insert. If insert throws,
          // this line is skipped and endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits every task ordered by id and re-emits whenever the `task` table changes. An empty table
  // emits an empty list, not null.
  @Override
  public Flow<List<Task>> getTaskList() {
    final String _sql = "SELECT * FROM task ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task"}, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count is used as the initial capacity, so the list does not have to
          // grow while rows are added.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelTask(_cursor);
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

  // One-shot suspend version of getTaskList with the same ordering and empty-list behaviour.
  @Override
  public Object getTaskListSuspend(final Continuation<? super List<Task>> continuation) {
    final String _sql = "SELECT * FROM task ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelTask(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally because this statement serves a single query run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Updates the whole list in one transaction. If any update aborts, the exception skips
  // setTransactionSuccessful, and none of the list's changes are kept. Tasks whose id has no row
  // are skipped without error.
  @Override
  public Object updateTasks(final List<Task> taskList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the update statement once for each task in the list.
          __updateAdapterOfTask.handleMultiple(taskList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction. Because of REPLACE, if two entries share a key, the
  // later one ends up stored. A failure rolls back every insert from this call.
  @Override
  public Object insertTaskList(final List<Task> taskList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTask.insert(taskList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits the task joined with its document's title and url. Because the join is a LEFT JOIN, a
  // task with no matching document still arrives, with both extra fields null. The result is null
  // when no task has the id.
  @Override
  public Flow<TaskWithDocument> getTaskWithDocumentById(final String taskId) {
    // task.* already contains a title column, so the document columns are given aliases. Without
    // them, the converter's lookup of "title" could pick the wrong column.
    final String _sql = "SELECT task.*, documents.title AS documentTitle, documents.url AS documentUrl FROM task LEFT JOIN documents ON documents.uuid = task.action WHERE task.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Both tables are watched, so a change to a document re-emits the joined row. The true flag
    // matches the transaction opened inside call().
    return CoroutinesRoom.createFlow(__db, true, new String[] {"task", "documents"}, new Callable<TaskWithDocument>() {
      @Override
      public TaskWithDocument call() throws Exception {
        // The read runs in its own transaction, so the task row and the document columns come from
        // one consistent view of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final TaskWithDocument _result;
            if (_cursor.moveToFirst()) {
              final Task _tmpTask = __entityCursorConverter_comLorlemexAndroidDatabaseModelTask(_cursor);
              // Unlike the converter's lenient lookups, these throw when an alias is missing, so a
              // change to the SELECT that drops an alias fails loudly.
              final int _cursorIndexOfDocumentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTitle");
              final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "documentUrl");
              final String _tmpDocumentTitle = _cursor.isNull(_cursorIndexOfDocumentTitle) ? null : _cursor.getString(_cursorIndexOfDocumentTitle);
              final String _tmpDocumentUrl = _cursor.isNull(_cursorIndexOfDocumentUrl) ? null : _cursor.getString(_cursorIndexOfDocumentUrl);
              _result = new TaskWithDocument(_tmpTask, _tmpDocumentTitle, _tmpDocumentUrl);
            } else {
              _result = null;
            }
            // Success is marked even when no row is found. The transaction only reads, so
            // committing changes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking delete of all tasks; it must be called off a coroutine transaction, unlike the
  // suspend methods above.
  @Override
  public void nukeTable() {
    // Fails fast when the current thread is inside a suspending Room transaction, where a blocking
    // call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction, so the outer finally can return it
    // even if beginTransaction throws.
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
      // Gives the statement back to the shared slot whatever happened above, so the next nukeTable
      // can reuse it.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Returns an empty list because every column maps straight to a String, a boolean or a Long and
  // needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a Task from the cursor's current row; callers must have moved the cursor onto a row
  // first. Columns are looked up by name, so the same code serves both SELECT * and the joined
  // query with its extra columns.
  private Task __entityCursorConverter_comLorlemexAndroidDatabaseModelTask(Cursor cursor) {
    final Task _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfAction = CursorUtil.getColumnIndex(cursor, "action");
    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(cursor, "answer");
    final int _cursorIndexOfAnswered = CursorUtil.getColumnIndex(cursor, "answered");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfExpired = CursorUtil.getColumnIndex(cursor, "expired");
    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndex(cursor, "program_id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(cursor, "task_id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndex(cursor, "expiration");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndex(cursor, "updated");
    final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndex(cursor, "statusColor");
    final int _cursorIndexOfEventIdCalendar = CursorUtil.getColumnIndex(cursor, "eventIdCalendar");
    final int _cursorIndexOfInit = CursorUtil.getColumnIndex(cursor, "init");
    final String _tmpId;
    // An index of -1 means the cursor has no such column. The field then becomes null instead of
    // an exception being thrown, and the same pattern repeats for each column below.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpAction;
    if (_cursorIndexOfAction == -1) {
      _tmpAction = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAction)) {
        _tmpAction = null;
      } else {
        _tmpAction = cursor.getString(_cursorIndexOfAction);
      }
    }
    final String _tmpAnswer;
    if (_cursorIndexOfAnswer == -1) {
      _tmpAnswer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAnswer)) {
        _tmpAnswer = null;
      } else {
        _tmpAnswer = cursor.getString(_cursorIndexOfAnswer);
      }
    }
    // A missing answered column gives false. This boolean read has no isNull check, unlike the
    // text columns, so it takes whatever getInt returns and maps non-zero to true.
    final boolean _tmpAnswered;
    if (_cursorIndexOfAnswered == -1) {
      _tmpAnswered = false;
    } else {
      final int _tmpAnswered_1;
      _tmpAnswered_1 = cursor.getInt(_cursorIndexOfAnswered);
      _tmpAnswered = _tmpAnswered_1 != 0;
    }
    final String _tmpCreated;
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreated)) {
        _tmpCreated = null;
      } else {
        _tmpCreated = cursor.getString(_cursorIndexOfCreated);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    // expired follows the same rules as answered: a missing column gives false, and a non-zero
    // value gives true.
    final boolean _tmpExpired;
    if (_cursorIndexOfExpired == -1) {
      _tmpExpired = false;
    } else {
      final int _tmpExpired_1;
      _tmpExpired_1 = cursor.getInt(_cursorIndexOfExpired);
      _tmpExpired = _tmpExpired_1 != 0;
    }
    final String _tmpProgramId;
    if (_cursorIndexOfProgramId == -1) {
      _tmpProgramId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProgramId)) {
        _tmpProgramId = null;
      } else {
        _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
      }
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
    }
    final String _tmpTaskId;
    if (_cursorIndexOfTaskId == -1) {
      _tmpTaskId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTaskId)) {
        _tmpTaskId = null;
      } else {
        _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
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
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
    }
    final String _tmpExpiration;
    if (_cursorIndexOfExpiration == -1) {
      _tmpExpiration = null;
    } else {
      if (cursor.isNull(_cursorIndexOfExpiration)) {
        _tmpExpiration = null;
      } else {
        _tmpExpiration = cursor.getString(_cursorIndexOfExpiration);
      }
    }
    final String _tmpUpdated;
    if (_cursorIndexOfUpdated == -1) {
      _tmpUpdated = null;
    } else {
      if (cursor.isNull(_cursorIndexOfUpdated)) {
        _tmpUpdated = null;
      } else {
        _tmpUpdated = cursor.getString(_cursorIndexOfUpdated);
      }
    }
    final String _tmpStatusColor;
    if (_cursorIndexOfStatusColor == -1) {
      _tmpStatusColor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatusColor)) {
        _tmpStatusColor = null;
      } else {
        _tmpStatusColor = cursor.getString(_cursorIndexOfStatusColor);
      }
    }
    // A boxed Long keeps a stored NULL as null; reading it straight with getLong would turn it
    // into a number.
    final Long _tmpEventIdCalendar;
    if (_cursorIndexOfEventIdCalendar == -1) {
      _tmpEventIdCalendar = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEventIdCalendar)) {
        _tmpEventIdCalendar = null;
      } else {
        _tmpEventIdCalendar = cursor.getLong(_cursorIndexOfEventIdCalendar);
      }
    }
    final String _tmpInit;
    if (_cursorIndexOfInit == -1) {
      _tmpInit = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInit)) {
        _tmpInit = null;
      } else {
        _tmpInit = cursor.getString(_cursorIndexOfInit);
      }
    }
    // The arguments must follow the order of Task's constructor parameters. Several of them share
    // a type, so a swap would still compile but would mix up the fields.
    _entity = new Task(_tmpId, _tmpAction, _tmpAnswer, _tmpAnswered, _tmpCreated, _tmpDescription, _tmpExpired, _tmpProgramId, _tmpStatus, _tmpTaskId, _tmpTitle, _tmpType, _tmpExpiration, _tmpUpdated, _tmpStatusColor, _tmpEventIdCalendar, _tmpInit);
    return _entity;
  }
}
