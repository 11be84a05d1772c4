/*
 * Reads and writes key/value rows in accident_book_extra_fields, where rows are grouped by
 * accidentBookExtraId. Reads either join through accident_book_additions or match a group plus key
 * name. insertOrUpdate combines the lookup, insert and update methods inside one transaction.
 */
package io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AccidentBookExtraFieldsDao {


    /**
     * The argument is compared with accident_book_additions.value, not with a field id. Fields are
     * returned when their accidentBookExtraId equals the id of such an additions row.
     */
    @Query(
        "SELECT accident_book_extra_fields.* FROM accident_book_extra_fields, accident_book_additions" +
        " WHERE accident_book_extra_fields.accidentBookExtraId = accident_book_additions.id AND" +
        " accident_book_additions.value = :extraFieldId"
    )
    suspend fun getAllAccidentBookExtraFields(extraFieldId: String): List<AccidentBookExtraFieldsEntity>

    @Query("DELETE FROM accident_book_extra_fields")
    suspend fun deleteAll()


    @Query("SELECT * FROM accident_book_extra_fields WHERE accidentBookExtraId = :accidentBookExtraId AND keyName = :keyName")
    fun getByAccidentExtraId(
        accidentBookExtraId: String,
        keyName: String
    ): List<AccidentBookExtraFieldsEntity>

    /**
     * Only the value column changes, and every row matching both key and group is updated,
     * including duplicates.
     */
    @Query("UPDATE accident_book_extra_fields SET value = :value WHERE keyName = :keyName AND accidentBookExtraId = :accidentBookExtraId")
    fun update(value: String, keyName: String, accidentBookExtraId: String)

    /**
     * With autoGenerate, an id of 0 lets Room assign a new id, so such rows are added rather than
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>)

    @Insert
    suspend fun insert(accidentBookExtraFieldsEntity: AccidentBookExtraFieldsEntity)

    @Query("DELETE FROM accident_book_extra_fields WHERE accidentBookExtraId = :oldKey")
    suspend fun deleteWhereKey(oldKey: String)

    /**
     * Either all lookups and writes commit together or none do. For example, (g1,"a","x") is
     * inserted when no match exists; a later (g1,"a","y") rewrites its value without adding a row.
     */
    @Transaction
    suspend fun insertOrUpdate(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>) {
        for (i in accidentBookExtraFieldsEntity.indices) {
            val byAccidentExtraId = getByAccidentExtraId(
                accidentBookExtraFieldsEntity[i].accidentBookExtraId,
                accidentBookExtraFieldsEntity[i].keyName,
            )

            if (byAccidentExtraId.isEmpty()) {
                insert(accidentBookExtraFieldsEntity[i])
            } else {
                // The incoming entity's id is ignored on this path.
                update(
                    accidentBookExtraFieldsEntity[i].value,
                    accidentBookExtraFieldsEntity[i].keyName,
                    accidentBookExtraFieldsEntity[i].accidentBookExtraId,
                )
            }
        }
    }
}
