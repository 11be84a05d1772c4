/*
 * Action with activity text and immediate flag, plus optional deadline, completion time (done_at)
 * and comment.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class Action(
    val activity: String,
    val deadline: String?,
    val immediate: Boolean,
    @SerializedName("done_at")
    val doneAt: String?,
    val comment: String?,
)
