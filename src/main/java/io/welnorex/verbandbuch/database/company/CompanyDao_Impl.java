/*
 * Stores company rows with their subscription and purchase fields, and ties the current company to
 * system user row 1 through its company_key. insert, the two update methods and deleteAll suspend,
 * running inside transactions through CoroutinesRoom. The statement-based writes acquire a shared
 * statement, bind its placeholders in SQL order and release it afterwards. removeUser and getByKey
 * block the calling thread, and getByKey returns a plain list. getCurrentCompany and
 * getCurrentSubscriptionSku return LiveData that re-query whenever CompanyEntity or
 * SystemUserEntity changes.
 */
package io.welnorex.verbandbuch.database.company;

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
 * Room access for the CompanyEntity table; the current company is the one whose key the
 * SystemUserEntity row 1 holds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
  // Every statement, query and transaction in this class runs against this database.
  private final RoomDatabase db;

  // Binds all seven columns by position. INSERT OR REPLACE swaps out a row that clashes on a
  // unique column instead of throwing.
  private final EntityInsertionAdapter<CompanyEntity> __insertionAdapterOfCompanyEntity;

  // Touches only purchase_token, subscription_sku and max_size of the rows with the given company
  // key.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchaseDetails;

  // Touches only display_name, employee_count and max_size; the subscription and purchase columns
  // keep their stored values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompanyDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Unlinks the company from system user row 1; the CompanyEntity row itself stays in the table.
  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCompanyEntity = new EntityInsertionAdapter<CompanyEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CompanyEntity` (`display_name`,`employee_count`,`key`,`max_size`,`subscriptionId`,`subscription_sku`,`purchase_token`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyEntity value) {
        // Each nullable string binds NULL explicitly because bindString rejects null. The two
        // counts are always bound as integers.
        if (value.getDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDisplayName());
        }
        stmt.bindLong(2, value.getEmployeeCount());
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        stmt.bindLong(4, value.getMaxSize());
        if (value.getSubscriptionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscriptionId());
        }
        if (value.getSubscriptionSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubscriptionSku());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPurchaseToken());
        }
      }
    };
    this.__preparedStmtOfUpdatePurchaseDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CompanyEntity SET purchase_token = ?, subscription_sku=?, max_size = ? where CompanyEntity.key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompanyDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CompanyEntity SET display_name = ?, employee_count = ?, max_size=? where key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CompanyEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update SystemUserEntity set company_key=null where system_user_id = 1";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CompanyEntity companyEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // With REPLACE, a conflicting stored row is deleted and this entity's values take its
          // place, nulls included.
          __insertionAdapterOfCompanyEntity.insert(companyEntity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Delegates to the default body in CompanyDao, which calls back into getByKey, insert and
  // updateCompanyDetails.
  @Override
  public Object insertOrUpdateCompany(final CompanyEntity companyEntity,
      final Continuation<? super Unit> continuation) {
    return CompanyDao.DefaultImpls.insertOrUpdateCompany(CompanyDao_Impl.this, companyEntity, continuation);
  }

  @Override
  public Object updatePurchaseDetails(final String purchaseToken, final String subscriptionSku,
      final String companyKey, final int maxSize, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePurchaseDetails.acquire();
        int _argIndex = 1;
        if (purchaseToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, purchaseToken);
        }
        _argIndex = 2;
        if (subscriptionSku == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, subscriptionSku);
        }
        // Placeholder 3 is maxSize and placeholder 4 the key, the reverse of the parameter order,
        // where companyKey comes before maxSize.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, maxSize);
        _argIndex = 4;
        // A null key binds NULL, and key = NULL never holds in SQL, so no row is updated.
        if (companyKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, companyKey);
        }
        db.beginTransaction();
        try {
          // The number of changed rows is not returned; an unknown key simply updates nothing.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdatePurchaseDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCompanyDetails(final String displayName, final int employeeCount,
      final int maxSize, final String key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompanyDetails.acquire();
        int _argIndex = 1;
        if (displayName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, displayName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, employeeCount);
        _argIndex = 3;
        // max_size is also written by updatePurchaseDetails, so whichever of the two runs last
        // decides the stored value.
        _stmt.bindLong(_argIndex, maxSize);
        _argIndex = 4;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateCompanyDetails.release(_stmt);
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
          // Clears the whole table. getCurrentCompany then emits null because its join finds no
          // company.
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

  // Blocking; runs on the calling thread.
  @Override
  public void removeUser() {
    // Throws if called inside a suspending transaction on this database, since this write blocks
    // the current thread instead of joining it.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
    db.beginTransaction();
    try {
      // Once company_key is null, the join in getCurrentCompany has no match and it emits null.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfRemoveUser.release(_stmt);
    }
  }

  @Override
  public List<CompanyEntity> getByKey(final String key) {
    // A plain equality lookup. It returns an empty list when no company has the key, and more than
    // one row only if key is not unique.
    final String _sql = "SELECT * FROM CompanyEntity where key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // getByKey blocks, so it checks for a suspending transaction before the query runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<CompanyEntity> _result = new ArrayList<CompanyEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityOfCompanyEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because this query is used only once, unlike the LiveData queries, which
      // keep theirs until finalize.
      _statement.release();
    }
  }

  // Watches both tables of the join, so it emits again when the company row or the system user's
  // company_key changes; null while no company is linked.
  @Override
  public LiveData<CompanyEntity> getCurrentCompany() {
    // The inner join yields a row only while row 1's company_key equals some company's key, and
    // LIMIT 1 keeps at most one row.
    final String _sql = "SELECT * FROM CompanyEntity inner join SystemUserEntity on SystemUserEntity.company_key = CompanyEntity.key where SystemUserEntity.system_user_id = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"CompanyEntity", "SystemUserEntity"}, false, new Callable<CompanyEntity>() {
      @Override
      public CompanyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final CompanyEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityOfCompanyEntity(_cursor);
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
  public LiveData<String> getCurrentSubscriptionSku(final String key) {
    // Selects only subscription_sku, which is why the callable reads column 0 instead of using the
    // entity mapper.
    final String _sql = "select subscription_sku from companyentity inner join SystemUserEntity on SystemUserEntity.company_Key = CompanyEntity.key where `key`=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"companyentity", "SystemUserEntity"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // Emits null both when no row matches and when the stored sku is NULL, so observers
          // cannot tell these two cases apart.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Held until the callable is collected, because the LiveData re-runs the same bound query
      // after each change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indices are looked up by name on each call, so any result that contains these columns
  // can be mapped, including the join in getCurrentCompany. A missing column throws. The arguments
  // follow CompanyEntity's constructor order.
  private CompanyEntity __entityOfCompanyEntity(final Cursor _cursor) {
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
    final int _cursorIndexOfEmployeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_count");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfMaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "max_size");
    final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId");
    final int _cursorIndexOfSubscriptionSku = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_sku");
    final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
    return new CompanyEntity(
        _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName),
        _cursor.getInt(_cursorIndexOfEmployeeCount),
        _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey),
        _cursor.getInt(_cursorIndexOfMaxSize),
        _cursor.isNull(_cursorIndexOfSubscriptionId) ? null : _cursor.getString(_cursorIndexOfSubscriptionId),
        _cursor.isNull(_cursorIndexOfSubscriptionSku) ? null : _cursor.getString(_cursorIndexOfSubscriptionSku),
        _cursor.isNull(_cursorIndexOfPurchaseToken) ? null : _cursor.getString(_cursorIndexOfPurchaseToken));
  }

  // No type converters are needed: every column is a string or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
