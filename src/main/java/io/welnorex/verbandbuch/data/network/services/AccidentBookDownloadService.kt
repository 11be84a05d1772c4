/*
 * Downloads the current user's accident book entries from the backend, either as a full paged
 * download or as a refresh of entries changed since the last update. Construction registers two
 * observers, one on currentUser and one on page. getUserDetails posts the stored user. The local
 * entry count and the last-updated date then pick the path: paging from page 1, or a single
 * incremental fetch. accidentBookUpdateStatus becomes true when a path finishes and false when a
 * fetch reports an error.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/*
Service class to download accident book entries from the backend
 */
class AccidentBookDownloadService(context: Context) : KodeinAware {
    override val kodein by closestKodein(context)

    private val userRepository: UserRepository by instance<UserRepositoryImpl>()
    private val accidentBookRepository: AccidentBookRepository by instance<AccidentBookRepository>()

    /**
     * Stays null until getUserDetails posts a user, and each non-null value restarts the count
     * check.
     */
    var currentUser: MutableLiveData<UserDetails?> = MutableLiveData(null)
    /**
     * Each non-null value triggers a fetch of that page number, so posting the next number
     * continues the paging.
     */
    var page: MutableLiveData<Int?> = MutableLiveData(null)

    /**
     * Used both as the request size and as the full-page test that decides whether another page is
     * requested.
     */
    var perPage: Int = 10

    private val dateConverter = DateConverter()

    /**
     * A null value means no result has been reported yet.
     */
    var accidentBookUpdateStatus: MutableLiveData<Boolean?> = MutableLiveData(null)

    init {
        observeUserDetails()
        paginationBackendFetchObserver()
    }

    // User management
    suspend fun getUserDetails() {
        // This assigns a new LiveData instance instead of setting a value, so anything observing
        // the previous instance gets no later updates.
        accidentBookUpdateStatus = MutableLiveData(null)
        userRepository.getCurrentUserRoleDb().observeOnce { user: UserDetails? ->
            currentUser.postValue(user)
        }
    }

    private fun observeUserDetails() {
        currentUser.observeForever {
            if (it != null) {
                getAccidentBookCount()
            }
        }
    }

    private fun getAccidentBookCount() {
        GlobalScope.launch(Dispatchers.IO) {
            val count = accidentBookRepository.getAccidentBookCount()

            // An empty local table means everything must be downloaded, starting from page 1.
            if (count == 0) {
                page.postValue(1)
            } else {
                getLastUpdatedDate()
            }
        }
    }

    private fun getLastUpdatedDate() {
        GlobalScope.launch(Dispatchers.Main) {
            val lastUpdated = accidentBookRepository.getLastUpdatedAccidentBook()
            // If entries exist but no last-updated date is returned, the code falls back to a full
            // download.
            if (lastUpdated == null) page.postValue(1)
            else getNewAccidentBookEntries(lastUpdated)
        }
    }

    // Backend functions
    private fun getNewAccidentBookEntries(lastUpdated: Date) {
        // if entries present, refresh all accident book entries in background since the last available entry data
        GlobalScope.launch(Dispatchers.Main) {

            // When no user is set, an empty key is sent.
            accidentBookRepository.fetchAllNewAccidentBookEntries(
                currentUser.value?.key ?: "",
                dateConverter.convertDateToBackendString(lastUpdated)
            ).observeOnce {
                when(it?.status) {
                    // The incremental refresh reports success and failure.
                    Status.SUCCESS -> { accidentBookUpdateStatus.postValue(true) }
                    Status.ERROR -> accidentBookUpdateStatus.postValue(false)
                    else -> {}
                }
            }

        }
    }

    private fun paginationBackendFetchObserver() {
        page.observeForever {
            if (it != null) {
                // The user key is read at the moment the page changes, not when paging began.
                loadAllBackendAccidentBookEntries(currentUser.value?.key ?: "", it)
            }
        }
    }

    // Download latest accident book entries in background
    private fun loadAllBackendAccidentBookEntries(userKey: String, pageInput: Int) {
        // coroutine to take care of page limit, if size equals page limit call again else return with success
        GlobalScope.launch(Dispatchers.Main) {
            val entryCallStatus =
                accidentBookRepository.fetchAllAccidentBookEntries(userKey, pageInput, perPage)
            entryCallStatus.observeOnce {
                when(it?.status) {
                    Status.SUCCESS -> {
                        // A success with null data posts no status.
                        if (it.data != null) {
                            val entries =
                                Gson().fromJson<UserAccidentBookEntryList>(
                                    Gson().toJsonTree(it.data).asJsonArray,
                                    UserAccidentBookEntryList::class.java
                                )
                            // With perPage 10, a first page of 10 entries posts page 2. If page 2
                            // returns 4 entries, true is posted. If the last page holds exactly
                            // 10, one more request follows and returns fewer entries, which ends
                            // the paging.
                            if (entries.size == perPage) {
                                // A null page is treated as 0, which gives 1.
                                page.postValue((page.value ?: 0) + 1)
                            } else
                                accidentBookUpdateStatus.postValue(true)
                        }
                    }
                    Status.ERROR -> accidentBookUpdateStatus.postValue(false)
                    else -> {}
                }
            }
        }
    }

}
