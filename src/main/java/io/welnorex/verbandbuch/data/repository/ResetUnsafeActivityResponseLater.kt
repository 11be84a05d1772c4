/*
 * Replaces unsafeActivityResponse with a new MutableLiveData 100 ms later, through a Handler on
 * the caller's Looper.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetUnsafeActivityResponseLater() {
    Handler().postDelayed({
        unsafeActivityResponse = MutableLiveData()
    }, 100L)
}
