/*
 * Room access to key/value extra fields grouped under a nearAccidentExtraId. Rows can be added one
 * at a time or in bulk, read per extra id, and changed per key. insertOrUpdate merges a list into
 * the table row by row.
 */
package io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NearAccidentExtraFieldsDao {

    @Insert
    suspend fun insert(nearAccidentExtraFieldsEntity: NearAccidentExtraFieldsEntity)

    @Insert
    suspend fun insertAll(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>)

    /**
     * Deletes rows with that key name under every nearAccidentExtraId, not just under one record.
     */
    @Query("Delete from near_accident_extra_fields where keyName = :oldKey")
    suspend fun deleteWhereKey(oldKey: String)

    @Query("Select * from near_accident_extra_fields where nearAccidentExtraId = :extraFieldId")
    suspend fun getAllNearAccidentExtraFields(extraFieldId: String) : List<NearAccidentExtraFieldsEntity>

    @Query("Delete from near_accident_extra_fields")
    suspend fun deleteAll()

    @Query("Update near_accident_extra_fields set value =:value where keyName = :keyName and nearAccidentExtraId =:nearAccidentExtraId")
    fun update(value:String,keyName:String, nearAccidentExtraId:String)

    @Query("Select * from near_accident_extra_fields Where keyName =:keyName and nearAccidentExtraId =:nearAccidentExtraId")
    fun getByNearAccidentExtraId(nearAccidentExtraId: String, keyName: String): List<NearAccidentExtraFieldsEntity>

    /**
     * All of this runs in one transaction. Each entity whose extra id and key name already exist
     * gets its value overwritten; otherwise the entity is inserted. If a list holds the same pair
     * twice, the first entry inserts and the second updates it.
     */
    @Transaction
    suspend fun insertOrUpdate(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>) {
        nearAccidentExtraFieldsEntity.forEach() {
            if (getByNearAccidentExtraId(it.nearAccidentExtraId, it.keyName).isEmpty()) {
                insert(it)
            } else {
                update(it.value, it.keyName, it.nearAccidentExtraId)
            }
        }
    }
}
