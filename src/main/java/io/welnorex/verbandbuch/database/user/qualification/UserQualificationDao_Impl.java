/*
 * Manages `user_qualification` rows, which link a user key to a qualification key with a validity
 * flag and a last refresh time. Inserts use IGNORE on conflict. updateWhereKeys and
 * getByBackendKeys block on the caller's thread. The insert and delete methods are suspend calls
 * run through CoroutinesRoom.execute. Two LiveData queries left-join `qualification` to build
 * Qualification or QualificationUserKey objects and re-run when either table changes. Dates pass
 * through one TimestampConverter in both directions. insertOrUpdate and replaceQualifications hand
 * this DAO to the interface's default bodies, so those bodies reach the table through the methods
 * here.
 */
package io.welnorex.verbandbuch.database.user.qualification;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification;
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey;
import io.welnorex.verbandbuch.database.TimestampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQualificationDao_Impl implements UserQualificationDao {
  private final RoomDatabase db;

  // IGNORE policy: a row that clashes on a unique constraint is skipped, leaving the stored row
  // unchanged.
  private final EntityInsertionAdapter<UserQualificationEntity> __insertionAdapterOfUserQualificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWhereKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWhereKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance shared by binding (Date to Long) and reading (Long to Date).
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  public UserQualificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserQualificationEntity = new EntityInsertionAdapter<UserQualificationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored: id 0 is written as NULL,
        // while id 7 is written as 7.
        return "INSERT OR IGNORE INTO `user_qualification` (`userKey`,`qualificationKey`,`isValid`,`lastRefresh`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQualificationEntity value) {
        if (value.getUserKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserKey());
        }
        if (value.getQualificationKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQualificationKey());
        }
        stmt.bindLong(3, value.isValid());
        // A null lastRefresh converts to a null Long and is bound as SQL NULL.
        final Long _tmp = __timestampConverter.dateToTimestamp(value.getLastRefresh());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfUpdateWhereKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only isValid and lastRefresh on rows matching both keys; if no row matches,
        // nothing changes and no error is raised.
        final String _query = "Update user_qualification Set isValid =?, lastRefresh =? Where userKey =? and qualificationKey =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWhereKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_qualification where userKey =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_qualification";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserQualificationEntity userQualificationEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfUserQualificationEntity.insert(userQualificationEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<UserQualificationEntity> userQualificationEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfUserQualificationEntity.insert(userQualificationEntityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateWhereKeys(final String userKey, final String qualificationKey,
      final int isValid, final Date lastRefresh) {
    // Room check for this blocking call: it throws IllegalStateException if the call is made from
    // a coroutine context inherited from a suspending transaction but not on that transaction's
    // thread.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWhereKeys.acquire();
    // Bind positions follow the placeholder order in the UPDATE text: isValid, lastRefresh,
    // userKey, qualificationKey.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isValid);
    _argIndex = 2;
    final Long _tmp = __timestampConverter.dateToTimestamp(lastRefresh);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // A null key binds NULL, and `userKey = NULL` is never true in SQL, so a null key updates no
    // rows.
    if (userKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userKey);
    }
    _argIndex = 4;
    if (qualificationKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, qualificationKey);
    }
    // The update commits only if it returns without throwing; the statement is released in finally
    // in either case.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateWhereKeys.release(_stmt);
    }
  }

  @Override
  public Object deleteAllWhereKey(final String userKey,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Deletes only the given user's rows; a null userKey binds NULL and deletes nothing,
        // because `= NULL` matches no row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWhereKey.acquire();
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
          __preparedStmtOfDeleteAllWhereKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public int getByBackendKeys(final String userKey, final String qualificationKey) {
    // Counts rows matching both keys: 0 when the pair is absent, 1 or more when present.
    final String _sql = "SELECT Count(*) from user_qualification Where userKey =? and qualificationKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    _argIndex = 2;
    if (qualificationKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qualificationKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches; the else branch only covers a cursor
      // with no rows and yields 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so it is released right away, unlike the LiveData queries, which
      // release in finalize.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Qualification>> getUserQualifications(final String userKey) {
    // LEFT JOIN keeps user rows whose qualificationKey has no match in `qualification`; for those
    // rows the name and key are null and duration reads as 0. Columns are read by position 0 to 4
    // in select-list order, so reordering the SELECT changes which field each value lands in.
    final String _sql = "SELECT qualification.`name` as displayName, user_qualification.isValid as isValid, qualification.`key`, user_qualification.lastRefresh, qualification.duration from user_qualification LEFT JOIN qualification ON user_qualification.qualificationKey = qualification.`key` Where userKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    // Both tables are watched because the result draws on both; a rename in `qualification` also
    // re-runs the query.
    return db.getInvalidationTracker().createLiveData(new String[] {"user_qualification",
        "qualification"}, false, new Callable<List<Qualification>>() {
      @Override
      public List<Qualification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Qualification> _result = new ArrayList<Qualification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Qualification _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            // Any nonzero stored value maps to true, so 1 gives true and 0 gives false; a NULL
            // also reads as 0 and gives false.
            _tmpIsValid = _tmp != 0;
            final String _tmpKey;
            if (_cursor.isNull(2)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(2);
            }
            final Date _tmpLastRefresh;
            final Long _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(3);
            }
            // A NULL timestamp reaches the converter as a null Long.
            _tmpLastRefresh = __timestampConverter.fromTimestamp(_tmp_1);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(4);
            _item = new Qualification(_tmpName,_tmpIsValid,_tmpKey,_tmpLastRefresh,_tmpDuration);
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
  public LiveData<List<QualificationUserKey>> getAllUserQualifications() {
    // Same join and column order as getUserQualifications, with no user filter and userKey added
    // at position 5, so rows for every user come back together.
    final String _sql = "SELECT qualification.`name` as displayName, user_qualification.isValid as isValid, qualification.`key`, user_qualification.lastRefresh, qualification.duration, userKey from user_qualification LEFT JOIN qualification ON user_qualification.qualificationKey = qualification.`key`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"user_qualification",
        "qualification"}, false, new Callable<List<QualificationUserKey>>() {
      @Override
      public List<QualificationUserKey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<QualificationUserKey> _result = new ArrayList<QualificationUserKey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QualificationUserKey _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsValid = _tmp != 0;
            final String _tmpKey;
            if (_cursor.isNull(2)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(2);
            }
            final Date _tmpLastRefresh;
            final Long _tmp_1;
            if (_cursor.isNull(3)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(3);
            }
            _tmpLastRefresh = __timestampConverter.fromTimestamp(_tmp_1);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(4);
            final String _tmpUserKey;
            if (_cursor.isNull(5)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(5);
            }
            _item = new QualificationUserKey(_tmpName,_tmpIsValid,_tmpKey,_tmpLastRefresh,_tmpDuration,_tmpUserKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every re-run, so it is released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the interface's default body with this DAO as receiver; unlike replaceQualifications, no
  // transaction is opened here.
  @Override
  public Object insertOrUpdate(final UserQualificationEntity userQualificationEntity,
      final Continuation<? super Unit> $completion) {
    return UserQualificationDao.DefaultImpls.insertOrUpdate(UserQualificationDao_Impl.this, userQualificationEntity, $completion);
  }

  @Override
  public Object replaceQualifications(final List<? extends Triple<String, Boolean, ? extends Date>> updateList,
      final String userKey, final Continuation<? super Unit> $completion) {
    // Runs the interface's default body in one transaction and passes this DAO as the receiver.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> UserQualificationDao.DefaultImpls.replaceQualifications(UserQualificationDao_Impl.this, updateList, userKey, __cont), $completion);
  }

  // Empty list: this DAO needs no converters from the database. TimestampConverter is created
  // directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
