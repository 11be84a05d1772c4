/*
 * Stores and reads rows of the `qualification` table (name, key, duration) through Room, using the
 * single RoomDatabase passed to the constructor. The two insert adapters bind the same three
 * columns and differ only in conflict policy: single inserts replace, bulk inserts ignore. The
 * write methods are suspend calls run through CoroutinesRoom.execute, each in its own transaction.
 * getQualifications returns LiveData that re-runs its query whenever the invalidation tracker
 * reports a change to `qualification`.
 */
package io.welnorex.verbandbuch.database.user.qualification;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QualificationDao_Impl implements QualificationDao {
  private final RoomDatabase db;

  // REPLACE policy used by insert: a row that clashes on a unique constraint is deleted and
  // written again, so a single insert overwrites the stored values.
  private final EntityInsertionAdapter<QualificationEntity> __insertionAdapterOfQualificationEntity;

  // IGNORE policy used by insertAll: a clashing row is skipped and the stored row keeps its old
  // name and duration.
  private final EntityInsertionAdapter<QualificationEntity> __insertionAdapterOfQualificationEntity_1;

  // One compiled DELETE shared across calls; each use must pair acquire with release so the next
  // call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QualificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfQualificationEntity = new EntityInsertionAdapter<QualificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `qualification` (`name`,`key`,`duration`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualificationEntity value) {
        // Null name is bound as SQL NULL; placeholder positions 1 to 3 follow the column list in
        // the INSERT text.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        // Duration is a primitive, so it is always bound as an integer and never NULL.
        stmt.bindLong(3, value.getDuration());
      }
    };
    this.__insertionAdapterOfQualificationEntity_1 = new EntityInsertionAdapter<QualificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `qualification` (`name`,`key`,`duration`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QualificationEntity value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        stmt.bindLong(3, value.getDuration());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qualification";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final QualificationEntity qualificationEntity,
      final Continuation<? super Unit> continuation) {
    // The boolean asks Room to run the callable on its transaction executor; the suspend call
    // resumes with Unit through the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfQualificationEntity.insert(qualificationEntity);
          // Marking success before endTransaction commits; if insert throws, this is skipped and
          // endTransaction rolls the insert back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<QualificationEntity> qualificationList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so a failure part way rolls back every
          // row; an empty list writes nothing.
          __insertionAdapterOfQualificationEntity_1.insert(qualificationList);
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
        // The statement is taken before the transaction and released in finally, so it is returned
        // even when the delete throws.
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
  public LiveData<List<QualificationEntity>> getQualifications() {
    final String _sql = "SELECT * from qualification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on every change to `qualification` while the LiveData is observed;
    // false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"qualification"}, false, new Callable<List<QualificationEntity>>() {
      @Override
      public List<QualificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so indexes are looked up by name; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final List<QualificationEntity> _result = new ArrayList<QualificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QualificationEntity _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpDuration;
            // A NULL duration reads as 0 through getInt.
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item = new QualificationEntity(_tmpName,_tmpKey,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused for every re-run of the callable, so it is returned to Room's pool
      // only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty list: this DAO needs no type converters from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
