/*
 * Holds the auth_token string returned for a branch office.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class BranchOfficeAuthTokenResponse (
    @SerializedName("auth_token")
    val authToken: String
)
