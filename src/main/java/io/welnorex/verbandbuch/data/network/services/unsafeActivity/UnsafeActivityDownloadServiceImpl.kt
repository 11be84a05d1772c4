/*
 * Downloads near-accident entries and their images from the backend into local storage once it is
 * built with an intent whose "type" extra matches the near-accident update type. It loads the
 * current user first. If local entries exist and have a last-updated date, it requests only newer
 * entries; otherwise it pages through all entries. Paging runs through the page LiveData: each
 * value posted to it makes pageObserver load that page, and fetchImages then handles the page's
 * entries one at a time before posting the next page number. The outcome is reported in
 * updateStatus, which becomes true when the download ends and false after failed requests.
 */
package io.welnorex.verbandbuch.data.network.services.unsafeActivity

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.Gson

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentImages
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class UnsafeActivityDownloadServiceImpl(private val context: Context, private val intent: Intent) :
    UnsafeActivityDownloadService, KodeinAware {

    /**
     * Supplies the three repository delegates below, which are resolved from the Kodein container
     * nearest to the given context.
     */
    override val kodein by closestKodein(context)

    private val userRepository: UserRepository by instance<UserRepositoryImpl>()
    private val companyRepository: CompanyRepository by instance<CompanyRepositoryImpl>()
    private val accidentBookRepository: AccidentBookRepository by instance<AccidentBookRepository>()
    /**
     * Action of the broadcast Intent sent by publishResults.
     */
    val NOTIFICATION: String = "io.welnorex.verbandbuch.data.network.services"
    val constants = Constants()
    /**
     * Stays null until a result arrives, becomes true when the download has finished and false
     * when a page request has failed.
     */
    val updateStatus = MutableLiveData<Boolean>(null)
    /**
     * Starts at 1; every value posted here, even a repeat of the current one, makes pageObserver
     * load that page.
     */
    var page: MutableLiveData<Int> = MutableLiveData(1)
    var perPage: Int = 10
    val dateConverter = DateConverter()
    var currentUser: UserDetails? = null
    /**
     * Holds the entries of the page being processed; fetchImages removes entries from its head
     * until it is empty.
     */
    private lateinit var list: UserNearAccidentEntryList
    private var result = 0
    var retries = 0
    /**
     * Loads the posted page with type 2 for the current user, falling back to an empty key when no
     * user is loaded.
     */
    private val pageObserver = Observer<Int> {
        loadAllBackendUnsafeActivityEntries(currentUser?.key?: "", 2, it)
    }

    /**
     * Runs after the property initialisers above, so page and pageObserver already exist when the
     * download starts at construction.
     */
    init {
        onHandleIntent(intent)
    }

    private fun getCurrentUser(){
        GlobalScope.launch (Dispatchers.Main) {
            try {
                // A null user ends the chain here, so nothing is fetched and no result is
                // broadcast.
                accidentBookRepository.getCurrentUser().observeOnce {
                    it?.let {
                        currentUser = it
                        getUnsafeActivityCount()
                    }
                }
            } catch(Ex: Exception) {
                Log.e("No Backend User", "Backend user do not exist")
            }
        }
    }

    private fun getUnsafeActivityCount() {
        GlobalScope.launch (Dispatchers.Main) {
            val count = companyRepository.getUnsafeActivityCount()

            // A count of 0 means nothing is stored locally, so everything is paged in; any other
            // count leads to an incremental fetch.
            when (count) {
                0 -> {
                    paginationBackendFetch()
                }
                else -> {
                    getLastUpdated()
                }
            }
        }
    }

    private fun getLastUpdated() {
        GlobalScope.launch (Dispatchers.Main) {
            val lastUpdated = companyRepository.getUnsafeActivityLastUpdated()
            if (lastUpdated != null) {
                // Without a last-updated date there is no point to fetch from, so the full paged
                // download runs instead.
                getNewNearAccidentEntries(lastUpdated)
            } else {
                paginationBackendFetch()
            }
        }
    }

    private fun getNewNearAccidentEntries(lastUpdated: Date) {
        GlobalScope.launch (Dispatchers.Main) {
            val data = companyRepository.fetchAllNewUnsafeActivityEntries(
                currentUser?.key?: "",
                2,
                dateConverter.convertDateToBackendString(lastUpdated))

            // Only SUCCESS changes updateStatus; on an error it keeps its previous value, and this
            // observer is never removed.
            data.observeForever(
                Observer {
                    it?.let { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                updateStatus.postValue(true)
                            }
                            else -> {

                            }
                        }
                    }
                })
        }
    }

    private fun paginationBackendFetch() {
        // Removing the observer first and then adding it again makes LiveData deliver the current
        // page value at once, so the current page is loaded again even if the observer was already
        // registered.
        page.removeObserver(pageObserver)
        page.observeForever(pageObserver)
    }

    override fun onHandleIntent(intent: Intent) {
        if (intent.hasExtra("type") &&
            intent.getIntExtra("type", 0) == MainActivity.UpdateType.NEAR_ACCIDENT.id) {
            try {
                // A failure while starting the chain broadcasts result, which keeps its initial
                // value of 0 in this class.
                getCurrentUser()
            } catch (e: Exception) {
                e.printStackTrace()
                publishResults(result)
            }
        }
    }

    /**
     * Reruns the whole chain with the intent given at construction.
     */
    fun restartService() {
        onHandleIntent(intent)
    }

    override fun publishResults(result: Int) {
        val intent = Intent(NOTIFICATION)
        intent.putExtra("result", result)
        context.sendBroadcast(intent)
    }

    override fun loadAllBackendUnsafeActivityEntries(userKey: String, type: Int, pageInput: Int) {
        GlobalScope.launch (Dispatchers.Main) {
            val data = companyRepository.fetchAllUnsafeActivityEntries(userKey, type, pageInput, perPage)
            // If the returned LiveData already has an active observer, no second observer is
            // attached, so that observer alone handles the page.
            if (!data.hasActiveObservers()) {
                data.observeForever(
                    Observer {
                        it?.let { resource ->
                            when (resource.status) {
                                Status.SUCCESS -> {
                                    // A success resets the counter, so the retry limit applies
                                    // only to consecutive failures.
                                    retries = 0
                                    var itemCount = 0
                                    if (resource.data != null) {
                                        // Once the download is marked finished, a late page result
                                        // is not parsed again; it only posts true.
                                        if (updateStatus.value == false || updateStatus.value == null) {
                                            // Round-trips the data through a Gson tree so it can
                                            // be read as the typed list; asJsonArray throws if the
                                            // data is not a JSON array.
                                            list = Gson().fromJson(Gson().toJsonTree(resource.data).asJsonArray, UserNearAccidentEntryList::class.java)
                                            // The page size is captured before any entries are
                                            // removed, because fetchImages later compares it with
                                            // perPage.
                                            itemCount = list.size
                                            fetchImages(itemCount)
                                        } else {
                                            updateStatus.postValue(true)
                                        }

                                    } else {
                                        updateStatus.postValue(true)
                                    }
                                }
                                Status.ERROR -> {
                                    // A missing resource ends the download at once with false,
                                    // without any retries; other errors count toward the limit.
                                    if ("RESPONSE_RESOURCE_MISSING" != resource.data.toString()) {
                                        retries++
                                        if (retries <= 3) {
                                            // retry the same page, at most three times in a row
                                            page.postValue(page.value)
                                        } else {
                                            // After retries has reached 4 (the original request
                                            // plus three retries of the same page), updateStatus
                                            // is set to false.
                                            updateStatus.postValue(false)
                                        }
                                    } else {
                                        updateStatus.postValue(false)
                                    }
                                }
                                else -> {

                                }
                            }
                        }

                    })
            }
        }
    }

    /**
     * Works through the current page head-first: entries with no images are dropped without a
     * request, and each other entry is removed only after its images are stored or their request
     * failed. Once the list is empty, a full page (10 of perPage 10) asks for the next page, while
     * a shorter page (say 7) ends the download.
     */
    private fun fetchImages(itemCount: Int) {
        if (list.size > 0) {
            if (list[0].imageCount != 0) {
                fetchImage(list[0], itemCount)
            } else {
                list.removeFirst()
                fetchImages(itemCount)
            }
        } else {
            // itemCount is the original page size and list is already empty here; for example, 10
            // entries on page 2 post page 3.
            if (itemCount == perPage) {
                page.postValue(page.value?.plus(1))
            } else {
                updateStatus.postValue(true)
            }
        }
    }

    private fun fetchImage(userNearAccidentEntry: UserNearAccidentEntry, itemCount: Int) {
        GlobalScope.launch (Dispatchers.Main) {
            val data = companyRepository.fetchNearAccidentImages(userNearAccidentEntry.key)
            // Each entry's image request is observed only once, so the next entry starts only
            // after this result.
            data.observeOnce { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val entries = Gson().fromJson(
                            Gson().toJsonTree(resource.data).asJsonObject,
                            UserNearAccidentImages::class.java
                        )
                        val imagesList = ArrayList<ImagesEntity>()
                        // Each image value becomes one entity tied to the entry key with type 2,
                        // and index i keeps the order in which the response lists them.
                        for (i in 0 until entries.images.size) {
                            imagesList.add(
                                ImagesEntity(
                                    0,
                                    userNearAccidentEntry.key,
                                    2,
                                    entries.images[i],
                                    i
                                )
                            )

                        }
                        addImages(imagesList, itemCount)
                    }
                    Status.ERROR -> {
                        // The entry is skipped, so a failed request is not repeated.
                        list.removeFirst()
                        fetchImages(itemCount)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun addImages(imagesList: ArrayList<ImagesEntity>, itemCount: Int) {
        // The database insert runs on the IO dispatcher; both postValue calls that fetchImages may
        // make are safe from that thread, and fetchImage starts its own Main coroutine.
        GlobalScope.launch (Dispatchers.IO) {
            companyRepository.insertNearAccidentImageDb(imagesList)
            // Guards removeFirst, which would throw on an empty list.
            if (list.isNotEmpty()) {
                list.removeFirst()
            }
            fetchImages(itemCount)
        }
    }

    companion object {
        /**
         * Construction alone starts the download through init, so calling this is enough to begin
         * the work.
         */
        operator fun invoke(
            context: Context,
            intent: Intent
        ): UnsafeActivityDownloadServiceImpl {
            return UnsafeActivityDownloadServiceImpl(context, intent)
        }
    }
}
