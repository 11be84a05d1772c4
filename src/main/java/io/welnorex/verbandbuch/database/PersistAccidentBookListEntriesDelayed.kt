/*
 * After 100 ms on the calling thread's looper, replaces allAccidentBookEntriesResponse with a new,
 * empty MutableLiveData.
 */
package io.welnorex.verbandbuch.database

import android.os.Handler

import androidx.lifecycle.MutableLiveData

internal suspend fun AccidentBookRepository.persistAccidentBookListEntriesDelayed() {
    Handler().postDelayed({
        allAccidentBookEntriesResponse = MutableLiveData()
    }, 100)
}
