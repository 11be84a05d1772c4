/*
 * Keeps department rows, each tied to a branch office by branchOfficeId and carrying a display
 * name and an employee count. The three deletes go through __execute, which runs one shared
 * statement inside a suspending transaction. Inserts use an INSERT OR REPLACE adapter, while the
 * name update and removeUser block on the calling thread. Single-department reads use
 * __liveDataOfFirst and list reads use __liveDataOfList; both re-run their query when watched
 * tables change and build entities with __listOf. The lookups by key, user and branch office
 * compare with LIKE rather than equality.
 */
package io.welnorex.verbandbuch.database.department;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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
 * Room access for the department table, keyed by departmentKey. A user's department is found
 * through the userDepartmentRole rows that link user and department.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentDao_Impl implements DepartmentDao {
  private final RoomDatabase db;

  // Replaces a row that clashes on a unique column, so inserting a known departmentKey overwrites
  // its branch, name and count.
  private final EntityInsertionAdapter<DepartmentEntity> __insertionAdapterOfDepartmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes every department of one branch office in a single statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWhereBranchOfficeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDepartmentName;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  public DepartmentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDepartmentEntity = new EntityInsertionAdapter<DepartmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `department` (`departmentKey`,`branchOfficeId`,`displayName`,`employeeCount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartmentEntity value) {
        // Positions follow the column list in the INSERT text; changing one requires changing the
        // other.
        __bindString(stmt, 1, value.getDepartmentKey());
        __bindString(stmt, 2, value.getBranchOfficeId());
        __bindString(stmt, 3, value.getDisplayName());
        // employeeCount is a number and is always bound, never NULL.
        stmt.bindLong(4, value.getEmployeeCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM department";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWhereBranchOfficeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM department WHERE branchOfficeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepartmentName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update department set displayName=? where departmentKey=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM department WHERE departmentKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update department set employeeCount=0 where departmentKey=?";
        return _query;
      }
    };
  }

  private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insert(final DepartmentEntity departmentEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfDepartmentEntity.insert(departmentEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<DepartmentEntity> departmentEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // One transaction covers the whole list, so a failing row rolls back all of them; an
          // empty list writes nothing.
          __insertionAdapterOfDepartmentEntity.insert(departmentEntity);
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
    // Passes null because this statement has no placeholder to bind.
    return __execute(__preparedStmtOfDeleteAll, null, continuation);
  }

  @Override
  public Object deleteWhereBranchOfficeId(final String branchOfficeId,
      final Continuation<? super Unit> continuation) {
    // Removes every department whose branchOfficeId equals the argument in one statement.
    return __execute(__preparedStmtOfDeleteWhereBranchOfficeId, branchOfficeId, continuation);
  }

  @Override
  public Object delete(final String key, final Continuation<? super Unit> continuation) {
    return __execute(__preparedStmtOfDelete, key, continuation);
  }

  // Runs a shared write statement, with at most one argument, in its own transaction.
  private Object __execute(final SharedSQLiteStatement statement, final String argument,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        // Only a non-null argument is bound, and always to placeholder 1. The callers pass either
        // no argument or exactly one.
        if (argument != null) {
          _stmt.bindString(1, argument);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Released in finally so the statement returns to its holder even when the write throws.
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking; runs on the calling thread.
  @Override
  public void updateDepartmentName(final String displayName, final String departmentKey) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDepartmentName.acquire();
    // Name first and key second, matching the placeholders in the UPDATE.
    __bindString(_stmt, 1, displayName);
    __bindString(_stmt, 2, departmentKey);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateDepartmentName.release(_stmt);
    }
  }

  // Blocking; the department stays, with no employees counted.
  @Override
  public void removeUser(final String departmentKey) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
    __bindString(_stmt, 1, departmentKey);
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
  public LiveData<DepartmentEntity> getUserDepartment(final String userKey) {
    // A user with several userDepartmentRole rows yields several departments. With no ORDER BY,
    // SQLite decides which comes first, and only that one is emitted.
    final String _sql = "SELECT department.* FROM department JOIN userDepartmentRole ON department.departmentKey = userDepartmentRole.departmentKey where userDepartmentRole.userKey LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // LIKE ignores ASCII case and treats % and _ in the argument as wildcards, so a key containing
    // them can match more than one user.
    __bindString(_statement, 1, userKey);
    // Watching userDepartmentRole as well means that adding or removing a role also refreshes the
    // result.
    return __liveDataOfFirst(new String[] {"department", "userDepartmentRole"}, _statement);
  }

  @Override
  public LiveData<DepartmentEntity> getDepartment(final String departmentKey) {
    // LIKE again, so the key matches regardless of ASCII letter case, and the first matching row
    // is emitted.
    final String _sql = "SELECT * FROM department where departmentKey LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, departmentKey);
    return __liveDataOfFirst(new String[] {"department"}, _statement);
  }

  @Override
  public LiveData<List<DepartmentEntity>> getAllDepartments() {
    final String _sql = "SELECT * FROM department";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __liveDataOfList(_statement);
  }

  @Override
  public LiveData<List<DepartmentEntity>> getAllBranchOfficeDepartments(final String branchOfficeId) {
    // Returns the rows whose branchOfficeId matches by LIKE; an unknown branch gives an empty
    // list.
    final String _sql = "SELECT * FROM department where branchOfficeId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindString(_statement, 1, branchOfficeId);
    return __liveDataOfList(_statement);
  }

  // Blocking variant of getAllDepartments.
  @Override
  public List<DepartmentEntity> getAllDepartmentsSynced() {
    final String _sql = "SELECT * FROM department";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking read, so it must not run inside a suspending transaction on this database.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return __listOf(_cursor);
    } finally {
      _cursor.close();
      // Released right away because this query object is not reused.
      _statement.release();
    }
  }

  private LiveData<List<DepartmentEntity>> __liveDataOfList(final RoomSQLiteQuery _statement) {
    // Only the department table is watched, which is enough because both list queries read that
    // table alone.
    return db.getInvalidationTracker().createLiveData(new String[] {"department"}, false, new Callable<List<DepartmentEntity>>() {
      @Override
      public List<DepartmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return __listOf(_cursor);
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

  // Emits the first row, or null when the query matches none, each time a watched table changes.
  private LiveData<DepartmentEntity> __liveDataOfFirst(final String[] tables,
      final RoomSQLiteQuery _statement) {
    return db.getInvalidationTracker().createLiveData(tables, false, new Callable<DepartmentEntity>() {
      @Override
      public DepartmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Reads every matching row and keeps the first. Three matches build a list of three and
          // emit element 0; no match emits null.
          final List<DepartmentEntity> _rows = __listOf(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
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

  // Resolves the column indices once, then walks from the cursor's position to the end. A fresh
  // cursor starts before the first row, so all rows are read, and a missing column throws before
  // any row is read.
  private static List<DepartmentEntity> __listOf(final Cursor _cursor) {
    final int _cursorIndexOfDepartmentKey = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentKey");
    final int _cursorIndexOfBranchOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchOfficeId");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
    final int _cursorIndexOfEmployeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeCount");
    // Sized from getCount; an empty result gives an empty list, never null.
    final List<DepartmentEntity> _result = new ArrayList<DepartmentEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new DepartmentEntity(
          _cursor.isNull(_cursorIndexOfDepartmentKey) ? null : _cursor.getString(_cursorIndexOfDepartmentKey),
          _cursor.isNull(_cursorIndexOfBranchOfficeId) ? null : _cursor.getString(_cursorIndexOfBranchOfficeId),
          _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName),
          _cursor.getInt(_cursorIndexOfEmployeeCount)));
    }
    return _result;
  }

  // Every department column maps directly to a string or an integer, so no converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
