/*
 * Gson turns a device's ID, display name, user key and nullable push token into the JSON body for
 * adding a device.
 */
package io.welnorex.verbandbuch.data.retrofitModels.device.addDevice

import com.google.gson.annotations.SerializedName

data class AddUserDeviceRequest(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("user_key") val userKey: String,
    @SerializedName("push_token") val pushToken: String?,
    @SerializedName("google_app_version") val appVersion: String?
)
