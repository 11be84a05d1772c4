package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

import com.google.gson.annotations.SerializedName

/**
 * The body carries only the backend key of the near accident, serialized as key.
 */
data class DeleteNearAccidentRequest(
    @SerializedName("key")
    val key: String
)
