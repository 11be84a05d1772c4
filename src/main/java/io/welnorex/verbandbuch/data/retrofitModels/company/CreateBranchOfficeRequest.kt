/*
 * Request body for creating a branch office under a company key; street, city and zip code may be
 * null.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class CreateBranchOfficeRequest(
        @SerializedName("company_key") val companyKey: String,
        @SerializedName("display_name") val displayName: String,
        val street: String?,
        val city: String?,
        @SerializedName("zip_code") val zipCode: String?

)
