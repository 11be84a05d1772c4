/*
 * Sends its accidentBookKey property under the JSON key near_accident_key, together with the user
 * key.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class DoNearAccidentActionRequest(
    @SerializedName("near_accident_key") val accidentBookKey: String,
    @SerializedName("user_key") val userKey: String
)
