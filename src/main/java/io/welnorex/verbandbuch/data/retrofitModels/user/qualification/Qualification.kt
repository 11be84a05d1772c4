/*
 * Qualification record that Gson maps from snake_case JSON keys; lastRefresh and duration are
 * mutable, while the other properties are fixed after construction.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user.qualification

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class Qualification(@SerializedName("display_name")val displayName : String, @SerializedName("is_valid")val isValid : Boolean, val key : String, @SerializedName("last_refresh")var lastRefresh: Date, @SerializedName("valid_duration") var duration : Int): Serializable
