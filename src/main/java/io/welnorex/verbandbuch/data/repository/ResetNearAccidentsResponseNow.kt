/*
 * Replaces nearAccidentsResponse with a new MutableLiveData on the caller's Looper, queued as a
 * message despite zero delay.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetNearAccidentsResponseNow() {
    Handler().postDelayed({
        nearAccidentsResponse = MutableLiveData()
    }, 0L)
}
