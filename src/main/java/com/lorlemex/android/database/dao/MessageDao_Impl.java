/*
 * Keeps the care team messages in the message table through the shared RoomDatabase. The
 * constructor builds one insertion adapter and one shared delete statement that later calls reuse.
 * insertAll writes a batch in one transaction and nukeTable clears the table. getMessages returns
 * LiveData that rereads all rows, ordered by date and then hour, whenever the table changes, and
 * the private converter fills a new Message through its setters for each row.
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

import com.lorlemex.android.database.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageDao against the `message` table, the care team messages.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  // Compiled once and reused by insertAll; bind fills eight placeholders per message.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Shared DELETE statement; nukeTable acquires it and always releases it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public MessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets a message whose key already exists overwrite the stored row, so
        // inserting the same messages again does not fail the batch.
        return "INSERT OR REPLACE INTO `message` (`id`,`doctor`,`patient`,`sender`,`message`,`msg_id`,`date`,`hour`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Message value) {
        // Placeholders follow the query order, id through hour; id is a primitive long bound as
        // is, while the other seven fields are strings, each bound as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getDoctor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctor());
        }
        if (value.getPatient() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatient());
        }
        if (value.getSender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSender());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getMsg_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsg_id());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getHour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHour());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Message> messages) {
    // Fails fast if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Message>> getMessages() {
    final String _sql = "SELECT * FROM message ORDER BY date ASC, hour ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable each time the message table is invalidated while observed; false means
    // the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count; an empty table emits an empty list, not null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelMessage(_cursor);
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

  // Empty because no column needs a custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current row by column name, so column order in the query does not matter. A missing
  // column (index -1) skips its setter and leaves whatever value the new Message already holds,
  // while SQL NULL in a string column sets null.
  private Message __entityCursorConverter_comLorlemexAndroidDatabaseModelMessage(Cursor cursor) {
    final Message _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDoctor = CursorUtil.getColumnIndex(cursor, "doctor");
    final int _cursorIndexOfPatient = CursorUtil.getColumnIndex(cursor, "patient");
    final int _cursorIndexOfSender = CursorUtil.getColumnIndex(cursor, "sender");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndex(cursor, "msg_id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfHour = CursorUtil.getColumnIndex(cursor, "hour");
    _entity = new Message();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.setId(_tmpId);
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
    if (_cursorIndexOfMessage != -1) {
      final String _tmpMessage;
      if (cursor.isNull(_cursorIndexOfMessage)) {
        _tmpMessage = null;
      } else {
        _tmpMessage = cursor.getString(_cursorIndexOfMessage);
      }
      _entity.setMessage(_tmpMessage);
    }
    if (_cursorIndexOfMsgId != -1) {
      final String _tmpMsgId;
      if (cursor.isNull(_cursorIndexOfMsgId)) {
        _tmpMsgId = null;
      } else {
        _tmpMsgId = cursor.getString(_cursorIndexOfMsgId);
      }
      _entity.setMsg_id(_tmpMsgId);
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
    return _entity;
  }
}
