/*
 * Gson request body that names a near accident and a user by key, with an AlterAction serialized
 * under the JSON action field.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterAction

data class AlterNearAccidentBookRequest(
    @SerializedName("near_accident_key")
    val key: String,
    @SerializedName("user_key")
    val userKey: String,
    @SerializedName("action")
    val alterAction: AlterAction
)
