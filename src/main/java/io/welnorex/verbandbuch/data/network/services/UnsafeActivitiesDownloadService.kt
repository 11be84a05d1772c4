/*
 * Downloads unsafe-activity entries for the current user from the backend and stores each entry's
 * images through the company repository, reporting the outcome in unsafeActivitiesUpdateStatus.
 * Calling getUserDetails starts a chain of LiveData observers registered in init. A non-null user
 * triggers a local count check, which either starts a full paged download by posting page 1 or,
 * when entries and a last-updated date exist, runs one incremental fetch. Each fetched page goes
 * to unsafeActivitiesList, whose size seeds unsafeActivitiesListCounter. That counter drives one
 * image fetch per entry and, at zero, either requests the next page or reports success.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentImages
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class UnsafeActivitiesDownloadService(context: Context): KodeinAware {

    override val kodein: Kodein by closestKodein(context)
    private val userRepository: UserRepository by instance<UserRepositoryImpl>()
    private val companyRepository: CompanyRepository by instance<CompanyRepositoryImpl>()

    private val currentUser = MutableLiveData<UserDetails?>(null)
    private val page = MutableLiveData<Int?>(null)

    /**
     * Page size sent with every page request; a page that comes back with exactly this many
     * entries is taken to mean more may follow.
     */
    private var perPage: Int = 10
    private val dateConverter = DateConverter()

    /**
     * Stays null while work runs; it becomes true when the download ends normally and false after
     * a backend error.
     */
    var unsafeActivitiesUpdateStatus: MutableLiveData<Boolean> = MutableLiveData(null)

    // Declared before init so the observers registered there find them
    private val unsafeActivitiesList = MutableLiveData<UserNearAccidentEntryList?>(null)
    private var unsafeActivitiesListCounter = MutableLiveData<Int?>(null)

    /**
     * All four observers use observeForever and nothing here removes them, so the LiveData chain
     * stays wired for the life of this instance.
     */
    init {
        observeUserDetails()
        paginationBackendFetchObserver()
        unsafeActivitiesListCounter()
        unsafeActivitiesListEntry()
    }

    fun getUserDetails() {
        // A fresh LiveData is assigned on each call, so anyone still observing the previous
        // instance gets no result from this run and must re-read the property afterwards.
        unsafeActivitiesUpdateStatus = MutableLiveData(null)
        GlobalScope.launch(Dispatchers.Main) {
            val userDetails = userRepository.getCurrentUserRoleDb()
            userDetails.observeOnce { user: UserDetails? ->
                currentUser.postValue(user)
            }
        }
    }

    private fun observeUserDetails() {
        currentUser.observeForever { userDetails ->
            userDetails?.let {
                getAccidentBookCount()
            }
        }
    }

    private fun getAccidentBookCount() = GlobalScope.launch(Dispatchers.IO) {

        // No stored entries means a full download starting at page 1; otherwise only entries newer
        // than the last update are requested.
        when(companyRepository.getUnsafeActivityCount()) {
            0 -> page.postValue(1)
            else -> getLastUpdatedDate()
        }
    }

    private fun getLastUpdatedDate() = GlobalScope.launch(Dispatchers.Main) {
        val lastEntryDate = companyRepository.getUnsafeActivityLastUpdated()
        // Entries exist but no date is known, so it falls back to the full paged download.
        if (lastEntryDate == null) {
            page.postValue(1)
        } else {
            getNewUnsafeActivityEntries(lastEntryDate)
        }
    }

    private fun getNewUnsafeActivityEntries(lastUpdated: Date) = GlobalScope.launch(Dispatchers.Main) {
        val userKey = currentUser.value?.key ?: ""
        val categoryType = 2
        val fetchAllNewUnsafeActivityEntries = companyRepository.fetchAllNewUnsafeActivityEntries(userKey, categoryType, dateConverter.convertDateToBackendString(lastUpdated))
        fetchAllNewUnsafeActivityEntries.observeOnce { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    // The incremental path ends here with no paging or image download.
                    unsafeActivitiesUpdateStatus.postValue(true)
                }
                Status.ERROR -> {
                    unsafeActivitiesUpdateStatus.postValue(false)
                }
                else -> {}
            }
        }
    }

    private fun paginationBackendFetchObserver() {
        page.observeForever {
            it?.let {
                val userKey = currentUser.value?.key ?: ""
                val categoryType = 2
                loadAllBackendAccidentBookEntries(userKey, categoryType, it)
            }
        }
    }

    /**
     * Called once per page value; the result is not returned but flows on through
     * unsafeActivitiesList.
     */
    private fun loadAllBackendAccidentBookEntries(userKey: String, categoryType: Int, pageInput: Int) = GlobalScope.launch(Dispatchers.Main) {
        val fetchAllUnsafeActivityEntries = companyRepository.fetchAllUnsafeActivityEntries(userKey, categoryType, pageInput, perPage)
        fetchAllUnsafeActivityEntries.observeOnce { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    if (resource.data != null) {
                        // The response is round-tripped through Gson: serialized to a JSON tree
                        // that must be an array (asJsonArray throws otherwise), then read back as
                        // UserNearAccidentEntryList.
                        val accidentBookEntryList = Gson().fromJson(Gson().toJsonTree(resource.data).asJsonArray, UserNearAccidentEntryList::class.java)
                        unsafeActivitiesList.postValue(accidentBookEntryList)
                    }
                }
                Status.LOADING -> {}
                Status.ERROR -> {
                    unsafeActivitiesUpdateStatus.postValue(false)
                }
            }
        }

    }

    private fun unsafeActivitiesListEntry() {
        unsafeActivitiesList.observeForever {
            it?.let {
                // An empty page ends the download successfully without touching the counter, so no
                // image fetch runs.
                if (it.size != 0) {
                    unsafeActivitiesListCounter.postValue(it.size)
                } else {
                    unsafeActivitiesUpdateStatus.postValue(true)
                }
            }
        }
    }

    private fun unsafeActivitiesListCounter() {
        unsafeActivitiesListCounter.observeForever {
            it?.let {
                Log.e("It", "Value: $it")
                // The counter walks the page from its last entry to its first: with 10 entries it
                // is 10 and fetches index 9, then 9 and fetches index 8, down to 1 and index 0,
                // then reaches 0.
                if (it > 0) {
                    fetchImages(it-1)
                } else {
                    val listSize = unsafeActivitiesList.value?.size
                    // With perPage 10, a full page of 10 on page 1 posts page 2, whose observer
                    // loads the next batch; a page of 4 ends with success.
                    if (listSize != null && listSize == perPage) {
                        val nextPage = (page.value ?: 0) + 1
                        page.postValue(nextPage)
                    } else {
                        unsafeActivitiesUpdateStatus.postValue(true)
                    }
                }
            }
        }
    }

    private fun fetchImages(itemCount: Int) {

        // itemCount is a list index, one below the counter value that led here.
        val imageCount = unsafeActivitiesList.value?.get(itemCount)?.imageCount ?: 0

        // Entries without images skip the network and count straight down to the next entry.
        if (imageCount != 0) {
            val userNearAccidentEntry = unsafeActivitiesList.value?.get(itemCount)
            fetchImage(userNearAccidentEntry!!)
        } else {
            // Minus Counter
            unsafeActivitiesListCounter.postValue((unsafeActivitiesListCounter.value ?: 0) - 1)
        }
    }

    private fun fetchImage(userNearAccidentEntry: UserNearAccidentEntry) = GlobalScope.launch(Dispatchers.Main) {

        Log.e("Entry Key", "Data: ${userNearAccidentEntry.key}")
        val fetchNearAccidentImages = companyRepository.fetchNearAccidentImages(userNearAccidentEntry.key)
        fetchNearAccidentImages.observeOnce { resource ->
            when(resource.status) {
                Status.SUCCESS -> {
                    // Parsing and the database insert run on the IO dispatcher; the counter only
                    // drops after the insert, so the next entry waits until this one's images are
                    // stored.
                    GlobalScope.launch(Dispatchers.IO) {
                        val networkImages = Gson().fromJson(Gson().toJsonTree(resource.data).asJsonObject, UserNearAccidentImages::class.java)
                        Log.d("UnsafeActivityDownload", "Backend Return Image Count: ${networkImages.images.size}")
                        Log.d("UnsafeActivityDownload", "Backend Return Key Count: ${userNearAccidentEntry.key}")
                        val imageList = ArrayList<ImagesEntity>()
                        for (i in 0 until networkImages.images.size) {
                            // Each image is tied to the entry key and keeps its position in the
                            // backend list as the last argument.
                            imageList.add(ImagesEntity(0, userNearAccidentEntry.key, 2, networkImages.images[i], i))
                        }

                        addImages(imageList)
                    }
                }
                Status.LOADING -> {}
                // A failed image fetch still lowers the counter, so the walk over the page carries
                // on rather than stalling.
                Status.ERROR -> {
                    // Minus Counter
                    unsafeActivitiesListCounter.postValue((unsafeActivitiesListCounter.value ?: 0) - 1)
                }
            }
        }

    }

    /**
     * Reads the counter value and posts the lowered value as two separate steps, which works
     * because the countdown has only one entry in progress at a time.
     */
    private suspend fun addImages(imagesList: ArrayList<ImagesEntity>) {
        companyRepository.insertNearAccidentImageDb(imagesList)


        // Minus Counter
        unsafeActivitiesListCounter.postValue((unsafeActivitiesListCounter.value ?: 0) - 1)


    }

}
