/*
 * Keeps chat messages in the `chat` table for ChatDao. Inserts share an insert-or-replace adapter
 * and updates use an adapter that rewrites the rows matched by msgid; each write runs inside a
 * transaction. Reads bind their arguments to a pooled RoomSQLiteQuery, map each row through the
 * private converter, then close the cursor and release the query. getChats is the one coroutine
 * read and the other reads block the calling thread. nukeTable clears the table with a reusable
 * DELETE, and all time-ordered reads sort on the numeric `time` column, newest first.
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

import com.lorlemex.android.database.model.Chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements ChatDao against the `chat` table. A message is unread while patientseen is "N" and
 * not yet sent while synced is "N".
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Shared database for every read, write and transaction in this class.
  private final RoomDatabase __db;

  // Insert statement shared by insertNow and insertAll.
  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  // Update statement used by updateNow; it rebinds every column plus the msgid for its WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  // Cached DELETE for nukeTable; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ChatDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      protected String createQuery() {
        // A row that clashes on a key or unique column is removed and replaced, so a message
        // received again overwrites the stored copy, including its synced and seen flags; the
        // twelve placeholders are filled by the bind indices below.
        return "INSERT OR REPLACE INTO `chat` (`msgid`,`username`,`doctor`,`message`,`synced`,`source`,`doctorseen`,`patientseen`,`time`,`doctorImageUrl`,`doctorName`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Chat value) {
        // Strings are bound as SQL NULL when the getter returns null; index n is the nth column
        // listed in the INSERT.
        if (value.getMsgid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getDoctor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctor());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getSynced() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSynced());
        }
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getDoctorseen() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDoctorseen());
        }
        if (value.getPatientseen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPatientseen());
        }
        // time is bound as a long with no null check, which is what the ORDER BY time queries sort
        // on numerically.
        stmt.bindLong(9, value.getTime());
        if (value.getDoctorImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoctorImageUrl());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDoctorName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
      }
    };
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail this statement and throw. Placeholders 1 to 12
        // set every column and placeholder 13 picks the rows, so only rows whose stored msgid
        // equals the Chat's msgid change; a Chat with no matching row changes nothing.
        return "UPDATE OR ABORT `chat` SET `msgid` = ?,`username` = ?,`doctor` = ?,`message` = ?,`synced` = ?,`source` = ?,`doctorseen` = ?,`patientseen` = ?,`time` = ?,`doctorImageUrl` = ?,`doctorName` = ?,`status` = ? WHERE `msgid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Chat value) {
        if (value.getMsgid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getDoctor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctor());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getSynced() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSynced());
        }
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getDoctorseen() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDoctorseen());
        }
        if (value.getPatientseen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPatientseen());
        }
        stmt.bindLong(9, value.getTime());
        if (value.getDoctorImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDoctorImageUrl());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDoctorName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        // The msgid is bound a second time to fill the WHERE clause; if it is null, `msgid = NULL`
        // is never true in SQL, so no row is updated.
        if (value.getMsgid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMsgid());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, whether it has been sent or not.
        final String _query = "DELETE FROM chat";
        return _query;
      }
    };
  }

  @Override
  public Object getChats(final String doctor, final Continuation<? super List<Chat>> continuation) {
    // Newest first, at most 40: with 50 rows for one doctor, the 40 with the largest time come
    // back, with the highest time at index 0.
    final String _sql = "SELECT * FROM chat WHERE doctor = ? ORDER BY time DESC LIMIT 40";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null doctor binds NULL, and `doctor = NULL` matches no row in SQL, so the result is then
    // an empty list.
    if (doctor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctor);
    }
    // Lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Room runs the callable on its query dispatcher and resumes the continuation with the list;
    // the Object returned is either that list or the suspension marker. false means no transaction
    // wraps the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Chat>>() {
      @Override
      public List<Chat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The capacity is taken from the cursor's row count, which is at most 40 here.
          final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chat _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelChat(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs once per call, so it is released inside the callable after the cursor
          // is done with it.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public int getUnread() {
    // count(*) always yields one row, so the result is that count, and it is 0 when no message
    // matches.
    final String _sql = "SELECT count(*) FROM chat WHERE patientseen = 'N'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read: it checks that the caller is not inside a suspending transaction from the
    // wrong thread, then queries on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnread(final String doctor) {
    // Unread count for one doctor; a null doctor matches nothing and gives 0.
    final String _sql = "SELECT count(*) FROM chat WHERE patientseen = 'N' AND doctor = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctor);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Chat getLast(final String doctor) {
    // Returns the single most recent message for the doctor, or null when the doctor has none or
    // the doctor is null.
    final String _sql = "SELECT * FROM chat WHERE doctor = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctor);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Chat _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelChat(_cursor);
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
  public List<Chat> getPending() {
    // Every message still waiting to be sent, in no set order; the list is empty when all of them
    // are synced.
    final String _sql = "SELECT * FROM chat WHERE synced = 'N'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chat _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelChat(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertNow(final Chat chat) {
    // Writes one row in its own transaction, which commits only if the insert returns without
    // throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Chat> chats) {
    __db.assertNotSuspendingTransaction();
    // All chats go in one transaction, so a failure on one row rolls back the whole batch; an
    // empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNow(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this chat; updateNow returns nothing, so a chat whose msgid
      // matches no row simply changes nothing.
      __updateAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Chat getChatMSGID(final String msgid) {
    // Looks up by msgid: if several rows match, the first one the cursor returns is used, and no
    // match or a null msgid gives null.
    final String _sql = "SELECT * FROM chat WHERE msgid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Chat _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelChat(_cursor);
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
  public Chat getLastFromDcotor(final String doctor) {
    // Runs the same query as getLast and returns the newest message for the doctor, or null.
    final String _sql = "SELECT * FROM chat WHERE doctor = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctor);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Chat _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelChat(_cursor);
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
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the cache even if the delete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    // Every column is a String or a long, so no type converters are required.
    return Collections.emptyList();
  }

  // Reads the cursor's current row into a new Chat through its twelve-argument constructor; the
  // caller must have positioned the cursor on a row.
  private Chat __entityCursorConverter_comLorlemexAndroidDatabaseModelChat(Cursor cursor) {
    final Chat _entity;
    final int _cursorIndexOfMsgid = CursorUtil.getColumnIndex(cursor, "msgid");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final int _cursorIndexOfDoctor = CursorUtil.getColumnIndex(cursor, "doctor");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfSynced = CursorUtil.getColumnIndex(cursor, "synced");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndex(cursor, "source");
    final int _cursorIndexOfDoctorseen = CursorUtil.getColumnIndex(cursor, "doctorseen");
    final int _cursorIndexOfPatientseen = CursorUtil.getColumnIndex(cursor, "patientseen");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfDoctorImageUrl = CursorUtil.getColumnIndex(cursor, "doctorImageUrl");
    final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndex(cursor, "doctorName");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final String _tmpMsgid;
    // A column missing from the result (index -1) and a NULL value both give null, so a query that
    // returns only some columns still yields a Chat.
    if (_cursorIndexOfMsgid == -1) {
      _tmpMsgid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMsgid)) {
        _tmpMsgid = null;
      } else {
        _tmpMsgid = cursor.getString(_cursorIndexOfMsgid);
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
    final String _tmpMessage;
    if (_cursorIndexOfMessage == -1) {
      _tmpMessage = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMessage)) {
        _tmpMessage = null;
      } else {
        _tmpMessage = cursor.getString(_cursorIndexOfMessage);
      }
    }
    final String _tmpSynced;
    if (_cursorIndexOfSynced == -1) {
      _tmpSynced = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSynced)) {
        _tmpSynced = null;
      } else {
        _tmpSynced = cursor.getString(_cursorIndexOfSynced);
      }
    }
    final String _tmpSource;
    if (_cursorIndexOfSource == -1) {
      _tmpSource = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSource)) {
        _tmpSource = null;
      } else {
        _tmpSource = cursor.getString(_cursorIndexOfSource);
      }
    }
    final String _tmpDoctorseen;
    if (_cursorIndexOfDoctorseen == -1) {
      _tmpDoctorseen = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDoctorseen)) {
        _tmpDoctorseen = null;
      } else {
        _tmpDoctorseen = cursor.getString(_cursorIndexOfDoctorseen);
      }
    }
    final String _tmpPatientseen;
    if (_cursorIndexOfPatientseen == -1) {
      _tmpPatientseen = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPatientseen)) {
        _tmpPatientseen = null;
      } else {
        _tmpPatientseen = cursor.getString(_cursorIndexOfPatientseen);
      }
    }
    final long _tmpTime;
    // time has no null check: a missing column gives 0, and a stored NULL also comes back as 0
    // from getLong on an SQLite cursor.
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
    }
    final String _tmpDoctorImageUrl;
    if (_cursorIndexOfDoctorImageUrl == -1) {
      _tmpDoctorImageUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDoctorImageUrl)) {
        _tmpDoctorImageUrl = null;
      } else {
        _tmpDoctorImageUrl = cursor.getString(_cursorIndexOfDoctorImageUrl);
      }
    }
    final String _tmpDoctorName;
    if (_cursorIndexOfDoctorName == -1) {
      _tmpDoctorName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDoctorName)) {
        _tmpDoctorName = null;
      } else {
        _tmpDoctorName = cursor.getString(_cursorIndexOfDoctorName);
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
    // Arguments follow the constructor's parameter order, which here matches the column order of
    // the INSERT.
    _entity = new Chat(_tmpMsgid, _tmpUsername, _tmpDoctor, _tmpMessage, _tmpSynced, _tmpSource, _tmpDoctorseen, _tmpPatientseen, _tmpTime, _tmpDoctorImageUrl, _tmpDoctorName, _tmpStatus);
    return _entity;
  }
}
