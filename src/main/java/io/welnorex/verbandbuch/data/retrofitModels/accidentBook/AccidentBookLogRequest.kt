/*
 * Gson payload that sends an accident book key, a user key and a body text under snake_case JSON
 * names.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class AccidentBookLogRequest(
    @SerializedName("accident_book_key") val accidentBookKey: String,
    @SerializedName("user_key") val userKey: String,
    @SerializedName("body") val body: String,
)
