package io.welnorex.verbandbuch.database

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertActionAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository for accident-book and near-accident actions. Each action calls the network data
 * source on the IO dispatcher and returns a LiveData field that belongs to that action.
 */
class AccidentBookRepository(app: Application) {

    private val accidentBookDao: AccidentBookDao
    private val userDepartmentRoleDao: UserDepartmentRoleDao
    private val nearAccidentDao: NearAccidentDao
    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource

    // actions
    private val alterActionResponse: MutableLiveData<Resource<Any>>
    /**
     * There is one LiveData per action type, so results of different actions are never delivered
     * to the same observer.
     */
    private val insertActionResponse: MutableLiveData<Resource<Any>>
    private val insertNearAccidentActionResponse: MutableLiveData<Resource<Any>>
    private val insertUnsafeActivityActionResponse: MutableLiveData<Resource<Any>>
    private val alterNearAccidentActionResponse: MutableLiveData<Resource<Any>>

    private fun persistFetchedCommentAction(
        commentActionResponse: CommentActionResponse
    ) {
        // This is fire-and-forget. The caller returns before these writes finish, and the work is
        // not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {

            accidentBookDao.updateComment(
                commentActionResponse.comment,
                commentActionResponse.user.key,
                commentActionResponse.actionKey
            )

            // The user row is written before its department-role row, which refers to that user by
            // key.
            insertUser(commentActionResponse.user)
            // A missing department is stored as an empty key, and a null role as 0.
            userDepartmentRoleDao.insert(
                UserDepartmentRoleEntity(
                    commentActionResponse.user.department?.departmentKey.orEmpty(),
                    commentActionResponse.user.key,
                    commentActionResponse.user.role ?: 0
                )
            )

        }
    }

    /**
     * Every call returns the same LiveData instance, so observers from an earlier call also see
     * state posted for later calls.
     */
    suspend fun alterAction(alterActionAccidentBookRequest: AlterActionAccidentBookRequest): LiveData<Resource<Any>> {
        // The network call runs on IO and is awaited before the LiveData is handed back.
        return withContext(Dispatchers.IO) {
            initAlterActionData(alterActionAccidentBookRequest)
            return@withContext alterActionResponse
        }
    }

    private suspend fun initAlterActionData(alterActionAccidentBookRequest: AlterActionAccidentBookRequest) {
        postAlterAction(alterActionAccidentBookRequest)
    }

    private suspend fun postAlterAction(alterActionAccidentBookRequest: AlterActionAccidentBookRequest) {
        accidentBookNetworkDataSource.alterAction(alterActionAccidentBookRequest)
    }

    suspend fun insertAction(insertActionAccidentBookRequest: InsertActionAccidentBookRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initInsertActionData(insertActionAccidentBookRequest)
            return@withContext insertActionResponse
        }
    }

    private suspend fun initInsertActionData(insertActionAccidentBookRequest: InsertActionAccidentBookRequest) {
        postInsertAction(insertActionAccidentBookRequest)
    }

    private suspend fun postInsertAction(insertActionAccidentBookRequest: InsertActionAccidentBookRequest) {
        accidentBookNetworkDataSource.insertAction(insertActionAccidentBookRequest)
    }

    // near accident book actions
    suspend fun alterNearAccidentAction(
        alterNearAccidentBookRequest: AlterNearAccidentBookRequest
    ): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initAlterNearAccidentActionData(alterNearAccidentBookRequest)
            return@withContext alterNearAccidentActionResponse
        }
    }

    private suspend fun initAlterNearAccidentActionData(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        postAlterNearAccidentAction(alterNearAccidentBookRequest)
    }

    private suspend fun postAlterNearAccidentAction(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        accidentBookNetworkDataSource.alterNearAccidentAction(alterNearAccidentBookRequest)
    }

    suspend fun insertNearAccidentAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initInsertNearAccidentActionData(insertActionNearAccidentRequest)
            return@withContext insertNearAccidentActionResponse
        }
    }

    private suspend fun initInsertNearAccidentActionData(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        postInsertNearAccidentAction(insertActionNearAccidentRequest)
    }

    private suspend fun postInsertNearAccidentAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        accidentBookNetworkDataSource.insertNearAccidentAction(insertActionNearAccidentRequest)
    }

    /**
     * Unlike the network actions, this does not switch dispatchers. It runs in whatever context
     * the caller uses.
     */
    suspend fun insertNearAccidentActionLocal(
        deadline: Date?,
        activity: String,
        immediate: Int,
        key: Int
    ) {
        nearAccidentDao.insertActionLocal(
            deadline,
            activity,
            immediate,
            key
        )
    }

    /**
     * This takes the same request type as near-accident insertion but reports through its own
     * LiveData.
     */
    suspend fun insertUnsafeActivityAction(insertActionNearAccidentRequest: InsertActionNearAccidentRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initInsertUnsafeActivityActionData(insertActionNearAccidentRequest)
            return@withContext insertUnsafeActivityActionResponse
        }
    }

    private suspend fun initInsertUnsafeActivityActionData(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        postInsertUnsafeActivityAction(insertActionNearAccidentRequest)
    }

}
