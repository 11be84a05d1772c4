/*
 * Request body assigning a numeric role to the user identified by user_key.
 */
package io.welnorex.verbandbuch.data.retrofitModels.user

import com.google.gson.annotations.SerializedName

data class SetUserRoleRequest(
    val role: Int,
    @SerializedName("user_key")
    val userKey: String,
)
