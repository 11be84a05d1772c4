/*
 * Gson request body that pairs an accident book key and a user key with the action to insert.
 */
package io.welnorex.verbandbuch.data.retrofitModels.accidentBook

import com.google.gson.annotations.SerializedName

data class InsertActionAccidentBookRequest (
    @SerializedName("accident_book_key")
    val key : String,
    @SerializedName("user_key")
    val userKey : String,
    @SerializedName("action")
    val insertAction : InsertAction,
)
