package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import java.io.Serializable
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads counts and last-updated dates from the local DAOs and forwards actions to the network data
 * source. Action methods return the LiveData instances injected here.
 */
class CompanyRepositoryImpl(
    private val nearAccidentDao: NearAccidentDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    private val commentNearAccidentActionResponse: MutableLiveData<Resource<Any>>,
    private val doNearAccidentActionResponse: MutableLiveData<Resource<Any>>,
) : CompanyRepository, Serializable {

    private lateinit var newUnsafeActivityResponse: MutableLiveData<Resource<Any>>

    override suspend fun getNearAccidentBookCount(): Int {
        // Every DAO call is moved onto Dispatchers.IO, so callers may call these from the main
        // thread.
        return withContext(Dispatchers.IO) { nearAccidentDao.getNearAccidentCount() }
    }

    /**
     * Only obtaining the LiveData handle runs on IO. Its later values reach callers through
     * observers, not through this return.
     */
    override suspend fun getNearAccidentBookCountLivedata(): LiveData<Int> {
        return withContext(Dispatchers.IO) { nearAccidentDao.getNearAccidentCountLivedata() }
    }

    override suspend fun getNearAccidentLastUpdated(): Date {
        return withContext(Dispatchers.IO) { nearAccidentDao.getLastUpdatedDate() }
    }

    override suspend fun getUnsafeActivityCountLivedata(): LiveData<Int> {
        return withContext(Dispatchers.IO) { unsafeActivityDao.getUnsafeActivityCountLivedata() }
    }

    /**
     * The dates are passed through unchanged. Whether either bound is inclusive depends on the DAO
     * query.
     */
    override suspend fun getNearAccidentCountBetween(startDate: Date, endDate: Date): Int {
        return withContext(Dispatchers.IO) { nearAccidentDao.getNearAccidentsCountBetween(startDate, endDate) }
    }

    override suspend fun getUnsafeActivityCountBetween(startDate: Date, endDate: Date): Int {
        return withContext(Dispatchers.IO) {
            unsafeActivityDao.getUnsafeActivityCountBetween(startDate, endDate)
        }
    }

    /**
     * The network fetch is awaited before the LiveData is handed back, so it completes before the
     * caller can observe it.
     */
    override suspend fun fetchAllNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchedNewUnsafeActivityEntries(userKey = userKey, type = type, lastUpdated = lastUpdated)
            newUnsafeActivityResponse
        }
    }

    private suspend fun initFetchedNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String) {
        postFetchedNewUnsafeActivityEntries(userKey = userKey, type = type, lastUpdated = lastUpdated)
    }

    private suspend fun postFetchedNewUnsafeActivityEntries(userKey: String, type: Int, lastUpdated: String) {
        companyNetworkDataSource.fetchAllNewUnsafeActivities(userKey, type, lastUpdated)
    }

    override suspend fun getUnsafeActivityCount(): Int {
        return withContext(Dispatchers.IO) { unsafeActivityDao.getUnsafeActivityCount() }
    }

    override suspend fun getUnsafeActivityLastUpdated(): Date {
        return withContext(Dispatchers.IO) { unsafeActivityDao.getLastUpdatedDate() }
    }

    /**
     * The same injected LiveData is returned on every call. Anyone still observing it may also see
     * results tied to a later request.
     */
    override suspend fun commentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCommentNearAccidentAction(commentNearAccidentActionRequest)
            commentNearAccidentActionResponse
        }
    }

    private suspend fun initCommentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest) {
        postCommentNearAccidentAction(commentNearAccidentActionRequest)
    }

    private suspend fun postCommentNearAccidentAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest) {
        companyNetworkDataSource.commentNearAccidentAction(commentNearAccidentActionRequest)
    }

    /**
     * This returns one shared LiveData across calls, just like commentNearAccidentAction, and the
     * request is awaited first.
     */
    override suspend fun doNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initDoNearAccidentAction(doNearAccidentActionRequest)
            doNearAccidentActionResponse
        }
    }

    private suspend fun initDoNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest) {
        postDoNearAccidentAction(doNearAccidentActionRequest)
    }

}
