package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.LiveData
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.Date

/**
 * Repository for local writes and reads of accident book, near accident and unsafe activity
 * records and their extra fields. Every DAO call runs on Dispatchers.IO, so callers may invoke
 * these from the main thread.
 */
class CompanyRepositoryImpl(
    internal val accidentBookDao: AccidentBookDao,
    internal val nearAccidentDao: NearAccidentDao,
    internal val unsafeActivityDao: UnsafeActivityDao,
    private val extraFieldsDao: ExtraFieldsDao,
    private val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    internal val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao
) : CompanyRepository, Serializable {

    override suspend fun commentAccidentBookActionLocal(
        comment: String,
        commentedBy: String,
        accidentBookId: Int
    ) {
        // The switch keeps the blocking database update off the caller's thread, and the function
        // suspends until the update returns.
        withContext(Dispatchers.IO) {
            accidentBookDao.updateCommentAccidentBookId(comment, commentedBy, accidentBookId)
        }
    }

    /**
     * actionDoneAt may be null and is forwarded to the DAO unchanged.
     */
    override suspend fun doActionLocal(
        actionDoneAt: Date?,
        actionDoneBy: String,
        accidentBookId: Int
    ) {
        withContext(Dispatchers.IO) {
            accidentBookDao.updateDoActionAccidentBookId(
                actionDoneAt,
                actionDoneBy,
                accidentBookId
            )
        }
    }

    override suspend fun commentNearAccidentActionLocal(
        comment: String,
        commentedBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            nearAccidentDao.updateCommentNearAccidentId(comment, commentedBy, nearAccidentId)
        }
    }

    override suspend fun doNearAccidentActionLocal(
        actionDoneAt: Date?,
        actionDoneBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            nearAccidentDao.updateDoNearAccidentId(actionDoneAt, actionDoneBy, nearAccidentId)
        }
    }

    /**
     * The id goes to unsafeActivityDao, so it must identify an unsafe activity row.
     */
    override suspend fun commentUnsafeActivityActionLocal(
        comment: String,
        commentedBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            unsafeActivityDao.updateCommentNearAccidentId(comment, commentedBy, nearAccidentId)
        }
    }

    override suspend fun doUnsafeActivityActionLocal(
        actionDoneAt: Date?,
        actionDoneBy: String,
        nearAccidentId: Int
    ) {
        withContext(Dispatchers.IO) {
            unsafeActivityDao.updateDoNearAccidentId(actionDoneAt, actionDoneBy, nearAccidentId)
        }
    }

    override suspend fun getCompanyExtraFields(type: Int): LiveData<List<ExtraFieldsEntity>?> {
        // Only the call that builds the LiveData runs inside this context. Later values reach
        // observers through the LiveData, not through this coroutine.
        return withContext(Dispatchers.IO) {
            extraFieldsDao.getAllExtraFieldsWhereType(type)
        }
    }

    /**
     * A null extraFieldId is passed to the DAO as is.
     */
    override suspend fun getAccidentBookExtraFields(extraFieldId: String?): List<AccidentBookExtraFieldsEntity> {
        return withContext(Dispatchers.IO) {
            accidentBookExtraFieldsDao.getAllAccidentBookExtraFields(extraFieldId)
        }
    }

    override suspend fun getNearAccidentExtraFields(extraFieldId: String?): List<NearAccidentExtraFieldsEntity> {
        return withContext(Dispatchers.IO) {
            nearAccidentExtraFieldsDao.getAllNearAccidentExtraFields(extraFieldId)
        }
    }
}
