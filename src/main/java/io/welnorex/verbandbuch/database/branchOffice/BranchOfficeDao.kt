/*
 * Room access to branch offices and to which office the app's system user has selected. Offices
 * are keyed by branch_office_id, and inserts replace any row with the same id. The selection lives
 * in the branch_entity column of the SystemUserEntity row. addUser and removeUser write that
 * column, and getCurrentBranchOffice reads it back as LiveData.
 */
package io.welnorex.verbandbuch.database.branchOffice

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BranchOfficeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(branchOfficeEntity: BranchOfficeEntity)

    @Query("SELECT * FROM BranchOfficeEntity WHERE branch_office_id= :branchOfficeId")
    fun getBranchOffice(branchOfficeId: String): LiveData<BranchOfficeEntity>

    @Query("SELECT * FROM BranchOfficeEntity")
    fun getAllBranchOffices(): LiveData<MutableList<BranchOfficeEntity>>

    @Query("DELETE FROM BranchOfficeEntity")
    suspend fun deleteAll()

    @Query("DELETE FROM BranchOfficeEntity where branch_office_id = :key")
    suspend fun delete(key: String)

    /**
     * Only the system user row with id 1 is written. If that row is absent, nothing changes.
     */
    @Query("update SystemUserEntity SET branch_entity=:branchOfficeId WHERE system_user_id = 1")
    fun addUser(branchOfficeId: String)

    @Query("update SystemUserEntity SET branch_entity=null WHERE system_user_id = 1")
    fun removeUser(branchOfficeId: String): Unit

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(branchOfficeEntity: List<BranchOfficeEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBranchOffice(branchOfficeEntity: BranchOfficeEntity)

    @Query("update BranchOfficeEntity SET auth_token = :authToken where branch_office_id = :branchOfficeId")
    fun addAuthToken(branchOfficeId: String, authToken: String)

    /**
     * The subquery yields the office id stored for that user, or null. When it is null, no office
     * matches and the LiveData holds null.
     */
    @Query("SELECT * FROM BranchOfficeEntity where branch_office_id IN (select branch_entity from SystemUserEntity where system_user_id = :userKey) LIMIT 1")
    fun getCurrentBranchOffice(userKey: String):LiveData<BranchOfficeEntity>
}
