/*
 * Request body pairing a company key with a Google receipt, serialized as key and google_receipt.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class CompanyChangeSubscriptionRequest(
        @SerializedName("key") val companyKey: String,
        @SerializedName("google_receipt") val googleReceipt: GoogleReceipt
)
