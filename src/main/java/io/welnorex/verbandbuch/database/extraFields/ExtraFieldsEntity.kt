/*
 * Extra-field row in extra_fields_table keyed by a supplied id. Only id has a Gson name, so
 * keyName and type parse under their property names.
 */
package io.welnorex.verbandbuch.database.extraFields

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "extra_fields_table")
data class ExtraFieldsEntity( @PrimaryKey(autoGenerate = false) @SerializedName("id") val id: Int,
                        val keyName : String,
                        val type : Int ): Serializable
