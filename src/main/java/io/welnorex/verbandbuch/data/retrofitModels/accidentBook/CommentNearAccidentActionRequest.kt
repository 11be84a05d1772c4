/*
 * Same fields as CommentActionRequest, but Gson writes the accidentBookKey property under
 * near_accident_key.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class CommentNearAccidentActionRequest(
    @SerializedName("near_accident_key") val accidentBookKey: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("user_key") val userKey: String
)
