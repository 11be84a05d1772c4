/*
 * Declares an intent-driven download of backend unsafe activity entries, paged by user key and
 * type, that reports an integer result.
 */
package io.welnorex.verbandbuch.data.network.services.unsafeActivity

import android.content.Intent

interface UnsafeActivityDownloadService {

    fun onHandleIntent(intent: Intent)

    fun publishResults(result: Int)

    fun loadAllBackendUnsafeActivityEntries(userKey: String, type: Int, pageInput: Int)

}
