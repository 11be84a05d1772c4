/*
 * Holds an action result: Gson reads "key" into actionKey, plus when it was done and by whom.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse

import java.util.Date

data class DoActionResponse(
    @SerializedName("key") val actionKey: String,
    @SerializedName("done_at") val doneAt: Date,
    @SerializedName("done_by") val doneBy: UserDetailsResponse
)
