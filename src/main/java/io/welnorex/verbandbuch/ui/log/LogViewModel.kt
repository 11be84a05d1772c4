/*
 * Sends accident book and near accident log requests through AccidentBookRepository. Each call is
 * a suspend function that returns the repository's LiveData, and the caller observes it for the
 * Resource result.
 */
package io.welnorex.verbandbuch.ui.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.database.AccidentBookRepository

class LogViewModel(private val accidentBookRepository: AccidentBookRepository) : ViewModel() {

    /**
     * The request is forwarded unchanged. Success or failure arrives later through the observed
     * Resource, not as a return value or exception here.
     */
    suspend fun sendLog(accidentBookLogRequest: AccidentBookLogRequest): LiveData<Resource<Any>> = accidentBookRepository.createAccidentBookLog(accidentBookLogRequest)

    /**
     * Uses the same repository as sendLog, but the near accident endpoint.
     */
    suspend fun sendNearAccidentLog(nearAccidentLogRequest: NearAccidentLogRequest): LiveData<Resource<Any>> = accidentBookRepository.createNearAccidentLog(nearAccidentLogRequest)

}
