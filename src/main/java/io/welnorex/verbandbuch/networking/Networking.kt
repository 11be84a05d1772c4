package io.welnorex.verbandbuch.networking

import android.content.Context
import android.os.Build
import io.welnorex.verbandbuch.BuildConfig
import io.welnorex.verbandbuch.helper.Constants
import java.util.UUID

/**
 * What the backend is told about this device when it is registered for a user: an id that stays
 * the same for this installation (made once, kept in the app's preferences), a display name and
 * the app's version.
 */
class Networking(private val context: Context) {

    val deviceID: String @JvmName("deviceID") get() = getDeviceID()
    val deviceName: String @JvmName("deviceName") get() = getDeviceName()
    val versionName: String @JvmName("versionName") get() = getVersionName()

    fun getDeviceID(): String {
        val prefs = context.getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE)
        prefs.getString(DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(DEVICE_ID, id).apply()
        return id
    }

    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun getVersionName(): String = BuildConfig.VERSION_NAME

    private companion object {
        const val DEVICE_ID = "device_id"
    }
}
