/*
 * Schedules unsafeActivityResponse to become a new, empty MutableLiveData in 100 ms. Handler()
 * needs a Looper on the calling thread.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetUnsafeActivityResponse() {
    val handler = Handler()
    handler.postDelayed({
        unsafeActivityResponse = MutableLiveData()
    }, 100)
}
