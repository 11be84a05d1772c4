/*
 * Pairs an accident book key with a user key for an action request.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class DoActionRequest(
    @SerializedName("accident_book_key") val accidentBookKey: String,
    @SerializedName("user_key") val userKey: String
)
