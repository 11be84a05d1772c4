/*
 * Gson model for one near-accident log entry, holding its key, body text, creation time string and
 * an optional user.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails

/**
 * The user is nullable, so callers must handle entries that have no user attached.
 */
data class NearAccidentLogResponse(

    @SerializedName("near_accident_key")
    val key: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("user")
    val user: UserDetails?,
)
