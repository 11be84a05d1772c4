package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

/**
 * The body carries only the company key, serialized as company_key.
 */
data class DeleteCompanyRequest(
    @SerializedName("company_key")
    val companyKey: String
)
