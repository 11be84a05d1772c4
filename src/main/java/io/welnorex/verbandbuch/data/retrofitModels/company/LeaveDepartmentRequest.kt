/*
 * Wraps one user key, written under the JSON name user_key.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class LeaveDepartmentRequest(
    @SerializedName("user_key")
    val userKey:String,
)
