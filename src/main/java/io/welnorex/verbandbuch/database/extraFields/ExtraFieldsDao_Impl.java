/*
 * Stores, clears and observes extra field definitions in extra_fields_table through Room. The
 * constructor compiles an upsert adapter and a shared delete statement once. The suspending
 * insert, insertAll and deleteAll each hand a callable to CoroutinesRoom, which runs it in its own
 * database transaction. getAllExtraFieldsWhereType instead returns LiveData whose query runs again
 * whenever Room reports the table changed, and each result row is mapped back into an
 * ExtraFieldsEntity.
 */
package io.welnorex.verbandbuch.database.extraFields;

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

/**
 * Room access for extra_fields_table, the company's extra field definitions; the id comes from
 * the backend.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtraFieldsDao_Impl implements ExtraFieldsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ExtraFieldsEntity> __insertionAdapterOfExtraFieldsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExtraFieldsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfExtraFieldsEntity = new EntityInsertionAdapter<ExtraFieldsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose id is already present overwrite that row instead of
        // failing, so saving the same definition twice leaves one row.
        return "INSERT OR REPLACE INTO `extra_fields_table` (`id`,`keyName`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExtraFieldsEntity value) {
        stmt.bindLong(1, value.getId());
        // keyName may be null; it is stored as SQL NULL and read back as null by the query below.
        if (value.getKeyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyName());
        }
        stmt.bindLong(3, value.getType());
      }
    };
    // One compiled statement is shared across calls: acquire hands it out and release returns it
    // for the next deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM extra_fields_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ExtraFieldsEntity extraFieldsEntity,
      final Continuation<? super Unit> continuation) {
    // The true flag has Room run the callable on its transaction dispatcher; the explicit begin
    // and end still wrap the write, so it is committed only after setTransactionSuccessful.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfExtraFieldsEntity.insert(extraFieldsEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending without setTransactionSuccessful, as when the insert throws, rolls the write
          // back, and the exception reaches the caller.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ExtraFieldsEntity> extraFieldsEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so on a failure no row of it is stored;
          // an empty list writes no row.
          __insertionAdapterOfExtraFieldsEntity.insert(extraFieldsEntity);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Releasing in finally returns the shared statement even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ExtraFieldsEntity>> getAllExtraFieldsWhereType(final int type) {
    final String _sql = "SELECT * FROM extra_fields_table WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    // The tracker reruns the callable whenever extra_fields_table is invalidated, and false means
    // the query is not wrapped in a transaction. The bound statement is kept for those reruns and
    // is released only when the callable is finalized.
    return db.getInvalidationTracker().createLiveData(new String[] {"extra_fields_table"}, false, new Callable<List<ExtraFieldsEntity>>() {
      @Override
      public List<ExtraFieldsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is sized from the row count. For type 2 with three matching rows, three
          // entities come back; with none, the list is empty, not null.
          final List<ExtraFieldsEntity> _result = new ArrayList<ExtraFieldsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpKeyName;
            if (_cursor.isNull(_cursorIndexOfKeyName)) {
              _tmpKeyName = null;
            } else {
              _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
            }
            _result.add(new ExtraFieldsEntity(_cursor.getInt(_cursorIndexOfId), _tmpKeyName, _cursor.getInt(_cursorIndexOfType)));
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

  // No TypeConverters are needed, because every column is an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
