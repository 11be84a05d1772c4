package io.welnorex.verbandbuch.data.retrofitModels.company

import com.google.gson.annotations.SerializedName

/**
 * The body carries only the department key, serialized as key.
 */
data class DeleteDepartment(
    @SerializedName("key")
    val key: String
)
