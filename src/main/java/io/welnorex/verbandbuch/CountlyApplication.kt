package io.welnorex.verbandbuch

import android.app.Application
import io.welnorex.verbandbuch.helper.Constants
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig

/**
 * The Application that starts the Countly SDK, so that the activities' onStart / onStop and the
 * recorded CountlyEvents reach it. Its server is the system property verbandbuch.countlyUrl, else
 * the backend's (Constants.backendUrl); its app key is verbandbuch.countlyAppKey, else the package.
 */
abstract class CountlyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val serverUrl = System.getProperty("verbandbuch.countlyUrl") ?: Constants().backendUrl
        val appKey = System.getProperty("verbandbuch.countlyAppKey") ?: packageName
        Countly.sharedInstance().init(CountlyConfig(this, appKey, serverUrl))
    }
}
