/*
 * After 100 ms, assigns newUnsafeActivityResponse a new MutableLiveData; observers of the old
 * instance stay on it.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepositoryImpl.resetNewUnsafeActivityResponse() {
    val handler = Handler()
    handler.postDelayed({
        newUnsafeActivityResponse = MutableLiveData()
    }, 100)
}
