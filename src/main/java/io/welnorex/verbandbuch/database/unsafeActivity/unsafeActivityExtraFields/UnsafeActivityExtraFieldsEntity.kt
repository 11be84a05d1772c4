/*
 * Holds one keyName/value pair for an unsafeActivityExtraId in table unsafe_activity_extra_fields;
 * the DAO's insertOrUpdate matches rows by that pair, not by id.
 */
package io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "unsafe_activity_extra_fields")
data class UnsafeActivityExtraFieldsEntity(
    @SerializedName("id")
    @PrimaryKey
    val id: Int,
    val keyName: String,
    val value: String,
    val unsafeActivityExtraId: String
) : Serializable {}
