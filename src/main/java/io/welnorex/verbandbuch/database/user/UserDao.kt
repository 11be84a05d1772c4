/*
 * Reads and writes the Room user table, and joins it with user_department, role and custom_roles
 * for membership and manager lookups. LiveData queries re-emit when those tables change, and the
 * current user is the row flagged is_current.
 */
package io.welnorex.verbandbuch.database.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails

@Dao
interface UserDao {

    /**
     * Room's default abort conflict strategy applies, so inserting a key that already exists makes
     * the insert throw.
     */
    @Insert
    suspend fun insertAll(userEntityList: List<UserEntity>)

    @Insert
    suspend fun insert(userEntity: UserEntity)

    /**
     * Keeps only users whose key matches the LIKE pattern: deleteAll("abc") removes everyone
     * except abc, while the no-argument overload empties the table.
     */
    @Query("DELETE FROM user WHERE key NOT LIKE :key")
    suspend fun deleteAll(key: String)

    /**
     * Emits the first row where both remote_created and remote_updated are non-zero, or null if
     * there is no such row.
     */
    @Query("SELECT * FROM user WHERE remote_created AND remote_updated")
    fun getLocalUser(): LiveData<UserEntity>

    @Query("SELECT * FROM user WHERE is_current")
    fun getCurrentUser(): LiveData<UserEntity>

    @Query("SELECT * FROM user WHERE key = :key")
    fun getUser(key: String): LiveData<UserEntity>

    //update firstname lastname and email for current user

    @Query("UPDATE user SET firstname = :firstname, lastname = :lastname, email = :email WHERE key = :key")
    fun updateCurrentUser(firstname: String, lastname: String, email: String, key: String)

    //get all user details of the members of a department
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT user.*, user_department.created_at, user_department.updated_at, user_department.is_manager, role.level, role.description as role_description FROM user JOIN user_department ON user.key = user_department.user_key JOIN local_department ON user_department.department_key = local_department.key JOIN role ON user_department.role_id = role.id WHERE user_department.department_key = :departmentKey GROUP BY user.key")
    fun getDepartmentMembers(departmentKey: String): LiveData<List<UserDetails>>

    //delete all user from table
    @Query("DELETE FROM user")
    suspend fun deleteAll()

    /**
     * Only clears is_current; the row stays in the table.
     */
    @Query("UPDATE user SET is_current = 0 WHERE key = :key")
    suspend fun removeUser(key: String)

    @Query("SELECT count(key) FROM user_department WHERE department_key = :departmentKey")
    fun countDepartmentMembers(departmentKey: String): LiveData<Int>

    /**
     * When the current user has several department links, LIMIT 1 without ORDER BY returns
     * whichever role SQLite yields first.
     */
    @Query("SELECT role.* FROM role JOIN user_department ON role.id = user_department.role_id JOIN user ON user_department.user_key = user.key WHERE user.is_current LIMIT 1")
    fun getCurrentUserRole(): LiveData<UserDetails>

    /**
     * role is matched as text inside permissions, so role 2 also matches a permissions value
     * holding 12.
     */
    @Query("SELECT user.* FROM user JOIN user_department ON user.key = user_department.user_key JOIN custom_roles ON user_department.role_id = custom_roles.id WHERE user_department.department_key = :departmentKey AND custom_roles.is_manager = 1 AND custom_roles.permissions LIKE '%' || :role || '%'")
    fun getDepartmentManagers(role: Int, departmentKey: String): LiveData<List<UserEntity>>

    /**
     * Uses the same text match on permissions; LIMIT 1 keeps the emitted list to at most one user.
     */
    @Query("SELECT user.* FROM user JOIN user_department ON user.key = user_department.user_key JOIN custom_roles ON user_department.role_id = custom_roles.id WHERE custom_roles.is_branch_office_manager = 1 AND custom_roles.permissions LIKE '%' || :role || '%' AND custom_roles.branch_office_id = :branchOfficeId LIMIT 1")
    fun getBranchOfficeManagers(role: Int, branchOfficeId: String): LiveData<List<UserEntity>>

}
