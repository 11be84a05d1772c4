/*
 * Request body for changing a branch office, found by key and companyKey; street, city and zipCode
 * default to null, so callers may omit them.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class AlterBranchOfficeRequest (
    @SerializedName("key")
    val key: String,
    @SerializedName("company_key")
    val companyKey: String,
    @SerializedName("display_name")
    val displayName: String,
    val street: String? = null,
    val city: String? = null,
    @SerializedName("zip_code")
    val zipCode: String? = null,
)
