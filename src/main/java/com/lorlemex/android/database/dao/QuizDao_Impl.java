/*
 * Stores Quiz rows and reads one quiz together with the questions that carry its quiz_id. Each
 * read first loads the quiz row, then runs a second query over question with the quiz_id taken
 * from that row, and both queries share one transaction so the pair reflects one database state.
 * One read is a one-shot suspending call; the other returns a Flow that re-runs the same pair of
 * queries whenever quiz or question changes. The Question mapper here repeats the one in
 * QuestionDao_Impl, so a column change in Question has to be made in both.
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

import com.lorlemex.android.database.model.Question;
import com.lorlemex.android.database.model.Quiz;
import com.lorlemex.android.database.model.QuizAndQuestions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements QuizDao against the `quiz` table. A quiz is read with its questions, the rows of
 * `question` with the same quiz_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDao_Impl implements QuizDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Quiz> __insertionAdapterOfQuiz;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public QuizDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuiz = new EntityInsertionAdapter<Quiz>(__db) {
      @Override
      protected String createQuery() {
        // As for questions, nullif(?, 0) writes NULL instead of an id of 0, and OR REPLACE
        // overwrites a row that conflicts on a unique or key column.
        return "INSERT OR REPLACE INTO `quiz` (`created`,`done`,`quiz_id`,`name`,`welcome`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Quiz value) {
        // Bind order follows the column list: created, done, quiz_id, name, welcome, then _id at
        // index 6 for the nullif.
        stmt.bindLong(1, value.getCreated());
        stmt.bindLong(2, value.getDone());
        if (value.getQuiz_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuiz_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getWelcome() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWelcome());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quiz";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Quiz quiz, final Continuation<? super Unit> continuation) {
    // true selects Room's transaction dispatcher for the write; the quiz is committed only if
    // insert returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuiz.insert(quiz);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<QuizAndQuestions> getQuizWithQuestionsOld(final String quizId) {
    // Bound once when the Flow is built; the same bound statement serves every re-run, which is
    // why it is released only in finalize below.
    final String _sql = "SELECT * FROM quiz WHERE quiz_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (quizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quizId);
    }
    // Observes both tables, so a write to quiz or to question re-runs the Callable and emits a
    // fresh QuizAndQuestions; true runs each run on the transaction dispatcher.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"question", "quiz"}, new Callable<QuizAndQuestions>() {
      @Override
      public QuizAndQuestions call() throws Exception {
        // The quiz query and the question query run inside one transaction so no write can land
        // between them.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final QuizAndQuestions _result;
            // Only the first matching quiz row is used; with no match the Flow emits null.
            if (_cursor.moveToFirst()) {
              final Quiz _tmpQuiz = __entityCursorConverter_comLorlemexAndroidDatabaseModelQuiz(_cursor);
              // Uses the quiz_id read from the row, which equals quizId since the row matched on
              // it.
              final List<Question> _tmpQuestionList = __fetchRelationshipquestionAscomLorlemexAndroidDatabaseModelQuestion(_tmpQuiz.getQuiz_id());
              _result = new QuizAndQuestions(_tmpQuiz, _tmpQuestionList);
            } else {
              _result = null;
            }
            // Marked successful also when no quiz was found; the transaction only reads, so there
            // is nothing to roll back either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the statement stays bound for the next emission.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query only once the Callable itself is garbage collected, since the
        // Flow may run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getQuizWithQuestions(final String quizId, final Continuation<? super QuizAndQuestions> continuation) {
    // Same two-step read as the Flow version but run once, so the statement is released in the
    // inner finally right after its single use.
    final String _sql = "SELECT * FROM quiz WHERE quiz_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (quizId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quizId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true puts the read on the transaction dispatcher, matching the transaction it opens below;
    // the signal cancels the query if the caller is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<QuizAndQuestions>() {
      @Override
      public QuizAndQuestions call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final QuizAndQuestions _result;
            // Resumes with null when no quiz has this quizId.
            if (_cursor.moveToFirst()) {
              final Quiz _tmpQuiz = __entityCursorConverter_comLorlemexAndroidDatabaseModelQuiz(_cursor);
              final List<Question> _tmpQuestionList = __fetchRelationshipquestionAscomLorlemexAndroidDatabaseModelQuestion(_tmpQuiz.getQuiz_id());
              _result = new QuizAndQuestions(_tmpQuiz, _tmpQuestionList);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void nukeTable() {
    // Blocking call; throws IllegalStateException if made from a coroutine context inherited from
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // This statement deletes only from quiz and issues no delete on question.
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
    // No type converters are needed: every column maps to an int or a String.
    return Collections.emptyList();
  }

  // Maps the current cursor row to a Quiz by column name, leaving the cursor where it is. A column
  // absent from the result gives 0 or null, a SQL NULL String gives null, and the id is set after
  // construction because the constructor does not take it.
  private Quiz __entityCursorConverter_comLorlemexAndroidDatabaseModelQuiz(Cursor cursor) {
    final Quiz _entity;
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(cursor, "created");
    final int _cursorIndexOfDone = CursorUtil.getColumnIndex(cursor, "done");
    final int _cursorIndexOfQuizId = CursorUtil.getColumnIndex(cursor, "quiz_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfWelcome = CursorUtil.getColumnIndex(cursor, "welcome");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _tmpCreated;
    if (_cursorIndexOfCreated == -1) {
      _tmpCreated = 0;
    } else {
      _tmpCreated = cursor.getInt(_cursorIndexOfCreated);
    }
    final int _tmpDone;
    if (_cursorIndexOfDone == -1) {
      _tmpDone = 0;
    } else {
      _tmpDone = cursor.getInt(_cursorIndexOfDone);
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
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpWelcome;
    if (_cursorIndexOfWelcome == -1) {
      _tmpWelcome = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWelcome)) {
        _tmpWelcome = null;
      } else {
        _tmpWelcome = cursor.getString(_cursorIndexOfWelcome);
      }
    }
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    _entity = new Quiz(_tmpCreated, _tmpDone, _tmpQuizId, _tmpName, _tmpWelcome);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Same mapping as the Question mapper in QuestionDao_Impl, used here for the rows of the
  // relation query.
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
    _entity = new Question(_tmpActive, _tmpComponents, _tmpCreated, _tmpQuestion, _tmpQuestionId, _tmpQuizId, _tmpRequired, _tmpSort, _tmpType, _tmpAnswer);
    _entity.setId(_tmpId);
    return _entity;
  }

  // Returns the questions whose quiz_id equals quizId, as an empty list when none match or quizId
  // is null. With no ORDER BY the list is not sorted by sort, unlike getAllQuestionsById. It opens
  // no transaction of its own and runs inside the caller's.
  private List<Question> __fetchRelationshipquestionAscomLorlemexAndroidDatabaseModelQuestion(final String quizId) {
    final String _sql = "SELECT * FROM `question` WHERE `quiz_id` = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (quizId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, quizId);
    }
    // Each call acquires its own statement, so both cursor and statement are closed here before
    // returning.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comLorlemexAndroidDatabaseModelQuestion(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
