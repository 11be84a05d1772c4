/*
 * Replaces nearAccidentsResponse with a new MutableLiveData 100 ms later, through a Handler on the
 * caller's Looper.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetNearAccidentsResponseLater() {
    Handler().postDelayed({
        nearAccidentsResponse = MutableLiveData()
    }, 100L)
}
