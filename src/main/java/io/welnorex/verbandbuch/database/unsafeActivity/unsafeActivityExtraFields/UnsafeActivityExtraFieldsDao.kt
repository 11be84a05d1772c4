package io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface UnsafeActivityExtraFieldsDao {

    @Insert
    suspend fun insertAll(unsafeActivityExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>)

    @Insert
    suspend fun insert(unsafeActivityExtraFieldsEntity: UnsafeActivityExtraFieldsEntity)

    @Query("SELECT * FROM unsafe_activity_extra_fields WHERE unsafeActivityExtraId = :extraFieldId")
    suspend fun getAllUnsafeActivityExtraFields(extraFieldId: String): List<UnsafeActivityExtraFieldsEntity>

    /**
     * This matches keyName alone, so the key is removed for every extra id, not one activity.
     */
    @Query("DELETE FROM unsafe_activity_extra_fields WHERE keyName = :oldKey")
    suspend fun deleteWhereKey(oldKey: String)

    @Query("SELECT * FROM unsafe_activity_extra_fields WHERE unsafeActivityExtraId = :unsafeActivityExtraId AND keyName = :keyName")
    fun getByUnsafeActivityExtraId(unsafeActivityExtraId: String, keyName: String): List<UnsafeActivityExtraFieldsEntity>

    @Query("UPDATE unsafe_activity_extra_fields SET value = :value WHERE keyName = :keyName AND unsafeActivityExtraId = :unsafeActivityExtraId")
    fun update(value: String, keyName: String, unsafeActivityExtraId: String)

    /*
       The @Transaction annotation ensures that all operations in the insertOrUpdate method are executed as a single transaction.
       This is important because it ensures that the database is in a consistent state.
       If any of the operations fail, all operations in the transaction will be rolled back.
       Without the @Transaction annotation, if an error occurred during the operations, some of the operations might succeed and others might fail,
       leaving the database in an inconsistent state.
    */


    @Transaction
    suspend fun insertOrUpdate(unsafeActivityExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>) {
        for (field in unsafeActivityExtraFieldsEntity) {
            // A row counts as existing when any row matches both unsafeActivityExtraId and
            // keyName; this check runs inside the transaction, so it sees rows inserted earlier in
            // the same loop.
            if (getByUnsafeActivityExtraId(field.unsafeActivityExtraId, field.keyName).isEmpty()) {
                // A new pair whose id already belongs to another row violates the primary key,
                // which aborts and rolls back the whole list.
                insert(field)
            } else {
                // This writes only value, on every row matching the key and extra id; the incoming
                // id is ignored, so an existing row keeps its own id.
                update(field.value, field.keyName, field.unsafeActivityExtraId)
            }
        }
    }

    @Query("DELETE FROM unsafe_activity_extra_fields")
    suspend fun deleteAll()
}
