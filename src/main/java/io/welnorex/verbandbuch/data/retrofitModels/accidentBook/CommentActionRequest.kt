/*
 * Carries one comment with the accident book and user keys, which Gson writes under snake_case
 * JSON names.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class CommentActionRequest(
    @SerializedName("accident_book_key") val accidentBookKey: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("user_key") val userKey: String)
