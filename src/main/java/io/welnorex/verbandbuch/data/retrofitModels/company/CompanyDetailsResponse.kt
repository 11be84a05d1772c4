/*
 * Company details mapped by Gson from snake_case JSON names; subscription id, SKU, purchase token
 * and extra fields may be null.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object also serializes a non-null extraFieldsList, which must then be
 * serializable itself.
 */
data class CompanyDetailsResponse(
        @SerializedName("display_name") val displayName: String,
        @SerializedName("employee_count") val employeeCount: Int,
        val key: String,
        @SerializedName("max_size") val maxSize: Int,
        @SerializedName("subscription_id") val subscriptionId: String?,
        @SerializedName("subscription_sku") val subscriptionSku: String?,
        @SerializedName("purchase_token") val purchaseToken: String?,
        @SerializedName("extra_fields") val extraFieldsList: ExtraFieldsList?
): Serializable
