/*
 * Request body pairing a department key with its new display name.
 */
package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

data class AlterDepartmentRequest (
    val key: String,
    @SerializedName("display_name") val displayName: String
)
