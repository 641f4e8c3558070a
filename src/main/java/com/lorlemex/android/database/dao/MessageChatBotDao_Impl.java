/*
 * Stores and reads the chatbot conversation through the shared RoomDatabase, and every method here
 * is a suspend call run by CoroutinesRoom. Writes go through one insertion adapter, and each write
 * runs inside its own transaction. The single read returns every message newest first, mapped by
 * the private cursor converter. The isOwnMessage flag is kept as 1 or 0 and turned back into a
 * boolean on read.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.MessageChatBot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements MessageChatBotDao against the `messages` table (the chatbot conversation). An id of 0
 * lets the table number the row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageChatBotDao_Impl implements MessageChatBotDao {
  private final RoomDatabase __db;

  // Reused for single and batch inserts; it compiles the statement below and binds each message
  // into its six placeholders.
  private final EntityInsertionAdapter<MessageChatBot> __insertionAdapterOfMessageChatBot;

  public MessageChatBotDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageChatBot = new EntityInsertionAdapter<MessageChatBot>(__db) {
      @Override
      protected String createQuery() {
        // With a non-zero id such as 12, nullif keeps 12, and OR REPLACE overwrites a stored row
        // it conflicts with instead of failing the insert.
        return "INSERT OR REPLACE INTO `messages` (`id`,`text`,`isOwnMessage`,`imagePath`,`imageUrl`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MessageChatBot value) {
        // id and timestamp are primitive longs, so they are bound directly with no null branch.
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        // isOwnMessage is stored as an integer: true binds 1 and false binds 0.
        final int _tmp_3 = value.isOwnMessage() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        stmt.bindLong(6, value.getTimestamp());
      }
    };
  }

  @Override
  public Object getAllMessages(final Continuation<? super List<MessageChatBot>> continuation) {
    final String _sql = "SELECT * FROM messages ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction; the cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageChatBot>>() {
      @Override
      public List<MessageChatBot> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MessageChatBot> _result = new ArrayList<MessageChatBot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageChatBot _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelMessageChatBot(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, since nothing reuses this statement.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertChatBotList(final List<MessageChatBot> messages, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageChatBot.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertChatBot(final MessageChatBot message, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageChatBot.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because long, boolean and String fields need no custom converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a MessageChatBot from the current row; a missing column defaults to 0 for id and
  // timestamp, false for isOwnMessage and null for the strings, and SQL NULL in a string column
  // also gives null.
  private MessageChatBot __entityCursorConverter_comLorlemexAndroidDatabaseModelMessageChatBot(Cursor cursor) {
    final MessageChatBot _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
    final int _cursorIndexOfIsOwnMessage = CursorUtil.getColumnIndex(cursor, "isOwnMessage");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndex(cursor, "imagePath");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(cursor, "timestamp");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpText;
    if (_cursorIndexOfText == -1) {
      _tmpText = null;
    } else {
      if (cursor.isNull(_cursorIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = cursor.getString(_cursorIndexOfText);
      }
    }
    final boolean _tmpIsOwnMessage;
    if (_cursorIndexOfIsOwnMessage == -1) {
      _tmpIsOwnMessage = false;
    } else {
      final int _tmpIsOwnMessage_1;
      _tmpIsOwnMessage_1 = cursor.getInt(_cursorIndexOfIsOwnMessage);
      // Any non-zero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
      _tmpIsOwnMessage = _tmpIsOwnMessage_1 != 0;
    }
    final String _tmpImagePath;
    if (_cursorIndexOfImagePath == -1) {
      _tmpImagePath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImagePath)) {
        _tmpImagePath = null;
      } else {
        _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
      }
    }
    final String _tmpImageUrl;
    if (_cursorIndexOfImageUrl == -1) {
      _tmpImageUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImageUrl)) {
        _tmpImageUrl = null;
      } else {
        _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
      }
    }
    final long _tmpTimestamp;
    if (_cursorIndexOfTimestamp == -1) {
      _tmpTimestamp = 0;
    } else {
      _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
    }
    _entity = new MessageChatBot(_tmpId, _tmpText, _tmpIsOwnMessage, _tmpImagePath, _tmpImageUrl, _tmpTimestamp);
    return _entity;
  }
}
