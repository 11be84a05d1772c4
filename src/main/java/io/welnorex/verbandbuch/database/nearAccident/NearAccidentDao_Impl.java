/*
 * Stores, changes and reads near-accident records in the nearAccident table through Room. Date
 * values pass through one TimestampConverter as Long columns, and each entity's AccidentBookAction
 * is spread over eight action_ columns on the way in and rebuilt from them on the way out. Every
 * write is a suspend function that binds one shared statement, runs it inside a database
 * transaction and returns Unit. Most writes come in pairs: one matches rows by the text `key`
 * column, the other by the integer nearAccidentId. Reads either return LiveData that re-runs its
 * query whenever the observed tables change, or run once on the calling thread.
 */
package io.welnorex.verbandbuch.database.nearAccident;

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
 * All fields are final and set in the constructor, so a single instance serves every call. Each
 * write query is held in its own shared statement that is reused across calls, and every method
 * reaches the database only through __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NearAccidentDao_Impl implements NearAccidentDao {
  // The database every statement, transaction and invalidation observer in this class is bound to.
  // The constructor hands it to each shared statement, so all writes and reads go to the same
  // database.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE. insert() is its only caller in this class; every
  // other write changes only part of a row in place.
  private final EntityInsertionAdapter<NearAccidentEntity> __insertionAdapterOfNearAccidentEntity;

  // One converter instance serves all binds and all reads. A Date written by any method therefore
  // reads back through the same Long mapping in every query here.
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  // Deletes every row, whether or not it was created locally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final SharedSQLiteStatement __preparedStmtOfAlterAction;

  private final SharedSQLiteStatement __preparedStmtOfAlterActionLocal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  // Matches only rows whose is_local_entry is 0, so rows with is_local_entry 1 survive the delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromBackend;

  // Despite the name, this holds an UPDATE that matches on `key`; it never adds a row.
  private final SharedSQLiteStatement __preparedStmtOfInsertAction;

  private final SharedSQLiteStatement __preparedStmtOfInsertActionLocal;

  // The first of three full-row updates; the three differ in which columns they set and which
  // column their WHERE clause matches.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNearAccident;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNearAccidentWhereBackendKey;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNearAccidentWhereAccidentId;

  // Matches on action_key rather than on the entry's own `key` column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentNearAccidentId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoAction;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoNearAccidentId;

  // The statement has no WHERE clause, so running it rewrites every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalToBackend;

  // The constructor only supplies the SQL text for each statement. Room prepares a statement the
  // first time it is acquired, so building the DAO runs no query and needs no open transaction.
  public NearAccidentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearAccidentEntity = new EntityInsertionAdapter<NearAccidentEntity>(__db) {
      @Override
      public String createQuery() {
        // The 25 placeholders follow the column list, and bind() fills them in that order.
        // nullif(?, 0) stores an id of 0 as NULL: for example, id 0 goes in as NULL while id 7
        // stays 7. With OR REPLACE, a row that clashes with an existing key is deleted and the new
        // one is written in its place, so insert also acts as an overwrite.
        return "INSERT OR REPLACE INTO `nearAccident` (`nearAccidentId`,`accident_datetime`,`accident_location`,`accident_description`,`witnesses`,`accident_cause`,`accident_cause_key`,`insured_employment_type`,`insured_unauthorized_work`,`is_local_entry`,`is_synchronized`,`department_key`,`key`,`user_key`,`extraFieldId`,`last_update`,`created_at`,`action_activity`,`action_immediate`,`action_deadline`,`action_comment`,`action_commented_by`,`action_done_at`,`action_done_by`,`action_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearAccidentEntity value) {
        // The id is bound as a plain number; the nullif in the SQL, not this code, turns 0 into
        // NULL.
        stmt.bindLong(1, value.getNearAccidentId());
        // Each Date is converted to a Long first. When the converter returns null, the column is
        // bound as SQL NULL instead of a number.
        final Long _tmp = __timestampConverter.dateToTimestamp(value.getAccidentDatetime());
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
        // accident_cause and the integer columns at 8 to 11 are bound without any null check,
        // unlike the text columns around them, which all branch on null.
        stmt.bindLong(6, value.getAccidentCause());
        if (value.getAccidentCauseKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccidentCauseKey());
        }
        stmt.bindLong(8, value.getInsuredEmploymentType());
        stmt.bindLong(9, value.getInsuredUnauthorizedWork());
        // The local and synchronized flags are integer columns. Other methods filter on them with
        // 0 or 1: deleteAllFromBackend deletes where is_local_entry = 0, and getByIsSynchronized
        // maps its boolean to 1 or 0.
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
        final Long _tmp_1 = __timestampConverter.dateToTimestamp(value.getLastUpdate());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Long _tmp_2 = __timestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        // The action's eight fields go into columns 18 to 25 in this order: activity, immediate,
        // deadline, comment, commented_by, done_at, done_by and key. The read methods rebuild an
        // AccidentBookAction from the same columns.
        final AccidentBookAction _tmpAction = value.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getActivity() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAction.getActivity());
          }
          // immediate is a nullable number. A null value is stored as NULL, not 0, so reads can
          // tell "not set" apart from zero.
          if (_tmpAction.getImmediate() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpAction.getImmediate());
          }
          final Long _tmp_3 = __timestampConverter.dateToTimestamp(_tmpAction.getDeadline());
          if (_tmp_3 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_3);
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
          final Long _tmp_4 = __timestampConverter.dateToTimestamp(_tmpAction.getDone_at());
          if (_tmp_4 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmp_4);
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
          // When there is no action object, all eight action columns are bound NULL one by one.
          // The insertion statement is shared between calls, so these explicit NULLs keep this row
          // from picking up action values bound for an earlier entity.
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
        final String _query = "DELETE FROM nearAccident";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nearAccident WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAlterAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL orders its placeholders as activity, deadline, key. alterAction binds in that
        // order even though its Java parameters begin with deadline.
        final String _query = "Update nearAccident SET action_activity = ?, action_deadline = ? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAlterActionLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update nearAccident SET action_activity = ?, action_deadline = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the only delete keyed by nearAccidentId; deleteByKey and deleteAllFromBackend
        // select rows by other columns.
        final String _query = "DELETE FROM nearAccident WHERE `nearAccidentId` =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromBackend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nearAccident WHERE is_local_entry = 0";
        return _query;
      }
    };
    this.__preparedStmtOfInsertAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: activity, deadline, immediate, action_key, then the `key` used by the
        // WHERE clause.
        final String _query = "Update nearAccident SET action_activity = ?, action_deadline = ?, action_immediate = ?, action_key = ? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertActionLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same as the statement above, minus action_key, and it matches nearAccidentId instead
        // of `key`.
        final String _query = "Update nearAccident SET action_activity = ?, action_deadline = ?, action_immediate = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNearAccident = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds 22 placeholders. This statement leaves accident_cause_key, extraFieldId and
        // last_update unchanged, while the two full updates below set them. It does set `key`, so
        // it can overwrite a row's key.
        final String _query = "UPDATE nearAccident SET accident_datetime = ?, accident_location =?, accident_description = ?, witnesses = ?, accident_cause = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, `key` = ?, user_key = ?, created_at =? WHERE nearAccidentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNearAccidentWhereBackendKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds 24 placeholders. Because `key` is the filter, this update never changes `key` or
        // nearAccidentId, so the matched rows keep both.
        final String _query = "UPDATE nearAccident SET accident_datetime = ?, accident_location =?, accident_description = ?, witnesses = ?, accident_cause = ?, accident_cause_key = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, user_key = ?, extraFieldId =?, last_update =?, created_at =? WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNearAccidentWhereAccidentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds 25 placeholders. It sets `key` at position 21, between user_key and extraFieldId,
        // so a row found by nearAccidentId can be given a different or NULL key.
        final String _query = "UPDATE nearAccident SET accident_datetime = ?, accident_location =?, accident_description = ?, witnesses = ?, accident_cause = ?, accident_cause_key = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, user_key = ?, `key`=?, extraFieldId =?, last_update =?, created_at =? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update nearAccident SET action_comment = ?, action_commented_by = ? WHERE `action_key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentNearAccidentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same SET list as the action_key variant above; only the WHERE column differs.
        final String _query = "Update nearAccident SET action_comment = ?, action_commented_by = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update nearAccident SET action_done_at = ?, action_done_by = ? WHERE `action_key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoNearAccidentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the done time and author. The comment and activity columns keep their current
        // values.
        final String _query = "Update nearAccident SET action_done_at = ?, action_done_by = ? WHERE `nearAccidentId` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalToBackend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_local_entry and is_synchronized to 0 and assigns the two keys on every row.
        final String _query = "Update nearAccident SET is_local_entry = 0, is_synchronized = 0, department_key =?, user_key =?";
        return _query;
      }
    };
  }

  // Passing true runs the block on Room's transaction executor. The explicit begin and end inside
  // then make the whole row write commit or roll back as one unit before the coroutine resumes.
  @Override
  public Object insert(final NearAccidentEntity nearAccidentEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the shared insertion statement, so several inserts never prepare the same SQL
          // more than once.
          __insertionAdapterOfNearAccidentEntity.insert(nearAccidentEntity);
          // Marking the transaction successful is what makes endTransaction commit. If insert
          // throws, this line is skipped and endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction. It therefore returns to the shared slot even when the delete throws.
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
    }, continuation);
  }

  @Override
  public Object deleteByKey(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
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
    }, continuation);
  }

  @Override
  public Object alterAction(final Date deadline, final String activity, final String key,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAlterAction.acquire();
        // Placeholder 1 is activity even though deadline is the first parameter. For example,
        // alterAction(d, "check", "k1") binds "check", then d's Long, then "k1".
        int _argIndex = 1;
        if (activity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activity);
        }
        _argIndex = 2;
        final Long _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // The key fills the WHERE placeholder. A key that matches no row leaves the table
        // unchanged and raises no error.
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
    }, continuation);
  }

  @Override
  public Object alterActionLocal(final Date deadline, final String activity, final int key,
      final Continuation<? super Unit> continuation) {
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
        final Long _tmp = __timestampConverter.dateToTimestamp(deadline);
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
    }, continuation);
  }

  @Override
  public Object deleteEntry(final int nearAccidentId, final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  @Override
  public Object deleteAllFromBackend(final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  @Override
  public Object insertAction(final Date deadline, final String activity, final int immediate,
      final String key, final String actionKey, final Continuation<? super Unit> continuation) {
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
        final Long _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        // immediate is a primitive int here, so this method cannot store NULL in action_immediate.
        // The full-row updates accept a nullable Integer for the same column.
        _stmt.bindLong(_argIndex, immediate);
        // actionKey fills placeholder 4 and key fills 5, following the SQL rather than the
        // parameter list, where key comes before actionKey.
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
    }, continuation);
  }

  @Override
  public Object insertActionLocal(final Date deadline, final String activity, final int immediate,
      final int key, final Continuation<? super Unit> continuation) {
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
        final Long _tmp = __timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, immediate);
        _argIndex = 4;
        // The int named key is bound to the nearAccidentId placeholder, not to the `key` column.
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
    }, continuation);
  }

  @Override
  public Object updateNearAccident(final Date accidentDatetime, final String accidentLocation,
      final String accidentDescription, final String witnesses, final int accidentCause,
      final String actionKey, final String actionActivity, final String actionComment,
      final String actionCommentedBy, final Date actionDeadline, final Date actionDoneAt,
      final String actionDoneBy, final Integer actionImmediate,
      final String insuredEmploymentType, final int insuredUnauthorizedWork,
      final int isLocalEntry, final int isSynchronized, final String departmentKey,
      final String key, final String userKey, final int nearAccidentId, final Date createdAt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNearAccident.acquire();
        int _argIndex = 1;
        final Long _tmp = __timestampConverter.dateToTimestamp(accidentDatetime);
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
        // accidentCause is a primitive and is always written. The other reference fields around it
        // may be NULL.
        _stmt.bindLong(_argIndex, accidentCause);
        _argIndex = 6;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 7;
        if (actionActivity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionActivity);
        }
        _argIndex = 8;
        if (actionComment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionComment);
        }
        _argIndex = 9;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 10;
        final Long _tmp_1 = __timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 11;
        final Long _tmp_2 = __timestampConverter.dateToTimestamp(actionDoneAt);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 12;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 13;
        // actionImmediate is a nullable Integer here. Null stores NULL, unlike insertAction, which
        // always writes a number.
        if (actionImmediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actionImmediate);
        }
        _argIndex = 14;
        // insuredEmploymentType arrives as a String and is bound as text in this method. The two
        // other full updates bind the same column from an int.
        if (insuredEmploymentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insuredEmploymentType);
        }
        _argIndex = 15;
        _stmt.bindLong(_argIndex, insuredUnauthorizedWork);
        _argIndex = 16;
        _stmt.bindLong(_argIndex, isLocalEntry);
        _argIndex = 17;
        _stmt.bindLong(_argIndex, isSynchronized);
        _argIndex = 18;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        // `key` is written at 19, so this update can also replace the row's key. The other
        // id-based full update does the same at 21.
        _argIndex = 19;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 20;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        _argIndex = 21;
        final Long _tmp_3 = __timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 22;
        // nearAccidentId comes before createdAt in the parameter list but is bound last, at 22,
        // because it fills the WHERE placeholder that follows created_at at 21.
        _stmt.bindLong(_argIndex, nearAccidentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNearAccident.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNearAccidentWhereBackendKey(final Date accidentDatetime,
      final String accidentLocation, final String accidentDescription, final String witnesses,
      final int accidentCause, final String accidentCauseKey, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final int insuredEmploymentType,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey,
      final String extraFieldId, final Date lastUpdated, final Date createdAt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNearAccidentWhereBackendKey.acquire();
        int _argIndex = 1;
        final Long _tmp = __timestampConverter.dateToTimestamp(accidentDatetime);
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
        final Long _tmp_1 = __timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 12;
        final Long _tmp_2 = __timestampConverter.dateToTimestamp(actionDoneAt);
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
        // Here insuredEmploymentType is an int and is bound as a number. updateNearAccident binds
        // the same column as text.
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
        // This fills last_update, the column getLastUpdatedDate reads. Writing a later date here
        // raises the value that method returns.
        final Long _tmp_3 = __timestampConverter.dateToTimestamp(lastUpdated);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 23;
        final Long _tmp_4 = __timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        _argIndex = 24;
        // The key is bound last because it is the WHERE value. A null key matches no row, so the
        // whole update does nothing.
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
          __preparedStmtOfUpdateNearAccidentWhereBackendKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNearAccidentWhereAccidentId(final Date accidentDatetime,
      final String accidentLocation, final String accidentDescription, final String witnesses,
      final int accidentCause, final String accidentCauseKey, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final int insuredEmploymentType,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey, final int nearAccidentId,
      final String extraFieldId, final Date lastUpdated, final Date createdAt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNearAccidentWhereAccidentId.acquire();
        int _argIndex = 1;
        final Long _tmp = __timestampConverter.dateToTimestamp(accidentDatetime);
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
        final Long _tmp_1 = __timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 12;
        final Long _tmp_2 = __timestampConverter.dateToTimestamp(actionDoneAt);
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
        // `key` is written at 21, between user_key and extraFieldId, matching the column order in
        // the SQL rather than the parameter order, where key comes before userKey.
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
        final Long _tmp_3 = __timestampConverter.dateToTimestamp(lastUpdated);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 24;
        final Long _tmp_4 = __timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        _argIndex = 25;
        // nearAccidentId comes in the middle of the parameter list but fills placeholder 25, the
        // WHERE value after created_at.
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
    }, continuation);
  }

  @Override
  public Object updateComment(final String comment, final String actionCommentedBy,
      final String key, final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  @Override
  public Object updateCommentNearAccidentId(final String comment, final String actionCommentedBy,
      final int nearAccidentId, final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  @Override
  public Object updateDoAction(final Date doneAt, final String actionDoneBy, final String key,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoAction.acquire();
        int _argIndex = 1;
        final Long _tmp = __timestampConverter.dateToTimestamp(doneAt);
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
    }, continuation);
  }

  @Override
  public Object updateDoNearAccidentId(final Date doneAt, final String actionDoneBy,
      final int nearAccidentId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoNearAccidentId.acquire();
        int _argIndex = 1;
        final Long _tmp = __timestampConverter.dateToTimestamp(doneAt);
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
    }, continuation);
  }

  @Override
  public Object updateLocalToBackend(final String departmentKey, final String userKey,
      final Continuation<? super Unit> continuation) {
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
    }, continuation);
  }

  @Override
  public LiveData<List<NearAccidentEntity>> getAllNearAccidents(final int isLocalEntry) {
    final String _sql = "SELECT * from nearAccident WHERE is_local_entry = ? ORDER BY accident_datetime DESC";
    // The statement is acquired and bound once, outside the callable, and reused on every re-run.
    // That is why it is released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLocalEntry);
    // The false flag runs the query outside a transaction. Room calls call() again on a background
    // executor each time the nearAccident table is invalidated while the LiveData has active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearAccident"}, false, new Callable<List<NearAccidentEntity>>() {
      @Override
      public List<NearAccidentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run. getColumnIndexOrThrow throws when a column
          // is absent, so a table lacking any of these 25 columns fails at once instead of mapping
          // wrong values.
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
          // Sizing the list from getCount avoids regrowing it. No matching rows gives an empty
          // list, never null.
          final List<NearAccidentEntity> _result = new ArrayList<NearAccidentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearAccidentEntity _item;
            final int _tmpNearAccidentId;
            _tmpNearAccidentId = _cursor.getInt(_cursorIndexOfNearAccidentId);
            final Date _tmpAccidentDatetime;
            final Long _tmp;
            // getLong returns a primitive, so NULL is detected with isNull first and kept as a
            // null Long. The converter then turns that Long into a Date.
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
            // accident_cause and the four integer columns below are read straight into ints
            // without an isNull check, the same way insert binds them.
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
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_2);
            final AccidentBookAction _tmpAction;
            final String _tmpActivity;
            if (_cursor.isNull(_cursorIndexOfActivity)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
            }
            // action_immediate is read as a nullable Integer, so a NULL stored by insert or by the
            // full updates comes back as null and not 0.
            final Integer _tmpImmediate;
            if (_cursor.isNull(_cursorIndexOfImmediate)) {
              _tmpImmediate = null;
            } else {
              _tmpImmediate = _cursor.getInt(_cursorIndexOfImmediate);
            }
            final Date _tmpDeadline;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDoneAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDoneAt);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_4);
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
            // An action object is built for every row, even when all eight action columns are
            // NULL. Entities read here therefore never carry a null action, although insert
            // accepts one.
            _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            // The constructor order differs from the column order: the action goes eighth, right
            // after the cause key, and the dates sit at positions 2, 17 and 18.
            _item = new NearAccidentEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the callable is garbage-collected. It returns the statement that every
      // re-run of this LiveData shared.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NearAccidentImagesEntity>> getAllNearAccidentsWithImages(
      final int isLocalEntry, final int type) {
    // The type test sits in the ON clause, not in the WHERE clause, so a near accident with only
    // images of other types still appears, with images_count 0. For example, an entry with two
    // images of type 1 and one of type 2, queried with type 2, yields a single row with count 1.
    // GROUP BY folds the joined rows back to one per nearAccidentId.
    final String _sql = "SELECT created_at, nearAccidentId, accident_datetime, accident_location, accident_description, witnesses, accident_cause, accident_cause_key, action_key, action_done_by, action_done_at, action_comment, action_immediate, action_deadline, action_commented_by, action_activity, insured_employment_type, insured_unauthorized_work, is_local_entry, is_synchronized, department_key, `key`, user_key, Count(images.id) as `images_count`, nearAccident.extraFieldId from nearAccident left outer join images on nearAccident.`key` = images.backendKey and images.type =? WHERE is_local_entry = ? Group by nearAccident.nearAccidentId ORDER BY accident_datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type fills placeholder 1 and isLocalEntry fills 2, following their places in the SQL text
    // (ON before WHERE) rather than the parameter order.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLocalEntry);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearAccident","images"}, false, new Callable<List<NearAccidentImagesEntity>>() {
      @Override
      public List<NearAccidentImagesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The SELECT lists its columns explicitly, so values are read by fixed position, 0 to
          // 24, in select-list order. Reordering that list would require changing every index
          // below.
          final List<NearAccidentImagesEntity> _result = new ArrayList<NearAccidentImagesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearAccidentImagesEntity _item;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(0)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(0);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __timestampConverter.fromTimestamp(_tmpCreatedAt);
            final int _tmpNearAccidentId;
            _tmpNearAccidentId = _cursor.getInt(1);
            final Long _tmpAccidentDatetime;
            if (_cursor.isNull(2)) {
              _tmpAccidentDatetime = null;
            } else {
              _tmpAccidentDatetime = _cursor.getLong(2);
            }
            final Date _tmpAccidentDatetime_1;
            _tmpAccidentDatetime_1 = __timestampConverter.fromTimestamp(_tmpAccidentDatetime);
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
            // Here accident_cause is read as a nullable Integer, unlike the int reads elsewhere,
            // so a NULL cause stays null.
            final Integer _tmpAccidentCause;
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
            // Positions 8 to 15 are action columns, read further down. This read jumps straight to
            // 16, the employment type.
            final int _tmpInsuredEmploymentType;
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
            // COUNT yields 0, not NULL, when no image row joined, so in practice the null branch
            // is not reached and the count is 0 or more.
            final Integer _tmpImagesCount;
            if (_cursor.isNull(23)) {
              _tmpImagesCount = null;
            } else {
              _tmpImagesCount = _cursor.getInt(23);
            }
            // last_update is not in the select list, so this mapping gets no last update value;
            // extraFieldId at 24 is the last column read.
            final String _tmpExtraFieldId;
            if (_cursor.isNull(24)) {
              _tmpExtraFieldId = null;
            } else {
              _tmpExtraFieldId = _cursor.getString(24);
            }
            // The action columns sit at positions 8 to 15 but in a different order from the table.
            // Activity is at 15, immediate 12, deadline 13, comment 11, commented_by 14, done_at
            // 10, done_by 9 and action_key 8.
            final AccidentBookAction _tmpAction;
            final String _tmpActivity;
            if (_cursor.isNull(15)) {
              _tmpActivity = null;
            } else {
              _tmpActivity = _cursor.getString(15);
            }
            final Integer _tmpImmediate;
            if (_cursor.isNull(12)) {
              _tmpImmediate = null;
            } else {
              _tmpImmediate = _cursor.getInt(12);
            }
            final Date _tmpDeadline;
            final Long _tmpDeadline_1;
            if (_cursor.isNull(13)) {
              _tmpDeadline_1 = null;
            } else {
              _tmpDeadline_1 = _cursor.getLong(13);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmpDeadline_1);
            final String _tmpComment;
            if (_cursor.isNull(11)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(11);
            }
            final String _tmpCommented_by;
            if (_cursor.isNull(14)) {
              _tmpCommented_by = null;
            } else {
              _tmpCommented_by = _cursor.getString(14);
            }
            final Date _tmpDone_at;
            final Long _tmpDone_at_1;
            if (_cursor.isNull(10)) {
              _tmpDone_at_1 = null;
            } else {
              _tmpDone_at_1 = _cursor.getLong(10);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmpDone_at_1);
            final String _tmpDone_by;
            if (_cursor.isNull(9)) {
              _tmpDone_by = null;
            } else {
              _tmpDone_by = _cursor.getString(9);
            }
            final String _tmpKey_1;
            if (_cursor.isNull(8)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(8);
            }
            _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            // images_count goes between user_key and extraFieldId, and created_at, the first
            // column selected, is passed last.
            _item = new NearAccidentImagesEntity(_tmpNearAccidentId,_tmpAccidentDatetime_1,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpImagesCount,_tmpExtraFieldId,_tmpCreatedAt_1);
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
  public List<NearAccidentEntity> getByBackendKey(final String backendKey) {
    final String _sql = "SELECT * from nearAccident WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (backendKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, backendKey);
    }
    // Room's check that this blocking query is not called from inside a suspending transaction,
    // where it could block the thread that holds the transaction.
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
      // The mapping below builds each entity from the same columns as getAllNearAccidents; only
      // the filter and the threading differ.
      final List<NearAccidentEntity> _result = new ArrayList<NearAccidentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearAccidentEntity _item;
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
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_2);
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
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_3);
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
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDoneAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDoneAt);
        }
        _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_4);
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
        _item = new NearAccidentEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is used once here, so it is released in this finally block right after the
      // cursor is closed, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NearAccidentEntity> getByNearAccidentId(final int nearAccidentId) {
    final String _sql = "SELECT * from nearAccident WHERE `nearAccidentId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nearAccidentId);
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
      final List<NearAccidentEntity> _result = new ArrayList<NearAccidentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearAccidentEntity _item;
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
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_1);
        final Date _tmpCreatedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_2);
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
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_3);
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
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDoneAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDoneAt);
        }
        _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_4);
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
        _item = new NearAccidentEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<NearAccidentEntity> getById(final int nearAccidentId) {
    final String _sql = "SELECT * from nearAccident WHERE `nearAccidentId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nearAccidentId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearAccident"}, false, new Callable<NearAccidentEntity>() {
      @Override
      public NearAccidentEntity call() throws Exception {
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
          final NearAccidentEntity _result;
          // Only the first row is mapped; any further rows with the same id would be ignored.
          if(_cursor.moveToFirst()) {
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
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_2);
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
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDoneAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDoneAt);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_4);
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
            _result = new NearAccidentEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
          } else {
            // No matching row makes the result null, which observers receive as the current value.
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
  public LiveData<List<NearAccidentEntity>> getByIsSynchronized(final boolean isSynchronized) {
    final String _sql = "SELECT * from nearAccident WHERE is_synchronized = ? AND is_local_entry = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean becomes an integer for the query: true binds 1 and false binds 0. A row whose
    // flag holds any other number matches neither.
    final int _tmp = isSynchronized ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearAccident"}, false, new Callable<List<NearAccidentEntity>>() {
      @Override
      public List<NearAccidentEntity> call() throws Exception {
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
          // Unlike the getAllNearAccidents query, this one has no ORDER BY, so row order is
          // whatever SQLite returns.
          final List<NearAccidentEntity> _result = new ArrayList<NearAccidentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearAccidentEntity _item;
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
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdate);
            }
            _tmpLastUpdate = __timestampConverter.fromTimestamp(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_2);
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
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeadline)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDeadline);
            }
            _tmpDeadline = __timestampConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDoneAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDoneAt);
            }
            _tmpDone_at = __timestampConverter.fromTimestamp(_tmp_4);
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
            _item = new NearAccidentEntity(_tmpNearAccidentId,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpWitnesses,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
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
  public Date getLastUpdatedDate() {
    final String _sql = "SELECT last_update FROM nearAccident WHERE last_update is not null order by last_update DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // The WHERE clause already excludes NULL, so this branch is only a guard; the single row
        // read always holds a value.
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

  @Override
  public int getNearAccidentCount() {
    final String _sql = "SELECT COUNT(nearAccidentId) from nearAccident";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT always returns exactly one row, so the fallback of 0 only covers an
      // unexpected empty cursor.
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

  @Override
  public LiveData<Integer> getNearAccidentCountLivedata() {
    final String _sql = "SELECT COUNT(nearAccidentId) from nearAccident";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearAccident"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
  public int getNearAccidentsCountBetween(final Date startDate, final Date endDate) {
    final String _sql = "SELECT COUNT(nearAccidentId) from nearAccident where accident_datetime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __timestampConverter.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __timestampConverter.dateToTimestamp(endDate);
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

  @Override
  public Object getLocalNearAccidentEntries(final Continuation<? super Integer> continuation) {
    final String _sql = "Select Count(*) from nearAccident where is_local_entry = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled. The
    // false flag means the read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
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
          // Unlike the LiveData queries, this statement runs once, so it is released inside call()
          // right after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final NearAccidentEntity nearAccidentEntity,
      final Continuation<? super Unit> continuation) {
    return NearAccidentDao.DefaultImpls.insertOrUpdate(this, nearAccidentEntity, continuation);
  }

  @Override
  public Object insertOrUpdateById(final NearAccidentEntity nearAccidentEntity,
      final Continuation<? super Unit> continuation) {
    return NearAccidentDao.DefaultImpls.insertOrUpdateById(this, nearAccidentEntity, continuation);
  }

  // Empty because the only converter used, TimestampConverter, is created directly in a field
  // instead of being supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
