/*
 * Room row linking a user key to a qualification key, with a validity flag and last refresh date.
 */
package io.welnorex.verbandbuch.database.user.qualification

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * This unique pair makes REPLACE inserts overwrite an existing pair rather than duplicate it.
 */
@Entity(
    tableName = "user_qualification_table",
    indices = [Index(value=["userKey", "qualificationKey"],
        name = "keys",
        unique = true)])
/**
 * replaceQualifications writes isValid as 1 or 0 and id as 0, so Room generates the id.
 */
data class UserQualificationEntity(
    val userKey: String,
    val qualificationKey: String,
    @SerializedName("is_valid")
    val isValid: Int,
    @SerializedName("last_refresh")
    var lastRefresh: Date,
    @PrimaryKey(autoGenerate = true)
    val id: Int
): Serializable
