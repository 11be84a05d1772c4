/*
 * Room row storing a user's department key and role, with Gson names for parsing.
 */
package io.welnorex.verbandbuch.database.userDepartmentRole

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Entity Class where data about the users department is stored
 */
@Entity (tableName = "user_department_join_table")
/**
 * departmentKey is the primary key, so a REPLACE insert for that department overwrites its user
 * and role; getAdminAmount counts rows with role 2.
 */
data class UserDepartmentRoleEntity(
    @PrimaryKey
    @SerializedName ("department_key")
    val departmentKey: String,
    @ColumnInfo(name="user_key")
    @SerializedName ("user_key")
    val userKey: String,
    @SerializedName ("role")
    @ColumnInfo(name = "role")
    val role: Int
)
