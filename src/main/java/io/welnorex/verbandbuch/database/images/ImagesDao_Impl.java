/*
 * Persists and reads images attached to entries in the images table through Room. Writes use an
 * insertion adapter and four shared statements, all compiled once in the constructor. Each
 * suspending writer except insertOrUpdate runs its work in a transaction through CoroutinesRoom
 * and afterwards returns any statement it acquired. Reads come in two forms: blocking lists built
 * by __query, which must not run inside a suspending transaction, and a LiveData that reruns its
 * query whenever the table changes. Both forms build rows with __listOf. __imagesOfEntry supplies
 * the backendKey-and-type query shared by the list lookup and the LiveData lookup.
 */
package io.welnorex.verbandbuch.database.images;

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
 * Room access for the images table. Images belong to an entry through backendKey and are told
 * apart by type and imageIndex.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagesDao_Impl implements ImagesDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ImagesEntity> __insertionAdapterOfImagesEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKey;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnsafeActivityWhereBackendKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  public ImagesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfImagesEntity = new EntityInsertionAdapter<ImagesEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL, so SQLite assigns the next id.
        return "INSERT OR REPLACE INTO `images` (`id`,`backendKey`,`type`,`image`,`imageIndex`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesEntity value) {
        // nullif turns a bound 0 into NULL. An entity with id 5 therefore replaces row 5, while
        // one with id 0 is added under a freshly assigned id.
        stmt.bindLong(1, value.getId());
        __bindString(stmt, 2, value.getBackendKey());
        stmt.bindLong(3, value.getType());
        __bindString(stmt, 4, value.getImage());
        stmt.bindLong(5, value.getImageIndex());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM images";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE images SET backendKey=? WHERE backendKey=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnsafeActivityWhereBackendKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE images SET image=? WHERE type=? AND backendKey=? AND imageIndex=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from images where backendKey=?";
        return _query;
      }
    };
  }

  // Lets callers pass nullable keys and images without their own branch. A NULL bound into a WHERE
  // backendKey=? comparison matches no row, so a null key in updateKey, deleteEntry or the lookups
  // changes or returns nothing.
  private static void __bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insert(final ImagesEntity imagesEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Committed only after setTransactionSuccessful; if the insert throws, endTransaction
          // rolls it back.
          __insertionAdapterOfImagesEntity.insert(imagesEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ImagesEntity> imagesEntityList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The list is written in one transaction, so a failure part-way leaves none of it
          // stored.
          __insertionAdapterOfImagesEntity.insert(imagesEntityList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Delegates to the default body in ImagesDao, which calls back into getByBackendKey, insert and
  // updateUnsafeActivityWhereBackendKey.
  @Override
  public Object insertOrUpdate(final List<ImagesEntity> imagesEntity,
      final Continuation<? super Unit> continuation) {
    return ImagesDao.DefaultImpls.insertOrUpdate(ImagesDao_Impl.this, imagesEntity, continuation);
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
          // Releasing in finally hands the shared statement back even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateKey(final String oldKey, final String newKey,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKey.acquire();
        // The SET parameter comes first in the SQL, so newKey binds to 1 and oldKey to 2. For
        // example, updateKey("tmp-1", "A7") moves every image of tmp-1 to A7, and rows already
        // under A7 are left as they are.
        __bindString(_stmt, 1, newKey);
        __bindString(_stmt, 2, oldKey);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUnsafeActivityWhereBackendKey(final int type, final String image,
      final int imageIndex, final String backendKey, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnsafeActivityWhereBackendKey.acquire();
        // Binding order follows the SQL, not the parameter list: image fills SET, then type,
        // backendKey and imageIndex fill WHERE. Only rows matching all three values change; when
        // none match, nothing is written and no row is added.
        __bindString(_stmt, 1, image);
        _stmt.bindLong(2, type);
        __bindString(_stmt, 3, backendKey);
        _stmt.bindLong(4, imageIndex);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateUnsafeActivityWhereBackendKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteEntry(final String backendKey, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
        // Removes every image of the entry, whatever its type or index.
        __bindString(_stmt, 1, backendKey);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteEntry.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking lookup of one image of an entry.
  @Override
  public List<ImagesEntity> getByBackendKey(final String backendKey, final int imageIndex) {
    // The result is a list, so if the same backendKey and imageIndex appear under several types,
    // every match comes back; with no match the list is empty.
    final String _sql = "SELECT * FROM images where backendKey=? AND imageIndex=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, backendKey);
    _statement.bindLong(2, imageIndex);
    return __query(_statement);
  }

  @Override
  public List<ImagesEntity> getNearAccidentImagesList(final String key, final int type) {
    // __query releases the statement after one use, which fits a single blocking read.
    return __query(__imagesOfEntry(key, type));
  }

  @Override
  public LiveData<List<ImagesEntity>> getNearAccidentImages(final String key, final int type) {
    // The same statement is reused each time the tracker reruns the query after the images table
    // changes. It is therefore released only from the callable's finalize, not after the first
    // read.
    final RoomSQLiteQuery _statement = __imagesOfEntry(key, type);
    return db.getInvalidationTracker().createLiveData(new String[] {"images"}, false, new Callable<List<ImagesEntity>>() {
      @Override
      public List<ImagesEntity> call() throws Exception {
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

  // Acquires a statement from Room's pool with both arguments bound. The caller owns it and must
  // release it, as __query and the LiveData's finalize do.
  private static RoomSQLiteQuery __imagesOfEntry(final String key, final int type) {
    final String _sql = "SELECT * FROM images where backendKey=? AND type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    __bindString(_statement, 1, key);
    _statement.bindLong(2, type);
    return _statement;
  }

  private List<ImagesEntity> __query(final RoomSQLiteQuery _statement) {
    // Room throws here if the caller is inside a suspending transaction, so these blocking reads
    // have to run outside one.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return __listOf(_cursor);
    } finally {
      _cursor.close();
      // Releasing after the cursor closes returns the one-shot statement to the pool. The LiveData
      // path cannot use this helper, because it reruns its statement.
      _statement.release();
    }
  }

  private static List<ImagesEntity> __listOf(final Cursor _cursor) {
    // Indexes are looked up by name once per query, so the column order of SELECT * does not
    // matter, and a missing column throws. backendKey and image come back as null when stored as
    // NULL; id, type and imageIndex are read as ints.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfBackendKey = CursorUtil.getColumnIndexOrThrow(_cursor, "backendKey");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageIndex");
    final List<ImagesEntity> _result = new ArrayList<ImagesEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(new ImagesEntity(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.isNull(_cursorIndexOfBackendKey) ? null : _cursor.getString(_cursorIndexOfBackendKey),
          _cursor.getInt(_cursorIndexOfType),
          _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage),
          _cursor.getInt(_cursorIndexOfImageIndex)));
    }
    return _result;
  }

  // No TypeConverters are needed, because every column is an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
