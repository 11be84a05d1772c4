package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntry
import io.welnorex.verbandbuch.data.retrofitModels.company.ActionResponse
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.toInt
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccidentBookRepository {
    /**
     * Both lateinit properties must be assigned before their first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentBranchOffice: LiveData<BranchOfficeEntity>
    lateinit var currentDepartment: LiveData<DepartmentEntity>

    internal val accidentBookDao: AccidentBookDao
    private val nearAccidentDao: NearAccidentDao
    private val unsafeActivityDao: UnsafeActivityDao
    private val defaultDispatcher: CoroutineDispatcher

    val allLocalAccidentBooks: LiveData<List<AccidentBookEntity>>
    val allRemoteAccidentBooks: LiveData<List<AccidentBookEntity>>
    val currentUser: LiveData<UserDetails>
    val allLocalNearAccidents: LiveData<List<NearAccidentEntity>>

    val allLocalNearAccidentsImages: LiveData<List<NearAccidentImagesEntity>>
    val allRemoteNearAccidentsImages: LiveData<List<NearAccidentImagesEntity>>
    val allRemoteNearAccidents: LiveData<List<NearAccidentEntity>>
    val allLocalUnsafeActivityImages: LiveData<List<UnsafeActivityImagesEntity>>
    val allRemoteUnsafeActivityImages: LiveData<List<UnsafeActivityImagesEntity>>

    val constants: Constants

    /**
     * Returns entries whose stored synchronization flag equals isSynchronized.
     */
    fun getAllSynchronizedEntries(isSynchronized: Boolean): LiveData<List<AccidentBookEntity>> {
        return accidentBookDao.getByIsSynchronized(isSynchronized)
    }

    fun getAllSynchronizedNearAccidentEntries(isSynchronized: Boolean): LiveData<List<NearAccidentEntity>> {
        return nearAccidentDao.getByIsSynchronized(isSynchronized)
    }

    fun getAllSynchronizedUnsafeActivityEntries(isSynchronized: Boolean): LiveData<List<UnsafeActivityEntity>> {
        return unsafeActivityDao.getByIsSynchronized(isSynchronized)
    }

    /**
     * Stores the entry's action, linked by the entry key. A row is inserted even when action is
     * null: empty activity and action key, immediate 0, deadline now.
     */
    internal suspend fun persistAccidentBookActionInsert(userAccidentBookEntry: UserAccidentBookEntry) {
        withContext(defaultDispatcher) {
            // A null deadline is replaced by the current time formatted and re-parsed through
            // sdfBackend, so it keeps only that format's precision. A null parse result also falls
            // back to now.
            accidentBookDao.insertAction(
                Constants().sdfBackend.parse(
                    userAccidentBookEntry.action?.deadline
                        ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                userAccidentBookEntry.action?.activity ?: "",
                userAccidentBookEntry.action?.immediate?.toInt() ?: 0,
                userAccidentBookEntry.key,
                userAccidentBookEntry.action?.key ?: ""
            )
        }
    }

    /**
     * Same defaults as the accident-book insert, written through the near-accident DAO.
     */
    internal suspend fun persistNearAccidentActionInsert(nearAccidentEntry: UserNearAccidentEntry) {
        withContext(defaultDispatcher) {
            nearAccidentDao.insertAction(
                Constants().sdfBackend.parse(
                    nearAccidentEntry.action?.deadline
                        ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                nearAccidentEntry.action?.activity ?: "",
                nearAccidentEntry.action?.immediate?.toInt() ?: 0,
                nearAccidentEntry.key,
                nearAccidentEntry.action?.key ?: ""
            )
        }
    }

    /**
     * Same defaults again, written through the unsafe-activity DAO from a UserNearAccidentEntry.
     */
    internal suspend fun persistUnsafeActivityActionInsert(userNearAccidentEntry: UserNearAccidentEntry) {
        withContext(defaultDispatcher) {
            unsafeActivityDao.insertAction(
                Constants().sdfBackend.parse(
                    userNearAccidentEntry.action?.deadline
                        ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                userNearAccidentEntry.action?.activity ?: "",
                userNearAccidentEntry.action?.immediate?.toInt() ?: 0,
                userNearAccidentEntry.key,
                userNearAccidentEntry.action?.key ?: ""
            )
        }
    }

    /**
     * Runs on Dispatchers.IO, not defaultDispatcher. Deadline falls back to now as in the inserts,
     * and a null key or activity is passed on as an empty string.
     */
    internal suspend fun persistAccidentBookActionAlter(actionResponse: ActionResponse) {
        withContext(Dispatchers.IO) {
            accidentBookDao.alterAction(
                Constants().sdfBackend.parse(
                    actionResponse.deadline ?: Constants().sdfBackend.format(Date())
                ) ?: Date(),
                actionResponse.activity ?: "",
                actionResponse.key ?: ""
            )
        }
    }
}
