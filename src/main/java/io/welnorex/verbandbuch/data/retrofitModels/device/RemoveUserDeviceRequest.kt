/*
 * Gson sends the ID of the device to remove under the JSON key device_id.
 */
package io.welnorex.verbandbuch.data.retrofitModels.device

import com.google.gson.annotations.SerializedName

data class RemoveUserDeviceRequest(
    @SerializedName("device_id") val deviceId: String
)
