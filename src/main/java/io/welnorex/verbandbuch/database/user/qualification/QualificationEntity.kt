/*
 * Room row for one qualification; Gson fills name and duration from display_name and
 * valid_duration.
 */
package io.welnorex.verbandbuch.database.user.qualification

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The key is the primary key, so IGNORE inserts keep any existing row.
 */
@Entity(tableName = "qualification_table")
data class QualificationEntity(
    @SerializedName("display_name")
    val name: String,
    @PrimaryKey val key: String,
    @SerializedName("valid_duration")
    val duration: Int
): Serializable
