/*
 * About 100 milliseconds later, on the calling thread's Looper, nearAccidentImagesResponse is
 * replaced with a new, empty MutableLiveData.
 */
package io.welnorex.verbandbuch.data.repository

import android.os.Handler
import androidx.lifecycle.MutableLiveData

internal fun CompanyRepositoryImpl.postNearAccidentImagesResponse() {
    Handler().postDelayed(Runnable {
        nearAccidentImagesResponse = MutableLiveData()
    }, 100)
}
