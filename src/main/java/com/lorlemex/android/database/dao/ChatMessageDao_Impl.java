/*
 * Stores team chat messages in the `chatmessage` table for ChatMessageDao and reads them back in
 * milis order. Writes use one insert-or-replace adapter inside a transaction. Both getChatMessages
 * variants bind the team, and the date where given, once and hand Room a callable that it re-runs
 * as LiveData whenever the table changes. getAllChatMessages runs the same team query once on the
 * calling thread. Every read maps rows through the private converter, which fills a fresh
 * ChatMessage through its setters.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatMessageDao against the `chatmessage` table, the messages of the team chats.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDao_Impl implements ChatMessageDao {
  // Shared database for the insert adapter, the queries and the transactions.
  private final RoomDatabase __db;

  // Insert statement reused by insert and insertAll, which rebinds each message.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  public ChatMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      protected String createQuery() {
        // A message that clashes on a key or unique column replaces the stored row instead of
        // failing the insert; the ten placeholders are filled in the bind order below.
        return "INSERT OR REPLACE INTO `chatmessage` (`msgId`,`message`,`doctor`,`patient`,`sender`,`date`,`hour`,`name`,`teamID`,`milis`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ChatMessage value) {
        // String getters that return null are bound as SQL NULL.
        if (value.getMsgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getDoctor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctor());
        }
        if (value.getPatient() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatient());
        }
        if (value.getSender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSender());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getHour() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHour());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getTeamID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTeamID());
        }
        // milis is a nullable Long, so null is stored as NULL rather than 0, which affects where
        // such rows land in the ORDER BY milis queries.
        if (value.getMilis() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMilis());
        }
      }
    };
  }

  @Override
  public void insert(final ChatMessage message) {
    // One message in its own transaction, committed only if the insert does not throw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ChatMessage> messages) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction, so an exception on any message rolls back all of
    // them; an empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChatMessage>> getChatMessages(final String team) {
    // Oldest first by milis: stored values 5, NULL and 3 come back as NULL, 3, 5, since SQLite
    // orders NULL before any number.
    final String _sql = "SELECT * FROM chatmessage WHERE teamID = ? ORDER BY milis ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null team binds NULL, and `teamID = NULL` matches nothing, so the LiveData then holds only
    // empty lists.
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    // Room re-runs this callable whenever `chatmessage` is invalidated while the LiveData is
    // active, including by writes for other teams, and posts a fresh list each time.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chatmessage"}, false, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelChatMessage(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next run.
          _cursor.close();
        }
      }

      // The statement is released once the callable is garbage-collected, when no further run can
      // reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChatMessage>> getChatMessages(final String team, final String date) {
    // date is matched by exact string equality, so it must be in the same text form as the stored
    // value; a value that differs only in format matches nothing.
    final String _sql = "SELECT * FROM chatmessage WHERE teamID = ? AND date = ? ORDER BY milis ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    // The second placeholder takes the date; both arguments are bound before the LiveData is built
    // and never change afterward.
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"chatmessage"}, false, new Callable<List<ChatMessage>>() {
      @Override
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelChatMessage(_cursor);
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
  public List<ChatMessage> getAllChatMessages(final String team) {
    // Same query as getChatMessages(team), but run once and blocking on the calling thread instead
    // of being observed.
    final String _sql = "SELECT * FROM chatmessage WHERE teamID = ? ORDER BY milis ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelChatMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Used for one query only, so it is released as soon as the cursor closes.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The columns are Strings and one nullable Long, so no type converters are required.
    return Collections.emptyList();
  }

  // Fills a new ChatMessage from the cursor's current row through setters; a column absent from
  // the result (index -1) is skipped, and its field keeps the value the no-arg constructor gave
  // it.
  private ChatMessage __entityCursorConverter_comLorlemexAndroidDatabaseModelChatMessage(Cursor cursor) {
    final ChatMessage _entity;
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(cursor, "msgId");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfDoctor = CursorUtil.getColumnIndex(cursor, "doctor");
    final int _cursorIndexOfPatient = CursorUtil.getColumnIndex(cursor, "patient");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfHour = CursorUtil.getColumnIndex(cursor, "hour");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfTeamID = CursorUtil.getColumnIndex(cursor, "teamID");
    final int _cursorIndexOfMilis = CursorUtil.getColumnIndex(cursor, "milis");
    _entity = new ChatMessage();
    if (_cursorIndexOfMsgId != -1) {
      final String _tmpMsgId;
      if (cursor.isNull(_cursorIndexOfMsgId)) {
        _tmpMsgId = null;
      } else {
        _tmpMsgId = cursor.getString(_cursorIndexOfMsgId);
      }
      _entity.setMsgId(_tmpMsgId);
    }
    if (_cursorIndexOfMessage != -1) {
      final String _tmpMessage;
      if (cursor.isNull(_cursorIndexOfMessage)) {
        _tmpMessage = null;
      } else {
        _tmpMessage = cursor.getString(_cursorIndexOfMessage);
      }
      _entity.setMessage(_tmpMessage);
    }
    if (_cursorIndexOfDoctor != -1) {
      final String _tmpDoctor;
      if (cursor.isNull(_cursorIndexOfDoctor)) {
        _tmpDoctor = null;
      } else {
        _tmpDoctor = cursor.getString(_cursorIndexOfDoctor);
      }
      _entity.setDoctor(_tmpDoctor);
    }
    if (_cursorIndexOfPatient != -1) {
      final String _tmpPatient;
      if (cursor.isNull(_cursorIndexOfPatient)) {
        _tmpPatient = null;
      } else {
        _tmpPatient = cursor.getString(_cursorIndexOfPatient);
      }
      _entity.setPatient(_tmpPatient);
    }
    if (_cursorIndexOfSender != -1) {
      final String _tmpSender;
      if (cursor.isNull(_cursorIndexOfSender)) {
        _tmpSender = null;
      } else {
        _tmpSender = cursor.getString(_cursorIndexOfSender);
      }
      _entity.setSender(_tmpSender);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate);
      }
      _entity.setDate(_tmpDate);
    }
    if (_cursorIndexOfHour != -1) {
      final String _tmpHour;
      if (cursor.isNull(_cursorIndexOfHour)) {
        _tmpHour = null;
      } else {
        _tmpHour = cursor.getString(_cursorIndexOfHour);
      }
      _entity.setHour(_tmpHour);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfTeamID != -1) {
      final String _tmpTeamID;
      if (cursor.isNull(_cursorIndexOfTeamID)) {
        _tmpTeamID = null;
      } else {
        _tmpTeamID = cursor.getString(_cursorIndexOfTeamID);
      }
      _entity.setTeamID(_tmpTeamID);
    }
    // The isNull check keeps a NULL milis as null, distinct from a stored 0.
    if (_cursorIndexOfMilis != -1) {
      final Long _tmpMilis;
      if (cursor.isNull(_cursorIndexOfMilis)) {
        _tmpMilis = null;
      } else {
        _tmpMilis = cursor.getLong(_cursorIndexOfMilis);
      }
      _entity.setMilis(_tmpMilis);
    }
    return _entity;
  }
}
