package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AccidentBookLogRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CreateNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.NearAccidentLogRequest
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccidentBookRepository(
    internal val accidentBookDao: AccidentBookDao,
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource
) {
    /**
     * Created once and returned by every createNearAccidentLog call, so all callers observe the
     * same LiveData instance.
     */
    private val createNearAccidentLogResponse = MutableLiveData<Resource<Any>>()
    private lateinit var createNearAccidentEntryResponse: MutableLiveData<Resource<Any>>
    private lateinit var createUnsafeActivityEntryResponse: MutableLiveData<Resource<Any>>
    /**
     * Must be assigned before fetchAllAccidentBookEntries is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit
    var allAccidentBookEntriesResponse: MutableLiveData<Resource<Any>>
    /**
     * Must be assigned before fetchAllNewAccidentBookEntries is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit
    var allNewAccidentBookEntriesResponse: MutableLiveData<Resource<Any>>


    private suspend fun initCreateAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest) {
        postCreateAccidentBookLog(createAccidentBookLogRequest)
    }

    private suspend fun postCreateAccidentBookLog(createAccidentBookLogRequest: AccidentBookLogRequest) {
        accidentBookNetworkDataSource.createAccidentBookLog(createAccidentBookLogRequest)
    }

    /**
     * Suspends until the network call finishes on the IO dispatcher, then hands back the shared
     * response holder.
     */
    suspend fun createNearAccidentLog(createNearAccidentRequest: NearAccidentLogRequest): LiveData<Resource<Any>> {
        // Keeps the network request off the caller's thread, which may be the main thread.
        return withContext(Dispatchers.IO) {
            initCreateNearAccidentLog(createNearAccidentRequest)
            createNearAccidentLogResponse
        }
    }

    private suspend fun initCreateNearAccidentLog(createNearAccidentRequest: NearAccidentLogRequest) {
        postCreateNearAccidentLog(createNearAccidentRequest)
    }

    private suspend fun postCreateNearAccidentLog(createNearAccidentRequest: NearAccidentLogRequest) {
        accidentBookNetworkDataSource.createNearAccidentLog(createNearAccidentRequest)
    }

    suspend fun createNearAccidentEntry(createNearAccidentRequest: CreateNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCreateNearAccidentEntryData(createNearAccidentRequest)
            createNearAccidentEntryResponse
        }
    }

    private suspend fun initCreateNearAccidentEntryData(createNearAccidentRequest: CreateNearAccidentRequest) {
        postCreateNearAccidentEntry(createNearAccidentRequest)
    }

    private suspend fun postCreateNearAccidentEntry(createNearAccidentRequest: CreateNearAccidentRequest) {
        accidentBookNetworkDataSource.createNearAccidentEntry(createNearAccidentRequest)
    }

    suspend fun createUnsafeActivityEntry(createNearAccidentRequest: CreateNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCreateUnsafeActivityEntryData(createNearAccidentRequest)
            createUnsafeActivityEntryResponse
        }
    }

    private suspend fun initCreateUnsafeActivityEntryData(createNearAccidentRequest: CreateNearAccidentRequest) {
        postCreateUnsafeActivityEntry(createNearAccidentRequest)
    }

    private suspend fun postCreateUnsafeActivityEntry(createNearAccidentRequest: CreateNearAccidentRequest) {
        accidentBookNetworkDataSource.createUnsafeActivityEntry(createNearAccidentRequest)
    }

    /**
     * page and perPage are passed to the data source unchanged, with no range check here.
     */
    suspend fun fetchAllAccidentBookEntries(
        userKey: String,
        page: Int,
        perPage: Int
    ): LiveData<Resource<Any>> {
        // The network call completes before the holder is returned, because both run in the same
        // withContext block.
        return withContext(Dispatchers.IO) {
            initFetchAllAccidentBookEntriesData(userKey, page, perPage)
            allAccidentBookEntriesResponse
        }
    }

    private suspend fun initFetchAllAccidentBookEntriesData(
        userKey: String,
        page: Int,
        perPage: Int
    ) {
        postFetchAllAccidentBookEntries(userKey, page, perPage)
    }

    private suspend fun postFetchAllAccidentBookEntries(userKey: String, page: Int, perPage: Int) {
        accidentBookNetworkDataSource.fetchAllAccidentBookEntries(userKey, page, perPage)
    }

    /**
     * lastUpdated is passed through as given and is not parsed or validated here.
     */
    suspend fun fetchAllNewAccidentBookEntries(
        userKey: String,
        lastUpdated: String
    ): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchAllNewAccidentBookEntries(userKey, lastUpdated)
            allNewAccidentBookEntriesResponse
        }
    }

    private suspend fun initFetchAllNewAccidentBookEntries(userKey: String, lastUpdated: String) {
        postFetchAllNewAccidentBookEntries(userKey, lastUpdated)
    }

    private suspend fun postFetchAllNewAccidentBookEntries(userKey: String, lastUpdated: String) {
        accidentBookNetworkDataSource.fetchAllNewAccidentBookEntries(userKey, lastUpdated)
    }

    /**
     * The DAO insert runs in the caller's coroutine context, not on a dispatcher chosen here.
     */
    suspend fun insert(accidentBookEntity: AccidentBookEntity) {
        accidentBookDao.insert(accidentBookEntity)
        // Launched only after the DAO insert returns, so it never runs if that insert throws.
        // GlobalScope ties it to no caller lifecycle, and insert() returns without waiting for it.
        GlobalScope.launch(Dispatchers.Main) {
            insertObserver(this@AccidentBookRepository)
        }
    }

    /**
     * Unlike insert(), this triggers no observer callback after writing.
     */
    suspend fun insertByAccidentBookId(accidentBookEntity: AccidentBookEntity) {
        accidentBookDao.insertOrUpdateByAccidentId(accidentBookEntity)
    }

    suspend fun insertByNearAccidentId(nearAccidentEntity: NearAccidentEntity) {
        nearAccidentDao.insertOrUpdateById(nearAccidentEntity)
    }

    suspend fun insertByUnsafeActivityId(unsafeActivityEntity: UnsafeActivityEntity) {
        unsafeActivityDao.insertOrUpdateById(unsafeActivityEntity)
    }

}
