/*
 * Room access to extra-field definitions: an observable query filtered by type, inserts that
 * overwrite rows with the same id, and a full wipe.
 */
package io.welnorex.verbandbuch.database.extraFields

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ExtraFieldsDao {
    @Query("SELECT * FROM extra_fields_table WHERE type = :type")
    fun getAllExtraFieldsWhereType(type:Int): LiveData<List<ExtraFieldsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(extraFieldsEntity: ExtraFieldsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(extraFieldsEntity: List<ExtraFieldsEntity>)

    /**
     * Clears the rows of every type at once.
     */
    @Query("DELETE FROM extra_fields_table")
    suspend fun deleteAll()
}
