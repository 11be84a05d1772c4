/*
 * Holds a product id and a subscription id, written under snake_case JSON keys.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class GoogleReceipt(
    @SerializedName("product_id")val productId:String,
    @SerializedName("subscription_id")val subscriptionId:String
)
