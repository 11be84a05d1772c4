package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.CommentActionRequest
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each member uses one of the lateinit fields below, which must be assigned before that member is
 * called; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class AccidentBookRepository {

    private lateinit var accidentBookDao: AccidentBookDao
    private lateinit var departmentDao: DepartmentDao
    private lateinit var nearAccidentDao: NearAccidentDao
    private lateinit var imagesDao: ImagesDao
    private lateinit var unsafeActivityDao: UnsafeActivityDao
    private lateinit var accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao
    private lateinit var nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao
    private lateinit var unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao
    private lateinit var accidentBookNetworkDataSource: AccidentBookNetworkDataSource
    private lateinit var commentActionResponse: MutableLiveData<Resource<Any>>


    suspend fun insertAccidentBookExtraData(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>) {
        accidentBookExtraFieldsDao.insertAll(accidentBookExtraFieldsEntity)
    }

    suspend fun insertNearAccidentExtraData(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>) {
        nearAccidentExtraFieldsDao.insertAll(nearAccidentExtraFieldsEntity)
    }

    suspend fun insertUnsafeActivityExtraData(unsafeActivityExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>) {
        unsafeActivityExtraFieldsDao.insertAll(unsafeActivityExtraFieldsEntity)
    }

    suspend fun insertOrUpdateAccidentBookExtraData(accidentBookExtraFieldsEntity: List<AccidentBookExtraFieldsEntity>) {
        accidentBookExtraFieldsDao.insertOrUpdate(accidentBookExtraFieldsEntity)
    }

    /**
     * Removes all extra-field rows stored under oldKey; nothing is re-inserted here.
     */
    suspend fun removeOldAccidentBookExtras(oldKey: String){
        accidentBookExtraFieldsDao.deleteWhereKey(oldKey)
    }

    suspend fun removeOldUnsafeActivityExtras(oldKey: String){
        unsafeActivityExtraFieldsDao.deleteWhereKey(oldKey)
    }

    suspend fun removeOldNearAccidentExtras(oldKey: String){
        nearAccidentExtraFieldsDao.deleteWhereKey(oldKey)
    }

    suspend fun insertOrUpdateNearAccidentExtraData(nearAccidentExtraFieldsEntity: List<NearAccidentExtraFieldsEntity>) {
        nearAccidentExtraFieldsDao.insertOrUpdate(nearAccidentExtraFieldsEntity)
    }

    suspend fun insertOrUpdateUnsafeActivityExtraData(unsafeActivityExtraFieldsEntity: List<UnsafeActivityExtraFieldsEntity>) {
        unsafeActivityExtraFieldsDao.insertOrUpdate(unsafeActivityExtraFieldsEntity)
    }

    suspend fun insertNearAccident(nearAccidentEntity: NearAccidentEntity) {
        nearAccidentDao.insert(nearAccidentEntity)
        // The follow-up starts only after the insert has finished, but this function returns
        // without waiting for it. GlobalScope ties it to no caller, so cancelling the caller's
        // scope does not cancel it, and it runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            insertNearAccidentFollowUp()
        }
    }

    suspend fun insertUnsafeActivity(unsafeActivityEntity: UnsafeActivityEntity) {
        unsafeActivityDao.insert(unsafeActivityEntity)
        // Same ordering as the near-accident insert: the follow-up starts after the row is
        // written, runs on the main thread, and outlives the caller's cancellation.
        GlobalScope.launch(Dispatchers.Main) {
            insertUnsafeActivityFollowUp()
        }
    }

    suspend fun insertImages(imagesList: List<ImagesEntity>) {
        imagesDao.insertAll(imagesList)
    }

    /**
     * Every image row stored under oldKey is moved to newKey.
     */
    suspend fun updateImageKey(oldKey: String, newKey: String){
        imagesDao.updateKey(oldKey,newKey)
    }

    fun getUserDepartment(userKey: String): LiveData<DepartmentEntity?> {
        return departmentDao.getUserDepartment(userKey)
    }

    fun getNearAccidentImages(backendKey: String, type: Int): LiveData<List<ImagesEntity>?> {
        return imagesDao.getNearAccidentImages(backendKey, type)
    }

    suspend fun getAccidentBookCount(): Int {
        // The count query runs on the IO dispatcher, so callers on the main thread may call this.
        return withContext(Dispatchers.IO) {
            accidentBookDao.getAccidentBookCount()
        }
    }

    suspend fun getAccidentBookCountBetween(
        startDate: Date,
        endDate: Date
    ): Int {
        return withContext(Dispatchers.IO) {
            accidentBookDao.getAccidentBookCountBetween(startDate, endDate)
        }
    }

    /**
     * Only fetching the LiveData object happens on the IO dispatcher; observers receive its later
     * updates wherever they observe it.
     */
    suspend fun getAccidentBookCountLivedata(): LiveData<Int> {
        return withContext(Dispatchers.IO) {
            accidentBookDao.getAccidentBookCountLivedata()
        }
    }

    suspend fun getLastUpdatedAccidentBook(): Date{
        return withContext(Dispatchers.IO){
            accidentBookDao.getLastUpdatedDate()
        }
    }

    /**
     * The network call finishes before this returns. Every call returns the same
     * commentActionResponse field, so an observer of one call's result also sees later calls.
     */
    suspend fun commentAction(commentActionRequest: CommentActionRequest): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initCommentActionData(commentActionRequest)
            commentActionResponse
        }
    }

    private suspend fun initCommentActionData(commentActionRequest: CommentActionRequest){
        postCommentAction(commentActionRequest)
    }

    private suspend fun postCommentAction(commentActionRequest: CommentActionRequest) {
        accidentBookNetworkDataSource.commentAction(commentActionRequest)
    }

}
