/*
 * Gson reads one device entry from JSON; its keys match the add-device request except that it has
 * no app version.
 */
package io.welnorex.verbandbuch.data.retrofitModels.device.userDevices

import com.google.gson.annotations.SerializedName

data class UserDeviceResponse(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("user_key") val userKey: String,
    @SerializedName("push_token") val pushToken: String?,
)
