/*
 * Qualification definition without validity or refresh date; Gson binds display_name and
 * valid_duration to its properties.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user.qualification

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QualificationResponse(@SerializedName("display_name")val displayName : String, val key : String, @SerializedName
("valid_duration") val duration: Int): Serializable
