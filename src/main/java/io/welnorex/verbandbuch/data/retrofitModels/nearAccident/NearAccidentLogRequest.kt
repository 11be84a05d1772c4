/*
 * Gson request body sending a free-text body string tied to near accident and user keys.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

import com.google.gson.annotations.SerializedName

data class NearAccidentLogRequest(
    @SerializedName("near_accident_key")
    val key: String,
    @SerializedName("user_key")
    val userKey: String,
    @SerializedName("body")
    val body: String
)
