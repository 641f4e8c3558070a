/*
 * Reads and writes Question rows through Room, turning each Question into statement bindings on
 * the way in and back into a Question through one cursor mapper on the way out. The constructor
 * builds the insert and update adapters and the two shared statements once, and every method
 * reuses them against the same database. insertAll and nukeTable block the caller's thread inside
 * their own transaction, while the other methods hand a Callable to CoroutinesRoom.execute so a
 * suspending caller resumes with the result. Each write commits only after
 * setTransactionSuccessful, so a thrown exception rolls that call back.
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

import com.lorlemex.android.database.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements QuestionDao against the `question` table. Questions are found by their question_id
 * and belong to a quiz through quiz_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // Database that every statement, cursor and transaction in this class runs against, shared by
  // all methods and the anonymous adapters.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  // Reused UPDATE statement: each run acquires it before binding and releases it afterwards so the
  // next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAnswer;

  private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public QuestionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in _id, so a Question whose id is still 0 does not
        // write key 0; any other id is written as given. OR REPLACE deletes a row that conflicts
        // on a unique or key column and writes this one in its place.
        return "INSERT OR REPLACE INTO `question` (`active`,`components`,`created`,`question`,`question_id`,`quiz_id`,`required`,`sort`,`type`,`answer`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Question value) {
        // Bind indexes 1 to 11 follow the column order of the INSERT above, so adding or
        // reordering a column means changing both. Null String fields bind SQL NULL; int fields
        // are bound on every call.
        stmt.bindLong(1, value.getActive());
        if (value.getComponents() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComponents());
        }
        stmt.bindLong(3, value.getCreated());
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getQuestion_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestion_id());
        }
        if (value.getQuiz_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuiz_id());
        }
        stmt.bindLong(7, value.getRequired());
        stmt.bindLong(8, value.getSort());
        stmt.bindLong(9, value.getType());
        if (value.getAnswer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnswer());
        }
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE question SET answer = ? WHERE question_id = ?";
        return _query;
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      protected String createQuery() {
        // Finds the row by _id and rewrites every column. UPDATE OR ABORT makes a constraint
        // violation fail the statement with an exception; an _id that matches no row simply
        // changes nothing.
        return "UPDATE OR ABORT `question` SET `active` = ?,`components` = ?,`created` = ?,`question` = ?,`question_id` = ?,`quiz_id` = ?,`required` = ?,`sort` = ?,`type` = ?,`answer` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Question value) {
        stmt.bindLong(1, value.getActive());
        if (value.getComponents() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComponents());
        }
        stmt.bindLong(3, value.getCreated());
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getQuestion_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuestion_id());
        }
        if (value.getQuiz_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuiz_id());
        }
        stmt.bindLong(7, value.getRequired());
        stmt.bindLong(8, value.getSort());
        stmt.bindLong(9, value.getType());
        if (value.getAnswer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnswer());
        }
        // _id is bound twice: index 11 is the SET value and index 12 the WHERE key, both the
        // current id, so this update never moves a row to a new key.
        stmt.bindLong(11, value.getId());
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM question";
        return _query;
      }
    };
  }

  @Override
  public Object getQuestion(final String questionId, final Continuation<? super Question> continuation) {
    // With no ORDER BY, if several rows share one question_id only the first the cursor returns is
    // used, and which row that is has no fixed rule.
    final String _sql = "SELECT * FROM question WHERE question_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and question_id = NULL is never true, so the call then resumes
    // with null.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a single SELECT needs no transaction; the cancellation signal lets the query
    // stop when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Question>() {
      @Override
      public Question call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Question _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelQuestion(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAll(final List<Question> questions) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction; it throws IllegalStateException if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if one row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row from this call.
      __insertionAdapterOfQuestion.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAnswer(final String questionId, final String answer, final Continuation<? super Unit> continuation) {
    // true selects Room's transaction dispatcher for this write instead of the query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // answer binds first (index 1, the SET value) and questionId second (index 2, the WHERE
        // key), matching the order of ? in the UPDATE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnswer.acquire();
        int _argIndex = 1;
        if (answer == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, answer);
        }
        _argIndex = 2;
        if (questionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionId);
        }
        try {
          __db.beginTransaction();
          try {
            // Changes every row whose question_id matches, not just one; the number of changed
            // rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs after the transaction ends, whether it committed or not, handing the statement
          // back for reuse.
          __preparedStmtOfUpdateAnswer.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Question question, final Continuation<? super Unit> continuation) {
    // Same dispatcher choice as updateAnswer; here the row is found by the Question's id, not its
    // question_id.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfQuestion.handle(question);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllQuestionsById(final String quiz_id, final Continuation<? super List<Question>> continuation) {
    // Rows come back ascending by sort; rows with equal sort have no fixed order among themselves.
    final String _sql = "SELECT * FROM question WHERE quiz_id = ? ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (quiz_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quiz_id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count and is empty, never null, when nothing matches,
          // including a null quiz_id.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Question _item;
            _item = __entityCursorConverter_comLorlemexAndroidDatabaseModelQuestion(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row of question, whatever its quiz; a throw here rolls the delete back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement goes back for reuse even when the
      // transaction fails.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row to a Question without moving the cursor, so callers position it
  // first. Column indexes are looked up by name on each call; a column missing from the result
  // (index -1) yields 0 for ints and null for Strings, and a SQL NULL in a String column also
  // yields null.
  private Question __entityCursorConverter_comLorlemexAndroidDatabaseModelQuestion(Cursor cursor) {
    final Question _entity;
    final int _cursorIndexOfActive = CursorUtil.getColumnIndex(cursor, "active");
    final int _cursorIndexOfComponents = CursorUtil.getColumnIndex(cursor, "components");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(cursor, "question");
    final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(cursor, "question_id");
    final int _cursorIndexOfQuizId = CursorUtil.getColumnIndex(cursor, "quiz_id");
    final int _cursorIndexOfRequired = CursorUtil.getColumnIndex(cursor, "required");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndex(cursor, "sort");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(cursor, "answer");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _tmpActive;
    if (_cursorIndexOfActive == -1) {
      _tmpActive = 0;
    } else {
      _tmpActive = cursor.getInt(_cursorIndexOfActive);
    }
    final String _tmpComponents;
    if (_cursorIndexOfComponents == -1) {
      _tmpComponents = null;
    } else {
      if (cursor.isNull(_cursorIndexOfComponents)) {
        _tmpComponents = null;
      } else {
        _tmpComponents = cursor.getString(_cursorIndexOfComponents);
      }
    }
    final int _tmpCreated;
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = 0;
    } else {
      _tmpCreated = cursor.getInt(_cursorIndexOfCreated);
    }
    final String _tmpQuestion;
    if (_cursorIndexOfQuestion == -1) {
      _tmpQuestion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfQuestion)) {
        _tmpQuestion = null;
      } else {
        _tmpQuestion = cursor.getString(_cursorIndexOfQuestion);
      }
    }
    final String _tmpQuestionId;
    if (_cursorIndexOfQuestionId == -1) {
      _tmpQuestionId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfQuestionId)) {
        _tmpQuestionId = null;
      } else {
        _tmpQuestionId = cursor.getString(_cursorIndexOfQuestionId);
      }
    }
    final String _tmpQuizId;
    if (_cursorIndexOfQuizId == -1) {
      _tmpQuizId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfQuizId)) {
        _tmpQuizId = null;
      } else {
        _tmpQuizId = cursor.getString(_cursorIndexOfQuizId);
      }
    }
    final int _tmpRequired;
    if (_cursorIndexOfRequired == -1) {
      _tmpRequired = 0;
    } else {
      _tmpRequired = cursor.getInt(_cursorIndexOfRequired);
    }
    final int _tmpSort;
    if (_cursorIndexOfSort == -1) {
      _tmpSort = 0;
    } else {
      _tmpSort = cursor.getInt(_cursorIndexOfSort);
    }
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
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
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    // The constructor takes no id, so it is set afterwards; a result without _id leaves id 0,
    // which the insert adapter would then store as NULL.
    _entity = new Question(_tmpActive, _tmpComponents, _tmpCreated, _tmpQuestion, _tmpQuestionId, _tmpQuizId, _tmpRequired, _tmpSort, _tmpType, _tmpAnswer);
    _entity.setId(_tmpId);
    return _entity;
  }
}
