/*
 * Request body holding one user key, serialized by Gson as user_key.
 */
package io.welnorex.verbandbuch.data.retrofitModels

import com.google.gson.annotations.SerializedName

data class DeleteUserRequest(
    @SerializedName("user_key")
    val userKey: String
)
