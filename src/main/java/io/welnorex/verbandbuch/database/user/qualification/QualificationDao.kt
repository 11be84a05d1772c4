package io.welnorex.verbandbuch.database.user.qualification

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * database access object for qualification table
 */
@Dao
interface QualificationDao {
    /**
     *  getQualifications(): LiveData<List<QualificationEntity>>
     *  returns LiveData, as there is only a table oriented one here, it would be nice to have live data
     */
    @Query("SELECT * FROM qualification_table")
    fun getQualifications(): LiveData<List<QualificationEntity>>

    /**
     * insert(qualificationEntity: QualificationEntity)
     * @param qualificationEntity: single qualificationEntity to insert
     */
    @Insert (onConflict = OnConflictStrategy.IGNORE)
    /**
     * IGNORE keeps the stored row when the key already exists and drops the new one without an
     * error, so server changes to name or duration are not applied here.
     */
    suspend fun insert(qualificationEntity: QualificationEntity)

    /**
     * deleteAll()
     * deletes all data in the qualification table
     */
    @Query("DELETE FROM qualification_table")
    suspend fun deleteAll()

    /**
     * insertAll(qualificationList: List<QualificationEntity>)
     * @param qualificationList list of all qualification entities to insert
     */
    @Insert (onConflict = OnConflictStrategy.IGNORE)
    /**
     * Rows whose key already exists are skipped one by one; the others in the list are still
     * inserted.
     */
    suspend fun insertAll (qualificationList: List<QualificationEntity>)
}
