package io.welnorex.verbandbuch.database.userDepartmentRole

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * database access object for userDepartmentRole table
 */
@Dao
interface UserDepartmentRoleDao {
    /**
     * insert(userDepartmentRoleEntity: UserDepartmentRoleEntity)
     * @param userDepartmentRoleEntity: single entity to add to table
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    /**
     * departmentKey is the primary key, so inserting a row with an existing department key
     * replaces the stored row, whichever user it belonged to.
     */
    suspend fun insert(userDepartmentRoleEntity: UserDepartmentRoleEntity)

    /**
     * updateUserRole(userKey:String, role: Int)
     * updates the role of a user
     * @param userKey set the new role here
     * @param role which role the user should get
     */
    @Query("UPDATE user_department_join_table SET role = :role WHERE user_department_join_table.user_key = :userKey")
    suspend fun updateUserRole(userKey: String, role: Int)

    /**
     * getAdminAmount()
     * gets the amount of Admins which are in the table
     * @returns Int which is the number of admins in the table
     */
    @Query("SELECT COUNT(*) FROM user_department_join_table WHERE role = 2")
    suspend fun getAdminAmount(): Int

    /**
     * deleteUserProfile
     * removes the users department data from the table (currently id 0)
     * only used by the user themselves
     */
    @Query("DELETE FROM user_department_join_table WHERE user_key = 0")
    suspend fun deleteUserProfile()

    /**
     * Removes every row with this user key, whatever the department.
     */
    @Query("DELETE FROM user_department_join_table WHERE user_key = :userKey")
    suspend fun removeUser(userKey: String)

    /**
     * getUserDepartmentKey
     * get department base information about the users department
     * @param userKey key of the user
     * @return LiveData<UserDepartmentRoleEntity>
     */
    @Query("SELECT * FROM user_department_join_table JOIN department_table ON department_table.`key` = user_department_join_table.department_key WHERE user_department_join_table.user_key = :userKey")
    fun getUserDepartmentKey(userKey: String): LiveData<UserDepartmentRoleEntity>

    /**
     * Reads a single row without suspending, so it must not be called on the main thread.
     */
    @Query("SELECT * FROM user_department_join_table WHERE user_key = :userKey")
    fun getUserDepartment(userKey: String): UserDepartmentRoleEntity

    /**
     * deleteAll
     * delete every entry in the database
     */
    @Query("DELETE FROM user_department_join_table")
    suspend fun deleteAll()
}
