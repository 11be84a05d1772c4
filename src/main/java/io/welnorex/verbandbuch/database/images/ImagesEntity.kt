/*
 * Image row in images_table. Because autoGenerate is set, an id of 0 lets Room assign the next id
 * on insert.
 */
package io.welnorex.verbandbuch.database.images

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "images_table")
data class ImagesEntity(
    @PrimaryKey(autoGenerate = true)  @SerializedName("id") val id : Int,
    @SerializedName("key") val backendKey: String?,
    @SerializedName("type") val type : Int,
    @SerializedName("image") val image: String,
    @SerializedName("image_index") val imageIndex: Int
)
