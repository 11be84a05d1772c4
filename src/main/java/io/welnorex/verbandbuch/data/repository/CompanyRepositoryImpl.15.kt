package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoNearAccidentActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.DeleteNearAccidentRequest
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that sends company actions through companyNetworkDataSource and reads or updates
 * local entries through the three DAOs, each call on Dispatchers.IO.
 */
class CompanyRepositoryImpl(private val companyNetworkDataSource: CompanyNetworkDataSource,
                            private val accidentBookDao: AccidentBookDao,
                            private val nearAccidentDao: NearAccidentDao,
                            private val unsafeActivityDao: UnsafeActivityDao) : CompanyRepository, Serializable {

    private val postAccidentBook = MutableLiveData<Resource<Any>>()
    private val newAccidentBook = MutableLiveData<Resource<Any>>()
    /**
     * Exposes newAccidentBook as read-only LiveData, so both names refer to the same instance.
     */
    private val saveAccidentBook: LiveData<Resource<Any>>
        get() = newAccidentBook
    private val commentAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val doAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val commentNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val doNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val deleteAccidentBookResponse = MutableLiveData<Resource<Any>>()
    private val commentUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val doUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val createNearAccidentResponse = MutableLiveData<Resource<Any>>()
    private val saveNearAccident = MutableLiveData<Resource<Any>>()
    private val deleteNearAccidentResponse = MutableLiveData<Resource<Any>>()
    private val newNearAccidentResponse = MutableLiveData<Resource<Any>>()
    private val postUnsafeActivityResponse = MutableLiveData<Resource<Any>>()
    private val newUnsafeActivityResponse = MutableLiveData<Resource<Any>>()
    private val deleteUnsafeActivityResponse = MutableLiveData<Resource<Any?>>()
    private val createUnsafeActivityResponse = MutableLiveData<Resource<Any?>>()

    private suspend fun postDoNearAccidentAction(doNearAccidentActionRequest: DoNearAccidentActionRequest){
        companyNetworkDataSource.doNearAccidentAction(doNearAccidentActionRequest)
    }

    override suspend fun commentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest):
            LiveData<Resource<Any>>{
        // Suspends until the network call returns, then hands back the shared holder. Every call
        // returns the same LiveData instance, so an observer added on an earlier call also sees
        // later results.
        return withContext(Dispatchers.IO) {
            initCommentUnsafeActivityAction(commentNearAccidentActionRequest)
            commentUnsafeActivityActionResponse
        }
    }

    private suspend fun initCommentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest){
        postCommentUnsafeActivityAction(commentNearAccidentActionRequest)
    }

    private suspend fun postCommentUnsafeActivityAction(commentNearAccidentActionRequest: CommentNearAccidentActionRequest){
        companyNetworkDataSource.commentUnsafeActivityAction(commentNearAccidentActionRequest)
    }

    override suspend fun deleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest):
            LiveData<Resource<Any>> {
        // An exception from the data source propagates out of withContext, so no LiveData is
        // returned on failure.
        return withContext(Dispatchers.IO) {
            initDeleteNearAccident(deleteNearAccidentRequest)
            deleteNearAccidentResponse
        }
    }

    private suspend fun initDeleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest){
        postDeleteNearAccident(deleteNearAccidentRequest)
    }

    private suspend fun postDeleteNearAccident(deleteNearAccidentRequest: DeleteNearAccidentRequest){
        companyNetworkDataSource.deleteNearAccident(deleteNearAccidentRequest)
    }

    override suspend fun doUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest):
            LiveData<Resource<Any>>{
        return withContext(Dispatchers.IO) {
            initDoUnsafeActivityAction(doNearAccidentActionRequest)
            doUnsafeActivityActionResponse
        }
    }

    private suspend fun initDoUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest){
        postDoUnsafeActivityAction(doNearAccidentActionRequest)
    }

    private suspend fun postDoUnsafeActivityAction(doNearAccidentActionRequest: DoNearAccidentActionRequest){
        companyNetworkDataSource.doUnsafeActivityAction(doNearAccidentActionRequest)
    }

    /**
     * The Int is exactly what the DAO query returns. IO dispatcher keeps the database read off the
     * caller's thread.
     */
    override suspend fun getLocalAccidentBooks(): Int = withContext(Dispatchers.IO){
        return@withContext accidentBookDao.getLocalAccidentBooks()
    }

    override suspend fun getLocalNearAccidentEntries(): Int = withContext(Dispatchers.IO){
        return@withContext nearAccidentDao.getLocalNearAccidentEntries()
    }

    override suspend fun getLocalUnsafeActivitiesEntries(): Int = withContext(Dispatchers.IO){
        return@withContext unsafeActivityDao.getLocalUnsafeActivitiesEntries()
    }

    /**
     * The three tables are updated one after another, in this order, with the same department and
     * user keys. Nothing here wraps them in one transaction, so if a later update throws, the
     * earlier ones stay applied.
     */
    override suspend fun updateLocalToBackendEntries(departmentKey: String, userKey: String){
        withContext(Dispatchers.IO) {
            accidentBookDao.updateLocalToBackend(departmentKey, userKey)
            nearAccidentDao.updateLocalToBackend(departmentKey, userKey)
            unsafeActivityDao.updateLocalToBackend(departmentKey, userKey)
        }
    }
}
