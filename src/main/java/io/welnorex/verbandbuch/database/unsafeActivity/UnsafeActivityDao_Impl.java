/*
 * Stores and reads rows of the unsafeActivity table through Room, turning each row into an
 * UnsafeActivityEntity whose eight action_* columns are gathered into a nested AccidentBookAction.
 * Writes are suspending. Each one binds its arguments to a shared prepared statement, runs it
 * inside a database transaction through CoroutinesRoom, then hands the statement back for the next
 * call. Reads come in three kinds: LiveData queries that Room reruns whenever unsafeActivity (or
 * images) changes, blocking queries for worker threads, and one suspending count. Every Date
 * crosses the database boundary through the one TimestampConverter field, so stored times and
 * query bounds share the same encoding.
 */
package io.welnorex.verbandbuch.database.unsafeActivity;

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

import io.welnorex.verbandbuch.database.TimestampConverter;
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements UnsafeActivityDao against the RoomDatabase passed to the constructor. Every statement
 * object is built once there and then shared by all calls on this instance, so one DAO instance
 * should serve the whole database rather than being created per call.
 */
public final class UnsafeActivityDao_Impl implements UnsafeActivityDao {
  /**
   * One converter instance serves every timestamp column in both directions. dateToTimestamp runs
   * before binding, and a null result is stored as SQL NULL. fromTimestamp runs after reading, and
   * a NULL column reaches it as a null Long.
   */
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  /**
   * Database that owns every statement, transaction and invalidation tracker used below. It is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE. Only insert uses it; every other write changes
   * chosen columns of a row that already exists.
   */
  private final EntityInsertionAdapter<UnsafeActivityEntity> __insertionAdapterOfUnsafeActivityEntity;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL write. Its method acquires it, binds,
   * executes, and releases it in finally, so repeated calls can reuse the compiled statement
   * instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Most writes come in pairs: one selects the row by the backend `key` column, and the variant
   * suffixed Local selects it by nearAccidentId. The caller must pick the variant that matches the
   * identifier the row actually has.
   */
  private final SharedSQLiteStatement __preparedStmtOfAlterAction;

  private final SharedSQLiteStatement __preparedStmtOfAlterActionLocal;

  /**
   * Both insert statements are UPDATEs that fill the action columns of a row that must already
   * exist. If no row matches, nothing is added.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertAction;

  private final SharedSQLiteStatement __preparedStmtOfInsertActionLocal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromBackend;

  /**
   * Matches on action_key, so callers pass the action's key here, not the row's `key`.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoNearAccidentId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentNearAccidentId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoAction;

  /**
   * The two full-row statements overwrite nearly every column at once. Whatever arguments the
   * caller passes replace the stored values, nulls included.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnsafeActivityWhereBackendKey;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNearAccidentWhereAccidentId;

  /**
   * Its SQL has no WHERE clause, so one execution changes every row in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalToBackend;

  /**
   * Compiles nothing yet. Each statement object only supplies its SQL through createQuery, and the
   * library compiles it the first time the statement is acquired.
   */
  public UnsafeActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsafeActivityEntity = new EntityInsertionAdapter<UnsafeActivityEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 25 columns and 25 placeholders, and bind below must fill indexes 1 to 25 in
        // exactly this column order. nullif(?, 0) stores NULL instead of a bound 0 in
        // nearAccidentId, so an entity whose id is 0 is written with NULL there, which lets SQLite
        // pick the id when that column is an integer primary key. OR REPLACE first deletes any
        // existing row that clashes on a unique key, then inserts.
        return "INSERT OR REPLACE INTO `unsafeActivity` (`nearAccidentId`,`accident_datetime`,`accident_location`,`accident_description`,`witnesses`,`accident_cause`,`accident_cause_key`,`insured_employment_type`,`insured_unauthorized_work`,`is_local_entry`,`is_synchronized`,`department_key`,`key`,`user_key`,`extraFieldId`,`last_update`,`created_at`,`action_activity`,`action_immediate`,`action_deadline`,`action_comment`,`action_commented_by`,`action_done_at`,`action_done_by`,`action_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per inserted entity. All 25 placeholders are bound on every
      // call, NULL included, because a reused statement would otherwise keep the previous entity's
      // values in any slot left unbound.
      @Override
      public void bind(SupportSQLiteStatement stmt, UnsafeActivityEntity value) {
        // nearAccidentId goes to placeholder 1, the only one wrapped in nullif.
        stmt.bindLong(1, value.getNearAccidentId());
        final Long _tmp;
        // Each converted Date and each String field below follows the same rule: null becomes SQL
        // NULL, and anything else is bound as a long or as text.
        _tmp = __timestampConverter.dateToTimestamp(value.getAccidentDatetime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getAccidentLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccidentLocation());
        }
        if (value.getAccidentDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccidentDescription());
        }
        if (value.getWitnesses() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWitnesses());
        }
        // accidentCause, the two insured_* values and the two flags are bound without a null
        // check. A row written here therefore always holds a number in those columns.
        stmt.bindLong(6, value.getAccidentCause());
        if (value.getAccidentCauseKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccidentCauseKey());
        }
        stmt.bindLong(8, value.getInsuredEmploymentType());
        stmt.bindLong(9, value.getInsuredUnauthorizedWork());
        // The local and synchronized flags are stored as numbers. The queries below compare them
        // with 0 and 1.
        stmt.bindLong(10, value.isLocalEntry());
        stmt.bindLong(11, value.isSynchronized());
        if (value.getDepartmentKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDepartmentKey());
        }
        if (value.getKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKey());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserKey());
        }
        if (value.getExtraFieldId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExtraFieldId());
        }
        final Long _tmp_3;
        _tmp_3 = __timestampConverter.dateToTimestamp(value.getLastUpdate());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __timestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        // The action is embedded in the same row, not kept in a table of its own. Its eight fields
        // fill placeholders 18 to 25 in the column order of the INSERT.
        final AccidentBookAction _tmpAction = value.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getActivity() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAction.getActivity());
          }
          if (_tmpAction.getImmediate() == null) {
            stmt.bindNull(19);
          } else {
            // immediate is nullable, unlike the entity's top-level integers, so a missing value
            // stays NULL rather than becoming 0.
            stmt.bindLong(19, _tmpAction.getImmediate());
          }
          final Long _tmp_5;
          _tmp_5 = __timestampConverter.dateToTimestamp(_tmpAction.getDeadline());
          if (_tmp_5 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_5);
          }
          if (_tmpAction.getComment() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAction.getComment());
          }
          if (_tmpAction.getCommented_by() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAction.getCommented_by());
          }
          final Long _tmp_6;
          _tmp_6 = __timestampConverter.dateToTimestamp(_tmpAction.getDone_at());
          if (_tmp_6 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_6);
          }
          if (_tmpAction.getDone_by() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAction.getDone_by());
          }
          if (_tmpAction.getKey() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAction.getKey());
          }
        } else {
          // A null action writes NULL into all eight action columns, so every placeholder is still
          // bound. The readers below then rebuild an AccidentBookAction whose fields are all null,
          // never a null action, so the entity does not come back as it was inserted.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, local entries and backend entries alike.
        final String _query = "DELETE FROM unsafeActivity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unsafeActivity WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAlterAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the activity and deadline of the embedded action, leaving its comment,
        // completion and key as they were.
        final String _query = "Update unsafeActivity SET action_activity = ?, action_deadline = ? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAlterActionLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update unsafeActivity SET action_activity = ?, action_deadline = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes four action fields into the row whose `key` matches. Placeholder 5, the row's
        // key, is the only one in the WHERE clause.
        final String _query = "Update unsafeActivity SET action_activity = ?, action_deadline = ?, action_immediate = ?, action_key = ? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertActionLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above but matched by nearAccidentId and without action_key, so
        // action_key keeps whatever it already held.
        final String _query = "Update unsafeActivity SET action_activity = ?, action_deadline = ?, action_immediate = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The whole row goes, action columns included, because the action lives in the same row.
        final String _query = "DELETE FROM unsafeActivity WHERE `nearAccidentId` =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromBackend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps rows whose is_local_entry is anything other than 0 and drops the rest. For
        // example, flags 0, 1 and 0 leave one row.
        final String _query = "DELETE FROM unsafeActivity WHERE is_local_entry = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update unsafeActivity SET action_comment = ?, action_commented_by = ? WHERE `action_key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoNearAccidentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Records completion of the action on the row chosen by nearAccidentId. updateDoAction
        // does the same through action_key.
        final String _query = "Update unsafeActivity SET action_done_at = ?, action_done_by = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentNearAccidentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update unsafeActivity SET action_comment = ?, action_commented_by = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update unsafeActivity SET action_done_at = ?, action_done_by = ? WHERE `action_key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnsafeActivityWhereBackendKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 23 SET placeholders, then the WHERE `key` at 24. The row's `key` and nearAccidentId are
        // not changed. The binding code must follow this column order, which differs from the
        // method's parameter order.
        final String _query = "UPDATE unsafeActivity SET accident_datetime = ?, accident_location =?, accident_description = ?, witnesses = ?, accident_cause = ?, accident_cause_key = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, user_key = ?, extraFieldId =?, last_update =?, created_at =? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNearAccidentWhereAccidentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the statement above, but it also sets `key` as placeholder 21 and matches
        // nearAccidentId at 25. A row known only by its local id can therefore receive a backend
        // key here.
        final String _query = "UPDATE unsafeActivity SET accident_datetime = ?, accident_location =?, accident_description = ?, witnesses = ?, accident_cause = ?, accident_cause_key = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, user_key = ?, `key`=?, extraFieldId =?, last_update =?, created_at =? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalToBackend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both flags to 0 and writes the given department and user keys onto the rows.
        final String _query = "Update unsafeActivity SET is_local_entry = 0, is_synchronized = 0, department_key =?, user_key =?";
        return _query;
      }
    };
  }

  /**
   * Suspends until one entity has been written by the insertion adapter. The true argument tells
   * CoroutinesRoom that the block runs as a transaction, so it is executed off the caller's
   * thread.
   */
  @Override
  public Object insert(final UnsafeActivityEntity unsafeActivityEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, setTransactionSuccessful, end: the write commits only when insert returns
        // normally. If it throws, endTransaction in finally rolls the write back and the exception
        // reaches the suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnsafeActivityEntity.insert(unsafeActivityEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same write pattern as insert, using the shared DELETE statement. The count from
   * executeUpdateDelete is discarded, so callers cannot tell an empty table from a full one.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction opens. The finally block ends the transaction first and
        // only then releases the statement, so it is not handed out again while this execution is
        // still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes rows whose `key` equals the argument. A null key is bound as NULL, and `key` = NULL is
   * never true in SQL, so passing null deletes nothing.
   */
  @Override
  public Object deleteByKey(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        // Every placeholder is bound again on each call, including NULL, because the shared
        // statement keeps the values from its previous use.
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByKey.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Binding follows the SQL, not the parameter list: activity at 1, deadline at 2, key at 3. For
   * example, alterAction(d, "x", "k") sets action_activity to "x" and action_deadline to the
   * converted d on the row whose `key` is "k"; a null key matches no row.
   */
  @Override
  public Object alterAction(final Date deadline, final String activity, final String key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAlterAction.acquire();
        int _argIndex = 1;
        if (activity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activity);
        }
        _argIndex = 2;
        final Long _tmp;
        // A deadline that converts to null clears action_deadline rather than keeping the old
        // value.
        _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAlterAction.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same as alterAction, but the row is chosen by nearAccidentId. That value is a primitive and is
   * always bound, so it cannot be NULL; an id with no row changes nothing, and the caller is not
   * told.
   */
  @Override
  public Object alterActionLocal(final Date deadline, final String activity, final int key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAlterActionLocal.acquire();
        int _argIndex = 1;
        if (activity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activity);
        }
        _argIndex = 2;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, key);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAlterActionLocal.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Binds five placeholders in SQL order: activity, deadline, immediate, actionKey, then key. key
   * only selects the row, while actionKey is the value stored in action_key.
   */
  @Override
  public Object insertAction(final Date deadline, final String activity, final int immediate,
      final String key, final String actionKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertAction.acquire();
        int _argIndex = 1;
        if (activity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activity);
        }
        _argIndex = 2;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        // immediate is a primitive int on this path, so it always writes a number into
        // action_immediate. Only the entity insert and the full-row updates can store NULL there.
        _stmt.bindLong(_argIndex, immediate);
        _argIndex = 4;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 5;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfInsertAction.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Local counterpart of insertAction. The row is matched by nearAccidentId and action_key is left
   * untouched, so this path alone never gives the action a key.
   */
  @Override
  public Object insertActionLocal(final Date deadline, final String activity, final int immediate,
      final int key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertActionLocal.acquire();
        int _argIndex = 1;
        if (activity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activity);
        }
        _argIndex = 2;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, immediate);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, key);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfInsertActionLocal.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the row with this nearAccidentId. An id with no row deletes nothing and raises no
   * error.
   */
  @Override
  public Object deleteEntry(final int nearAccidentId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nearAccidentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEntry.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Drops every row with is_local_entry = 0 in one statement and one transaction, so a failure
   * leaves all of them in place rather than part of them.
   */
  @Override
  public Object deleteAllFromBackend(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromBackend.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFromBackend.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes the comment and its author into each row whose action_key equals key. Several rows
   * sharing one action_key are all updated, and a null key matches none.
   */
  @Override
  public Object updateComment(final String comment, final String actionCommentedBy,
      final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComment.acquire();
        int _argIndex = 1;
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 2;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 3;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateComment.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * doneAt passes through the converter, and a null result clears action_done_at. The row is
   * chosen by nearAccidentId, which is always bound as a number.
   */
  @Override
  public Object updateDoNearAccidentId(final Date doneAt, final String actionDoneBy,
      final int nearAccidentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoNearAccidentId.acquire();
        int _argIndex = 1;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(doneAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nearAccidentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDoNearAccidentId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same comment write as updateComment, but the row is chosen by nearAccidentId, so it also
   * reaches rows whose action_key is NULL.
   */
  @Override
  public Object updateCommentNearAccidentId(final String comment, final String actionCommentedBy,
      final int nearAccidentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentNearAccidentId.acquire();
        int _argIndex = 1;
        if (comment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comment);
        }
        _argIndex = 2;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nearAccidentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCommentNearAccidentId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Completion counterpart of updateComment: the parameter named key is matched against
   * action_key, not against the row's `key` column.
   */
  @Override
  public Object updateDoAction(final Date doneAt, final String actionDoneBy, final String key,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoAction.acquire();
        int _argIndex = 1;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(doneAt);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 3;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDoAction.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Overwrites every stored column except nearAccidentId and `key` on rows whose `key` matches.
   * Each nullable argument becomes NULL when null, so passing null for a field clears it rather
   * than keeping the old value.
   */
  @Override
  public Object updateUnsafeActivityWhereBackendKey(final Date accidentDatetime,
      final String accidentLocation, final String accidentDescription, final String witnesses,
      final int accidentCause, final String accidentCauseKey, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final int insuredEmploymentType,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey,
      final String extraFieldId, final Date lastUpdated, final Date createdAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnsafeActivityWhereBackendKey.acquire();
        int _argIndex = 1;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(accidentDatetime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (accidentLocation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentLocation);
        }
        _argIndex = 3;
        if (accidentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentDescription);
        }
        _argIndex = 4;
        if (witnesses == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, witnesses);
        }
        _argIndex = 5;
        // The int parameters are bound directly and always write a number. Only the object-typed
        // parameters can produce NULL.
        _stmt.bindLong(_argIndex, accidentCause);
        _argIndex = 6;
        if (accidentCauseKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentCauseKey);
        }
        _argIndex = 7;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 8;
        if (actionActivity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionActivity);
        }
        _argIndex = 9;
        if (actionComment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionComment);
        }
        _argIndex = 10;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 11;
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 12;
        final Long _tmp_2;
        _tmp_2 = __timestampConverter.dateToTimestamp(actionDoneAt);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 13;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 14;
        // actionImmediate is an Integer here, so null writes NULL, unlike the int immediate taken
        // by insertAction.
        if (actionImmediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actionImmediate);
        }
        _argIndex = 15;
        _stmt.bindLong(_argIndex, insuredEmploymentType);
        _argIndex = 16;
        _stmt.bindLong(_argIndex, insuredUnauthorizedWork);
        _argIndex = 17;
        _stmt.bindLong(_argIndex, isLocalEntry);
        _argIndex = 18;
        _stmt.bindLong(_argIndex, isSynchronized);
        _argIndex = 19;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        _argIndex = 20;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        _argIndex = 21;
        if (extraFieldId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extraFieldId);
        }
        _argIndex = 22;
        final Long _tmp_3;
        _tmp_3 = __timestampConverter.dateToTimestamp(lastUpdated);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 23;
        final Long _tmp_4;
        _tmp_4 = __timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        // key is declared between departmentKey and userKey but is bound last, because it feeds
        // only the WHERE clause.
        _argIndex = 24;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnsafeActivityWhereBackendKey.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Full-row overwrite selected by nearAccidentId, including `key`. As in the method above, null
   * arguments clear their columns. An id with no row changes nothing, so this cannot stand in for
   * insert.
   */
  @Override
  public Object updateNearAccidentWhereAccidentId(final Date accidentDatetime,
      final String accidentLocation, final String accidentDescription, final String witnesses,
      final int accidentCause, final String accidentCauseKey, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final int insuredEmploymentType,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey,
      final int nearAccidentId, final String extraFieldId, final Date lastUpdated,
      final Date createdAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNearAccidentWhereAccidentId.acquire();
        int _argIndex = 1;
        final Long _tmp;
        _tmp = __timestampConverter.dateToTimestamp(accidentDatetime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (accidentLocation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentLocation);
        }
        _argIndex = 3;
        if (accidentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentDescription);
        }
        _argIndex = 4;
        if (witnesses == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, witnesses);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, accidentCause);
        _argIndex = 6;
        if (accidentCauseKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentCauseKey);
        }
        _argIndex = 7;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 8;
        if (actionActivity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionActivity);
        }
        _argIndex = 9;
        if (actionComment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionComment);
        }
        _argIndex = 10;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 11;
        final Long _tmp_1;
        _tmp_1 = __timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 12;
        final Long _tmp_2;
        _tmp_2 = __timestampConverter.dateToTimestamp(actionDoneAt);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 13;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 14;
        if (actionImmediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actionImmediate);
        }
        _argIndex = 15;
        _stmt.bindLong(_argIndex, insuredEmploymentType);
        _argIndex = 16;
        _stmt.bindLong(_argIndex, insuredUnauthorizedWork);
        _argIndex = 17;
        _stmt.bindLong(_argIndex, isLocalEntry);
        _argIndex = 18;
        _stmt.bindLong(_argIndex, isSynchronized);
        _argIndex = 19;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        _argIndex = 20;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        // `key` is a SET column here at 21, which moves extraFieldId, last_update and created_at
        // to 22 to 24, one place later than in the method above.
        _argIndex = 21;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 22;
        if (extraFieldId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extraFieldId);
        }
        _argIndex = 23;
        final Long _tmp_3;
        _tmp_3 = __timestampConverter.dateToTimestamp(lastUpdated);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 24;
        final Long _tmp_4;
        _tmp_4 = __timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        // nearAccidentId is the WHERE value, bound at 25 after all SET columns, and it is always a
        // number.
        _argIndex = 25;
        _stmt.bindLong(_argIndex, nearAccidentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNearAccidentWhereAccidentId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * One statement without a WHERE clause. For example, two local rows and one backend row all end
   * up with is_local_entry = 0, is_synchronized = 0 and the same department_key and user_key.
   */
  @Override
  public Object updateLocalToBackend(final String departmentKey, final String userKey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalToBackend.acquire();
        int _argIndex = 1;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        _argIndex = 2;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLocalToBackend.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns LiveData that reruns the query after each change to unsafeActivity while it is
   * observed. Rows with the given is_local_entry come newest accident first. The RoomSQLiteQuery
   * is bound once here and reused by every rerun, so it is released in finalize and not after each
   * run.
   */
  @Override
  public LiveData<List<UnsafeActivityEntity>> getAllNearAccidents(final int isLocalEntry) {
    // Under DESC, SQLite puts rows with a NULL accident_datetime after all dated rows.
    final String _sql = "SELECT * from unsafeActivity WHERE is_local_entry = ? ORDER BY accident_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLocalEntry);
    // The table array decides which writes invalidate this LiveData. false means each rerun is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unsafeActivity"}, false, new Callable<List<UnsafeActivityEntity>>() {
      @Override
      public List<UnsafeActivityEntity> call() throws Exception {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the SELECT * mapping does not depend on
          // the table's column order. A missing column throws instead of giving -1.
          final int _cursorIndexOfNearAccidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "nearAccidentId");
          final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
          final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
          final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
          final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
          final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
          final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
          final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
          final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
          final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
          // Both `key` and action_key feed fields called key. The index with suffix _1 belongs to
          // the action.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
          final int _cursorIndexOfImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
          final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
          final int _cursorIndexOfDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
          final int _cursorIndexOfDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          // Capacity is the row count, so the list never grows while it is filled. No rows gives
          // an empty list, never null.
          final List<UnsafeActivityEntity> _result = new ArrayList<UnsafeActivityEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while (_cursor.moveToNext()) {
            final UnsafeActivityEntity _item;
            final int _tmpNearAccidentId;
            _tmpNearAccidentId = _cursor.getInt(_cursorIndexOfNearAccidentId);
            final Date _tmpAccidentDatetime;
            final Long _tmp;
            // getLong cannot express NULL, so the column is tested first and the converter
            // receives a null Long for NULL values.
            if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
            }
            _tmpAccidentDatetime = __timestampConverter.fromTimestamp(_tmp);
            final String _tmpAccidentLocation;
            if (_cursor.isNull(_cursorIndexOfAccidentLocation)) {
              _tmpAccidentLocation = null;
            } else {
              _tmpAccidentLocation = _cursor.getString(_cursorIndexOfAccidentLocation);
            }
            final String _tmpAccidentDescription;
            if (_cursor.isNull(_cursorIndexOfAccidentDescription)) {
              _tmpAccidentDescription = null;
            } else {
              _tmpAccidentDescription = _cursor.getString(_cursorIndexOfAccidentDescription);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(_cursorIndexOfWitnesses)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
            }
            final int _tmpAccidentCause;
            // accidentCause and the four other integer columns go straight into int locals without
            // an isNull test, unlike the nullable columns around them.
            _tmpAccidentCause = _cursor.getInt(_cursorIndexOfAccidentCause);
            final String _tmpAccidentCauseKey;
            if (_cursor.isNull(_cursorIndexOfAccidentCauseKey)) {
              _tmpAccidentCauseKey = null;
            } else {
              _tmpAccidentCauseKey = _cursor.getString(_cursorIndexOfAccidentCauseKey);
            }
            final int _tmpInsuredEmploymentType;
            _tmpInsuredEmploymentType = _cursor.getInt(_cursorIndexOfInsuredEmploymentType);
            final int _tmpInsuredUnauthorizedWork;
            _tmpInsuredUnauthorizedWork = _cursor.getInt(_cursorIndexOfInsuredUnauthorizedWork);
            final int _tmpIsLocalEntry;
            _tmpIsLocalEntry = _cursor.getInt(_cursorIndexOfIsLocalEntry);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            final String _tmpDepartmentKey;
            if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
              _tmpDepartmentKey = null;
            } else {
              _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final String _tmpExtraFieldId;
            if (_cursor.isNull(_cursorIndexOfExtraFieldId)) {
              _tmpExtraFieldId = null;
            } else {
              _tmpExtraFieldId = _cursor.getString(_cursorIndexOfExtraFieldId);
            }
            final Date _tmpLastUpdate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_3);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_4);
            final AccidentBookAction _tmpAction;
            final String _tmpActivity;
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
            }
            // action_immediate is the only numeric action column read as a nullable Integer.
            final Integer _tmpImmediate;
            if (_cursor.isNull(_cursorIndexOfImmediate)) {
              _tmpImmediate = null;
            } else {
              _tmpImmediate = _cursor.getInt(_cursorIndexOfImmediate);
            }
            final Date _tmpDeadline;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_5);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCommented_by;
            if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
              _tmpCommented_by = null;
            } else {
              _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy);
            }
            final Date _tmpDone_at;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDoneAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfDoneAt);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_6);
            final String _tmpDone_by;
            if (_cursor.isNull(_cursorIndexOfDoneBy)) {
              _tmpDone_by = null;
            } else {
              _tmpDone_by = _cursor.getString(_cursorIndexOfDoneBy);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey_1)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
            }
            // The action object is built for every row, even when all eight columns are NULL.
            // Consumers therefore always get an action, possibly with every field null.
            _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            // The constructor's argument order differs from the column order: the action comes
            // eighth, right after accident_cause_key, and the time fields come last.
            _item = new UnsafeActivityEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is garbage-collected, because the
      // LiveData may rerun it for as long as the LiveData is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of the row with this nearAccidentId, or null when no such row exists or it is later
   * deleted. It reruns on every change to unsafeActivity, not only on changes to this row.
   */
  @Override
  public LiveData<UnsafeActivityEntity> getById(final int nearAccidentId) {
    final String _sql = "SELECT * from unsafeActivity WHERE `nearAccidentId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nearAccidentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"unsafeActivity"}, false, new Callable<UnsafeActivityEntity>() {
      @Override
      public UnsafeActivityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNearAccidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "nearAccidentId");
          final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
          final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
          final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
          final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
          final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
          final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
          final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
          final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
          final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
          final int _cursorIndexOfImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
          final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
          final int _cursorIndexOfDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
          final int _cursorIndexOfDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          final UnsafeActivityEntity _result;
          // Only the first row is read, so any further row with the same id would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpNearAccidentId;
            _tmpNearAccidentId = _cursor.getInt(_cursorIndexOfNearAccidentId);
            final Date _tmpAccidentDatetime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
            }
            _tmpAccidentDatetime = __timestampConverter.fromTimestamp(_tmp);
            final String _tmpAccidentLocation;
            if (_cursor.isNull(_cursorIndexOfAccidentLocation)) {
              _tmpAccidentLocation = null;
            } else {
              _tmpAccidentLocation = _cursor.getString(_cursorIndexOfAccidentLocation);
            }
            final String _tmpAccidentDescription;
            if (_cursor.isNull(_cursorIndexOfAccidentDescription)) {
              _tmpAccidentDescription = null;
            } else {
              _tmpAccidentDescription = _cursor.getString(_cursorIndexOfAccidentDescription);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(_cursorIndexOfWitnesses)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
            }
            final int _tmpAccidentCause;
            _tmpAccidentCause = _cursor.getInt(_cursorIndexOfAccidentCause);
            final String _tmpAccidentCauseKey;
            if (_cursor.isNull(_cursorIndexOfAccidentCauseKey)) {
              _tmpAccidentCauseKey = null;
            } else {
              _tmpAccidentCauseKey = _cursor.getString(_cursorIndexOfAccidentCauseKey);
            }
            final int _tmpInsuredEmploymentType;
            _tmpInsuredEmploymentType = _cursor.getInt(_cursorIndexOfInsuredEmploymentType);
            final int _tmpInsuredUnauthorizedWork;
            _tmpInsuredUnauthorizedWork = _cursor.getInt(_cursorIndexOfInsuredUnauthorizedWork);
            final int _tmpIsLocalEntry;
            _tmpIsLocalEntry = _cursor.getInt(_cursorIndexOfIsLocalEntry);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            final String _tmpDepartmentKey;
            if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
              _tmpDepartmentKey = null;
            } else {
              _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final String _tmpExtraFieldId;
            if (_cursor.isNull(_cursorIndexOfExtraFieldId)) {
              _tmpExtraFieldId = null;
            } else {
              _tmpExtraFieldId = _cursor.getString(_cursorIndexOfExtraFieldId);
            }
            final Date _tmpLastUpdate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_3);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_4);
            final AccidentBookAction _tmpAction;
            final String _tmpActivity;
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
            }
            final Integer _tmpImmediate;
            if (_cursor.isNull(_cursorIndexOfImmediate)) {
              _tmpImmediate = null;
            } else {
              _tmpImmediate = _cursor.getInt(_cursorIndexOfImmediate);
            }
            final Date _tmpDeadline;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_5);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCommented_by;
            if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
              _tmpCommented_by = null;
            } else {
              _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy);
            }
            final Date _tmpDone_at;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDoneAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfDoneAt);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_6);
            final String _tmpDone_by;
            if (_cursor.isNull(_cursorIndexOfDoneBy)) {
              _tmpDone_by = null;
            } else {
              _tmpDone_by = _cursor.getString(_cursorIndexOfDoneBy);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey_1)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
            }
            _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            _result = new UnsafeActivityEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
          } else {
            // With no row the LiveData still emits a value, and that value is null. Observers must
            // handle null rather than wait for a row.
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

  /**
   * LiveData list of entries with the given is_local_entry, each paired with the number of images
   * rows of the given type that share its `key`. It observes both tables, so adding an image also
   * refreshes the counts.
   */
  @Override
  public LiveData<List<UnsafeActivityImagesEntity>> getAllNearAccidentsWithImages(
      final int isLocalEntry, final int type) {
    // LEFT OUTER JOIN keeps entries that have no matching image, and Count(images.id) counts only
    // non-NULL ids, giving 0 for them. The type test sits in the ON clause, not in WHERE, so an
    // entry whose images are all of another type still appears with count 0. GROUP BY
    // nearAccidentId folds the joined rows back to one per entry; an entry with three images of
    // this type yields one row with images_count 3.
    final String _sql = "SELECT created_at, nearAccidentId, accident_datetime, accident_location, accident_description, witnesses, accident_cause, accident_cause_key, action_key, action_done_by, action_done_at, action_comment, action_immediate, action_deadline, action_commented_by, action_activity, insured_employment_type, insured_unauthorized_work, is_local_entry, is_synchronized, department_key, `key`, user_key, Count(images.id) as `images_count`, unsafeActivity.extraFieldId from unsafeActivity left outer join images on unsafeActivity.`key` = images.backendKey and images.type =? WHERE is_local_entry = ? Group by unsafeActivity.nearAccidentId ORDER BY accident_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type placeholder comes first in the SQL text, inside the ON clause, so it is bound at 1
    // and isLocalEntry at 2, the reverse of the parameter order.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLocalEntry);
    // images is listed along with unsafeActivity, so image inserts and deletes also trigger a
    // rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unsafeActivity",
        "images"}, false, new Callable<List<UnsafeActivityImagesEntity>>() {
      @Override
      public List<UnsafeActivityImagesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UnsafeActivityImagesEntity> _result = new ArrayList<UnsafeActivityImagesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnsafeActivityImagesEntity _item;
            final Date _tmpCreatedAt;
            final Long _tmp;
            // This query is read by fixed position, not by name: 0 is created_at, 1
            // nearAccidentId, 2 to 7 the accident fields, 8 to 15 the action fields, 16 to 22 the
            // remaining row fields, 23 images_count and 24 extraFieldId. Reordering the select
            // list without changing these indexes would put values into the wrong fields.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp);
            final int _tmpNearAccidentId;
            _tmpNearAccidentId = _cursor.getInt(1);
            final Date _tmpAccidentDatetime;
            final Long _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(2);
            }
            _tmpAccidentDatetime = __timestampConverter.fromTimestamp(_tmp_1);
            final String _tmpAccidentLocation;
            if (_cursor.isNull(3)) {
              _tmpAccidentLocation = null;
            } else {
              _tmpAccidentLocation = _cursor.getString(3);
            }
            final String _tmpAccidentDescription;
            if (_cursor.isNull(4)) {
              _tmpAccidentDescription = null;
            } else {
              _tmpAccidentDescription = _cursor.getString(4);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(5)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(5);
            }
            final Integer _tmpAccidentCause;
            // accident_cause is read as a nullable Integer here, while the SELECT * readers read
            // it as an int.
            if (_cursor.isNull(6)) {
              _tmpAccidentCause = null;
            } else {
              _tmpAccidentCause = _cursor.getInt(6);
            }
            final String _tmpAccidentCauseKey;
            if (_cursor.isNull(7)) {
              _tmpAccidentCauseKey = null;
            } else {
              _tmpAccidentCauseKey = _cursor.getString(7);
            }
            final int _tmpInsuredEmploymentType;
            // The four integer columns at 16 to 19 are read without an isNull test, like the other
            // readers.
            _tmpInsuredEmploymentType = _cursor.getInt(16);
            final int _tmpInsuredUnauthorizedWork;
            _tmpInsuredUnauthorizedWork = _cursor.getInt(17);
            final int _tmpIsLocalEntry;
            _tmpIsLocalEntry = _cursor.getInt(18);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(19);
            final String _tmpDepartmentKey;
            if (_cursor.isNull(20)) {
              _tmpDepartmentKey = null;
            } else {
              _tmpDepartmentKey = _cursor.getString(20);
            }
            final String _tmpKey;
            if (_cursor.isNull(21)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(21);
            }
            final String _tmpUserKey;
            if (_cursor.isNull(22)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(22);
            }
            // Count returns 0 rather than NULL for an entry without images, so the null branch is
            // not reached for this column.
            final Integer _tmpImages_count;
            if (_cursor.isNull(23)) {
              _tmpImages_count = null;
            } else {
              _tmpImages_count = _cursor.getInt(23);
            }
            final String _tmpExtraFieldId;
            if (_cursor.isNull(24)) {
              _tmpExtraFieldId = null;
            } else {
              _tmpExtraFieldId = _cursor.getString(24);
            }
            final String _tmpKey_1;
            // Position 8 is action_key. The action columns are read in select-list order, 8 to 15,
            // which differs from the order the AccidentBookAction constructor takes them.
            if (_cursor.isNull(8)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(8);
            }
            final String _tmpDone_by;
            if (_cursor.isNull(9)) {
              _tmpDone_by = null;
            } else {
              _tmpDone_by = _cursor.getString(9);
            }
            final Date _tmpDone_at;
            final Long _tmp_4;
            if (_cursor.isNull(10)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(10);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_4);
            final String _tmpComment;
            if (_cursor.isNull(11)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(11);
            }
            final Integer _tmpImmediate;
            if (_cursor.isNull(12)) {
              _tmpImmediate = null;
            } else {
              _tmpImmediate = _cursor.getInt(12);
            }
            final Date _tmpDeadline;
            final Long _tmp_5;
            if (_cursor.isNull(13)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(13);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_5);
            final String _tmpCommented_by;
            if (_cursor.isNull(14)) {
              _tmpCommented_by = null;
            } else {
              _tmpCommented_by = _cursor.getString(14);
            }
            final String _tmpActivity;
            if (_cursor.isNull(15)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getString(15);
            }
            final AccidentBookAction _tmpAction;
            _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            // UnsafeActivityImagesEntity receives images_count and created_at but no last_update,
            // which this select list does not fetch.
            _item = new UnsafeActivityImagesEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpImages_count,_tmpExtraFieldId,_tmpCreatedAt);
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

  /**
   * Blocking lookup of the rows whose `key` equals backendKey, returned as a list. A null key
   * binds NULL and matches nothing, giving an empty list. The caller must call it on a worker
   * thread.
   */
  @Override
  public List<UnsafeActivityEntity> getByBackendKey(final String backendKey) {
    final String _sql = "SELECT * from unsafeActivity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (backendKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, backendKey);
    }
    // Throws if this blocking call is made from a context tied to a suspending Room transaction it
    // is not part of, instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNearAccidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "nearAccidentId");
      final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
      final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
      final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
      final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
      final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
      final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
      final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
      final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
      final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
      final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
      final int _cursorIndexOfImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
      final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
      final int _cursorIndexOfDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
      final int _cursorIndexOfDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
      final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
      final List<UnsafeActivityEntity> _result = new ArrayList<UnsafeActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UnsafeActivityEntity _item;
        final int _tmpNearAccidentId;
        _tmpNearAccidentId = _cursor.getInt(_cursorIndexOfNearAccidentId);
        final Date _tmpAccidentDatetime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
        }
        _tmpAccidentDatetime = __timestampConverter.fromTimestamp(_tmp);
        final String _tmpAccidentLocation;
        if (_cursor.isNull(_cursorIndexOfAccidentLocation)) {
          _tmpAccidentLocation = null;
        } else {
          _tmpAccidentLocation = _cursor.getString(_cursorIndexOfAccidentLocation);
        }
        final String _tmpAccidentDescription;
        if (_cursor.isNull(_cursorIndexOfAccidentDescription)) {
          _tmpAccidentDescription = null;
        } else {
          _tmpAccidentDescription = _cursor.getString(_cursorIndexOfAccidentDescription);
        }
        final String _tmpWitnesses;
        if (_cursor.isNull(_cursorIndexOfWitnesses)) {
          _tmpWitnesses = null;
        } else {
          _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
        }
        final int _tmpAccidentCause;
        _tmpAccidentCause = _cursor.getInt(_cursorIndexOfAccidentCause);
        final String _tmpAccidentCauseKey;
        if (_cursor.isNull(_cursorIndexOfAccidentCauseKey)) {
          _tmpAccidentCauseKey = null;
        } else {
          _tmpAccidentCauseKey = _cursor.getString(_cursorIndexOfAccidentCauseKey);
        }
        final int _tmpInsuredEmploymentType;
        _tmpInsuredEmploymentType = _cursor.getInt(_cursorIndexOfInsuredEmploymentType);
        final int _tmpInsuredUnauthorizedWork;
        _tmpInsuredUnauthorizedWork = _cursor.getInt(_cursorIndexOfInsuredUnauthorizedWork);
        final int _tmpIsLocalEntry;
        _tmpIsLocalEntry = _cursor.getInt(_cursorIndexOfIsLocalEntry);
        final int _tmpIsSynchronized;
        _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
        final String _tmpDepartmentKey;
        if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
          _tmpDepartmentKey = null;
        } else {
          _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpExtraFieldId;
        if (_cursor.isNull(_cursorIndexOfExtraFieldId)) {
          _tmpExtraFieldId = null;
        } else {
          _tmpExtraFieldId = _cursor.getString(_cursorIndexOfExtraFieldId);
        }
        final Date _tmpLastUpdate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_3);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_4);
        final AccidentBookAction _tmpAction;
        final String _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        }
        final Integer _tmpImmediate;
        if (_cursor.isNull(_cursorIndexOfImmediate)) {
          _tmpImmediate = null;
        } else {
          _tmpImmediate = _cursor.getInt(_cursorIndexOfImmediate);
        }
        final Date _tmpDeadline;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_5);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpCommented_by;
        if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
          _tmpCommented_by = null;
        } else {
          _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy);
        }
        final Date _tmpDone_at;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDoneAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDoneAt);
        }
        _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_6);
        final String _tmpDone_by;
        if (_cursor.isNull(_cursorIndexOfDoneBy)) {
          _tmpDone_by = null;
        } else {
          _tmpDone_by = _cursor.getString(_cursorIndexOfDoneBy);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfKey_1)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
        }
        _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
        _item = new UnsafeActivityEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // One-shot query: the cursor is closed and the pooled statement released on every path,
      // unlike the LiveData readers, which keep their statement until finalize.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of backend rows (is_local_entry = 0) whose is_synchronized equals the flag. Local
   * rows never appear, whatever their sync flag holds.
   */
  @Override
  public LiveData<List<UnsafeActivityEntity>> getByIsSynchronized(final boolean isSynchronized) {
    final String _sql = "SELECT * from unsafeActivity WHERE is_synchronized = ? AND is_local_entry = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is compared as 1 or 0, matching the numbers the insert adapter writes. For
    // example, false selects rows with is_synchronized = 0.
    final int _tmp = isSynchronized ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"unsafeActivity"}, false, new Callable<List<UnsafeActivityEntity>>() {
      @Override
      public List<UnsafeActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNearAccidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "nearAccidentId");
          final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
          final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
          final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
          final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
          final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
          final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
          final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
          final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
          final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
          final int _cursorIndexOfImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
          final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
          final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
          final int _cursorIndexOfDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
          final int _cursorIndexOfDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          final List<UnsafeActivityEntity> _result = new ArrayList<UnsafeActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnsafeActivityEntity _item;
            final int _tmpNearAccidentId;
            _tmpNearAccidentId = _cursor.getInt(_cursorIndexOfNearAccidentId);
            final Date _tmpAccidentDatetime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfAccidentDatetime);
            }
            _tmpAccidentDatetime = __timestampConverter.fromTimestamp(_tmp_1);
            final String _tmpAccidentLocation;
            if (_cursor.isNull(_cursorIndexOfAccidentLocation)) {
              _tmpAccidentLocation = null;
            } else {
              _tmpAccidentLocation = _cursor.getString(_cursorIndexOfAccidentLocation);
            }
            final String _tmpAccidentDescription;
            if (_cursor.isNull(_cursorIndexOfAccidentDescription)) {
              _tmpAccidentDescription = null;
            } else {
              _tmpAccidentDescription = _cursor.getString(_cursorIndexOfAccidentDescription);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(_cursorIndexOfWitnesses)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
            }
            final int _tmpAccidentCause;
            _tmpAccidentCause = _cursor.getInt(_cursorIndexOfAccidentCause);
            final String _tmpAccidentCauseKey;
            if (_cursor.isNull(_cursorIndexOfAccidentCauseKey)) {
              _tmpAccidentCauseKey = null;
            } else {
              _tmpAccidentCauseKey = _cursor.getString(_cursorIndexOfAccidentCauseKey);
            }
            final int _tmpInsuredEmploymentType;
            _tmpInsuredEmploymentType = _cursor.getInt(_cursorIndexOfInsuredEmploymentType);
            final int _tmpInsuredUnauthorizedWork;
            _tmpInsuredUnauthorizedWork = _cursor.getInt(_cursorIndexOfInsuredUnauthorizedWork);
            final int _tmpIsLocalEntry;
            _tmpIsLocalEntry = _cursor.getInt(_cursorIndexOfIsLocalEntry);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            final String _tmpDepartmentKey;
            if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
              _tmpDepartmentKey = null;
            } else {
              _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpUserKey;
            if (_cursor.isNull(_cursorIndexOfUserKey)) {
              _tmpUserKey = null;
            } else {
              _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
            }
            final String _tmpExtraFieldId;
            if (_cursor.isNull(_cursorIndexOfExtraFieldId)) {
              _tmpExtraFieldId = null;
            } else {
              _tmpExtraFieldId = _cursor.getString(_cursorIndexOfExtraFieldId);
            }
            final Date _tmpLastUpdate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_4);
            final Date _tmpCreatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_5);
            final AccidentBookAction _tmpAction;
            final String _tmpActivity;
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
            }
            final Integer _tmpImmediate;
            if (_cursor.isNull(_cursorIndexOfImmediate)) {
              _tmpImmediate = null;
            } else {
              _tmpImmediate = _cursor.getInt(_cursorIndexOfImmediate);
            }
            final Date _tmpDeadline;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_6);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpCommented_by;
            if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
              _tmpCommented_by = null;
            } else {
              _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy);
            }
            final Date _tmpDone_at;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDoneAt)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfDoneAt);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_7);
            final String _tmpDone_by;
            if (_cursor.isNull(_cursorIndexOfDoneBy)) {
              _tmpDone_by = null;
            } else {
              _tmpDone_by = _cursor.getString(_cursorIndexOfDoneBy);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey_1)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
            }
            _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            _item = new UnsafeActivityEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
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

  /**
   * Blocking counterpart of getById that returns a list: empty when no row has this id, otherwise
   * every matching row.
   */
  @Override
  public List<UnsafeActivityEntity> getByUnsafeActivityId(final int nearAccidentId) {
    final String _sql = "SELECT * from unsafeActivity WHERE `nearAccidentId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nearAccidentId);
    // Same check as in getByBackendKey, made before the query is run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNearAccidentId = CursorUtil.getColumnIndexOrThrow(_cursor, "nearAccidentId");
      final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
      final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
      final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
      final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
      final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
      final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
      final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
      final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
      final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
      final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
      final int _cursorIndexOfImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
      final int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
      final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
      final int _cursorIndexOfDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
      final int _cursorIndexOfDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
      final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
      final List<UnsafeActivityEntity> _result = new ArrayList<UnsafeActivityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UnsafeActivityEntity _item;
        final int _tmpNearAccidentId;
        _tmpNearAccidentId = _cursor.getInt(_cursorIndexOfNearAccidentId);
        final Date _tmpAccidentDatetime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
        }
        _tmpAccidentDatetime = __timestampConverter.fromTimestamp(_tmp);
        final String _tmpAccidentLocation;
        if (_cursor.isNull(_cursorIndexOfAccidentLocation)) {
          _tmpAccidentLocation = null;
        } else {
          _tmpAccidentLocation = _cursor.getString(_cursorIndexOfAccidentLocation);
        }
        final String _tmpAccidentDescription;
        if (_cursor.isNull(_cursorIndexOfAccidentDescription)) {
          _tmpAccidentDescription = null;
        } else {
          _tmpAccidentDescription = _cursor.getString(_cursorIndexOfAccidentDescription);
        }
        final String _tmpWitnesses;
        if (_cursor.isNull(_cursorIndexOfWitnesses)) {
          _tmpWitnesses = null;
        } else {
          _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
        }
        final int _tmpAccidentCause;
        _tmpAccidentCause = _cursor.getInt(_cursorIndexOfAccidentCause);
        final String _tmpAccidentCauseKey;
        if (_cursor.isNull(_cursorIndexOfAccidentCauseKey)) {
          _tmpAccidentCauseKey = null;
        } else {
          _tmpAccidentCauseKey = _cursor.getString(_cursorIndexOfAccidentCauseKey);
        }
        final int _tmpInsuredEmploymentType;
        _tmpInsuredEmploymentType = _cursor.getInt(_cursorIndexOfInsuredEmploymentType);
        final int _tmpInsuredUnauthorizedWork;
        _tmpInsuredUnauthorizedWork = _cursor.getInt(_cursorIndexOfInsuredUnauthorizedWork);
        final int _tmpIsLocalEntry;
        _tmpIsLocalEntry = _cursor.getInt(_cursorIndexOfIsLocalEntry);
        final int _tmpIsSynchronized;
        _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
        final String _tmpDepartmentKey;
        if (_cursor.isNull(_cursorIndexOfDepartmentKey)) {
          _tmpDepartmentKey = null;
        } else {
          _tmpDepartmentKey = _cursor.getString(_cursorIndexOfDepartmentKey);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpExtraFieldId;
        if (_cursor.isNull(_cursorIndexOfExtraFieldId)) {
          _tmpExtraFieldId = null;
        } else {
          _tmpExtraFieldId = _cursor.getString(_cursorIndexOfExtraFieldId);
        }
        final Date _tmpLastUpdate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_3);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_4);
        final AccidentBookAction _tmpAction;
        final String _tmpActivity;
        if (_cursor.isNull(_cursorIndexOfActivity)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        }
        final Integer _tmpImmediate;
        if (_cursor.isNull(_cursorIndexOfImmediate)) {
          _tmpImmediate = null;
        } else {
          _tmpImmediate = _cursor.getInt(_cursorIndexOfImmediate);
        }
        final Date _tmpDeadline;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_5);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpCommented_by;
        if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
          _tmpCommented_by = null;
        } else {
          _tmpCommented_by = _cursor.getString(_cursorIndexOfCommentedBy);
        }
        final Date _tmpDone_at;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDoneAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDoneAt);
        }
        _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_6);
        final String _tmpDone_by;
        if (_cursor.isNull(_cursorIndexOfDoneBy)) {
          _tmpDone_by = null;
        } else {
          _tmpDone_by = _cursor.getString(_cursorIndexOfDoneBy);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfKey_1)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
        }
        _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
        _item = new UnsafeActivityEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Latest last_update in the table, or null when the table is empty or every last_update is NULL.
   * For stored values NULL, 5 and 9, the filter drops the NULL, DESC puts 9 first, LIMIT 1 keeps
   * it, and the converter turns 9 into the result.
   */
  @Override
  public Date getLastUpdatedDate() {
    final String _sql = "SELECT last_update FROM unsafeActivity WHERE last_update is not null order by last_update DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // The WHERE clause already excludes NULL, so this branch is only a guard before the
        // converter call.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = __timestampConverter.fromTimestamp(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking count of rows with a non-NULL nearAccidentId. COUNT always yields one row, so the 0
   * fallback is only a guard.
   */
  @Override
  public int getUnsafeActivityCount() {
    final String _sql = "SELECT COUNT(nearAccidentId) from unsafeActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Counts rows whose accident_datetime lies in the closed range between the two converted dates.
   * BETWEEN includes both ends, so bounds that convert to 100 and 200 count stored values 100, 150
   * and 200, giving 3. A null bound makes every comparison NULL, and a start after the end matches
   * nothing; both give 0.
   */
  @Override
  public int getUnsafeActivityCountBetween(final Date startDate, final Date endDate) {
    final String _sql = "SELECT COUNT(nearAccidentId) from unsafeActivity where accident_datetime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = __timestampConverter.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = __timestampConverter.dateToTimestamp(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * LiveData form of getUnsafeActivityCount that reruns after every change to unsafeActivity. Its
   * value is an Integer and would be null only if the cursor held no row or a NULL count.
   */
  @Override
  public LiveData<Integer> getUnsafeActivityCountLivedata() {
    final String _sql = "SELECT COUNT(nearAccidentId) from unsafeActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"unsafeActivity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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

  /**
   * Suspending count of rows with is_local_entry exactly 1. false tells CoroutinesRoom that this
   * read needs no transaction, and the cancellation signal lets a cancelled coroutine abort the
   * running query.
   */
  @Override
  public Object getLocalUnsafeActivitiesEntries(final Continuation<? super Integer> $completion) {
    final String _sql = "Select Count(*) from unsafeActivity where is_local_entry = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // COUNT(*) always returns one row, so callers normally receive 0 or more rather than
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, because nothing reruns this query.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The body is the default in UnsafeActivityDao, reached through DefaultImpls. Passing this
   * instance lets that code call the reads and writes defined in this class.
   */
  @Override
  public Object insertOrUpdate(final UnsafeActivityEntity unsafeActivityEntity,
      final Continuation<? super Unit> $completion) {
    return UnsafeActivityDao.DefaultImpls.insertOrUpdate(UnsafeActivityDao_Impl.this, unsafeActivityEntity, $completion);
  }

  /**
   * Same delegation as insertOrUpdate, to the default insertOrUpdateById body.
   */
  @Override
  public Object insertOrUpdateById(final UnsafeActivityEntity unsafeActivityEntity,
      final Continuation<? super Unit> $completion) {
    return UnsafeActivityDao.DefaultImpls.insertOrUpdateById(UnsafeActivityDao_Impl.this, unsafeActivityEntity, $completion);
  }

  /**
   * Empty because the only converter, TimestampConverter, is created directly as a field rather
   * than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
