/*
 * Response form of an action in which every field is nullable, so any of them may be absent. It
 * reuses UserEntity for commenter and completer, and done_at is parsed straight into
 * java.util.Date.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.database.user.UserEntity

data class ActionResponse (
    val activity: String?,
    val immediate: Boolean?,
    val deadline: String?,
    val comment: String?,
    @SerializedName("commented_by")
    val commented_by: UserEntity?,
    @SerializedName("done_at")
    val done_at: java.util.Date?,
    @SerializedName("done_by")
    val done_by: UserEntity?,
    @SerializedName("key")
    val key: String?,
)
