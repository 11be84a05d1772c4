/*
 * Replaces unsafeActivityResponse with a new MutableLiveData on the caller's Looper, queued as a
 * message despite zero delay.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetUnsafeActivityResponseNow() {
    Handler().postDelayed({
        unsafeActivityResponse = MutableLiveData()
    }, 0L)
}
