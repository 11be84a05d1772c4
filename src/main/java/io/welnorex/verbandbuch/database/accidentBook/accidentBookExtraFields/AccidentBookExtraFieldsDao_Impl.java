/*
 * Reads and writes the extra key/value fields of accident book entries in
 * accident_book_extra_fields via Room. The write statements are compiled SQL objects held in
 * fields and shared between calls: a method acquires one, binds each argument as text or SQL NULL,
 * runs it between beginTransaction and endTransaction, and releases it in a finally block, so it
 * is handed back even when execution throws. Suspending methods give their work to
 * CoroutinesRoom.execute as a Callable, and its result resumes the continuation. Both reads turn
 * cursor rows into AccidentBookExtraFieldsEntity objects column by column. insertOrUpdate routes
 * through the interface's default body, which calls back into this class.
 */
package io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields;

import android.database.Cursor;
import android.os.CancellationSignal;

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
 * Room DAO for accident_book_extra_fields, which holds key/value rows grouped by
 * accidentBookExtraId. Every write runs in its own transaction. Only update and
 * getByAccidentExtraId block the calling thread; the other methods suspend.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccidentBookExtraFieldsDao_Impl implements AccidentBookExtraFieldsDao {
    // The database that every statement, query and transaction here runs against.
    private final RoomDatabase db;

    // Turns an entity into a row for INSERT OR REPLACE; insert and insertAll both use it.
    private final EntityInsertionAdapter<AccidentBookExtraFieldsEntity> __insertionAdapterOfAccidentBookExtraFieldsEntity;

    // Reusable statement that empties the table; acquire lends it out and release hands it back.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Reusable statement behind the blocking update; its three placeholders are bound fresh on
    // each call.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Reusable statement behind deleteWhereKey; its single placeholder takes the parent id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteWhereKey;

    // Only wires the adapter and the three shared statements to __db; each takes its SQL text from
    // its own createQuery.
    public AccidentBookExtraFieldsDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfAccidentBookExtraFieldsEntity = new EntityInsertionAdapter<AccidentBookExtraFieldsEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh id, while any
                // other id targets that row: id 0 adds a row, and id 5 replaces row 5. OR REPLACE
                // deletes a conflicting row before inserting, so the old row's columns are not
                // merged into the new one.
                return "INSERT OR REPLACE INTO `accident_book_extra_fields` (`id`,`keyName`,`value`,`accidentBookExtraId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccidentBookExtraFieldsEntity value) {
                // Placeholders follow the column list: 1 id, 2 keyName, 3 value, 4
                // accidentBookExtraId. The id is a primitive, so it is bound directly with no null
                // check.
                stmt.bindLong(1, value.getId());
                // A missing String is bound as SQL NULL, so a null keyName is stored as NULL and
                // not as text.
                if (value.getKeyName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKeyName());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getAccidentBookExtraId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAccidentBookExtraId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM accident_book_extra_fields";
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQL, = never matches NULL, so a null keyName or accidentBookExtraId updates
                // no rows. A null value sets the column to NULL.
                final String _query = "UPDATE accident_book_extra_fields SET value =? Where `keyName` = ? and accidentBookExtraId =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWhereKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This matches on accidentBookExtraId, not on keyName.
                final String _query = "DELETE FROM accident_book_extra_fields where accidentBookExtraId =?";
                return _query;
            }
        };
    }

    // Inserts one entity in its own transaction; if the adapter throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    @Override
    public Object insert(final AccidentBookExtraFieldsEntity accidentBookExtraFieldsEntity,
                         Continuation<? super Unit> continuation) {
        // The true argument makes Room run the Callable on its transaction dispatcher.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __insertionAdapterOfAccidentBookExtraFieldsEntity.insert(accidentBookExtraFieldsEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    // The whole list goes in one transaction, so one failing row rolls back every row of the call;
    // an empty list changes nothing.
    @Override
    public Object insertAll(final List<AccidentBookExtraFieldsEntity> accidentBookExtraFieldsEntity,
                            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    __insertionAdapterOfAccidentBookExtraFieldsEntity.insert(accidentBookExtraFieldsEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    // Removes every row of the table, whichever entry the rows belong to.
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released only after
                // it ends, in the finally block.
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

    // Blocking variant that runs on the calling thread. assertNotSuspendingTransaction makes Room
    // reject the call from inside a suspending transaction. It changes every row that matches both
    // keyName and accidentBookExtraId; zero matches is not an error.
    @Override
    public void update(final String value, final String keyName, final String accidentBookExtraId) {
        db.assertNotSuspendingTransaction();
        // The bind order must match the SQL: value is placeholder 1, keyName is 2 and
        // accidentBookExtraId is 3, the same order as the parameters.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        _argIndex = 2;
        if (keyName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, keyName);
        }
        _argIndex = 3;
        if (accidentBookExtraId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, accidentBookExtraId);
        }
        db.beginTransaction();
        try {
            // Runs the UPDATE; the count of changed rows that it returns is not used.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Release comes after endTransaction, so the shared statement is returned whether the
            // update committed or threw.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    // oldKey is compared with accidentBookExtraId, so every extra field of that parent is removed.
    // A null oldKey removes nothing.
    @Override
    public Object deleteWhereKey(final String oldKey, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquiring inside the Callable binds the statement on the thread that runs it,
                // not on the caller's thread.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWhereKey.acquire();
                int _argIndex = 1;
                if (oldKey == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, oldKey);
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteWhereKey.release(_stmt);
                }
            }
        }, continuation);
    }

    // Reads every field of one entry. The query has no ORDER BY, so rows come back in whatever
    // order SQLite returns them, and no match gives an empty list.
    @Override
    public Object getAllAccidentBookExtraFields(final String extraFieldId,
                                                Continuation<? super List<AccidentBookExtraFieldsEntity>> continuation) {
        // The fields of an entry are the rows whose accidentBookExtraId is the entry's
        // extraFieldId, as for near accidents; the database has no accident_book_additions table.
        final String _sql = "SELECT * FROM accident_book_extra_fields Where accidentBookExtraId =?";
        // Takes a pooled query with one argument slot; the Callable releases it, so all binding
        // has to finish here, before execute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (extraFieldId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, extraFieldId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument marks a plain read, which Room runs on its query dispatcher without a
        // transaction.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AccidentBookExtraFieldsEntity>>() {
            @Override
            public List<AccidentBookExtraFieldsEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws rather than reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfAccidentBookExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookExtraId");
                    // Presized to the cursor's row count, so the list does not grow while it
                    // fills.
                    final List<AccidentBookExtraFieldsEntity> _result = new ArrayList<AccidentBookExtraFieldsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AccidentBookExtraFieldsEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpKeyName;
                        // isNull is checked first, so a NULL column becomes a null field rather
                        // than being read as text.
                        if (_cursor.isNull(_cursorIndexOfKeyName)) {
                            _tmpKeyName = null;
                        } else {
                            _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
                        }
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        final String _tmpAccidentBookExtraId;
                        if (_cursor.isNull(_cursorIndexOfAccidentBookExtraId)) {
                            _tmpAccidentBookExtraId = null;
                        } else {
                            _tmpAccidentBookExtraId = _cursor.getString(_cursorIndexOfAccidentBookExtraId);
                        }
                        // The argument order matches the entity's constructor: id, keyName, value,
                        // accidentBookExtraId.
                        _item = new AccidentBookExtraFieldsEntity(_tmpId,_tmpKeyName,_tmpValue,_tmpAccidentBookExtraId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query in finally frees both,
                    // even if mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Blocking lookup of the rows that have both the given parent id and the given key name. Since
    // = never matches NULL, a null for either argument returns an empty list; if several rows
    // match, all of them come back.
    @Override
    public List<AccidentBookExtraFieldsEntity> getByAccidentExtraId(
            final String accidentBookExtraId, final String keyName) {
        final String _sql = "SELECT * from accident_book_extra_fields WHERE `accidentBookExtraId` = ? and keyName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (accidentBookExtraId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accidentBookExtraId);
        }
        _argIndex = 2;
        if (keyName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyName);
        }
        // The thread check comes after binding but before the query; called inside a suspending
        // transaction, Room rejects the call here.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfKeyName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfAccidentBookExtraId = CursorUtil.getColumnIndexOrThrow(_cursor, "accidentBookExtraId");
            // Maps each row column by column, the same way as getAllAccidentBookExtraFields.
            final List<AccidentBookExtraFieldsEntity> _result = new ArrayList<AccidentBookExtraFieldsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AccidentBookExtraFieldsEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpKeyName;
                if (_cursor.isNull(_cursorIndexOfKeyName)) {
                    _tmpKeyName = null;
                } else {
                    _tmpKeyName = _cursor.getString(_cursorIndexOfKeyName);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final String _tmpAccidentBookExtraId;
                if (_cursor.isNull(_cursorIndexOfAccidentBookExtraId)) {
                    _tmpAccidentBookExtraId = null;
                } else {
                    _tmpAccidentBookExtraId = _cursor.getString(_cursorIndexOfAccidentBookExtraId);
                }
                _item = new AccidentBookExtraFieldsEntity(_tmpId,_tmpKeyName,_tmpValue,_tmpAccidentBookExtraId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and the pooled query whether or not mapping succeeds.
            _cursor.close();
            _statement.release();
        }
    }

    // Delegates to the default body declared in the AccidentBookExtraFieldsDao interface. It
    // passes this DAO, so that body calls back into the methods above.
    @Override
    public Object insertOrUpdate(
            List<AccidentBookExtraFieldsEntity> accidentBookExtraFieldsEntity, Continuation<? super Unit> continuation) {
        return AccidentBookExtraFieldsDao.DefaultImpls.insertOrUpdate(AccidentBookExtraFieldsDao_Impl.this, accidentBookExtraFieldsEntity, continuation);
    }

    // Empty, because every column here maps straight to an int or a String, so no type converter
    // is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
