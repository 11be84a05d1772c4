/*
 * Gson model of one accident book log entry. The JSON accident_book_key maps to key, created_at
 * stays a raw string, and user may be null.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails

data class AccidentBookLogResponse(
    @SerializedName("accident_book_key") val key: String,
    @SerializedName("body") val body: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("user") val user: UserDetails?
)
