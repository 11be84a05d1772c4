/*
 * Reads and writes branch office rows, and the branch link on system user row 1, through the Room
 * database passed to the constructor. The constructor builds one insert adapter, one update
 * adapter and five shared write statements. Each statement-based write acquires its statement,
 * binds arguments, runs it in a transaction and releases it. Suspending writes go through
 * CoroutinesRoom and resume the caller through the continuation, while addUser, removeUser and
 * addAuthToken block on the calling thread. Reads return LiveData that re-runs its query when a
 * watched table changes, and every row becomes a BranchOfficeEntity through one shared mapper.
 */
package io.welnorex.verbandbuch.database.branchOffice;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access for the branchOffice table, keyed by branchOfficeId. The user's branch office is the
 * one the SystemUserEntity row names in branch_entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BranchOfficeDao_Impl implements BranchOfficeDao {
  // Every adapter, statement, transaction and invalidation tracker used below belongs to this one
  // database.
  private final RoomDatabase db;

  // INSERT OR REPLACE removes a stored row that clashes on a unique column and writes the new one,
  // so insert also overwrites an existing branch office instead of failing.
  private final EntityInsertionAdapter<BranchOfficeEntity> __insertionAdapterOfBranchOfficeEntity;

  // Writes all nine columns of the matched row in one statement; placeholder 10 carries the id
  // used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<BranchOfficeEntity> __updateAdapterOfBranchOfficeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A null id binds NULL, and SQL equality with NULL is never true, so such a call deletes
  // nothing.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The target row is fixed in the SQL text as system_user_id 1, so only that user can be linked
  // to a branch office.
  private final SharedSQLiteStatement __preparedStmtOfAddUser;

  // After this runs, getCurrentBranchOffice finds no id in the IN list and emits null.
  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  // Changes only the authToken column; every other column of the row keeps its value.
  private final SharedSQLiteStatement __preparedStmtOfAddAuthToken;

  // All adapters and shared statements are tied to the database given here, so they must not be
  // used with another instance.
  public BranchOfficeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBranchOfficeEntity = new EntityInsertionAdapter<BranchOfficeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `branchOffice` (`branchOfficeId`,`key`,`companyKey`,`displayName`,`employeeCount`,`city`,`street`,`zipCode`,`authToken`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BranchOfficeEntity value) {
        // The insert and the update share this binder, so positions 1 to 9 must follow the column
        // order written in both queries.
        __bindBranchOfficeEntity(stmt, value);
      }
    };
    this.__updateAdapterOfBranchOfficeEntity = new EntityDeletionOrUpdateAdapter<BranchOfficeEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by branchOfficeId; an entity with no stored row changes nothing.
        return "UPDATE OR REPLACE `branchOffice` SET `branchOfficeId` = ?,`key` = ?,`companyKey` = ?,`displayName` = ?,`employeeCount` = ?,`city` = ?,`street` = ?,`zipCode` = ?,`authToken` = ? WHERE `branchOfficeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BranchOfficeEntity value) {
        __bindBranchOfficeEntity(stmt, value);
        // A null id binds NULL here, and WHERE branchOfficeId = NULL matches no row, so such an
        // entity updates nothing.
        if (value.getBranchOfficeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBranchOfficeId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branchOffice";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branchOffice where branchOfficeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update SystemUserEntity SET branch_entity=? WHERE system_user_id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update SystemUserEntity SET branch_entity=null WHERE system_user_id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfAddAuthToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update branchOffice SET authToken = ? where branchOfficeId = ?";
        return _query;
      }
    };
  }

  // Fills placeholders 1 to 9 in the column order of both queries. employeeCount is bound as an
  // integer, and every other field goes through __bindString so that nulls become SQL NULL.
  private static void __bindBranchOfficeEntity(SupportSQLiteStatement stmt, BranchOfficeEntity value) {
    __bindString(stmt, 1, value.getBranchOfficeId());
    __bindString(stmt, 2, value.getKey());
    __bindString(stmt, 3, value.getCompanyKey());
    __bindString(stmt, 4, value.getDisplayName());
    stmt.bindLong(5, value.getEmployeeCount());
    __bindString(stmt, 6, value.getCity());
    __bindString(stmt, 7, value.getStreet());
    __bindString(stmt, 8, value.getZipCode());
    __bindString(stmt, 9, value.getAuthToken());
  }

  // bindString rejects a null value, so a Java null is turned into an explicit SQL NULL instead.
  private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insert(final BranchOfficeEntity branchOfficeEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable as a transaction away from the caller.
    // The coroutine suspends until it returns Unit or throws.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfBranchOfficeEntity.insert(branchOfficeEntity);
          // Marked successful only after the insert returns. If the insert throws, endTransaction
          // rolls the write back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<BranchOfficeEntity> branchOfficeEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes into one transaction, so a failure on any entity leaves none of
          // them written; an empty list commits nothing.
          __insertionAdapterOfBranchOfficeEntity.insert(branchOfficeEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBranchOffice(final BranchOfficeEntity branchOfficeEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity; the changed row count it reports is not
          // passed on.
          __updateAdapterOfBranchOfficeEntity.handle(branchOfficeEntity);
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
        // The statement is acquired outside the try. The release in finally returns it to its
        // holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Clears the whole table. Any LiveData watching branchOffice re-runs, and
          // getAllBranchOffices then emits an empty list.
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
  public Object delete(final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The key is bound before the transaction opens; a null key binds NULL and removes no row.
        __bindString(_stmt, 1, key);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // The three writes below block and run on the calling thread.
  @Override
  public void addUser(final String branchOfficeId) {
    // Throws if called inside a suspending transaction on this database, because this write blocks
    // the current thread instead of joining that transaction.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddUser.acquire();
    // The branch id is the only argument; the user row it is stored on is fixed by the SQL.
    __bindString(_stmt, 1, branchOfficeId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfAddUser.release(_stmt);
    }
  }

  @Override
  public void removeUser(final String branchOfficeId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfRemoveUser.release(_stmt);
    }
  }

  @Override
  public void addAuthToken(final String branchOfficeId, final String authToken) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddAuthToken.acquire();
    // Placeholder 1 is the token and placeholder 2 the id, the reverse of the parameter order,
    // because binding follows the SQL text.
    __bindString(_stmt, 1, authToken);
    __bindString(_stmt, 2, branchOfficeId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfAddAuthToken.release(_stmt);
    }
  }

  @Override
  public LiveData<BranchOfficeEntity> getBranchOffice(final String branchOfficeId) {
    // Equality on branchOfficeId. An id with no stored row makes the LiveData emit null.
    final String _sql = "SELECT * FROM branchOffice WHERE branchOfficeId= ?";
    // The bound query stays with the LiveData and is re-run on each change, so it is released only
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, branchOfficeId);
    return __liveDataOfFirst(new String[] {"branchOffice"}, _statement);
  }

  @Override
  public LiveData<BranchOfficeEntity> getCurrentBranchOffice(final String userKey) {
    // Takes branch_entity from the system user row whose id equals the argument, then returns the
    // branch office with that id. When branch_entity is null, the IN list holds only NULL, nothing
    // matches and null is emitted.
    final String _sql = "SELECT * FROM branchOffice where branchOfficeId IN (select branch_entity from SystemUserEntity where system_user_id = ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, userKey);
    // SystemUserEntity is watched as well, so addUser and removeUser, which write only that table,
    // also trigger a fresh emission.
    return __liveDataOfFirst(new String[] {"branchOffice", "SystemUserEntity"}, _statement);
  }

  @Override
  public LiveData<List<BranchOfficeEntity>> getAllBranchOffices() {
    final String _sql = "SELECT * FROM branchOffice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction. The callable runs again each time
    // branchOffice changes while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[] {"branchOffice"}, false, new Callable<List<BranchOfficeEntity>>() {
      @Override
      public List<BranchOfficeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<BranchOfficeEntity> _result = new ArrayList<BranchOfficeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityOfBranchOfficeEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the query when the callable is collected returns it to the shared pool.
      // Releasing it any earlier would break later re-runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the first row, or null when the query matches none, each time a watched table changes.
  private LiveData<BranchOfficeEntity> __liveDataOfFirst(final String[] tables,
      final RoomSQLiteQuery _statement) {
    return db.getInvalidationTracker().createLiveData(tables, false, new Callable<BranchOfficeEntity>() {
      @Override
      public BranchOfficeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final BranchOfficeEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityOfBranchOfficeEntity(_cursor);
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

  // getColumnIndexOrThrow throws when the column is absent, so a result that lacks a mapped column
  // fails instead of producing a half-filled entity.
  private static String __stringOrNull(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Reads the row the cursor is on; the caller positions it first. employeeCount is read with
  // getInt, and every other column through __stringOrNull, in constructor argument order.
  private static BranchOfficeEntity __entityOfBranchOfficeEntity(final Cursor _cursor) {
    return new BranchOfficeEntity(
        __stringOrNull(_cursor, "branchOfficeId"),
        __stringOrNull(_cursor, "key"),
        __stringOrNull(_cursor, "companyKey"),
        __stringOrNull(_cursor, "displayName"),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "employeeCount")),
        __stringOrNull(_cursor, "city"),
        __stringOrNull(_cursor, "street"),
        __stringOrNull(_cursor, "zipCode"),
        __stringOrNull(_cursor, "authToken"));
  }

  // Empty because each column maps straight to a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
