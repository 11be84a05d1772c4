/*
 * Gson request body carrying an auth_token field and a password string.
 */
package io.welnorex.verbandbuch.data.retrofitModels.login

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("auth_token")
    val authToken: String,
    val password: String
)
