/*
 * Qualification tied to a user: the same fields and JSON names as Qualification plus a mutable
 * userKey, which has no SerializedName annotation unlike the snake_case fields.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user.qualification

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class QualificationUserKey(@SerializedName("display_name") val displayName: String,
                                @SerializedName("is_valid") val isValid: Boolean,
                                val key: String,
                                @SerializedName("last_refresh") var lastRefresh: Date,
                                @SerializedName("valid_duration") var duration: Int,
                                var userKey : String) : Serializable
