/*
 * Room data access for department rows. LiveData queries re-emit whenever the table changes, and
 * the plain list read returns a one-time snapshot. Suspend inserts replace any row with the same
 * key, and rows can also be deleted or updated in place by key or branch office.
 */
package io.welnorex.verbandbuch.database.department

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DepartmentDao {
    @Query("SELECT * FROM department_table where user_key LIKE:userKey")
    fun getUserDepartment(userKey: String): LiveData<DepartmentEntity>

    @Query("SELECT * FROM department_table")
    fun getAllDepartments(): LiveData<List<DepartmentEntity>>

    /**
     * Runs on the calling thread and returns a snapshot, so it must not be called from the main
     * thread.
     */
    @Query("SELECT * FROM department_table")
    fun getAllDepartmentsSynced(): List<DepartmentEntity>

    /**
     * REPLACE overwrites an existing row that has the same departmentKey.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(departmentEntity: DepartmentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(departmentEntity: List<DepartmentEntity>)

    @Query("DELETE FROM department_table")
    suspend fun deleteAll()

    @Query("DELETE FROM department_table WHERE branch_office_id = :branchOfficeId")
    suspend fun deleteWhereBranchOfficeId(branchOfficeId: String)

    /**
     * Not suspend, so the update runs synchronously on the calling thread.
     */
    @Query("Update department_table set display_name=:displayName where `key`=:departmentKey")
    fun updateDepartmentName(displayName: String, departmentKey: String)

    @Query("SELECT * FROM department_table where branch_office_id LIKE:branchOfficeId")
    fun getAllBranchOfficeDepartments(branchOfficeId: String): LiveData<List<DepartmentEntity>>

    @Query("SELECT * FROM department_table where `key` LIKE:departmentKey")
    fun getDepartment(departmentKey: String): LiveData<DepartmentEntity>

    @Query("DELETE FROM department_table WHERE `key` = :key")
    suspend fun delete(key: String)

    @Query("Update department_table set employee_count=0, user=0 where `key`=:departmentKey")
    fun removeUser(departmentKey: String)
}
