/*
 * One qualification key with a nullable last_refresh held as a String rather than a Date.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user.qualification

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetQualifications(val key : String, @SerializedName("last_refresh") val last_refresh: String?) : Serializable
