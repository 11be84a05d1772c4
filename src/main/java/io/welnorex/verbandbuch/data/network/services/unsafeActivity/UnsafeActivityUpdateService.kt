/*
 * Declares an intent-driven service that fetches unsafe activity entries and uploads a single
 * local UnsafeActivityEntity, reporting an integer result.
 */
package io.welnorex.verbandbuch.data.network.services.unsafeActivity

import android.content.Intent
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity

interface UnsafeActivityUpdateService {

    fun onHandleIntent(intent: Intent)

    fun publishResults(result: Int)

    fun fetchUnsafeActivityEntries()

    fun uploadUnsafeActivityEntry(unsafeActivityEntity: UnsafeActivityEntity)
}
