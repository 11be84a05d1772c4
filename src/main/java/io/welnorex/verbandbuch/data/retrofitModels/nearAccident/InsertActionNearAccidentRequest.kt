/*
 * Gson request body that pairs near accident and user keys with an InsertAction, serialized under
 * the JSON action field.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertAction

data class InsertActionNearAccidentRequest(
    @SerializedName("near_accident_key")
    val key: String,
    @SerializedName("user_key")
    val userKey: String,
    @SerializedName("action")
    val insertAction: InsertAction
)
