/*
 * Stores and reads user rows in a local SQLite database through Room, and answers queries that
 * join users to their department roles, departments and branch offices. Each write except
 * updateCurrentUser is a suspending call run through CoroutinesRoom inside its own transaction,
 * while updateCurrentUser runs blocking on the caller's thread. Each read returns LiveData whose
 * query runs again whenever one of the tables it names changes. Reusable delete and update
 * statements are shared per instance and must be released after each use, and one converter turns
 * the consent category list into a single text column and back.
 */
package io.welnorex.verbandbuch.database.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails;
import io.welnorex.verbandbuch.database.converter.ArrayListStringConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UserDao over one RoomDatabase; each reusable statement field below is acquired at the
 * start of a call and released in a finally block, so later calls can reuse it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database used for transactions, queries and the invalidation tracker that drives every
  // LiveData returned here.
  private final RoomDatabase db;

  // Writes whole UserEntity rows for insert and insertAll, binding the seven columns in the order
  // named in its SQL.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Deletes every row whose key differs from the bound key; used by deleteAll(String,
  // Continuation).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Empties the user table; used by deleteAll(Continuation).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  // Deletes the rows whose key equals the bound key; used by removeUser.
  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  // Rewrites first name, last name and email of the rows matching a key; used by
  // updateCurrentUser.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentUser;

  // Turns emailConsentCategories between an ArrayList<String> and the one string stored in its
  // column, in bind and in the two readers that load that column.
  private final ArrayListStringConverter __arrayListStringConverter = new ArrayListStringConverter();

  // Only builds the statement holders; their SQL is compiled later, when acquire or insert first
  // needs it.
  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that breaks a unique or primary key constraint is deleted
        // and the new one written in its place, so inserting a user already stored overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `user` (`email`,`firstname`,`key`,`lastname`,`phoneNumber`,`emailConsent`,`emailConsentCategories`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Placeholder indexes start at 1 and follow the column list of the INSERT: 1 email, 2
        // firstname, 3 key, 4 lastname, 5 phoneNumber, 6 emailConsent, 7 emailConsentCategories.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstname());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        // The nullable Boolean is stored as an integer with three states: true becomes 1, false
        // becomes 0, and null stays NULL so "not answered" is kept apart from "refused".
        final Integer _tmp;
        if (value.getEmailConsent() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEmailConsent() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final String _tmp_1;
        // The converter decides the text form of the list; whenever it returns null the column is
        // written as NULL.
        _tmp_1 = __arrayListStringConverter.fromArrayList(value.getEmailConsentCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS NOT compares NULL like an ordinary value: with key "a" bound, every row except the
        // one keyed "a" is removed, rows with a NULL key included; with null bound, only rows
        // whose key is non-NULL are removed.
        final String _query = "DELETE FROM user Where `key` is not ?";
        return _query;
      }
    };
    // No placeholders, so nothing is bound before running it.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user Where `key` = ?";
        return _query;
      }
    };
    // Only these three columns change; phoneNumber, emailConsent and emailConsentCategories stay
    // as stored.
    this.__preparedStmtOfUpdateCurrentUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET firstname = ?, lastname = ?, email = ? Where `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserEntity userEntity, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional call, so CoroutinesRoom runs the Callable off
    // the caller's thread and the suspending call resumes with Unit once the insert has committed.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when the insert does not throw; on an exception
        // endTransaction rolls the row back and the exception reaches the caller.
        db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(userEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<UserEntity> userEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All rows go into one transaction, so either every entity in the list is written or, if
          // one fails, none are; an empty list commits without writing anything.
          __insertionAdapterOfUserEntity.insert(userEntityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Keeps only the row for the given key and deletes all others from the user table.
  @Override
  public Object deleteAll(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts; whatever happens, it is given back
        // in the finally block after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        // The delete runs inside its own transaction, so Room's invalidation tracker sees the
        // change to user and refreshes the LiveData readers.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Releasing after endTransaction returns the shared statement so the next call to
          // deleteAll can acquire it again; without it every call would compile a new statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every user row, with no argument and no row kept.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    }, continuation);
  }

  // A null key is bound as NULL, and "= NULL" never matches, so a null key deletes nothing.
  @Override
  public Object removeUser(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfRemoveUser.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking variant: it runs on the calling thread rather than through CoroutinesRoom, so callers
  // must keep it off the main thread.
  @Override
  public void updateCurrentUser(final String firstname, final String lastname, final String email,
      final String key) {
    // Throws when called from inside a transaction opened by a suspending Room call, where
    // blocking on that connection could stall.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentUser.acquire();
    // Placeholders are bound in the SQL's order: firstname, lastname, email, then the key in the
    // WHERE clause; passing the arguments in another order updates the wrong columns.
    int _argIndex = 1;
    if (firstname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstname);
    }
    _argIndex = 2;
    if (lastname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastname);
    }
    _argIndex = 3;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    _argIndex = 4;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    // The rows updated are not counted or returned; a key that matches no row ends the call
    // without error.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateCurrentUser.release(_stmt);
    }
  }

  @Override
  public LiveData<UserEntity> getLocalUser() {
    // The WHERE clause on userDepartmentRole.role drops users with no role row, so the LEFT JOIN
    // acts as an inner join; only the first matching row is read when several users hold the role
    // '15000'.
    final String _sql = "SELECT user.`key`, user.firstname, user.lastname, user.email, user.phoneNumber, user.emailConsent, user.emailConsentCategories from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` Where userDepartmentRole.role = '15000'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the user or userDepartmentRole table is written, and the
    // LiveData delivers the new result to its observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final UserEntity _result;
          // No matching row gives a null value; with several rows only the first is read.
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(1)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(1);
            }
            final String _tmpLastname;
            if (_cursor.isNull(2)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(2);
            }
            final String _tmpEmail;
            if (_cursor.isNull(3)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(3);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            // Reverses the encoding used in bind: NULL stays null, 0 gives false, and any other
            // integer gives true.
            final Boolean _tmpEmailConsent;
            final Integer _tmp;
            if (_cursor.isNull(5)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(5);
            }
            if(_tmp == null) {
              _tmpEmailConsent = null;
            } else {
              _tmpEmailConsent = _tmp != 0;
            }
            final ArrayList<String> _tmpEmailConsentCategories;
            final String _tmp_1;
            if (_cursor.isNull(6)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(6);
            }
            // The stored text goes through the converter even when it is null, so the converter
            // decides what an empty column becomes.
            _tmpEmailConsentCategories = __arrayListStringConverter.fromString(_tmp_1);
            _result = new UserEntity(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,_tmpEmailConsent,_tmpEmailConsentCategories);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object stays bound for as long as the LiveData can rerun it, and goes back to
      // Room's pool only when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UserEntity> getCurrentUser() {
    // The role table is joined twice: the first join needs a row with role '15000', the second
    // alias udr needs another role row for the same user that is not '15000', so a user holding
    // only role '15000' is not returned.
    final String _sql = "SELECT user.`key`, user.firstname, user.lastname, user.email, user.phoneNumber from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` LEFT JOIN userDepartmentRole as udr ON udr.userKey = user.`key` Where userDepartmentRole.role = '15000' and udr.role is not '15000'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(1)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(1);
            }
            final String _tmpLastname;
            if (_cursor.isNull(2)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(2);
            }
            final String _tmpEmail;
            if (_cursor.isNull(3)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(3);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            // Only five columns are selected, so consent and consent categories are always null in
            // this result.
            _result = new UserEntity(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,null,null);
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
  public LiveData<UserEntity> getUser(final String key) {
    // SELECT * returns columns in the table's own order, so they are found by name below rather
    // than by fixed positions.
    final String _sql = "SELECT * from user where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Only the user table is watched, since this query reads no other table.
    return db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once when a named column is missing from the table,
          // rather than reading a wrong position.
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfEmailConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConsent");
          final int _cursorIndexOfEmailConsentCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "emailConsentCategories");
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(_cursorIndexOfFirstname)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
            }
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final Boolean _tmpEmailConsent;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEmailConsent)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEmailConsent);
            }
            if(_tmp == null) {
              _tmpEmailConsent = null;
            } else {
              _tmpEmailConsent = _tmp != 0;
            }
            final ArrayList<String> _tmpEmailConsentCategories;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEmailConsentCategories)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEmailConsentCategories);
            }
            _tmpEmailConsentCategories = __arrayListStringConverter.fromString(_tmp_1);
            _result = new UserEntity(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,_tmpEmailConsent,_tmpEmailConsentCategories);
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
  public LiveData<UserDetails> getCurrentUserRole() {
    // Same rows as getCurrentUser, plus the role from the second join, so the role returned is the
    // user's role other than '15000'.
    final String _sql = "SELECT user.`key`, user.firstname, user.lastname, user.email, user.phoneNumber, udr.role from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` LEFT JOIN userDepartmentRole as udr ON udr.userKey = user.`key` Where userDepartmentRole.role = '15000' and udr.role is not '15000'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole"}, false, new Callable<UserDetails>() {
      @Override
      public UserDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final UserDetails _result;
          if(_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(1)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(1);
            }
            final String _tmpLastname;
            if (_cursor.isNull(2)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(2);
            }
            final String _tmpEmail;
            if (_cursor.isNull(3)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(3);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            final int _tmpUserRole;
            // The column is read with getInt and no null check, unlike the nullable columns read
            // before it.
            _tmpUserRole = _cursor.getInt(5);
            _result = new UserDetails(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,_tmpUserRole);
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
  public LiveData<List<UserEntity>> getBranchOfficeManagers(final int role,
      final String branchOfficeId) {
    // The branch office is reached through role row, department and branch office; both WHERE
    // conditions turn the LEFT JOINs into inner joins, so only users with a role row in a
    // department of that office are returned.
    final String _sql = "SELECT user.`key`, user.firstname, user.lastname, user.email, user.phoneNumber from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` LEFT JOIN department ON department.departmentKey = userDepartmentRole.departmentKey LEFT JOIN branchOffice ON branchOffice.branchOfficeId = department.branchOfficeId Where branchOffice.branchOfficeId = ? and userDepartmentRole.role = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (branchOfficeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, branchOfficeId);
    }
    _argIndex = 2;
    // The integer role is bound as a long, and SQLite compares it with the stored role by its own
    // type affinity rules.
    _statement.bindLong(_argIndex, role);
    // Any of the four joined tables changing makes the list run again.
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole","department","branchOffice"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getCount gives the starting size; an empty cursor yields an empty list, never null.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(1)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(1);
            }
            final String _tmpLastname;
            if (_cursor.isNull(2)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(2);
            }
            final String _tmpEmail;
            if (_cursor.isNull(3)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(3);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            // The list holds one entry per matching row, so a user with the same role in two
            // departments of the office appears twice.
            _item = new UserEntity(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,null,null);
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
  public LiveData<List<UserEntity>> getDepartmentManagers(final int role,
      final String departmentKey) {
    // Limited to one department; the same row-per-role rule applies, so duplicate users are
    // possible if a user has that role twice in the department.
    final String _sql = "SELECT user.`key`, user.firstname, user.lastname, user.email, user.phoneNumber from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` LEFT JOIN department ON department.departmentKey = userDepartmentRole.departmentKey Where department.departmentKey = ? and userDepartmentRole.role = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (departmentKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentKey);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, role);
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole","department"}, false, new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(1)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(1);
            }
            final String _tmpLastname;
            if (_cursor.isNull(2)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(2);
            }
            final String _tmpEmail;
            if (_cursor.isNull(3)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(3);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            _item = new UserEntity(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,null,null);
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
  public LiveData<Integer> countDepartmentMembers(final String departmentKey) {
    // COUNT counts joined rows rather than distinct users: a user with two role rows in the
    // department adds 2 to the total.
    final String _sql = "SELECT COUNT (user.`key`) from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` LEFT JOIN department ON department.departmentKey = userDepartmentRole.departmentKey Where department.departmentKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (departmentKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentKey);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole","department"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns one row, so for a department with no members the
          // value is 0 rather than null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public LiveData<List<UserDetails>> getDepartmentMembers(final String departmentKey) {
    // Each user appears once for each of their role rows in the department, each time with that
    // row's role.
    final String _sql = "SELECT user.`key`, user.firstname, user.lastname, user.email, user.phoneNumber, userDepartmentRole.role from user LEFT JOIN userDepartmentRole ON userDepartmentRole.userKey = user.`key` LEFT JOIN department ON department.departmentKey = userDepartmentRole.departmentKey Where department.departmentKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (departmentKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departmentKey);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"user","userDepartmentRole","department"}, false, new Callable<List<UserDetails>>() {
      @Override
      public List<UserDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<UserDetails> _result = new ArrayList<UserDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserDetails _item;
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFirstname;
            if (_cursor.isNull(1)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(1);
            }
            final String _tmpLastname;
            if (_cursor.isNull(2)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(2);
            }
            final String _tmpEmail;
            if (_cursor.isNull(3)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(3);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            final int _tmpUserRole;
            // The role is read positionally as the sixth selected column, matching
            // userDepartmentRole.role in the SELECT.
            _tmpUserRole = _cursor.getInt(5);
            _item = new UserDetails(_tmpEmail,_tmpFirstname,_tmpKey,_tmpLastname,_tmpPhoneNumber,_tmpUserRole);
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

  // No converter needs to be supplied to the database from outside; the category converter is
  // created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
