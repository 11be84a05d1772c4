package io.welnorex.verbandbuch.database

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.DoActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps the accident book, near accident and unsafe activity DAOs together with one network data
 * source. Deletes are fire-and-forget, while local inserts and updates are suspend calls the
 * caller awaits.
 */
class AccidentBookRepository(app: Application) {

    private val accidentBookDao: AccidentBookDao
    private val userDepartmentRoleDao: UserDepartmentRoleDao
    private val nearAccidentDao: NearAccidentDao
    private val unsafeActivityDao: UnsafeActivityDao

    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource = AccidentBookNetworkDataSource()

    // Event Data
    private val doActionResponse: MutableLiveData<Resource<Any?>> = MutableLiveData()
    private val alterUnsafeActivityActionResponse: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /**
     * Returns at once. The delete runs in a new IO scope that is not tied to the caller, so it
     * cannot be awaited or cancelled from here.
     */
    fun deleteByKey(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            accidentBookDao.deleteByKey(key)
        }
    }

    fun deleteNearAccidentByKey(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            nearAccidentDao.deleteByKey(key)
        }
    }

    fun deleteAccidentCauseByKey(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            unsafeActivityDao.deleteByKey(key)
        }
    }

    // Call to API
    private suspend fun postInsertUnsafeActivityAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        accidentBookNetworkDataSource.insertUnsafeActivityAction(insertActionNearAccidentRequest)
    }

    /**
     * Writes only to the local table and makes no network call. It does not switch dispatcher, so
     * it runs on the caller's context.
     */
    suspend fun insertUnsafeActivityActionLocal(
        deadline: Date,
        activity: String,
        immediate: Int,
        key: Int
    ) {
        unsafeActivityDao.insertActionLocal(
            deadline,
            activity,
            immediate,
            key
        )
    }

    /**
     * The network call finishes on IO before this returns. Every call returns the same LiveData
     * instance, so observers share events across calls.
     */
    suspend fun alterUnsafeActivityAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest): LiveData<Resource<Any?>> {
        withContext(Dispatchers.IO) {
            initAlterUnsafeActivityActionData(alterNearAccidentBookRequest)
        }
        return alterUnsafeActivityActionResponse
    }

    private suspend fun initAlterUnsafeActivityActionData(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        postAlterUnsafeActivityAction(alterNearAccidentBookRequest)
    }

    private suspend fun postAlterUnsafeActivityAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        accidentBookNetworkDataSource.alterUnsafeActivityAction(alterNearAccidentBookRequest)
    }

    /**
     * Same pattern as alterUnsafeActivityAction: the request completes first, then the shared
     * doActionResponse LiveData is returned.
     */
    suspend fun doAction(doActionRequest: DoActionRequest): LiveData<Resource<Any?>> {
        withContext(Dispatchers.IO) {
            initDoActionData(doActionRequest)
        }
        return doActionResponse
    }

    private suspend fun initDoActionData(doActionRequest: DoActionRequest) {
        postDoAction(doActionRequest)
    }

    private suspend fun postDoAction(doActionRequest: DoActionRequest) {
        accidentBookNetworkDataSource.doAction(doActionRequest)
    }

    /**
     * Runs in GlobalScope, so it outlives whoever triggered it. The action row is updated before
     * the user and role rows are written. A missing department falls back to an empty key, and a
     * missing role falls back to 0.
     */
    private fun persistFetchedDoAction(doActionResponse: DoActionResponse) {
        GlobalScope.launch(Dispatchers.IO) {
            accidentBookDao.updateDoAction(
                doActionResponse.doneAt,
                doActionResponse.doneBy.key,
                doActionResponse.actionKey
            )
            insertUser(doActionResponse.doneBy)
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    doActionResponse.doneBy.department?.departmentKey ?: "",
                    doActionResponse.doneBy.key,
                    doActionResponse.doneBy.role ?: 0
                )
            )
        }
    }


    /**
     * Local-only update with no dispatcher switch. The caller chooses the context.
     */
    suspend fun updateAccidentBookAction(deadline: Date, activity: String, key: Int) {
        accidentBookDao.alterActionLocal(deadline, activity, key)
    }

    suspend fun insertAccidentBookAction(
        deadline: Date,
        activity: String,
        immediate: Int,
        key: Int
    ) {
        accidentBookDao.insertActionLocal(
            deadline,
            activity,
            immediate,
            key
        )
    }

    suspend fun updateNearAccidentAction(
        deadline: Date,
        activity: String,
        key: Int
    ) {
        nearAccidentDao.alterActionLocal(deadline, activity, key)
    }

    suspend fun updateUnsafeActivityAction(
        deadline: Date,
        activity: String,
        key: Int
    ) {
        unsafeActivityDao.alterActionLocal(deadline, activity, key)
    }

    private suspend fun insertUser(user: UserDetailsResponse) {
        coroutineScope {
            launch(Dispatchers.IO) {
            }
        }
    }
}
