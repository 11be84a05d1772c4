/*
 * Contract for intent-driven loading of a user's backend accident book entries page by page, with
 * an integer result reported back.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Intent

interface DownloadService {
    fun onHandleIntent(intent: Intent)
    fun publishResults(result: Int)
    fun loadAllBackendAccidentBookEntries(userKey: String, pageInput: Int)
}
