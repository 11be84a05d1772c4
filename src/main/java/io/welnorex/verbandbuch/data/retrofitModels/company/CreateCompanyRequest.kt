/*
 * Request body that ties a new company's display name to a user key.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class CreateCompanyRequest(
        @SerializedName("display_name") val displayName: String,
        @SerializedName("user_key") val userKey: String
)
