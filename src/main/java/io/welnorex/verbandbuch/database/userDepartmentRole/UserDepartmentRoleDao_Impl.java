/*
 * Stores which department each user belongs to, with an integer role, in the userDepartmentRole
 * table of a Room database. The constructor builds one insertion adapter and four reusable SQL
 * statements once. The suspend-style methods acquire one of these, bind its arguments and run it
 * in a transaction through CoroutinesRoom, then resume the caller's Continuation with Unit. Reads
 * come in three forms: a LiveData that re-queries when the table changes, a blocking single lookup
 * and a suspending count. Rows whose role is 15000 survive deleteAll and removeUser and are never
 * returned by the user lookups, while deleteUserProfile empties the whole table.
 */
package io.welnorex.verbandbuch.database.userDepartmentRole;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDepartmentRoleDao_Impl implements UserDepartmentRoleDao {
  // Shared by every statement and callback below; all transactions and change tracking go through
  // this one database.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<UserDepartmentRoleEntity> insertionAdapterOfUserDepartmentRoleEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement preparedStmtOfDeleteUserProfile;

  private final SharedSQLiteStatement preparedStmtOfRemoveUser;

  private final SharedSQLiteStatement preparedStmtOfUpdateUserRole;

  public UserDepartmentRoleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // With OR REPLACE, inserting a row that clashes with an existing key removes the old row and
    // writes the new one, so insert also acts as an update.
    this.insertionAdapterOfUserDepartmentRoleEntity = new EntityInsertionAdapter<UserDepartmentRoleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userDepartmentRole` (`departmentKey`,`userKey`,`role`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDepartmentRoleEntity value) {
        // Placeholders are 1-based and follow the column list: departmentKey, userKey, role. Null
        // keys are bound as SQL NULL rather than failing.
        if (value.getDepartmentKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDepartmentKey());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserKey());
        }
        stmt.bindLong(3, value.getRole());
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS NOT works like != but also matches NULL, so every row is deleted except those whose
        // role equals 15000.
        final String _query = "DELETE FROM userDepartmentRole Where role is not '15000'";
        return _query;
      }
    };
    this.preparedStmtOfDeleteUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike deleteAll there is no role filter, so every row is removed.
        final String _query = "DELETE FROM userDepartmentRole";
        return _query;
      }
    };
    this.preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same role exclusion as deleteAll, limited to one user. A null userKey is bound as NULL,
        // and userKey = NULL matches no row, so nothing is deleted.
        final String _query = "DELETE FROM userDepartmentRole Where userKey = ? and role is not '15000'";
        return _query;
      }
    };
    this.preparedStmtOfUpdateUserRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new role and placeholder 2 the user. Every matching department row
        // of that user is changed, not just one. Because IS NOT also matches NULL, rows with a
        // NULL departmentKey are updated as well.
        final String _query = "UPDATE userDepartmentRole SET role = ? Where userKey = ? and departmentKey is not ''";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserDepartmentRoleEntity userDepartmentRoleEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfUserDepartmentRoleEntity.insert(userDepartmentRoleEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction. It is therefore handed back even when the delete throws, so the next
        // call can reuse the compiled statement.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserProfile(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transact, release order as deleteAll; only the SQL differs.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteUserProfile.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteUserProfile.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeUser(final String userKey, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfRemoveUser.acquire();
        // Arguments are bound before the transaction starts, and the statement keeps them until it
        // is released.
        int _argIndex = 1;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfRemoveUser.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserRole(final String userKey, final int role, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateUserRole.acquire();
        int _argIndex = 1;
        // The int role is widened to long for bindLong, so any int value fits.
        _stmt.bindLong(_argIndex, role);
        _argIndex = 2;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfUpdateUserRole.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<UserDepartmentRoleEntity> getUserDepartmentKey(final String userKey) {
    // LIMIT 1 without ORDER BY means that when a user has several matching rows, only one comes
    // back, and the query does not fix which one.
    final String _sql = "SELECT * from userDepartmentRole Where userKey = ? and role is not '15000' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    // The callable runs again each time the userDepartmentRole table is invalidated, so observers
    // see the effect of inserts, deletes and updates. The false flag means it runs outside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"userDepartmentRole"}, false, new Callable<UserDepartmentRoleEntity>() {
      @Override
      public UserDepartmentRoleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentKey");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final UserDepartmentRoleEntity _result;
          // An empty result gives null instead of an exception, so observers get null for an
          // unknown userKey.
          if(_cursor.moveToFirst()) {
            final String _tmpDepartmentKey;
            if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
              _tmpDepartmentKey = null;
            } else {
              _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
            }
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            _result = new UserDepartmentRoleEntity(_tmpDepartmentKey,_tmpUserKey,_tmpRole);
          } else {
            _result = null;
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
  public UserDepartmentRoleEntity getUserDepartment(final String userKey) {
    final String _sql = "SELECT * from userDepartmentRole Where userKey = ? and role is not '15000' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentKey");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final UserDepartmentRoleEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpDepartmentKey;
        if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
          _tmpDepartmentKey = null;
        } else {
          _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result = new UserDepartmentRoleEntity(_tmpDepartmentKey,_tmpUserKey,_tmpRole);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released here because each call acquires its own.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getAdminAmount(final Continuation<? super Integer> continuation) {
    // COUNT(*) always yields exactly one row, so with no role-3 rows the result is 0, not null.
    final String _sql = "Select Count(*) from userDepartmentRole where role = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction. The cancellation signal lets a cancelled coroutine
    // abort the query while it runs.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call, so the query is handed back right after its single read.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, since each column maps directly to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
