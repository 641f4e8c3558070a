/*
 * Stores User objects in the `user` table through Room, with an INSERT OR REPLACE adapter, an
 * UPDATE keyed on _id and a shared DELETE built once in the constructor. All four reads use LIMIT
 * 1 and differ only in delivery: LiveData, Flow, a suspend call and a blocking call. insert,
 * upDate and getUsuario block the caller and assert that no suspending transaction is active,
 * while upDateSuspend and nukeTable go through CoroutinesRoom.execute. Rows become User objects
 * through one private converter. It fills a User made with the no-argument constructor by calling
 * setters, and only for the columns the cursor holds.
 */
package com.lorlemex.android.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlemex.android.database.model.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao against the `user` table, which holds the signed-in user (_id "1").
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every statement and transaction in this DAO runs against.
  private final RoomDatabase __db;

  // Insert statement reused by insert. With REPLACE, a user that clashes on a unique or primary
  // key overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Update statement reused by upDate and upDateSuspend; it matches rows by _id and aborts its
  // statement on a constraint violation.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Reusable DELETE statement; each use pairs acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // The 24 columns must stay in the same order as bind indices 1 to 24. Note that the
        // picture column is filled from getUrlPicture and last_name2 from getLastname2, so the
        // column names differ from the property names.
        return "INSERT OR REPLACE INTO `user` (`_id`,`username`,`email`,`apikey`,`firstname`,`lastname`,`code`,`domain`,`partner`,`uuid`,`gps`,`pebble`,`dropbox`,`trends`,`wear`,`voice`,`ejercicio`,`show_notification`,`picture`,`phone`,`hospital_ref`,`identity_card`,`cp`,`last_name2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter to its placeholder. Text fields and Integer flags bind SQL NULL when
      // absent, because bindString and bindLong need a value.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final User value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getApikey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApikey());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastname());
        }
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDomain());
        }
        if (value.getPartner() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartner());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
        // gps and the flags after it, through show_notification, are Integer values widened to
        // long for binding. For example, a gps of 1 is stored as the integer 1, and a null gps
        // becomes NULL, not 0.
        if (value.getGps() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGps());
        }
        if (value.getPebble() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPebble());
        }
        if (value.getDropbox() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDropbox());
        }
        if (value.getTrends() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTrends());
        }
        if (value.getWear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getWear());
        }
        if (value.getVoice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getVoice());
        }
        if (value.getEjercicio() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getEjercicio());
        }
        if (value.getShow_notification() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getShow_notification());
        }
        // The getter for the picture column is getUrlPicture; the converter reads it back through
        // setUrlPicture.
        if (value.getUrlPicture() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUrlPicture());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        if (value.getHospital_ref() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHospital_ref());
        }
        if (value.getIdentity_card() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIdentity_card());
        }
        if (value.getCp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCp());
        }
        // last_name2 is filled from getLastname2, the last of the 24 insert values.
        if (value.getLastname2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastname2());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 24 overwrite every column, including _id. Placeholder 25 picks the row
        // by _id.
        return "UPDATE OR ABORT `user` SET `_id` = ?,`username` = ?,`email` = ?,`apikey` = ?,`firstname` = ?,`lastname` = ?,`code` = ?,`domain` = ?,`partner` = ?,`uuid` = ?,`gps` = ?,`pebble` = ?,`dropbox` = ?,`trends` = ?,`wear` = ?,`voice` = ?,`ejercicio` = ?,`show_notification` = ?,`picture` = ?,`phone` = ?,`hospital_ref` = ?,`identity_card` = ?,`cp` = ?,`last_name2` = ? WHERE `_id` = ?";
      }

      // Binds the same 24 values as the insert adapter and then _id again for the WHERE clause.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final User value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getApikey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApikey());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastname());
        }
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDomain());
        }
        if (value.getPartner() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPartner());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUuid());
        }
        if (value.getGps() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGps());
        }
        if (value.getPebble() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPebble());
        }
        if (value.getDropbox() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDropbox());
        }
        if (value.getTrends() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTrends());
        }
        if (value.getWear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getWear());
        }
        if (value.getVoice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getVoice());
        }
        if (value.getEjercicio() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getEjercicio());
        }
        if (value.getShow_notification() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getShow_notification());
        }
        if (value.getUrlPicture() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUrlPicture());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        if (value.getHospital_ref() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHospital_ref());
        }
        if (value.getIdentity_card() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIdentity_card());
        }
        if (value.getCp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCp());
        }
        if (value.getLastname2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastname2());
        }
        // The same _id goes into placeholder 25, so only an existing row with that _id is changed,
        // and its _id stays the same. A user with no stored row is not inserted.
        if (value.get_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.get_id());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each run removes every user row.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // Blocking insert on the caller's thread. The transaction commits only if insert returns
  // normally.
  @Override
  public void insert(final User user) {
    // Fails fast if the thread is inside a suspending Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LiveData holding the first user row, or null when the table is empty. It re-runs the query
  // when the `user` table changes while the LiveData is observed.
  @Override
  public LiveData<User> getUser() {
    // LIMIT 1 has no ORDER BY, so when several users are stored, SQL does not fix which one comes
    // back.
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction, and the table array names what the
    // invalidation tracker watches.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData can re-run call() many times, so the statement is released only when the
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow version of getUser, with the same LIMIT 1 query and the same null result when the table
  // is empty.
  @Override
  public Flow<User> getFlowUser() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization for the same reason as in getUser: the flow may call the query
      // again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend overload of getUser that is told apart by its Continuation parameter. From Kotlin it
  // is a suspend function returning the first user or null.
  @Override
  public Object getUser(final Continuation<? super User> continuation) {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelUser(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement is released together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of the first user, or null when the table is empty; it runs on the caller's
  // thread.
  @Override
  public User getUsuario() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The assertion runs after the statement is acquired but before the query. If it throws, the
    // code skips the try block, so the finally that releases the statement never runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final User _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLorlemexAndroidDatabaseModelUser(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking update matched by _id. The affected-row count from handle is ignored, so a user with
  // no stored row changes nothing and raises no error.
  @Override
  public void upDate(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the update aborts, the exception skips setTransactionSuccessful, and endTransaction
      // rolls the change back.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend version of upDate with the same matching by _id. The true flag marks the work as
  // transactional for Room's dispatcher.
  @Override
  public Object upDateSuspend(final User user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend delete of all users. TaskDao_Impl.nukeTable, by contrast, blocks the caller.
  @Override
  public Object nukeTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction, so the outer finally returns the statement even when
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot whatever happened, so later calls can reuse
          // it.
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps directly to a String or an Integer, with no
  // type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns the cursor's current row into a User; the cursor must already be on a row. Fields whose
  // column is absent, shown by an index of -1, are never set, so they keep the values the
  // no-argument constructor gives them.
  private User __entityCursorConverter_comLorlemexAndroidDatabaseModelUser(Cursor cursor) {
    final User _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndex(cursor, "username");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfApikey = CursorUtil.getColumnIndex(cursor, "apikey");
    final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(cursor, "firstname");
    final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(cursor, "lastname");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfDomain = CursorUtil.getColumnIndex(cursor, "domain");
    final int _cursorIndexOfPartner = CursorUtil.getColumnIndex(cursor, "partner");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
    final int _cursorIndexOfGps = CursorUtil.getColumnIndex(cursor, "gps");
    final int _cursorIndexOfPebble = CursorUtil.getColumnIndex(cursor, "pebble");
    final int _cursorIndexOfDropbox = CursorUtil.getColumnIndex(cursor, "dropbox");
    final int _cursorIndexOfTrends = CursorUtil.getColumnIndex(cursor, "trends");
    final int _cursorIndexOfWear = CursorUtil.getColumnIndex(cursor, "wear");
    final int _cursorIndexOfVoice = CursorUtil.getColumnIndex(cursor, "voice");
    final int _cursorIndexOfEjercicio = CursorUtil.getColumnIndex(cursor, "ejercicio");
    final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndex(cursor, "show_notification");
    final int _cursorIndexOfPicture = CursorUtil.getColumnIndex(cursor, "picture");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfHospitalRef = CursorUtil.getColumnIndex(cursor, "hospital_ref");
    final int _cursorIndexOfIdentityCard = CursorUtil.getColumnIndex(cursor, "identity_card");
    final int _cursorIndexOfCp = CursorUtil.getColumnIndex(cursor, "cp");
    final int _cursorIndexOfLastName2 = CursorUtil.getColumnIndex(cursor, "last_name2");
    _entity = new User();
    // The setter runs only when the column exists, so a query that selects fewer columns leaves
    // the other fields untouched rather than setting them to null.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.set_id(_tmpId);
    }
    if (_cursorIndexOfUsername != -1) {
      final String _tmpUsername;
      if (cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = cursor.getString(_cursorIndexOfUsername);
      }
      _entity.setUsername(_tmpUsername);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfApikey != -1) {
      final String _tmpApikey;
      if (cursor.isNull(_cursorIndexOfApikey)) {
        _tmpApikey = null;
      } else {
        _tmpApikey = cursor.getString(_cursorIndexOfApikey);
      }
      _entity.setApikey(_tmpApikey);
    }
    if (_cursorIndexOfFirstname != -1) {
      final String _tmpFirstname;
      if (cursor.isNull(_cursorIndexOfFirstname)) {
        _tmpFirstname = null;
      } else {
        _tmpFirstname = cursor.getString(_cursorIndexOfFirstname);
      }
      _entity.setFirstname(_tmpFirstname);
    }
    if (_cursorIndexOfLastname != -1) {
      final String _tmpLastname;
      if (cursor.isNull(_cursorIndexOfLastname)) {
        _tmpLastname = null;
      } else {
        _tmpLastname = cursor.getString(_cursorIndexOfLastname);
      }
      _entity.setLastname(_tmpLastname);
    }
    if (_cursorIndexOfCode != -1) {
      final String _tmpCode;
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
      _entity.setCode(_tmpCode);
    }
    if (_cursorIndexOfDomain != -1) {
      final String _tmpDomain;
      if (cursor.isNull(_cursorIndexOfDomain)) {
        _tmpDomain = null;
      } else {
        _tmpDomain = cursor.getString(_cursorIndexOfDomain);
      }
      _entity.setDomain(_tmpDomain);
    }
    if (_cursorIndexOfPartner != -1) {
      final String _tmpPartner;
      if (cursor.isNull(_cursorIndexOfPartner)) {
        _tmpPartner = null;
      } else {
        _tmpPartner = cursor.getString(_cursorIndexOfPartner);
      }
      _entity.setPartner(_tmpPartner);
    }
    if (_cursorIndexOfUuid != -1) {
      final String _tmpUuid;
      if (cursor.isNull(_cursorIndexOfUuid)) {
        _tmpUuid = null;
      } else {
        _tmpUuid = cursor.getString(_cursorIndexOfUuid);
      }
      _entity.setUuid(_tmpUuid);
    }
    // The flags are read as boxed Integer values, so a stored NULL stays null instead of turning
    // into 0.
    if (_cursorIndexOfGps != -1) {
      final Integer _tmpGps;
      if (cursor.isNull(_cursorIndexOfGps)) {
        _tmpGps = null;
      } else {
        _tmpGps = cursor.getInt(_cursorIndexOfGps);
      }
      _entity.setGps(_tmpGps);
    }
    if (_cursorIndexOfPebble != -1) {
      final Integer _tmpPebble;
      if (cursor.isNull(_cursorIndexOfPebble)) {
        _tmpPebble = null;
      } else {
        _tmpPebble = cursor.getInt(_cursorIndexOfPebble);
      }
      _entity.setPebble(_tmpPebble);
    }
    if (_cursorIndexOfDropbox != -1) {
      final Integer _tmpDropbox;
      if (cursor.isNull(_cursorIndexOfDropbox)) {
        _tmpDropbox = null;
      } else {
        _tmpDropbox = cursor.getInt(_cursorIndexOfDropbox);
      }
      _entity.setDropbox(_tmpDropbox);
    }
    if (_cursorIndexOfTrends != -1) {
      final Integer _tmpTrends;
      if (cursor.isNull(_cursorIndexOfTrends)) {
        _tmpTrends = null;
      } else {
        _tmpTrends = cursor.getInt(_cursorIndexOfTrends);
      }
      _entity.setTrends(_tmpTrends);
    }
    if (_cursorIndexOfWear != -1) {
      final Integer _tmpWear;
      if (cursor.isNull(_cursorIndexOfWear)) {
        _tmpWear = null;
      } else {
        _tmpWear = cursor.getInt(_cursorIndexOfWear);
      }
      _entity.setWear(_tmpWear);
    }
    if (_cursorIndexOfVoice != -1) {
      final Integer _tmpVoice;
      if (cursor.isNull(_cursorIndexOfVoice)) {
        _tmpVoice = null;
      } else {
        _tmpVoice = cursor.getInt(_cursorIndexOfVoice);
      }
      _entity.setVoice(_tmpVoice);
    }
    if (_cursorIndexOfEjercicio != -1) {
      final Integer _tmpEjercicio;
      if (cursor.isNull(_cursorIndexOfEjercicio)) {
        _tmpEjercicio = null;
      } else {
        _tmpEjercicio = cursor.getInt(_cursorIndexOfEjercicio);
      }
      _entity.setEjercicio(_tmpEjercicio);
    }
    if (_cursorIndexOfShowNotification != -1) {
      final Integer _tmpShowNotification;
      if (cursor.isNull(_cursorIndexOfShowNotification)) {
        _tmpShowNotification = null;
      } else {
        _tmpShowNotification = cursor.getInt(_cursorIndexOfShowNotification);
      }
      _entity.setShow_notification(_tmpShowNotification);
    }
    // The picture column maps back to setUrlPicture, matching getUrlPicture in the bind code.
    if (_cursorIndexOfPicture != -1) {
      final String _tmpPicture;
      if (cursor.isNull(_cursorIndexOfPicture)) {
        _tmpPicture = null;
      } else {
        _tmpPicture = cursor.getString(_cursorIndexOfPicture);
      }
      _entity.setUrlPicture(_tmpPicture);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfHospitalRef != -1) {
      final String _tmpHospitalRef;
      if (cursor.isNull(_cursorIndexOfHospitalRef)) {
        _tmpHospitalRef = null;
      } else {
        _tmpHospitalRef = cursor.getString(_cursorIndexOfHospitalRef);
      }
      _entity.setHospital_ref(_tmpHospitalRef);
    }
    if (_cursorIndexOfIdentityCard != -1) {
      final String _tmpIdentityCard;
      if (cursor.isNull(_cursorIndexOfIdentityCard)) {
        _tmpIdentityCard = null;
      } else {
        _tmpIdentityCard = cursor.getString(_cursorIndexOfIdentityCard);
      }
      _entity.setIdentity_card(_tmpIdentityCard);
    }
    if (_cursorIndexOfCp != -1) {
      final String _tmpCp;
      if (cursor.isNull(_cursorIndexOfCp)) {
        _tmpCp = null;
      } else {
        _tmpCp = cursor.getString(_cursorIndexOfCp);
      }
      _entity.setCp(_tmpCp);
    }
    // last_name2 maps to setLastname2, matching getLastname2 in the bind code.
    if (_cursorIndexOfLastName2 != -1) {
      final String _tmpLastName2;
      if (cursor.isNull(_cursorIndexOfLastName2)) {
        _tmpLastName2 = null;
      } else {
        _tmpLastName2 = cursor.getString(_cursorIndexOfLastName2);
      }
      _entity.setLastname2(_tmpLastName2);
    }
    return _entity;
  }
}
