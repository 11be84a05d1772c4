/*
 * Stores accident-book records in one SQLite table, accidentBook, through Room. An insertion
 * adapter writes whole entities, and a set of reusable prepared statements rewrite or delete rows
 * by row id, by backend key or by action key. Cursor readers rebuild entities together with their
 * optional embedded action. Every write is a suspending Room call inside its own transaction,
 * while reads are blocking lists, one-shot suspending counts, or LiveData that re-queries whenever
 * the table changes. Dates cross the boundary only through the shared TimestampConverter, so each
 * date column holds a nullable long, and the column order in each SQL string must match the bind
 * indexes exactly.
 */
package io.welnorex.verbandbuch.database.accidentBook;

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
 * Implements AccidentBookDao on the RoomDatabase passed to the constructor. Its fields hold only
 * the compiled statement wrappers and the converter, never row data, so every value a method
 * writes or returns comes from its arguments or from the table at call time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccidentBookDao_Impl implements AccidentBookDao {
  // Database used by every statement, transaction and query here. It also supplies the
  // invalidation tracker that makes the LiveData readers re-run after writes to accidentBook.
  private final RoomDatabase __db;

  // One converter instance serves both directions. dateToTimestamp runs before a Date is bound,
  // and fromTimestamp runs after a long is read. Whenever it yields null for a Date, the column is
  // bound as SQL NULL, and a NULL column reaches fromTimestamp as a null Long.
  private final TimestampConverter timestampConverter = new TimestampConverter();

  // Writes a complete AccidentBookEntity with INSERT OR REPLACE, binding all 32 columns. Only
  // insert() uses it; every other write here is a targeted UPDATE or DELETE through a shared
  // statement.
  private final EntityInsertionAdapter<AccidentBookEntity> __insertionAdapterOfAccidentBookEntity;

  // Each SharedSQLiteStatement field wraps one fixed SQL string. A method acquires it, binds the
  // parameters, executes it inside a transaction and releases it in finally, so the compiled
  // statement can be handed to the next call instead of being compiled again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs deleteAllFromBackend: removes only the rows whose is_local_entry equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromBackend;

  // Backs deleteByKey, which matches the backend `key` column rather than the numeric row id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  // Full-row rewrite keyed by accidentBookId. Unlike the two statements after it, it leaves
  // accident_cause_key, extraFieldId and last_update untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccidentBook;

  // Full-row rewrite keyed by the backend `key` column. It also covers accident_cause_key,
  // extraFieldId and last_update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccidentBookWhereBackendKey;

  // Full-row rewrite with the same column set as the backend-key variant, but it finds the row by
  // accidentBookId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccidentBookWhereAccidentBookId;

  // The comment and done-action statements come in pairs. The first statement of each pair finds
  // rows by action_key, and the second finds them by accidentBookId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateComment;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentAccidentBookId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoAction;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoActionAccidentBookId;

  // The action statements pair up the same way. The plain variants match on the backend `key`
  // column, while the Local variants match on accidentBookId.
  private final SharedSQLiteStatement __preparedStmtOfAlterAction;

  private final SharedSQLiteStatement __preparedStmtOfInsertAction;

  private final SharedSQLiteStatement __preparedStmtOfAlterActionLocal;

  private final SharedSQLiteStatement __preparedStmtOfInsertActionLocal;

  // Table-wide flag reset used by updateLocalToBackend; its SQL has no row filter.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalToBackend;

  // Creates every statement wrapper up front around the given database. No SQL runs here; each
  // string is only handed to Room, which prepares it when the statement is first used.
  public AccidentBookDao_Impl(RoomDatabase __db) {
    // Must be assigned before the wrappers below, because each one is constructed with this
    // database and every method later reads it for transactions and queries.
    this.__db = __db;
    // The anonymous adapter supplies the SQL and the per-entity binding. Room calls bind once for
    // every entity passed to insert.
    this.__insertionAdapterOfAccidentBookEntity = new EntityInsertionAdapter<AccidentBookEntity>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 becomes NULL through nullif, which leaves the key to the table's own
        // row-id assignment for an entity that has not been stored yet. Any other id is written as
        // given. OR REPLACE then deletes any existing row that conflicts on a unique key, such as
        // one with the same non-zero id, before inserting the new values.
        return "INSERT OR REPLACE INTO `accidentBook` (`accidentBookId`,`insured_name`,`accident_datetime`,`accident_location`,`accident_description`,`injury_type`,`witnesses`,`treatment_datetime`,`treatment_description`,`first_responder_name`,`accident_cause`,`accident_cause_key`,`insured_employment_type`,`insured_continued_work`,`insured_absence`,`insured_unauthorized_work`,`is_local_entry`,`is_synchronized`,`department_key`,`key`,`user_key`,`extraFieldId`,`last_update`,`created_at`,`action_activity`,`action_immediate`,`action_deadline`,`action_comment`,`action_commented_by`,`action_done_at`,`action_done_by`,`action_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 32 placeholders in the same order as the column list above; a mismatch would
      // silently store values in the wrong columns. Nullable strings and converted dates fall back
      // to bindNull, while the int fields are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccidentBookEntity value) {
        // Index 1 feeds nullif(?, 0), so an entity id of 0 means the stored row receives a
        // database-chosen id rather than 0.
        stmt.bindLong(1, value.getAccidentBookId());
        // Each nullable string follows this pattern: a null field is bound as SQL NULL, and an
        // empty string stays an empty string.
        if (value.getInsuredName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsuredName());
        }
        // Dates go through the converter first. Only the resulting Long decides between bindLong
        // and bindNull, so the Date object itself is never inspected here.
        final Long _tmp = timestampConverter.dateToTimestamp(value.getAccidentDatetime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getAccidentLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccidentLocation());
        }
        if (value.getAccidentDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccidentDescription());
        }
        if (value.getInjuryType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInjuryType());
        }
        if (value.getWitnesses() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWitnesses());
        }
        // treatment_datetime gets the same conversion as the accident time, and it is stored
        // independently of it.
        final Long _tmp_1 = timestampConverter.dateToTimestamp(value.getTreatmentDatetime());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getTreatmentDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTreatmentDescription());
        }
        if (value.getFirstResponderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirstResponderName());
        }
        // accident_cause, employment type, continued work, unauthorized work and the two flags are
        // bound without a null check, so a number is always stored for them.
        stmt.bindLong(11, value.getAccidentCause());
        if (value.getAccidentCauseKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccidentCauseKey());
        }
        // At this index insured_employment_type is bound as a number taken from the entity.
        stmt.bindLong(13, value.getInsuredEmploymentType());
        stmt.bindLong(14, value.getInsuredContinuedWork());
        // insured_absence is a date column, so it is converted like the other timestamps rather
        // than stored as a flag.
        final Long _tmp_2 = timestampConverter.dateToTimestamp(value.getInsuredAbsence());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        stmt.bindLong(16, value.getInsuredUnauthorizedWork());
        // is_local_entry and is_synchronized are stored as integers. The readers below filter on
        // them with 0 and 1; for example, getByIsSynchronized binds true as 1.
        stmt.bindLong(17, value.isLocalEntry());
        stmt.bindLong(18, value.isSynchronized());
        if (value.getDepartmentKey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartmentKey());
        }
        if (value.getKey() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKey());
        }
        if (value.getUserKey() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserKey());
        }
        if (value.getExtraFieldId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtraFieldId());
        }
        // last_update is the column getLastUpdatedDate later scans for its maximum, so the value
        // the converter produces here is what that method compares.
        final Long _tmp_3 = timestampConverter.dateToTimestamp(value.getLastUpdate());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_3);
        }
        final Long _tmp_4 = timestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_4);
        }
        // The embedded action spans columns 25 to 32. When the entity has an action, each of its
        // eight fields is bound on its own. The readers later treat a row whose eight action
        // columns are all NULL as having no action at all.
        final AccidentBookAction _tmpAction = value.getAction();
        if (_tmpAction != null) {
          if (_tmpAction.getActivity() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAction.getActivity());
          }
          // action_immediate comes from a nullable Integer, so unlike the entity's int fields it
          // may be stored as NULL.
          if (_tmpAction.getImmediate() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpAction.getImmediate());
          }
          // The action deadline and its done time are both dates and go through the same converter
          // as the entity's own timestamps.
          final Long _tmp_5 = timestampConverter.dateToTimestamp(_tmpAction.getDeadline());
          if (_tmp_5 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmp_5);
          }
          if (_tmpAction.getComment() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAction.getComment());
          }
          if (_tmpAction.getCommented_by() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpAction.getCommented_by());
          }
          final Long _tmp_6 = timestampConverter.dateToTimestamp(_tmpAction.getDone_at());
          if (_tmp_6 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_6);
          }
          if (_tmpAction.getDone_by() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAction.getDone_by());
          }
          if (_tmpAction.getKey() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAction.getKey());
          }
        } else {
          // With no action, all eight action columns become NULL, which is exactly the pattern the
          // readers map back to a null action. An action whose eight fields are all null therefore
          // also reads back as null.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Unconditional delete of every row, local and backend alike.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accidentBook";
        return _query;
      }
    };
    // The row filter comes from the caller's argument rather than being fixed in the SQL.
    this.__preparedStmtOfDeleteAllFromBackend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Passing 0 removes rows with is_local_entry 0 and keeps rows with 1, and passing 1 does
        // the opposite.
        final String _query = "DELETE FROM accidentBook WHERE is_local_entry = ?";
        return _query;
      }
    };
    // Matches on the backend `key` column. A NULL binding can never satisfy `key` = ?, so a null
    // argument removes no rows.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accidentBook WHERE `key` = ?";
        return _query;
      }
    };
    // Backs updateAccidentBook.
    this.__preparedStmtOfUpdateAccidentBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has 29 placeholders: 28 SET values followed by the accidentBookId in WHERE.
        // accident_cause_key, extraFieldId and last_update are not in the SET list, so they keep
        // their stored values.
        final String _query = "UPDATE accidentBook SET insured_name = ?, accident_datetime = ?, accident_location =?, accident_description = ?, injury_type = ?, witnesses = ?, treatment_datetime = ?, treatment_description = ?, first_responder_name = ?, accident_cause = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_continued_work = ?, insured_absence = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, `key` = ?, user_key = ?, created_at =? WHERE accidentBookId = ?";
        return _query;
      }
    };
    // Backs updateAccidentBookWhereBackendKey.
    this.__preparedStmtOfUpdateAccidentBookWhereBackendKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has 32 placeholders. `key` appears in both SET and WHERE, and the method binds the same
        // value to both, so a matched row keeps its key.
        final String _query = "UPDATE accidentBook SET insured_name = ?, accident_datetime = ?, accident_location =?, accident_description = ?, injury_type = ?, witnesses = ?, treatment_datetime = ?, treatment_description = ?, first_responder_name = ?, accident_cause = ?, accident_cause_key = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_continued_work = ?, insured_absence = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, `key` = ?, user_key = ?, extraFieldId =?, last_update =?, created_at =? WHERE `key` = ?";
        return _query;
      }
    };
    // Backs updateAccidentBookWhereAccidentBookId.
    this.__preparedStmtOfUpdateAccidentBookWhereAccidentBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same 31 SET columns as the backend-key variant, but WHERE matches
        // accidentBookId, so this statement can change the `key` column itself.
        final String _query = "UPDATE accidentBook SET insured_name = ?, accident_datetime = ?, accident_location =?, accident_description = ?, injury_type = ?, witnesses = ?, treatment_datetime = ?, treatment_description = ?, first_responder_name = ?, accident_cause = ?, accident_cause_key = ?, action_key = ?, action_activity = ?, action_comment = ?, action_commented_by = ?, action_deadline = ?, action_done_at = ?, action_done_by = ?, action_immediate = ?, insured_employment_type = ?, insured_continued_work = ?, insured_absence = ?, insured_unauthorized_work = ?, is_local_entry = ?, is_synchronized = ?, department_key = ?, `key` = ?, user_key = ?, extraFieldId =?, last_update =?, created_at =? WHERE `accidentBookId` = ?";
        return _query;
      }
    };
    // Backs updateComment.
    this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the comment pair. Every row sharing the given action_key is updated, not
        // just the first one.
        final String _query = "Update accidentBook SET action_comment = ?, action_commented_by = ? WHERE `action_key` = ?";
        return _query;
      }
    };
    // Backs updateCommentAccidentBookId.
    this.__preparedStmtOfUpdateCommentAccidentBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reaches a row through its id, which still works when action_key is NULL and the
        // action_key variant cannot match.
        final String _query = "Update accidentBook SET action_comment = ?, action_commented_by = ? WHERE `accidentBookId` = ?";
        return _query;
      }
    };
    // Backs updateDoAction.
    this.__preparedStmtOfUpdateDoAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Records when the action was done and by whom, on rows matched by action_key.
        final String _query = "Update accidentBook SET action_done_at = ?, action_done_by = ? WHERE `action_key` = ?";
        return _query;
      }
    };
    // Backs updateDoActionAccidentBookId.
    this.__preparedStmtOfUpdateDoActionAccidentBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update accidentBook SET action_done_at = ?, action_done_by = ? WHERE `accidentBookId` = ?";
        return _query;
      }
    };
    // Backs alterAction.
    this.__preparedStmtOfAlterAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes activity and deadline only; immediate, key, comment and done fields stay as
        // stored. The row is found by its backend `key`.
        final String _query = "Update accidentBook SET action_activity = ?, action_deadline = ? WHERE `key` = ?";
        return _query;
      }
    };
    // Backs insertAction.
    this.__preparedStmtOfInsertAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike alterAction, this also sets action_immediate and action_key, so it gives an
        // existing row found by backend `key` a new action identity.
        final String _query = "Update accidentBook SET action_activity = ?, action_deadline = ?, action_immediate = ?, action_key =? WHERE `key` = ?";
        return _query;
      }
    };
    // Backs alterActionLocal.
    this.__preparedStmtOfAlterActionLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Makes the same two-column change as alterAction, with the row found by accidentBookId.
        final String _query = "Update accidentBook SET action_activity = ?, action_deadline = ? WHERE `accidentBookId` = ?";
        return _query;
      }
    };
    // Backs insertActionLocal.
    this.__preparedStmtOfInsertActionLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets activity, deadline and immediate by accidentBookId. action_key is absent, so it
        // keeps its stored value.
        final String _query = "Update accidentBook SET action_activity = ?, action_deadline = ?, action_immediate =? WHERE `accidentBookId` = ?";
        return _query;
      }
    };
    // Backs updateLocalToBackend.
    this.__preparedStmtOfUpdateLocalToBackend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so executing it rewrites every row: is_local_entry and
        // is_synchronized both become 0, and all rows get the same department_key and user_key.
        final String _query = "Update accidentBook SET is_local_entry = 0, is_synchronized = 0, department_key =?, user_key =?";
        return _query;
      }
    };
  }

  // Suspending insert. CoroutinesRoom.execute with inTransaction set to true runs the callable on
  // Room's transaction executor rather than the caller's thread, and then resumes the continuation
  // with Unit or with the exception thrown.
  @Override
  public Object insert(final AccidentBookEntity accidentBook,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Explicit transaction: if the insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the write back, leaving the table unchanged.
        __db.beginTransaction();
        try {
          // Goes through the adapter's createQuery and bind, so the INSERT OR REPLACE and nullif
          // rules above apply here.
          __insertionAdapterOfAccidentBookEntity.insert(accidentBook);
          // Marks the transaction for commit. The commit itself happens in endTransaction in the
          // finally block.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, so the transaction is never left open on this connection whether
          // the insert succeeded or threw.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Uses the same transaction pattern as insert, but with a shared statement that has to be
  // acquired before use and released afterwards.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before binding and before the transaction starts. Room hands out its cached
        // compiled statement, or a fresh one if another call is still holding the cached one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The delete runs inside an explicit transaction, so observers see either all rows gone or
        // none.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back to the wrapper even when
          // execution throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // The row count that executeUpdateDelete returns is discarded here, as in every write method, so
  // callers cannot tell how many rows were removed.
  @Override
  public Object deleteAllFromBackend(final int isLocalEntry,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens on this statement before the transaction opens; the transaction only
        // covers execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromBackend.acquire();
        int _argIndex = 1;
        // A single placeholder, filled straight from the int argument with no conversion.
        _stmt.bindLong(_argIndex, isLocalEntry);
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

  // Deletes the row or rows whose backend `key` equals the argument.
  @Override
  public Object deleteByKey(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        int _argIndex = 1;
        // A null key is bound as SQL NULL. Since `key` = NULL is never true, the delete then
        // removes nothing, rather than removing rows that have no key.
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

  // Rewrites the row found by accidentBookId from 28 separate values. If no row has that id,
  // nothing changes and no row is inserted. The parameter order differs from the bind order:
  // accidentBookId comes before createdAt in the signature but is bound last, at index 29.
  @Override
  public Object updateAccidentBook(final String insuredName, final Date accidentDatetime,
      final String accidentLocation, final String accidentDescription, final String injuryType,
      final String witnesses, final Date treatmentDatetime, final String treatmentDescription,
      final String firstResponderName, final int accidentCause, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final String insuredEmploymentType,
      final int insuredContinuedWork, final Date insuredAbscence,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey, final int accidentBookId,
      final Date createdAt, final Continuation<? super Unit> continuation) {
    // Runs as a suspending call on Room's transaction executor, like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The indexes below follow the SET list of the statement, not the parameter list;
        // reordering either one means updating the other.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccidentBook.acquire();
        // _argIndex is reassigned to a literal before each bind, so every value's position is
        // fixed by the SQL order rather than by counting.
        int _argIndex = 1;
        if (insuredName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insuredName);
        }
        _argIndex = 2;
        final Long _tmp = timestampConverter.dateToTimestamp(accidentDatetime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (accidentLocation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentLocation);
        }
        _argIndex = 4;
        if (accidentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentDescription);
        }
        _argIndex = 5;
        if (injuryType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, injuryType);
        }
        _argIndex = 6;
        if (witnesses == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, witnesses);
        }
        _argIndex = 7;
        final Long _tmp_1 = timestampConverter.dateToTimestamp(treatmentDatetime);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 8;
        if (treatmentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, treatmentDescription);
        }
        _argIndex = 9;
        if (firstResponderName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, firstResponderName);
        }
        _argIndex = 10;
        // accidentCause is a primitive int, so it is always stored as a number.
        _stmt.bindLong(_argIndex, accidentCause);
        _argIndex = 11;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 12;
        if (actionActivity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionActivity);
        }
        _argIndex = 13;
        if (actionComment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionComment);
        }
        _argIndex = 14;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 15;
        final Long _tmp_2 = timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 16;
        final Long _tmp_3 = timestampConverter.dateToTimestamp(actionDoneAt);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 17;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 18;
        // actionImmediate is boxed, so null is possible and is stored as NULL.
        if (actionImmediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actionImmediate);
        }
        // In this method insuredEmploymentType arrives as a String and is bound with bindString;
        // the other two full updates take an int for the same column.
        _argIndex = 19;
        if (insuredEmploymentType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insuredEmploymentType);
        }
        _argIndex = 20;
        _stmt.bindLong(_argIndex, insuredContinuedWork);
        _argIndex = 21;
        final Long _tmp_4 = timestampConverter.dateToTimestamp(insuredAbscence);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        _argIndex = 22;
        _stmt.bindLong(_argIndex, insuredUnauthorizedWork);
        _argIndex = 23;
        _stmt.bindLong(_argIndex, isLocalEntry);
        _argIndex = 24;
        _stmt.bindLong(_argIndex, isSynchronized);
        _argIndex = 25;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        _argIndex = 26;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 27;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        _argIndex = 28;
        // createdAt goes to index 28 because created_at is the last SET column, even though it
        // follows accidentBookId in the signature.
        final Long _tmp_5 = timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_5);
        }
        // The row id fills the WHERE placeholder. If the id matches nothing, the UPDATE affects
        // zero rows and completes without error.
        _argIndex = 29;
        _stmt.bindLong(_argIndex, accidentBookId);
        // The transaction begins only after all 29 values are bound. A failure during execution
        // rolls back and leaves the row as it was.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is returned only after the transaction has ended, as in every
          // write here.
          __preparedStmtOfUpdateAccidentBook.release(_stmt);
        }
      }
    }, continuation);
  }

  // Rewrites every row whose backend `key` equals key, covering all 31 writable columns except
  // accidentBookId. If key is null, both the SET and WHERE bindings are NULL and no row matches,
  // so the call changes nothing. Nothing is inserted when no row matches.
  @Override
  public Object updateAccidentBookWhereBackendKey(final String insuredName,
      final Date accidentDatetime, final String accidentLocation, final String accidentDescription,
      final String injuryType, final String witnesses, final Date treatmentDatetime,
      final String treatmentDescription, final String firstResponderName,
      final int accidentCause, final String accidentCauseKey, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final int insuredEmploymentType,
      final int insuredContinuedWork, final Date insuredAbscence,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey,
      final String extraFieldId, final Date lastUpdated, final Date createdAt,
      final Continuation<? super Unit> continuation) {
    // Suspending, transactional execution as in the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Indexes follow this statement's SET order, which adds accident_cause_key at 11 and
        // extraFieldId, last_update and created_at at 29 to 31 compared with updateAccidentBook.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccidentBookWhereBackendKey.acquire();
        int _argIndex = 1;
        if (insuredName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insuredName);
        }
        _argIndex = 2;
        final Long _tmp = timestampConverter.dateToTimestamp(accidentDatetime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (accidentLocation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentLocation);
        }
        _argIndex = 4;
        if (accidentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentDescription);
        }
        _argIndex = 5;
        if (injuryType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, injuryType);
        }
        _argIndex = 6;
        if (witnesses == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, witnesses);
        }
        _argIndex = 7;
        final Long _tmp_1 = timestampConverter.dateToTimestamp(treatmentDatetime);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 8;
        if (treatmentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, treatmentDescription);
        }
        _argIndex = 9;
        if (firstResponderName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, firstResponderName);
        }
        _argIndex = 10;
        _stmt.bindLong(_argIndex, accidentCause);
        _argIndex = 11;
        if (accidentCauseKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentCauseKey);
        }
        _argIndex = 12;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 13;
        if (actionActivity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionActivity);
        }
        _argIndex = 14;
        if (actionComment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionComment);
        }
        _argIndex = 15;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 16;
        final Long _tmp_2 = timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 17;
        final Long _tmp_3 = timestampConverter.dateToTimestamp(actionDoneAt);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 18;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 19;
        if (actionImmediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actionImmediate);
        }
        _argIndex = 20;
        // insuredEmploymentType is an int here and goes through bindLong.
        _stmt.bindLong(_argIndex, insuredEmploymentType);
        _argIndex = 21;
        _stmt.bindLong(_argIndex, insuredContinuedWork);
        _argIndex = 22;
        final Long _tmp_4 = timestampConverter.dateToTimestamp(insuredAbscence);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        _argIndex = 23;
        _stmt.bindLong(_argIndex, insuredUnauthorizedWork);
        _argIndex = 24;
        _stmt.bindLong(_argIndex, isLocalEntry);
        _argIndex = 25;
        _stmt.bindLong(_argIndex, isSynchronized);
        _argIndex = 26;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        // Index 27 sets `key` to the same value that index 32 later matches on.
        _argIndex = 27;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 28;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        _argIndex = 29;
        if (extraFieldId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extraFieldId);
        }
        _argIndex = 30;
        final Long _tmp_5 = timestampConverter.dateToTimestamp(lastUpdated);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_5);
        }
        _argIndex = 31;
        final Long _tmp_6 = timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_6 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_6);
        }
        // The same key is bound a second time for the WHERE clause, so matching and assignment
        // always use one value and a matched row's key cannot change through this method.
        _argIndex = 32;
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
          __preparedStmtOfUpdateAccidentBookWhereBackendKey.release(_stmt);
        }
      }
    }, continuation);
  }

  // Uses the same 31 SET columns as the backend-key variant, matched by accidentBookId instead, so
  // it can also assign or change a row's backend `key`. accidentBookId sits before extraFieldId in
  // the signature but is bound last, at index 32.
  @Override
  public Object updateAccidentBookWhereAccidentBookId(final String insuredName,
      final Date accidentDatetime, final String accidentLocation, final String accidentDescription,
      final String injuryType, final String witnesses, final Date treatmentDatetime,
      final String treatmentDescription, final String firstResponderName,
      final int accidentCause, final String accidentCauseKey, final String actionKey,
      final String actionActivity, final String actionComment, final String actionCommentedBy,
      final Date actionDeadline, final Date actionDoneAt, final String actionDoneBy,
      final Integer actionImmediate, final int insuredEmploymentType,
      final int insuredContinuedWork, final Date insuredAbscence,
      final int insuredUnauthorizedWork, final int isLocalEntry, final int isSynchronized,
      final String departmentKey, final String key, final String userKey,
      final int accidentBookId, final String extraFieldId, final Date lastUpdated,
      final Date createdAt, final Continuation<? super Unit> continuation) {
    // Suspending, transactional execution as in the other full updates.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The binding order matches updateAccidentBookWhereBackendKey up to index 31; only the
        // final WHERE value differs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccidentBookWhereAccidentBookId.acquire();
        int _argIndex = 1;
        if (insuredName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, insuredName);
        }
        _argIndex = 2;
        final Long _tmp = timestampConverter.dateToTimestamp(accidentDatetime);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (accidentLocation == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentLocation);
        }
        _argIndex = 4;
        if (accidentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentDescription);
        }
        _argIndex = 5;
        if (injuryType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, injuryType);
        }
        _argIndex = 6;
        if (witnesses == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, witnesses);
        }
        _argIndex = 7;
        final Long _tmp_1 = timestampConverter.dateToTimestamp(treatmentDatetime);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 8;
        if (treatmentDescription == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, treatmentDescription);
        }
        _argIndex = 9;
        if (firstResponderName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, firstResponderName);
        }
        _argIndex = 10;
        _stmt.bindLong(_argIndex, accidentCause);
        _argIndex = 11;
        if (accidentCauseKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accidentCauseKey);
        }
        _argIndex = 12;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        _argIndex = 13;
        if (actionActivity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionActivity);
        }
        _argIndex = 14;
        if (actionComment == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionComment);
        }
        _argIndex = 15;
        if (actionCommentedBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionCommentedBy);
        }
        _argIndex = 16;
        final Long _tmp_2 = timestampConverter.dateToTimestamp(actionDeadline);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_2);
        }
        _argIndex = 17;
        final Long _tmp_3 = timestampConverter.dateToTimestamp(actionDoneAt);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_3);
        }
        _argIndex = 18;
        if (actionDoneBy == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionDoneBy);
        }
        _argIndex = 19;
        if (actionImmediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, actionImmediate);
        }
        _argIndex = 20;
        _stmt.bindLong(_argIndex, insuredEmploymentType);
        _argIndex = 21;
        _stmt.bindLong(_argIndex, insuredContinuedWork);
        _argIndex = 22;
        final Long _tmp_4 = timestampConverter.dateToTimestamp(insuredAbscence);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_4);
        }
        _argIndex = 23;
        _stmt.bindLong(_argIndex, insuredUnauthorizedWork);
        _argIndex = 24;
        _stmt.bindLong(_argIndex, isLocalEntry);
        _argIndex = 25;
        _stmt.bindLong(_argIndex, isSynchronized);
        _argIndex = 26;
        if (departmentKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, departmentKey);
        }
        _argIndex = 27;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        _argIndex = 28;
        if (userKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userKey);
        }
        _argIndex = 29;
        if (extraFieldId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, extraFieldId);
        }
        _argIndex = 30;
        final Long _tmp_5 = timestampConverter.dateToTimestamp(lastUpdated);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_5);
        }
        _argIndex = 31;
        final Long _tmp_6 = timestampConverter.dateToTimestamp(createdAt);
        if (_tmp_6 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_6);
        }
        // The row id goes last to fill the WHERE placeholder. An unknown id leaves the table
        // unchanged.
        _argIndex = 32;
        _stmt.bindLong(_argIndex, accidentBookId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAccidentBookWhereAccidentBookId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets the comment text and its author on every row whose action_key equals key. The parameter
  // is named key but is compared with action_key, not the backend `key` column. A null key matches
  // nothing.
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
        // Index 3 is the WHERE value; the two SET values before it may each be null, which clears
        // the stored comment or author.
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

  // Rows whose action_key is NULL cannot be reached by updateComment, because = NULL never
  // matches; this variant finds them by row id instead.
  @Override
  public Object updateCommentAccidentBookId(final String comment, final String actionCommentedBy,
      final int accidentBookId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentAccidentBookId.acquire();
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
        // The id is a primitive int, so it is always bound as a number and never as NULL.
        _stmt.bindLong(_argIndex, accidentBookId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCommentAccidentBookId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores the done time and who did the action on every row whose action_key equals key.
  @Override
  public Object updateDoAction(final Date doneAt, final String actionDoneBy, final String key,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoAction.acquire();
        int _argIndex = 1;
        // If the converter returns null for doneAt, action_done_at is set to NULL, clearing any
        // earlier done time.
        final Long _tmp = timestampConverter.dateToTimestamp(doneAt);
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

  // Id-based counterpart of updateDoAction with the same first two bindings; the id fills the
  // third placeholder.
  @Override
  public Object updateDoActionAccidentBookId(final Date doneAt, final String actionDoneBy,
      final int accidentBookId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoActionAccidentBookId.acquire();
        int _argIndex = 1;
        final Long _tmp = timestampConverter.dateToTimestamp(doneAt);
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
        _stmt.bindLong(_argIndex, accidentBookId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDoActionAccidentBookId.release(_stmt);
        }
      }
    }, continuation);
  }

  // The signature takes deadline before activity, but activity is bound first because
  // action_activity comes first in the SQL. key refers to the backend `key` column, and all other
  // action columns keep their values.
  @Override
  public Object alterAction(final Date deadline, final String activity, final String key,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAlterAction.acquire();
        // Index 1 is the activity text, despite deadline being the first parameter.
        int _argIndex = 1;
        if (activity == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activity);
        }
        _argIndex = 2;
        final Long _tmp = timestampConverter.dateToTimestamp(deadline);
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
    }, continuation);
  }

  // Runs an UPDATE rather than an insert. It writes activity, deadline, immediate and a new
  // action_key onto the existing row with the given backend key, and no row is created if the key
  // matches nothing.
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
        final Long _tmp = timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // immediate is a primitive int here, so action_immediate always receives a number;
        // insertActionLocal, by contrast, accepts null.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, immediate);
        // actionKey fills index 4 and key fills index 5, the reverse of their order in the
        // signature, to match SET before WHERE.
        _argIndex = 4;
        if (actionKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, actionKey);
        }
        // The backend key selects the row. If it is null, no row matches and the new action values
        // are not stored anywhere.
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

  // Local counterpart of alterAction. Its int parameter named key is matched against
  // accidentBookId, not the backend `key` column.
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
        final Long _tmp = timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        // The row id, bound as a long, fills the WHERE placeholder.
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

  // Attaches activity, deadline and immediate to a row found by accidentBookId but leaves
  // action_key as stored. A row with no action key therefore keeps NULL there and stays
  // unreachable by the action_key-based updates.
  @Override
  public Object insertActionLocal(final Date deadline, final String activity,
      final Integer immediate, final int key, final Continuation<? super Unit> continuation) {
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
        final Long _tmp = timestampConverter.dateToTimestamp(deadline);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        // immediate is boxed here, so null clears action_immediate.
        if (immediate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, immediate);
        }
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
    }, continuation);
  }

  // Runs the table-wide flag reset defined by its statement. Either key may be null, in which case
  // every row gets NULL in that column.
  @Override
  public Object updateLocalToBackend(final String departmentKey, final String userKey,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both placeholders are SET values; no binding narrows which rows are affected.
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

  // Returns LiveData over the rows whose is_local_entry equals the argument, newest accident
  // first. The query object is bound once here and reused each time the tracker re-runs the
  // callable, so it is released in finalize instead of after each run.
  @Override
  public LiveData<List<AccidentBookEntity>> getAllAccidentBooks(final int isLocalEntry) {
    // The sort is on the stored long, so later timestamps come first. Rows with a NULL
    // accident_datetime sort last in SQLite's descending order.
    final String _sql = "SELECT * from accidentBook WHERE is_local_entry = ? ORDER BY accident_datetime DESC";
    // A pooled query with one argument slot; the slot count has to equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLocalEntry);
    // Observes the table accidentBook: a committed write to it invalidates the result and re-runs
    // call() while the LiveData has active observers. The false argument means each read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accidentBook"}, false, new Callable<List<AccidentBookEntity>>() {
      @Override
      public List<AccidentBookEntity> call() throws Exception {
        // Queries without a cancellation signal; the cursor is closed in finally after every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run. A missing column throws
          // IllegalArgumentException instead of reading the wrong data, so the SELECT * result
          // must contain every name listed.
          final int _cursorIndexOfAccidentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookId");
          final int _cursorIndexOfInsuredName = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_name");
          final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
          final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
          final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
          final int _cursorIndexOfInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "injury_type");
          final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
          final int _cursorIndexOfTreatmentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_datetime");
          final int _cursorIndexOfTreatmentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_description");
          final int _cursorIndexOfFirstResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_responder_name");
          final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
          final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
          final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
          final int _cursorIndexOfInsuredContinuedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_continued_work");
          final int _cursorIndexOfInsuredAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_absence");
          final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
          final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfActionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
          final int _cursorIndexOfActionImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
          final int _cursorIndexOfActionDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
          final int _cursorIndexOfActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
          final int _cursorIndexOfActionCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
          final int _cursorIndexOfActionDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
          final int _cursorIndexOfActionDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
          final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          // The cursor's row count is used only as a capacity hint. An empty result yields an
          // empty list, never null.
          final List<AccidentBookEntity> _result = new ArrayList<AccidentBookEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccidentBookEntity _item;
            final int _tmpAccidentBookId;
            // Int columns are read without a null check, unlike the string and date columns that
            // follow.
            _tmpAccidentBookId = _cursor.getInt(_cursorIndexOfAccidentBookId);
            final String _tmpInsuredName;
            if (_cursor.isNull(_cursorIndexOfInsuredName)) {
              _tmpInsuredName = null;
            } else {
              _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
            }
            final Date _tmpAccidentDatetime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
            }
            // A NULL column reaches fromTimestamp as a null Long, and whatever Date it returns
            // goes into the entity.
            _tmpAccidentDatetime = timestampConverter.fromTimestamp(_tmp);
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
            final String _tmpInjuryType;
            if (_cursor.isNull(_cursorIndexOfInjuryType)) {
              _tmpInjuryType = null;
            } else {
              _tmpInjuryType = _cursor.getString(_cursorIndexOfInjuryType);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(_cursorIndexOfWitnesses)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
            }
            final Date _tmpTreatmentDatetime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTreatmentDatetime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTreatmentDatetime);
            }
            _tmpTreatmentDatetime = timestampConverter.fromTimestamp(_tmp_1);
            final String _tmpTreatmentDescription;
            if (_cursor.isNull(_cursorIndexOfTreatmentDescription)) {
              _tmpTreatmentDescription = null;
            } else {
              _tmpTreatmentDescription = _cursor.getString(_cursorIndexOfTreatmentDescription);
            }
            final String _tmpFirstResponderName;
            if (_cursor.isNull(_cursorIndexOfFirstResponderName)) {
              _tmpFirstResponderName = null;
            } else {
              _tmpFirstResponderName = _cursor.getString(_cursorIndexOfFirstResponderName);
            }
            final int _tmpAccidentCause;
            // accident_cause is read as a plain int, matching how the insert binds it without a
            // null case.
            _tmpAccidentCause = _cursor.getInt(_cursorIndexOfAccidentCause);
            final String _tmpAccidentCauseKey;
            if (_cursor.isNull(_cursorIndexOfAccidentCauseKey)) {
              _tmpAccidentCauseKey = null;
            } else {
              _tmpAccidentCauseKey = _cursor.getString(_cursorIndexOfAccidentCauseKey);
            }
            final int _tmpInsuredEmploymentType;
            _tmpInsuredEmploymentType = _cursor.getInt(_cursorIndexOfInsuredEmploymentType);
            final int _tmpInsuredContinuedWork;
            _tmpInsuredContinuedWork = _cursor.getInt(_cursorIndexOfInsuredContinuedWork);
            final Date _tmpInsuredAbsence;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsuredAbsence)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsuredAbsence);
            }
            _tmpInsuredAbsence = timestampConverter.fromTimestamp(_tmp_2);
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
            _tmpLastUpdate = timestampConverter.fromTimestamp(_tmp_3);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = timestampConverter.fromTimestamp(_tmp_4);
            final AccidentBookAction _tmpAction;
            // The action is null only when all eight action columns are NULL. A single non-null
            // column, for example action_key alone, is enough to build an AccidentBookAction whose
            // other seven fields are null.
            if (((((((_cursor.isNull(_cursorIndexOfActionActivity) && _cursor.isNull(_cursorIndexOfActionImmediate)) && _cursor.isNull(_cursorIndexOfActionDeadline)) && _cursor.isNull(_cursorIndexOfActionComment)) && _cursor.isNull(_cursorIndexOfActionCommentedBy)) && _cursor.isNull(_cursorIndexOfActionDoneAt)) && _cursor.isNull(_cursorIndexOfActionDoneBy)) && _cursor.isNull(_cursorIndexOfActionKey)) {
              _tmpAction = null;
            } else {
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActionActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActionActivity);
              }
              final Integer _tmpImmediate;
              if (_cursor.isNull(_cursorIndexOfActionImmediate)) {
                _tmpImmediate = null;
              } else {
                // action_immediate is read into a boxed Integer, so a NULL stays null instead of
                // becoming 0.
                _tmpImmediate = _cursor.getInt(_cursorIndexOfActionImmediate);
              }
              final Date _tmpDeadline;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfActionDeadline)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfActionDeadline);
              }
              _tmpDeadline = timestampConverter.fromTimestamp(_tmp_5);
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfActionComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfActionComment);
              }
              final String _tmpCommented_by;
              if (_cursor.isNull(_cursorIndexOfActionCommentedBy)) {
                _tmpCommented_by = null;
              } else {
                _tmpCommented_by = _cursor.getString(_cursorIndexOfActionCommentedBy);
              }
              final Date _tmpDone_at;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfActionDoneAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfActionDoneAt);
              }
              _tmpDone_at = timestampConverter.fromTimestamp(_tmp_6);
              final String _tmpDone_by;
              if (_cursor.isNull(_cursorIndexOfActionDoneBy)) {
                _tmpDone_by = null;
              } else {
                _tmpDone_by = _cursor.getString(_cursorIndexOfActionDoneBy);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfActionKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfActionKey);
              }
              // Arguments follow the AccidentBookAction constructor order: activity, immediate,
              // deadline, comment, commented by, done at, done by and key.
              _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            }
            // The entity constructor takes the action right after the accident cause key, a
            // different position from the action columns' place in the table.
            _item = new AccidentBookEntity(_tmpAccidentBookId,_tmpInsuredName,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpInjuryType,_tmpWitnesses,_tmpTreatmentDatetime,_tmpTreatmentDescription,_tmpFirstResponderName,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredContinuedWork,_tmpInsuredAbsence,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is garbage-collected, because the same query object is needed
      // for every re-run while the LiveData exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of the rows with the given is_local_entry whose accident_datetime lies in the
  // range, oldest first. BETWEEN includes both bounds. If either date converts to null, the
  // comparison with NULL is never true and the list is empty, and rows with a NULL
  // accident_datetime are never returned.
  @Override
  public List<AccidentBookEntity> getAccidentBooksBetween(final int isLocalEntry,
      final Date startDate, final Date endDate) {
    // Ascending order here, the reverse of getAllAccidentBooks.
    final String _sql = "SELECT * from accidentBook WHERE is_local_entry = ? AND accident_datetime BETWEEN ? AND ? ORDER BY accident_datetime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLocalEntry);
    _argIndex = 2;
    // Bounds are bound as the same long timestamps the insert stores, so the range compares
    // numbers: a start of 1000 and an end of 2000 select rows stored from 1000 through 2000.
    final Long _tmp = timestampConverter.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1 = timestampConverter.dateToTimestamp(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Room's guard against running this blocking query from inside a suspending transaction, where
    // it would not be using that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread, unlike the LiveData readers, which run on Room's
    // executor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccidentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookId");
      final int _cursorIndexOfInsuredName = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_name");
      final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
      final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
      final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
      final int _cursorIndexOfInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "injury_type");
      final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
      final int _cursorIndexOfTreatmentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_datetime");
      final int _cursorIndexOfTreatmentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_description");
      final int _cursorIndexOfFirstResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_responder_name");
      final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
      final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
      final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
      final int _cursorIndexOfInsuredContinuedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_continued_work");
      final int _cursorIndexOfInsuredAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_absence");
      final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
      final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
      final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfActionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
      final int _cursorIndexOfActionImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
      final int _cursorIndexOfActionDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
      final int _cursorIndexOfActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
      final int _cursorIndexOfActionCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
      final int _cursorIndexOfActionDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
      final int _cursorIndexOfActionDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
      final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
      // The mapping below repeats the one in getAllAccidentBooks column by column, so a schema
      // change has to be mirrored in every reader.
      final List<AccidentBookEntity> _result = new ArrayList<AccidentBookEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccidentBookEntity _item;
        final int _tmpAccidentBookId;
        _tmpAccidentBookId = _cursor.getInt(_cursorIndexOfAccidentBookId);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        final Date _tmpAccidentDatetime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAccidentDatetime);
        }
        _tmpAccidentDatetime = timestampConverter.fromTimestamp(_tmp_2);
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
        final String _tmpInjuryType;
        if (_cursor.isNull(_cursorIndexOfInjuryType)) {
          _tmpInjuryType = null;
        } else {
          _tmpInjuryType = _cursor.getString(_cursorIndexOfInjuryType);
        }
        final String _tmpWitnesses;
        if (_cursor.isNull(_cursorIndexOfWitnesses)) {
          _tmpWitnesses = null;
        } else {
          _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
        }
        final Date _tmpTreatmentDatetime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTreatmentDatetime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfTreatmentDatetime);
        }
        _tmpTreatmentDatetime = timestampConverter.fromTimestamp(_tmp_3);
        final String _tmpTreatmentDescription;
        if (_cursor.isNull(_cursorIndexOfTreatmentDescription)) {
          _tmpTreatmentDescription = null;
        } else {
          _tmpTreatmentDescription = _cursor.getString(_cursorIndexOfTreatmentDescription);
        }
        final String _tmpFirstResponderName;
        if (_cursor.isNull(_cursorIndexOfFirstResponderName)) {
          _tmpFirstResponderName = null;
        } else {
          _tmpFirstResponderName = _cursor.getString(_cursorIndexOfFirstResponderName);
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
        final int _tmpInsuredContinuedWork;
        _tmpInsuredContinuedWork = _cursor.getInt(_cursorIndexOfInsuredContinuedWork);
        final Date _tmpInsuredAbsence;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfInsuredAbsence)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfInsuredAbsence);
        }
        _tmpInsuredAbsence = timestampConverter.fromTimestamp(_tmp_4);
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
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdate);
        }
        _tmpLastUpdate = timestampConverter.fromTimestamp(_tmp_5);
        final Date _tmpCreatedAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = timestampConverter.fromTimestamp(_tmp_6);
        final AccidentBookAction _tmpAction;
        // Uses the same all-NULL rule for the embedded action as the other readers.
        if (((((((_cursor.isNull(_cursorIndexOfActionActivity) && _cursor.isNull(_cursorIndexOfActionImmediate)) && _cursor.isNull(_cursorIndexOfActionDeadline)) && _cursor.isNull(_cursorIndexOfActionComment)) && _cursor.isNull(_cursorIndexOfActionCommentedBy)) && _cursor.isNull(_cursorIndexOfActionDoneAt)) && _cursor.isNull(_cursorIndexOfActionDoneBy)) && _cursor.isNull(_cursorIndexOfActionKey)) {
          _tmpAction = null;
        } else {
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActionActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActionActivity);
          }
          final Integer _tmpImmediate;
          if (_cursor.isNull(_cursorIndexOfActionImmediate)) {
            _tmpImmediate = null;
          } else {
            _tmpImmediate = _cursor.getInt(_cursorIndexOfActionImmediate);
          }
          final Date _tmpDeadline;
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfActionDeadline)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfActionDeadline);
          }
          _tmpDeadline = timestampConverter.fromTimestamp(_tmp_7);
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfActionComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfActionComment);
          }
          final String _tmpCommented_by;
          if (_cursor.isNull(_cursorIndexOfActionCommentedBy)) {
            _tmpCommented_by = null;
          } else {
            _tmpCommented_by = _cursor.getString(_cursorIndexOfActionCommentedBy);
          }
          final Date _tmpDone_at;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfActionDoneAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfActionDoneAt);
          }
          _tmpDone_at = timestampConverter.fromTimestamp(_tmp_8);
          final String _tmpDone_by;
          if (_cursor.isNull(_cursorIndexOfActionDoneBy)) {
            _tmpDone_by = null;
          } else {
            _tmpDone_by = _cursor.getString(_cursorIndexOfActionDoneBy);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfActionKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfActionKey);
          }
          _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
        }
        // Every matching row becomes its own entity in cursor order, so the list keeps the SQL's
        // ascending sort.
        _item = new AccidentBookEntity(_tmpAccidentBookId,_tmpInsuredName,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpInjuryType,_tmpWitnesses,_tmpTreatmentDatetime,_tmpTreatmentDescription,_tmpFirstResponderName,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredContinuedWork,_tmpInsuredAbsence,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, since this query runs
      // only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest non-null last_update in the table, or null when the table is empty or no
  // row has last_update set. Local and backend rows are both considered.
  @Override
  public Date getLastUpdatedDate() {
    // Only one column is selected, so the cursor is read by position 0 below instead of by name.
    final String _sql = "SELECT last_update FROM accidentBook WHERE last_update is not null order by last_update DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      // With LIMIT 1 the cursor holds at most one row; no row means there is no stored update
      // time.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = timestampConverter.fromTimestamp(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking count of rows with a non-null accidentBookId, across local and backend rows alike.
  @Override
  public int getAccidentBookCount() {
    // COUNT of a column skips NULLs. Every row that has an id is counted.
    final String _sql = "SELECT COUNT(accidentBookId) from accidentBook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the 0 branch only covers an unexpected empty
      // cursor.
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

  // Counts rows of every is_local_entry value whose accident_datetime lies in the inclusive range.
  // For example, bounds of 1000 and 2000 count rows stored at 1000, 1500 and 2000 but not one at
  // 2001.
  @Override
  public int getAccidentBookCountBetween(final Date startDate, final Date endDate) {
    // Unlike getAccidentBooksBetween, there is no is_local_entry filter here.
    final String _sql = "SELECT COUNT(accidentBookId) from accidentBook where accident_datetime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null converted bound makes BETWEEN evaluate to NULL for every row, so the count comes out
    // as 0.
    final Long _tmp = timestampConverter.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = timestampConverter.dateToTimestamp(endDate);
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

  // Observable version of getAccidentBookCount. It counts again after every change to the table
  // and emits a boxed Integer.
  @Override
  public LiveData<Integer> getAccidentBookCountLivedata() {
    final String _sql = "SELECT COUNT(accidentBookId) from accidentBook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same single table as the other LiveData readers, so any insert, update or delete
    // there triggers a new count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accidentBook"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // The null branches hand observers a null Integer. COUNT itself always yields a
            // number, so they matter only for an empty or NULL result.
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
        }
      }

      // Released only when the callable is collected, since the query is reused for each recount.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all rows whose backend `key` equals backendKey, as a list that is empty when none
  // match.
  @Override
  public List<AccidentBookEntity> getByBackendKey(final String backendKey) {
    final String _sql = "SELECT * from accidentBook WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null backendKey is bound as NULL, which `key` = ? never matches, so the result is an empty
    // list.
    if (backendKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, backendKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccidentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookId");
      final int _cursorIndexOfInsuredName = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_name");
      final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
      final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
      final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
      final int _cursorIndexOfInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "injury_type");
      final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
      final int _cursorIndexOfTreatmentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_datetime");
      final int _cursorIndexOfTreatmentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_description");
      final int _cursorIndexOfFirstResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_responder_name");
      final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
      final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
      final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
      final int _cursorIndexOfInsuredContinuedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_continued_work");
      final int _cursorIndexOfInsuredAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_absence");
      final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
      final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
      final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfActionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
      final int _cursorIndexOfActionImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
      final int _cursorIndexOfActionDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
      final int _cursorIndexOfActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
      final int _cursorIndexOfActionCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
      final int _cursorIndexOfActionDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
      final int _cursorIndexOfActionDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
      final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
      // Capacity hint only. If several rows share the key, all of them appear in the list.
      final List<AccidentBookEntity> _result = new ArrayList<AccidentBookEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccidentBookEntity _item;
        final int _tmpAccidentBookId;
        _tmpAccidentBookId = _cursor.getInt(_cursorIndexOfAccidentBookId);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        final Date _tmpAccidentDatetime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
        }
        _tmpAccidentDatetime = timestampConverter.fromTimestamp(_tmp);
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
        final String _tmpInjuryType;
        if (_cursor.isNull(_cursorIndexOfInjuryType)) {
          _tmpInjuryType = null;
        } else {
          _tmpInjuryType = _cursor.getString(_cursorIndexOfInjuryType);
        }
        final String _tmpWitnesses;
        if (_cursor.isNull(_cursorIndexOfWitnesses)) {
          _tmpWitnesses = null;
        } else {
          _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
        }
        final Date _tmpTreatmentDatetime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTreatmentDatetime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTreatmentDatetime);
        }
        _tmpTreatmentDatetime = timestampConverter.fromTimestamp(_tmp_1);
        final String _tmpTreatmentDescription;
        if (_cursor.isNull(_cursorIndexOfTreatmentDescription)) {
          _tmpTreatmentDescription = null;
        } else {
          _tmpTreatmentDescription = _cursor.getString(_cursorIndexOfTreatmentDescription);
        }
        final String _tmpFirstResponderName;
        if (_cursor.isNull(_cursorIndexOfFirstResponderName)) {
          _tmpFirstResponderName = null;
        } else {
          _tmpFirstResponderName = _cursor.getString(_cursorIndexOfFirstResponderName);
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
        final int _tmpInsuredContinuedWork;
        _tmpInsuredContinuedWork = _cursor.getInt(_cursorIndexOfInsuredContinuedWork);
        final Date _tmpInsuredAbsence;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInsuredAbsence)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfInsuredAbsence);
        }
        _tmpInsuredAbsence = timestampConverter.fromTimestamp(_tmp_2);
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
        _tmpLastUpdate = timestampConverter.fromTimestamp(_tmp_3);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = timestampConverter.fromTimestamp(_tmp_4);
        final AccidentBookAction _tmpAction;
        // Uses the same all-NULL test as the other readers to decide whether an action is
        // attached.
        if (((((((_cursor.isNull(_cursorIndexOfActionActivity) && _cursor.isNull(_cursorIndexOfActionImmediate)) && _cursor.isNull(_cursorIndexOfActionDeadline)) && _cursor.isNull(_cursorIndexOfActionComment)) && _cursor.isNull(_cursorIndexOfActionCommentedBy)) && _cursor.isNull(_cursorIndexOfActionDoneAt)) && _cursor.isNull(_cursorIndexOfActionDoneBy)) && _cursor.isNull(_cursorIndexOfActionKey)) {
          _tmpAction = null;
        } else {
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActionActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActionActivity);
          }
          final Integer _tmpImmediate;
          if (_cursor.isNull(_cursorIndexOfActionImmediate)) {
            _tmpImmediate = null;
          } else {
            _tmpImmediate = _cursor.getInt(_cursorIndexOfActionImmediate);
          }
          final Date _tmpDeadline;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfActionDeadline)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfActionDeadline);
          }
          _tmpDeadline = timestampConverter.fromTimestamp(_tmp_5);
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfActionComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfActionComment);
          }
          final String _tmpCommented_by;
          if (_cursor.isNull(_cursorIndexOfActionCommentedBy)) {
            _tmpCommented_by = null;
          } else {
            _tmpCommented_by = _cursor.getString(_cursorIndexOfActionCommentedBy);
          }
          final Date _tmpDone_at;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfActionDoneAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfActionDoneAt);
          }
          _tmpDone_at = timestampConverter.fromTimestamp(_tmp_6);
          final String _tmpDone_by;
          if (_cursor.isNull(_cursorIndexOfActionDoneBy)) {
            _tmpDone_by = null;
          } else {
            _tmpDone_by = _cursor.getString(_cursorIndexOfActionDoneBy);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfActionKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfActionKey);
          }
          _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
        }
        _item = new AccidentBookEntity(_tmpAccidentBookId,_tmpInsuredName,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpInjuryType,_tmpWitnesses,_tmpTreatmentDatetime,_tmpTreatmentDescription,_tmpFirstResponderName,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredContinuedWork,_tmpInsuredAbsence,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up rows by row id and returns a list, which is empty when no row has the id.
  @Override
  public List<AccidentBookEntity> getByAccidentId(final int accidentBookId) {
    final String _sql = "SELECT * from accidentBook WHERE `accidentBookId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long into the single placeholder.
    _statement.bindLong(_argIndex, accidentBookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccidentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookId");
      final int _cursorIndexOfInsuredName = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_name");
      final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
      final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
      final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
      final int _cursorIndexOfInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "injury_type");
      final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
      final int _cursorIndexOfTreatmentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_datetime");
      final int _cursorIndexOfTreatmentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_description");
      final int _cursorIndexOfFirstResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_responder_name");
      final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
      final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
      final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
      final int _cursorIndexOfInsuredContinuedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_continued_work");
      final int _cursorIndexOfInsuredAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_absence");
      final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
      final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
      final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
      final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
      final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfActionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
      final int _cursorIndexOfActionImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
      final int _cursorIndexOfActionDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
      final int _cursorIndexOfActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
      final int _cursorIndexOfActionCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
      final int _cursorIndexOfActionDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
      final int _cursorIndexOfActionDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
      final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
      // Unlike getById, this collects every matching row rather than just the first.
      final List<AccidentBookEntity> _result = new ArrayList<AccidentBookEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccidentBookEntity _item;
        final int _tmpAccidentBookId;
        _tmpAccidentBookId = _cursor.getInt(_cursorIndexOfAccidentBookId);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        final Date _tmpAccidentDatetime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
        }
        _tmpAccidentDatetime = timestampConverter.fromTimestamp(_tmp);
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
        final String _tmpInjuryType;
        if (_cursor.isNull(_cursorIndexOfInjuryType)) {
          _tmpInjuryType = null;
        } else {
          _tmpInjuryType = _cursor.getString(_cursorIndexOfInjuryType);
        }
        final String _tmpWitnesses;
        if (_cursor.isNull(_cursorIndexOfWitnesses)) {
          _tmpWitnesses = null;
        } else {
          _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
        }
        final Date _tmpTreatmentDatetime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTreatmentDatetime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTreatmentDatetime);
        }
        _tmpTreatmentDatetime = timestampConverter.fromTimestamp(_tmp_1);
        final String _tmpTreatmentDescription;
        if (_cursor.isNull(_cursorIndexOfTreatmentDescription)) {
          _tmpTreatmentDescription = null;
        } else {
          _tmpTreatmentDescription = _cursor.getString(_cursorIndexOfTreatmentDescription);
        }
        final String _tmpFirstResponderName;
        if (_cursor.isNull(_cursorIndexOfFirstResponderName)) {
          _tmpFirstResponderName = null;
        } else {
          _tmpFirstResponderName = _cursor.getString(_cursorIndexOfFirstResponderName);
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
        final int _tmpInsuredContinuedWork;
        _tmpInsuredContinuedWork = _cursor.getInt(_cursorIndexOfInsuredContinuedWork);
        final Date _tmpInsuredAbsence;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfInsuredAbsence)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfInsuredAbsence);
        }
        _tmpInsuredAbsence = timestampConverter.fromTimestamp(_tmp_2);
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
        _tmpLastUpdate = timestampConverter.fromTimestamp(_tmp_3);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = timestampConverter.fromTimestamp(_tmp_4);
        final AccidentBookAction _tmpAction;
        if (((((((_cursor.isNull(_cursorIndexOfActionActivity) && _cursor.isNull(_cursorIndexOfActionImmediate)) && _cursor.isNull(_cursorIndexOfActionDeadline)) && _cursor.isNull(_cursorIndexOfActionComment)) && _cursor.isNull(_cursorIndexOfActionCommentedBy)) && _cursor.isNull(_cursorIndexOfActionDoneAt)) && _cursor.isNull(_cursorIndexOfActionDoneBy)) && _cursor.isNull(_cursorIndexOfActionKey)) {
          _tmpAction = null;
        } else {
          final String _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActionActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getString(_cursorIndexOfActionActivity);
          }
          final Integer _tmpImmediate;
          if (_cursor.isNull(_cursorIndexOfActionImmediate)) {
            _tmpImmediate = null;
          } else {
            _tmpImmediate = _cursor.getInt(_cursorIndexOfActionImmediate);
          }
          final Date _tmpDeadline;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfActionDeadline)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfActionDeadline);
          }
          _tmpDeadline = timestampConverter.fromTimestamp(_tmp_5);
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfActionComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfActionComment);
          }
          final String _tmpCommented_by;
          if (_cursor.isNull(_cursorIndexOfActionCommentedBy)) {
            _tmpCommented_by = null;
          } else {
            _tmpCommented_by = _cursor.getString(_cursorIndexOfActionCommentedBy);
          }
          final Date _tmpDone_at;
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfActionDoneAt)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfActionDoneAt);
          }
          _tmpDone_at = timestampConverter.fromTimestamp(_tmp_6);
          final String _tmpDone_by;
          if (_cursor.isNull(_cursorIndexOfActionDoneBy)) {
            _tmpDone_by = null;
          } else {
            _tmpDone_by = _cursor.getString(_cursorIndexOfActionDoneBy);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfActionKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfActionKey);
          }
          _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
        }
        _item = new AccidentBookEntity(_tmpAccidentBookId,_tmpInsuredName,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpInjuryType,_tmpWitnesses,_tmpTreatmentDatetime,_tmpTreatmentDescription,_tmpFirstResponderName,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredContinuedWork,_tmpInsuredAbsence,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of backend rows only, with is_local_entry fixed at 0, filtered by the sync flag.
  @Override
  public LiveData<List<AccidentBookEntity>> getByIsSynchronized(final boolean isSynchronized) {
    final String _sql = "SELECT * from accidentBook WHERE is_synchronized = ? AND is_local_entry = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true is bound as 1 and false as 0, matching how is_synchronized is stored as an int.
    _statement.bindLong(_argIndex, isSynchronized ? 1 : 0);
    // Re-queries on any change to accidentBook, so a row marked synchronized drops out of a
    // false-filtered list at the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accidentBook"}, false, new Callable<List<AccidentBookEntity>>() {
      @Override
      public List<AccidentBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccidentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookId");
          final int _cursorIndexOfInsuredName = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_name");
          final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
          final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
          final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
          final int _cursorIndexOfInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "injury_type");
          final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
          final int _cursorIndexOfTreatmentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_datetime");
          final int _cursorIndexOfTreatmentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_description");
          final int _cursorIndexOfFirstResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_responder_name");
          final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
          final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
          final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
          final int _cursorIndexOfInsuredContinuedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_continued_work");
          final int _cursorIndexOfInsuredAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_absence");
          final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
          final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfActionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
          final int _cursorIndexOfActionImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
          final int _cursorIndexOfActionDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
          final int _cursorIndexOfActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
          final int _cursorIndexOfActionCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
          final int _cursorIndexOfActionDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
          final int _cursorIndexOfActionDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
          final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          final List<AccidentBookEntity> _result = new ArrayList<AccidentBookEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccidentBookEntity _item;
            final int _tmpAccidentBookId;
            _tmpAccidentBookId = _cursor.getInt(_cursorIndexOfAccidentBookId);
            final String _tmpInsuredName;
            if (_cursor.isNull(_cursorIndexOfInsuredName)) {
              _tmpInsuredName = null;
            } else {
              _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
            }
            final Date _tmpAccidentDatetime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
            }
            _tmpAccidentDatetime = timestampConverter.fromTimestamp(_tmp);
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
            final String _tmpInjuryType;
            if (_cursor.isNull(_cursorIndexOfInjuryType)) {
              _tmpInjuryType = null;
            } else {
              _tmpInjuryType = _cursor.getString(_cursorIndexOfInjuryType);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(_cursorIndexOfWitnesses)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
            }
            final Date _tmpTreatmentDatetime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTreatmentDatetime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTreatmentDatetime);
            }
            _tmpTreatmentDatetime = timestampConverter.fromTimestamp(_tmp_1);
            final String _tmpTreatmentDescription;
            if (_cursor.isNull(_cursorIndexOfTreatmentDescription)) {
              _tmpTreatmentDescription = null;
            } else {
              _tmpTreatmentDescription = _cursor.getString(_cursorIndexOfTreatmentDescription);
            }
            final String _tmpFirstResponderName;
            if (_cursor.isNull(_cursorIndexOfFirstResponderName)) {
              _tmpFirstResponderName = null;
            } else {
              _tmpFirstResponderName = _cursor.getString(_cursorIndexOfFirstResponderName);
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
            final int _tmpInsuredContinuedWork;
            _tmpInsuredContinuedWork = _cursor.getInt(_cursorIndexOfInsuredContinuedWork);
            final Date _tmpInsuredAbsence;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsuredAbsence)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsuredAbsence);
            }
            _tmpInsuredAbsence = timestampConverter.fromTimestamp(_tmp_2);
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
            _tmpLastUpdate = timestampConverter.fromTimestamp(_tmp_3);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = timestampConverter.fromTimestamp(_tmp_4);
            final AccidentBookAction _tmpAction;
            // Uses the same all-NULL test to decide whether an action is attached.
            if (((((((_cursor.isNull(_cursorIndexOfActionActivity) && _cursor.isNull(_cursorIndexOfActionImmediate)) && _cursor.isNull(_cursorIndexOfActionDeadline)) && _cursor.isNull(_cursorIndexOfActionComment)) && _cursor.isNull(_cursorIndexOfActionCommentedBy)) && _cursor.isNull(_cursorIndexOfActionDoneAt)) && _cursor.isNull(_cursorIndexOfActionDoneBy)) && _cursor.isNull(_cursorIndexOfActionKey)) {
              _tmpAction = null;
            } else {
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActionActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActionActivity);
              }
              final Integer _tmpImmediate;
              if (_cursor.isNull(_cursorIndexOfActionImmediate)) {
                _tmpImmediate = null;
              } else {
                _tmpImmediate = _cursor.getInt(_cursorIndexOfActionImmediate);
              }
              final Date _tmpDeadline;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfActionDeadline)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfActionDeadline);
              }
              _tmpDeadline = timestampConverter.fromTimestamp(_tmp_5);
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfActionComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfActionComment);
              }
              final String _tmpCommented_by;
              if (_cursor.isNull(_cursorIndexOfActionCommentedBy)) {
                _tmpCommented_by = null;
              } else {
                _tmpCommented_by = _cursor.getString(_cursorIndexOfActionCommentedBy);
              }
              final Date _tmpDone_at;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfActionDoneAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfActionDoneAt);
              }
              _tmpDone_at = timestampConverter.fromTimestamp(_tmp_6);
              final String _tmpDone_by;
              if (_cursor.isNull(_cursorIndexOfActionDoneBy)) {
                _tmpDone_by = null;
              } else {
                _tmpDone_by = _cursor.getString(_cursorIndexOfActionDoneBy);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfActionKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfActionKey);
              }
              _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            }
            _item = new AccidentBookEntity(_tmpAccidentBookId,_tmpInsuredName,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpInjuryType,_tmpWitnesses,_tmpTreatmentDatetime,_tmpTreatmentDescription,_tmpFirstResponderName,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredContinuedWork,_tmpInsuredAbsence,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, as with the other LiveData readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData of a single row by id. Only the first cursor row is mapped, and null is emitted when
  // the id does not exist or the row has since been deleted.
  @Override
  public LiveData<AccidentBookEntity> getById(final int accidentBookId) {
    final String _sql = "SELECT * from accidentBook WHERE `accidentBookId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accidentBookId);
    // Observes accidentBook as a whole, so writes to other rows also trigger a re-run that
    // re-emits this row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accidentBook"}, false, new Callable<AccidentBookEntity>() {
      @Override
      public AccidentBookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccidentBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookId");
          final int _cursorIndexOfInsuredName = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_name");
          final int _cursorIndexOfAccidentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_datetime");
          final int _cursorIndexOfAccidentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_location");
          final int _cursorIndexOfAccidentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_description");
          final int _cursorIndexOfInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "injury_type");
          final int _cursorIndexOfWitnesses = CursorUtil.getColumnIndexOrThrow(_cursor, "witnesses");
          final int _cursorIndexOfTreatmentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_datetime");
          final int _cursorIndexOfTreatmentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_description");
          final int _cursorIndexOfFirstResponderName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_responder_name");
          final int _cursorIndexOfAccidentCause = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause");
          final int _cursorIndexOfAccidentCauseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "accident_cause_key");
          final int _cursorIndexOfInsuredEmploymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_employment_type");
          final int _cursorIndexOfInsuredContinuedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_continued_work");
          final int _cursorIndexOfInsuredAbsence = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_absence");
          final int _cursorIndexOfInsuredUnauthorizedWork = CursorUtil.getColumnIndexOrThrow(_cursor, "insured_unauthorized_work");
          final int _cursorIndexOfIsLocalEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "is_local_entry");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synchronized");
          final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "department_key");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
          final int _cursorIndexOfExtraFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFieldId");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfActionActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "action_activity");
          final int _cursorIndexOfActionImmediate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_immediate");
          final int _cursorIndexOfActionDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "action_deadline");
          final int _cursorIndexOfActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "action_comment");
          final int _cursorIndexOfActionCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_commented_by");
          final int _cursorIndexOfActionDoneAt = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_at");
          final int _cursorIndexOfActionDoneBy = CursorUtil.getColumnIndexOrThrow(_cursor, "action_done_by");
          final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          final AccidentBookEntity _result;
          // Uses moveToFirst instead of a loop: at most one entity is built, and any further rows
          // are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpAccidentBookId;
            _tmpAccidentBookId = _cursor.getInt(_cursorIndexOfAccidentBookId);
            final String _tmpInsuredName;
            if (_cursor.isNull(_cursorIndexOfInsuredName)) {
              _tmpInsuredName = null;
            } else {
              _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
            }
            final Date _tmpAccidentDatetime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAccidentDatetime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAccidentDatetime);
            }
            _tmpAccidentDatetime = timestampConverter.fromTimestamp(_tmp);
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
            final String _tmpInjuryType;
            if (_cursor.isNull(_cursorIndexOfInjuryType)) {
              _tmpInjuryType = null;
            } else {
              _tmpInjuryType = _cursor.getString(_cursorIndexOfInjuryType);
            }
            final String _tmpWitnesses;
            if (_cursor.isNull(_cursorIndexOfWitnesses)) {
              _tmpWitnesses = null;
            } else {
              _tmpWitnesses = _cursor.getString(_cursorIndexOfWitnesses);
            }
            final Date _tmpTreatmentDatetime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTreatmentDatetime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTreatmentDatetime);
            }
            _tmpTreatmentDatetime = timestampConverter.fromTimestamp(_tmp_1);
            final String _tmpTreatmentDescription;
            if (_cursor.isNull(_cursorIndexOfTreatmentDescription)) {
              _tmpTreatmentDescription = null;
            } else {
              _tmpTreatmentDescription = _cursor.getString(_cursorIndexOfTreatmentDescription);
            }
            final String _tmpFirstResponderName;
            if (_cursor.isNull(_cursorIndexOfFirstResponderName)) {
              _tmpFirstResponderName = null;
            } else {
              _tmpFirstResponderName = _cursor.getString(_cursorIndexOfFirstResponderName);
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
            final int _tmpInsuredContinuedWork;
            _tmpInsuredContinuedWork = _cursor.getInt(_cursorIndexOfInsuredContinuedWork);
            final Date _tmpInsuredAbsence;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsuredAbsence)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsuredAbsence);
            }
            _tmpInsuredAbsence = timestampConverter.fromTimestamp(_tmp_2);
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
            _tmpLastUpdate = timestampConverter.fromTimestamp(_tmp_3);
            final Date _tmpCreatedAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = timestampConverter.fromTimestamp(_tmp_4);
            final AccidentBookAction _tmpAction;
            if (((((((_cursor.isNull(_cursorIndexOfActionActivity) && _cursor.isNull(_cursorIndexOfActionImmediate)) && _cursor.isNull(_cursorIndexOfActionDeadline)) && _cursor.isNull(_cursorIndexOfActionComment)) && _cursor.isNull(_cursorIndexOfActionCommentedBy)) && _cursor.isNull(_cursorIndexOfActionDoneAt)) && _cursor.isNull(_cursorIndexOfActionDoneBy)) && _cursor.isNull(_cursorIndexOfActionKey)) {
              _tmpAction = null;
            } else {
              final String _tmpActivity;
              if (_cursor.isNull(_cursorIndexOfActionActivity)) {
                _tmpActivity = null;
              } else {
                _tmpActivity = _cursor.getString(_cursorIndexOfActionActivity);
              }
              final Integer _tmpImmediate;
              if (_cursor.isNull(_cursorIndexOfActionImmediate)) {
                _tmpImmediate = null;
              } else {
                _tmpImmediate = _cursor.getInt(_cursorIndexOfActionImmediate);
              }
              final Date _tmpDeadline;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfActionDeadline)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfActionDeadline);
              }
              _tmpDeadline = timestampConverter.fromTimestamp(_tmp_5);
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfActionComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfActionComment);
              }
              final String _tmpCommented_by;
              if (_cursor.isNull(_cursorIndexOfActionCommentedBy)) {
                _tmpCommented_by = null;
              } else {
                _tmpCommented_by = _cursor.getString(_cursorIndexOfActionCommentedBy);
              }
              final Date _tmpDone_at;
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfActionDoneAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfActionDoneAt);
              }
              _tmpDone_at = timestampConverter.fromTimestamp(_tmp_6);
              final String _tmpDone_by;
              if (_cursor.isNull(_cursorIndexOfActionDoneBy)) {
                _tmpDone_by = null;
              } else {
                _tmpDone_by = _cursor.getString(_cursorIndexOfActionDoneBy);
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfActionKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfActionKey);
              }
              _tmpAction = new AccidentBookAction(_tmpActivity,_tmpImmediate,_tmpDeadline,_tmpComment,_tmpCommented_by,_tmpDone_at,_tmpDone_by,_tmpKey_1);
            }
            // Built with the same constructor argument order as the list readers.
            _result = new AccidentBookEntity(_tmpAccidentBookId,_tmpInsuredName,_tmpAccidentDatetime,_tmpAccidentLocation,_tmpAccidentDescription,_tmpInjuryType,_tmpWitnesses,_tmpTreatmentDatetime,_tmpTreatmentDescription,_tmpFirstResponderName,_tmpAccidentCause,_tmpAccidentCauseKey,_tmpAction,_tmpInsuredEmploymentType,_tmpInsuredContinuedWork,_tmpInsuredAbsence,_tmpInsuredUnauthorizedWork,_tmpIsLocalEntry,_tmpIsSynchronized,_tmpDepartmentKey,_tmpKey,_tmpUserKey,_tmpExtraFieldId,_tmpLastUpdate,_tmpCreatedAt);
          } else {
            // A missing row yields null rather than an exception, so observers have to handle a
            // null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, because every re-run binds nothing new and
      // reuses this query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a count, not entities: the number of rows with is_local_entry = 1, delivered through a
  // suspending call.
  @Override
  public Object getLocalAccidentBooks(final Continuation<? super Integer> continuation) {
    // Count(*) counts every matching row regardless of NULLs in any column.
    final String _sql = "Select Count(*) from accidentBook where is_local_entry = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute, tying this call to the
    // coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so this read runs on Room's query executor without opening a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns one row, so the null results only cover an unexpected empty cursor or
          // NULL value.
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
          // Unlike the LiveData readers, this query runs once, so it is released right after its
          // cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Delegates to the default body declared on the AccidentBookDao interface, passing this instance
  // so any DAO calls made there reach the methods of this class.
  @Override
  public Object insertOrUpdate(final AccidentBookEntity accidentBook,
      final Continuation<? super Unit> continuation) {
    // Whatever that default body does is not wrapped in a transaction here; each DAO method it
    // calls opens its own.
    return AccidentBookDao.DefaultImpls.insertOrUpdate(AccidentBookDao_Impl.this, accidentBook, continuation);
  }

  // Delegates the same way, to the interface's default body for matching by accident id.
  @Override
  public Object insertOrUpdateByAccidentId(final AccidentBookEntity accidentBook,
      final Continuation<? super Unit> continuation) {
    return AccidentBookDao.DefaultImpls.insertOrUpdateByAccidentId(AccidentBookDao_Impl.this, accidentBook, continuation);
  }

  // Lists the type converters that would have to be supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because TimestampConverter is constructed directly in the field above.
    return Collections.emptyList();
  }
}
