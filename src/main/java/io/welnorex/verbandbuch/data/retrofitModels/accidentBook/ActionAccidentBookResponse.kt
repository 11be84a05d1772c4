/*
 * Gson model of an action on an accident book. Every field is nullable. deadline and done_at stay
 * raw strings, and commented_by and done_by are read directly into the database UserEntity.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName
import io.welnorex.verbandbuch.database.user.UserEntity

/**
 * Fields without SerializedName use their property names as JSON keys.
 */
data class ActionAccidentBookResponse(
    val activity: String?,
    val immediate: Boolean?,
    val deadline: String?,
    val comment: String?,
    @SerializedName("commented_by") val commented_by: UserEntity?,
    @SerializedName("done_at") val done_at: String?,
    @SerializedName("done_by") val done_by: UserEntity?,
    @SerializedName("key") val key: String?,
)
