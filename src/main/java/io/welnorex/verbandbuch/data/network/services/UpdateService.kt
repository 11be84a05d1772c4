/*
 * Contract for intent-driven accident book syncing that uploads single entries, fetches entries
 * from the backend and reports an integer result through publishResults.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Intent

import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity

interface UpdateService {
    fun onHandleIntent(intent: Intent)

    fun publishResults(result: Int)

    fun uploadAccidentBookEntry(accidentBookEntity: AccidentBookEntity)

    fun fetchAccidentBookEntries()
}
