/*
 * Replaces newNearAccidentsResponse with a fresh, valueless MutableLiveData 100 ms later, on the
 * calling thread's Looper.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetNewNearAccidentsResponse() {
    val handler = Handler()
    handler.postDelayed({
        newNearAccidentsResponse = MutableLiveData()
    }, 100)
}
