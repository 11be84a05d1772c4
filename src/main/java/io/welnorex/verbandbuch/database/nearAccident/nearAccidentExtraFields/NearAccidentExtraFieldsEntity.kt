/*
 * Room row holding one named value of a near accident's extra fields, grouped by
 * nearAccidentExtraId. Room generates id, and Gson maps it under "id".
 */
package io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "near_accident_extra_fields")
data class NearAccidentExtraFieldsEntity(

    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Int,
    val keyName:String,
    val value:String,
    val nearAccidentExtraId:String
): Serializable
