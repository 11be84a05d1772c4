/*
 * Room row and Gson model for one accident cause, keyed by key. JSON display_name fills
 * displayName, and active decides whether AccidentCauseDao.getAll returns the row.
 */
package io.welnorex.verbandbuch.database.accidentCause

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
data class AccidentCauseEntity(

    @PrimaryKey
    val key: String,

    @SerializedName("display_name")
    val displayName: String,

    @ColumnInfo("active")
    val active: Boolean,
) : Serializable
