package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.data.retrofitModels.company.ActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.helper.Constants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

class AccidentBookRepository(
    private val accidentBookDao: AccidentBookDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource
) {


    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    private var createAccidentBookEntryResponse = MutableLiveData<Resource<Any>>()
    private val getAccidentBookLogsResponse = MutableLiveData<Resource<Any>>()
    private val getNearAccidentLogsResponse = MutableLiveData<Resource<Any>>()
    private val createAccidentBookLogResponse = MutableLiveData<Resource<Any>>()


    private suspend fun persistNearAccidentActionAlter(actionResponse: ActionResponse) {
        withContext(defaultDispatcher) {
            // A null deadline falls back to the current time, formatted and re-parsed with
            // sdfBackend, so it keeps only the precision of that pattern. A null parse result also
            // falls back to now. Null activity and key are passed on as empty strings.
            nearAccidentDao.alterAction(
                Constants().sdfBackend.parse(
                    actionResponse.deadline ?: Constants().sdfBackend.format(
                        Date()
                    )
                ) ?: Date(),
                actionResponse.activity ?: "",
                actionResponse.key ?: ""
            )
        }
    }

    private suspend fun persistUnsafeActivityActionAlter(actionResponse: ActionResponse) {
        withContext(defaultDispatcher) {
            // Same fallbacks as the near-accident variant: the deadline defaults to now, and a
            // null activity or key becomes an empty string.
            unsafeActivityDao.alterAction(
                Constants().sdfBackend.parse(
                    actionResponse.deadline ?: Constants().sdfBackend.format(
                        Date()
                    )
                ) ?: Date(),
                actionResponse.activity ?: "",
                actionResponse.key ?: ""
            )
        }
    }

    private fun persistAccidentBookListEntries(
        userAccidentBookEntryList: UserAccidentBookEntryList,
        status: Resource<*>
    ) {
        // Fire-and-forget: this returns before the save runs, and the job is not tied to any
        // caller's lifecycle or cancellation.
        GlobalScope.launch(Dispatchers.IO) {
            saveAccidentBookListEntries(
                userAccidentBookEntryList,
                this@AccidentBookRepository,
                status
            )
        }
    }

    fun getNearAccidentById(id: Int): LiveData<NearAccidentEntity> {
        return nearAccidentDao.getById(id)
    }

    fun getUnsafeActivityById(id: Int): LiveData<UnsafeActivityEntity> {
        return unsafeActivityDao.getById(id)
    }

    fun getAccidentBookById(id: Int): LiveData<AccidentBookEntity> {
        return accidentBookDao.getById(id)
    }

    private fun persistNewAccidentBookListEntries(
        userAccidentBookEntryList: UserAccidentBookEntryList,
        status: Resource<*>
    ) {
        // Like persistAccidentBookListEntries, this returns immediately while the save continues
        // on Dispatchers.IO.
        GlobalScope.launch(Dispatchers.IO) {
            saveNewAccidentBookListEntries(
                userAccidentBookEntryList,
                this@AccidentBookRepository,
                status
            )
        }
    }

    /**
     * Not suspending, so the DAO query runs on whichever thread calls this.
     */
    fun accidentBooksBetween(
        isLocalEntry: Int,
        startDate: Date,
        endDate: Date
    ): List<AccidentBookEntity> {
        // Add one day so that entries on the end date itself are included
        val calendar =
            Calendar.getInstance()
        // Calendar.add rolls over month and year ends, so an end date of 31 December becomes 1
        // January of the next year, at the same time of day.
        calendar.time = endDate
        calendar.add(Calendar.DATE, 1)

        return accidentBookDao.getAccidentBooksBetween(
            isLocalEntry,
            startDate,
            calendar.time
        )
    }

    /**
     * Suspends until the network call on Dispatchers.IO finishes. Every call returns the same
     * LiveData instance, so observers from an earlier call also see later results.
     */
    suspend fun getAccidentBookLogs(accidentKey: String): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initGetAccidentBookLogs(accidentKey)
        }
        return getAccidentBookLogsResponse
    }

    private suspend fun initGetAccidentBookLogs(accidentKey: String) {
        postGetAccidentBookLogs(accidentKey)
    }

    private suspend fun postGetAccidentBookLogs(accidentKey: String) {
        accidentBookNetworkDataSource.getAccidentBookLog(accidentKey)
    }

    /**
     * Every call returns the same shared LiveData instance, as with getAccidentBookLogs.
     */
    suspend fun getNearAccidentLogs(nearAccidentKey: String): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initGetNearAccidentLogs(nearAccidentKey)
        }
        return getNearAccidentLogsResponse
    }

    private suspend fun initGetNearAccidentLogs(nearAccidentKey: String) {
        postGetNearAccidentLogs(nearAccidentKey)
    }

    private suspend fun postGetNearAccidentLogs(nearAccidentKey: String) {
        accidentBookNetworkDataSource.getNearAccidentLog(nearAccidentKey)
    }


    private suspend fun postGetUnsafeActivityLogs(nearAccidentLogRequest: NearAccidentLogRequest) {
        accidentBookNetworkDataSource.getUnsafeActivityLog(nearAccidentLogRequest)
    }

    /**
     * The caller suspends until the request has been sent. The returned LiveData is the one shared
     * field, not a new one per request.
     */
    suspend fun createAccidentBookEntry(createAccidentBookRequest: CreateAccidentBookRequest): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initCreateAccidentBookEntryData(createAccidentBookRequest)
        }
        return createAccidentBookEntryResponse
    }

    private suspend fun initCreateAccidentBookEntryData(createAccidentBookRequest: CreateAccidentBookRequest) {
        postCreateAccidentBookEntry(createAccidentBookRequest)
    }

    private suspend fun postCreateAccidentBookEntry(createAccidentBookRequest: CreateAccidentBookRequest) {
        accidentBookNetworkDataSource.createAccidentBookEntry(createAccidentBookRequest)
    }

    suspend fun createAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest): LiveData<Resource<Any>> {
        withContext(Dispatchers.IO) {
            initCreateAccidentBookLog(createAccidentBookLogRequest)
        }
        return createAccidentBookLogResponse
    }

}
