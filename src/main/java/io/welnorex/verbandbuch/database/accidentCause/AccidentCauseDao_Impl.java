/*
 * Implements AccidentCauseDao on a Room database for an accidentCause table with key, displayName
 * and active columns. The constructor builds one insertion adapter and two shared statements,
 * which the write methods reuse. The write methods insertAll, insert, setAllInactive and deleteAll
 * return a result through a Continuation via CoroutinesRoom.execute, and each one wraps its work
 * in its own transaction. getAll instead reads synchronously through a cursor and converts the
 * stored 0/1 active value back to a boolean.
 */
package io.welnorex.verbandbuch.database.accidentCause;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccidentCauseDao_Impl implements AccidentCauseDao {
  private final RoomDatabase db;

  // Binds key, displayName and active, in that order, into the INSERT OR REPLACE statement, and is
  // shared by insert and insertAll.
  private final EntityInsertionAdapter<AccidentCauseEntity> insertionAdapterOfAccidentCauseEntity;

  // Shared statements are handed out with acquire and must be returned with release after each
  // run.
  private final SharedSQLiteStatement setAllInactiveStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public AccidentCauseDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAccidentCauseEntity = new EntityInsertionAdapter<AccidentCauseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing row on a uniqueness constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `accidentCause` (`key`,`displayName`,`active`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccidentCauseEntity value) {
        // A null string is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        final int _tmp;
        // SQLite has no boolean type, so active is stored as 1 or 0, and getAll turns it back into
        // a boolean.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.setAllInactiveStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE accidentCause SET active = 0";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accidentCause";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<AccidentCauseEntity> accidentCauseEntityList,
      Continuation<? super Unit> $completion) {
    // The true argument marks this call as running in a transaction, so CoroutinesRoom.execute
    // suspends the caller until the callable finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in one transaction. If one row fails, setTransactionSuccessful is
          // never reached and every row from this call is rolled back.
          insertionAdapterOfAccidentCauseEntity.insert(accidentCauseEntityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction in finally closes it even when an exception occurs, and it only
          // commits if it was marked successful first.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final AccidentCauseEntity accidentCauseEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfAccidentCauseEntity.insert(accidentCauseEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setAllInactive(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends, so it returns for reuse even if the update throws.
        final SupportSQLiteStatement _stmt = setAllInactiveStatement.acquire();
        db.beginTransaction();
        try {
          // Every row keeps its data but gets active set to 0. deleteAll, by contrast, removes the
          // rows.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          setAllInactiveStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<AccidentCauseEntity> getAll() {
    final String _sql = "SELECT * from accidentCause";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // getAll blocks the caller, and this assertion throws if it is called while a suspending
    // transaction is open on this thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are looked up once by name before the loop, and a missing column throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // The list is sized from the row count, so an empty table returns an empty list.
      final List<AccidentCauseEntity> _result = new ArrayList<AccidentCauseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccidentCauseEntity _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        _tmpActive = _tmp != 0;
        _item = new AccidentCauseEntity(_tmpKey,_tmpDisplayName,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released in finally, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because each column maps directly to a String or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
